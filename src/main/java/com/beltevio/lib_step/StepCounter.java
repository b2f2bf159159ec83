package com.beltevio.lib_step;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;

import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.lib_common.util.SpUtils;
import com.beltevio.lib_step.util.DateFormatter;
import com.beltevio.lib_step.util.Logger;
import com.beltevio.lib_step.util.StepStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 计步管理类
 */

public class StepCounter implements SensorEventListener {

    public interface StepListener {
        void onReady();
        void onStepsUpdated(int step, int offset);
    }

    /**
     * 偏移量
     */
    private int offset;
    /**
     * 基线
     */
    private int baseline;
    /**
     * 当前日期
     */
    private String date;
    /**
     * 是否是第一次运行
     */
    private boolean firstRun;
    /**
     * 步数监听器
     */
    StepListener listener;
    /**
     * 设备是否重启
     */
    private boolean rebooted;
    /**
     * 当前步数
     */
    int steps;

    /**
     * api 29 及以上且无计步权限时，启动定时器写步数；StepService 销毁时停止
     */
    Disposable timer;

    Context context;

    /**
     * 最大步数
     */
    private final int maxSteps = 20000;


    StepCounter(Context context, StepListener listener) {
        this.context = context;
        this.listener = listener;
        offset = StepStorage.getOffset(context);
        date = StepStorage.getDate(context);
        baseline = StepStorage.getBaseline(context);
        firstRun = isFirstInstall();
        rebooted = isDeviceRebooted();
        steps = StepStorage.getSteps(context);
        Logger.log(" ------ init "
                + date
                + "  "
                + offset
                + "  "
                + steps
                + "  "
                + baseline + "  " + firstRun + " " + rebooted);
        listener.onStepsUpdated(DateFormatter.formatNow("yyyy-MM-dd").equals(date) ? steps : 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startStepTimer();
        }
    }

