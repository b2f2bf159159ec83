/*
 * Newcomer red-envelope screen that claims the reward through the NoviceRedBag presenter, behind a
 * reward video ad and a loading bar. initView picks one of two paths. On the forced path a
 * 5-second countdown claims automatically. On the voluntary path the close button appears after 3
 * seconds. Both paths go through receiveAward, which starts the 0-to-90 loading animator and shows
 * the award ad. The contract callbacks end the flow: showNoviceRedBag completes the bar and opens
 * the reward screen, and showNoviceRedBagError resets the view for another try.
 * countdownDisposable and loadingAnimator are shared between these steps.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.NoviceRedBagContract;
import com.ralrobex.module_main.mvp.presenter.NoviceRedBagPresenterImpl;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewcomerRedEnvelopeDialogActivity2 extends BaseDialogActivity implements NoviceRedBagContract.NoviceRedBagView {
    private FrameLayout progressLayout;
    ProgressBar progressBar;
    private TextView descView;
    private ImageView closeView;
    private ImageView receiveView;
    private TextView countdownView;
    /**
     * Holds whichever timer initView started. It is set to null once disposed, so receiveAward and
     * the receive click dispose it at most once.
     */
    private Disposable countdownDisposable;
    NoviceRedBagContract.NoviceRedBagPresenter presenter;
    CommonLoadBean.NoviceRedBag redBag;
    /**
     * Set by startLoadingAnimator and cancelled by loadingComplete and resetView. It is null until
     * the first claim.
     */
    ValueAnimator loadingAnimator;

    @Override
    protected List initPresenter() {
        presenter = new NoviceRedBagPresenterImpl();
        // The presenter is handed to the base class as a one-element list.
        return Collections.singletonList(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_newcomer_red_envelope2;
    }

    @Override
    protected void initView() {
        // The noviceRedBag extra is required, because it is read without a null check throughout.
        redBag = getIntent().getParcelableExtra("noviceRedBag");
        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        descView = findViewById(R.id.tv_desc);
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new NewcomerRedEnvelopeCloseParams(NewcomerRedEnvelopeDialogActivity2.this));
            // The ad is shown on the stack's top activity, because this one finishes right after
            // the call.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(redBag.sceneIdNRBClose, ActivityStack.getInstance().getTopActivity(), new NewcomerRedEnvelopeRewardListener(this));
            finish();
            // NewcomerRewardDialogActivity2 posts an event with this same name when it finishes.
            RxBus.getDefault().post("newcomer_reward_dialog_activity_result", null);
        });
        receiveView = findViewById(R.id.iv_receive);
        countdownView = findViewById(R.id.tv_countdown);

        // This channel always takes the voluntary path below, whatever forceSign was received.
        if (ChannelCheckUtil.isQuanminChannel()) {
            // 修改领取为非强制
            redBag.forceSign = "0";
        }

        if ("1".equals(redBag.forceSign)) {
            // 强制领取
            countdownView.setVisibility(View.VISIBLE);
            // Emits 0 to 5 one second apart, the first at once. The on-screen count of remaining
            // runs 5, 4, 3, 2, 1. At num 5 remaining reaches 0, which hides the text and claims
            // the award.
            countdownDisposable = Observable.intervalRange(0, 6, 0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long num) throws Exception {
                            long remaining = 5 - num;
                            Logger.log(" ======= 正在倒计时 " + num + " " + remaining);
                            if (remaining > 0) {
                                countdownView.setText(getString(R.string.module_main_auto_receive_award, String.valueOf(remaining)));
                            } else if (remaining == 0) {
                                countdownView.setVisibility(View.INVISIBLE);
                                receiveAward();
                            }
                        }
                    });

        } else {
            // 非强制领取
            countdownView.setVisibility(View.INVISIBLE);
            // 3秒后出现关闭按钮
            countdownDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long num) throws Exception {
                            Logger.log(" ======= 计时3秒结束 ========");
                            closeView.setVisibility(View.VISIBLE);
                        }
                    });
        }
        // Disposed in onDestroy, so a countdown still running cannot claim for a destroyed dialog.
        addDisposable(countdownDisposable);

        // A manual claim first stops the countdown, so the countdown cannot reach receiveAward a
        // second time.
        receiveView.setOnClickListener(v -> {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
                countdownView.setVisibility(View.INVISIBLE);
            }
            receiveAward();
        });

        ProviderLocator.getReportServiceProvider().reportClick(new RedEnvelopeMainParams(this));
        FrameLayout flAd = findViewById(R.id.fl_ad);
        // Loads the alert scene's ad into fl_ad. The award scene is only preloaded here and is
        // shown later by receiveAward.
        ProviderLocator.getCommonAdProvider().loadAdWithOptions(true, false, redBag.sceneIdAlert, this, flAd, new NewcomerRedEnvelopeAdListener(this));
        ProviderLocator.getReportServiceProvider().reportClick(new NewcomerRedEnvelopePageShowParams(this));
        // 发放新手红包广告初始化
        ProviderLocator.getCommonAdProvider().preloadAd(this, redBag.sceneIdGetAward);
        // Starts in the idle state: progress bar and description hidden, receive button visible.
        setLoadingState(false);
    }

    private void receiveAward() {
        // Returns early when the click filter flags a repeat for this instance's id. This covers
        // both the countdown and the button reaching here.
        if (ClickFilterUtil.isDoubleClickId(hashCode())) {
            return;
        }
        ProviderLocator.getReportServiceProvider().reportClick(new NewcomerRedEnvelopePageParams(this));
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
            countdownView.setVisibility(View.INVISIBLE);
        }
        // Hides both actions while the claim runs. The close button returns through the 10-second
        // task or through resetView.
        receiveView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);
        startLoadingAnimator();
        // The award ad appears 1 second after the loading animation starts, and
        // NewcomerRedEnvelopeAdCallback receives its result.
        progressLayout.postDelayed(() -> ProviderLocator.getCommonAdProvider().showRewardVideoAd(redBag.sceneIdGetAward, NewcomerRedEnvelopeDialogActivity2.this, new NewcomerRedEnvelopeAdCallback(NewcomerRedEnvelopeDialogActivity2.this)), 1000);
        // Shows close after 10 seconds, whatever happened to the ad or the claim, so the user can
        // leave.
        progressLayout.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 10000);
    }

    /**
     * loading完成
     */
    final void loadingComplete() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }

        // When the bar is already full, setting 100 again is skipped.
        if (progressBar.getProgress() >= 100) {
            return;
        }
        progressBar.setProgress(100);
    }

    /**
     * 重置为可领取状态
     */
    final void resetView() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // Back to the idle state so the user can claim again.
        progressBar.setProgress(0);
        closeView.setVisibility(View.VISIBLE);
        setLoadingState(false);
    }

    private void startLoadingAnimator() {
        setLoadingState(true);
        // This animator only reaches 90. loadingComplete sets 100 directly once the claim
        // succeeds.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new NewcomerRedEnvelopeProgressListener(this));
        loadingAnimator.addListener(new NewcomerRedEnvelopeTimerListener(this));
        loadingAnimator.start();
    }

    /**
     * 发放新手红包成功
     *
     * @param bean 新手红包
     */
    @Override
    public void showNoviceRedBag(NoviceRedBagGetBean bean) {
        // 更新用户数据
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(bean.user));
        // The loading animation stops here, so it cannot run on after the dialog finishes.
        loadingComplete();
        // The reward screen gets the coin amount from the intent's red bag, the scene id from the
        // response and this screen's path as its rurl.
        NewcomerRewardDialogActivity2.startActivity(this, redBag.coin, bean.sceneId, getPath());
        finish();
    }

    /**
     * 发放新手红包失败
     *
     * @param e 错误消息
     */
    @Override
    public void showNoviceRedBagError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
        // After a failed claim the bar returns to 0, and the receive and close buttons come back
        // for a retry.
        resetView();
    }

    /**
     * The receive button is visible only when not loading, and the progress bar and description
     * are the opposite.
     */
    private void setLoadingState(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            receiveView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            descView.setVisibility(View.INVISIBLE);
            receiveView.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context activity, CommonLoadBean.NoviceRedBag noviceRedBag, String rurl) {
        // Does nothing for a null context.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewcomerRedEnvelopeDialogActivity2.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("noviceRedBag", noviceRedBag);
        activity.startActivity(intent);
    }

    @Override
    protected String getPath() {
        return "new_gift";
    }

    /**
     * The back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
