/*
 * Runs one scratch card from tap to payout. The scratch button disables itself and asks the
 * presenter for the card. showCard fills the name, award and unit, then runs an 800 ms flip whose
 * end calls playRewardAd. That starts a 10-second timer and the card's reward video, and
 * onAdFinished, guarded by adFinished, sends the video report and the task report once. Either
 * task-report outcome re-enables the button as a collect button that finishes the page, and only
 * success sets RESULT_OK. A scratch error shows a toast and finishes.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.TextFormatUtil;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.beltevio.lib_task.contract.TaskReportContract;
import com.beltevio.lib_task.presenter.TaskReportPresenterImpl;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.ScratchCardContract;
import com.beltevio.module_welfare.presenter.ScratchCardPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Scratch page (started for result with the card id): "scratch" reveals the award with a flip,
 * then the card's reward video plays; when it ends, fails or does not start in time, the video
 * and the card are reported, which pays the award.
 */
@Route(path = "/welfare/scratch_card3")
public class ScratchCardActivity3 extends BaseActivity implements ScratchCardContract.View, TaskReportContract.View {

    private static final long FLIP_DURATION = 800L;
    /** Seconds the reward video may take to start. */
    private static final long AD_TIMEOUT_SECONDS = 10L;

    View flipCoverView;
    private View frontView;
    private View backView;
    private TextView nameText;
    private TextView awardText;
    private TextView awardUnitText;
    private TextView scratchButton;

    private String cardId;
    private AppCardBean card;
    /**
     * Keeps the reports to one send when the timeout and an ad callback both fire.
     */
    private boolean adFinished;
    /**
     * Set once the task report answers; from then on the scratch button finishes the page.
     */
    private boolean done;

    private ScratchCardContract.Presenter presenter;
    private TaskReportContract.Presenter taskReportPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_scratch_card3;
    }

    @Override
    protected List initPresenter() {
        presenter = new ScratchCardPresenter();
        taskReportPresenter = new TaskReportPresenterImpl();
        return Arrays.asList(presenter, taskReportPresenter);
    }

    @Override
    protected void initView() {
        cardId = getIntent().getStringExtra("cardId");
        flipCoverView = findViewById(R.id.v_flip_cover);
        frontView = findViewById(R.id.ll_card_front);
        backView = findViewById(R.id.tv_card_back);
        nameText = findViewById(R.id.tv_card_name);
        awardText = findViewById(R.id.tv_award);
        awardUnitText = findViewById(R.id.tv_award_unit);
        scratchButton = findViewById(R.id.tv_scratch);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        scratchButton.setOnClickListener(v -> {
            if (done) {
                finish();
                return;
            }
            // Stays disabled until the task report answers, so repeated taps cannot scratch the
            // same card twice; a scratch error finishes the page instead.
            scratchButton.setEnabled(false);
            presenter.scratch(cardId);
        });
    }

    @Override
    public void showCard(AppCardBean appCardBean) {
        card = appCardBean;
        nameText.setText(card.name);
        awardText.setText(TextFormatUtil.formatIntString(card.money));
        // awardType "1" shows the yuan unit; any other value, including null, shows coins.
        awardUnitText.setText("1".equals(card.awardType) ? R.string.module_welfare_yuan : R.string.module_welfare_coins);
        // Animates 180 to 360 over 800 ms; FlipAnimationListener gets each value together with the
        // front and back views.
        ValueAnimator flip = ValueAnimator.ofFloat(180f, 360f).setDuration(FLIP_DURATION);
        flip.addUpdateListener(new FlipAnimationListener(this, frontView, backView, true));
        flip.addListener(new FlipEndListener(this));
        flip.start();
    }

    @Override
    public void showCardError(String message) {
        ToastUtil.showShortToast(message);
        finish();
    }

    void playRewardAd() {
        // Fallback that calls onAdFinished on the main thread after 10 seconds if nothing else
        // has; the timer is also handed to AdCallbackHandler and registered with addDisposable.
        Disposable timer = Observable.timer(AD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onAdFinished());
        addDisposable(timer);
        // card was set by showCard before the flip started, so it is non-null here.
        ProviderLocator.getCommonAdProvider().showRewardVideoAd(card.sceneId, this, new AdCallbackHandler(this, timer));
    }

    /**
     * Runs once, whichever of the video's end, its error or the timeout comes first.
     */
    void onAdFinished() {
        if (adFinished) {
            return;
        }
        adFinished = true;
        // Both reports carry the same card id; the card report is only logged, while the task
        // report's answer drives the button.
        presenter.lookAd(cardId, card.sceneId);
        taskReportPresenter.taskReport(cardId);
    }

    @Override
    public void taskReportSuccess(BaseBean baseBean) {
        // RESULT_OK only after a successful task report; leaving any other way keeps the default
        // canceled result.
        setResult(RESULT_OK);
        showDone();
    }

    @Override
    public void taskReportError(String message) {
        ToastUtil.showShortToast(message);
        showDone();
    }

    private void showDone() {
        done = true;
        scratchButton.setText(R.string.module_welfare_collect);
        scratchButton.setEnabled(true);
    }
}
