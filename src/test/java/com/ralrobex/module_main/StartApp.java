package com.ralrobex.module_main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.module_main.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * The README's start command ({@code mvn -B -ntp test -Dtest=StartApp}): starts the stand-in server
 * and the app from its launcher intent, agrees to the privacy terms, lets the splash run to the
 * home screen, prints the activity on screen and the tab titles, and writes target/splash.png and
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer server;

    /** Before Robolectric creates the Application, whose start already sends requests. */
    @BeforeClass
    public static void startServer() throws Exception {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("name=\"api_base_url\">([^<]+)<").matcher(strings);
        url.find();
        server = StandInServer.start(URI.create(url.group(1)).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AppRunner runner = new AppRunner();
        Activity splash = runner.launch();
        System.out.println("started: " + splash.getClass().getName());
        runner.waitFor(() -> AppRunner.find(splash, R.id.tv_agree) != null);
        AppRunner.find(splash, R.id.tv_agree).performClick();
        runner.waitFor(() -> splash.findViewById(R.id.tv_skip).getVisibility() == View.VISIBLE
                || splash.isFinishing());
        if (!splash.isFinishing()) {
            System.out.println("splash: " + splash.findViewById(R.id.tv_skip) + " "
                    + AppRunner.screenshot(splash, "splash"));
        }
        runner.waitFor(() -> runner.home() != null);
        runner.run(1000);
        Activity home = runner.home();
        System.out.println("home screen: " + home.getClass().getName());
        System.out.println("on screen: " + runner.top().getClass().getName());
        if (runner.top() != home) {
            System.out.println("screenshot: " + AppRunner.screenshot(runner.top(), "home-dialog").getAbsolutePath());
        }
        TabLayout tabs = home.findViewById(R.id.tab_layout_bottom);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabView(i).getTabTextView().getText());
        }
        System.out.println("tabs: " + titles);
        System.out.println("screenshot: " + AppRunner.screenshot(home, "home").getAbsolutePath());
    }
}
