/*
 * Forwards each AdListener callback to a static helper, passing itself: onShow and onRewardVerify
 * go to RewardAdCallbacks, the other four go to AdCallbacks. It holds its owning ActivityStack in
 * owner.
 */
package com.ralrobex.lib_base.base;

import com.provider.lib_provider.common_ad.listener.AdCallbacks;
import com.provider.lib_provider.common_ad.listener.AdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdCallbacks;

class AdListenerAdapter implements AdListener {
    final ActivityStack owner;

    @Override
    public void onError() {
        AdCallbacks.onError(this);
    }

    @Override
    public void onLoaded() {
        AdCallbacks.onLoaded(this);
    }

    @Override
    public void onClose() {
        AdCallbacks.onClose(this);
    }

    @Override
    public void onSuccess() {
        AdCallbacks.onSuccess(this);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        RewardAdCallbacks.onRewardVerify(this, rewardVerify);
    }

    AdListenerAdapter(ActivityStack owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        RewardAdCallbacks.onShow(this);
    }
}
