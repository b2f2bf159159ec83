/*
 * Keeps an ongoing custom notification on screen from a foreground service. startService passes a
 * NotificationBean in the intent, and onStartCommand reads it and hands it to handleNotification.
 * The first bean is shown at once as text only. loadGuideImages then fetches the guide bitmaps and
 * shows the notification again with up to three guide entries. Every showNotification call goes
 * through startForeground with the same notificationId, so a later call replaces the earlier
 * notification. A screen-off receiver is registered in onCreate and unregistered in onDestroy,
 * which also disposes any image load still running.
 */
package com.ralrobex.module_main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.CollectionUtils;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationService extends Service {
    /**
     * Chosen once per service instance; every showNotification call reuses it, so startForeground
     * replaces the notification instead of adding another.
     */
    private int notificationId = new Random().nextInt();
    /**
     * True until the first bean is handled; compareAndSet flips it to false, so the text-only
     * notification is shown right away only once.
     */
    private AtomicBoolean started = new AtomicBoolean(true);

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * unregistering a receiver that is not registered throws.
     */
    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);
    /**
     * The guide image load of the last bean; a newer bean or onDestroy disposes it.
     */
    private Disposable imagesDisposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts the service only when CollectionUtils.canShowNotification allows the bean, which
     * travels as a parcelable extra under the key onStartCommand reads.
     */
    public static void startService(Context context, NotificationBean notification) {
        if(!CollectionUtils.canShowNotification(context, notification)) return;
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("notificationBean", notification);
        // android 8 以上使用 ForegroundService 启动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started this way must call startForeground within a few seconds; the first
            // handleNotification does that through showNotification.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);//屏幕灭屏广播
        registerReceiver(screenOffReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (imagesDisposable != null) {
            // Without this, a load still running could call showNotification on a destroyed
            // service.
            imagesDisposable.dispose();
        }
        unregisterReceiver(screenOffReceiver);
        // Removes the notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * The last bean read in onStartCommand.
     */
    NotificationBean notification;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart the service with a null intent; then no bean is read and nothing
        // changes.
        if (intent != null) {
            notification = intent.getParcelableExtra("notificationBean");
            handleNotification(notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    void handleNotification(NotificationBean notification) {
        // A missing bean stops the service instead of showing anything.
        if (notification == null) {
            stopSelf();
            return;
        }
        // Only the first bean is shown at once, which also puts the service in the foreground;
        // later beans go only through loadGuideImages.
        if (started.compareAndSet(true, false)) {
            showNotification(notification, null);
        }
        // For the first bean the notification can appear twice: text first, then again once the
        // images arrive.
        loadGuideImages(notification);
    }

    /**
     * Images are fetched off the main thread, collected in list order and then shown on the main
     * thread. A failure only prints the stack trace, so the earlier notification stays. A load
     * still running for an earlier bean is disposed, so it cannot overwrite the newer one.
     */
    private void loadGuideImages(NotificationBean notification) {
        if (imagesDisposable != null) {
            imagesDisposable.dispose();
        }
        // concatMap subscribes to the next single-item load only after the previous one completes,
        // so images load one at a time; toList emits the whole list once all of them are done.
        if (CollectionUtils.isNotEmpty(notification.infoList)) {
            // 后台加载引导图片，完成后在主线程刷新通知
            imagesDisposable = Observable.fromIterable(notification.infoList)
                    .concatMap(info -> Observable.just(info).map(new GuideBitmapLoader(this)).subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toList()
                    .subscribe(list -> showNotification(notification, list),
                            Throwable::printStackTrace);
        } else {
            // With no guide entries, the notification is shown again straight away without images.
            showNotification(notification, null);
        }
    }

    private void showNotification(NotificationBean notification, List<Bitmap> images) {
        Logger.log(" 显示自定义通知");
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "important");
        //Android O
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel must exist before posting; creating an existing channel id again keeps
            // its earlier settings.
            String name = "重要信息";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("important", name, importance);
            notificationManager.createNotificationChannel(channel);
        }

        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.module_main_alwarys_notification);
        contentView.setTextViewText(R.id.tv_label_title, notification.title);
        contentView.setTextViewText(R.id.tv_label_content, notification.content);
        // 启动应用的内容
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(
                getPackageName());
        launchIntentForPackage.setPackage(null);
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntentForPackage.putExtra("rurl", "main_notification");
        // Request code -1 with FLAG_UPDATE_CURRENT keeps one pending intent for the content click
        // and refreshes its extras on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                -1, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT);

        contentView.setOnClickPendingIntent(R.id.ll_content, pendingIntent);
        // Guide slots are filled only when CollectionUtils.isSameSize accepts the bean's list and
        // the loaded images; otherwise the slots are left as the layout defines them.
        if (CollectionUtils.isSameSize(notification.infoList, images)) {
            int[] iconIds = {R.id.iv_01, R.id.iv_02, R.id.iv_03};
            int[] titles = {R.id.tv_01, R.id.tv_02, R.id.tv_03};
            int[] labels = {R.id.ll_01, R.id.ll_02, R.id.ll_03};
            // Caps the slots at three: five entries fill slots 0 to 2, while two entries fill
            // slots 0 and 1 and leave the third as in the layout.
            int length = Math.min(3, notification.infoList.size());
            for (int i = 0; i < length; i++) {
                NotificationBean.GuideInfo guideInfo = notification.infoList.get(i);
                Bitmap icon = images.get(i);
                contentView.setImageViewBitmap(iconIds[i], icon);
                contentView.setTextViewText(titles[i], guideInfo.title);
                contentView.setViewVisibility(labels[i], View.VISIBLE);
                if (!TextUtils.isEmpty(guideInfo.url)) {
                    // Only entries with a url get a click. Request code i keeps the three pending
                    // intents apart, because extras alone do not make PendingIntents distinct.
                    Intent data = Router.createSplashIntent(this, "");
                    if (data != null) {
                        data.putExtra("afterOpen", guideInfo.url);
                        data.putExtra("type", guideInfo.type);
                        contentView.setOnClickPendingIntent(labels[i], PendingIntent.getActivities(this,
                                i, new Intent[]{data}, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }
            }
        }
        builder.setContent(contentView);
        builder.setSmallIcon(com.ralrobex.lib_report.R.mipmap.ic_launcher);
        //禁止滑动删除
        builder.setOngoing(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(false);
        // Posts or replaces the notification under notificationId and keeps the service in the
        // foreground.
        startForeground(notificationId, builder.build());
    }

}
