/*
 * Splash screen that shows an ad before closing. initView finds the views and posts a
 * SplashAdLoader on the container. The loader then calls back into startLoadingAnimator,
 * loadingComplete and finishSplash. The progress bar runs from 0 to 90 over five seconds, then
 * from 90 to 100 over another five unless it is cancelled, and loadingComplete jumps it straight
 * to 100.
 */
package com.ralrobex.module_main.ui;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.AppGlobals;

import java.util.List;

/**
 * 启动页
 */
@Route(path = "/main/hot_restart_splash_activity")
public class HotRestartSplashActivity extends BaseActivity {

    /**
     * Set in onStop and only read by the log in onResume.
     */
    private boolean paused;
    LinearLayout container;
    private ImageView background;
    private CardView progressCard;
    ProgressBar progressBar;
    TextView progressText;
    /**
     * Holds whichever stage animator is running, since SplashAnimatorListener replaces it with the
     * second stage; loadingComplete cancels through it.
     */
    ValueAnimator loadingAnimator;
    boolean adShowing;

    @Override
    protected void initView() {
        setStatusBarTextColor(true);
        ProviderLocator.getBaseProvider().setEnabled(false);
        container = findViewById(R.id.ll_container);
        background = findViewById(R.id.iv_background);
        progressCard = findViewById(R.id.cv_progress);
        progressBar = findViewById(R.id.pb_splash_progress);
        progressText = findViewById(R.id.tv_splash_progress);
        // Called last so that every view the loader touches has already been found.
        startAdLoading();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        // Stays true for as long as this activity lives; onDestroy sets it back to false.
        AppGlobals.isDebugMode = true;
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_hotrestart_splash;
    }

    @Override
    protected String getRUrl() {
        // A data Uri on the launching intent, when present, is used as the rUrl in place of the
        // base value.
        Uri data = getIntent().getData();
        if (data != null) {
            return data.toString();
        }
        return super.getRUrl();
    }

    @Override
    protected String getPath() {
        return "hot_restart";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        AppGlobals.isDebugMode = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(" ======== SplashActivity onResume " + ActivityStack.getInstance().contains(this)
                + " ====   000 " + paused);
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }

    /**
     * Left empty so the back key does not close the splash; it closes only through finishSplash or
     * finish.
     */
    @Override
    public void onBackPressed() {
    }

    private void startAdLoading() {
        if (container != null) {
            // The loader runs later on the main thread through the view's queue, because native
            // ads are placed into this container.
            container.post(new SplashAdLoader(this));
        }
    }

    final void finishSplash() {
        // Clears any native ad view out of the container before finishing.
        if (container != null)
            container.removeAllViews();
        ActivityStack.getInstance().setSplashFinished(true);
        finish();
    }

    final void loadingComplete() {
        // Cancelling makes SplashAnimatorListener skip its 90 to 100 stage, because Android calls
        // onAnimationCancel before onAnimationEnd.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // A bar already at 100 means an earlier call or the second stage got there first, so there
        // is nothing left to set.
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
        progressText.setText(getString(R.string.module_main_splash_loading, "100%"));
    }

    final void startLoadingAnimator() {
        if (progressCard != null) {
            progressCard.setVisibility(View.VISIBLE);
        }
        background.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        // First stage, 0 to 90 over 5000 ms, drawn by SplashProgressUpdater.
        // SplashAnimatorListener starts the next stage when this one ends.
        loadingAnimator = ValueAnimator.ofInt(0, 90)
                .setDuration(5000);
        loadingAnimator.addUpdateListener(new SplashProgressUpdater(this));
        loadingAnimator.addListener(new SplashAnimatorListener(this));
        loadingAnimator.start();
    }


}
