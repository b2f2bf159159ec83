/*
 * Dialog shown after a normal sign that offers to double the award by watching a reward video. The
 * redouble button disables itself, reports a click and plays the video. RedoubleRewardAdListener
 * asks the presenter to claim once the reward is verified. The result then opens the redoubled
 * dialog through showDailySignAward, or re-enables the button through showDailySignAwardError. Six
 * day labels show which days the bean marks as signed. The close button reports an exit, finishes
 * and posts sign_dialog_activity_result on RxBus.
 */
package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.text.HtmlCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.DailySignAwardContract;
import com.ralrobex.module_main.mvp.presenter.DailySignAwardPresenterImpl;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

import java.util.Collections;
import java.util.List;

/**
 * 签到后, 普通奖励翻倍 对话框
 */
public class SignedRewardRedoubleDialogActivity extends BaseDialogActivity implements DailySignAwardContract.DailySignAwardView {
    DailySignAwardBean awardBean;
    /**
     * RedoubleRewardAdListener and the error callback make this clickable again after a failed or
     * aborted attempt.
     */
    TextView redoubleView;
    /**
     * Used by RedoubleRewardAdListener to claim the doubled award.
     */
    DailySignAwardContract.DailySignAwardPresenter presenter;
    /**
     * Written by RedoubleAdListener.isTouch with the last touch value from the banner ad.
     */
    String touchType;

    /**
     * Does nothing for a null context.
     */
    public static void startActivity(Context context, String rurl, DailySignAwardBean awardBean) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardRedoubleDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignAwardBean", awardBean);
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the other sign dialogs, finish here posts nothing. The close handler posts the event
     * itself, and on the redouble path the redoubled dialog posts it when it finishes.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back is swallowed, so the dialog leaves only through close or a successful redouble.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed_reward_redouble;
    }

    @Override
    protected List initPresenter() {
        presenter = new DailySignAwardPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        awardBean = getIntent().getParcelableExtra("dailySignAwardBean");
        // A missing bean finishes the dialog before any view is bound or ad loaded.
        if (awardBean == null) {
            finish();
            return;
        }

        TextView[] dayView = new TextView[] {
                findViewById(R.id.tv_day1),
                findViewById(R.id.tv_day2),
                findViewById(R.id.tv_day3),
                findViewById(R.id.tv_day4),
                findViewById(R.id.tv_day5),
                findViewById(R.id.tv_day6)
        };
        ImageView closeView = findViewById(R.id.iv_close);
        TextView titleView = findViewById(R.id.tv_title);
        redoubleView = findViewById(R.id.tv_redouble);
        TextView tipsView = findViewById(R.id.tv_tips);

        ImageView lightView = findViewById(R.id.iv_light); //光环
        ViewAnimUtil.rotateClockwise(lightView, 2400);

        // title and alertContent are HTML, rendered in legacy mode.
        titleView.setText(HtmlCompat.fromHtml(awardBean.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tipsView.setText(HtmlCompat.fromHtml(awardBean.alertContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Disabling the button blocks a second video until a listener or the error callback
        // re-enables it.
        redoubleView.setOnClickListener(v -> {
            //需要播放激励视频
            redoubleView.setClickable(false);
            ProviderLocator.getReportServiceProvider().reportClick(new RedoubleClickParams(this));
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(awardBean.sceneIdRedouble, this, new RedoubleRewardAdListener(this));
        });

        FrameLayout adFrameLayout = findViewById(R.id.fl_ad);
        ProviderLocator.getCommonAdProvider().loadAd(awardBean.sceneIdAlert, this, adFrameLayout, new RedoubleAdListener(this));

        // Expects at least six entries in signAwardList, or get throws. Entries whose selected is
        // 1 get the signed background and color; any other value, including null, gets the
        // unsigned style.
        for (int i = 0; i < 6; i++) {
            DailySignAwardBean.SignAward signAward = awardBean.signAwardList.get(i);
            TextView dayText = dayView[i];
            if ("1".equals(signAward.selected)) {
                dayText.setTextColor(0xffda643e);
                dayText.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_signed);
            } else {
                dayText.setTextColor(0xffffe046);
                dayText.setBackgroundResource(R.drawable.module_main_bg_dialog_sign_day_no_sign);
            }
        }

        // The exit report is built before finish, and the result event is posted after it.
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new RedoublePageExitParams(this));
            finish();
            RxBus.getDefault().post("sign_dialog_activity_result", null);
        });

        // The page-show report is sent last, once the bean and views are set.
        ProviderLocator.getReportServiceProvider().reportClick(new RedoublePageShowParams(this));
    }

    /**
     * 获取唯一标识
     */
    @Override
    protected String getPath() {
        // Used as the path in this dialog's reports and passed as rurl to the redoubled dialog.
        return "normal_signed";
    }

    @Override
    public void showDailySignAwardError(Throwable throwable) {
        ToastUtil.showShortToast(throwable.getMessage());
        // Re-enables the button so the user can try doubling again.
        redoubleView.setClickable(true);
    }

    @Override
    public void showDailySignAward(DailySignAwardBean bean) {
        //转到签到翻倍成功页
        SignedRewardRedoubledDialogActivity.startActivity(this, getPath(), bean);
        // Finishes without posting the result event; the redoubled dialog posts it when it
        // finishes.
        finish();
    }
}
