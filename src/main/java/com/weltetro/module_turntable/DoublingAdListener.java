/*
 * Reward video callbacks for doubling a coin award. A success asks the presenter to double the
 * award using the doublingId of the step held by the owning listener. An error shows a toast, and
 * every callback here hides the loading dialog.
 */
package com.weltetro.module_turntable;

import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardVideoAdListener;

class DoublingAdListener implements RewardVideoAdListener {

    final AwardJinBiGet11Listener listener;
    DoublingAdListener(AwardJinBiGet11Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        LoadingDialog.hide();
        Logger.logVerbose("广告：成功");
        // Uses the step captured when dialog 11 was built, not the fragment's current roundStep
        // field.
        listener.fragment.presenter.doubleAward(listener.roundStep.doublingId);

    }

    @Override
    public void onError() {
        LoadingDialog.hide();
        Logger.logVerbose("广告：失败");
        ToastUtil.showBottomToast("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onShow() {
        LoadingDialog.hide();
        Logger.logVerbose("广告：onShow");
    }
}
