/*
 * Builds and runs the full-screen popup for a box won by a spin. create stores sceneId and rurl in
 * the arguments, and setArguments copies sceneId into a field before any view exists. Tapping open
 * asks the common ad provider for a reward video and hands it an AwardBoxIndexAdListener; that
 * listener reports true and dismisses the popup only when the video succeeds. Tapping close
 * dismisses first and then reports false.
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
import com.ralrobex.lib_common.report.ProviderLocator;
import com.weltetro.module_turntable.R;

/**
 * Box won by a spin: "open" plays the reward video (sceneId) and, once it is watched, closes the
 * dialog with true; the close button closes it with false.
 */
public class AwardBoxIndexDialog extends BaseDialog {

    private String sceneId;
    /**
     * Package-visible so AwardBoxIndexAdListener can call it. It may stay null, and each use
     * checks for that.
     */
    DialogCloseListener closeListener;

    /**
     * setArguments runs inside this factory, so sceneId is already set when the instance is
     * returned.
     */
    public static AwardBoxIndexDialog create(String rurl, String sceneId) {
        AwardBoxIndexDialog dialog = new AwardBoxIndexDialog();
        Bundle args = new Bundle();
        args.putString("sceneId", sceneId);
        args.putString("rurl", rurl);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_turntable_dialog_award_box_index, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for a back-key press consumes it, and
            // setCanceledOnTouchOutside(false) blocks outside taps. Together they mean neither the
            // back key nor a tap outside can close the popup.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Forces the window to fill the screen. This runs before super.onStart, once the
            // dialog's window exists.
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
        view.findViewById(R.id.tv_open).setOnClickListener(v ->
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(sceneId, getActivity(), new AwardBoxIndexAdListener(this)));
        view.findViewById(R.id.close).setOnClickListener(v -> {
            // Dismissing comes before the callback, so the listener runs with the popup already
            // closing.
            dismiss();
            if (closeListener != null) {
                closeListener.onClose(false);
            }
        });
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // Overriding setArguments keeps the sceneId field in step with the bundle. A null bundle
        // leaves the previous value in place.
        super.setArguments(args);
        if (args != null) {
            sceneId = args.getString("sceneId");
        }
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
