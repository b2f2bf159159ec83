/*
 * Wraps an AdPlayCallback so that onLoaded is passed on at most once, and only when the wrapped
 * callback is not null. The other callbacks are routed through the AdCallbackDefaults and
 * RewardCallbackDefaults helpers, with this wrapper as the argument.
 */
package com.dalsanex.lib_common_ad.ad;

import com.provider.lib_provider.common_ad.callback.AdCallbackDefaults;
import com.provider.lib_provider.common_ad.callback.AdPlayCallback;
import com.provider.lib_provider.common_ad.callback.RewardCallbackDefaults;

import java.util.concurrent.atomic.AtomicBoolean;

class DelegatingAdListener implements AdPlayCallback {
    final AdPlayCallback callback;
    private final AtomicBoolean loadedFlag;
    final AdManager manager;

    DelegatingAdListener(AdManager manager, AdPlayCallback callback) {
        this.manager = manager;
        this.callback = callback;
        // Starts true and is cleared by the first onLoaded, so any later onLoaded calls are
        // dropped.
        this.loadedFlag = new AtomicBoolean(true);
    }

    @Override
    /**
     * 回调分发层
     */
    public void onLoaded() {
        if (this.loadedFlag.compareAndSet(true, false)) {
            if (this.callback != null) {
                this.callback.onLoaded();
            }
        }
    }

    @Override
    public void onAdClick() {
        AdCallbackDefaults.onAdClick(this);
    }

    @Override
    public void onError() {
        AdCallbackDefaults.onError(this);
    }

    @Override
    public void onRewardVerify(boolean verified) {
        RewardCallbackDefaults.onRewardVerify(this, verified);
    }

    @Override
    public void onShow() {
        RewardCallbackDefaults.onShow(this);
    }

    @Override
    public void onSuccess() {
        AdCallbackDefaults.onSuccess(this);
    }
}
