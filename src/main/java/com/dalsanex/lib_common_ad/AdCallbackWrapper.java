/*
 * Wraps a reward-ad callback and passes every event straight through except success, which it can
 * also produce itself. After the ad shows, it watches the host activity's lifecycle and fires
 * success 3 seconds after the activity resumes, or soon after the activity is destroyed. The
 * succeeded flag lets success reach the wrapped callback at most once, whether it comes from the
 * ad SDK or from this lifecycle path. Every forward skips a null callback.
 */
package com.dalsanex.lib_common_ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.lib_common.util.Logger;
import com.provider.lib_provider.common_ad.listener.RewardAdCallback;

/**
 * 可以确保监听器的回调在Activity处于onPause恢复的3秒后，
 * 以及Activity的onDestroy时在没有回调过的时候才触发
 */
class AdCallbackWrapper implements RewardAdCallback {

    final CommonAdProviderImpl outer;
    final RewardAdCallback callback;

    /**
     * Only an AppCompatActivity gets the lifecycle-driven success; for any other activity, success
     * arrives only if the ad SDK calls onSuccess itself.
     */
    final Activity activity;
    /**
     * Set on the first onSuccess and never reset, so one wrapper delivers success once.
     */
    private boolean succeeded;

    AdCallbackWrapper(CommonAdProviderImpl outer, RewardAdCallback callback, Activity activity) {
        this.outer = outer;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClose() {
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onClick() {
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public void onError() {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onLoaded() {
        if (callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onRewardVerify(boolean isSuccess) {
        if (callback != null) {
            callback.onRewardVerify(isSuccess);
        }
    }

    @Override
    public void onShow() {
        if (callback != null) {
            callback.onShow();
        }
        // The observer is added on every onShow call, so each show registers its own observer. If
        // the activity is already resumed, the lifecycle registry replays events up to ON_RESUME
        // to the new observer at once, and the 3-second delay starts immediately.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {

                // Both handlers share this one Runnable, so the delayed post from resume and the
                // post from destroy both call the same onSuccess. Whichever runs second is turned
                // into a no-op by the succeeded flag.
                private final Runnable successRunnable = AdCallbackWrapper.this::onSuccess;

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void onResume() {
                    Logger.log(" ==== activity ============= onResume " + activity.getLocalClassName());
                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                    // The observer is removed before this post, so once a resume has happened the
                    // destroy handler no longer runs. If the activity is destroyed inside the 3000
                    // ms, the delayed runnable still fires.
                    MainThreadUtils.postDelayed(successRunnable, 3000L);
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onDestroy() {
                    Logger.log(" ==== activity ============= onDestroy " + activity.getLocalClassName());
                    // Covers an activity destroyed without resuming after the show. Success is
                    // posted rather than called in place, so it runs after this lifecycle dispatch
                    // returns.
                    MainThreadUtils.post(successRunnable);
                    ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
                }

            });
        }
    }

    @Override
    public void onSuccess() {
        // Duplicate calls from the SDK or from the lifecycle observer end here.
        if (succeeded) {
            return;
        }
        succeeded = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
