/*
 * Shows the HTML text of a Rule in a WebView that fills the fragment. After the view is built, the
 * fragment requests the rule through pullRule and shows a loading state. onSuccess with method 0
 * turns the JSON into a Rule, loads its text as HTML and ends the loading state.
 */
package com.zensabex.ostsz.ui.fls;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.zensabex.ostsz.mudel.employee.Rule;
import com.zensabex.ostsz.presenter.fls.WebPresenter;
import com.zensabex.ostsz.ui.fls.interfaze.WebUi;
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
        // Built in code rather than from a layout; setView must run before onSuccess uses webView.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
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
                Rule rule = transToClass(result.toString(), Rule.class);
                String text = rule.getEment().getEment_text();
                // The empty-string prefix turns a null text into the string "null" rather than
                // passing null.
                webView.loadDataWithBaseURL(null, "" + text, "text/html", "UTF-8", null);
                break;
        }
        // Runs for every method code, including codes the switch does not handle.
        dismissLoad();
    }
}
