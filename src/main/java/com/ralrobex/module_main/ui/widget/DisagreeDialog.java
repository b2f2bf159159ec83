/*
 * Uses the same two links as the agreement dialog, with its own report parameter classes. Agree
 * tells the host through AgreementPrivacyDialog.AgreeListener, so a host implements one interface
 * for both dialogs. Exit dismisses this dialog and then finishes the host activity. This dialog is
 * also not cancellable, so only those two buttons leave it.
 */
package com.ralrobex.module_main.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.web.WebUrls;

/**
 * Shown after "think again": the app cannot be used without the agreement, so the user agrees
 * (same as in AgreementPrivacyDialog) or exits, which closes the host activity.
 */
public class DisagreeDialog extends BaseDialog {

    /**
     * Stores the rurl in the arguments bundle as AgreementPrivacyDialog does. Passing it on lets
     * the two dialogs share one value.
     */
    public static DisagreeDialog newInstance(String rurl) {
        DisagreeDialog dialog = new DisagreeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_RURL, rurl);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_disagree, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            // The report classes here are the Authorize* ones, which differ from the Agreement*
            // ones in the first dialog, so taps in the two dialogs are reported apart.
            ProviderLocator.getReportServiceProvider().reportClick(new AuthorizeAgreementParams(this));
            Router.openWebView(WebUrls.getAgreementUrl(), "", "");
        });
        view.findViewById(R.id.tv_private).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AuthorizePrivateParams(this));
            Router.openWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AuthorizeAgreeParams(this));
            dismiss();
            // The listener type comes from AgreementPrivacyDialog. If the host does not implement
            // it, agreeing here only dismisses the dialog.
            if (getActivity() instanceof AgreementPrivacyDialog.AgreeListener) {
                ((AgreementPrivacyDialog.AgreeListener) getActivity()).onPrivacyAgreed();
            }
        });
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AuthorizeExitParams(this));
            dismiss();
            // getActivity() returns null once the fragment is detached, so the host is finished
            // only while it is still attached.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected String getPath() {
        // The path matches AgreementPrivacyDialog's "Authorize".
        return "Authorize";
    }
}
