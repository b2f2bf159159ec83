/*
 * Ad callbacks for the banner ad that the redouble dialog loads into its fl_ad frame. Every
 * callback except isTouch is handed to the shared default implementations, with this listener as
 * the argument. isTouch stores the reported string in the activity's touchType field, which is the
 * only state this listener writes, so the dialog keeps the last touch value the ad library
 * reported.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdListenerDefaults;
import com.provider.lib_provider.common_ad.listener.ExpressAdListener;
import com.provider.lib_provider.common_ad.listener.ExpressAdListenerDefaults;

class RedoubleAdListener implements ExpressAdListener {
    final SignedRewardRedoubleDialogActivity activity;

    RedoubleAdListener(SignedRewardRedoubleDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        AdListenerDefaults.onClick(this);
    }

    @Override
    public void onLoaded() {
        AdListenerDefaults.onLoaded(this);
    }

    @Override
    public void onSuccess() {
        AdListenerDefaults.onSuccess(this);
    }

    @Override
    public void onError() {
        AdListenerDefaults.onError(this);
    }

    @Override
    public void onStatusChanged(boolean b, long l) {
        ExpressAdListenerDefaults.onStatusChanged(this, b, l);
    }

    @Override
    public void onDismiss() {
        ExpressAdListenerDefaults.onDismiss(this);
    }

    @Override
    public void isTouch(String s) {
        // Overwrites any earlier value, so only the latest touch report is kept.
        activity.touchType = s;
    }
}
