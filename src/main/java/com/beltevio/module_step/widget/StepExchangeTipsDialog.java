/*
 * A full-screen dialog fragment that asks the user to confirm a step exchange by watching a reward
 * video. Its listener is whichever of the host activity or target fragment implements
 * OnExchangeListener. Confirm disables itself and hands the video to ExchangeTipsAdCallback; close
 * answers false and dismisses. Arguments must come from create().
 */
package com.beltevio.module_step.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.beltevio.module_step.R;

/**
 * 步数兑换提示弹窗: a large step exchange is confirmed by watching a reward video
 * (onExchangeConfirm(true)); closing the dialog answers false.
 */
public class StepExchangeTipsDialog extends BaseDialog {

    /**
     * The listener is set in onViewCreated and may stay null when neither host implements the
     * interface.
     */
    OnExchangeListener listener;

    /**
     * Only this factory sets the arguments that onViewCreated reads.
     */
    public static StepExchangeTipsDialog create(String rurl, String adSceneId) {
        StepExchangeTipsDialog dialog = new StepExchangeTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putString("adSceneId", adSceneId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected String getPath() {
        return "new_walk_exchange_tips";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_step_dialog_step_exchange_tips, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // The window may not exist yet; if so, the window setup is skipped and only super.onStart
        // runs.
        if (dialog != null && dialog.getWindow() != null) {
            // 点击外部不消失
            dialog.setCanceledOnTouchOutside(false);
            // 返回键不消失
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width and height are set to MATCH_PARENT, so the dialog fills the screen.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof OnExchangeListener) {
            listener = (OnExchangeListener) getActivity();
        }
        // This is checked after the activity, so a target fragment that implements the interface
        // replaces the activity as listener.
        if (getTargetFragment() instanceof OnExchangeListener) {
            listener = (OnExchangeListener) getTargetFragment();
        }

        // A dialog built without create() has no arguments, and this line throws
        // NullPointerException.
        String adSceneId = getArguments().getString("adSceneId");

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // The button is disabled before the request, so a second tap cannot start another
            // video while one is pending.
            tvConfirm.setClickable(false);
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(adSceneId, getActivity(), new ExchangeTipsAdCallback(this, tvConfirm));
        });

        // Closing always answers false before dismissing, so the listener hears about every close.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onExchangeConfirm(false);
            }
            dismiss();
        });
    }

    /**
     * The dialog's hosts implement this: true after a confirming video, false on close.
     */
    public interface OnExchangeListener {
        void onExchangeConfirm(boolean confirmed);
    }
}
