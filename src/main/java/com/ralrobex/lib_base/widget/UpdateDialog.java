/*
 * Shows a dialog that cannot be cancelled and, once its view exists, downloads the APK from the
 * URL stored by create. An UpdateDownloadObserver carries the result back to onDownloaded or
 * onDownloadFailed. Both of those dismiss the dialog; the first then opens the system installer
 * with a FileProvider URI. The dialog must be built through create, because onViewCreated reads
 * the URL from the arguments that create sets.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.web.WebUrls;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.io.File;

/**
 * Downloads the new APK from the given link while showing progress, then opens the installer.
 */
public class UpdateDialog extends BaseDialog {

    /**
     * create stores the URL under this key and onViewCreated reads it back.
     */
    private static final String KEY_URL = "url";

    public static UpdateDialog create(String downloadUrl) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString(KEY_URL, downloadUrl);
        dialog.setArguments(args);
        // Back presses and outside taps cannot close the dialog, so it stays open until one of the
        // download callbacks dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lib_base_dialog_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on create having set the arguments; a bare constructor leaves them unset.
        String url = getArguments().getString(KEY_URL);
        // The application context outlives this dialog's view, so onDownloaded can still start the
        // installer after dismiss; that is why it adds FLAG_ACTIVITY_NEW_TASK.
        Context context = view.getContext().getApplicationContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is not available; the internal
        // cache directory is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // WebUrls.getFileName derives the saved file's name from the URL.
        ApiHelper.downloadFile(url, dir.getAbsolutePath(), WebUrls.getFileName(url), new UpdateDownloadObserver(this, context));
    }

    /**
     * Called with the saved file: closes the dialog and hands the APK to the installer.
     */
    final void onDownloaded(Context context, File file) {
        dismiss();
        // The authority is the package name plus ".fileprovider". FileProvider throws
        // IllegalArgumentException when no provider with that authority covers the file's
        // directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the context is not an activity. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    final void onDownloadFailed(Throwable e) {
        // Shows the toast before dismiss, while the fragment is still attached, because getString
        // needs an attached context.
        ToastUtil.showShortToast(getString(R.string.lib_base_download_failed));
        dismiss();
    }
}
