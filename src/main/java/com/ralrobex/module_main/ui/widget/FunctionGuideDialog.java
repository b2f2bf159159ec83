/*
 * Shows a novice-guide image in a full-screen dialog fragment and sends a show event, image clicks
 * and close clicks to the report service. The arguments come from newInstance. onViewCreated reads
 * them, loads the image and wires the clicks. onDismiss tells a DismissListener whether the guide
 * link was opened. The listener is taken from the host activity or the target fragment, and
 * urlClicked, set by the image click before dismiss, carries the result into onDismiss.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

public class FunctionGuideDialog extends BaseDialog {
    /**
     * Null when neither the activity nor the target fragment implements DismissListener, and then
     * dismissal is not reported.
     */
    private DismissListener listener;
    private boolean urlClicked;

    /**
     * The dialog must be created through this factory, because onViewCreated reads the noviceGuide
     * argument without a null check.
     */
    public static FunctionGuideDialog newInstance(String rurl, CommonLoadBean.NoviceGuide noviceGuide) {
        FunctionGuideDialog fragment = new FunctionGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putParcelable("noviceGuide", noviceGuide);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_function_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            // Runs before super.onDismiss, so the listener gets the flag set by the image click
            // that triggered the dismiss.
            listener.onDismissed(urlClicked);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // 点击空白区域不关闭
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for the back key's down event consumes it, so the back key does not
            // close the dialog.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Applied before super.onStart shows the dialog, so the window fills the screen from
            // the first frame.
            window.setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof DismissListener) {
            listener = (DismissListener) getActivity();
        }
        // Checked after the activity, so a target fragment that implements the listener takes
        // precedence.
        if (getTargetFragment() instanceof DismissListener) {
            listener = (DismissListener) getTargetFragment();
        }

        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        CommonLoadBean.NoviceGuide noviceGuide = getArguments().getParcelable("noviceGuide");
        GlideApp.with(this).load(noviceGuide.img).into(ivImage);

        ivImage.setOnClickListener(v -> {
            // With an empty url the click opens nothing and the dialog stays, but the click is
            // still reported below.
            if (!TextUtils.isEmpty(noviceGuide.url)) {
                urlClicked = true;
                Router.openWebView(noviceGuide.url, "", "");
                dismiss();
            }

            ProviderLocator.getReportServiceProvider().reportClick(new FunctionGuideParams(this, noviceGuide));
        });

        ivClose.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new FunctionGuideCloseParams(this, noviceGuide));
            dismiss();
        });

        ProviderLocator.getReportServiceProvider().reportClick(new FunctionGuideShowParams(this, noviceGuide));
    }

    @Override
    protected String getPath() {
        return "new_walk_opeartions_pop";
    }

    public interface DismissListener {
        void onDismissed(boolean urlClicked);
    }
}
