/*
 * Builds the ordered list of main-screen tab fragments from a string-array resource of page keys,
 * and uses the review array instead when PreferenceFlags.isReviewGlobal() is true.
 * createPageFragments walks the keys and createFragmentByPage maps each key to one builder; keys
 * whose builder returns null are skipped. Most builders put the caller's rurl into a Bundle and
 * get the fragment from an ARouter path. The welfare and turntable builders go through Router, and
 * the idiom builder wraps a web URL in a WebViewFragment. Several builders return null when a
 * preference flag or hidden-module setting turns their page off.
 */
package com.ralrobex.module_main;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.base.WebViewFragment;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.beltevio_api.AppGlobals;
import com.ralrobex.beltevio_api.web.WebUrls;

import java.util.ArrayList;

/**
 * Describe : 按页面配置创建对应的Fragment
 */
public class MainFragmentFactory {
    /**
     * Argument key for rurl in every ARouter-built fragment; it is the same name as the extra
     * PushNavigator.restartApp puts on the launch intent.
     */
    private static final String RURL_KEY = "rurl";

    /**
     * 页面key，跟配置文件里面的一一对应
     */
    static class PageKeys {
        /**
         * Each value must equal an item in the page config arrays exactly, case included, for
         * createFragmentByPage to match it; as compile-time constants they can serve as switch
         * case labels.
         */
        static final String KEY_REVIEW_WALK_GOAL2 = "REVIEW_WALK_GOAL2";
        static final String KEY_REVIEW_WALK_GOAL3 = "REVIEW_WALK_GOAL3";
        static final String KEY_REVIEW_FOOD = "REVIEW_FOOD";
        static final String KEY_REVIEW_TOSS_COIN = "REVIEW_TOSS_COIN";
        static final String KEY_REVIEW_TURNTABLE = "REVIEW_TURNTABLE";
        /**
         * Dropped from the tabs when the hide-modules card flag is "1".
         */
        static final String KEY_WELFARE = "WELFARE";
        /**
         * Always built, because createWalkFragment checks no flag; NEW_WALK does check one.
         */
        static final String KEY_WALK = "WALK";
        /**
         * Built only when PreferenceFlags.hasWalk() is true.
         */
        static final String KEY_NEW_WALK = "NEW_WALK";
        /**
         * Built only when PreferenceFlags.hasTurntable() is true.
         */
        static final String KEY_TURNTABLE = "TURNTABLE";
        static final String KEY_MINE = "MINE";
        /**
         * Shown as a web page, and only when PreferenceFlags.hasIdiom() is true.
         */
        static final String KEY_IDIOM = "IDIOM";
        static final String KEY_WIFI = "WIFI";
        /**
         * Routes to fragment_wifi2, while WIFI routes to fragment_wifi.
         */
        static final String KEY_NEW_WIFI = "NEW_WIFI";

        // 信息流广告
        static final String KEY_BD_FLOW = "BD_FLOW";
        // 视频信息流广告
        static final String KEY_KS_VIDEO = "KS_VIDEO";
        // 抽奖模块
        static final String KEY_LUCK_DRAW = "LUCK_DRAW";
        /**
         * Routes to /step/fragment_review_walk, distinct from the record, goal and rank review
         * pages.
         */
        static final String KEY_REVIEW_WALK = "REVIEW_WALK";
        // 走路记录
        static final String KEY_REVIEW_WALK_RECORD = "REVIEW_WALK_RECORD";
        // 步数记录
        static final String KEY_REVIEW_STEP_RECORD = "REVIEW_STEP_RECORD";
        // 体重记录
        static final String KEY_REVIEW_WEIGHT_RECORD = "REVIEW_WEIGHT_RECORD";
        // 审核--我的
        static final String KEY_REVIEW_MINE = "REVIEW_MINE";
        // 测网
        static final String KEY_REVIEW_WIFI = "REVIEW_WIFI";
        /**
         * Separate from REVIEW_WIFI; it routes to fragment_review_wifi_new.
         */
        static final String KEY_REVIEW_WIFI_NEW = "REVIEW_WIFI_NEW";
        // 流量主页面
        static final String KEY_REVIEW_TRAFFIC = "REVIEW_TRAFFIC";
        // WIFI测试
        static final String KEY_REVIEW_WIFI_TEST = "REVIEW_WIFI_TEST";
        // 打卡
        static final String KEY_REVIEW_PUNCH_IN = "REVIEW_PUNCH_IN";
        // 健康tab
        static final String KEY_REVIEW_HEALTHY = "REVIEW_HEALTHY";
        // 冥想
        static final String KEY_REVIEW_MEDITATION = "REVIEW_MEDITATION";
        // 我的2
        static final String KEY_REVIEW_MINE2 = "REVIEW_MINE2";
        // 走路目标
        static final String KEY_REVIEW_WALK_GOAL = "REVIEW_WALK_GOAL";
        // 走路排行榜
        static final String KEY_REVIEW_WALK_RANK = "REVIEW_WALK_RANK";

    }

