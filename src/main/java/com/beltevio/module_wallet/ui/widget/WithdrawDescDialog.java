/*
 * create puts the money text, ad scene and rurl into fragment arguments. onViewCreated reads them
 * back to fill the amount and load a flow ad into its frame, with a listener that overrides
 * nothing. The confirm and close views both go through close, which dismisses and then passes the
 * choice to the listener.
 */
package com.beltevio.module_wallet.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltevio.module_wallet.R;
import com.provider.lib_provider.common_ad.listener.FlowAdListener;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.report.ProviderLocator;

/**
 * Confirms a withdrawal: shows the amount and an ad; the close listener hears true when the user
 * confirms and false when the dialog is closed.
 */
public class WithdrawDescDialog extends BaseDialog {

    public interface OnCloseListener {
        void onClose(boolean confirm);
    }

    /**
     * Optional; without it the dialog only dismisses.
     */
    private OnCloseListener onCloseListener;

    public static WithdrawDescDialog create(String money, String sceneId, String rurl) {
        WithdrawDescDialog dialog = new WithdrawDescDialog();
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("sceneId", sceneId);
        // EXTRA_RURL is not declared in this class, so the key comes from BaseDialog.
        args.putString(EXTRA_RURL, rurl);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wallet_dialog_withdraw_desc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        // The arguments exist only when the dialog was built through create; the money string is
        // shown as given.
        tvMoney.setText(getString(R.string.module_wallet_item_money, getArguments().getString("money")));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> close(true));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> close(false));
        FrameLayout flAd = view.findViewById(R.id.fl_ad);
        ProviderLocator.getCommonAdProvider().loadAd(getArguments().getString("sceneId"), getActivity(), flAd, new FlowAdListener() {
        });
    }

    private void close(boolean confirm) {
        // The dialog is dismissed whether or not a listener is set; the listener is told
        // afterwards.
        dismiss();
        if (onCloseListener != null) {
            onCloseListener.onClose(confirm);
        }
    }
}
