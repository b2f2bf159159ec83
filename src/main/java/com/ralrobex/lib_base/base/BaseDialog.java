/*
 * Base DialogFragment that gives dialogs an untitled, transparent window and shows and dismisses
 * them while allowing state loss. Subclasses with a non-empty getPath report a page view when the
 * view is created, and on pause report the time since onResume in seconds. show sets
 * DialogFragment's private dismissed and shown flags through reflection, then replaces any
 * fragment with the same tag in a single transaction. A dialog whose host activity is finishing
 * dismisses itself in onStart.
 */
package com.ralrobex.lib_base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.Logger;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.lang.reflect.Field;

public class BaseDialog extends DialogFragment {

    protected static final String EXTRA_RURL = "rurl";

    /**
     * rurl 用来表示数据从哪里来
     */
    protected String getRUrl() {
        // Returns an empty string when there are no arguments or no rurl key, so reports never get
        // null here.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return "";
        }
        return bundle.getString(EXTRA_RURL, "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null && dialog.getWindow() != null) {
            // The no-title feature is requested here, before content is set, and the window
            // background is made transparent.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        // Always dismisses allowing state loss, so dismissing after the host saved its state does
        // not throw IllegalStateException.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty path sends no page-view report.
        String path = getPath();
        if (TextUtils.isEmpty(path)) {
        } else {
            ReportServiceProvider reportServiceProvider = ProviderLocator.getReportServiceProvider();
            if (reportServiceProvider != null) {
                reportServiceProvider.pvReport(path, getRUrl());
            }
        }
    }

    protected String getPath() {
        return "";
    }

    /**
     * 允许状态丢失地显示
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager returns without doing anything.
        if(manager == null){
            return;
        }

        try {
            // Sets the same private flags that DialogFragment.show would set; if reflection fails,
            // the trace is printed and showing continues.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);
            mDismissed.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        // Any fragment with the same tag is removed in the same transaction, so one dialog per tag
        // stays added.
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        //不会添加到backstack
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private long resumeRealTime;

    @Override
    public void onPause() {
        if (resumeRealTime >= 0 && !TextUtils.isEmpty(getPath())) {
            // Stay time in whole seconds, truncated by integer division.
            long realTime = (SystemClock.elapsedRealtime() - this.resumeRealTime) / 1000;
            ReportServiceProvider reportServiceProvider = ProviderLocator.getReportServiceProvider();
            if (reportServiceProvider != null) {
                reportServiceProvider.reportClick(new DialogStayParams(this, realTime));
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The start time is recorded before super.onResume for the stay-time report in onPause.
        resumeRealTime = SystemClock.elapsedRealtime();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(" ----------------------- onStart " + getActivity());
        // Dismisses straight away when the host activity is already finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            dismiss();
        }
    }

}
