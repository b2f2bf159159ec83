/*
 * Runs the walking screen: it shows a live step count read every second from a bound step service,
 * up to four reward bubbles and a receive button driven by the server's walk data, a withdraw
 * progress bar, operating game icons and a floating buoy that can also respond to shaking. Three
 * presenters send requests, and their results come back through the contract callbacks. Most
 * successful claims, exchanges and step reports end by calling loadWalk again, so the bubbles and
 * button are always redrawn from fresh server data. The fields loadWalkData, randomBubbles and
 * pendingBubble/pendingBubbleIndex hold state between a click, an optional confirmation dialog and
 * the server reply. A bubble view is made unclickable while its request is in flight, and each
 * callback makes it clickable again.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.util.ViewUtils;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.lib_common.util.CollectionUtils;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.ServerTimeSync;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.lib_step.IStepService;
import com.beltevio.lib_step.StepService;
import com.beltevio.lib_step.util.Logger;
import com.beltevio.module_step.adapter.TaskListAdapter;
import com.beltevio.module_step.mvp.contract.GlobalContract;
import com.beltevio.module_step.mvp.contract.TaskContract;
import com.beltevio.module_step.mvp.contract.TaskViewDefaults;
import com.beltevio.module_step.mvp.contract.WalkContract;
import com.beltevio.module_step.mvp.presenter.GlobalPresenter;
import com.beltevio.module_step.mvp.presenter.TaskPresenter;
import com.beltevio.module_step.mvp.presenter.WalkPresenter;
import com.beltevio.module_step.widget.BubbleRewardDialogActivity;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.CountdownTipsDialog;
import com.beltevio.module_step.widget.FloatBuoyRewardDialogActivity;
import com.beltevio.module_step.widget.HowMakeMoneyDialog;
import com.beltevio.module_step.widget.KeepTryingDialogActivity;
import com.beltevio.module_step.widget.StepExchangeTipsDialog;
import com.beltevio.module_step.widget.StepRewardDialogActivity;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/*
    走路页面
 */
@Route(path = "/step/fragment_walk2")
public class WalkFragment2 extends BaseFragment implements WalkContract.View, StepExchangeTipsDialog.OnExchangeListener, CountdownTipsDialog.CountdownListener, TaskContract.View, GlobalContract.View {

    /**
     * Wallet index failures are ignored, so walletIndexData keeps its previous value and the next
     * page show requests it again.
     */
    @Override
    public void onWalletIndexError(Throwable e) {
    }

