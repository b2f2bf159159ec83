/*
 * Hosts a WebViewFragment in fl_container. It hands the fragment the launching intent's url and
 * path extras and its own rurl. The back key goes to the fragment before it can close the screen.
 */
package com.ralrobex.lib_base.base;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.R;

import java.util.List;

/**
 * Web page screen opened by Router.openWebView / openWebViewForResult (extras url, path, rurl).
 */
@Route(path = "/base/webview_activity")
public class WebViewActivity extends BaseActivity {

    private WebViewFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lib_base_activity_webview;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        // A missing path extra gives an empty string, so the fragment and the stay reports never
        // get null.
        String path = getIntent().getStringExtra("path");
        return path == null ? "" : path;
    }

    @Override
    protected void initView() {
        fragment = WebViewFragment.create(getIntent().getStringExtra("url"), getPath(), getRUrl());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment is null only before initView has run; then back falls straight to the
        // default close.
        if (fragment != null && fragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }
}