    /**
     * Bundles rurl, builds the ARouter path and casts the Object that navigation() returns, and
     * ARouter gives the Bundle to the fragment as its arguments. A null result passes the cast and
     * is skipped later, but a target that is not a BaseFragment throws ClassCastException. The
     * other ARouter builders below follow this same pattern with their own paths.
     */
    private static BaseFragment createReviewWifiTestFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wifi/fragment_review_wifi_test")
                .with(args)
                .navigation();
    }

    /**
     * Returns null when the turntable flag is off, so the tab is omitted; otherwise Router builds
     * the fragment from rurl and true.
     */
    private static BaseFragment createTurntableFragment(String rurl) {
        if (!PreferenceFlags.hasTurntable()) {
            return null;
        }
        return (BaseFragment) Router.createTurntableFragment(rurl, true);
    }

    /**
     * Unconditional walk tab on /step/fragment_walk.
     */
    private static BaseFragment createWalkFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_walk")
                .with(args)
                .navigation();
    }

    /**
     * Builds welfare unless the card hide flag is exactly "1". For example, card "1" gives null
     * and no tab, while "0" or null builds it, since "1".equals accepts a null argument.
     */
    private static BaseFragment createWelfareFragment(String rurl) {
        if (!"1".equals(AppGlobals.getHideModules().card)) {
            return (BaseFragment) Router.createWelfareFragment(rurl, true);
        }
        return null;
    }

    /**
     * Unconditional wifi tab on /wifi/fragment_wifi.
     */
    private static BaseFragment createWifiFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wifi/fragment_wifi")
                .with(args)
                .navigation();
    }

    /**
     * Returns the tabs in config-array order with null results removed, so the list can be shorter
     * than the array. An empty array gives an empty list, and a key listed twice adds a fragment
     * for each time it appears. Example: keys WALK, TURNTABLE, MINE with hasTurntable() false give
     * two fragments, walk then mine.
     */
    public static ArrayList<BaseFragment> createPageFragments(Context context, String rurl) {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // The default array is read first and, in global review mode, replaced whole below, never
        // merged.
        String[] pageKeys = context.getResources().getStringArray(R.array.fragment_page_config);
        if (PreferenceFlags.isReviewGlobal()) {
            pageKeys = context.getResources().getStringArray(R.array.fragment_page_config_review);
        }
        for (String pageKey : pageKeys) {
            // The same rurl goes to every key, so all tabs share the caller's rurl.
            BaseFragment fragment = createFragmentByPage(pageKey, rurl);
            // Unknown keys and pages turned off by a flag come back null and are skipped here.
            if (fragment != null) {
                list.add(fragment);
            }
        }
        return list;
    }

    /**
     * Gated by hasIdiom(). Unlike most builders it skips ARouter and builds a WebViewFragment from
     * WebUrls.getIdiomUrl(true), with "idiom" as its second argument and rurl as its third.
     */
    private static BaseFragment createIdiomFragment(String rurl) {
        if (!PreferenceFlags.hasIdiom()) {
            return null;
        }
        String idiomUrl = WebUrls.getIdiomUrl(true);
        return WebViewFragment.create(idiomUrl, "idiom", rurl);
    }

    /**
     * Video feed tab routed under /common_ad, built with no flag check.
     */
    private static BaseFragment createKsVideoFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/common_ad/fragment_ks_video")
                .with(args)
                .navigation();
    }

    /**
     * Uses the /lock_draw route group, which the review food, toss-coin and turntable builders
     * share.
     */
    private static BaseFragment createLuckDrawFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/lock_draw/fragment_luck_draw")
                .with(args)
                .navigation();
    }

    /**
     * Mine tab on /wallet/fragment_mine; REVIEW_MINE and REVIEW_MINE2 use sibling /wallet routes.
     */
    private static BaseFragment createMineFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wallet/fragment_mine")
                .with(args)
                .navigation();
    }

    /**
     * Returns null when hasWalk() is false; otherwise it matches createWalkFragment but uses
     * /step/fragment_walk2.
     */
    private static BaseFragment createNewWalkFragment(String rurl) {
        if (!PreferenceFlags.hasWalk()) {
            return null;
        }
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_walk2")
                .with(args)
                .navigation();
    }

    /**
     * Second wifi variant on /wifi/fragment_wifi2, built with no flag check.
     */
    private static BaseFragment createNewWifiFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wifi/fragment_wifi2")
                .with(args)
                .navigation();
    }

    /**
     * This builder and every other createReview builder check no flag; in review mode the chosen
     * array alone decides which of them appear.
     */
    private static BaseFragment createReviewFoodFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/lock_draw/fragment_review_food")
                .with(args)
                .navigation();
    }

    /**
     * Review healthy tab on /step/fragment_review_healthy.
     */
    private static BaseFragment createReviewHealthyFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_healthy")
                .with(args)
                .navigation();
    }

    /**
     * Review meditation tab, also under the /step group.
     */
    private static BaseFragment createReviewMeditationFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_meditation")
                .with(args)
                .navigation();
    }

    /**
     * REVIEW_MINE and REVIEW_MINE2 are different routes, so a config listing both gets two mine
     * tabs.
     */
    private static BaseFragment createReviewMineFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wallet/fragment_review_mine")
                .with(args)
                .navigation();
    }

    private static BaseFragment createReviewMine2Fragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wallet/fragment_review_mine2")
                .with(args)
                .navigation();
    }

    /**
     * Punch-in review tab on /step/fragment_review_punch_in.
     */
    private static BaseFragment createReviewPunchInFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_punch_in")
                .with(args)
                .navigation();
    }

    /**
     * Step-record review tab; walk and weight records have their own routes below.
     */
    private static BaseFragment createReviewStepRecordFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_step_record")
                .with(args)
                .navigation();
    }

    /**
     * Toss-coin review tab under /lock_draw.
     */
    private static BaseFragment createReviewTossCoinFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/lock_draw/fragment_review_toss_coin")
                .with(args)
                .navigation();
    }

    /**
     * Traffic review tab under the /wifi group.
     */
    private static BaseFragment createReviewTrafficFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wifi/fragment_review_traffic")
                .with(args)
                .navigation();
    }

    /**
     * Review turntable route, unlike TURNTABLE, which goes through Router behind a flag.
     */
    private static BaseFragment createReviewTurntableFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/lock_draw/fragment_review_turntable")
                .with(args)
                .navigation();
    }

    /**
     * Plain review walk tab on /step/fragment_review_walk.
     */
    private static BaseFragment createReviewWalkFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_walk")
                .with(args)
                .navigation();
    }

    /**
     * The three walk-goal builders differ only in the route suffix: none, 2 and 3.
     */
    private static BaseFragment createReviewWalkGoalFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_walk_goal")
                .with(args)
                .navigation();
    }

    private static BaseFragment createReviewWalkGoal2Fragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_walk_goal2")
                .with(args)
                .navigation();
    }

    private static BaseFragment createReviewWalkGoal3Fragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_walk_goal3")
                .with(args)
                .navigation();
    }

    /**
     * Walk rank review tab on /step/fragment_review_walk_rank.
     */
    private static BaseFragment createReviewWalkRankFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_walk_rank")
                .with(args)
                .navigation();
    }

    /**
     * Walk-record review tab under /step.
     */
    private static BaseFragment createReviewWalkRecordFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_walk_record")
                .with(args)
                .navigation();
    }

    /**
     * Weight-record review tab under /step.
     */
    private static BaseFragment createReviewWeightRecordFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/step/fragment_review_weight_record")
                .with(args)
                .navigation();
    }

    /**
     * REVIEW_WIFI and REVIEW_WIFI_NEW map to different routes under /wifi.
     */
    private static BaseFragment createReviewWifiFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wifi/fragment_review_wifi")
                .with(args)
                .navigation();
    }

    private static BaseFragment createReviewWifiNewFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/wifi/fragment_review_wifi_new")
                .with(args)
                .navigation();
    }

    /**
     * Matches the key case-sensitively through the String switch, so "walk" falls to default and
     * yields null; a null page throws NullPointerException before any case is tested.
     */
    private static BaseFragment createFragmentByPage(String page, String rurl) {
        switch (page) {
            case PageKeys.KEY_WELFARE:
                return createWelfareFragment(rurl);
            case PageKeys.KEY_WALK:
                return createWalkFragment(rurl);
            case PageKeys.KEY_NEW_WALK:
                return createNewWalkFragment(rurl);
            case PageKeys.KEY_TURNTABLE:
                return createTurntableFragment(rurl);
            case PageKeys.KEY_MINE:
                return createMineFragment(rurl);
            case PageKeys.KEY_IDIOM:
                return createIdiomFragment(rurl);
            case PageKeys.KEY_WIFI:
                return createWifiFragment(rurl);
            case PageKeys.KEY_NEW_WIFI:
                return createNewWifiFragment(rurl);
            case PageKeys.KEY_REVIEW_WALK:
                return createReviewWalkFragment(rurl);
            case PageKeys.KEY_REVIEW_WALK_RECORD:
                return createReviewWalkRecordFragment(rurl);
            case PageKeys.KEY_REVIEW_STEP_RECORD:
                return createReviewStepRecordFragment(rurl);
            case PageKeys.KEY_REVIEW_WEIGHT_RECORD:
                return createReviewWeightRecordFragment(rurl);
            case PageKeys.KEY_REVIEW_MINE:
                return createReviewMineFragment(rurl);
            case PageKeys.KEY_REVIEW_WIFI:
                return createReviewWifiFragment(rurl);
            case PageKeys.KEY_REVIEW_WIFI_NEW:
                return createReviewWifiNewFragment(rurl);
            case PageKeys.KEY_REVIEW_TRAFFIC:
                return createReviewTrafficFragment(rurl);
            case PageKeys.KEY_REVIEW_WIFI_TEST:
                return createReviewWifiTestFragment(rurl);
            case PageKeys.KEY_BD_FLOW:
                return createBdFlowFragment(rurl);
            case PageKeys.KEY_KS_VIDEO:
                return createKsVideoFragment(rurl);
            case PageKeys.KEY_REVIEW_PUNCH_IN:
                return createReviewPunchInFragment(rurl);
            case PageKeys.KEY_REVIEW_HEALTHY:
                return createReviewHealthyFragment(rurl);
            case PageKeys.KEY_REVIEW_MEDITATION:
                return createReviewMeditationFragment(rurl);
            case PageKeys.KEY_REVIEW_MINE2:
                return createReviewMine2Fragment(rurl);
            case PageKeys.KEY_REVIEW_WALK_GOAL:
                return createReviewWalkGoalFragment(rurl);
            case PageKeys.KEY_REVIEW_WALK_RANK:
                return createReviewWalkRankFragment(rurl);
            case PageKeys.KEY_REVIEW_WALK_GOAL2:
                return createReviewWalkGoal2Fragment(rurl);
            case PageKeys.KEY_REVIEW_WALK_GOAL3:
                return createReviewWalkGoal3Fragment(rurl);
            case PageKeys.KEY_LUCK_DRAW:
                return createLuckDrawFragment(rurl);
            case PageKeys.KEY_REVIEW_FOOD:
                return createReviewFoodFragment(rurl);
            case PageKeys.KEY_REVIEW_TOSS_COIN:
                return createReviewTossCoinFragment(rurl);
            case PageKeys.KEY_REVIEW_TURNTABLE:
                return createReviewTurntableFragment(rurl);

            // Unlisted keys give null rather than an error, so a config entry with no case here
            // produces no tab.
            default:
                return null;
        }
    }

    /**
     * Feed ad tab routed under /common_ad, like KS_VIDEO.
     */
    private static BaseFragment createBdFlowFragment(String rurl) {
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rurl);
        return (BaseFragment) ARouter.getInstance()
                .build("/common_ad/fragment_bd_flow")
                .with(args)
                .navigation();
    }
}
