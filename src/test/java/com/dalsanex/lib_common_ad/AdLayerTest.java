/*
 * Exercises the ad provider found through ProviderLocator on a bare activity. The cases are reward
 * and full-screen videos, flow ads in a container, a counting-down splash ad, failures, and
 * preloading. Each listener appends a short name to events, so a test can check the exact order of
 * callbacks, and several tests also wait for what the provider reported to the rule's server.
 * until advances the main looper in 100 ms slices while real time passes for server replies.
 */
package com.dalsanex.lib_common_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.interstitial.api.ATInterstitial;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.anythink.nativead.api.ATNativeAdView;
import com.dalsanex.lib_common_ad.ad.AdPreloader;
import com.provider.lib_provider.common_ad.ICommonAdProvider;
import com.provider.lib_provider.common_ad.listener.AdLoadListener;
import com.provider.lib_provider.common_ad.listener.NativeAdListener;
import com.provider.lib_provider.common_ad.listener.RewardAdCallback;
import com.ralrobex.beltevio_api.bean.ADPreloadConfig;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.ProviderLocator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private AppCompatActivity activity;
    private ICommonAdProvider ads;

    @Before
    public void setUp() {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ads = ProviderLocator.getCommonAdProvider();
    }

    @Test
    public void rewardVideoPlaysThroughAndReportsTheLook() throws Exception {
        ads.showRewardVideoAd("1001", activity, recorder());
        // Waits on the last callback before the whole list is checked.
        until(() -> events.contains("success"));
        // the wrapper's own 3 s success after the resume must not reach the caller a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The list must match exactly, so a second success during the 4 s idle would fail the
        // test.
        assertEquals(Arrays.asList("loaded", "show", "reward:true", "success"), events);

        String uuid = ChannelUtil.getUuid();
        // The look is reported asynchronously; the first report carries the scene id and valid
        // "1".
        until(() -> !standIn.server().adReports(uuid).isEmpty());
        Map<String, Object> look = standIn.server().adReports(uuid).get(0);
        assertEquals("1001", look.get("sceneId"));
        assertEquals("1", look.get("valid"));
    }

    @Test
    public void fullScreenAdShowsClosesAndTellsTheCaller() throws Exception {
        ads.showRewardVideoAd("1004", activity, recorder());
        until(() -> events.contains("success"));
        assertEquals(Arrays.asList("loaded", "show", "reward:true", "success"), events);
        String uuid = ChannelUtil.getUuid();
        // Waits for a report with action "300" for scene "1004"; other reports are ignored.
        until(() -> standIn.server().reports(uuid).stream()
                .anyMatch(r -> "300".equals(r.get("action")) && "1004".equals(r.get("scene_id"))));
    }

    @Test
    public void flowAdFillsTheContainerAndPassesClicksAndClose() throws Exception {
        FrameLayout container = container();
        ads.loadAd("1002", activity, container, new AdLoadListener() {
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onDislike() { events.add("dislike"); }
            @Override public void onError() { events.add("error"); }
        });
        until(() -> events.contains("success"));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ATNativeAdView);

        // The ad's button reports a click, and its close icon reports a dislike and also empties
        // the container.
        container.findViewById(R.id.tv_button).performClick();
        container.findViewById(R.id.iv_close).performClick();
        assertEquals(Arrays.asList("loaded", "success", "click", "dislike"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void flowAdWhoseScreenIsLeftAsItGoesInRendersNothing() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout container = new FrameLayout(screen.get());
        screen.get().setContentView(container);
        // the user leaves the screen as the ad's view goes into the container, before it is drawn
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            // The destroy is posted rather than run inline, so it happens after the ad's view has
            // been added but before that view is drawn.
            @Override public void onChildViewAdded(View parent, View child) { parent.post(() -> screen.pause().stop().destroy()); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        ads.loadAd("1002", screen.get(), container, new AdLoadListener() { });
        until(() -> container.getChildCount() == 1);
        // Runs the posted destroy, which until may have stopped short of.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isDestroyed());
        // The ad view stays in the container but has rendered nothing into itself.
        assertEquals(0, ((ViewGroup) container.getChildAt(0)).getChildCount());
    }

    @Test
    public void splashAdCountsDownThenDismisses() throws Exception {
        FrameLayout container = container();
        ads.loadNativeAd(true, "1003", activity, container, null, new NativeAdListener() {
            @Override public void onRequested(boolean isAdReady) { events.add("requested:" + isAdReady); }
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onAdTick(long millis) { events.add("tick:" + millis); }
            @Override public void onDismiss() { events.add("dismiss"); }
            @Override public void onError() { events.add("error"); }
        });
        until(() -> events.contains("success"));
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        until(() -> events.contains("dismiss"));
        // The first tick, 5000, comes with the show. The click does not stop the countdown, which
        // goes on in 1000 ms steps and dismisses after the 1000 tick, well within until's 10 s.
        assertEquals(Arrays.asList("requested:false", "loaded", "success", "tick:5000", "click",
                "tick:4000", "tick:3000", "tick:2000", "tick:1000", "dismiss"), events);
    }

    @Test
    public void failedGroupOrLoadGivesOneErrorAndAnEmptyGroupGrantsTheReward() throws Exception {
        // The next group request answers 500, so the first show ends in one error.
        standIn.server().failNext("App_Common/growGroup", 500);
        ads.showRewardVideoAd("1001", activity, recorder());
        until(() -> !events.isEmpty());
        // 1006's video has no code id: its load fails
        ads.showRewardVideoAd("1006", activity, recorder());
        until(() -> events.size() == 2);
        // Four more seconds change nothing: each failure yields exactly one error and no late
        // success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList("error", "error"), events);

        events.clear();
        // Scene "9999" yields only reward:true and success, with no loaded or show, so the reward
        // is granted without an ad.
        ads.showRewardVideoAd("9999", activity, recorder());
        until(() -> events.contains("success"));
        assertEquals(Arrays.asList("reward:true", "success"), events);
    }

    @Test
    public void preloadedAdsAreTheOnesShown() throws Exception {
        // The server restarts with preloading on and a single full-screen ad id, "4".
        serve("adPreloadConfig", "{\"preload\": true, \"toponAd\": {\"fullAd\": [\"4\"]}}");
        ADPreloadConfig[] config = new ADPreloadConfig[1];
        // The array carries the fetched config out of the callback.
        ApiHelper.toSubscribe(ApiHelper.getRequest().adPreloadConfig(), c -> config[0] = c, Throwable::printStackTrace);
        until(() -> config[0] != null);
        // as the splash hands the server's lists on
        ads.preloadFullScreenAds(activity, config[0].toponAd.fullAd);
        // Preloading caches the interstitial under the id it was given.
        ATInterstitial preloaded = AdPreloader.interstitialCache.get("4");
        until(preloaded::isAdReady);
        ads.showRewardVideoAd("1004", activity, recorder());
        until(() -> events.contains("success"));
        // Showing takes the cached ad out of the cache and leaves it no longer ready.
        assertFalse(AdPreloader.interstitialCache.containsKey("4"));
        assertFalse("the preloaded ad was used up by the show", preloaded.isAdReady());

        // a preloaded scene plays without fetching its group again
        String uuid = ChannelUtil.getUuid();
        ads.preloadAd(activity, "1001");
        // Waits until the preload of "1001" has been reported with action "102".
        until(() -> standIn.server().reports(uuid).stream()
                .anyMatch(r -> "102".equals(r.get("action")) && "1001".equals(r.get("scene_id"))));
        // A failing group request would make any fresh fetch end in error, so the full success
        // sequence shows that no fetch was made.
        standIn.server().failNext("App_Common/growGroup", 500);
        events.clear();
        ads.showRewardVideoAd("1001", activity, recorder());
        until(() -> events.contains("success"));
        assertEquals(Arrays.asList("loaded", "show", "reward:true", "success"), events);
    }

    private RewardAdCallback recorder() {
        // Each callback appends its name, and the reward callback adds its flag.
        return new RewardAdCallback() {
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onRewardVerify(boolean verify) { events.add("reward:" + verify); }
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onError() { events.add("error"); }
        };
    }

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Idling attaches the container before any ad is loaded into it.
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /** The server's data with one top-level entry replaced. */
    private void serve(String key, String json) throws Exception {
        // Jackson parses the JSON into a Map, which replaces the key's entry when the server
        // restarts.
        Object entry = new ObjectMapper().readValue(json, Map.class);
        standIn.restart(data -> data.put(key, entry));
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s of looper time at most). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 100 ms looper time give 10 s, and the 20 ms real sleep gives replies from
        // off the main thread time to arrive.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("not reached", condition.getAsBoolean());
    }
}
