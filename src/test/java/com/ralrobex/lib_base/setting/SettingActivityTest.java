/*
 * End-to-end tests of the settings screen against the server run by StandInRule. The first test
 * opens the screen through Router and checks the version, UID and cache rows, the update check,
 * the two web pages, and switching and logging out of accounts. The second restarts the server
 * with a higher version code so the update dialog appears and leads to the installer. Activities
 * are never built directly from a class. The test waits for the intent the app starts, checks its
 * target and builds the activity from it, so each step depends on the previous one having started
 * something.
 */
package com.ralrobex.lib_base.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.StandInRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.beltevio_api.AppGlobals;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.module_main.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Supplies the running server through server(), its restart with another data file, and the
     * static waitFor used to poll for asynchronous results.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() {
        UserSession.clearLoginInfo(); // a new process: no account of an earlier test in memory
    }

    /**
     * Router.openSetting only starts an intent, and started() turns that intent into a live
     * activity.
     */
    private SettingActivity open() throws Exception {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE); // as the splash does
        SpUtils.put(null, "sp_is_review_global", "0"); // the server's switch the splash keeps
        Router.openSetting("me");
        return started(SettingActivity.class);
    }

    private static <T extends Activity> T started(Class<T> cls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // exactly once across calls.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // If another activity was started first, this check fails instead of silently building the
        // wrong screen.
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        // setup() runs create, start and resume, so the views are ready to query.
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    @Test
    public void settingsShowVersionUidCacheAndOpenPages() throws Exception {
        SettingActivity first = open();
        // Before any login the button reads sign_out.
        assertEquals(first.getString(R.string.sign_out), text(first, R.id.tv_logout));
        // what WeChat's answer leads to: the server logs the user in
        first.authPresenter.thirdPartyLogin("code", "wx-1", "walker", "1", "", "1");
        // The label turns to switch_account once the login answer has been stored.
        waitFor(() -> first.getString(R.string.switch_account).equals(text(first, R.id.tv_logout)));
        String uid = UserSession.getLoginInfo().uid;
        // The server keeps the device uuid mapped to the uid, which must match the one the app
        // saved.
        assertEquals(uid, standIn.server().uid(ChannelUtil.getUuid()));

        // A second screen is opened so its rows are filled from the now logged-in session.
        SettingActivity activity = open();
        assertEquals("1.0", text(activity, R.id.tv_version));
        assertEquals("UID：" + uid, text(activity, R.id.tv_device_token));
        activity.findViewById(R.id.fl_cache).performClick();
        // Clicking the cache row clears it, and a fresh test environment then shows 0 KB.
        assertEquals("0 KB", text(activity, R.id.tv_cache));

        activity.findViewById(R.id.fl_update).performClick();
        // The default server data offers no newer version, so the check ends in a toast and not a
        // dialog.
        waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.current_latest_version)));

        activity.findViewById(R.id.fl_privacy_policy).performClick();
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        // The privacy page is expected at the local server's host and port, with the app type as a
        // query parameter.
        assertEquals("http://127.0.0.1:18080/h5/walk/privacy_policy.html?appType=walk", web[0].getStringExtra("url"));
        activity.findViewById(R.id.fl_feedback).performClick();
        waitFor(() -> (web[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        // Only the fixed start of the feedback URL is checked, because query parameters follow the
        // question mark.
        assertTrue(web[0].getStringExtra("url").startsWith("https://support.qq.com/product/100001?"));

        // switch account: the dialog's "log in now" logs in with the phone's WeChat account
        activity.findViewById(R.id.tv_logout).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv_confirm).performClick();
        // The confirm click gives a different uid, found by polling because the login is
        // asynchronous.
        waitFor(() -> !uid.equals(UserSession.getLoginInfo().uid));
        String wechatUid = UserSession.getLoginInfo().uid;
        assertEquals(wechatUid, standIn.server().uid(ChannelUtil.getUuid()));
        // its "switch account" logs out to the login page, whose WeChat login goes home
        activity.findViewById(R.id.tv_logout).performClick();
        choice = ShadowDialog.getLatestDialog();
        // Cancel in this dialog logs out at once, so the empty uid is checked without waiting.
        choice.findViewById(R.id.tv_cancel).performClick();
        assertEquals("", UserSession.getLoginInfo().uid);
        // the logout lasts: an update without uid (as the next start sends) answers the visitor account
        assertEquals("1", ApiHelper.getRequest().update().blockingFirst().getData().user.isVisitor);
        LoginActivity login = started(LoginActivity.class);
        login.findViewById(R.id.tv_login).performClick();
        // Both flags are set before started() builds MainActivity, whose root visibility is
        // checked right after.
        AppGlobals.isFirstLaunch = AppGlobals.isAdShown = true; // the splash has shown
        MainActivity home = started(MainActivity.class);
        // The login page finishes itself once it has started home.
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_root).getVisibility());
        // Logging in again on the same device gives back the same uid as before the logout.
        assertEquals(wechatUid, UserSession.getLoginInfo().uid);
        assertEquals(wechatUid, standIn.server().uid(ChannelUtil.getUuid()));
    }

    @Test
    public void newerVersionOffersTheUpdateDialog() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_DATA_FILE)), StandardCharsets.UTF_8);
        File newer = File.createTempFile("standin", ".json");
        // The exact text "versionCode": 1 must appear in the data file. If its spacing differs,
        // nothing is replaced and the update check ends in the toast instead.
        Files.write(newer.toPath(), data.replace("\"versionCode\": 1", "\"versionCode\": 2").getBytes(StandardCharsets.UTF_8));
        // The server restarts with the edited data before the screen is opened, so the version
        // check sees code 2.
        standIn.restart(newer.getPath());
        SettingActivity activity = open();

        activity.findViewById(R.id.fl_update).performClick();
        // The dialog appears only after the asynchronous version request, so the test polls until
        // it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // the update dialog downloads the package from the server and hands it to the installer
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        // The installer is reached through ACTION_VIEW with the Android package MIME type.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Offering the update must not also show the up-to-date toast.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.current_latest_version)));
    }

    private static String text(SettingActivity activity, int id) {
        // Works only for views that are TextViews; any other view makes the cast throw.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
