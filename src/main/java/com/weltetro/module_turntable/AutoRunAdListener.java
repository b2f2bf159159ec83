/*
 * Reward video callbacks tied to an AwardJinBiGet12Listener. Each callback hides the loading
 * dialog, and an error also shows a toast. A success starts the next spin by clicking the start
 * button, but only while auto spin is on and the page is resumed.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;

class AutoRunAdListener implements RewardVideoAdListener {

    final AwardJinBiGet12Listener listener;
    AutoRunAdListener(AwardJinBiGet12Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        LoadingDialog.hide();
        ToastUtil.showBottomToast("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onShow() {
        LoadingDialog.hide();
        Logger.logVerbose("广告：onShow");
    }

    @Override
    public void onSuccess() {
        LoadingDialog.hide();
        // callOnClick runs the start button's own checks for loaded info and remaining spins, so
        // auto spinning stops with a toast once no spins are left.
        if (listener.fragment.autoSwitch.isChecked() && listener.fragment.resumed) {
            listener.fragment.startRunButton.callOnClick();
        }
    }
}
