/*
 * Holds the lock-screen service state. init starts a one-second poll and a 30-minute report timer
 * and restores counters from SpUtils; refresh reloads the scene ids and restarts the poll with
 * appConfig cleared. The tick consumers call loadCommonConfig until appConfig has a non-null
 * appOGraw, then dispose the poll. shouldShowLockScreen reads that config, the daily counters and
 * a cooldown stamp.
 */
package com.ralrobex.module_main.provider;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.util.CollectionUtils;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.beltevio_api.AppGlobals;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.main.ILockServiceProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@Route(path = "/main/main_lock_service")
public class LockServiceProviderImpl implements ILockServiceProvider {

    private Disposable reportDisposable;
    private Disposable updateDisposable;
    private AtomicBoolean lockSwitch = new AtomicBoolean(true);
    private Disposable unlockDisposable;


    @Override
    public void init(Context context) {
        // Kept in pollDisposable because the tick consumer disposes it itself once usable config
        // has arrived.
        pollDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).subscribe(new PollTickConsumer(this));//启动运行
        // Fires at once and then every 30 minutes, and the tick number becomes the reported
        // survival_time.
        Observable.interval(0L, 30L, TimeUnit.MINUTES).subscribe(new ReportConsumer(this));//上报数据

        lastLockScreenDate = (String) SpUtils.get(null, "last_lock_screen_date", "");
        lastLockScreenCdTime = (long) SpUtils.get(null, "last_lock_screen_cd_time", 0L);

        /* 锁屏广告显示次数 */
        lockScreenCount = (int) SpUtils.get(null, "lock_screen_count", 0);

        /* 应用内弹窗广告次数 */
        appAlertCount = (int) SpUtils.get(null, "app_alert_count", 0);

