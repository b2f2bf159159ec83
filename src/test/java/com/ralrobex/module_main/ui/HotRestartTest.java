/*
 * Drives the app to its home screen, sends it to the background and brings it back, then checks
 * three things. HotRestartSplashActivity comes to the top, and once an ad fills its container the
 * progress card sits below that ad. The splash then finishes and hands back to the same
 * MainActivity.
 */
package com.ralrobex.module_main.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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
        View card = splash.findViewById(R.id.cv_progress);
        ViewGroup ad = splash.findViewById(R.id.ll_container);
        runner.waitFor(() -> card.isShown() && ad.getChildCount() > 0);
        // the loading card lies below the ad, not over it
        assertTrue(card.getTop() >= ad.getBottom());
        // This is an identity check: the very MainActivity started above must be on top again, not
        // a new instance.
        runner.waitFor(() -> runner.top() == home);
        assertTrue(splash.isDestroyed());
    }
}
