/*
 * Reward dialog shown after a daily sign, given the award bean by the sign dialog. Two animations
 * start together 200 ms after initView: a 2 s value that feeds RandomNumberUpdater and a 5 s
 * progress from 0 to 100. At 6 s the set is cancelled, and the real award, the confirm button and
 * the close button are shown. Both buttons send a report and finish, and each finish posts
 * sign_dialog_activity_result on RxBus.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

import java.util.List;

public class SignedRewardDialogActivity2 extends BaseDialogActivity {
    String touchType;
    DailySignAwardBean awardBean;
    FrameLayout progressLayout;
    ProgressBar progressBar;
    TextView rewardText;
    ImageView closeView;
    TextView confirmView;
    private AnimatorSet animatorSet;

    public static void startActivity(Context context, String rurl, DailySignAwardBean signAwardBean) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardDialogActivity2.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignAwardBean", signAwardBean);
            context.startActivity(intent);
        }
    }

    /**
     * Confirm is hidden while loading. The AnimatorSet is kept in a field so the 6 s step can
     * cancel it.
     */
    private void startLoadingAnimator() {
        confirmView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ValueAnimator randomNumberAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(2000);
        randomNumberAnim.addUpdateListener(new RandomNumberUpdater(this));
        randomNumberAnim.addListener(new AwardTextAnimatorListener(this));
        ValueAnimator progressAnim = ValueAnimator.ofInt(0, 100).setDuration(5000);
        progressAnim.addUpdateListener(new SignedRewardProgressListener(this));
        progressAnim.addListener(new SignedRewardAnimationEndListener(this));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(randomNumberAnim, progressAnim);
        animatorSet.start();
    }

    /**
     * Back does nothing, so the user leaves through close or confirm.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed_reward2;
    }

    @Override
    protected void initView() {
        awardBean = getIntent().getParcelableExtra("dailySignAwardBean");
        // Finishing here still goes through the finish override, so the result event is sent even
        // without a bean.
        if (awardBean == null) {
            finish();
            return;
        }
        rewardText = findViewById(R.id.tv_reward);
        closeView = findViewById(R.id.iv_close);
        // Close and confirm send different report params but both simply finish.
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new SignSuccessCloseParams(this));
            finish();
        });
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);

        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new SignedRewardCloseParams(this));
            finish();
        });

        FrameLayout adFrameLayout = findViewById(R.id.fl_ad);
        ProviderLocator.getCommonAdProvider().loadAdWithOptions(true, false, awardBean.sceneIdAlert, this, adFrameLayout, new AdCallbackAdapter(this));
        ProviderLocator.getReportServiceProvider().reportClick(new SignedRewardParams(this));

        // The animation starts 200 ms in and the reveal follows at 6 s, which is past both the 2 s
        // and the 5 s animation lengths.
        adFrameLayout.postDelayed(this::startLoadingAnimator, 200);
        adFrameLayout.postDelayed(() -> {
            // Skips the reveal if anything is still null, for example animatorSet when the 200 ms
            // step has not run.
            if (rewardText == null || confirmView == null || closeView == null || progressLayout == null
                    || awardBean == null || animatorSet == null) {
                return;
            }
            // Stops any animation still running before the real award replaces the animated text.
            animatorSet.cancel();
            rewardText.setText(String.valueOf(awardBean.getAward));
            confirmView.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }, 6000);
    }

    /**
     * 获取唯一标识
     */
    @Override
    protected String getPath() {
        return "high_signed";
    }

    @Override
    protected List initPresenter() {
        // No presenter: this dialog only displays the award it was given.
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().post("sign_dialog_activity_result", null);
    }
}
