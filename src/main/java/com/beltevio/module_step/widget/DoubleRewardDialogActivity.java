/*
 * Dialog-style activity that shows a bubble reward from the BubbleReportBean passed through start,
 * counting the coin text up from zero and rotating a light image. Three ad placements come from
 * the bean: a flow ad loaded into fl_ad, a reward video behind the double button and another
 * behind continue. When the presenter reports a successful redouble, the returned user is saved as
 * JSON and the activity finishes. Show and double-click events are reported from initView and the
 * close event from onDestroy.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.DoubleRewardContract;
import com.beltevio.module_step.mvp.presenter.DoubleRewardPresenterImpl;

import java.util.Collections;
import java.util.List;

/**
 * 奖励翻倍弹窗
 */
public class DoubleRewardDialogActivity extends BaseDialogActivity implements DoubleRewardContract.View2 {
    String url;
    DoubleRewardContract.Presenter presenter;

    BubbleReportBean bubbleReport;

    /**
     * Empty override: the back key does nothing, so the user must leave through the dialog's own
     * buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected String getPath() {
        return "new_walk_bubble_pop";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_dialog_double_reward;
    }

    @Override
    protected List initPresenter() {
        presenter = new DoubleRewardPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // The extra must be present, since the lines below dereference bubbleReport and its user
        // without null checks.
        bubbleReport = getIntent().getParcelableExtra("bubbleReportBean");
        ImageView iv_light = findViewById(R.id.iv_light);
        TextView tv_reward = findViewById(R.id.tv_reward);
        TextView tv_token = findViewById(R.id.tv_token);
        TextView tv_money = findViewById(R.id.tv_money);
        TextView tv_x3 = findViewById(R.id.tv_x3);
        TextView tv_double = findViewById(R.id.tv_double);
        TextView tv_continue = findViewById(R.id.tv_continue);
        FrameLayout fl_ad = findViewById(R.id.fl_ad);

        tv_x3.setText("X" + bubbleReport.doubleNum);
        // The token text shows the coin count followed by ≈ and the money text shows coinCost plus
        // the rmb string, so together they read as coins roughly equal to an amount.
        tv_token.setText("" + bubbleReport.user.coin + "≈");
        tv_money.setText(bubbleReport.user.coinCost + getString(R.string.rmb));

        startCoinAnimator(tv_reward, bubbleReport.award);
        ViewAnimUtil.rotateClockwise(iv_light, 2400L);

        tv_continue.setOnClickListener(v -> {
            // The ad is shown on whatever activity is on top of the stack and this activity
            // finishes immediately afterwards without waiting for the video, so the ad is not
            // hosted by this dialog.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(bubbleReport.adSceneIdRedBagBubblePic, ActivityStack.getInstance().currentActivity(), new DoubleRewardContinueAdListener(this));
            finish();
        });

        tv_double.setOnClickListener(v -> {
            // Turning off clicks first stops a quick second tap from launching the doubling video
            // twice; the listener receives tv_double.
            tv_double.setClickable(false);
            ProviderLocator.getReportServiceProvider().reportClick(new DoubleRewardDoubleClickParams(this));

            ProviderLocator.getCommonAdProvider().showRewardVideoAd(bubbleReport.adSceneIdRedBagBubbleDoubling, this, new DoubleRewardVideoAdListener(this, tv_double));
        });

        ProviderLocator.getCommonAdProvider().loadAd(bubbleReport.adSceneIdRedBagBubbleFlow, this, fl_ad, new DoubleRewardFlowAdListener(this));

        ProviderLocator.getReportServiceProvider().reportClick(new DoubleRewardShowParams(this));
    }

    @Override
    protected void onDestroy() {
        // Guarded so the close event is only reported once the bean has been read in initView.
        if (bubbleReport != null) {
            ProviderLocator.getReportServiceProvider().reportClick(new DoubleRewardCloseParams(this));
        }
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
    }

    public static void start(Context context, String rurl, BubbleReportBean bubbleReportBean) {
        if (context == null) return;
        Intent intent = new Intent(context, DoubleRewardDialogActivity.class);
        intent.putExtra("bubbleReportBean", bubbleReportBean);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    private void startCoinAnimator(TextView textView, int coin) {
        // Posting defers the animator until the text view has been laid out; a coin of 120 counts
        // from 0 to 120 over 400 ms.
        textView.post(() -> {
            ValueAnimator animator = ValueAnimator.ofInt(0, coin);
            animator.setDuration(400L);
            animator.addUpdateListener(new DoubleRewardCoinUpdateListener(this, textView));
            animator.start();
        });
    }

    @Override
    public void onRedoubleSuccess(StepRedoubleBean stepRedoubleBean) {
        // The updated user object is persisted before finishing so later readers of the saved user
        // info see the new values.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(stepRedoubleBean.user));
        finish();
    }
}
