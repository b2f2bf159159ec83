/*
 * Polls the reward video ad on each interval tick and, once it reports ready, completes the
 * holder's load and disposes the subscription the listener stored for this poll.
 */
package com.dalsanex.lib_common_ad.ad.alert_ad.reward_video;

import com.ralrobex.lib_common.util.Logger;

class AdReadyPoller implements io.reactivex.functions.Consumer<Long> {
    final TopOnRewardListener owner;

    AdReadyPoller(TopOnRewardListener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long tick) throws Exception {
        boolean ready = this.owner.holder.rewardVideoAd.isAdReady();
        Logger.log(" ==== TopOn 激励视频广告正在加载中 开始每500毫秒检测 " + tick + " " + ready);
        if (ready) {
            this.owner.holder.onLoadComplete();
            this.owner.disposable.dispose();
        }
    }
}
