/*
 * Shows the coins a claimed milestone box gave. newInstance packs coin, the new total under dou,
 * and title; setArguments copies them into fields that onViewCreated renders. The total is printed
 * twice, as a raw count and as a yuan amount at 10000 coins per yuan. The confirm button dismisses
 * and then reports true, while back presses and outside taps are blocked.
 */
package com.weltetro.module_turntable.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.weltetro.module_turntable.R;

import java.text.DecimalFormat;

/**
 * Milestone box award: the coins it gave and the new balance; the button closes it with true.
 */
public class AwardBoxStepDialog1 extends BaseDialog {

    private int coinAmount;
    private int douAmount;
    private String title;
    /**
     * Package-visible and optional; confirm checks it for null before calling.
     */
    DialogCloseListener closeListener;

    /**
     * allCoin is stored under the key dou and comes back as douAmount.
     */
    public static AwardBoxStepDialog1 newInstance(String rurl, int coin, int allCoin, String title) {
        AwardBoxStepDialog1 dialog = new AwardBoxStepDialog1();
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        args.putInt("dou", allCoin);
        args.putString("title", title);
        args.putString("rurl", rurl);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_turntable_dialog_award_box_step1, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // A consumed back-key press plus no outside cancel leave confirm as the only way the
            // user closes this popup.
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
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dou)).setText("+" + coinAmount + "红包");
        ((TextView) view.findViewById(R.id.tv_dou_my)).setText(douAmount + "≈");
        ((TextView) view.findViewById(R.id.tv_dou_my1)).setText(new DecimalFormat("0.00").format((float) douAmount / 10000) + "元");
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismisses before notifying, so the listener sees the popup already closing.
            dismiss();
            if (closeListener != null) {
                closeListener.onClose(true);
            }
        });
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // A missing key reads as 0, so that field would show 0.
            coinAmount = args.getInt("coin");
            douAmount = args.getInt("dou");
            title = args.getString("title");
        }
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
