/*
 * Reacts to a rewarded ad's lifecycle for AwardBoxStepDialog0. A load error shows a bottom toast,
 * and success notifies the dialog's close listener with true and then dismisses the dialog. The
 * request, load and reward-verify callbacks go to the library's default helpers.
 */
package com.weltetro.module_turntable.widget;

import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdListenerDefaults;

class AwardBoxStepAdListener implements RewardAdListener {
    final AwardBoxStepDialog0 dialog;

    AwardBoxStepAdListener(AwardBoxStepDialog0 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdRequest() {
        AdListenerDefaults.onAdRequest(this);
    }

    @Override
    public void onError() {
        ToastUtil.showBottomToast("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onRewardVerify(boolean b) {
        RewardAdListenerDefaults.onRewardVerify(this, b);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSuccess() {
        Logger.logVerbose("创意广告加载完成");
        // closeListener may be unset, so it is checked first; the listener hears onClose(true)
        // before dismiss runs.
        if(dialog.closeListener!= null) {
            dialog.closeListener.onClose(true);
        }
        dialog.dismiss();
    }
}
