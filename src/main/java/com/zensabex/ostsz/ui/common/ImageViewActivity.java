/*
 * Full-screen viewer for one image, loaded with Glide from the "path" extra, with placeholder and
 * failure drawables; the close button just finishes the screen.
 */
package com.zensabex.ostsz.ui.common;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.alnemex.basetools.mvp.presenter.interfaze.BasePresenter;
import com.alnemex.basetools.mvp.view.BaseActivity;

public class ImageViewActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void logicAfterInitView() {

        String path = getIntent().getStringExtra("path");
        // A missing or empty path skips loading, leaving the image view as the layout defines it.
        if (!TextUtils.isEmpty(path)) {
            GlideApp.with(this).load(path)
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.fail)
                    .into(image);
        }
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void removeActivity() {

    }

    @OnClick(R.id.closeClick)
    public void onViewClicked() {
        finish();
    }
}