        /* Home键后台视频播放次数 */
        homeBackVideoCount = (int) SpUtils.get(null, "sp_home_back_video_count", 0);
    }

    @Override
    public void refresh() {
        loadUpdateScene();
        // Clearing the config makes the new tick consumer fetch it again once a uid is available.
        appConfig = null;
        pollDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).subscribe(new StartupTickConsumer(this));
    }

    /**
     * Latest commonLoad reply; null until a reply arrives, and a reply whose appOGraw is null
     * keeps the poll running.
     */
    CommonLoadBean appConfig;
    Disposable pollDisposable;

    /**
     * A lock-screen ad needs loaded config, an active ActivityStack, the lock preference flag and
     * a positive showNum, and then at least codeTime seconds since lastLockScreenCdTime on the
     * elapsedRealtime clock.
     */
    private boolean shouldShowLockScreen() {
        /* 未拉取成功，不显示 */
        if (appConfig == null || appConfig.appOGraw == null) {
            return false;
        }

        /* 功能禁用，不显示 */
        if (!ActivityStack.isActive()) {
            return false;
        } else if (!PreferenceFlags.hasLock()) {
            return false;
        }

        if (appConfig.appOGraw.showNum <= 0) {
            return false;
        }

        // 日期变化时重置每日计数
        resetDailyCountersIfNeeded();

        /* 检查CD时间，防止频繁弹出广告 */
        long elapsedRealtime = SystemClock.elapsedRealtime();

        Logger.log(" ==== 锁屏 === " + (elapsedRealtime - lastLockScreenCdTime)
                + "  " + appConfig.appOGraw.codeTime * 1000L);
        // For example, codeTime 60 gives 60000 ms, so with lastLockScreenCdTime at 1000000 this is
        // true only from elapsedRealtime 1060000; after a date reset the stamp is 0, so the
        // comparison uses the time since boot.
        return elapsedRealtime - lastLockScreenCdTime >= appConfig.appOGraw.codeTime * 1000L;
    }

    private String lastLockScreenDate;
    /**
     * An elapsedRealtime value in milliseconds that the cooldown is measured from; it is set to
     * zero on each date change.
     */
    private long lastLockScreenCdTime;

    /* 每日锁屏广告显示次数 */
    private int lockScreenCount;

    /* 应用内弹窗次数 */
    private int appAlertCount;

    /* Home键跳后台播放视频的次数 */
    private int homeBackVideoCount;

    /**
     * Stores every reply in appConfig before checking it. Only when appOGraw is present are its
     * splash, unlock and check settings, and the main full scene id, saved to SpUtils.
     */
    final void loadCommonConfig() {
        ApiHelper.toSubscribe(ApiHelper.getRequest().commonLoad(), commonLoadBean -> {
            appConfig = commonLoadBean;
            if (!CollectionUtils.allNotNull(commonLoadBean, commonLoadBean.appOGraw)) {
                return;
            }

            SpUtils.put(null, "splash_every_unlock_show", commonLoadBean.appOGraw.everyUnlockShow);
            SpUtils.put(null, "splash_out_time", commonLoadBean.appOGraw.everyUnlockTime);
            SpUtils.put(null, "splash_every_unlock_type", commonLoadBean.appOGraw.everyUnlockType);
            SpUtils.put(null, "splash_every_unlock_scene_id", commonLoadBean.appOGraw.everyUnlockSceneID);

            SpUtils.put(null, "sp_auto_wifi_enhance_type", commonLoadBean.appOGraw.initAppCheckType);
            SpUtils.put(null, "sp_auto_wifi_enhance_interval_time", commonLoadBean.appOGraw.initAppCheckTime);
            SpUtils.put(null,"sp_main_full_scene_id",commonLoadBean.mainFullSceneId);

            // The guide-completed flag is the inverse of noviceRedBag.canGet: "1" gives "0", and
            // any other value, including null, gives "1".
            SpUtils.put(null, "sp_newcomer_reward_guide_completed", TextUtils.equals(commonLoadBean.noviceRedBag.canGet, "1") ? "0" : "1");
        }, Throwable::printStackTrace);
    }

    /**
     * Copies the three start scene ids into AppGlobals; on failure it re-posts itself after 1000
     * ms, so it keeps retrying until a request succeeds.
     */
    private void loadUpdateScene() {
        ApiHelper.toSubscribe(ApiHelper.getRequest().update(), updateBean -> {
            AppGlobals.sceneIdStart = updateBean.sceneIdStart;
            AppGlobals.sceneIdStart1 = updateBean.sceneIdStart1;
            AppGlobals.sceneIdStart2 = updateBean.sceneIdStart2;
        }, throwable -> {
            throwable.printStackTrace();
            MainThreadUtils.postDelayed(this::loadUpdateScene, 1000);
        });
    }

    @Override
    public void stop() {

    }

    private <T> Intent createIntent(Context context, Class<T> cls) {
        return new Intent(context.getApplicationContext(), cls);
    }

    /**
     * When the current date from DateUtil differs from the stored one, the four counters and the
     * cooldown stamp are set to zero and saved, while the date itself is saved on every call.
     */
    private void resetDailyCountersIfNeeded() {
        String current = DateUtil.getCurrentDate();
        if (!current.equals(lastLockScreenDate)) {
            lockScreenCount = 0;
            lastLockScreenCdTime = 0;

            appAlertCount = 0;

            appAutoStartCount = 0;
            homeBackVideoCount = 0;

            SpUtils.put(null, "lock_screen_count", lockScreenCount);
            SpUtils.put(null, "last_lock_screen_cd_time", lastLockScreenCdTime);

            SpUtils.put(null, "app_alert_count", appAlertCount);
            SpUtils.put(null, "app_auto_start_count", appAutoStartCount);
            SpUtils.put(null, "sp_home_back_video_count", homeBackVideoCount);
        }
        lastLockScreenDate = current;
        SpUtils.put(null, "last_lock_screen_date", lastLockScreenDate);
    }

    /* 跳后台的自启动次数 */
    private int appAutoStartCount;
}
