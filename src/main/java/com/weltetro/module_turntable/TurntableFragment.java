/*
 * Turntable page. A tap on the start button asks the presenter for a spin; when the step arrives
 * in showRoundStep, the counters change, an animation plays and RunRoundDelayTask is posted. After
 * 2400 ms the award dialog opens, or it opens later in applyStatusBarColor if the page was hidden.
 * showRoundInfo syncs counts, milestone boxes and the bottom ad from the round info.
 * refreshProgressUi and updateProgressBars turn the used count into three segment bars and box
 * states. The start button's clickable flag, resumed and pendingRun are the shared state that
 * orders these steps.
 */
package com.weltetro.module_turntable;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.round.RoundInfo;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.contract.TurntableContract;
import com.weltetro.module_turntable.presenter.TurntablePresenterImpl;
import com.weltetro.module_turntable.widget.AwardBoxIndexDialog;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog0;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog1;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog11;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog12;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog21;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog22;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.Arrays;
import java.util.List;

@Route(path = "/turntable/fragment_turntable")
public class TurntableFragment extends BaseFragment implements TurntableContract.TurntableView {

    /**
     * Null until showRoundInfo runs; every click handler and both progress methods return early
     * while it is null.
     */
    RoundInfo roundInfo;
    /**
     * Result of the last spin, set in showRoundStep and read by the award dialogs and by
     * showDoublingResult.
     */
    RoundStep roundStep;
    /**
     * Package-visible so the auto-run ad listeners and the exposure report can read whether auto
     * spin is on.
     */
    Switch autoSwitch;
    private LinearLayout adView;
    private TextView stepText1;
    private TextView stepText2;
    private TextView stepText3;
    ImageView rate1Button;
    ImageView rate2Button;
    ImageView rate3Button;
    private ImageView ratePoi1Image;
    private ImageView ratePoi2Image;
    private ImageView ratePoi3Image;
    private TextView lastTimeText;
    /**
     * Its clickable flag doubles as the spin lock. It is cleared when a spin is requested and set
     * again when the award dialog opens, a request fails, or the reveal finds the page hidden. Box
     * taps are ignored while it is cleared.
     */
    ImageView startRunButton;
    private ProgressBar segmentProgress0;
    private ProgressBar segmentProgress2;
    private ProgressBar segmentProgress1;
    private ImageView startRoundImage;
    /**
     * Local count of used spins that drives the progress UI; showRoundInfo resets it to the
     * server's used value and showAwardDialog adds one per revealed spin.
     */
    private int usedCount = 0;
    /**
     * Each box flag mirrors the received field of its milestone; when set, tapping the box only
     * shows a toast and sends a report.
     */
    boolean firstBoxOpened;
    boolean secondBoxOpened;
    boolean thirdBoxOpened;
    /**
     * Starts true; onPageHidden clears it and applyStatusBarColor sets it again. It decides
     * whether the delayed reveal shows the dialog now or defers it.
     */
    boolean resumed = true;
    /**
     * Set when a spin result arrives and cleared once its award dialog is shown, either by
     * RunRoundDelayTask or on return in applyStatusBarColor.
     */
    boolean pendingRun = false;
    ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();
    /**
     * Limits the per-box state reports in showRoundInfo to the first round info received.
     */
    private boolean firstLoad = true;
    /**
     * Title of the milestone box opened last; showBoxAward passes it to the step dialog.
     */
    private String stepTitle;
    TurntableContract.TurntablePresenter presenter;

    // Messages 1..3 refresh the state of the matching milestone box
    Handler handler = new TurntableHandler(this);

