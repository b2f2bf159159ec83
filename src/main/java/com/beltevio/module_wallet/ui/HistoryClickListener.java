/*
 * Each tap opens the withdraw URL from WebUrls in a web view labelled "history" with the
 * fragment's path, then sends a click report that HistoryClickParams builds from this listener.
 */
package com.beltevio.module_wallet.ui;

import android.view.View;

import com.ralrobex.lib_common.report.Router;
import com.ralrobex.beltevio_api.web.WebUrls;

/**
 * 打开提现记录监听
 */
class HistoryClickListener implements View.OnClickListener {

    final WalletFragment2 fragment;

    HistoryClickListener(WalletFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Router.openWebView(WebUrls.getWithdrawUrl(), "history", fragment.getPath());
        fragment.reportServiceProvider.reportClick(new HistoryClickParams(this));
    }

}
