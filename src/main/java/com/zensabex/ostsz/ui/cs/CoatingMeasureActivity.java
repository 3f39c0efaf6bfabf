/*
 * Shows a read-only detail page for one coating measurement record. Before the layout is inflated
 * it registers itself in the shared ac activity list and picks a theme from Config.Rule. Once
 * views are bound it colours the title bar and reads the "id" and "sheet" extras to ask
 * ParamsPresenter for the record, with a loading indicator showing meanwhile. The presenter
 * answers through onSuccess, which copies each accepted coating_* field of the response's "list"
 * object into its TextView, adds one clickable thumbnail per photo path to the content row, and
 * then dismisses the indicator.
 */
package com.zensabex.ostsz.ui.cs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensabex.ostsz.GlideApp;
import com.zensabex.ostsz.R;
import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.JsonUtil;
import com.zensabex.ostsz.presenter.cs.ParamsPresenter;
import com.zensabex.ostsz.ui.common.ImageViewActivity;
import com.zensabex.ostsz.ui.cs.interfaze.CoatingMeasureUi;
import com.zensabex.ostsz.widget.IncludeImage;
import com.alnemex.basetools.mvp.view.BaseActivity;
import com.alnemex.basetools.utils.DensityTools;
import com.zhy.autolayout.AutoLinearLayout;

/*
 * 涂料测量
 */
public class CoatingMeasureActivity extends BaseActivity<ParamsPresenter> implements CoatingMeasureUi {

