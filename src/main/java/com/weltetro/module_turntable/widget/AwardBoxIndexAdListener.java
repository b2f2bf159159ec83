package com.weltetro.module_turntable.widget;

import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;

/**
 * Reward video of AwardBoxIndexDialog: a watched video opens the box; on error the dialog stays
 * open so the user can retry.
 */
class AwardBoxIndexAdListener implements RewardAdListener {
    final AwardBoxIndexDialog dialog;

    AwardBoxIndexAdListener(AwardBoxIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        // Neither dismisses nor calls the listener, so the open button can be tapped again.
        ToastUtil.showBottomToast("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onSuccess() {
        // The listener runs before dismiss here, the reverse of the close button's order.
        if (dialog.closeListener != null) {
            dialog.closeListener.onClose(true);
        }
        dialog.dismiss();
    }
}
