/*
 * Walks the first-start sign-in. Closing the newcomer envelope leads to the sign-in dialog, and
 * opening it shows a 100 reward with hasSignNum 1. Confirming returns home, and sign-in does not
 * reopen on the same day. The redouble dialog is then started directly with that same award, and
 * the test checks that the redoubled dialog reports +200 and a balance of 200.
 */
package com.ralrobex.module_main.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void signInPlaysTheVideoClaimsTheAwardAndTheRedoubleDoublesIt() {
        AppRunner runner = new AppRunner();
        runner.startToHome();
        runner.waitFor(() -> runner.top() instanceof NewcomerRedEnvelopeDialogActivity2);
        runner.click(R.id.iv_close);
        runner.waitFor(() -> runner.top() instanceof SignedDialog4Activity);
        runner.click(R.id.iv_open);
        runner.waitFor(() -> runner.top() instanceof SignedRewardDialogActivity2);
        SignedRewardDialogActivity2 reward = (SignedRewardDialogActivity2) runner.top();
        runner.waitFor(() -> reward.findViewById(R.id.tv_confirm).isShown());
        // The first day's coins of the stand-in's cycle.
        assertEquals("100", ((TextView) reward.findViewById(R.id.tv_reward)).getText().toString());
        // The award bean is taken from the reward activity's intent extra so that the redouble
        // step below gets exactly the same award.
        DailySignAwardBean award = reward.getIntent().getParcelableExtra("dailySignAwardBean");
        assertEquals(1, award.hasSignNum);
        runner.click(R.id.tv_confirm);
        runner.waitFor(() -> runner.top() == runner.home());
        // The extra second gives the home screen a chance to reopen sign-in, which the next
        // assertion rules out.
        runner.run(1000);
        // Signed today: the sign-in does not open again.
        assertTrue(runner.top() == runner.home());

        // The redouble dialog is opened from home with the award read above, not by going through
        // the sign-in flow again.
        SignedRewardRedoubleDialogActivity.startActivity(runner.home(), "sign", award);
        runner.click(R.id.tv_redouble);
        runner.waitFor(() -> runner.top() instanceof SignedRewardRedoubledDialogActivity);
        String title = ((TextView) runner.top().findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.contains("+200"));
        assertTrue(((TextView) runner.top().findViewById(R.id.tv_tips)).getText().toString().contains("Balance 200 "));
    }
}