    /**
     * Back icon whose image is set in logicAfterInitView; a click on it finishes the activity
     * through onViewClicked.
     */
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.titileContent)
    TextView titileContent;
    /**
     * Title-bar container whose background colour follows Config.Rule.
     */
    @BindView(R.id.background)
    AutoLinearLayout background;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.serviceCate)
    TextView serviceCate;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.roomCircumference)
    TextView roomCircumference;
    @BindView(R.id.roomWidth)
    TextView roomWidth;
    @BindView(R.id.roomHigh)
    TextView roomHigh;
    @BindView(R.id.invalidArea)
    TextView invalidArea;
    @BindView(R.id.validArea)
    TextView validArea;
    /**
     * Row that receives one IncludeImage thumbnail per photo path; views are only ever added, so
     * each onSuccess call appends to whatever thumbnails are already there.
     */
    @BindView(R.id.content)
    AutoLinearLayout content;

    /**
     * Runs before the layout is inflated, so setTheme here applies to the views: Rule 4 selects
     * kfAppTheme, 0 or 1 selects AppTheme, and any other value keeps the theme already in place.
     */
    @Override
    protected void logicBeforeInitView() {
        // Paired with removeActivity, which takes this activity out of the same list again.
        ac.addActivity(this);
        if (Config.Rule == 4) {
            setTheme(R.style.kfAppTheme);
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_cs_coating_measure;
    }

    /**
     * Runs after the views are bound, so the BindView fields are usable here. The title bar
     * follows the same Rule split as the theme, with any other value falling back to cstitileBar,
     * and only Rule 4 also turns the title text white.
     */
    @Override
    protected void logicAfterInitView() {
        titileContent.setText("参数详情");
        rightIcon.setImageResource(R.mipmap.back);
        if (Config.Rule == 4) {
            background.setBackgroundResource(R.color.kf);
            titileContent.setTextColor(getResources().getColor(android.R.color.white));
        } else if (Config.Rule == 0 || Config.Rule == 1) {
            background.setBackgroundResource(R.color.titileBar);
        } else {
            background.setBackgroundResource(R.color.cstitileBar);
        }
        Intent it = getIntent();
        // Both extras go to the presenter unchecked, and a missing extra arrives as null.
        String id = it.getStringExtra("id");
        String sheet = it.getStringExtra("sheet");
        p.pullRoomInfo(id,sheet);
        // The indicator shown here is closed at the end of onSuccess.
        loading();
    }

    @Override
    protected ParamsPresenter providePresenter() {
        return new ParamsPresenter(this);
    }

    @Override
    protected void removeActivity() {
        ac.removeActivity(this);
    }

    /**
     * Called by the presenter with the record. The method argument is not consulted, so every
     * response is parsed with this record layout.
     */
    @Override
    public void onSuccess(JsonElement result, int method) {
        // The response must be an object whose "list" member is itself an object, otherwise Gson
        // throws before any view is updated.
        JsonObject jsexM1 = result.getAsJsonObject().get("list").getAsJsonObject();
        JsonElement room = jsexM1.get("coating_rooms");
        // Each field is copied only when JsonUtil.isSave accepts it, so a rejected field leaves
        // that view showing its layout text.
        if (JsonUtil.isSave(room)) {
            roomName.setText(room.getAsString());
        }
        JsonElement type = jsexM1.get("coating_type");
        if (JsonUtil.isSave(type)) {
            category.setText(type.getAsString());
        }
        JsonElement serviceCa = jsexM1.get("coating_service");
        if (JsonUtil.isSave(serviceCa)) {
            serviceCate.setText(serviceCa.getAsString());
        }
        JsonElement statusJson = jsexM1.get("coating_status");
        if (JsonUtil.isSave(statusJson)) {
            status.setText(statusJson.getAsString());
        }

        JsonElement msg = jsexM1.get("coating_text");
        if (JsonUtil.isSave(msg)) {
            note.setText(msg.getAsString());
        }
        JsonElement coating_girth = jsexM1.get("coating_girth");

        if (JsonUtil.isSave(coating_girth)) {
            roomCircumference.setText(coating_girth.getAsString());
        }
        JsonElement coating_width = jsexM1.get("coating_width");
        if (JsonUtil.isSave(coating_width)) {
            roomWidth.setText(coating_width.getAsString());
        }
        JsonElement coating_height = jsexM1.get("coating_height");
        if (JsonUtil.isSave(coating_height)) {
            roomHigh.setText(coating_height.getAsString());
        }
        JsonElement coating_nobuild = jsexM1.get("coating_nobuild");
        if (JsonUtil.isSave(coating_nobuild)) {
            invalidArea.setText(coating_nobuild.getAsString());
        }
        JsonElement coating_actual = jsexM1.get("coating_actual");
        if (JsonUtil.isSave(coating_actual)) {
            validArea.setText(coating_actual.getAsString());
        }
        // The photo member is read as an array of string paths, one thumbnail per entry.
        JsonElement array = jsexM1.get("photo");
        if (JsonUtil.isSave(array)) {
            JsonArray jsonArray = array.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                IncludeImage addImage = new IncludeImage(this);
                // The path is stored as the view's tag so the click handler can rebuild the URL
                // from the clicked view itself rather than from the loop index.
                addImage.setTag(jsonArray.get(i).getAsString());
                // Each thumbnail is a 110dp square with a 10dp right margin separating it from the
                // next one.
                int size = DensityTools.dp2px(this, 110);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                marginLayoutParams.setMargins(0,0,DensityTools.dp2px(this,10),0);
                addImage.setLayoutParams(marginLayoutParams);
                ImageView img = addImage.findViewById(R.id.img);
                addImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(getContext(), ImageViewActivity.class);
                        // The viewer receives the full URL: the fixed image-host prefix followed
                        // by the stored path.
                        intent1.putExtra("path", "http://images.example" + v.getTag());
                        startActivity(intent1);
                    }
                });
                // Glide loads the same URL into the thumbnail's img view, showing placehold while
                // loading and fail if the load errors.
                GlideApp.with(this)
                        .load("http://images.example" + jsonArray.get(i).getAsString())
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.fail)
                        .into(img);

                content.addView(addImage);
            }
        }

        // Closes the indicator only after every field and thumbnail is in place.
        dismissLoad();
    }

    /**
     * Only right_icon has a case in the switch, and that case closes the page.
     */
    @OnClick({R.id.right_icon, R.id.titileContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                finish();
                break;
        }
    }
}