    /**
     * On failure the bubbles and button keep what the last successful load drew; only the error
     * message is shown.
     */
    @Override
    public void onLoadWalkError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
    }

    /**
     * Ignoring the error leaves welfareData null, which makes applyStatusBarColor request welfare
     * again the next time the page is shown.
     */
    @Override
    public void onWelfareError(Throwable e) {
    }

    @Override
    public void onFloatReceiveError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
    }

    /**
     * Speeding up changes the bubbles' showTime on the server, so walk data is reloaded to restart
     * the countdowns from the new times.
     */
    @Override
    public void onBubbleSpeedSuccess(BaseBean baseBean) {
        ToastUtil.showShortToast(getString(R.string.module_step_accelerate_success));
        walkPresenter.loadWalk();
    }

    /**
     * A failed report does not reload walk data, so the walk bubble keeps the step count the
     * server had before.
     */
    @Override
    public void onStepReportError(Throwable e) {
        Logger.log(" ==== 步数上报失败 ");
        e.printStackTrace();
    }

    /**
     * Reloading after the report lets the walk bubble show the steps that were just sent.
     */
    @Override
    public void onStepReportSuccess(BaseBean baseBean) {
        Logger.log(" ==== 步数上报成功 loadWalk");
        walkPresenter.loadWalk();
    }

    /**
     * Called by CountdownTipsDialog through its target fragment; the speed-up request goes out
     * only when the dialog reports a reward, and its result arrives in onBubbleSpeedSuccess or
     * onBubbleSpeedError.
     */
    @Override
    public void onClose(boolean reward) {
        if (reward) {
            walkPresenter.bubbleToSpeed();
        }
    }

    @Override
    public void onGlobalFloatConfError(Throwable e) {
        // Retries after one second only for errors that are not ApiException, i.e. when no server
        // error was returned, and only while the view exists; this repeats on each failure with no
        // limit.
        if (getView() != null && !(e instanceof ApiException)) {
            getView().postDelayed(() -> globalPresenter.globalFloatConf(), 1000L);
        }
    }

    @Override
    public void onWithdrawProgressError(Throwable e) {
        // Same retry rule as the float configuration: a one-second retry for non-ApiException
        // failures while the view is alive.
        if (getView() != null && !(e instanceof ApiException)) {
            getView().postDelayed(() -> walkPresenter.loadWithdrawProgress(), 1000L);
        }
    }

    @Override
    public void onStepExchangeError(int index, Throwable e) {
        // The index is the one passed to stepExchange, so the bubble that was disabled on click
        // becomes tappable again.
        bubbleViews[index].setClickable(true);
        ToastUtil.showShortToast(e.getMessage());
    }


    @Override
    public void onStepExchange(int index, int walkStepNum, StepCntBubbleBean bubbleInfo) {
        // The returned user is stored as JSON before reloading, so balance readers see the new
        // value; the dialog then shows the exchanged step count.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(bubbleInfo.user));
        bubbleViews[index].setClickable(true);
        walkPresenter.loadWalk();
        StepRewardDialogActivity.start(getContext(), walkStepNum, bubbleInfo, getPath());
    }

    @Override
    public void onExchangeConfirm(boolean confirmed) {
        // Reached only from StepExchangeTipsDialog, which onBubbleClicked opens for walk bubbles
        // of at least 2000 steps after setting pendingBubble and pendingBubbleIndex; declining
        // re-enables that bubble without a request.
        if (confirmed) {
            walkPresenter.stepExchange(pendingBubbleIndex, pendingBubble.walk);
        } else {
            bubbleViews[pendingBubbleIndex].setClickable(true);
        }
    }

    @Override
    public void onBubbleReportError(int index, Throwable e) {
        // Re-enables the reported bubble so it can be tapped again after the failure.
        bubbleViews[index].setClickable(true);
        ToastUtil.showShortToast(e.getMessage());
    }

    @Override
    public void onBubbleReport(int index, BubbleReportBean bubbleInfo) {
        // Stores the updated user, re-enables the bubble, reloads walk data and opens the reward
        // dialog with the award and both ad scene ids from the reply.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(bubbleInfo.user));
        bubbleViews[index].setClickable(true);
        walkPresenter.loadWalk();
        RewardDialogActivity.start(getContext(), getPath(), "new_walk_bubble_pop",
                bubbleInfo.award, bubbleInfo.adSceneIdRedBagBubbleFlow, bubbleInfo.adSceneIdRedBagBubblePic);
    }

    @Override
    public void onDailySignError(Throwable e) {
        // Daily sign handling is shared with other task views through TaskViewDefaults.
        TaskViewDefaults.onDailySignError(this, e);
    }

    @Override
    public void onDailySign(DailySignBean b) {
        TaskViewDefaults.onDailySign(this, b);
    }

    /**
     * Created in createPresenters; every callback and applyStatusBarColor use it, so it must not
     * be read before that method runs.
     */
    WalkContract.Presenter walkPresenter;
    private TaskContract.Presenter taskPresenter;
    private GlobalContract.Presenter globalPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_walk2;
    }

    @Override
    protected List createPresenters() {
        // All three presenters are assigned to fields here because the view callbacks call them
        // directly; the list returned is handed to BaseFragment.
        walkPresenter = new WalkPresenter();
        taskPresenter = new TaskPresenter();
        globalPresenter = new GlobalPresenter();
        return Arrays.asList(walkPresenter, taskPresenter, globalPresenter);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public String getPath() {
        return "new_walk";
    }

    /**
     * Runs each time the page's status bar is applied and refreshes walk data, wallet index and
     * withdraw progress each time; welfare is fetched only until one load succeeds.
     */
    @Override
    public void applyStatusBarColor() {
        super.applyStatusBarColor();
        // needFunctionGuide is set when the user left for a web view from a recommended activity
        // or game icon; the guide event is posted once and the flag is cleared.
        if (needFunctionGuide) {
            needFunctionGuide = false;
            RxBus.getDefault().post("main_show_function_guide", getPath());
        }
        walkPresenter.loadWalk();
        walkPresenter.loadWalletIndex();

        if (welfareData == null) {
            taskPresenter.loadWelfare();
        }
        walkPresenter.loadWithdrawProgress();

        // Binds once per fragment: the connection is kept from the first bind, so calls before
        // it connects start no other bind. Once bound, each return reports today's steps again.
        if (serviceConnection == null) {
            // 绑定 StepService 获取步数数据
            bindService();
        } else if (stepServiceBinder != null) {
            reportSteps();
        }
    }

    /** Today's steps go to the server, which offers them in the walk bubble. */
    void reportSteps() {
        // The first element of the service's step array is taken as today's count; a
        // RemoteException from the service is printed and no report is sent.
        try {
            walkPresenter.stepReport(stepServiceBinder.getSteps()[0]);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls once per second on the computation scheduler and delivers on the main thread; the
     * subscription is registered with addDisposable.
     */
    private void startStepTicker() {
        addDisposable(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The service is queried only once the binder is set and while the fragment is
                    // resumed, so nothing is read while the page is paused.
                    if (stepServiceBinder != null && isResumed()) {
                        try {
                            int steps = stepServiceBinder.getSteps()[0];
                            showStepCount(steps);
                        } catch (Exception e) {
                            // Any failure, including a RemoteException or an empty array, skips
                            // only this tick; the next tick tries again.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Without an activity nothing happens and serviceConnection stays null, so the next
     * applyStatusBarColor tries the bind again.
     */
    private void bindService() {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), StepService.class);
        // The service is started as a foreground service before binding, so it is a started
        // service that Android keeps running after the unbind in onDestroy.
        ContextCompat.startForegroundService(getActivity(), intent);
        serviceConnection = new StepServiceConnection(this);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null until the service connection supplies it; the ticker and applyStatusBarColor check it
     * before every use.
     */
    IStepService stepServiceBinder;
    private ServiceConnection serviceConnection;
    private TextView stepCountView;
    private TextView stepTipsView;
    LinearLayout receiveLayout;
    private TextView receiveButtonText;
    private ImageView videoIcon;
    private TextView tokenView;
    private ImageView bannerView;
    private LinearLayout operatingLayout;
    private RecyclerView recommendRecycler;

    /**
     * Slot order must match the order of the server's randomBubble list, because bubble indexes
     * are shared between views, list entries and presenter callbacks.
     */
    private final BubbleView2[] bubbleViews = new BubbleView2[4];
    @Override
    protected void initViews(View view) {
        stepCountView = view.findViewById(R.id.tv_step);
        stepTipsView = view.findViewById(R.id.tv_step_tips);

        receiveLayout = view.findViewById(R.id.ll_receive);
        receiveButtonText = view.findViewById(R.id.tv_receive);
        videoIcon = view.findViewById(R.id.iv_video);
        tokenView = view.findViewById(R.id.tv_token);
        // One listener serves the balance text, the token icon and the withdraw icon; each tap is
        // reported and then opens withdraw.
        View.OnClickListener withdrawClickListener = v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new TokenClickReport(this));
            Router.openWithdraw(getPath());
        };
        tokenView.setOnClickListener(withdrawClickListener);
        view.findViewById(R.id.iv_token).setOnClickListener(withdrawClickListener);
        view.findViewById(R.id.iv_withdraw_wechat).setOnClickListener(withdrawClickListener);
        View.OnClickListener howMakeMoneyClickListener = v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new HowMakeMoneyClickReport(this));
            HowMakeMoneyDialog.create(getPath()).show(getChildFragmentManager(), HowMakeMoneyDialog.class.getCanonicalName());
        };
        view.findViewById(R.id.tv_how_make_money).setOnClickListener(howMakeMoneyClickListener);
        view.findViewById(R.id.iv_how_make_money).setOnClickListener(howMakeMoneyClickListener);
        // Array order is the slot order used by showWalkData, updateBubbleButton and the guide,
        // which highlights slot index 2.
        bubbleViews[0] = view.findViewById(R.id.bv_01);
        bubbleViews[1] = view.findViewById(R.id.bv_02);
        bubbleViews[2] = view.findViewById(R.id.bv_03);
        bubbleViews[3] = view.findViewById(R.id.bv_04);
        bannerView = view.findViewById(R.id.iv_banner);
        operatingLayout = view.findViewById(R.id.ll_operating);
        operatingConstraint = view.findViewById(R.id.cl_opearting);
        operatingIcons[0] = view.findViewById(R.id.iv_operating1);
        operatingIcons[1] = view.findViewById(R.id.iv_operating2);
        operatingIcons[2] = view.findViewById(R.id.iv_operating3);

        recommendActivityLayout = view.findViewById(R.id.ll_recommend_activity);
        recommendAdapter = new TaskListAdapter(getPath(), "推荐活动");
        // Setting needFunctionGuide makes the function guide event fire when this page is shown
        // again after the web view.
        recommendAdapter.setOnItemClickListener(imageAd -> {
            needFunctionGuide = true;
            Router.openWebView(imageAd.url, "", getPath());
        });
        recommendRecycler = view.findViewById(R.id.rv_recommend_activity);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendRecycler.setAdapter(recommendAdapter);

        limitedMissionLayout = view.findViewById(R.id.ll_limited_mission);
        limitedMissionAdapter = new TaskListAdapter(getPath(), "限时任务");
        limitedMissionAdapter.setOnItemClickListener(imageAd -> Router.openWebView(imageAd.url, "", getPath()));
        limitedMissionRecycler = view.findViewById(R.id.rv_limited_mission);
        limitedMissionRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        limitedMissionRecycler.setNestedScrollingEnabled(false);
        limitedMissionRecycler.setAdapter(limitedMissionAdapter);

        withdrawProgressLayout = view.findViewById(R.id.cl_withdraw_progress);
        withdrawProgressBar = view.findViewById(R.id.pb_withdraw_progress);
        withdrawProgressText = view.findViewById(R.id.tv_progress);

        // The progress exposure is reported once when the views are created, while the layout
        // itself becomes visible only when onWithdrawProgress arrives.
        ProviderLocator.getReportServiceProvider().reportClick(new WithdrawProgressShowReport(this));
        withdrawProgressLayout.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new WithdrawProgressClickReport(this));
            Router.openWithdraw(getPath());
        });

        onViewsBound();

        // The ticker starts here, but it shows steps only after the service binder is set.
        startStepTicker();

        // The guide waits for bubble slot 2 to be laid out, so it can be called before the layout
        // pass.
        showWalkGuide();

        // 接口请求
        globalPresenter.globalFloatConf();
    }

    private void showStepCount(int stepCount) {
        stepCountView.setText(String.valueOf(stepCount));
    }

    private int buttonStateCode = -1;

    /**
     * When randomBubble is null the bubble views keep their previous state; randomBubbles is still
     * replaced, so the next load's exposure checks treat every slot as new.
     */
    private void showWalkData(LoadWalkBean data) {
        stepTipsView.setText(data.tips);
        if (data.randomBubble != null) {
            // At most four bubbles are shown because only four bubble views exist; slots beyond
            // the list length are hidden.
            int length = Math.min(data.randomBubble.size(), 4);
            for (int i = 0; i < length; i++) {
                showBubble(i, data.randomBubble.get(i));
            }
            for (int i = length; i < 4; i++) {
                bubbleViews[i].setVisibility(View.GONE);
            }
        }
        // Assigned only after the showBubble calls, so showBubble compares each new bubble with
        // the previous load's list, which is what limits its exposure reports to changes.
        randomBubbles = data.randomBubble;
        updateBubbleButton();
    }

    private LoadWalkBean loadWalkData;
    private List<LoadWalkBean.RandomBubble> randomBubbles;

    /**
     * Picks one of three button states. State 1 (receive) applies when the server says "1" or any
     * visible bubble has finished counting down. Otherwise state 2 (accelerate, with video icon)
     * applies when the server says "2". Otherwise state 3 (keep up). Example: buttonState "2" with
     * one visible bubble no longer counting gives state 1.
     */
    private void updateBubbleButton() {
        if (loadWalkData == null) return;
        boolean hasBubbleNotOpen = false;
        for (BubbleView2 bubbleView : bubbleViews) {
            if (bubbleView.getVisibility() == View.VISIBLE && !bubbleView.isCounting()) {
                hasBubbleNotOpen = true;
                break;
            }
        }
        Logger.log(" ==== 跟新按钮文字和状态 " + loadWalkData.buttonState + " " + hasBubbleNotOpen);
        if ("1".equals(loadWalkData.buttonState) || hasBubbleNotOpen) {
            receiveButtonText.setText(getString(R.string.module_step_receive_cash_beans));
            videoIcon.setVisibility(View.GONE);
            // The pulse animation starts only when none is attached, so the frequent calls from
            // loads and countdown ends do not restart it.
            if (receiveLayout.getAnimation() == null) {
                Animation scaleAnim = AnimationUtils.loadAnimation(receiveLayout.getContext(), R.anim.module_main_guide_scale_anim);
                receiveLayout.startAnimation(scaleAnim);
            }
            // buttonStateCode starts at -1, so the first state always reports its exposure; later
            // calls report only when the state changes.
            if (buttonStateCode != 1) {
                ProviderLocator.getReportServiceProvider().reportClick(new ReceiveCashBeansShowReport(this));
            }
            buttonStateCode = 1;
        } else if ("2".equals(loadWalkData.buttonState)) {
            receiveButtonText.setText(getString(R.string.module_step_cash_beans_accelerate));
            videoIcon.setVisibility(View.VISIBLE);
            if (receiveLayout.getAnimation() == null) {
                Animation scaleAnim = AnimationUtils.loadAnimation(receiveLayout.getContext(), R.anim.module_main_guide_scale_anim);
                receiveLayout.startAnimation(scaleAnim);
            }
            if (buttonStateCode != 2) {
                ProviderLocator.getReportServiceProvider().reportClick(new CashBeansAccelerateShowReport(this));
            }
            buttonStateCode = 2;
        } else {
            receiveButtonText.setText(getString(R.string.module_step_keep_up));
            videoIcon.setVisibility(View.GONE);
            receiveLayout.clearAnimation();
            if (buttonStateCode != 3) {
                ProviderLocator.getReportServiceProvider().reportClick(new KeepUpShowReport(this));
            }
            buttonStateCode = 3;
        }
        // The click listener is rebuilt on every update and uses this snapshot of
        // hasBubbleNotOpen, not a fresh scan.
        boolean finalHasBubbleNotOpen = hasBubbleNotOpen;
        receiveLayout.setOnClickListener(v -> {
            // Rapid repeat taps on the button are dropped.
            if (ClickFilterUtil.isDoubleClickView(v)) {
                return;
            }
            if ("1".equals(loadWalkData.buttonState) || finalHasBubbleNotOpen) {
                ProviderLocator.getReportServiceProvider().reportClick(new ReceiveCashBeansClickReport(this));
                // The first claimable slot in view order is handled as if that bubble were tapped;
                // later slots wait for another tap.
                int length = bubbleViews.length;
                for (int i = 0; i < length; i++) {
                    if (bubbleViews[i].getVisibility() == View.VISIBLE && !bubbleViews[i].isCounting()) {
                        // Indexes randomBubble with the view index: slots beyond the list are
                        // hidden, so a visible view has its entry.
                        onBubbleClicked(i, loadWalkData.randomBubble.get(i), bubbleViews[i]);
                        break;
                    }
                }
            } else if ("2".equals(loadWalkData.buttonState)) {
                ProviderLocator.getReportServiceProvider().reportClick(new CashBeansAccelerateClickReport(this));
                // The button is disabled before the rewarded video opens so repeated taps cannot
                // start a second ad.
                receiveLayout.setClickable(false);
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(loadWalkData.adScene.adSceneIdBubbleSpeed, getActivity(), new BubbleSpeedAdCallback(this));
            } else {
                ProviderLocator.getReportServiceProvider().reportClick(new KeepUpClickReport(this));
                // The step count for the keep-trying dialog is the used value of the first walk
                // bubble, or 0 when the list has none.
                int walkStepNum = 0;
                for (LoadWalkBean.RandomBubble randomBubble : loadWalkData.randomBubble) {
                    if ("walk".equals(randomBubble.type)) {
                        walkStepNum = randomBubble.used;
                        break;
                    }
                }
                KeepTryingDialogActivity.start(getContext(), walkStepNum, loadWalkData.adScene.adSceneIdKeepStriveFlow,
                        loadWalkData.adScene.adSceneIdKeepStrivePic, getPath());
            }
        });
    }

    /**
     * A null entry returns at once and leaves the slot's view as it was.
     */
    private void showBubble(int index, LoadWalkBean.RandomBubble bubble) {
        if (bubble == null) {
            return;
        }
        BubbleView2 bubbleView2 = bubbleViews[index];
        bubbleView2.setVisibility(View.GONE);
        bubbleView2.setVisibility(View.VISIBLE);
        // Remaining countdown in seconds relative to server time (both in milliseconds), not
        // device time; zero or negative means the bubble is already claimable, e.g. showTime
        // 10000 with server time 12000 gives -2 and no countdown.
        long countTime = (bubble.showTime - ServerTimeSync.getInstance().getServerTime()) / 1000;
        Logger.log(" ------- " + countTime + "  " + bubble.showTime);
        // The view receives the remaining seconds, which can be zero or negative for a bubble that
        // is already claimable.
        bubbleView2.setShowContentDelay(countTime);
        bubbleView2.showBubble();
        // This map is shared by the exposure report below and the countdown-end listener, which
        // overwrites its type and reports it again when the countdown finishes.
        Map<String, String> bubbleInfo = new HashMap<>();
        bubbleInfo.put("path", getPath());
        bubbleInfo.put("slot_id", "bubble");
        bubbleInfo.put("action", "100");
        bubbleView2.setCountdownListener(() -> {
            bubbleInfo.put("type", "现金豆");
            ProviderLocator.getReportServiceProvider().reportClick(bubbleInfo);
            // The button state is recomputed at countdown end because a bubble that stops counting
            // can move the button into state 1.
            updateBubbleButton();
        });
        // True only while at least one whole second remains; for example, a bubble due in 900 ms
        // gives 0 and is treated as claimable.
        boolean counting = countTime > 0;
        if ("cash".equals(bubble.type)) {
            bubbleInfo.put("type", "现金豆");
            bubbleInfo.put("value", bubble.coin + getString(R.string.rmb));
            bubbleView2.setText(bubble.coin + getString(R.string.rmb));
        } else if ("walk".equals(bubble.type)) {
            bubbleInfo.put("type", "步数");
            bubbleInfo.put("value", bubble.walk + getString(R.string.module_step_step_reward));
            bubbleView2.setText(bubble.walk + getString(R.string.module_step_step_reward));
            // A walk bubble with no positive step count is hidden, which also keeps it out of the
            // button's scan for claimable bubbles.
            if (bubble.walk <= 0) {
                bubbleView2.setVisibility(View.GONE);
            }
        } else {
            bubbleInfo.put("type", "现金豆");
            // Types other than cash and walk show the coin value truncated to an int, e.g. 12.9 is
            // shown as 12.
            bubbleInfo.put("value", (int) bubble.coin + getString(R.string.lucy_token));
            bubbleView2.setText((int) bubble.coin + getString(R.string.lucy_token));
        }
        // While counting, the exposure is reported as a countdown bubble whatever its type.
        if (counting) {
            bubbleInfo.put("type", "倒计时");
        }
        if ("walk".equals(bubble.type)) {
            // Report a walk bubble's exposure only on the first load or when it goes from zero
            // steps to a positive count, so repeated reloads of the same bubble are not reported
            // again; a slot the last load did not have counts as new.
            if (randomBubbles == null || index >= randomBubbles.size()
                    || (randomBubbles.get(index).walk <= 0 && bubble.walk > 0)) {
                ProviderLocator.getReportServiceProvider().reportClick(bubbleInfo);
            }
        } else {
            // Cash and other bubbles are reported again only when the slot's bubbleId differs from
            // the previous load's bubble in the same slot.
            if (randomBubbles == null || index >= randomBubbles.size()
                    || !randomBubbles.get(index).bubbleId.equals(bubble.bubbleId)) {
                ProviderLocator.getReportServiceProvider().reportClick(bubbleInfo);
            }
        }

        bubbleView2.setText(getString(R.string.module_step_cash_red_envelopes));
        // The listener captures this load's bubble, so a tap uses the data from the latest
        // showBubble for that slot.
        bubbleView2.setOnClickListener(v -> onBubbleClicked(index, bubble, bubbleView2));
    }

    /**
     * Set just before a walk exchange starts or its confirmation dialog opens; onExchangeConfirm
     * reads both to finish or cancel that exchange.
     */
    private LoadWalkBean.RandomBubble pendingBubble;
    private int pendingBubbleIndex;

    /**
     * A bubble still counting down opens the countdown dialog and stops. A walk bubble is
     * exchanged, directly or after confirmation. Any other type opens the bubble reward activity.
     */
    private void onBubbleClicked(int index, LoadWalkBean.RandomBubble bubble, BubbleView2 bubbleView2) {
        Logger.log(" ======== 点击了气泡 " + index);
        Map<String, String> bubbleInfo = new HashMap<>();
        bubbleInfo.put("path", getPath());
        bubbleInfo.put("slot_id", "bubble");
        bubbleInfo.put("value", bubbleView2.getText());
        if (bubbleView2.isCounting()) {
            bubbleInfo.put("type", "倒计时");
            ProviderLocator.getReportServiceProvider().reportClick(bubbleInfo);
            // The speed-up ad scene is passed only when no other visible bubble is claimable;
            // otherwise an empty scene id is sent, since there is already something to claim.
            boolean isOtherBubbleDisable = true;
            for (BubbleView2 bubble2 : bubbleViews) {
                if (bubble2.getVisibility() == View.VISIBLE && !bubble2.isCounting()) {
                    isOtherBubbleDisable = false;
                    break;
                }
            }
            // Recomputed at tap time from server time rather than taken from the view, so the
            // dialog shows the seconds left now.
            long countingTime = (bubble.showTime - ServerTimeSync.getInstance().getServerTime()) / 1000;
            Logger.log(" ======== showTime " + bubble.showTime + "  " + ServerTimeSync.getInstance().getServerTime() + "  " + countingTime);
            CountdownTipsDialog tipsDialog = CountdownTipsDialog.newInstance(getPath(), "2".equals(loadWalkData.buttonState),
                    isOtherBubbleDisable ? loadWalkData.adScene.adSceneIdBubbleSpeed : "", countingTime);
            // The target fragment is how the dialog reaches onClose; without it a rewarded close
            // would start no speed-up request.
            tipsDialog.setTargetFragment(this, 0);
            tipsDialog.show(getFragmentManager(), CountdownTipsDialog.class.getCanonicalName());
            return;
        }
        // Kept unclickable until onStepExchange, onStepExchangeError or a declined confirmation,
        // so one bubble cannot start two exchanges.
        bubbleView2.setClickable(false);
        pendingBubble = bubble;
        pendingBubbleIndex = index;
        if ("walk".equals(bubble.type)) {
            bubbleInfo.put("type", "步数");
            ProviderLocator.getReportServiceProvider().reportClick(bubbleInfo);
            int walkStepNum = bubble.walk;
            // 2000 steps or more needs confirmation through the dialog, e.g. 2500 opens it while
            // 1500 exchanges at once with the same index.
            if (walkStepNum >= 2000) {
                StepExchangeTipsDialog dialog = StepExchangeTipsDialog.create(getPath(), loadWalkData.adScene.adSceneIdAwardExchange);
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), StepExchangeTipsDialog.class.getCanonicalName());
            } else {
                walkPresenter.stepExchange(index, walkStepNum);
            }
        } else {
            bubbleInfo.put("type", "现金");
            ProviderLocator.getReportServiceProvider().reportClick(bubbleInfo);
            // Cash bubbles are re-enabled right away because the claim continues in a separate
            // activity, not through a callback here.
            bubbleView2.setClickable(true);
            BubbleRewardDialogActivity.startActivity(getContext(), getPath(), bubble.bubbleId,
                    loadWalkData.adScene.adSceneIdBubbleAlert,
                    loadWalkData.adScene.adSceneIdRedBagBubbleDoubling);
        }
    }

    private void onViewsBound() {
    }

    @Override
    protected void onCustomEvent(String eventTag, Object eventValue) {
        super.onCustomEvent(eventTag, eventValue);
        // Only user_info_updated is handled here; other tags are left to the base class call
        // above.
        switch (eventTag) {
            case "user_info_updated":
                showTokenBalance();
                break;
        }
    }

    @Override
    public void onLoadWalk(LoadWalkBean data) {
        // Stored before showWalkData because updateBubbleButton does nothing while loadWalkData is
        // null.
        loadWalkData = data;
        showWalkData(data);
    }

    @Override
    public void onWalletIndex(WalletIndexBean data) {
        walletIndexData = data;
        // The wallet reply's user is saved as JSON; the balance text itself is refreshed only by
        // the user_info_updated event.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(data.user));
    }

    private WalletIndexBean walletIndexData;

    private void showTokenBalance() {
        // Gold is divided by 100 as an int first and then by 100.0, e.g. 12345 gives 123 and then
        // 1.23; anything below 100 gold is dropped, so 12399 also shows 1.23.
        int userGold = ProviderLocator.getUserInfoProvider().getGold();
        float rmb = userGold / 100 / 100.0f;
        tokenView.setText(userGold + "≈" + rmb);
    }

    private ConstraintLayout operatingConstraint;
    private final ImageView[] operatingIcons = new ImageView[3];

    /**
     * Shows up to three game icons from the welfare list and hides both game containers when the
     * list is empty; each icon gets its own click report, with index and ad info, and an exposure
     * report on every welfare load.
     */
    private void showOperatingGames(WelfareBean data) {
        bannerView.setVisibility(View.GONE);
        bannerView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new BannerClickReport(this));
            Router.openWelfare(getPath());
        });
        if (CollectionUtils.isEmpty(data.gameList)) {
            operatingLayout.setVisibility(View.GONE);
            operatingConstraint.setVisibility(View.GONE);
        } else {
            operatingLayout.setVisibility(View.VISIBLE);
            operatingConstraint.setVisibility(View.VISIBLE);
            //最多显示3条
            int length = Math.min(data.gameList.size(), operatingIcons.length);
            for (int i = 0; i < length; i++) {
                AdInfo adInfo = data.gameList.get(i);
                ImageView view = operatingIcons[i];
                GlideApp.with(this).load(adInfo.img).into(view);
                // The loop index is copied into an effectively final local so the lambdas can
                // capture it.
                int finalI = i;
                view.setOnClickListener(v -> {
                    ProviderLocator.getReportServiceProvider().reportClick(new OperatingGameClickReport(this, finalI, adInfo));
                    needFunctionGuide = true;
                    Router.openWebView(adInfo.url, "", getPath());
                });
                ProviderLocator.getReportServiceProvider().reportClick(new OperatingGameShowReport(this, finalI, adInfo));
            }
        }
    }

    /**
     * Null until the first successful welfare load; applyStatusBarColor uses this to stop asking
     * again.
     */
    private WelfareBean welfareData;

    private TaskListAdapter recommendAdapter;
    private TaskListAdapter limitedMissionAdapter;

    // 限时任务
    private LinearLayout limitedMissionLayout;
    private RecyclerView limitedMissionRecycler;

    @Override
    public void onWelfare(WelfareBean data) {
        // Stored before drawing so later page shows skip the request even if drawing fails.
        welfareData = data;
        showOperatingGames(data);
        showWelfareTasks(data);
    }

    private void showWelfareTasks(WelfareBean data) {
        //推荐活动
        data.dailyTask = null;
        if (CollectionUtils.isEmpty(data.dailyTask)) {
            recommendActivityLayout.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.GONE);
        } else {
            recommendActivityLayout.setVisibility(View.VISIBLE);
            recommendRecycler.setVisibility(View.VISIBLE);
            recommendAdapter.submitList(data.dailyTask);
        }

        //限时任务
        data.tmpActive = null;
        if (CollectionUtils.isEmpty(data.tmpActive)) {
            limitedMissionLayout.setVisibility(View.GONE);
            limitedMissionRecycler.setVisibility(View.GONE);
        } else {
            limitedMissionLayout.setVisibility(View.VISIBLE);
            limitedMissionRecycler.setVisibility(View.VISIBLE);
            limitedMissionAdapter.submitList(data.tmpActive);
        }
    }

    @Override
    public void onBubbleSpeedError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
    }

    /**
     * Created only when setupFloatBuoy finds shaking enabled; registered in onResume and
     * unregistered in onPause so the accelerometer is read only while the page is resumed.
     */
    private SensorEventListener shakeListener;

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(" ========= 走路页面 onResume");
        // When configuration arrives after onResume has already run, setupFloatBuoy registers the
        // listener itself instead.
        if (getContext() != null && shakeListener != null) {
            SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(" ========= 走路页面 onPause");
        if (getContext() != null && shakeListener != null) {
            SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(shakeListener);
        }
    }

    /**
     * Starts true and is flipped once by compareAndSet, so the full-progress dialog opens at most
     * once for this fragment instance.
     */
    private final AtomicBoolean withdrawReported = new AtomicBoolean(true);
    private ConstraintLayout withdrawProgressLayout;
    private ProgressBar withdrawProgressBar;
    private TextView withdrawProgressText;

    @Override
    public void onWithdrawProgress(WithdrawProgressBean data) {
        // The text, bar and layout are updated on every reply; for example, progress 75 shows
        // "75%" and no dialog.
        withdrawProgressText.setText(getString(R.string.module_step_withdraw_progress, data.progress + "%"));
        withdrawProgressBar.setProgress(data.progress);
        withdrawProgressLayout.setVisibility(View.VISIBLE);
        // After 500 ms the dialog opens only if progress has reached 100 or more and the page is
        // still visible at that moment.
        withdrawProgressLayout.postDelayed(() -> {
            if (data.progress >= 100 && isPageVisible() && withdrawReported.compareAndSet(true, false)) {
                Router.openFullProgressDialog(getPath(), data.progress_scene_id);
            }
        }, 500);
    }

    private ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();

    /**
     * 浮标 赚金币 活动相关
     */
    @Override
    public void onGlobalFloatReceive(GlobalFloatReceive data) {
        // The user returned with the float reward is saved before the reward dialog shows its coin
        // amount and scene.
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(data.user));
        RewardDialogActivity.start(getContext(), getPath(), "new_walk_move_gift_pop", data.coin, data.sceneId, "");
    }

    /**
     * Kept in a field so the highlight click handlers can move to page 1 or remove the guide.
     */
    private Controller guideController;

    private void showWalkGuide() {
        // Shown once: a stored "1" skips it, and the flag is written before showing, so an
        // interrupted guide is not shown again.
        if ("1".equals(SpUtils.get(getContext(), "sp_walk_guide_displayed", ""))) {
            return;
        }
        // Polls every 10 ms until bubble slot 2 has a laid-out height, because the highlight area
        // is taken from its measured position.
        if (bubbleViews[2].getHeight() <= 0) {
            bubbleViews[2].postDelayed(this::showWalkGuide, 10);
            return;
        }
        SpUtils.put(getContext(), "sp_walk_guide_displayed", "1");
        // The highlight is widened by 8 dp on each side and extended below by a quarter of the
        // bubble's height, e.g. 20 px more for an 80 px bubble.
        Rect area = ViewUtils.getLocationInView(getActivity().findViewById(android.R.id.content), bubbleViews[2]);
        area.left -= DensityUtil.dp2px(getContext(), 8.0F);
        area.right += DensityUtil.dp2px(getContext(), 8.0F);
        area.bottom += bubbleViews[2].getHeight() / 4;
        guideController = NewbieGuide.with(this).setLabel("walkGuide").addGuidePage(GuidePage.newInstance().addHighLight(receiveLayout,
                HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(getContext(), 8.0F), DensityUtil.dp2px(getContext(), 8.0F),
                new HighlightOptions.Builder().setOnClickListener(view -> {
                    // Tapping the first highlight runs the receive button's own click logic and
                    // then moves to the second page.
                    receiveLayout.callOnClick();
                    guideController.showPage(1);
                }).build()).setLayoutRes(R.layout.module_step_walk_guide01, new int[]{R.id.tv_confirm})
                .setOnLayoutInflatedListener(view -> {
                })).addGuidePage(GuidePage.newInstance().addHighLight(new RectF(area),
                HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(getContext(), 8.0F),
                new HighlightOptions.Builder().setOnClickListener(view -> {
                    // The second page taps bubble slot 2 and removes the guide.
                    bubbleViews[2].callOnClick();
                    guideController.remove();
                }).build())
                .setLayoutRes(R.layout.module_step_walk_guide02, new int[]{R.id.tv_confirm})
                .setOnLayoutInflatedListener(view -> {
                })).alwaysShow(true).show();
    }

    /**
     * Set when a web view is opened from a recommended activity or game icon and consumed by the
     * next applyStatusBarColor.
     */
    private boolean needFunctionGuide = false;

    @Override
    public void onGlobalFloatConf(GlobalFloatConf data) {
        setupFloatBuoy(data);
    }

    private void setupFloatBuoy(GlobalFloatConf data) {
        // Without a view there is nothing to attach the buoy to, and no report or listener is set
        // up.
        if (getView() == null) {
            return;
        }
        ProviderLocator.getReportServiceProvider().reportClick(new FloatBuoyShowReport(this));
        //是否开启震动领取 0:开启
        final boolean shakeEnable = TextUtils.equals("0", (String) SpUtils.get(getContext(), "sp_shake_switch", ""));
        ImageView floatBuoyView = getView().findViewById(R.id.iv_floatBuoy);
        floatBuoyView.setVisibility(View.VISIBLE);
        floatBuoyView.setOnClickListener(v -> {
            if (ClickFilterUtil.isDoubleClickView(v)) {
                return;
            }
            ProviderLocator.getReportServiceProvider().reportClick(new FloatBuoyClickReport(this));
            FloatBuoyRewardDialogActivity.startActivity(getContext(), getPath(), shakeEnable, data.sceneIdFloatAlert, data.sceneId);
        });
        if (shakeEnable) {
            shakeListener = new ShakeSensorListener(this, floatBuoyView, shakeEnable, data);
            // Registers right away when the fragment is already resumed, because onResume ran
            // before shakeListener existed.
            if (getContext() != null && isResumed()) {
                SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
                sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    // 推荐活动
    private LinearLayout recommendActivityLayout;

    @Override
    public void onDestroy() {
        // Unbinds only when a bind was made; because the service was also started, it keeps
        // running until it is stopped elsewhere.
        if (getActivity() != null && serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
        super.onDestroy();
    }
}
