package com.ralrobex.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void firstStartAsksForPrivacyThenShowsTheAdAndTheHomeScreenSecondStartDoesNotAsk() {
        AppRunner runner = new AppRunner();
        Activity splash = runner.launch();
        assertTrue(splash instanceof SplashActivity);
        runner.click(R.id.tv_agree);
        assertEquals("1", SpUtils.get(null, "sp_authorized_privacy", ""));
        // The update answer, once it arrives, is kept: not review, walk on, the welfare tab first.
        runner.waitFor(() -> "0".equals(SpUtils.get(null, "sp_is_review_global", "")));
        assertEquals("new_walk", SpUtils.get(null, "sp_home_default_tab", ""));
        assertTrue(PreferenceFlags.isSplashHotStart());
        // The cold-start ad with its skip countdown.
        runner.waitFor(() -> splash.findViewById(R.id.tv_skip).isShown());
        assertTrue(((android.widget.TextView) splash.findViewById(R.id.tv_skip)).getText().toString().matches("\\D*\\d+\\D*"));
        runner.waitFor(() -> runner.home() != null);
        MainActivity home = runner.home();
        assertTrue(splash.isDestroyed());
        assertTrue(((com.ralrobex.lib_base.widget.BottomNavigator.TabLayout) home.findViewById(R.id.tab_layout_bottom)).getChildCount() > 0);

        home.finish();
        for (Activity activity : runner.activities()) {
            activity.finish();
        }
        runner.step();
        AppRunner second = new AppRunner();
        second.launch();
        second.run(500);
        assertNull(AppRunner.find(second.top(), R.id.tv_agree));
        second.waitFor(() -> second.home() != null);
    }

    @Test
    public void aForcedUpdateFailsTheSplashsUpdateYetLeadsToTheHomeScreenWithTheUpdateDialog() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_DATA_FILE)), StandardCharsets.UTF_8);
        File forced = File.createTempFile("standin", ".json");
        forced.deleteOnExit();
        Files.write(forced.toPath(), data.replace("\"version\": \"1.0\", \"versionCode\": 1, \"forceUpdate\": \"0\"",
                "\"version\": \"1.1\", \"versionCode\": 2, \"forceUpdate\": \"1\"").getBytes(StandardCharsets.UTF_8));
        rule.restart(forced.getPath());
        AppRunner runner = new AppRunner();
        runner.startToHome();
        runner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("A new version is available.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void thinkAgainThenExitClosesTheApp() {
        AppRunner runner = new AppRunner();
        Activity splash = runner.launch();
        runner.click(R.id.tv_think_again);
        runner.click(R.id.tv_exit);
        assertTrue(splash.isDestroyed());
        runner.run(2000);
        assertTrue(runner.activities().isEmpty());
        assertEquals("", SpUtils.get(null, "sp_authorized_privacy", ""));
    }
}
