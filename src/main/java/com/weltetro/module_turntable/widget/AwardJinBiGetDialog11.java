/*
 * Shows a spin's coin award with a rotating sun image and an inline ad. newInstance packs coin,
 * dou and sceneId, and setArguments copies them into fields. onViewCreated fills the texts, starts
 * the rotation, and wires the double and close buttons. Last, it asks the ad provider to load an
 * ad for sceneId into ad_view with an AwardJinBiGetDialog11AdListener. Each button dismisses first
 * and then passes true or false to closeListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.ViewAnimUtil;
import com.weltetro.module_turntable.R;

import java.text.DecimalFormat;

/**
 * Coin award popup of a spin whose showButton is 0: the double button closes it with true (double), the close button with false. Its inline ad leaves it open whatever the ad does.
 */
public class AwardJinBiGetDialog11 extends BaseDialog {

    private int coinAmount;
    private int douAmount;
    private String sceneId;
    /**
     * Package-visible so the ad listener can reach the caller. It may be null, and both buttons
     * check for that.
     */
    DialogCloseListener closeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_turntable_dialog_award_get11, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Blocks the back key and, with setCanceledOnTouchOutside(false), outside taps, so the
            // choice must go through a button.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // The window fills the screen, with content centered.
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
        ((TextView) view.findViewById(R.id.tv_dou)).setText("+" + coinAmount + "红包");
        ((TextView) view.findViewById(R.id.tv_dou_my)).setText(douAmount + "≈");
        ((TextView) view.findViewById(R.id.tv_dou_my1)).setText(new DecimalFormat("0.00").format((float) douAmount / 10000) + "元");
        // The sun rotation starts each time the view is created, with 3000 as the time argument.
        ViewAnimUtil.rotateClockwise(view.findViewById(R.id.iv_sun), 3000);
        view.findViewById(R.id.tv_double).setOnClickListener(v -> {
            // Both buttons dismiss before notifying. Only the boolean tells the listener whether
            // double or close was tapped.
            dismiss();
            if (closeListener != null) {
                closeListener.onClose(true);
            }
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) {
                closeListener.onClose(false);
            }
        });
        LinearLayout adView = view.findViewById(R.id.ad_view);
        // The ad load starts after both buttons are wired, so the popup works while the ad is
        // still loading.
        ProviderLocator.getCommonAdProvider().loadAd(sceneId, getActivity(), adView, new AwardJinBiGetDialog11AdListener(this));
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // getInt yields 0 for a missing key, and getString yields null, which goes on to
            // loadAd.
            coinAmount = args.getInt("coin");
            douAmount = args.getInt("dou");
            sceneId = args.getString("sceneId");
        }
    }

    public static AwardJinBiGetDialog11 newInstance(String rurl, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog11 dialog = new AwardJinBiGetDialog11();
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        args.putInt("dou", dou);
        args.putString("sceneId", sceneId);
        args.putString("rurl", rurl);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_pop";
    }
}
