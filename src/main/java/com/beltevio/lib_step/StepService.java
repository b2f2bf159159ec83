package com.beltevio.lib_step;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.lib_common.util.CollectionUtils;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.beltevio.lib_step.util.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class StepService extends Service {

    private int notificationId = new Random().nextInt();

    private SensorManager sensorManager;

    private AtomicBoolean notifying = new AtomicBoolean(true);

    final int[] steps = new int[2];
    StepCounter stepCounter;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final IStepService.Stub binder = new StepBinder(this);

    // 锁屏引导列表
    List<NotificationBean.GuideInfo> guideInfos;

    // 屏幕状态广播接收
    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("---------------- step service onCreate");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);
        registerStepSensor();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        if (stepCounter != null) {
            sensorManager.unregisterListener(stepCounter);
            if (stepCounter.timer != null) {
                stepCounter.timer.dispose();
            }
        }
        if (!PreferenceFlags.isReviewGlobal()) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    // 监听器回调
    private final StepCounter.StepListener listener = new SensorCallback(this);


    @SuppressWarnings("unchecked")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ArrayList<NotificationBean.GuideInfo> tempGuideInfos = intent.getParcelableArrayListExtra("lockScreenList");
            if (tempGuideInfos != null) {
                guideInfos = tempGuideInfos;
                loadImagesAndNotify(steps[0], tempGuideInfos);
            }
        }
        Logger.log("---------------- step service onStartCommand " + guideInfos);
        return START_STICKY;
    }

    private void loadImagesAndNotify(int steps, List<NotificationBean.GuideInfo> infos) {
        if (CollectionUtils.isNotEmpty(infos)) {
            Observable.fromIterable(infos).concatMap(guideInfo -> Observable.just(guideInfo)
                    .map(new GuideBitmapMapper(this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).toList()
                    .subscribe(bitmaps ->
                            postNotification(steps, bitmaps), Throwable:: printStackTrace);
        } else {
            postNotification(steps, null);
        }
    }

    private void postNotification(int step, List<Bitmap> bitmaps) {
        Logger.log(" 显示自定义通知");
        if (PreferenceFlags.isReviewGlobal()) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "important");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("important",
                    "重要信息", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.lib_step_service_notification);
        remoteViews.setTextViewText(R.id.tv_label_title, getString(R.string.lib_step_today_teps));
        remoteViews.setTextViewText(R.id.tv_label_content, String.valueOf(step));
        // 通知主页意图
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_content, pendingIntent);

        if (CollectionUtils.allNotEmpty(guideInfos, bitmaps)) {
            int[] imageView = new int[]{R.id.iv_01, R.id.iv_02, R.id.iv_03};
            int[] titleView = new int[]{R.id.tv_01, R.id.tv_02, R.id.tv_03};
            int[] layoutView = new int[]{R.id.ll_01, R.id.ll_02, R.id.ll_03};

            int len = Math.min(3, guideInfos.size());

            for (int i = 0; i < len; i++) {
                NotificationBean.GuideInfo info = guideInfos.get(i);
                Bitmap bitmap = bitmaps.get(i);
                remoteViews.setImageViewBitmap(imageView[i], bitmap);
                remoteViews.setTextViewText(titleView[i], info.title);
                remoteViews.setViewVisibility(layoutView[i], View.VISIBLE);
                if (!TextUtils.isEmpty(info.url)) {
                    Intent createSplashIntent = Router.createSplashIntent(this, "");
                    if (createSplashIntent != null) {
                        createSplashIntent.putExtra("afterOpen", info.url);
                        createSplashIntent.putExtra("type", info.type);
                        PendingIntent childIntent = PendingIntent.getActivities(this, i,
                                new Intent[]{createSplashIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(layoutView[i], childIntent);
                    }
                }
            }
        }

        int resId = com.ralrobex.lib_report.R.mipmap.ic_launcher;
        builder.setContent(remoteViews);
        builder.setSmallIcon(resId);
        builder.setOngoing(true);
        // 锁屏可显示
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // 通知最高优先级
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // 变为静音
        builder.setSound(null);
        builder.setAutoCancel(false);
        startForeground(notificationId, builder.build());
    }

    final void registerStepSensor() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }
        if (stepCounter == null) {
            stepCounter = new StepCounter(this, listener);
        } else {
            sensorManager.unregisterListener(stepCounter);
        }
        if (sensor != null) {
            Logger.log("---------------- step service 注册传感器事件 " + sensor);
            sensorManager.registerListener(stepCounter, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }


    /**
     * 传感器有数据更新
     * 转发到服务
     */
    final void notifyStepChanged(int step) {
        if (ClickFilterUtil.isDoubleClickId(step) ||
                ClickFilterUtil.isDoubleClickIdWithInterval(hashCode(), 200)) {
            return;
        }

        if (notifying.compareAndSet(true, false)) {
            postNotification(step, null);
        }
        Logger.log(" ========= 显示通知 " + step);
        loadImagesAndNotify(step, guideInfos);
    }

}
