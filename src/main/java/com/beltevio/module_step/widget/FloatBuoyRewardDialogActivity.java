/*
 * Dialog-style activity for a floating-buoy gift: the user taps open, a progress bar runs while a
 * reward video is requested, and a reward result from the presenter saves the user and hands off
 * to RewardDialogActivity. A flow ad loads into fl_ad when the view is built. The close button
 * appears after three seconds and becomes tappable two seconds later. With autoClick set and
 * isQuanminChannel() false, the open action fires by itself after one second, and clickOpen
 * cancels both the three-second timer and that pending runnable.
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
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.FloatBuoyContract;
import com.beltevio.module_step.mvp.presenter.FloatBuoyPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FloatBuoyRewardDialogActivity extends BaseDialogActivity implements FloatBuoyContract.View2 {
    /**
     * Three-second Rx timer that reveals the close button; clickOpen disposes and nulls it so it
     * cannot reshow close during loading.
     */
    private Disposable timerDisposable;

    private String videoSceneId;

    private ImageView openView;

    private ImageView closeView;

    ProgressBar progressBar;

    private FrameLayout progressLayout;

    /**
     * Drives the progress bar from 0 to 90 over five seconds; loadingComplete and resetView cancel
     * it.
     */
    ValueAnimator loadingAnimator;

    /**
     * 自动点击
     */
    private Runnable timeoutRunnable = new FloatBuoyAutoClickRunnable(this);

    FloatBuoyContract.Presenter presenter;

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public static void startActivity(Context context, String rurl, boolean autoClick, String flowSceneId, String videoSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, FloatBuoyRewardDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("autoClick", autoClick);
            intent.putExtra("flowSceneId", flowSceneId);
            intent.putExtra("videoSceneId", videoSceneId);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPath() {
        return "global_buoy_gift_guide";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        presenter = new FloatBuoyPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");
        // Defaults to false, so the open action is only automated when the caller asks for it.
        boolean autoClick = getIntent().getBooleanExtra("autoClick", false);
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        progressLayout.setVisibility(View.GONE);
        openView = findViewById(R.id.iv_open);
        openView.setOnClickListener(v -> clickOpen());
        ViewAnimUtil.pulsate(openView, 3000L, 0.75F, 1.0F, 0.75F);
        // Observed on the main thread because the callback touches views; at 3000 ms close is
        // shown but left unclickable for another 2000 ms, so it becomes tappable at five seconds.
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Logger.log(" ======= 计时3秒结束 ========");
                    closeView.setVisibility(View.VISIBLE);
                    closeView.setClickable(false);
                    closeView.postDelayed(() -> closeView.setClickable(true), 2000L);
                });

        FrameLayout flAd = findViewById(R.id.fl_ad);
        ProviderLocator.getCommonAdProvider().loadAd(flowSceneId, this, flAd, new FloatBuoyFlowAdListener(this));

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new FloatBuoyCloseClickParams(this));
            finish();
        });

        // Auto-open needs both conditions; the runnable goes through MainThreadUtils so clickOpen
        // can remove it with the same helper.
        if (!ChannelCheckUtil.isQuanminChannel()) {
            if (autoClick) {
                MainThreadUtils.postDelayed(timeoutRunnable, 1000L);
            }
        }
    }

    /**
     * 主动点击打开
     */
    final void clickOpen() {
        // The report goes first, then the close timer and the pending auto-click are cancelled so
        // neither fires mid-load, and the open and close views give way to the progress bar.
        ProviderLocator.getReportServiceProvider().reportClick(new FloatBuoyOpenClickParams(this));
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        MainThreadUtils.removeCallbacks(timeoutRunnable);
        openView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);
        startLoadingAnimator();
        // The video is requested one second after loading starts, and close returns at five
        // seconds, when the 0-to-90 bar reaches its end.
        progressLayout.postDelayed(() -> ProviderLocator.getCommonAdProvider().showRewardVideoAd(videoSceneId, this, new FloatBuoyVideoAdListener(this)), 1000L);
        progressLayout.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 5000L);
    }

    final void loadingComplete() {
        // Cancelling first stops the animator from writing a lower value after the 100 set below.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * Returns the screen to its pre-click state; onError calls it so the user can tap open again
     * or close.
     */
    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.VISIBLE);
        openView.setVisibility(View.VISIBLE);
    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // Stops at 90 rather than 100, leaving the final step to loadingComplete.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000L);
        loadingAnimator.addUpdateListener(new FloatBuoyLoadingUpdateListener(this));
        loadingAnimator.addListener(new FloatBuoyLoadingAnimatorListener(this));
        loadingAnimator.start();
    }

    @Override
    public void onRewardReceived(GlobalFloatReceive receive) {
        //更新用户信息
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(receive.user));
        // The reward dialog receives this page's path, a fixed source name and the coin and
        // sceneId from the result, and this activity then finishes.
        RewardDialogActivity.start(this, getPath(), "new_walk_move_gift_pop", receive.coin, receive.sceneId, "");
        finish();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
        resetView();
    }
}
