/*
 * Builds a fragment whose url, path and rurl travel in its arguments bundle, so they survive the
 * fragment being recreated. initViews turns on JavaScript and DOM storage, keeps navigation inside
 * the WebView, mirrors page titles into the host's toolbar and loads the url. The host forwards
 * back presses to handleBackPress, which walks the page history. onDestroyView releases the
 * WebView.
 */
package com.ralrobex.lib_base.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrobex.lib_base.R;

import java.util.List;

/**
 * A web page as a fragment (a tab or the body of WebViewActivity); back goes back in the page
 * history first.
 */
public class WebViewFragment extends BaseFragment implements BackPressHandler {

    private static final String KEY_URL = "url";
    private static final String KEY_PATH = "path";

    private WebView webView;

    public static WebViewFragment create(String url, String path, String rurl) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_PATH, path);
        // The rurl goes under the base class's RURL_KEY rather than a local key.
        args.putString(RURL_KEY, rurl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_base_fragment_webview;
    }

    @Override
    protected List createPresenters() {
        return null;
    }

    @Override
    public String getPath() {
        // Without arguments the path is empty rather than null.
        return getArguments() != null ? getArguments().getString(KEY_PATH, "") : "";
    }

    @Override
    protected void initViews(View root) {
        webView = root.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The title client needs a BaseActivity host for its toolbar title; any other host gets no
        // chrome client, and page titles are ignored.
        if (getActivity() instanceof BaseActivity) {
            webView.setWebChromeClient(new WebTitleClient((BaseActivity) getActivity()));
        }
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        // With no url the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super and the field is nulled, so a later back press
        // returns false instead of touching a destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Shows the page title in the host's toolbar title, when it has one.
     */
    static class WebTitleClient extends WebChromeClient {
        final BaseActivity activity;

        WebTitleClient(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (activity.tvTitle != null) {
                activity.tvTitle.setText(title);
            }
        }
    }
}
