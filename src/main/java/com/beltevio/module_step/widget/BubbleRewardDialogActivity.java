/*
 * Dialog-style activity for opening a bubble reward. It shows a pulsing open button, a flow ad and
 * a close button that appears after 3 seconds; opening starts a timed progress bar and a rewarded
 * video ad. The View callbacks end the flow: on success the returned user is saved,
 * RewardDialogActivity opens and the page finishes; on error a toast appears and the page returns
 * to its unopened state. Callers start it through startActivity, which passes the bubble id and
 * both ad scene ids as extras.
 */
package com.beltevio.module_step.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.BubbleRewardContract;
import com.beltevio.module_step.mvp.presenter.BubbleRewardPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 气泡领奖励页
 */
public class BubbleRewardDialogActivity extends BaseDialogActivity implements BubbleRewardContract.View {
    /**
     * Created in initPresenter and handed to the base class as its only presenter.
     */
    BubbleRewardContract.Presenter presenter;

    String bubbleId;

    private ImageView openView;
    private ImageView closeView;
    private FrameLayout progressLayout;
    private Disposable countdownSubscription;

    ValueAnimator progressAnimator;
    ProgressBar progressBar;
    private String videoSceneId;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        presenter = new BubbleRewardPresenter();
        return Collections.singletonList(presenter);
    }

	@Override
	protected void initView() {
        bubbleId = getIntent().getStringExtra("bubbleId");
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");

        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        progressLayout.setVisibility(View.GONE);

        openView = findViewById(R.id.iv_open);
        openView.setOnClickListener(v -> clickOpen());
        ViewAnimUtil.pulsate(openView, 3000, 0.75f, 1f, 0.75f);
        // 3秒后显示关闭按钮
        countdownSubscription = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Logger.log(" ======= \u8ba1\u65f63\u79d2\u7ed3\u675f ========");
                    // The lambda reads closeView when the timer fires, after the assignment
                    // further down in initView has run.
                    closeView.setVisibility(View.VISIBLE);
                    // The close button becomes visible at 3 s but only clickable 2 s later, 5 s
                    // after start, so an early tap on it does nothing.
                    closeView.setClickable(false);
                    closeView.postDelayed(() -> closeView.setClickable(true), 2000);
                });
        //请求流量广告
        FrameLayout adLayout = findViewById(R.id.fl_ad);
        // The flow ad uses flowSceneId and fills fl_ad, and its listener receives this activity.
        ProviderLocator.getCommonAdProvider().loadAd(flowSceneId, this, adLayout, new BubbleFlowAdListener(this));

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            // Reports the close tap through a report object built from this activity, then
            // finishes.
            ProviderLocator.getReportServiceProvider().reportClick(new BubbleCloseReport(BubbleRewardDialogActivity.this));
            finish();
        });
	}

    private void clickOpen() {
        ProviderLocator.getReportServiceProvider().reportClick(new BubbleOpenReport(this));
        // Disposing the 3 s timer stops it from showing the close button while the ad loads. The
        // field is then nulled so the dispose is not repeated.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        openView.setVisibility(View.INVISIBLE);
        // Close stays hidden until the 5000 ms post below. The video ad is requested 1000 ms after
        // the tap, while the progress bar runs.
        closeView.setVisibility(View.GONE);
        startLoadingAnimator();
        //请求视频广告
        progressLayout.postDelayed(() -> {
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(videoSceneId, this, new BubbleRewardAdListener(this));
        }, 1000);
        progressLayout.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 5000);
    }

    /**
     * Callable from classes in this package. It cancels the animator and jumps the bar to 100, and
     * skips the set when the bar is already there.
     */
    final void loadingComplete() {
        if(progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * Puts the page back to its unopened state: the bar at 0 and hidden, and the open and close
     * buttons shown. onReportError uses it.
     */
    final void resetView() {
        if(progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.VISIBLE);
        openView.setVisibility(View.VISIBLE);
    }

    public static void startActivity(Context context, String rurl, String bubbleId, String flowSceneId, String videoSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, BubbleRewardDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("bubbleId", bubbleId);
            intent.putExtra("flowSceneId", flowSceneId);
            intent.putExtra("videoSceneId", videoSceneId);
            context.startActivity(intent);
        }
    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // The bar runs from 0 to 90 over 5000 ms, so it never reaches 100 on its own. The last 10
        // are left for loadingComplete to fill.
        progressAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        progressAnimator.addUpdateListener(new LoadingProgressUpdateListener(this));
        progressAnimator.addListener(new LoadingAnimatorListener(this));
        progressAnimator.start();
    }

    @Override
    protected String getPath() {
        // This page path is also passed as the source to RewardDialogActivity on success.
        return "new_walk_bubble_gift_guide";
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
        resetView();
    }

    @Override
    public void onReportSuccess(BubbleReportBean bean) {
        // The returned user is serialized to JSON with Gson and saved before the reward page
        // opens.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(bean.user));
        // Passes this page's path, a fixed tag, the award and two ad scene ids from the result.
        RewardDialogActivity.start(this, getPath(), "new_walk_bubble_pop", bean.award, bean.adSceneIdRedBagBubbleFlow, bean.adSceneIdRedBagBubblePic);
        finish();
    }
}
