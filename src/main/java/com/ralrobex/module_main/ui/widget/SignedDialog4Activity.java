/*
 * Sign dialog that claims the daily award through a reward video and then hands the result on to
 * the reward dialog. The open button, or an automatic countdown when forceSign is 1, calls
 * requestAward; that starts a progress animation and shows the reward video a second later.
 * Results arrive through showDailySignAward or showDailySignAwardError. On success the bean is
 * kept, and after a 3 s popup openRewardDialog passes it on and finishes, or waits for onResume if
 * the dialog is not showing. The close button plays a separate video, finishes and posts
 * sign_dialog_activity_result on RxBus.
 */
package com.ralrobex.module_main.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.lib_common.widget.RewardIsComingPopWindow;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.module_main.mvp.presenter.DailySignAwardPresenterImpl;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignedDialog4Activity extends BaseDialogActivity implements DailySignAwardContract.DailySignAwardView {
    DailySignBean signBean;
    private FrameLayout progressLayout;
    ProgressBar progressBar;
    private ImageView openView;
    private ImageView closeView;
    private TextView countdownText;
    private DailySignAwardBean awardBean;
    /**
     * Set when the award arrives while the dialog is not shown; onResume then opens the reward
     * dialog.
     */
    private boolean awardPending;

    /**
     * Holds either the forced 5 s countdown or the 3 s timer that reveals the close button.
     * requestAward disposes it, so a tap and the countdown cannot both claim.
     */
    private Disposable countdownSubscription;
    DailySignAwardContract.DailySignAwardPresenter presenter;
    ValueAnimator loadingAnimator;

    /**
     * Does nothing for a null context; the bean travels as a parcelable extra that initView reads
     * back.
     */
    public static void startActivity(Context context, String rurl, DailySignBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, SignedDialog4Activity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignBean", bean);
            context.startActivity(intent);
        }
    }

    private void startLoadingAnimator() {
        progressLayout.setVisibility(View.VISIBLE);
        // Animates 0 to 90 over 5 s, stopping short of 100; loadingComplete cancels it and jumps
        // the bar to 100.
        loadingAnimator = ValueAnimator.ofInt(0, 90).setDuration(5000);
        loadingAnimator.addUpdateListener(new SignProgressUpdater(this));
        loadingAnimator.addListener(new LoadingEndListener(this));
        loadingAnimator.start();
    }

    final void loadingComplete() {
        if (loadingAnimator != null) loadingAnimator.cancel();
        // Returns early when the bar is already full, so repeated calls change nothing after the
        // cancel.
        if (progressBar.getProgress() >= 100) return;
        progressBar.setProgress(100);
    }

    private void requestAward() {
        ProviderLocator.getReportServiceProvider().reportClick(new HighSignParams(this));
        // Disposing the countdown first means a manual tap during the forced countdown is not
        // followed by a second requestAward at zero.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
            countdownSubscription = null;
            countdownText.setVisibility(View.GONE);
        }
        openView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.GONE);
        startLoadingAnimator();
        // The video is shown 1 s after the loading bar starts. The close button comes back after
        // 10 s even if no result has arrived, so the user can still leave.
        progressLayout.postDelayed(() ->
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(signBean.sceneIdGetAward, SignedDialog4Activity.this, new RewardVideoCallback(this)), 1000);

        progressLayout.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 10000);
    }

    private void openRewardDialog() {
        SignedRewardDialogActivity2.startActivity(this, getPath(), awardBean);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_signed_dialog4;
    }

    @Override
    protected List initPresenter() {
        presenter = new DailySignAwardPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        signBean = getIntent().getParcelableExtra("dailySignBean");
        // Without the bean the dialog cannot pick ad scenes, so it finishes at once and no timers
        // or ads start.
        if (signBean == null) {
            finish();
            return;
        }

        progressLayout = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);
        progressLayout.setVisibility(View.GONE);

        openView = findViewById(R.id.iv_open);
        openView.setOnClickListener(v -> requestAward());
        ViewAnimUtil.pulsate(openView, 3000, 0.75f, 1, 0.75f);

        countdownText = findViewById(R.id.tv_countdown);
        if ("1".equals(signBean.forceSign)) {
            countdownText.setVisibility(View.VISIBLE);
            // intervalRange emits 0 to 5 one second apart, starting at once. timeLeft shows 5, 4,
            // 3, 2, 1 on the text, and at count 5 (timeLeft 0) the award is claimed automatically.
            // Both timers deliver on the main thread after initView returns, so closeView, bound
            // further down, is set before they use it.
            countdownSubscription = Observable.intervalRange(0, 6, 0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        long timeLeft = 5 - count;
                        Logger.log(" ======= 正在倒计时 " + count + " " + timeLeft);
                        if (timeLeft > 0) {
                            countdownText.setText(getString(R.string.module_main_auto_receive_award, String.valueOf(timeLeft)));
                        } else if (timeLeft == 0) {
                            countdownText.setVisibility(View.GONE);
                            requestAward();
                        }
                    });
        } else {
            countdownText.setVisibility(View.GONE);
            // Without forced sign there is no countdown; the close button just appears after 3 s.
            countdownSubscription = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                Logger.log(" ======= 计时3秒结束 ========");
                closeView.setVisibility(View.VISIBLE);
            });
        }
        // Disposed in onDestroy, so a countdown still running cannot claim for a destroyed dialog.
        addDisposable(countdownSubscription);

        FrameLayout adFrameLayout = findViewById(R.id.fl_ad);
        ProviderLocator.getCommonAdProvider().loadAd(signBean.sceneIdAlert, this, adFrameLayout, new SignedDialog4AdListener(this));
        ProviderLocator.getReportServiceProvider().reportClick(new SignedPageParams(this));

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new SignedCloseParams(this));
            // The close video is handed the stack's top activity rather than this dialog; the
            // dialog then finishes and posts the result event.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(signBean.sceneIdSignClose, ActivityStack.getInstance().getTopActivity(), new SignCloseVideoListener(this));
            finish();
            RxBus.getDefault().post("sign_dialog_activity_result", null);
        });

        // Preloads the award video's scene ahead of requestAward showing it.
        ProviderLocator.getCommonAdProvider().preloadAd(this, signBean.sceneIdGetAward); //预加载
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes a hand-off that showDailySignAward deferred because the dialog was not
        // showing.
        if (awardPending) {
            openRewardDialog();
        }
    }

    @Override
    protected String getPath() {
        // Passed as rurl to the reward dialog in openRewardDialog.
        return "sign";
    }

    @Override
    public void showDailySignAwardError(Throwable throwable) {
        ToastUtil.showShortToast(throwable.getMessage());
        resetView();
    }

    /**
     * Returns the dialog to its state before the claim: the bar is emptied and hidden, and open
     * and close are visible so the user can try again.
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

    /**
     * Back is swallowed, so the dialog leaves only through its close button or the award flow.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showDailySignAward(DailySignAwardBean bean) {
        // Kept for openRewardDialog, which may run now or later from onResume.
        awardBean = bean;
        PopupWindow popupWindow = RewardIsComingPopWindow.create(this);

        // Centers the popup under the progress area. With a width of 600 and a popup of 200, the x
        // offset is 300 - 100 = 200.
        popupWindow.showAsDropDown(progressLayout, progressLayout.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2, 0, Gravity.CENTER);
        progressLayout.postDelayed(() -> {
            // After 3 s the reward dialog opens if isRealShow reports the dialog as showing;
            // otherwise awardPending defers it to onResume.
            if (isRealShow()) {
                openRewardDialog();
            } else {
                awardPending = true;
            }
        }, 3000);
    }
}
