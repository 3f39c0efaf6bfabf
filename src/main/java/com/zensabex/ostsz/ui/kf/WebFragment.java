/*
 * Shows server-provided HTML in a WebView that fills the fragment. On start it calls the
 * presenter's pullRule and shows a loading indicator. When the tag-0 result arrives it parses it
 * into Rule, loads the ement text as HTML and dismisses the indicator.
 */
package com.zensabex.ostsz.ui.kf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.mudel.employee.Rule;
import com.zensabex.ostsz.presenter.cs.WebPresenter;
import com.zensabex.ostsz.ui.cs.interfaze.WebUi;
import com.alnemex.basetools.mvp.view.BaseFragment;

public class WebFragment extends BaseFragment<WebPresenter> implements WebUi {
    private WebView webView;

    @Override
    protected void logicBeforInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        p.pullRule();
        loading();
    }

    @Override
    protected View setView() {
        // The WebView is built in code rather than from a layout and fills its parent in both
        // directions.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        return webView;
    }

    @Override
    protected WebPresenter providePresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method) {
            case 0:
                // Only tag 0 is handled; other tags neither load content nor dismiss the
                // indicator.
                Rule rule = transToClass(result.toString(), Rule.class);
                String ement_text = rule.getEment().getEment_text();
                // Loaded with a base URL so the text is taken as-is, not URL-decoded. The UTF-8
                // encoding lets non-ASCII text render.
                webView.loadDataWithBaseURL(null, ement_text, "text/html", "UTF-8", null);
                dismissLoad();
                break;

        }
    }

}
