/*
 * Dialog-style withdraw screen that lists withdrawal tiers and offers a red envelope. Each
 * onResume requests the index; showWithdrawIndex caches it and refreshView fills the balance,
 * remaining count and tier list, and a failed load retries after one second. Tapping a tier runs
 * handleProgress, which checks coins and binding before WithdrawDescDialog confirms and
 * presenter.withdraw runs, and a success reloads the index. On first visit a two-page guide
 * highlights the envelope button and then the second tier row, polling until that row exists. Back
 * is ignored, and the close icon requests a reward video and finishes.
 */
package com.beltevio.module_wallet.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.lib_um.util.ShareAppChecker;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.WithdrawContract;
import com.beltevio.module_wallet.presenter.WithdrawPresenter;
import com.beltevio.module_wallet.ui.adapter.WithdrawListAdapter;
import com.beltevio.module_wallet.ui.adapter.WithdrawListAdapter.ViewHolder;
import com.beltevio.module_wallet.ui.widget.ReceiveRedEnvelopeDialogActivity;
import com.beltevio.module_wallet.ui.widget.WithdrawDescDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

//提现详情页
@Route(path = "/wallet/activity_withdraw")
public class WithdrawActivity extends BaseDialogActivity implements WithdrawContract.View {

    boolean pending;

    private TextView tvToken;
    private TextView tvMoney;
    private ImageView ivReceive;
    private ImageView ivTips;
    private ImageView ivHand;
    private TextView tvRemainTimes;
    private RecyclerView rvWithdrawList;
    private WithdrawContract.Presenter presenter;


