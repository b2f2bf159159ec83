/*
 * Forwards the APK download's result to UpdateDialog. The saved File goes to onDownloaded together
 * with the stored application context, and an error goes to onDownloadFailed.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;

import com.ralrobex.beltevio_api.net.FileDownLoadObserver;

import java.io.File;

/**
 * Passes the end of the APK download back to the update dialog.
 */
class UpdateDownloadObserver extends FileDownLoadObserver<File> {
    final UpdateDialog dialog;
    final Context context;

    UpdateDownloadObserver(UpdateDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onNext(File file) {
        dialog.onDownloaded(context, file);
    }

    @Override
    public void onError(Throwable e) {
        dialog.onDownloadFailed(e);
    }

    /**
     * Nothing happens on completion, because onNext has already handled the file.
     */
    @Override
    public void onComplete() {
    }
}
