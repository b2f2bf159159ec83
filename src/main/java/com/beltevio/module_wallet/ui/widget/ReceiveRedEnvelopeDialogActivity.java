/*
 * Shows a red-envelope dialog whose open button starts a reward video and, once the reward is
 * verified, asks the presenter for coins. A 3-second timer reveals the close button, which becomes
 * tappable 2 seconds later. Tapping open cancels that timer, shows a two-stage progress bar and
 * starts the video after 1 second. An error, an unverified finish or getCoinError resets the view
 * for another try. getCoinSuccess saves the returned user, opens RewardDialogActivity and
 * finishes, while the close button reports, shows a separate reward video on the top activity and
 * finishes.
 */
package com.beltevio.module_wallet.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.provider.lib_provider.common_ad.listener.FlowAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdListener;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.FloatBuoyRewardContract;
import com.beltevio.module_wallet.presenter.FloatBuoyRewardPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the contract's View, so getCoinSuccess and getCoinError below take the outcome of the
 * presenter's getCoin.
 */
public class ReceiveRedEnvelopeDialogActivity extends BaseDialogActivity implements FloatBuoyRewardContract.View {
    private ImageView ivOpen;
    private ImageView ivClose;
    private ProgressBar pbProgress;
    private FrameLayout flProgress;

    /**
     * Scene id for the reward video started by the open button.
     */
    private String videoSceneId;
    /**
     * Passed on to RewardDialogActivity when getCoinSuccess opens it.
     */
    private String closeSceneId;

