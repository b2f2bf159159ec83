/*
 * Shows a milestone box before it is claimed. newInstance packs award, userCoin, sceneId and title
 * into the arguments, setArguments copies them into fields, and onViewCreated renders them. The
 * get button starts a reward video for sceneId with an AwardBoxStepAdListener. The close button
 * goes to AwardBoxStepClickListener, which holds this dialog and feeds its path to
 * AwardBoxStepClickReport.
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
import com.provider.lib_provider.report.ReportServiceProvider;

/**
 * Milestone box: shows its award and the balance; "get" plays the reward video (sceneId), after
 * which AwardBoxStepAdListener closes it with true. The close button only dismisses.
 */
public class AwardBoxStepDialog0 extends BaseDialog {

    private int award;
    private int userCoin;
    private String sceneId;
    private String title;
    /**
     * Package-visible so the listener classes in this package can notify the caller. It may be
     * null.
     */
    DialogCloseListener closeListener;
    /**
     * Looked up once, when the dialog instance is constructed.
     */
    ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();

    /**
     * Ints go in with putInt and strings with putString; rurl is stored alongside but is not
     * copied into a field.
     */
    public static AwardBoxStepDialog0 newInstance(String rurl, int award, int userCoin, String sceneId, String title) {
        AwardBoxStepDialog0 dialog = new AwardBoxStepDialog0();
        Bundle args = new Bundle();
        args.putInt("award", award);
        args.putInt("userCoin", userCoin);
        args.putString("sceneId", sceneId);
        args.putString("title", title);
        args.putString("rurl", rurl);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_turntable_dialog_award_box_step0, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Consumes the back-key press, and outside taps are also disabled, so only the
            // dialog's own buttons or listeners close it.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // The window fills the screen, with content centered.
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
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dou)).setText("+" + award + "红包");
        ((TextView) view.findViewById(R.id.tv_dou_my)).setText(userCoin + "");
        view.findViewById(R.id.tv_get).setOnClickListener(v ->
                ProviderLocator.getCommonAdProvider().showRewardVideoAd(sceneId, getActivity(), new AwardBoxStepAdListener(this)));
        view.findViewById(R.id.close).setOnClickListener(new AwardBoxStepClickListener(this));
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // getInt returns 0 for a missing key, so a bundle without award shows "+0红包".
            award = args.getInt("award");
            userCoin = args.getInt("userCoin");
            sceneId = args.getString("sceneId");
            title = args.getString("title");
        }
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_box_pop";
    }
}
