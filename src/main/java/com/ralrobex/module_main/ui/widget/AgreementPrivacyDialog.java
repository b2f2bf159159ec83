/*
 * Builds a dialog that cannot be cancelled and wires four taps in its layout. Each tap first sends
 * a click report, then acts. The two links open web pages. Agree dismisses the dialog and tells
 * the host activity. "Think again" dismisses it and opens DisagreeDialog with this dialog's rurl,
 * so that value moves on to the next dialog.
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
 * First-run privacy agreement: links to the user agreement and the privacy policy, agree, or
 * "think again", which hands over to DisagreeDialog. Back and outside taps do not close it.
 */
public class AgreementPrivacyDialog extends BaseDialog {

    /**
     * The rurl goes into the fragment's arguments under EXTRA_RURL, not a field, so it is kept
     * when Android re-creates the fragment.
     */
    public static AgreementPrivacyDialog newInstance(String rurl) {
        AgreementPrivacyDialog dialog = new AgreementPrivacyDialog();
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
        return inflater.inflate(R.layout.module_main_dialog_agreement_privacy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each click handler sends its report before acting, so the tap is recorded even if the
        // page or dialog that follows fails to open.
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AgreementLinkParams(this));
            Router.openWebView(WebUrls.getAgreementUrl(), "", "");
        });
        view.findViewById(R.id.tv_private).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AgreementPrivateParams(this));
            Router.openWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AgreementAgreeParams(this));
            // The dialog is dismissed before the host is told. If the host activity does not
            // implement AgreeListener, agreeing only closes the dialog.
            dismiss();
            // The instanceof test is also false when getActivity() returns null (the fragment is
            // detached), so the cast never runs on null.
            if (getActivity() instanceof AgreeListener) {
                ((AgreeListener) getActivity()).onPrivacyAgreed();
            }
        });
        view.findViewById(R.id.tv_think_again).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new AgreementThinkAgainParams(this));
            // The dialog dismisses itself before showing the next one, so the user never sees both
            // agreement dialogs at once.
            dismiss();
            // The new dialog is added to this dialog's fragment manager and tagged with its
            // canonical class name.
            DisagreeDialog.newInstance(getRUrl())
                    .show(getFragmentManager(), DisagreeDialog.class.getCanonicalName());
        });
    }

    @Override
    protected String getPath() {
        // DisagreeDialog returns the same "Authorize" path, so both steps of the agreement flow
        // give the same path value.
        return "Authorize";
    }

    /**
     * Told when the user agrees, in this dialog or in DisagreeDialog.
     */
    public interface AgreeListener {
        void onPrivacyAgreed();
    }
}
