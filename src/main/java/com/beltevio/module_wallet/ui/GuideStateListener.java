package com.beltevio.module_wallet.ui;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;

/**
 * 新手引导监听
 */
class GuideStateListener implements OnGuideChangedListener {

    final WithdrawActivity activity;

    GuideStateListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowed(Controller controller) {
        // The activity's pending flag is true from onShowed until onRemoved sets it back to
        // false.
        activity.pending = true;
    }

    @Override
    public void onRemoved(Controller controller) {
        activity.pending = false;
    }

}
