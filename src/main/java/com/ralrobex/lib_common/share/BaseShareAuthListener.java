/*
 * Implements every UMAuthListener callback as a single Logger line. Each line names the platform
 * and, except in onStart, the action code. A subclass overrides the callbacks it needs and can
 * call super to keep the log line.
 */
package com.ralrobex.lib_common.share;

import com.ralrobex.lib_common.util.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Umeng third-party authorization callback that logs each step; subclasses add what to do.
 */
public class BaseShareAuthListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA media) {
        Logger.log("auth start " + media);
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        Logger.log("auth complete " + media + " action " + action);
    }

    @Override
    public void onError(SHARE_MEDIA media, int action, Throwable t) {
        // The throwable is added through its toString, so only its class and message reach the
        // log, not the stack trace.
        Logger.log("auth error " + media + " action " + action + " " + t);
    }

    @Override
    public void onCancel(SHARE_MEDIA media, int action) {
        Logger.log("auth cancel " + media + " action " + action);
    }
}
