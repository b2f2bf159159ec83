package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListener;

/**
 * Ad listener that only records the touch value into the activity's touchType field.
 */
class AdCallbackAdapter implements AdListener {
    final SignedRewardDialogActivity2 activity;

    AdCallbackAdapter(SignedRewardDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void isTouch(String touch) {
        activity.touchType = touch;
    }

}