    private WithdrawListAdapter listAdapter;//提现列表适配器
    private LinearLayout llContent;
    private ImageView ivClose;
    /**
     * Kept as a field so the highlight click handlers can change page or remove the guide after
     * show has returned.
     */
    private Controller guide;
    /**
     * Latest index from the presenter, null until the first successful load; the close and
     * envelope taps check it for null.
     */
    private WithdrawIndexBean withdrawIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_withdraw;

    }

    //presenter持有
    @Override
    protected List initPresenter() {
        presenter = new WithdrawPresenter();

        // Returned as a one-element presenter list.
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {

        llContent = findViewById(R.id.ll_content);
        ivClose = findViewById(R.id.iv_close);
        // Content and the close icon stay invisible until the first index reaches refreshView.
        llContent.setVisibility(View.INVISIBLE);
        ivClose.setVisibility(View.INVISIBLE);
        ivClose.setOnClickListener(v -> {
            if (withdrawIndex != null) {
                // No video is requested before an index exists. Otherwise the daily_home_scene_id
                // video is shown on the top activity from ActivityStack, and this screen finishes
                // right after the request.
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(withdrawIndex.daily_home_scene_id, ActivityStack.getInstance().getTopActivity(), new WithdrawRewardAdListener(this));
            }
            finish();

        });
        tvToken = findViewById(R.id.tv_token);
        tvMoney = findViewById(R.id.tv_money);
        ivReceive = findViewById(R.id.iv_receive);
        // The envelope image, the tips image and the hand all open the same red envelope flow.
        ivReceive.setOnClickListener(v -> openRedEnvelope());
        ivTips = findViewById(R.id.iv_tips);
        ivTips.setOnClickListener(v -> openRedEnvelope());
        ivHand = findViewById(R.id.iv_hand);
        ivHand.setOnClickListener(v -> openRedEnvelope());
        tvRemainTimes = findViewById(R.id.tv_remain_times);

        rvWithdrawList = findViewById(R.id.rv_withdraw_list);
        listAdapter = new WithdrawListAdapter();
        rvWithdrawList.setAdapter(listAdapter);
        // Item taps pass the tier bean to handleProgress; the position is not used.
        listAdapter.setOnItemClickListener((pos, bean) -> handleProgress(bean));


        playTipAnimations();

        // The guide starts before any data has loaded, so it polls until the list has a second
        // row.
        showGuide();
    }

    @Override
    protected String getPath() {
        return "new_withdraw";
    }

    @Override
    protected void onDestroy() {
        // A page-view report is sent as the screen is destroyed, before the superclass tears it
        // down.
        ProviderLocator.getReportServiceProvider().reportClick(new PageViewParams(this));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any screen launched here refreshes the
        // balance and tiers.
        presenter.loadIndex();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexBean bean) {

        // Stored even when null, in which case refreshView only reveals the layout.
        withdrawIndex = bean;
        refreshView();
    }

    @Override
    public void onIndexError(Throwable throwable) {

        throwable.printStackTrace();
        if (ivReceive != null) {
            // Each failure schedules another load one second later, posted on ivReceive. The null
            // check skips the retry when the views were never found.
            ivReceive.postDelayed(() -> presenter.loadIndex(), 1000L);
        }
    }

    @Override
    public void onWithdrawSuccess(double money, WithdrawBean withdrawBean) {

        // Reloads the index so the balance and tier counters reflect the withdrawal.
        presenter.loadIndex();
        ToastUtil.showShortToast(getString(R.string.module_wallet_withdraw_success));
    }

    @Override
    public void getCoinError(Throwable throwable) {
        ToastUtil.showShortToast(throwable.getMessage());
    }

    @Override
    public void getCoinSuccess(WithdrawGetCoinBean getAwardBean) {
        ProviderLocator.getUserInfoProvider().saveUserInfo(new Gson().toJson(getAwardBean.user));
        // The updated user is saved before the dialog opens. The dialog receives this page's path,
        // a fixed slot name, the award, the bean's scene id and the index's close scene id, so
        // withdrawIndex must already be loaded.
        RewardDialogActivity.start(this, getPath(), "new_withdraw_pop", getAwardBean.award, getAwardBean.scene_id, withdrawIndex.close_scene_id);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    // 点击提现按钮
    private void handleProgress(WithdrawProgressBean bean) {
        //防止重复点击
        if (ClickFilterUtil.isDoubleClickId(bean.hashCode())) {
            // The filter id is the bean's hashCode, so each tier is filtered on its own.
            return;
        }

        //如果计数器不等于0，不执行任何操作
        if (bean.times != 0) {
            return;
        }

        // Checks run in order: coins, then binding, then the confirm dialog. With 500 coins and a
        // 1000-coin tier, the not-enough toast and report fire and binding is never checked.
        if (withdrawIndex.coin < bean.coin) {
            ToastUtil.showShortToast(getString(R.string.module_wallet_coin_not_enough));
            ProviderLocator.getReportServiceProvider().reportClick(new InsufficientBalanceParams(this, bean));
            return;
        }
        // Any bind_stats other than "1", including null, counts as unbound. Binding starts only if
        // the WEIXIN app is installed; otherwise a toast explains that it is missing. In both
        // cases a report records the case and the withdrawal stops.
        if (!"1".equals(withdrawIndex.bind_stats)) {
            if (ShareAppChecker.isAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
                ProviderLocator.getReportServiceProvider().reportClick(new WechatUnboundParams(this, bean));
                //跳转微信绑定
                presenter.bindWechat();
            } else {
                ProviderLocator.getReportServiceProvider().reportClick(new WechatNotInstalledParams(this, bean));
                ToastUtil.showShortToast(getString(R.string.module_wallet_not_wechat_tips));
            }

            return;
        }
        // All checks passed; the withdrawable report is sent before the confirm dialog opens.
        ProviderLocator.getReportServiceProvider().reportClick(new WithdrawableParams(this, bean));
        //显示对话框
        WithdrawDescDialog dialog = WithdrawDescDialog.create(String.valueOf(bean.money), withdrawIndex.first_scene_id, getPath());

        //顾名思义，关闭事件
        dialog.setOnCloseListener(confirm -> {

            // Only a confirming close withdraws, using the tier's id and money; a cancel does
            // nothing.
            if (confirm) {
                presenter.withdraw(bean.id, bean.money);
            }
        });
        // The canonical class name serves as the fragment tag.
        dialog.show(getSupportFragmentManager(), WithdrawDescDialog.class.getCanonicalName());

    }

    private void openRedEnvelope() {
        // Ignored until the first index arrives, because the envelope screen needs its scene ids.
        if (withdrawIndex == null) {
            return;
        }

        if (ClickFilterUtil.isDoubleClick()) {
            return;
        }

        // The gift report is sent only after both guards pass.
        ProviderLocator.getReportServiceProvider().reportClick(new GetGiftParams(this));

        // Four scene ids from the index are passed in this order: envelope close, withdraw, scene,
        // close.
        ReceiveRedEnvelopeDialogActivity.startActivity(this, getPath(), withdrawIndex.redbag_close_scene_id, withdrawIndex.withdraw_scene_id, withdrawIndex.scene_id, withdrawIndex.close_scene_id);
    }

    //拆红包按钮的动画
    private void playTipAnimations() {
        //红包按钮路径
        Glide.with(this).load(R.drawable.module_wallet_btn_receive).into(ivReceive);
        // Over 1500 ms, the tips image runs through the listed factors, dipping twice to .9 before
        // settling at 1.
        ViewAnimUtil.scaleXYRepeat(ivTips, 1500L, 1, 1.f, .9f, 1.f, .9f, 1.f, 1.f);

        // The hand animation starts 1300 ms after the pulse and swings to -20 before resting at 0.
        ivHand.postDelayed(() -> {
            ViewAnimUtil.rotateWithRepeatMode(ivHand, 1500L, 1,
                    new float[]{0.f, -20.f, 0.f, 0.f, 0.f, 0.f});
        }, 1300L);
    }

    // 显示首次打开页面时的蒙版
    private void showGuide() {

        // 检查下用户是否看过指导，如果看过就不再显示
        String value = SpUtils.getValue(this, "SP_WITHDRAW_GUIDE_DISPLAYED", "");
        // A stored "1" means the guide was already shown; any other value, including the default,
        // shows it.
        if ("1".equals(value)) {
            return;
        }

        // Targets adapter position 1, the second tier row. Until that row is bound with a receive
        // view, the method reposts itself at the end.
        RecyclerView.ViewHolder holder = rvWithdrawList.findViewHolderForAdapterPosition(1);
        if ((holder instanceof ViewHolder) && ((ViewHolder) holder).receiveView != null) {
            // The flag is saved as soon as the row exists and before the guide is built, so
            // leaving during the guide still counts it as seen.
            SpUtils.putValue(this, "SP_WITHDRAW_GUIDE_DISPLAYED", "1");

            final ViewHolder vh = (ViewHolder) holder;
            guide = NewbieGuide.with(this).setLabel("withdrawGuide")
                    .addGuidePage(GuidePage.newInstance().addHighLight(ivReceive, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dpToPx(this, 20.f), DensityUtil.dpToPx(this, 4.f), new HighlightOptions.Builder().setOnClickListener(v -> {
                        try {
                            // guide is already assigned when a tap can arrive. The tap moves to
                            // the second page and then clicks the envelope button, so the envelope
                            // opens beneath that page.
                            guide.showPage(1);
                            ivReceive.callOnClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).build()).setLayoutRes(R.layout.module_wallet_layout_withdraw_guide1, new int[]{R.id.tv_confirm}).setOnLayoutInflatedListener(v -> {
                    })).addGuidePage(GuidePage.newInstance().addHighLight(vh.receiveView, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dpToPx(this, 20.f), DensityUtil.dpToPx(this, 4.f), new HighlightOptions.Builder().setOnClickListener(v -> {
                        try {
                            // After removing the guide, the row is looked up again instead of
                            // reusing vh, since the RecyclerView may have rebound it by then. Its
                            // receive view is then clicked.
                            guide.remove();
                            RecyclerView.ViewHolder holder1 = rvWithdrawList.findViewHolderForAdapterPosition(1);
                            if (holder1 instanceof ViewHolder) {
                                final ViewHolder holder2 = (ViewHolder) holder1;
                                if (holder2.receiveView != null) {
                                    holder2.receiveView.callOnClick();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).build()).setLayoutRes(R.layout.module_wallet_layout_withdraw_guide2, new int[]{R.id.tv_confirm}).setOnLayoutInflatedListener(view -> {
                    })).alwaysShow(true).setOnGuideChangedListener(new GuideStateListener(this)).show();

            return;
        }

        // 列表数据还没有加载出来，10ms后再试
        // Polls every 10ms with no cap; it never stops if the list stays below two rows.
        ivReceive.postDelayed(this::showGuide, 10L);
    }

    //刷新页面视图
    private void refreshView() {
        // The layout and close icon are revealed before the null check, so even a null index
        // leaves a screen that can be closed.
        llContent.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);

        if (withdrawIndex == null) {
            return;
        }

        tvToken.setText(String.valueOf(withdrawIndex.coin));
        // Truncates to two decimals instead of rounding, so for example 3.789 shows as 3.78; the
        // decimal value is cut, so 0.57 (56.999... cents in binary) stays 0.57.
        float v = new BigDecimal(String.valueOf(withdrawIndex.money)).setScale(2, RoundingMode.DOWN).floatValue(); // 保留两位小数
        // String.valueOf on a float drops trailing zeros, so 3.70 shows as 3.7.
        tvMoney.setText(String.valueOf(v));


        // look_ad_times fills the format argument of the remaining-times string.
        tvRemainTimes.setText(getString(R.string.module_wallet_remain_times, withdrawIndex.look_ad_times));

        // The tier list goes to the adapter, and the guide's polling waits for its second row to
        // bind.
        listAdapter.submitList(withdrawIndex.withdraw_progress);
    }

}
