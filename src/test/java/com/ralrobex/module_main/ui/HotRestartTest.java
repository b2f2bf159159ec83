package com.ralrobex.module_main.ui;

import static org.junit.Assert.assertTrue;

import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class HotRestartTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void comingBackFromTheBackgroundShowsTheSplashAdThenTheScreenLeft() {
        AppRunner runner = new AppRunner();
        MainActivity home = runner.startToHome();
        runner.closeFirstStartDialogs();
        runner.run(2500);

        runner.background();
        runner.foreground();
        runner.waitFor(() -> runner.top() instanceof HotRestartSplashActivity);
        HotRestartSplashActivity splash = (HotRestartSplashActivity) runner.top();
        runner.waitFor(() -> runner.top() == home);
        assertTrue(splash.isDestroyed());
    }
}
