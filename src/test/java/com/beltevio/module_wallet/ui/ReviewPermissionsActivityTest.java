/*
 * Opens ReviewPermissionsActivity through its static start method and checks its rows. The
 * location row shows only when start is given true. It explains itself in a dialog whose confirm
 * opens the app's system settings page. The other row opens those settings at once.
 */
package com.beltevio.module_wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.beltevio.module_wallet.R;
import com.ralrobex.lib_common.AppStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewPermissionsActivityTest {

    /**
     * Builds the page from the very intent start sends, so the activity reads exactly the extras
     * start wrote.
     */
    private Activity open(boolean gps) {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewPermissionsActivity.start(host, gps);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ReviewPermissionsActivity.class, intent).setup().get();
    }

    @Test
    public void rowsExplainThenOpenTheAppSettings() {
        Activity page = open(true);
        assertEquals(page.getString(R.string.lib_base_permissions), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.cl_gps).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.module_wallet_permissions_gps_tips), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(page.getString(R.string.cancel), ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        // Nothing starts until the dialog's confirm; showing the cancel button alone opens no
        // page.
        assertNull(shadowOf(page).getNextStartedActivity());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app through a package: URI.
        assertEquals("package:" + page.getPackageName(), settings.getDataString());

        page.findViewById(R.id.cl_other).performClick();
        // The other row opens the settings with no dialog first.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void locationRowShowsOnlyWhenAsked() {
        assertEquals(View.GONE, open(false).findViewById(R.id.cl_gps).getVisibility());
    }
}
