/*
 * Shows a permissions screen with location, storage and other rows. Tapping location or storage
 * opens a confirm dialog that explains that permission, and its confirm button, like the other
 * row, opens this app's permission settings. Whether the location row appears depends on a boolean
 * extra that start sets.
 */
package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.beltevio.module_wallet.R;

import java.util.List;

public class ReviewPermissionsActivity extends BaseActivity {

    /**
     * Stores isShowGps under the "hasGps" extra, which initView reads to decide whether the
     * location row is shown.
     */
    public static void start(Context context, boolean isShowGps) {
        Intent starter = new Intent(context, ReviewPermissionsActivity.class);
        starter.putExtra("hasGps", isShowGps);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_review_permissions;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.lib_base_permissions));
        // Defaults to false, so a launch without this extra hides the location row.
        boolean isShowGps = getIntent().getBooleanExtra("hasGps", false);
        ConstraintLayout clGps = findViewById(R.id.cl_gps);
        ConstraintLayout clStorage = findViewById(R.id.cl_storage);
        ConstraintLayout clOther = findViewById(R.id.cl_other);
        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        clGps.setVisibility(isShowGps ? View.VISIBLE : View.GONE);
        clGps.setOnClickListener(v -> showPermissionDialog(getString(R.string.module_wallet_permissions_gps), getString(R.string.module_wallet_permissions_gps_tips)));
        clStorage.setOnClickListener(v -> showPermissionDialog(getString(R.string.module_wallet_permissions_storage), getString(R.string.module_wallet_permissions_storage_tips)));
        clOther.setOnClickListener(v -> openPermissionSettings());
    }

    private void showPermissionDialog(String title, String content) {
        ConfirmDialog.create(this).setDialogTitle(title).setContent(content).setCancelButtonText(getString(R.string.cancel))
                .setConfirmButtonText(getString(R.string.go_setting)).setConfirmClickListener(v -> openPermissionSettings()).show();
    }

    private void openPermissionSettings() {
        // Case-insensitive match on Build.MANUFACTURER. On matching devices the vendor's
        // permission editor is opened by explicit package and class name, with this app's package
        // passed as an extra. On all other devices the standard application details page is used
        // instead.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());
            startActivity(intent);
        } else {
            // The "package:" URI built from this app's package name selects which app's details
            // page opens.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
