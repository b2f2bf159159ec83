/*
 * Exercises TurntableFragment against the server that StandInRule runs. Each test restarts that
 * server with a chosen daily spin count and a single prize, so every spin's outcome and running
 * total is known in advance. Most tests host the fragment alone in a ViewPager inside a bare
 * AppCompatActivity built by open(); the first test reaches it through the real home screen
 * instead. Award popups are DialogFragments found by their class as tag. Time advances through
 * step(), which sleeps briefly and then idles 50 ms of the main looper; waitFor() and run() are
 * built on it.
 */
package com.weltetro.module_turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.lib_base.widget.FragAdapter;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.module_main.AppRunner;
import com.ralrobex.module_main.ui.MainActivity;
import com.weltetro.module_turntable.widget.AwardBoxIndexDialog;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog0;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog1;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog11;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog12;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog21;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog22;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInRule;

/**
 * NATIVE graphics mode makes View.draw produce real pixels, so screenshot() writes meaningful
 * images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TurntableFragmentTest {

    @Rule
    public StandInRule rule = new StandInRule();
    /**
     * This is the activity whose FragmentManager dialog() searches: the home screen in the first
     * test, the activity built by open() in the others.
     */
    private AppCompatActivity host;
    /**
     * It has to be a field rather than a local, because the wait in the first test assigns it from
     * inside a lambda.
     */
    private TurntableFragment tab;

    @Before
    public void setUp() {
        // a process that has just started: no account in memory
        UserSession.clearLoginInfo();
    }

    @Test
    public void spinShowsTheAwardUntilNoSpinsAreLeft() throws Exception {
        // Two spins a day and a sole prize of 100 coins with showButton 0. Each spin therefore
        // ends in AwardJinBiGetDialog11, and the third click hits the limit.
        serve(2, "{\"type\": 1, \"showButton\": 0, \"coin\": 100, \"weight\": 1}");
        // the turntable tab of the home screen
        AppRunner runner = new AppRunner();
        MainActivity home = runner.startToHome();
        runner.closeFirstStartDialogs();
        host = home;
        TabLayout tabs = home.findViewById(com.ralrobex.module_main.R.id.tab_layout_bottom);
        tabs.getTabView(2).performClick(); // TURNTABLE, third in fragment_page_config
        // The assignment inside the condition keeps polling until the turntable fragment has a
        // view and its roundInfo has arrived from the server.
        runner.waitFor(() -> (tab = turntableTab(home)) != null && tab.roundInfo != null);
        assertEquals("剩余次数：2", text(tab.getView(), R.id.lastTime));
        // The first milestone needs 3 spins and is not reached yet, so its button stays at alpha
        // 0.39. The third test shows it turning opaque after three spins.
        assertEquals("3", text(tab.getView(), R.id.stepText1));
        assertEquals(0.39f, tab.rate1Button.getAlpha(), 0.001);
        screenshot(host.getWindow().getDecorView(), "turntable-tab");

        tab.startRunButton.performClick();
        // The start animation runs before any award dialog exists; the dialog appears only after
        // the spin completes.
        waitFor(() -> tab.getView().findViewById(R.id.startRound).getAnimation() != null);
        assertNull(dialog(AwardJinBiGetDialog11.class));
        View award = waitForDialog(AwardJinBiGetDialog11.class);
        assertEquals("+100红包", text(award, R.id.tv_dou));
        assertEquals("100≈", text(award, R.id.tv_dou_my));
        // The count written after a spin has a space after the colon, unlike the one from the
        // first load, and each assertion matches its form exactly.
        assertEquals("剩余次数： 1", text(tab.getView(), R.id.lastTime));
        screenshot(award.getRootView(), "turntable-award");
        award.findViewById(R.id.close).performClick();
        waitFor(() -> dialog(AwardJinBiGetDialog11.class) == null);

        tab.startRunButton.performClick();
        // The running total is 200 here: 100 from each of the two spins.
        assertEquals("200≈", text(waitForDialog(AwardJinBiGetDialog11.class), R.id.tv_dou_my));
        tab.startRunButton.performClick();
        // With both daily spins used, a further click only shows the limit toast.
        assertEquals("今日次数达上限", ShadowToast.getTextOfLatestToast());
        // Hiding and showing the tab again makes it reload its round info, which now reports 0
        // left and used == 2.
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        waitFor(() -> "剩余次数：0".equals(text(tab.getView(), R.id.lastTime)));
        assertEquals(2, tab.roundInfo.used);
    }

    @Test
    public void doubledAwardIsShownOnceAndAutoSpinSpinsAgain() throws Exception {
        open(5, "{\"type\": 1, \"showButton\": 0, \"coin\": 100, \"weight\": 1}");
        // With auto-spin on, closing the doubled award below starts the next spin without a click.
        tab.autoSwitch.setChecked(true);
        tab.startRunButton.performClick();
        waitForDialog(AwardJinBiGetDialog11.class).findViewById(R.id.tv_double).performClick();
        View doubled = waitForDialog(AwardJinBiGetDialog12.class);
        assertEquals("+200红包", text(doubled, R.id.tv_dou));
        assertEquals("200≈", text(doubled, R.id.tv_dou_my));
        // The id is kept so that the same doubling can be requested a second time at the end.
        String doublingId = tab.roundStep.doublingId;

        doubled.findViewById(R.id.close).performClick();
        // Five spins minus two, the manual one and the automatic one, leaves 3. The new total of
        // 300 is the doubled 200 plus this spin's 100.
        waitFor(() -> "剩余次数： 3".equals(text(tab.getView(), R.id.lastTime)));
        assertEquals("300≈", text(waitForDialog(AwardJinBiGetDialog11.class), R.id.tv_dou_my));

        // the first award was doubled already: the server refuses, the tab only says so
        tab.presenter.doubleAward(doublingId);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("already doubled"));
    }

    @Test
    public void reachedMilestoneBoxIsClaimedOnceAfterItsVideo() throws Exception {
        // Three spins of 100 reach the first milestone, and the reload that follows turns its
        // button fully opaque. The second milestone stays at 0.39.
        open(20, "{\"type\": 1, \"showButton\": 0, \"coin\": 100, \"weight\": 1}");
        for (int i = 0; i < 3; i++) {
            tab.startRunButton.performClick();
            waitForDialog(AwardJinBiGetDialog11.class).findViewById(R.id.close).performClick();
            waitFor(() -> dialog(AwardJinBiGetDialog11.class) == null);
        }
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        waitFor(() -> tab.rate1Button.getAlpha() == 1f);
        assertEquals(0.39f, tab.rate2Button.getAlpha(), 0.001);

        tab.rate2Button.performClick();
        // A click on the unreached second milestone opens no box dialog.
        assertNull(dialog(AwardBoxStepDialog0.class));
        tab.rate1Button.performClick();
        View box = waitForDialog(AwardBoxStepDialog0.class);
        assertEquals("+300红包", text(box, R.id.tv_dou));
        assertEquals("300", text(box, R.id.tv_dou_my));
        box.findViewById(R.id.tv_get).performClick();
        // The claim dialog lives in the tab's child FragmentManager, not the host's, so dialog()
        // would not find it and shown() is called directly.
        waitFor(() -> shown(tab.getChildFragmentManager(), AwardBoxStepDialog1.class) != null);
        View award = shown(tab.getChildFragmentManager(), AwardBoxStepDialog1.class);
        assertEquals("第一阶段里程碑", text(award, R.id.tv_title));
        // The total of 600 is the 300 from spins plus the 300 box.
        assertEquals("600≈", text(award, R.id.tv_dou_my));
        award.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> tab.firstBoxOpened);

        // Once the box is claimed, the button only toasts. The direct presenter calls then show
        // the server refusing milestone 1 as already claimed and milestone 2 as not reached.
        tab.rate1Button.performClick();
        assertEquals("已经领过了", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(AwardBoxStepDialog0.class));
        tab.presenter.getCumulative(1);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("already claimed"));
        tab.presenter.getCumulative(2);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("not reached"));
    }

    @Test
    public void inlineAdAwardShowsTheAdsCloseOrItsOwn() throws Exception {
        // showButton 1 gives the inline-ad award dialogs, 21 and 22. The spin waits until the
        // tab's bottom ad container holds a view.
        open(5, "{\"type\": 1, \"showButton\": 1, \"coin\": 200, \"weight\": 1}");
        ViewGroup bottomAd = tab.getView().findViewById(R.id.ad_view);
        waitFor(() -> bottomAd.getChildCount() > 0);
        // Only the next growGroup request answers 500. In that case the award dialog shows its own
        // close button and keeps tv_close1 gone.
        rule.server().failNext("App_Common/growGroup", 500);
        tab.startRunButton.performClick();
        View failed = waitForDialog(AwardJinBiGetDialog21.class);
        waitFor(() -> failed.findViewById(R.id.close).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.tv_close1).getVisibility());
        failed.findViewById(R.id.close).performClick();
        waitFor(() -> dialog(AwardJinBiGetDialog21.class) == null);

        // This time growGroup succeeds, so tv_close1 shows instead and the plain close stays gone.
        tab.startRunButton.performClick();
        View award = waitForDialog(AwardJinBiGetDialog21.class);
        waitFor(() -> award.findViewById(R.id.tv_close1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, award.findViewById(R.id.close).getVisibility());
        award.findViewById(R.id.ll_close).performClick();
        View doubled = waitForDialog(AwardJinBiGetDialog22.class);
        // +400 is twice the 200 prize, reached through ll_close.
        assertEquals("+400红包", text(doubled, R.id.tv_dou));
        assertEquals("600≈", text(doubled, R.id.tv_dou_my));
        waitFor(() -> doubled.findViewById(R.id.tv_close1).getVisibility() == View.VISIBLE);
        doubled.findViewById(R.id.tv_close1).performClick();
        waitFor(() -> dialog(AwardJinBiGetDialog22.class) == null);
    }

    @Test
    public void boxPrizeOpensWithAVideoAndAFailedSpinCanBeRetried() throws Exception {
        open(5, "{\"type\": 2, \"showButton\": 0, \"coin\": 500, \"weight\": 1}");
        // Only the next drawAward fails. The tab toasts the server's error and makes the start
        // button clickable again, and the retry below spins normally.
        rule.server().failNext("App_TurnTable/drawAward", 500);
        tab.startRunButton.performClick();
        waitFor(() -> tab.startRunButton.isClickable());
        assertEquals("stand-in error 500", ShadowToast.getTextOfLatestToast());

        tab.startRunButton.performClick();
        waitForDialog(AwardBoxIndexDialog.class).findViewById(R.id.tv_open).performClick();
        waitFor(() -> dialog(AwardBoxIndexDialog.class) == null);
        // the coin popup closes itself
        run(2000);
        // The popup has already hidden itself, so it is read through ShadowDialog's latest dialog;
        // dialog() only finds DialogFragments by tag.
        Dialog coins = ShadowDialog.getLatestDialog();
        assertEquals("+500红包", ((TextView) coins.findViewById(R.id.tv_dou)).getText().toString());
        assertFalse(coins.isShowing());
    }

    @Test
    public void spinFinishedWhileHiddenOpensItsAwardOnReturn() throws Exception {
        open(5, "{\"type\": 1, \"showButton\": 0, \"coin\": 100, \"weight\": 1}");
        tab.startRunButton.performClick();
        // Hiding the tab mid-spin lets the spin finish without opening its award. Showing the tab
        // again opens the award and clears pendingRun.
        tab.setUserVisibleHint(false);
        run(3000);
        assertNull(dialog(AwardJinBiGetDialog11.class));
        assertTrue(tab.startRunButton.isClickable());
        tab.setUserVisibleHint(true);
        assertEquals("+100红包", text(waitForDialog(AwardJinBiGetDialog11.class), R.id.tv_dou));
        assertFalse(tab.pendingRun);
    }

    /** Starts the server with this daily spin count and only this prize, and opens the tab. */
    private void open(int dailySpins, String prize) throws Exception {
        serve(dailySpins, prize);
        // as the home screen holds a tab: the routed fragment in a ViewPager page
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // FragAdapter is given a FragmentManager, which adds fragments into a container by view
        // id, so the pager needs an id.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        // The Router's fragment is cast so that the test can read fields such as roundInfo and
        // startRunButton.
        tab = (TurntableFragment) Router.createTurntableFragment("", true);
        pager.setAdapter(new FragAdapter(host.getSupportFragmentManager(), Collections.<BaseFragment>singletonList(tab)));
        waitFor(() -> tab.roundInfo != null);
    }

    @SuppressWarnings("unchecked")
    private void serve(int dailySpins, String prize) throws Exception {
        // The prize JSON becomes a plain Map so it can be put into the turntable section of the
        // data file.
        Object entry = new ObjectMapper().readValue(prize, Map.class);
        // rule.restart reads the default data file, lets this lambda edit its turntable entry, and
        // starts the server on the result with fresh state.
        rule.restart(data -> {
            Map<String, Object> turntable = (Map<String, Object>) data.get("turntable");
            turntable.put("dailySpins", dailySpins);
            turntable.put("prizes", Collections.singletonList(entry));
        });
    }

    private static TurntableFragment turntableTab(MainActivity home) {
        // Only a turntable fragment that already has a view counts; null means the tab is not
        // ready yet.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TurntableFragment && fragment.getView() != null) {
                return (TurntableFragment) fragment;
            }
        }
        return null;
    }

    private View waitForDialog(Class<? extends DialogFragment> cls) throws Exception {
        waitFor(() -> dialog(cls) != null);
        return dialog(cls);
    }

    private View dialog(Class<? extends DialogFragment> cls) {
        return shown(host.getSupportFragmentManager(), cls);
    }

    private static View shown(FragmentManager fm, Class<? extends DialogFragment> cls) {
        // The lookup works only for dialogs shown under the tag cls.toString(), which is "class "
        // followed by the full class name.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(cls.toString());
        // A dialog that is removed or has no view yet also gives null, so waits on != null also
        // wait for its layout.
        return dialog == null || !dialog.isAdded() || dialog.getView() == null ? null : dialog.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        // The loop runs at most 300 steps, about 15 s of looper time. The final assert fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            step();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void run(long ms) throws Exception {
        // Time advances in 50 ms steps, so run(2000) is 40 steps and a value that is not a
        // multiple of 50 rounds up: run(30) is one step.
        for (long t = 0; t < ms; t += 50) {
            step();
        }
    }

    private void step() throws Exception {
        // The short real sleep lets responses answered on other threads post to the main looper
        // before it is idled.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void screenshot(View root, String name) throws Exception {
        // The size comes from the laid-out view. A view that is not measured yet has width 0, and
        // Bitmap.createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file goes into target/, which must already exist relative to the working directory.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
