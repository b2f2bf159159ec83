package com.beltevio.module_wallet.ui;

import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.b.c_2;

/**
 * 新手引导监听
 */
class GuideStateListener implements c_2 {

    final WithdrawActivity activity;

    GuideStateListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 controller) {
        // The activity's pending flag is true from callback a until callback b sets it back to
        // false.
        activity.pending = true;
    }

    @Override
    public void b(g_2 controller) {
        activity.pending = false;
    }

}