    /**
     * Counts how many milestones usedCount has reached against the ascending cumulativeAward nums,
     * then enables the boxes and whitens the markers up to that point. It reads entries 0 to 2, so
     * at least three milestones must exist. Example with nums 10, 30, 60 and usedCount 35: the
     * count is not below 10 or 30 but is below 60. Boxes 1 and 2 become clickable, handler
     * messages 1 and 2 are sent, and box 3 stays disabled.
     */
    private void refreshProgressUi() {
        if (null == roundInfo) {
            return;
        }
        // No milestone reached yet: all three boxes refuse taps and keep the default marker.
        if (usedCount < roundInfo.cumulativeAward.get(0).num) {
            rate1Button.setClickable(false);
            rate2Button.setClickable(false);
            rate3Button.setClickable(false);
            ratePoi1Image.setImageResource(R.drawable.icon_progress_poi);
            ratePoi2Image.setImageResource(R.drawable.icon_progress_poi);
            ratePoi3Image.setImageResource(R.drawable.icon_progress_poi);

        } else if (usedCount < roundInfo.cumulativeAward.get(1).num) {
            rate1Button.setClickable(true);
            rate2Button.setClickable(false);
            rate3Button.setClickable(false);
            handler.sendEmptyMessage(1);
            ratePoi1Image.setImageResource(R.drawable.text_white_pos);
            ratePoi2Image.setImageResource(R.drawable.icon_progress_poi);
            ratePoi3Image.setImageResource(R.drawable.icon_progress_poi);
        } else if (usedCount < roundInfo.cumulativeAward.get(2).num) {
            rate1Button.setClickable(true);
            rate2Button.setClickable(true);
            rate3Button.setClickable(false);
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);
            ratePoi1Image.setImageResource(R.drawable.text_white_pos);
            ratePoi2Image.setImageResource(R.drawable.text_white_pos);
            ratePoi3Image.setImageResource(R.drawable.icon_progress_poi);
        } else {
            rate1Button.setClickable(true);
            rate2Button.setClickable(true);
            rate3Button.setClickable(true);
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(3);
            ratePoi1Image.setImageResource(R.drawable.text_white_pos);
            ratePoi2Image.setImageResource(R.drawable.text_white_pos);
            ratePoi3Image.setImageResource(R.drawable.text_white_pos);
        }
        stepText1.setText(roundInfo.cumulativeAward.get(0).num + "");
        stepText2.setText(roundInfo.cumulativeAward.get(1).num + "");
        stepText3.setText(roundInfo.cumulativeAward.get(2).num + "");


        // Each bar spans one gap between consecutive milestones; with 10, 30, 60 the maxima are 10
        // for bar 0, 20 for bar 1 and 30 for bar 2.
        segmentProgress2.setMax(roundInfo.cumulativeAward.get(2).num - roundInfo.cumulativeAward.get(1).num);
        segmentProgress0.setMax(roundInfo.cumulativeAward.get(0).num);
        segmentProgress1.setMax(roundInfo.cumulativeAward.get(1).num - roundInfo.cumulativeAward.get(0).num);

