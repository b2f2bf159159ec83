/*
 * Newcomer reward screen that plays a short reveal before showing the granted amount. 200 ms after
 * start, an AnimatorSet runs random-text and progress animations. At 6 seconds a posted task
 * cancels the set, writes the real reward and swaps the progress area for the confirm and close
 * buttons. Every finish posts the newcomer result event over RxBus. When calendar permission is
 * granted, it adds a daily evening reminder unless one with the same title already exists in the
 * next 24 hours.
 */
package com.ralrobex.module_main.ui.widget;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.module_main.R;

import java.util.Calendar;
import java.util.List;

public class NewcomerRewardDialogActivity2 extends BaseDialogActivity implements EasyPermission.PermissionCallbacks {
    TextView rewardView;
    FrameLayout progressLayout;
    ProgressBar progressBar;
    TextView confirmView;
    ImageView closeView;

    int reward;
    /**
     * Null until the 200 ms task runs, and the 6-second task returns early while it is still null.
     */
    private AnimatorSet animatorSet;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_newcomer_reward2;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing.
        reward = getIntent().getIntExtra("reward", 0);
        String sceneId = getIntent().getStringExtra("sceneId");

        rewardView = findViewById(R.id.tv_reward);
        FrameLayout flAd = findViewById(R.id.fl_ad);
        confirmView = findViewById(R.id.tv_confirm);
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new NewcomerRewardCloseParams(NewcomerRewardDialogActivity2.this));
            finish();
        });

        confirmView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new NewcomerRewardPageParams(this));
            finish();
        });

        ProviderLocator.getCommonAdProvider().loadAdWithOptions(true, false, sceneId, this, flAd, new NewcomerRewardAdListener(this));
        // Both tasks are posted on flAd together, so 200 ms and 6000 ms count from the same point.
        // The 5-second progress normally ends near 5200 ms, before the reveal task.
        flAd.postDelayed(this::startLoadingAnimator, 200);
        flAd.postDelayed(() -> {
            // Guards the reveal against the loading task not having run yet.
            if (rewardView == null
                    || confirmView == null
                    || closeView == null
                    || progressLayout == null
                    || animatorSet == null) {
                return;
            }
            animatorSet.cancel();

            // 6秒后显示奖励金额
            rewardView.setText(String.valueOf(reward));

            confirmView.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }, 6000);
    }

    @Override
    protected String getPath() {
        return "new_gift_cash_get";

    }

    @Override
    protected List initPresenter() {
        return null;
    }

    private void startLoadingAnimator() {
        confirmView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The random text runs for 2 seconds while the progress runs from 0 to 100 over 5 seconds,
        // and both start together.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(2000);
        animator.addUpdateListener(new NewcomerRewardRandomTextListener(this));
        animator.addListener(new NewcomerRewardTextAnimatorListener(this));
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100).setDuration(5000);

        progressAnimator.addUpdateListener(new NewcomerRewardProgressListener(this));
        progressAnimator.addListener(new NewcomerRewardVisibilityListener(this));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, progressAnimator);
        animatorSet.start();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Checks WRITE_CALENDAR itself instead of reading perms, so other grants on this callback
        // do not add the reminder.
        if (EasyPermission.hasPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR})) {
            addCalendarReminder(String.format(getString(R.string.module_main_calendar_reminder), getString(R.string.app_name)));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    private void addCalendarReminder(String title) {
        MainThreadUtils.execute(() -> {
            long startTime = System.currentTimeMillis();
            // Searches from now to 86,400,000 ms (24 hours) later for an event with this title,
            // and adds nothing if one is found.
            if (ProviderLocator.getCalendarProvider().hasCalendarEvent(ActivityStack.getInstance(), startTime, startTime + 60 * 60 * 24 * 1000, title)) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 21);
            calendar.set(Calendar.MINUTE, 5);
            calendar.set(Calendar.SECOND, 0);
            // Today at 21:05:00 in the default time zone. When called after that time, the first
            // occurrence lies earlier today.
            long calendarStartTime = calendar.getTimeInMillis();
            // Adds 300,000 ms, so each event lasts 5 minutes.
            long calendarEndTime = calendarStartTime + 1000 * 60 * 5;
            // The rule repeats the event daily for 8 occurrences at 21:05.
            ProviderLocator.getCalendarProvider().addCalendarEvent(
                    ActivityStack.getInstance(),
                    title,
                    null,
                    null,
                    calendarStartTime,
                    calendarEndTime,
                    5,
                    "FREQ=DAILY;COUNT=8;INTERVAL=1;BYHOUR=21;BYMINUTE=5"
            );
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so every exit path, including the close and confirm buttons,
        // sends the result event.
        RxBus.getDefault().post("newcomer_reward_dialog_activity_result", null);
    }

    /**
     * The back key does nothing, so the user leaves through close or confirm.
     */
    @Override
    public void onBackPressed() {

    }

    public static void startActivity(Context context, int reward, String sceneId, String rurl) {
        // Does nothing for a null context.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewcomerRewardDialogActivity2.class);
        intent.putExtra("reward", reward);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }
}
