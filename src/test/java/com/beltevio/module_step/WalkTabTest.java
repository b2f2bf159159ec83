/*
 * Tests the walk tab, WalkFragment2, against the rule's server, and in the first test against a
 * shadowed StepService too. walkTab builds a bare host activity holding the routed fragment in a
 * one-page ViewPager, and waits until its tips text is filled. walked records steps on the server,
 * and click, closeReward and runner.click move through the dialog activities that open over the
 * tab. coins reads the balance those dialogs change. The first test instead runs the whole app to
 * the home screen and reaches the tab through the "to_new_walk" bus event.
 */
package com.beltevio.module_step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltevio.lib_step.IStepService;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.widget.BubbleRewardDialogActivity;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.DoubleRewardDialogActivity;
import com.beltevio.module_step.widget.FloatBuoyRewardDialogActivity;
import com.beltevio.module_step.widget.StepRewardDialogActivity;
import com.google.gson.Gson;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.base.WebViewActivity;
import com.ralrobex.lib_base.widget.FragAdapter;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInRule;
import standin.Wallet;
import standin.Walk;

/** The walk tab as the home screen holds it: the routed fragment in a ViewPager page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkTabTest {

    @Rule
    public StandInRule rule = new StandInRule();
    /**
     * Drives the app's activities: it starts them, steps the main thread, waits for conditions and
     * finds the top activity.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * Each call opens a new host and a new fragment, so a second call in one test shows the tab
     * freshly loaded from the server's current state.
     */
    private WalkFragment2 walkTab(boolean guideSeen) {
        // As after the splash: the app is running, the first start's questions are answered.
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        // With false the guide flag stays unset, so the tab may show its first-visit guide.
        if (guideSeen) {
            SpUtils.put(AppRunner.app(), "sp_walk_guide_displayed", "1");
        }
        AppCompatActivity host = (AppCompatActivity) runner.start(new Intent(AppRunner.app(), AppCompatActivity.class));
        ViewPager pager = new ViewPager(host);
        // The pager needs an id because FragmentPagerAdapter adds its page fragments into the
        // container by that id.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        BaseFragment tab = (BaseFragment) ARouter.getInstance().build("/step/fragment_walk2").navigation();
        pager.setAdapter(new FragAdapter(host.getSupportFragmentManager(), Collections.singletonList(tab)));
        WalkFragment2 walk = (WalkFragment2) tab;
        // A filled tips line means the walk data has arrived and been bound.
        runner.waitFor(() -> walk.getView() != null && ((TextView) walk.getView().findViewById(R.id.tv_step_tips)).length() > 0);
        return walk;
    }

    /**
     * Records a walk on the server before a tab loads, so that tab's bubble offers these steps.
     */
    private static void walked(int steps) {
        Map<String, Object> text = new HashMap<>();
        text.put("walk", steps);
        // blockingFirst waits for the answer, so the record is in place before the caller goes on.
        ApiHelper.getRequest().walkRecord(ApiHelper.getText(text)).blockingFirst();
    }

    private long coins() {
        return Wallet.coins(rule.server(), ChannelUtil.getUuid());
    }

    /**
     * Clicks only once the view is shown and clickable, then steps the runner so the click's
     * follow-up work runs.
     */
    private void click(View view) {
        runner.waitFor(() -> view.getVisibility() == View.VISIBLE && view.isClickable());
        view.performClick();
        runner.step();
    }

    /** Waits for the reward screen of the activity class over the tab, and closes it. */
    private Activity closeReward(Class<? extends Activity> screen) {
        // Returns the activity after closing it, so a caller can still read its views or intent.
        runner.waitFor(() -> screen.isInstance(runner.top()));
        Activity reward = runner.top();
        // The step reward screen is closed through its own confirm button; any other screen is
        // finished directly.
        if (reward instanceof StepRewardDialogActivity) {
            runner.click(R.id.tv_confirm);
        } else {
            reward.finish();
            runner.step();
        }
        return reward;
    }

    @Test
    public void theHomeScreenStartsTheStepServiceAndItsWalkTabShowsStepsTipsBubblesAndGames() throws Exception {
        Application app = AppRunner.app();
        // Marks the guide as seen so it doesn't cover the tab.
        SpUtils.put(app, "sp_walk_guide_displayed", "1");
        // Android's part: the step service counts the sensor's steps and answers the tab's bind.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        // The service is created by hand and reads 40000 before the app starts.
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{40000}).build());
        // Any bind to StepService now receives this service's binder, so the tab's bind reaches
        // the same counter.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
        // Captured before the app starts, as the count the tab must show later.
        String steps = String.valueOf(IStepService.Stub.asInterface(service.onBind(null)).getSteps()[0]);

        MainActivity home = runner.startToHome();
        runner.closeFirstStartDialogs();
        // The step provider started the service with the lock-screen list of the common load.
        int lockScreenItems = 0;
        // Scans every started service intent; the last StepService start carrying a lockScreenList
        // extra sets the count.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(StepService.class.getName()) && started.hasExtra("lockScreenList")) {
                lockScreenItems = started.getParcelableArrayListExtra("lockScreenList").size();
            }
        }
        assertEquals(2, lockScreenItems);

        // The same event the NEW_WALK protocol key posts; it makes home show the walk tab.
        RxBus.getDefault().post("to_new_walk", null);
        runner.step();
        WalkFragment2 walk = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Keeps the last WalkFragment2 among home's fragments.
            walk = fragment instanceof WalkFragment2 ? (WalkFragment2) fragment : walk;
        }
        View tab = walk.getView();
        TextView stepView = tab.findViewById(R.id.tv_step);
        runner.waitFor(() -> steps.equals(stepView.getText().toString()));
        // the tab reported the service's steps to the server, which offers them in the walk bubble
        runner.waitFor(() -> steps.equals(String.valueOf(Walk.steps(rule.server(), ChannelUtil.getUuid()))));
        assertEquals("Every 10 steps make a coin. Walk on!", ((TextView) tab.findViewById(R.id.tv_step_tips)).getText().toString());
        // All four bubble views show for the server's bubbles.
        for (int id : new int[]{R.id.bv_01, R.id.bv_02, R.id.bv_03, R.id.bv_04}) {
            assertEquals(View.VISIBLE, tab.findViewById(id).getVisibility());
        }
        assertEquals("Collect cash beans", ((TextView) tab.findViewById(R.id.tv_receive)).getText().toString());
        runner.waitFor(() -> "Withdraw progress 0%".equals(((TextView) tab.findViewById(R.id.tv_progress)).getText().toString()));
        // Saves an image of home named "walk-tab".
        AppRunner.screenshot(home, "walk-tab");

        // This operating banner opens a web page at the server's game address.
        tab.findViewById(R.id.iv_operating2).performClick();
        runner.waitFor(() -> runner.top() instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:18080/h5/game2.html", runner.top().getIntent().getStringExtra("url"));

        // steps walked while away reach the server (whose walk bubble offers them) when the tab shows again
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{40500}).build());
        // At a sensor total of 40500 the service's count must be above the first one.
        int more = IStepService.Stub.asInterface(service.onBind(null)).getSteps()[0];
        assertTrue(more > Integer.parseInt(steps));
        // Finishing the web page shows the tab again, and the wait passes once the server holds
        // the new count.
        runner.top().finish();
        runner.waitFor(() -> Walk.steps(rule.server(), ChannelUtil.getUuid()) == more);
    }

    @Test
    public void aWalkBubbleExchangesStepsAtOnceUnder2000AndAfterTheTipsVideoFrom2000() {
        // 1500 steps, below 2000, go straight to the reward screen; at 10 steps a coin they make
        // 150.
        walked(1500);
        View bubble = walkTab(true).getView().findViewById(R.id.bv_02);
        click(bubble);
        Activity reward = closeReward(StepRewardDialogActivity.class);
        assertEquals("Congratulations +150", ((TextView) reward.findViewById(R.id.tv_congratulations)).getText().toString());
        assertEquals(150, coins());

        // 5000 steps are at or above 2000, so the bubble first shows the tips dialog with a close
        // icon, and no coins move until its confirm.
        walked(5000);
        bubble = walkTab(true).getView().findViewById(R.id.bv_02);
        click(bubble);
        runner.waitFor(() -> AppRunner.find(runner.top(), R.id.iv_close) != null);
        assertEquals(150, coins());
        runner.click(R.id.tv_confirm);
        closeReward(StepRewardDialogActivity.class);
        // 150 plus the 3500 steps not yet exchanged, at 10 steps a coin, gives 500.
        assertEquals(500, coins());
        View walkBubble = bubble;
        // With every step exchanged, the walk bubble hides.
        runner.waitFor(() -> walkBubble.getVisibility() == View.GONE);
    }

    @Test
    public void cashBubblesOpenOnTimeAreClaimedOnceSpedUpByVideoAndDoubledOnce() {
        // By the server's data, bv_01 starts open and bv_03 counting down.
        View tab = walkTab(true).getView();
        BubbleView2 open = tab.findViewById(R.id.bv_01);
        BubbleView2 counting = tab.findViewById(R.id.bv_03);
        assertTrue(counting.isCounting());
        // While another bubble is open, a closed one only says when it opens.
        click(counting);
        runner.waitFor(() -> AppRunner.find(runner.top(), R.id.ll_confirm) != null);
        assertEquals("Got it", ((TextView) AppRunner.find(runner.top(), R.id.tv_confirm)).getText().toString());
        runner.click(R.id.ll_confirm);
        assertNull(AppRunner.find(runner.top(), R.id.ll_confirm));

        click(open);
        runner.waitFor(() -> runner.top() instanceof BubbleRewardDialogActivity);
        runner.click(R.id.iv_open);
        // Opening the gift leads to the common reward screen, whose award extra holds the 300
        // credited.
        Activity reward = closeReward(RewardDialogActivity.class);
        int award = reward.getIntent().getIntExtra("award", 0);
        assertEquals(300, award);
        assertEquals(300, coins());
        // The claimed bubble starts counting again.
        runner.waitFor(open::isCounting);

        // Nothing is open now: the closed bubble offers the speed-up video.
        long before = (Long) Walk.bubbles(rule.server(), ChannelUtil.getUuid()).get(2).get("showTime");
        click(counting);
        runner.waitFor(() -> AppRunner.find(runner.top(), R.id.ll_confirm) != null);
        runner.click(R.id.ll_confirm);
        runner.waitFor(() -> "The bubbles are sped up".equals(ShadowToast.getTextOfLatestToast()));
        long after = (Long) Walk.bubbles(rule.server(), ChannelUtil.getUuid()).get(2).get("showTime");
        // The speed-up moves showTime 300000 ms, five minutes, earlier.
        assertEquals(300_000L, before - after);

        // A claim answer built by hand gives the double dialog a 300 award to double; the dialog
        // is started directly, not through the tab.
        BubbleReportBean claimed = new Gson().fromJson("{\"award\":300,\"doubleNum\":2,\"user\":{\"coin\":300,\"coinCost\":\"0.03\"},"
                + "\"adSceneIdRedBagBubbleFlow\":\"1002\",\"adSceneIdRedBagBubblePic\":\"1001\",\"adSceneIdRedBagBubbleDoubling\":\"1001\"}",
                BubbleReportBean.class);
        DoubleRewardDialogActivity.start(runner.top(), "new_walk", claimed);
        runner.waitFor(() -> runner.top() instanceof DoubleRewardDialogActivity);
        runner.click(R.id.tv_double);
        runner.waitFor(() -> !(runner.top() instanceof DoubleRewardDialogActivity));
        // Doubling adds another 300, so 300 becomes 600.
        assertEquals(600, coins());
        // The same award a second time: the server refuses, the balance stays.
        DoubleRewardDialogActivity.start(runner.top(), "new_walk", claimed);
        runner.waitFor(() -> runner.top() instanceof DoubleRewardDialogActivity);
        runner.click(R.id.tv_double);
        // String.valueOf turns a missing toast into "null", so the check keeps waiting instead of
        // throwing.
        runner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no bubble award to double"));
        assertEquals(600, coins());
    }

    @Test
    public void theFloatBuoyGiftIsReceivedOnceADay() {
        View buoy = walkTab(true).getView().findViewById(R.id.iv_floatBuoy);
        // Two rounds on one tab: the first opens the 200-coin gift, and the second gets the
        // already-received toast.
        for (int time = 0; time < 2; time++) {
            click(buoy);
            runner.waitFor(() -> runner.top() instanceof FloatBuoyRewardDialogActivity);
            runner.click(R.id.iv_open);
            if (time == 0) {
                assertEquals(200, closeReward(RewardDialogActivity.class).getIntent().getIntExtra("award", 0));
            } else {
                runner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("the gift of today is received"));
                runner.top().finish();
                runner.step();
            }
            // The balance is 200 after both rounds, because the second round adds nothing.
            assertEquals(200, coins());
        }
        // A new tab on the same day hides the buoy.
        assertEquals(View.GONE, walkTab(true).getView().findViewById(R.id.iv_floatBuoy).getVisibility());
    }

    private String guideText() {
        View text = AppRunner.find(runner.top(), R.id.tv_confirm);
        // Empty when no confirm view shows, so startsWith checks simply fail while waiting.
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    @Test
    public void theGuideShowsOnceOverTheFirstWalkTabAndGoesOnTaps() {
        // With the flag unset, the first tab shows the two-step guide.
        walkTab(false);
        runner.waitFor(() -> guideText().startsWith("Tap here to collect"));
        runner.click(R.id.tv_confirm);
        assertTrue(guideText().startsWith("Tap a bubble"));
        runner.click(R.id.tv_confirm);
        assertNull(AppRunner.find(runner.top(), R.id.tv_confirm));
        // The guide doesn't come back on a second tab, though the test never set the flag itself.
        walkTab(false);
        // Runs the app for 500 before checking, so a late guide would have had time to show.
        runner.run(500);
        assertNull(AppRunner.find(runner.top(), R.id.tv_confirm));
    }

    /** Restarts the stand-in server, with fresh state, offering the first {@code count} bubbles of its data. */
    @SuppressWarnings("unchecked")
    private void serveBubbles(int count) throws Exception {
        // The mutator edits the server's data before the restart: subList(0, count) keeps the
        // first count bubbles, so 2 drops the third and fourth.
        rule.restart(data -> {
            Map<String, Object> walk = (Map<String, Object>) data.get("walk");
            walk.put("bubbles", ((List<Object>) walk.get("bubbles")).subList(0, count));
        });
    }

    @Test
    public void aReloadWithFewerOrMoreBubblesShowsJustItsBubbles() throws Exception {
        WalkFragment2 walk = walkTab(true);
        View third = walk.getView().findViewById(R.id.bv_03);
        View fourth = walk.getView().findViewById(R.id.bv_04);
        serveBubbles(2);
        // Reloads through the same tab's presenter, not a new tab, so the same views must hide and
        // then show again.
        walk.walkPresenter.loadWalk();
        runner.waitFor(() -> third.getVisibility() == View.GONE && fourth.getVisibility() == View.GONE);
        serveBubbles(4);
        walk.walkPresenter.loadWalk();
        runner.waitFor(() -> third.getVisibility() == View.VISIBLE && fourth.getVisibility() == View.VISIBLE);
    }
}
