/*
 * Dialog shown once the award has been doubled, given the new award bean by the redouble dialog.
 * It renders the HTML title and tips, marks six day labels from signAwardList, loads a banner ad
 * into fl_ad and reports a page show. Confirm and close send different reports and both finish.
 * The finish override posts sign_dialog_activity_result on RxBus for every exit, including a
 * missing bean.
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
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;

import java.util.List;

/**
 * 看视频得到翻倍后的奖励, 签到成功后的对话框
 */
public class SignedRewardRedoubledDialogActivity extends BaseDialogActivity {
    String touchType;
    DailySignAwardBean awardBean;

    /**
     * Does nothing for a null context.
     */
    public static void startActivity(Context context, String rurl, DailySignAwardBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, SignedRewardRedoubledDialogActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("dailySignAwardBean", bean);
            context.startActivity(intent);
        }
    }

    /**
     * Back is swallowed, so the dialog leaves only through confirm or close.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_signed_reward_redoubled;
    }

    @Override
    protected void initView() {
        awardBean = getIntent().getParcelableExtra("dailySignAwardBean");
        // Finishing here still posts the result event through the finish override.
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
        TextView confirmView = findViewById(R.id.tv_confirm);
        TextView tipsView = findViewById(R.id.tv_tips);

        FrameLayout adFrameLayout = findViewById(R.id.fl_ad);

        ImageView lightView = findViewById(R.id.iv_light); //光环
        ViewAnimUtil.rotateClockwise(lightView, 2400);

        // title and alertContent are HTML, rendered in legacy mode.
        titleView.setText(HtmlCompat.fromHtml(awardBean.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tipsView.setText(HtmlCompat.fromHtml(awardBean.alertContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Confirm reports RedoubledPageCloseParams with its close_type label and action 300; the
        // close icon sends SignedRewardRedoubledCloseParams instead.
        confirmView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new RedoubledPageCloseParams(this));
            finish();
        });
        closeView.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new SignedRewardRedoubledCloseParams(this));
            finish();
        });

        ProviderLocator.getCommonAdProvider().loadAd(awardBean.sceneIdAlert, this, adFrameLayout, new SignedRewardRedoubledAdListener(this));

        // Expects at least six entries in signAwardList, or get throws. Entries whose selected is
        // 1 get the signed style, and all others get the unsigned one.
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

        // The page-show report is sent last, after the views and ad are set up.
        ProviderLocator.getReportServiceProvider().reportClick(new SignedRewardRedoubledParams(this));
    }

    /**
     * 获取唯一标识
     */
    @Override
    protected String getPath() {
        // Becomes the path in RedoubledPageCloseParams.
        return "normal_signed_double";
    }

    @Override
    protected List initPresenter() {
        // No presenter: this dialog only displays the doubled award it was given.
        return null;
    }

    @Override
    public void finish() {
        // Each exit posts sign_dialog_activity_result after finishing.
        super.finish();
        RxBus.getDefault().post("sign_dialog_activity_result", null);
    }
}
