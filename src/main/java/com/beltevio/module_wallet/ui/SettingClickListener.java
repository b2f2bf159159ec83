/*
 * Click handler for the wallet fragment's settings icon. It first reports a click carrying the
 * fragment's path and the slot "setting", then opens settings through the fragment.
 */
package com.beltevio.module_wallet.ui;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final WalletFragment2 fragment;

    SettingClickListener(WalletFragment2 walletFragment2) {
        this.fragment = walletFragment2;
    }

    @Override
    public void onClick(View view) {
        this.fragment.reportServiceProvider.reportClick(new SettingReportParams(this));
        this.fragment.openSettings(view);
    }
}
