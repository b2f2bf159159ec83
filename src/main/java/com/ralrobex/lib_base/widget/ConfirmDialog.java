/*
 * Wraps a Dialog built from lib_base_dialog_confirm. The private constructor looks up the views
 * and wires the buttons once; each setter changes one view and returns this for chaining, and show
 * displays the dialog. The listeners are read only when a button is clicked, so they may be set at
 * any time before that.
 */
package com.ralrobex.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.R;

/**
 * Confirm dialog bound to the given activity, built fluently. The cancel button shows only when a
 * cancel listener or text is set; each button runs its listener and closes the dialog.
 */
public class ConfirmDialog {

    private final Dialog dialog;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvConfirm;
    private final TextView tvCancel;
    private final View ivClose;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    private ConfirmDialog(Context context) {
        dialog = new Dialog(context, R.style.LibBaseDialog);
        dialog.setContentView(R.layout.lib_base_dialog_confirm);
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvContent = dialog.findViewById(R.id.tv_content);
        tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        ivClose = dialog.findViewById(R.id.iv_close);
        // Dismissal comes first and does not depend on a listener; with no listener set, the
        // button just closes the dialog.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        });
        // The close icon only dismisses; it never runs the cancel listener.
        ivClose.setOnClickListener(v -> dialog.dismiss());
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setDialogTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setConfirmButtonText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setCancelButtonText(String text) {
        tvCancel.setText(text);
        // Setting a cancel text or listener makes the button visible, and nothing here hides it
        // again; until then the layout decides its visibility.
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setConfirmClickListener(View.OnClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public ConfirmDialog setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog showClose() {
        ivClose.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        // Setters still work after show, since they change the live views.
        dialog.show();
    }
}
