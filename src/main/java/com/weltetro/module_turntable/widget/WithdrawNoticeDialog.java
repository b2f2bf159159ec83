/*
 * Centered notice popup that takes no arguments and whose only control, tv_confirm, dismisses it.
 * create builds it with an empty argument bundle, and onStart sizes and centers the window before
 * the base start. onViewCreated then wires the confirm button.
 */
package com.weltetro.module_turntable.widget;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

public class WithdrawNoticeDialog extends BaseDialog {

    private ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();

    /**
     * Attaches an empty bundle, so the dialog carries arguments even though nothing is stored in
     * them.
     */
    public static WithdrawNoticeDialog create() {
        WithdrawNoticeDialog dialog = new WithdrawNoticeDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_withdraw_notice, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Tapping outside cancels the dialog. The key listener returns true for the back key's
            // down event, so that event is consumed before the dialog handles it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // The window is full width, its height wraps the layout, and it is centered; all of
            // this is set before super.onStart().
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

        // Dismissing here reaches onDismiss, which only calls the base class.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
