/*
 * Full-screen rules dialog that shows a fixed layout and closes only through its confirm button.
 * onStart makes the window fill the screen with no dim and blocks dismissal by outside touch or
 * the back key. onDestroy reports a close event each time the fragment is destroyed.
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
 * 如何赚取金币
 */
public class HowMakeMoneyDialog extends BaseDialog {

    public static HowMakeMoneyDialog create(String rurl) {
        HowMakeMoneyDialog dialog = new HowMakeMoneyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected String getPath() {
        return "make_money_rule";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_step_dialog_how_make_money, container, false);
    }

    @Override
    public void onDestroy() {
        // Reporting in onDestroy rather than on the button means the event also fires when the
        // dialog is torn down another way, such as when its host finishes.
        ProviderLocator.getReportServiceProvider().reportClick(new HowMakeMoneyCloseParams(this));
        super.onDestroy();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // 点击外部不消失
            dialog.setCanceledOnTouchOutside(false);
            // 返回键不消失
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // Only the back key's down event is consumed; returning false for every other
                // event leaves those keys to normal handling.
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
            // setAttributes is what applies the new width and height to the window.
            window.setAttributes(attributes);
            // 背景黑暗值
            window.setDimAmount(0f);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        // The confirm button is the dialog's only way out, since outside touches and back presses
        // are blocked in onStart.
        tv_confirm.setOnClickListener(v -> {
            dismiss();
        });
    }
}