    /**
     * The 3-second close-button timer; clickOpen disposes and nulls it so the button stays hidden
     * while the video loads.
     */
    private Disposable disposable;
    FloatBuoyRewardContract.Presenter floatBuoyRewardPresenter;
    /**
     * Points at whichever loading stage is running, since onAnimationEnd replaces it with the
     * 90-to-100 animator; cancel in loadingComplete or resetView stops that stage.
     */
    private ValueAnimator loadingAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_dialog_bubble_reward;
    }

    @Override
    protected List initPresenter() {
        // Kept in a field so the reward video's onSuccess can call getCoin on it.
        floatBuoyRewardPresenter = new FloatBuoyRewardPresenter();
        return Collections.singletonList(floatBuoyRewardPresenter);
    }

    @Override
    protected void initView() {
        // flowSceneId and redbagCloseSceneId stay local because only the flow ad load and the
        // close handler below need them.
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        videoSceneId = getIntent().getStringExtra("videoSceneId");
        closeSceneId = getIntent().getStringExtra("closeSceneId");
        String redbagCloseSceneId = getIntent().getStringExtra("redbagCloseSceneId");

        flProgress = findViewById(R.id.fl_progress);
        pbProgress = findViewById(R.id.pb_progressBar);
        flProgress.setVisibility(View.GONE);
        ivOpen = findViewById(R.id.iv_open);
        ivOpen.setOnClickListener(v -> clickOpen());
        ViewAnimUtil.pulsate(ivOpen, 3000, 0.75f, 1.0f, 0.75f);

        // 三秒后显示关闭按钮
        disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    Logger.log(" ======= 计时3秒结束 ========");
                    // ivClose is assigned further down in initView, but this runs 3000 ms later on
                    // the main thread, after initView has returned, so it is set by then.
                    ivClose.setVisibility(View.VISIBLE);
                    // The button is visible but unclickable for 2000 more ms, so close first works
                    // 5 seconds after the dialog opens.
                    ivClose.setClickable(false);
                    ivClose.postDelayed(()-> ivClose.setClickable(true), 2000);
                });

        FrameLayout flAd = findViewById(R.id.fl_ad);

        // Loads a flow ad into fl_ad; every callback forwards to the FlowAdListener defaults, so
        // ad results do not change this dialog.
        ProviderLocator.getCommonAdProvider().loadAd(flowSceneId, this, flAd, new FlowAdListener() {
            @Override
            public void onRenderResult(boolean success, long code) {
                FlowAdListener.super.onRenderResult(success, code);
            }

            @Override
            public void onError() {
                FlowAdListener.super.onError();
            }

            @Override
            public void onLoaded() {
                FlowAdListener.super.onLoaded();
            }

            @Override
            public void onClose() {
                FlowAdListener.super.onClose();
            }

            @Override
            public void onSuccess() {
                FlowAdListener.super.onSuccess();
            }

            @Override
            public void isTouch(String isTouch) {
                FlowAdListener.super.isTouch(isTouch);
            }

            @Override
            public void onAdClick() {
                FlowAdListener.super.onAdClick();
            }

        });

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
                {
                    put("path", getPath());
                    put("slot_id", "close");
                }
            });
            // Shows the close-scene video on the stack's top activity; every callback only
            // forwards to the defaults, and finish runs at once without waiting for any of them.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(redbagCloseSceneId, ActivityStack.getInstance().getTopActivity(), new RewardAdListener() {
                @Override
                public void onError() {
                    RewardAdListener.super.onError();
                }

                @Override
                public void onLoaded() {
                    RewardAdListener.super.onLoaded();
                }

                @Override
                public void onClose() {
                    RewardAdListener.super.onClose();
                }

                @Override
                public void onShow() {
                    RewardAdListener.super.onShow();
                }

                @Override
                public void onRewardVerify(boolean isComplete) {
                    RewardAdListener.super.onRewardVerify(isComplete);
                }

                @Override
                public void onSuccess() {
                    RewardAdListener.super.onSuccess();
                }
            });
            finish();
        });

    }

    /**
     * 点击开红包按钮
     */
    private void clickOpen() {
        ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
            {
                put("path", getPath());
                put("slot_id", "open");
            }
        });

        // 停止三秒计时任务
        if (disposable != null) {
            // Stops the pending timer so it cannot show close during loading; nulling it makes the
            // check skip on a later tap after resetView.
            disposable.dispose();
            disposable = null;
        }
        // INVISIBLE keeps the open button's layout space while the progress bar is up.
        ivOpen.setVisibility(View.INVISIBLE);
        ivClose.setVisibility(View.GONE);
        // The bar climbs from 0 to 90 over 5 s, then from 90 to 100 over another 5 s, unless it is
        // canceled first.
        startLoadingAnimator();
        // 延迟一秒加载激励视频
        flProgress.postDelayed(() -> {
            // Runs 1000 ms after the tap, with this dialog as the host activity.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(videoSceneId, ReceiveRedEnvelopeDialogActivity.this, new RewardAdListener() {
                // Holds the last onRewardVerify result for onSuccess; it starts false, so a finish
                // with no verify call counts as aborted.
                private boolean verify;

                @Override
                public void onError() {
                    // On error, shows a toast and resets so both buttons return for another try.
                    ToastUtil.showShortToast(getString(R.string.lib_common_reward_video_failed_tips));
                    resetView();
                }

                @Override
                public void onLoaded() {
                    loadingComplete();
                }

                @Override
                public void onClose() {
                    RewardAdListener.super.onClose();
                }

                @Override
                public void onShow() {
                    RewardAdListener.super.onShow();
                }

                @Override
                public void onRewardVerify(boolean isComplete) {
                    verify = isComplete;
                }

                @Override
                public void onSuccess() {
                    // An unverified finish shows the abort toast and resets instead of requesting
                    // coins.
                    if(!verify){
                        ToastUtil.showShortToast(getString(R.string.lib_common_reward_video_abort_tips));
                        resetView();
                        return;
                    }
                    if (floatBuoyRewardPresenter != null) {
                        floatBuoyRewardPresenter.getCoin();
                    }
                }
            });
        }, 1000);

        // Shows close 5000 ms after the tap whatever the video does, and without the 2-second
        // unclickable delay of the timer path.
        flProgress.postDelayed(() -> {
            // 5秒后展示关闭按钮
            ivClose.setVisibility(View.VISIBLE);
        }, 5000);
    }

    /**
     * Called from onLoaded. Canceling makes the listener set isCanceled, and Android calls
     * onAnimationEnd after onAnimationCancel, so the 90-to-100 stage never starts; the bar then
     * jumps to 100 unless it is already there.
     */
    final void loadingComplete(){
        if(loadingAnimator != null){
            loadingAnimator.cancel();
        }
        // The bar is already full, for example after the second stage reached 100, so nothing is
        // left to set.
        if(pbProgress.getProgress() >= 100){
            return;
        }
        pbProgress.setProgress(100);
    }

    // 重置界面
    final void resetView() {
        // Used after a failed or aborted video or after getCoinError: it cancels the loading,
        // empties and hides the bar, and brings back both buttons so the user can open again or
        // close.
        if(loadingAnimator != null){
            loadingAnimator.cancel();
        }
        pbProgress.setProgress(0);
        flProgress.setVisibility(View.INVISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        ivOpen.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when context is null. The extras use the keys initView reads; the argument
     * order (rurl, redbagCloseSceneId, flowSceneId, videoSceneId, closeSceneId) differs from the
     * order they are put, so callers must match the signature.
     */
    public static void startActivity(Context context, String rurl,String redbagCloseSceneId,String flowSceneId, String videoSceneId,String closeSceneId) {
        if (context != null) {
            Intent intent = new Intent(context, ReceiveRedEnvelopeDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("flowSceneId",flowSceneId);
            intent.putExtra("videoSceneId",videoSceneId);
            intent.putExtra("closeSceneId",closeSceneId);
            intent.putExtra("redbagCloseSceneId", redbagCloseSceneId);
            context.startActivity(intent);
        }
    }

    private void startLoadingAnimator() {
        flProgress.setVisibility(View.VISIBLE);

        // Stage one runs from 0 to 90 over 5000 ms, with each frame writing its value to the bar.
        loadingAnimator = ValueAnimator.ofInt(0, 90);
        loadingAnimator.setDuration(5000);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                pbProgress.setProgress(progress);
            }
        });
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            // Set only by cancel; since cancel is followed by onAnimationEnd, the flag keeps a
            // canceled stage one from starting stage two.
            boolean isCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isCanceled) return;
                // Reassigns the field so a later cancel stops stage two; this stage has no end
                // listener and stops at 100.
                loadingAnimator = ValueAnimator.ofInt(90, 100);
                loadingAnimator.setDuration(5000);
                loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        pbProgress.setProgress(progress);
                    }
                });
                loadingAnimator.start();
            }
        });
        loadingAnimator.start();
    }


    /**
     * The empty body swallows Back, so only the close button or a successful reward leaves the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回
    }

    @Override
    public void getCoinError(Throwable throwable) {
        // Shows the error's message and resets the view so the user can try again.
        ToastUtil.showShortToast(throwable.getMessage());
        resetView();
    }

    @Override
    protected String getPath() {
        // Sent as "path" in both click reports and passed on to RewardDialogActivity.
        return "new_withdraw_gift_guide";
    }

    @Override
    public void getCoinSuccess(WithdrawGetCoinBean bean) {
        // Stores bean.user as Gson JSON, then opens the reward dialog with the award, scene_id and
        // closeSceneId before finishing this dialog.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(bean.user));
        RewardDialogActivity.start(this, getPath(), "new_withdraw_pop", bean.award, bean.scene_id,closeSceneId);
        // 确保关闭
        finish();
    }
}
