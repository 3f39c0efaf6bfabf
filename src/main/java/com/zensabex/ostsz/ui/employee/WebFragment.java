/*
 * Shows server-provided rule text in a WebView that fills the fragment. The view is built in code
 * rather than inflated, and the rule is requested once the view exists. The code 0 reply is parsed
 * into Rule, and its ement text is loaded as HTML.
 */
package com.zensabex.ostsz.ui.employee;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.mudel.employee.Rule;
import com.zensabex.ostsz.presenter.employee.WebPresenter;
import com.zensabex.ostsz.ui.employee.interfaze.WebUi;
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
        webView = new WebView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(layoutParams);
        return webView;
    }

    @Override
    protected WebPresenter providePresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void onSuccess(JsonElement result, int method) {
        switch (method){
            case 0:
                Rule rule = transToClass(result.toString(), Rule.class);
                String ement_text = rule.getEment().getEment_text();
                // With a null base URL, the HTML has no page address to resolve relative links
                // against.
                webView.loadDataWithBaseURL(null, ement_text, "text/html; charset=UTF-8", "UTF-8", null);
                break;
        }
    }
}
