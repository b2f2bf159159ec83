/*
 * Same reward video handling as AutoRunAdListener, tied to an AwardJinBiGet22Listener instead.
 * Each callback hides the loading dialog, and an error shows a toast. A success clicks the start
 * button only when auto spin is checked and the page is resumed.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;

class AutoRunAdListenerAlt implements RewardVideoAdListener {

    final AwardJinBiGet22Listener listener;
    AutoRunAdListenerAlt(AwardJinBiGet22Listener listener) {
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
        // The click goes through the start button's listener, so a missing round info or zero
        // remaining spins still stops the auto spin there.
        if (listener.fragment.autoSwitch.isChecked() && listener.fragment.resumed) {
            listener.fragment.startRunButton.callOnClick();
        }
    }
}
