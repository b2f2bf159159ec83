/*
 * Full-screen reward popup that counts a coin amount up, shows a dou amount with its yuan
 * equivalent, animates decorations and loads a banner ad into a container. newInstance packs coin,
 * dou and sceneId into the arguments, and setArguments copies them into fields that onViewCreated
 * reads, so arguments must be set before the view is created. AwardJinBiGetDialog21AdListener
 * reads closeButton and tvClose1 from this dialog to reveal a way out once the ad loads or fails.
 * The owner learns how the popup ended through closeListener.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardJinBiGetDialog21 extends BaseDialog {

    private LinearLayout adView;
    /**
     * Package-visible rather than private, like closeListener, tvClose1 and closeButton, so other
     * classes in this package can read these fields.
     */
    TextView tvDou;
    private TextView tvDouMy;
    private TextView tvDouMy1;
    private TextView bigSmallIcon;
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
     * Receives the message posted when tvClose1 is clicked; it is constructed with this dialog.
     */
    Handler mHandler = new AwardJinBiGetDialog21Handler(this);//处理关闭按钮发出的延时消息


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_get22, container, false);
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
            // key's down event, so that event is consumed before the dialog's own handling sees
            // it. The window is set to fill the screen before super.onStart().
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
        {//广告容器：用来放置广告
            adView = view.findViewById(R.id.ad_view);
        }
        {//中间字体闪动修改的地方
            bigSmallIcon = view.findViewById(R.id.iv_3);
            Animation bigSmall = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_big_small);
            bigSmallIcon.startAnimation(bigSmall);
        }
        {//关闭按钮：上报点击后关闭弹窗
            view.findViewById(R.id.ll_close).setOnClickListener(v -> {
                // The click is reported first; then the dialog is dismissed and the owner is told
                // onClose(true).
                reportService.reportClick(new AwardJinBiGetDialog21CloseReport(this));
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose(true);
                }
            });
        }
        {//延时关闭：通过Handler发送消息
            tvClose1 = view.findViewById(R.id.tv_close1);
            // Posts message code 100 with a 1 ms delay to mHandler rather than closing directly,
            // so closing runs as a separate message on the handler's queue.
            tvClose1.setOnClickListener(v -> mHandler.sendEmptyMessageDelayed(100, 1));
        }
        {//显示 +（一万）+ 人民币代表的字 的地方
            tvDou = view.findViewById(R.id.tv_dou);
            tvDouMy = view.findViewById(R.id.tv_dou_my);
            tvDouMy1 = view.findViewById(R.id.tv_dou_my1);
            tvDouMy.setText(douAmount + "≈");
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
            // The float cast keeps the fraction, and the pattern keeps two decimals: dou 15000
            // gives 1.5, shown as "1.50元". Plain int division would give "1.00元".
            tvDouMy1.setText(decimalFormat.format((float) douAmount / 10000) + "元");
        }
        {//设置动画时间300ms+时间400ms+还有函数里的修改那里（最终显示的数字）
            // Animates from 0 to coinAmount, starting 300 ms after start() and lasting 400 ms, so
            // the final value arrives about 700 ms later. Each frame's value goes to
            // AwardJinBiGetDialog21CoinAnimListener.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, coinAmount);
            valueAnimator.setStartDelay(300);
            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new AwardJinBiGetDialog21CoinAnimListener(this));
            valueAnimator.start();
        }
        {//太阳转动的地方
            View ivSun = view.findViewById(R.id.iv_sun);
            ViewAnimUtil.rotateClockwise(ivSun, 3000);// 奖励展示的旋转效果
        }
        {//关闭按钮：关闭弹窗
            closeButton = view.findViewById(R.id.close);
            // This button reports nothing and tells the owner onClose(false), unlike ll_close,
            // which reports the click and passes true.
            closeButton.setOnClickListener(v -> {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose(false);
                }
            });
        }
        {//广告下方的提示文字，先隐藏
            textDown = view.findViewById(R.id.textdown);
            textDown.setVisibility(View.INVISIBLE);
        }
        {//加载广告
            // Runs after closeButton and tvClose1 are assigned, because the ad listener's onError
            // and onSuccess set their visibility. Loading earlier could hand the listener
            // unassigned fields.
            ProviderLocator.getCommonAdProvider().loadAd(sceneId, getActivity(), adView, new AwardJinBiGetDialog21AdListener(this));
        }
        {
            reportService.reportClick(new AwardJinBiGetDialog21ShowReport(this));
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

    public static AwardJinBiGetDialog21 newInstance(String rurl, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog21 dialog = new AwardJinBiGetDialog21();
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
        return "hundred_wheel_pop";
    }
}