    /**
     * 新的一天
     */
    private void startNewDay(int sensorSteps) {
        long lastTimer = SystemClock.elapsedRealtime() - StepStorage.getLastTime(context); // 上一次时间
        int lastNum = StepStorage.getLastSensorSteps(context); // 上次的步数
        if (lastTimer < 0) {
            lastTimer = SystemClock.elapsedRealtime();
            lastNum = 0;
        }
        int hours = ((int) (lastTimer / 1000 / 60 / 60)) + 1;
        int preHourSteps = (sensorSteps - lastNum) / hours;
        int nowStepsPre = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) * preHourSteps;
        // 当前步数
        Logger.log(" ----- 新的一天 步数 " + nowStepsPre
                + "  " + preHourSteps
                + "  " + hours
                + "  " + sensorSteps
                + "  " + lastTimer
                + "  " + StepStorage.getLastSensorSteps(context));
        steps = nowStepsPre;
        baseline = sensorSteps - steps;
        // 重置 sensor基线
        StepStorage.saveBaseline(context, baseline);
    }

    // 设备重启后重新计算步数和基线
    private void handleReboot(int sensorSteps) {
        rebooted = false;
        steps = StepStorage.getSteps(context) + sensorSteps;
        baseline = sensorSteps - steps;
        // 重置基线
        StepStorage.saveDate(context, date);
        StepStorage.saveBaseline(context, baseline);
    }



    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        // 获取传感器数值
        int sensorSteps = (int) event.values[0];
        if (rebooted) {
            // 设备重启过
            handleReboot(sensorSteps);
        } else if (firstRun) {
            // 是否第一次安装。
            handleFirstInstall(sensorSteps);
        }

        // 日期不是当天的日期
        if (!checkSameDay()) {
            startNewDay(sensorSteps);
        }

        // 当前步数：当前记录的步数-系统重置步数
        steps = sensorSteps - baseline;
        // steps为负数时重置日期和基线
        if (steps < 0) {
            rebooted = false;
            steps = 0;
            baseline = sensorSteps;
            date = DateFormatter.formatNow("yyyy-MM-dd");
            // 保存信息
            StepStorage.saveDate(context, date);
            StepStorage.saveBaseline(context, baseline);
        }

        Logger.log(" ----- 当前传感器步数"
                + sensorSteps + " "
                + steps + " "
                + baseline);
        StepStorage.saveSteps(context, steps);
        StepStorage.saveLastTime(context, SystemClock.elapsedRealtime());
        StepStorage.saveLastSensorSteps(context, sensorSteps);

        if (listener != null) {
            // 当前步数-偏移量  大于最大步数额度
            int tempStep = steps - offset;
            tempStep = (maxSteps - offset <= tempStep) ? (maxSteps - offset) : tempStep;
            listener.onStepsUpdated(steps, tempStep);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 无计步权限时，每15秒增加一次步数
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startStepTimer() {
        if(EasyPermission.hasPermission(context,Manifest.permission.ACTIVITY_RECOGNITION)){
            return;
        }

        if (PreferenceFlags.isReviewGlobal()&&ChannelUtil.getChannel().contains("huawei")) {
            waitForActivityPermission();
            Activity aty = ActivityStack.getInstance().getTopActivity();
            if(!EasyPermission.hasPermissions(aty, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}) &&
            !"1".equals(SpUtils.getString(aty, "sp_permissions_requested_activity_recognition", ""))){
                SpUtils.putString(aty, "sp_permissions_requested_activity_recognition", "1");
                EasyPermission.requestPermissions(aty, 9009, Manifest.permission.ACTIVITY_RECOGNITION);
            }
            return;
        }

        // 当前步数
        if (!(checkSameDay())) {
            handleFirstInstall(0);
        }
        if (listener != null) {
            listener.onStepsUpdated(steps,0);
        }

        Random random = new Random();
        // 每15秒执行一次
        timer = Observable.interval(15, TimeUnit.SECONDS)
                .subscribe(new StepUpdateAction(this, random));
    }

    /**
     * 首次安装
     */
    private void handleFirstInstall(int sensorSteps) {
        firstRun = false;
        // 首次安装 初始步数1500到2499步
        Random random = new Random();
        steps = 1500 + random.nextInt(1000);

        if (PreferenceFlags.isReviewGlobal()&&ChannelUtil.getChannel().contains("huawei")) {
            steps = 0;
        }

        baseline = sensorSteps - steps;
        date = DateFormatter.formatNow("yyyy-MM-dd");
        Logger.log(" --- 第一次安装" + date + " " + steps + "  " + baseline);

        // 重置date和sensor基线
        StepStorage.saveDate(context,date);
        StepStorage.saveBaseline(context,baseline);
    }


    /**
     * 判断当前系统日期和记录的date是否相同
     */
    private boolean checkSameDay() {
        // 计步当前的日期是否是传感器保存的日期
        String now = DateFormatter.formatNow("yyyy-MM-dd");
        // 如果不是当天
        boolean result = now.equals(date);
        Logger.log(" ----- 是否是同一天 ------- " + result);
        if (!result) {
            Logger.log("当前日期与计步日期不是同一天" + now + " " + date);
            // 新的一天，重置date和偏移量
            date = now;
            StepStorage.saveDate(context, date);
            offset = 0;
            StepStorage.saveOffset(context, 0);
        }
        return result;
    }

    private boolean isFirstInstall() {
        boolean first = StepStorage.getLastTime(context) == 0;
        Logger.log("是否第一次计步" + first);
        return first;
    }

    // 等待权限
    private void waitForActivityPermission() {
        if(EasyPermission.hasPermission(context, Manifest.permission.ACTIVITY_RECOGNITION)){
            listener.onReady();
            return;
        }

        MainThreadUtils.postDelayed(this::waitForActivityPermission, 1000);
    }

    /**
     * 是否设备重启
     *
     * @return 是否重启
     */
    private boolean isDeviceRebooted() {
        boolean reboot = StepStorage.getLastTime(context) > SystemClock.elapsedRealtime();
        Logger.log("系统是否重启" + reboot);
        return reboot;
    }

    /**
     * 外部增加步数   直接更新当前offset
     *
     * @param steps 步数
     */
    public void addSteps(int steps) {
        offset += steps;
        StepStorage.saveOffset(context,offset);
        if (listener != null) {
            listener.onStepsUpdated(this.steps,Math.min(this.steps, maxSteps) - offset);
        }
    }


}
