/*
 * Plays a sequence of ads one slot at a time. playSlot starts one ad with this listener as its
 * callback. Each onSuccess or onError records the outcome in the first empty entry of results and
 * then starts the next slot, or after the last slot decides the overall result from sceneId.
 * Because results is shared state, its empty entries must mean exactly the slots not yet finished.
 * onShow and onLoaded reach the caller only once for the whole sequence.
 */
package com.dalsanex.lib_common_ad.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.ralrobex.lib_common.util.Logger;
import com.dalsanex.lib_common_ad.ad.base.BaseAd;
import com.provider.lib_provider.common_ad.callback.AdPlayCallback;
import com.provider.lib_provider.common_ad.callback.AdShowListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class ChainAdListener implements AdShowListener {
    final String[] results;
    final Activity activity;
    final String sceneId;
    final AdPlayCallback callback;
    final List<BaseAd> adList;
    private final AtomicBoolean shownFlag;
    final int slotCount;
    private final AtomicBoolean loadedFlag;
    final AdManager manager;

    ChainAdListener(AdManager manager, AdPlayCallback callback, int slotCount, String[] results, List<BaseAd> adList, Activity activity, String sceneId) {
        this.manager = manager;
        this.callback = callback;
        this.slotCount = slotCount;
        this.results = results;
        this.adList = adList;
        this.activity = activity;
        this.sceneId = sceneId;
        // Both flags start true and are cleared by the first compareAndSet, so later slots do not
        // repeat onShow or onLoaded.
        this.shownFlag = new AtomicBoolean(true);
        this.loadedFlag = new AtomicBoolean(true);
    }

    private void reportFinalResult() {
        Logger.log(" ==== 所有广告播放完毕 " + Arrays.toString(this.results));
        List<String> resultsList = Arrays.asList(this.results);
        boolean isSceneSuccess = true;
        // Scene "1" needs the first slot to succeed, "2" needs no errors and "3" needs at least
        // one success; any other scene id counts as success. For results [success, error], scenes
        // 1 and 3 succeed and scene 2 fails.
        if (TextUtils.equals("1", this.sceneId)) {
            isSceneSuccess = TextUtils.equals("success", this.results[0]);
        } else if (TextUtils.equals("2", this.sceneId)) {
            isSceneSuccess = !resultsList.contains("error");
        } else if (TextUtils.equals("3", this.sceneId)) {
            isSceneSuccess = resultsList.contains("success");
        }

        if (isSceneSuccess) {
            this.callback.onSuccess();
        } else {
            this.callback.onError();
        }
    }

    @Override
    public void onClick() {
        this.callback.onClick();
    }

    @Override
    public void onError() {
        advance(false);
    }

    @Override
    public void onLoaded() {
        if (this.loadedFlag.compareAndSet(true, false)) {
            if (this.callback != null) {
                this.callback.onLoaded();
            }
        }
    }

    @Override
    public void onRewardVerify(boolean verified) {
        this.callback.onRewardVerify(verified);
    }

    @Override
    public void onShow() {
        if (this.shownFlag.compareAndSet(true, false)) {
            this.callback.onShow();
        }
    }

    @Override
    public void onSuccess() {
        advance(true);
    }

    /**
     * 核心推进逻辑
     * @param isSuccess 当前槽位是否加载/播放成功
     */
    private void advance(boolean isSuccess) {
        for (int i = 0; i < this.slotCount; i++) {
            // Slots are filled strictly in order, so the first empty entry is the slot that just
            // ended.
            if (TextUtils.isEmpty(this.results[i])) {
                // 标记当前状态
                this.results[i] = isSuccess ? "success" : "error";
                Logger.log(" ==== 广告展示结束 " + i + " " + this.results[i] + " " + Arrays.toString(this.results));

                // 如果是最后一个槽位，直接上报最终结果
                if (i == this.slotCount - 1) {
                    reportFinalResult();
                } else {
                    // 推进到下一个槽位
                    playSlot(i + 1);
                }
                return; // 只处理第一个未标记的 slot 就退出
            }
        }
    }

    /**
     * 开始播放指定索引的广告
     * @param index 槽位索引
     */
    void playSlot(int index) {
        // The loop body returns on its first pass, so only index itself is handled, and an index
        // at or past slotCount does nothing. A missing or failed ad calls advance, which marks its
        // slot and plays the next one, so a run of failed ads recurses through both methods.
        for (int i = index; i < this.slotCount; i++) {
            BaseAd ad = this.adList.get(i);

            // A slot without an ad counts as a failed one.
            if (ad == null || ad.isFailed()) {
                // 如果广告已判定为准备失败，直接按失败逻辑推进，不走外部播放逻辑
                advance(false);
            } else {
                // 调用外部类的播放工具，并将自己作为回调传入以实现链式驱动
                this.manager.playAd(ad, this.activity, this);
            }
            // 这一段代码保证了我们每次只启动一个广告的播放流程
            return;
        }
    }
}