        updateProgressBars(usedCount);
    }

    @Override
    public void loadDataError(String error) {
        ToastUtil.showShortToast(error);
        // The button was locked on tap; unlocking it here lets the user retry after a failed
        // request.
        startRunButton.setClickable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null token drops every pending post and message, including a waiting
        // RunRoundDelayTask, so none of them touch the views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // A reveal that falls due while the page is hidden is deferred rather than shown.
        resumed = false;
    }

    @Override
    public void applyStatusBarColor() {
        super.applyStatusBarColor();
        resumed = true;
        // Round info is reloaded each time the page comes back; a spin whose reveal was deferred
        // gets its award dialog now.
        presenter.loadRoundInfo();
        if (pendingRun) {
            showAwardDialog(roundStep);
            pendingRun = false;
        }
    }

    // Lets the delayed run task reach the private dialog method
    static void openAwardDialog(TurntableFragment fragment, RoundStep step) {
        fragment.showAwardDialog(step);
    }

    /**
     * Shows the award for a revealed spin. For a type 1 step it opens coin dialog 11 when
     * showButton is 0, and dialog 21 otherwise, each with its own report and close listener. Any
     * other type opens the box index dialog.
     */
    private void showAwardDialog(RoundStep roundStep) {
        if (1 == this.roundStep.type) {
            if (roundStep.showButton == 0) {
                reportService.reportClick(new AwardJinBiGet11ReportMap(this));
                AwardJinBiGetDialog11 awardDialog = AwardJinBiGetDialog11.newInstance(getPath(), roundStep.coin, roundStep.allCoin, roundStep.sceneIdTurnTable);
                awardDialog.setCloseListener(new AwardJinBiGet11Listener(this, roundStep));
                awardDialog.show(getFragmentManager(), AwardJinBiGetDialog11.class.toString());
            } else {
                reportService.reportClick(new AwardJinBiGet21ReportMap(this));
                AwardJinBiGetDialog21 awardDialog = AwardJinBiGetDialog21.newInstance(getPath(), roundStep.coin, roundStep.allCoin, roundStep.sceneIdTurnTable);
                awardDialog.setCloseListener(new AwardJinBiGet21Listener(this, roundStep));
                awardDialog.show(getFragmentManager(), AwardJinBiGetDialog21.class.toString());
            }
        } else {
            AwardBoxIndexDialog awardDialog = AwardBoxIndexDialog.create(getPath(), roundStep.sceneIdTurnTable);
            awardDialog.setCloseListener(new AwardBoxIndexListener(this, roundStep));
            awardDialog.show(getFragmentManager(), AwardBoxIndexDialog.class.toString());

        }
        // After any dialog the spin lock is released and the spin is counted locally, so the bars
        // and boxes advance without waiting for a reload.
        startRunButton.setClickable(true);
        usedCount++;
        refreshProgressUi();
    }

    @Override
    public void showDoublingResult(RoundStep roundStep) {
        if (1 == this.roundStep.type) {
            if (this.roundStep.showButton == 0) {
                AwardJinBiGetDialog12 doublingAddDialog = AwardJinBiGetDialog12.newInstance(getPath(), roundStep.coin, roundStep.allCoin, this.roundStep.sceneIdTurnTable);
                doublingAddDialog.setCloseListener(new AwardJinBiGet12Listener(this));
                doublingAddDialog.show(getFragmentManager(), AwardJinBiGetDialog12.class.toString());
            } else {
                AwardJinBiGetDialog22 doublingAddDialog = AwardJinBiGetDialog22.newInstance(getPath(), roundStep.coin, roundStep.allCoin, this.roundStep.sceneIdTurnTable);
                doublingAddDialog.setCloseListener(new AwardJinBiGet22Listener(this));
                doublingAddDialog.show(getFragmentManager(), AwardJinBiGetDialog22.class.toString());
            }
        }
    }

    @Override
    public void showBoxAward(RoundStep roundStep) {
        // Uses the title saved by the last box tap; unlike the other dialogs it is shown through
        // the child fragment manager.
        AwardBoxStepDialog1 awardDialog = AwardBoxStepDialog1.newInstance(getPath(), roundStep.coin, roundStep.allCoin, stepTitle);
        awardDialog.setCloseListener(new AwardBoxStep1Listener(this));
        awardDialog.show(getChildFragmentManager(), AwardBoxStepDialog1.class.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_turntable_fragment_turntable;
    }


    public void shakeView(View view) {
        // Loading the animation needs a context, so nothing happens while no activity is attached.
        if (getActivity() != null) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shakeview);
            view.startAnimation(shake);
        }
    }

    @Override
    protected List createPresenters() {
        // The field keeps the presenter for direct calls from the click handlers and the ad
        // listeners.
        presenter = new TurntablePresenterImpl();
        return Arrays.asList(presenter);
    }

    @Override
    protected void initViews(View view) {
        adView = view.findViewById(R.id.ad_view);
        autoSwitch = view.findViewById(R.id.auto);
        stepText1 = view.findViewById(R.id.stepText1);
        stepText2 = view.findViewById(R.id.stepText2);
        stepText3 = view.findViewById(R.id.stepText3);
        rate1Button = view.findViewById(R.id.rate1);
        rate2Button = view.findViewById(R.id.rate2);
        rate3Button = view.findViewById(R.id.rate3);
        ratePoi1Image = view.findViewById(R.id.ratePoi1);
        ratePoi2Image = view.findViewById(R.id.ratePoi2);
        ratePoi3Image = view.findViewById(R.id.ratePoi3);
        lastTimeText = view.findViewById(R.id.lastTime);
        startRunButton = view.findViewById(R.id.startRun);
        segmentProgress0 = view.findViewById(R.id.batteryRate);
        segmentProgress2 = view.findViewById(R.id.batteryRate2);
        segmentProgress1 = view.findViewById(R.id.batteryRate1);
        startRoundImage = view.findViewById(R.id.startRound);
        autoSwitch.setOnCheckedChangeListener(new AutoSwitchListener(this));


        // Box taps do nothing until round info loads and while a spin runs. An opened box only
        // toasts and reports. Otherwise the dialog opens once roundInfo.used reaches the first
        // milestone, and stepTitle is saved for showBoxAward.
        rate1Button.setOnClickListener(v -> {
            if (null == roundInfo) {
                return;
            }
            if (startRunButton.isClickable()) {
                if (firstBoxOpened) {
                    ToastUtil.showShortToast("已经领过了");
                    reportService.reportClick(new CumulativeBox1ClaimReport(this));
                } else {
                    if (roundInfo.cumulativeAward.get(0).num <= roundInfo.used) {
                        AwardBoxStepDialog0 boxDialog = AwardBoxStepDialog0.newInstance(getPath(), roundInfo.cumulativeAward.get(0).award, roundInfo.user.coin, roundInfo.sceneIdCumulative, "第一阶段里程碑");
                        boxDialog.show(getFragmentManager(), AwardBoxStepDialog0.class.toString());
                        boxDialog.setCloseListener(new CumulativeBox1DialogListener(this));
                        stepTitle = "第一阶段里程碑";
                        reportService.reportClick(new CumulativeBox1OpenReport(this));
                    }
                }
            }
        });

        // Same rules as box 1, checked against the second milestone.
        rate2Button.setOnClickListener(v -> {
            if (null == roundInfo) {
                return;
            }
            if (startRunButton.isClickable()) {
                if (secondBoxOpened) {
                    ToastUtil.showShortToast("已经领过了");
                    reportService.reportClick(new CumulativeBox2ClaimReport(this));
                } else {
                    if (roundInfo.cumulativeAward.get(1).num <= roundInfo.used) {
                        AwardBoxStepDialog0 boxDialog = AwardBoxStepDialog0.newInstance(getPath(), roundInfo.cumulativeAward.get(1).award, roundInfo.user.coin, roundInfo.sceneIdCumulative, "第二阶段里程碑");
                        boxDialog.show(getFragmentManager(), AwardBoxStepDialog0.class.toString());
                        boxDialog.setCloseListener(new CumulativeBox2DialogListener(this));
                        stepTitle = "第二阶段里程碑";
                        reportService.reportClick(new CumulativeBox2OpenReport(this));
                    }
                }
            }
        });
        // Same rules as box 1, checked against the third milestone.
        rate3Button.setOnClickListener(v -> {
            if (null == roundInfo) {
                return;
            }
            if (startRunButton.isClickable()) {
                if (thirdBoxOpened) {
                    ToastUtil.showShortToast("已经领过了");
                    reportService.reportClick(new CumulativeBox3ClaimReport(this));
                } else {
                    if (roundInfo.cumulativeAward.get(2).num <= roundInfo.used) {
                        AwardBoxStepDialog0 boxDialog = AwardBoxStepDialog0.newInstance(getPath(), roundInfo.cumulativeAward.get(2).award, roundInfo.user.coin, roundInfo.sceneIdCumulative, "第三阶段里程碑");
                        boxDialog.show(getFragmentManager(), AwardBoxStepDialog0.class.toString());
                        boxDialog.setCloseListener(new CumulativeBox3DialogListener(this));
                        stepTitle = "第三阶段里程碑";
                        reportService.reportClick(new CumulativeBox3OpenReport(this));
                    }
                }
            }
        });

        // Starts a spin only when round info is loaded and spins remain; with surplus 0 it shows a
        // toast and leaves the button unlocked.
        startRunButton.setOnClickListener((v) -> {
            if (null == roundInfo) {
                return;
            }
            if (roundInfo.surplus == 0) {
                ToastUtil.showShortToast("今日次数达上限");
                return;
            }
            // Locked before the request so taps stop while the spin runs; showAwardDialog,
            // loadDataError or a hidden-page reveal unlock it.
            v.setClickable(false);
            presenter.startRound();
        });

    }

    /**
     * Fills the bars of passed segments and partly fills the current one. Example with 10, 30, 60
     * and usedCount 35: it is above 30 but not above 60, so the bars read 10, 20 and 5. At exactly
     * 30 the third branch gives 10, 20, 0, matching the boundaries in refreshProgressUi.
     */
    private void updateProgressBars(int usedCount) {
        if (null == roundInfo) {
            return;
        }
        if (usedCount > roundInfo.cumulativeAward.get(2).num) {
            segmentProgress0.setProgress(roundInfo.cumulativeAward.get(0).num);
            segmentProgress1.setProgress(roundInfo.cumulativeAward.get(1).num - roundInfo.cumulativeAward.get(0).num);
            segmentProgress2.setProgress(roundInfo.cumulativeAward.get(2).num - roundInfo.cumulativeAward.get(1).num);
        } else if (usedCount > roundInfo.cumulativeAward.get(1).num) {
            segmentProgress0.setProgress(roundInfo.cumulativeAward.get(0).num);
            segmentProgress1.setProgress(roundInfo.cumulativeAward.get(1).num - roundInfo.cumulativeAward.get(0).num);
            segmentProgress2.setProgress(usedCount - roundInfo.cumulativeAward.get(1).num);
        } else if (usedCount > roundInfo.cumulativeAward.get(0).num) {
            segmentProgress0.setProgress(roundInfo.cumulativeAward.get(0).num);
            segmentProgress1.setProgress(usedCount - roundInfo.cumulativeAward.get(0).num);
            segmentProgress2.setProgress(0);
        } else {
            segmentProgress0.setProgress(usedCount);
            segmentProgress1.setProgress(0);
            segmentProgress2.setProgress(0);
        }
    }

    @Override
    public void showRoundInfo(RoundInfo roundInfo) {
        this.roundInfo = roundInfo;
        lastTimeText.setText("剩余次数：" + this.roundInfo.surplus);
        reportService.reportClick(new ExposeReportMap(this));

        // Server count replaces the local one, undoing any drift from the increments in
        // showRoundStep and showAwardDialog.
        usedCount = this.roundInfo.used;
        refreshProgressUi();

        // Box state reports run once per fragment instance, and only when three milestones exist.
        if (firstLoad) {
            firstLoad = false;
            if (this.roundInfo.cumulativeAward.size() >= 3) {

                if ("1".equals(this.roundInfo.cumulativeAward.get(0).received)) {
                    reportService.reportClick(new BoxOpenedReportMap(this));
                } else {
                    reportService.reportClick(new BoxClaimableReportMap(this));
                }

                if ("1".equals(this.roundInfo.cumulativeAward.get(1).received)) {
                    reportService.reportClick(new Box2ReceivedReport(this));
                } else {
                    reportService.reportClick(new Box2NotReceivedReport(this));
                }

                if ("1".equals(this.roundInfo.cumulativeAward.get(2).received)) {
                    reportService.reportClick(new Box3ReceivedReport(this));
                } else {
                    reportService.reportClick(new Box3NotReceivedReport(this));
                }
            }
        }

        // Box images and flags follow the received field on every refresh. A received value of "1"
        // means opened; anything else, including null, means closed.
        if (this.roundInfo.cumulativeAward.size() >= 3) {
            if ("1".equals(this.roundInfo.cumulativeAward.get(0).received)) {
                rate1Button.setAlpha(1F);
                firstBoxOpened = true;
                rate1Button.setImageResource(R.drawable.icon_box_open1);
            } else {
                firstBoxOpened = false;
                rate1Button.setImageResource(R.drawable.icon_box1);
                // An unclaimed box is dimmed to 0.39 alpha until its milestone is reached, then
                // shown at full alpha.
                if (usedCount < this.roundInfo.cumulativeAward.get(0).num) {
                    rate1Button.setAlpha(0.39F);
                } else {
                    rate1Button.setAlpha(1F);
                }
            }

            if ("1".equals(this.roundInfo.cumulativeAward.get(1).received)) {
                secondBoxOpened = true;
                rate2Button.setImageResource(R.drawable.icon_box_open2);
                rate2Button.setAlpha(1F);
            } else {
                secondBoxOpened = false;
                rate2Button.setImageResource(R.drawable.icon_box2);
                if (usedCount < this.roundInfo.cumulativeAward.get(1).num) {
                    rate2Button.setAlpha(0.39F);
                } else {
                    rate2Button.setAlpha(1F);
                }
            }

            if ("1".equals(this.roundInfo.cumulativeAward.get(2).received)) {
                thirdBoxOpened = true;
                rate3Button.setImageResource(R.drawable.icon_box_open3);
                rate3Button.setAlpha(1F);
            } else {
                thirdBoxOpened = false;
                rate3Button.setImageResource(R.drawable.icon_box3);
                if (usedCount < this.roundInfo.cumulativeAward.get(2).num) {
                    rate3Button.setAlpha(0.39F);
                } else {
                    rate3Button.setAlpha(1F);
                }
            }
        }

        Logger.logVerbose("sceneId=" + roundInfo.sceneIdBotFlow);
        // The bottom ad is requested again on every round info refresh; BottomAdListener ignores
        // its results.
        ProviderLocator.getCommonAdProvider().loadAdWithAutoShow(false, roundInfo.sceneIdBotFlow, getActivity(), adView, new BottomAdListener(this));
    }

    @Override
    public void showRoundStep(RoundStep roundStep) {

        // Set first so that if the page is hidden before the task fires, the award still shows on
        // return.
        pendingRun = true;
        // Adjusted locally so the counter and the box taps reflect the spin before the next
        // reload.
        roundInfo.surplus--;
        roundInfo.used++;
        lastTimeText.setText("剩余次数： " + roundInfo.surplus);
        if (roundInfo.surplus == 0) {
            reportService.reportClick(new SurplusZeroReport(this));
        }
        this.roundStep = roundStep;
        startRunButton.setClickable(false);

        // The delay lets the spin animation play before the award dialog opens; onDestroy cancels
        // it.
        handler.postDelayed(new RunRoundDelayTask(this), 2400);

        // Type 1 steps play anim_round; every other type plays anim_round1.
        if (1 == this.roundStep.type) {
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round);
            startRoundImage.startAnimation(shake);
        } else {
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round1);
            startRoundImage.startAnimation(shake);
        }

    }

    @Override
    public String getPath() {
        // Fixed path written into every report map and passed to each dialog.
        return "hundred_wheel";
    }
}
