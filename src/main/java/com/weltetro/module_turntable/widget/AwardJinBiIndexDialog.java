/*
 * Small centered popup that shows a coin amount, runs a sun animation and schedules a delayed task
 * 1.5 seconds after its view is created. newInstance stores the coin value in the arguments,
 * setArguments copies it into coinAmount, and onViewCreated writes it out. Every dismissal,
 * whatever its cause, reaches onDismiss, which tells closeListener onClose(false).
 */
package com.weltetro.module_turntable.widget;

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
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

public class AwardJinBiIndexDialog extends BaseDialog {

    private TextView tvDou;
    private TextView tvDouMy;
    private int coinAmount;
    DialogCloseListener closeListener;
    private ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();

    public static AwardJinBiIndexDialog newInstance(int coin) {
        AwardJinBiIndexDialog dialog = new AwardJinBiIndexDialog();
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        dialog.setArguments(args);
        return dialog;
    }

    public DialogCloseListener getCloseListener() {
        return closeListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_index, container, false);
    }

    /**
     * Runs for any dismissal, including a tap outside, so a listener that has been set hears
     * onClose(false) here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closeListener != null) {
            closeListener.onClose(false);
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Taps outside cancel the dialog, and the back key's down event is consumed by
            // returning true. The window is full width but only as tall as its content.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvDou = view.findViewById(R.id.tv_dou);
        tvDouMy = view.findViewById(R.id.tv_dou_my);
        // Coin 300 shows "+300红包"; without arguments coinAmount stays 0.
        tvDou.setText("+" + coinAmount + "红包");

        Animation ivSun = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_sun);
        view.findViewById(R.id.iv_sun).startAnimation(ivSun);

        // A new Handler created here uses the looper of the thread running onViewCreated. The task
        // is built with this dialog and runs 1500 ms later.
        new Handler().postDelayed(new AwardJinBiIndexDialogDelayedTask(this), 1500);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            coinAmount = args.getInt("coin");
        }
    }

    /**
     * Must be set before the dialog is dismissed for onDismiss to report the close.
     */
    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
