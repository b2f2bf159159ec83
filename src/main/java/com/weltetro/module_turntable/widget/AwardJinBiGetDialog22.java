/*
 * Full-screen popup that reports its display, writes the coin and dou amounts, spins a decoration,
 * counts the coin value up and loads a banner ad into a container. setArguments copies the
 * arguments built by newInstance into fields, and onViewCreated reads them.
 * AwardJinBiGetDialog22AdListener reveals closeButton when the ad fails or tvClose1 when it
 * succeeds. The close path shown here notifies closeListener with true.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardJinBiGetDialog22 extends BaseDialog {

    private LinearLayout adView;
    TextView tvDou;
    private TextView tvDouMy;
    private TextView tvDouMy1;
    private int coinAmount;
    private int douAmount;
    private String sceneId;//广告位id
    DialogCloseListener closeListener;//关闭回调
    View tvClose1;//点击后发送延时消息
    View closeButton;//广告加载失败时显示的关闭按钮
    TextView textDown;//广告下方的提示文字
    private ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();
    int unusedCount;
    /**
     * Takes the delayed message posted from tvClose1; it is built with this dialog.
     */
    Handler mHandlerClose = new AwardJinBiGetDialog22Handler(this);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_get21, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Touching outside cancels the dialog. The key listener returns true for the back
            // key's down event, consuming it before the dialog's own handling. The window is set
            // to fill the screen before super.onStart().
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            // The display is reported first, before any view is looked up, so the report is
            // already sent if later setup throws.
            reportService.reportClick(new AwardJinBiGetDialog22ShowReport(this));
        }
        {//延时关闭：通过Handler发送消息
            tvClose1 = view.findViewById(R.id.tv_close1);
            // Posts message code 100 with a 1 ms delay to mHandlerClose instead of closing inline.
            tvClose1.setOnClickListener(v -> mHandlerClose.sendEmptyMessageDelayed(100, 1));
        }

        {//广告容器：用来放置广告
            adView = view.findViewById(R.id.ad_view);
        }


        {//显示 +（一万）+ 人民币代表的字 的地方
            tvDou = view.findViewById(R.id.tv_dou);
            tvDouMy = view.findViewById(R.id.tv_dou_my);
            tvDouMy1 = view.findViewById(R.id.tv_dou_my1);
            // Sets the coin text at once, before the animator below starts delivering values from
            // 0. For example, coin 500 gives "+500红包".
            tvDou.setText("+" + coinAmount + "红包");
            tvDouMy.setText(douAmount + "≈");
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
            // The float cast keeps the fraction: dou 15000 gives 1.5, formatted as "1.50元". Int
            // division would give "1.00元".
            tvDouMy1.setText(decimalFormat.format((float) douAmount / 10000) + "元");
        }
        {//太阳转动的地方
            View ivSun = view.findViewById(R.id.iv_sun);
            ViewAnimUtil.rotateClockwise(ivSun, 3000);// 奖励展示的旋转效果
        }
        {//设置动画时间300ms+时间400ms+还有函数里的修改那里（最终显示的数字）
            // Values run from 0 to coinAmount over 400 ms after a 300 ms delay and go to
            // AwardJinBiGetDialog22CoinAnimListener.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, coinAmount);
            valueAnimator.setStartDelay(300);
            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new AwardJinBiGetDialog22CoinAnimListener(this));
            valueAnimator.start();
        }
        {//关闭按钮：关闭弹窗
            closeButton = view.findViewById(R.id.close);
            // Dismisses first and then tells the owner onClose(true).
            closeButton.setOnClickListener(v -> {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose(true);
                }
            });
        }
        {//广告下方的提示文字，先隐藏
            textDown = view.findViewById(R.id.textdown);
            textDown.setVisibility(View.INVISIBLE);
        }
        {//加载广告
            // Kept last, so closeButton and tvClose1 are assigned before the ad listener's onError
            // or onSuccess can set their visibility.
            ProviderLocator.getCommonAdProvider().loadAd(sceneId, getActivity(), adView, new AwardJinBiGetDialog22AdListener(this));
        }
    }





    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            coinAmount = args.getInt("coin");
            douAmount = args.getInt("dou");
            sceneId = args.getString("sceneId");
        }
    }

    public static AwardJinBiGetDialog22 newInstance(String rurl, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog22 dialog = new AwardJinBiGetDialog22();
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        args.putInt("dou", dou);
        args.putString("sceneId", sceneId);
        args.putString("rurl", rurl);
        dialog.setArguments(args);
        return dialog;
    }

    public DialogCloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected String getPath() {
        // Returns the path this dialog gives to BaseDialog.
        return "hundred_wheel_double_pop";
    }
}
