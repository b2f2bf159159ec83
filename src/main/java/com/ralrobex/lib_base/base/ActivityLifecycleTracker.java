/*
 * Tracks every activity's lifecycle for one ActivityStack: it adds and removes activities in
 * owner.activities, counts started activities in the static ActivityStack.startedCount, and moves
 * ActivityStack.appState between 0, 1 and 2 as the app goes to the background and back. A stop
 * after which ActivityStack.isAppForeground() is false records stoppedTime, sets
 * owner.backgrounded and notifies with true. The next resume clears that flag, notifies with false
 * and may show a front or back ad. The ad choice also depends on whether a task-root activity is
 * resumed within two seconds of the latest create.
 */
package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import com.ralrobex.lib_base.interceptor.ActivityInterceptors;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.util.ActivityUtils;
import com.ralrobex.lib_common.util.Logger;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Time of the most recent onActivityCreated for any activity, not one per activity;
     * onActivityResumed measures against it.
     */
    private long createdAt;

    final ActivityStack owner;

    ActivityLifecycleTracker(ActivityStack owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.log(" ---- onActivityCreated " + activity.getLocalClassName());
        owner.activities.add(activity);
        createdAt = System.currentTimeMillis();
        // 禁止截屏
        if (AppConstants.ItemKeys.itemValue3.equals(AppConstants.ItemKeys.apiBaseUrl)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped.
        ActivityStack.startedCount++;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        ActivityInterceptors.onActivityResumed(activity);

        Logger.log(" ---- onActivityResumed " + activity.getLocalClassName() + "  " + owner.canShowAd(activity));

        owner.currentActivity = activity;


        Logger.log(" ---- onActivityResumed " + owner.skipNextResume + "  " + owner.backgrounded + "  " + owner.canShowAd(activity));
        if (ActivityStack.firstResumeTime == 0) {
            ActivityStack.firstResumeTime = System.currentTimeMillis();
        }
        // 首次进入主界面
        boolean isMain = (System.currentTimeMillis() - createdAt <= 2000) && activity.isTaskRoot();

        // Return from background, flagged by onActivityStopped or by skipNextResume; both flags
        // are cleared so only this one resume is treated as back-to-front.
        if (owner.skipNextResume || owner.backgrounded) {
            owner.skipNextResume = false;
            owner.backgrounded = false;
            ActivityStack.appState = 1;
            ActivityStack.firstResumeTime = System.currentTimeMillis();
            Logger.log("onResume: STATE_BACK_TO_FRONT");
            Logger.log("onStop: STATE_FRONT_TO_BACK canShowAd " + owner.canShowAd(activity));
            owner.notifyStateChanged(false);

            // Unlike an ordinary resume, this front ad does not require adOnResumeEnabled.
            if (owner.canShowAd(activity) && !isMain) {
                owner.showFrontAd();
            } else {
                if (owner.adOnBackEnabled && owner.isAdEligibleOnBack(activity)) {
                    owner.showBackAd();
                }
            }
        } else {
            if (owner.adOnResumeEnabled && owner.canShowAd(activity) && !isMain) {
                owner.showFrontAd();
            } else {
                if (owner.adOnBackEnabled && owner.isAdEligibleOnBack(activity)) {
                    owner.showBackAd();
                }
            }

            ActivityStack.appState = 0;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.log(" ---- onActivityStopped " + activity.getLocalClassName() + "  " + ActivityStack.appState);


        ActivityStack.startedCount--;

        Logger.log(" ---- onActivityStopped " + owner.skipNextResume + "  " + owner.backgrounded + "  " + ActivityStack.startedCount + "  "
                + ActivityUtils.getActivityState(activity) + "  " + (ActivityStack.appState != 2));
        if (!ActivityStack.isAppForeground()) {
            // appState 2 stops repeats: further stops while already in the background send no
            // second notification and keep the first stoppedTime.
            if (ActivityStack.appState != 2) {
                ActivityStack.appState = 2;
                ActivityStack.stoppedTime = System.currentTimeMillis();
                owner.backgrounded = true;
                Logger.log("onStop: STATE_FRONT_TO_BACK");
                owner.notifyStateChanged(true);
            }
        } else {
            ActivityStack.appState = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log(" ---- onActivityDestroyed " + activity.getLocalClassName());
        owner.activities.remove(activity);
        ActivityInterceptors.onActivityDestroyed(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.log(" ---- onActivityPaused " + activity.getLocalClassName());
    }

}
