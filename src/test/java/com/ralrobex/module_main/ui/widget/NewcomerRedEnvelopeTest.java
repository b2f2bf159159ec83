/*
 * Checks the newcomer red envelope on a fresh device. The envelope dialog opens on reaching home,
 * and receiving it shows a 5000 reward that the user info provider then reports as gold.
 * Confirming stores "1" under sp_newcomer_reward_guide_completed, and a second AppRunner in the
 * same test never shows the envelope dialog again.
 */
package com.ralrobex.module_main.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class NewcomerRedEnvelopeTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void newDeviceClaimsTheRedEnvelopeOnceAndSeesTheReward() {
        AppRunner runner = new AppRunner();
        runner.startToHome();
        runner.waitFor(() -> runner.top() instanceof NewcomerRedEnvelopeDialogActivity2);
        runner.click(R.id.iv_receive);
        runner.waitFor(() -> runner.top() instanceof NewcomerRewardDialogActivity2);
        Activity reward = runner.top();
        runner.waitFor(() -> reward.findViewById(R.id.tv_confirm).isShown());
        assertEquals("5000", ((TextView) reward.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals(5000, ProviderLocator.getUserInfoProvider().getGold());
        runner.click(R.id.tv_confirm);
        assertEquals("1", SpUtils.get(null, "sp_newcomer_reward_guide_completed", ""));

        // Finishing every activity and taking one step ends the first session. The preference
        // written above stays in this test's process, so it reaches the second runner.
        for (Activity activity : runner.activities()) {
            activity.finish();
        }
        runner.step();
        AppRunner second = new AppRunner();
        second.startToHome();
        // The 4 s give the envelope dialog time to appear if it were going to; the loop then
        // requires that no open activity is one.
        second.run(4000);
        for (Activity activity : second.activities()) {
            assertFalse(activity instanceof NewcomerRedEnvelopeDialogActivity2);
        }
    }
}
