/*
 * Full-screen tip dialog that shows a countdown and either a plain acknowledge button or, when
 * canSpeed is set, a button that plays a reward video. Arguments stored by newInstance are read
 * back in onViewCreated, which also resolves the listener, starts a CountdownTipsTimer over the
 * tip text and reports a show event. The timer is cancelled in onDismiss so it stops ticking once
 * the dialog is gone. Close and plain confirm clicks are reported before dismissing.
 */
package com.beltevio.module_step.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.beltevio.module_step.R;

/**
 * 倒计时提示弹窗
 */
public class CountdownTipsDialog extends BaseDialog {

    /**
     * Stays null if neither the host activity nor the target fragment implements
     * CountdownListener.
     */
    CountdownListener listener;

    private String adSceneId;
    private CountDownTimer timer;

    /**
     * The countdown is given in seconds; it is stored as showDelay and multiplied by 1000 when the
     * timer is built.
     */
    public static CountdownTipsDialog newInstance(String rurl, boolean canSpeed, String adSceneId, long countdown) {
        CountdownTipsDialog dialog = new CountdownTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putBoolean("canSpeed", canSpeed);
        bundle.putString("adSceneId", adSceneId);
        bundle.putLong("showDelay", countdown);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_step_dialog_countdown_tips, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling and clearing the timer stops further ticks from updating the tip text after
        // dismissal.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // 点击外部不消失
            dialog.setCanceledOnTouchOutside(false);
            // 返回键不消失
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // Only the back key's ACTION_DOWN is consumed; its up event and every other key
                // fall through with false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                }
                return false;
            });
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            // setAttributes is what applies the changed width and height to the window.
            window.setAttributes(attributes);
            // 背景黑暗值
            window.setDimAmount(0f);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both checks run in this order, so when the target fragment also implements the interface
        // it replaces the activity as the listener.
        if (getActivity() instanceof CountdownListener) {
            listener = (CountdownListener) getActivity();
        }
        if (getTargetFragment() instanceof CountdownListener) {
            listener = (CountdownListener) getTargetFragment();
        }

        // getArguments() is dereferenced without a check, which requires the dialog to have been
        // built through newInstance.
        adSceneId = getArguments().getString("adSceneId");
        boolean canSpeed = getArguments().getBoolean("canSpeed");
        long showDelay = getArguments().getLong("showDelay");

        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        LinearLayout ll_confirm = view.findViewById(R.id.ll_confirm);
        ImageView iv_video = view.findViewById(R.id.iv_video);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        iv_close.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new CountdownCloseClickParams(this, canSpeed));
            dismiss();
        });

        if (canSpeed) {
            iv_video.setVisibility(View.VISIBLE);
            tv_confirm.setText(R.string.module_step_cash_beans_accelerate);
        } else {
            iv_video.setVisibility(View.GONE);
            tv_confirm.setText(getString(R.string.module_step_i_know));
        }

        // 开启计时器
        timer = new CountdownTipsTimer(this, showDelay * 1000L, 1000L, showDelay, tv_tips);
        // showDelay seconds become milliseconds with a 1000 ms tick, so showDelay 5 runs for 5000
        // ms; the timer is kept in the field so onDismiss can cancel it.
        timer.start();

        ll_confirm.setOnClickListener(v -> {
            if (!canSpeed) {
                ProviderLocator.getReportServiceProvider().reportClick(new CountdownConfirmClickParams(this, canSpeed));
                dismiss();
            } else {
                // Disabling the confirm area before requesting the ad stops a second tap from
                // starting another video; the layout is handed to CountdownSpeedAdListener
                // together with this dialog.
                ll_confirm.setClickable(false);
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(adSceneId, this.getActivity(), new CountdownSpeedAdListener(this, ll_confirm));
            }
        });

        // 上报
        ProviderLocator.getReportServiceProvider().reportClick(new CountdownShowParams(this, canSpeed));
    }

    @Override
    protected String getPath() {
        return "new_walk_remain";
    }

    public interface CountdownListener {
        void onClose(boolean reward);
    }
}
