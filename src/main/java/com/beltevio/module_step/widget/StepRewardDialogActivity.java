/*
 * Shows the step-exchange reward pop-up. start() puts the step count, the reward bubble and rurl
 * into the intent, and initView reads them back. initView then fills the exchanged-steps text and
 * runs a value from 0 to the bubble's reward over 800 ms through CongratulationsUpdateListener on
 * the congratulations text. It also starts a 3-second countdown that is handed the close view,
 * which starts hidden. The show is reported once at setup, and the close view and the confirm
 * button both go through close(), which reports the click and finishes. Back is ignored, so those
 * two views are the only ways out.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.beltevio.module_step.R;

import java.util.List;

/**
 * 步数兑换奖励页: counts "congratulations +N" up to the reward of the exchanged steps; the close
 * button appears after a short countdown.
 */
public class StepRewardDialogActivity extends BaseDialogActivity {

    /**
     * Total countdown in milliseconds; with the 1000 ms interval passed in initView this gives
     * about three one-second ticks.
     */
    private static final long CLOSE_COUNTDOWN = 3000L;

    /**
     * Read from the intent in initView; its reward is the end value of the count-up animation.
     */
    StepCntBubbleBean rewardBean;

    /**
     * The flow ad's touch state, written by StepRewardFlowAdListener.
     */
    String touchState;

    private CountDownTimer countdownTimer;

    /**
     * Does nothing when context is null; the bubble goes in as a Parcelable extra, matching
     * getParcelableExtra in initView.
     */
    public static void start(Context context, int walkStepNum, StepCntBubbleBean bubbleInfo, String rurl) {
        if (context == null) return;
        Intent intent = new Intent(context, StepRewardDialogActivity.class);
        intent.putExtra("walkStepNum", walkStepNum);
        intent.putExtra("rewardBean", bubbleInfo);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_dialog_step_reward;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "new_walk_step_pop";
    }

    @Override
    protected void initView() {
        rewardBean = getIntent().getParcelableExtra("rewardBean");
        // Falls back to 0 when the extra is missing.
        int walkStepNum = getIntent().getIntExtra("walkStepNum", 0);

        TextView tvCongratulations = findViewById(R.id.tv_congratulations);
        TextView tvSteps = findViewById(R.id.tv_steps);
        TextView tvCountdown = findViewById(R.id.tv_countdown);
        View closeView = findViewById(R.id.iv_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        tvSteps.setText(getString(R.string.module_step_exchanged_steps, walkStepNum));

        ValueAnimator animator = ValueAnimator.ofInt(0, rewardBean.reward);
        animator.setDuration(800L);
        animator.addUpdateListener(new CongratulationsUpdateListener(this, tvCongratulations));
        animator.start();

        // Hidden until the countdown timer, which receives this view, brings it back; the listener
        // is attached now so it works as soon as it appears.
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(v -> close());
        tvConfirm.setOnClickListener(v -> close());
        countdownTimer = new CountdownTextTimer(this, CLOSE_COUNTDOWN, 1000L, tvCountdown, closeView);
        countdownTimer.start();

        ProviderLocator.getReportServiceProvider().reportClick(new StepRewardShowParams(this));
    }

    private void close() {
        ProviderLocator.getReportServiceProvider().reportClick(new StepRewardClickParams(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the timer stops ticking into views of a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
