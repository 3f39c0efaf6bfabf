/*
 * Shows server-supplied HTML in a WebView that fills the fragment. setView builds the WebView, and
 * logicAfterInitView asks WebPresenter for the rule. The reply comes back through onSuccess, which
 * maps it to a Rule and loads the text held in its ement as the page.
 */
package com.zensabex.ostsz.ui.cs;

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
    }

    @Override
    protected View setView() {
 // The WebView is created in code rather than inflated, and it is kept in a field so that
 // onSuccess can load into it later.
 webView = new WebView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        return webView;
    }

    @Override
    protected WebPresenter providePresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        // Only method 0 is handled; any other value is ignored.
        switch (method){
            case 0:
                // If the parsed Rule has no ement, getEment returns null and the next line throws.
                Rule rule = (Rule) transToClass(result.toString(), Rule.class);
                String html = rule.getEment().getEment_text();
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                break;

        }
    }
}
