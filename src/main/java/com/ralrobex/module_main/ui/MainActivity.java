/*
 * Hosts the main tabbed screen. After the splash and ad gates it builds one ViewPager page per
 * fragment from MainFragmentFactory, labels each bottom tab from the static tabConfigs table by
 * fragment path, and keeps the pager and TabLayout in step. On resume it requests the wallpaper
 * once and the common-load data. That result seeds the function-guide queue, starts the
 * lock-screen or step service and triggers the daily-sign request. showGuideDialog then chains
 * one-shot popups behind the wallpaper result and a set of allow flags, which RxBus events and
 * dialog callbacks reopen.
 */
package com.ralrobex.module_main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.ActivityStack;
import com.ralrobex.lib_base.base.BackPressHandler;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.base.TabMeta;
import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.FragAdapter;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.beltevio_api.AppGlobals;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.rom.DeviceRomHelper;
import com.ralrobex.lib_common.rom.RomType;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.BitmapUtil;
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.CollectionUtils;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_common.util.TextFormatUtil;
import com.ralrobex.lib_common.util.ViewUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.MainFragmentFactory;
import com.ralrobex.module_main.mvp.contract.DailySignContract;
import com.ralrobex.module_main.mvp.presenter.DailySignPresenterImpl;
import com.ralrobex.module_main.ui.widget.GiftBuoyView;
import com.ralrobex.module_main.ui.widget.FunctionGuideDialog;
import com.ralrobex.module_main.ui.widget.MainToStayDialogActivity;
import com.ralrobex.module_main.ui.widget.NewcomerRedEnvelopeDialogActivity2;
import com.ralrobex.module_main.ui.widget.SignedDialog4Activity;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.CustomProtocolBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.provider.lib_provider.main.MainProvider;
import com.provider.lib_provider.main.MainCallback;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.step.IStepProvider;
import com.provider.lib_provider.wifi.IWifiProvider;
import com.beltevio.lib_task.ITaskRouter;
import com.beltevio.lib_task.TaskFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered under this route path so other modules can open it by route; start below is the
 * direct-intent alternative that also passes the rurl and perms extras.
 */
@Route(path = "/main/main_activity")
public class MainActivity extends BaseActivity
        implements MainCallback, DailySignContract.DailySignView,
        FunctionGuideDialog.DismissListener, EasyPermission.PermissionCallbacks
{
    /**
     * Kept INVISIBLE until initView passes the splash and ad gates; onBackPressed also captures it
     * as the stay dialog's image.
     */
    private ConstraintLayout rootLayout;
    /**
     * Pager, bottom bar and fragments share indices: tab i, fragments.get(i) and pager page i
     * refer to the same page, which every lookup by path relies on.
     */
    ViewPager viewPager;
    TabLayout bottomTabLayout;
    ArrayList<TabItem> tabItems;

    /**
     * Created in initPresenter; its commonLoad and dailySign requests answer through
     * showCommonLoad and showDailySign or their error methods.
     */
    private DailySignContract.DailySignPresenter presenter;

    // 公共的请求信息
    CommonLoadBean commonLoad;

    // 首次 onResume 时请求壁纸
    boolean wallpaperChecked = false;

    // 拆分功能引导 队列
    private LinkedList<CommonLoadBean.NoviceGuide> noviceGuideQueue;
    /**
     * Lock-screen entries from the last common load; the services below receive a fresh copy built
     * from commonLoad instead of this reference.
     */
    private List<NotificationBean.GuideInfo> lockScreenList;
    /**
     * Latest sign result, handed to the sign dialog activity in showGuideDialog; null until
     * showDailySign runs.
     */
    private DailySignBean dailySign;

    /**
     * Time of the last wallpaper request, used by onActivityResult to tell an early result from a
     * real one within 1000 ms.
     */
    private long lastWallpaperRequestTime;
    /**
     * Counts results for request code 4001; from the second result on, the timing filter no longer
     * applies.
     */
    private int wallpaperResultCount;

    /**
     * Page fragments in tab order, built in initTabs; null before that, which onBackPressed and
     * getTabCenterX check for.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Gate for showGuideDialog: no popup is shown until the wallpaper is already set, not needed,
     * or its result has been accepted.
     */
    private boolean wallpaperSet = false;
    /**
     * Set together with wallpaperSet when a wallpaper result is accepted, so the next onResume
     * runs the shouldSkipResume check once more before showing popups.
     */
    private boolean wallpaperResultReceived;

    // 到我的钱包显示引导
    private boolean withdrawGuideNeeded = true;

    /**
     * Looked up once when the activity is constructed; the tab click listener fetches the provider
     * again on each click.
     */
    ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();
    AtomicBoolean guideShownOnce = new AtomicBoolean(true);

    int pageSwitchCount;

    // initView 是否已完成
    private boolean initialized;
    /**
     * Maps a fragment path to its tab title, icon and background; buildTabItems looks up every
     * page here, so each path the factory returns needs an entry.
     */
    public static HashMap<String, TabMeta> tabConfigs = new HashMap<>();

    static {
        // Normal-mode tabs; several keys share resources, for example both wifi tab keys use the
        // same title and icon.
        tabConfigs.put("mine", new TabMeta(R.string.title_wallet, R.drawable.ic_wallet_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("index", new TabMeta(R.string.title_welfare, R.drawable.ic_home_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("new_walk", new TabMeta(R.string.title_walk, R.drawable.ic_walk_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("tbk", new TabMeta(R.string.tbk, R.drawable.ic_tbk_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("hundred_wheel", new TabMeta(R.string.module_main_tab_turntable, R.drawable.ic_turntable_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("idiom", new TabMeta(R.string.module_main_tab_idiom, R.drawable.ic_idiom_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("wifi_main", new TabMeta(R.string.module_main_tab_wifi, R.drawable.ic_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("new_wifi", new TabMeta(R.string.module_main_tab_wifi, R.drawable.ic_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("luck_draw", new TabMeta(R.string.module_main_luck_draw, R.drawable.module_main_ic_luck_draw_selector, R.drawable.navigation_bg_selector));

        // 审核模式
        tabConfigs.put("review_walk", new TabMeta(R.string.title_walk, R.drawable.ic_review_walk_selector, R.drawable.navigation_bg_selector));
        // Review-mode tabs use separate review icons; some keys such as review_walk_goal reuse
        // another tab's title and icon.
        tabConfigs.put("review_walk_record", new TabMeta(R.string.module_main_tab_walk_record, R.drawable.ic_review_walk_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_step_record", new TabMeta(R.string.module_main_tab_walk_data, R.drawable.ic_review_walk_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_weight_record", new TabMeta(R.string.module_main_tab_weight_record, R.drawable.ic_review_weight_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_mine", new TabMeta(R.string.title_wallet, R.drawable.ic_review_mine_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_wifi", new TabMeta(R.string.module_main_tab_review_wifi, R.drawable.ic_review_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_wifi_new", new TabMeta(R.string.module_main_tab_review_wifi, R.drawable.ic_review_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_traffic", new TabMeta(R.string.module_main_tab_review_traffic, R.drawable.ic_review_traffic_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_wifi_test", new TabMeta(R.string.module_main_tab_review_wifi_test, R.drawable.ic_review_wifi_test_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("bd_flow", new TabMeta(R.string.module_main_tab_bd_flow, R.drawable.ic_bd_flow_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("ks_video", new TabMeta(R.string.module_main_tab_ks_video, R.drawable.ic_ks_video_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_punch_in", new TabMeta(R.string.module_main_tab_punch_in, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy", new TabMeta(R.string.module_main_tab_healthy, R.drawable.ic_review_healthy_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_meditation", new TabMeta(R.string.module_main_tab_meditation, R.drawable.ic_review_meditation_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_mine2", new TabMeta(R.string.title_wallet, R.drawable.ic_review_mine2_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal", new TabMeta(R.string.module_main_tab_punch_in, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        //奖励排行
        tabConfigs.put("review_walk_rank", new TabMeta(R.string.module_main_tab_walk_rank, R.drawable.ic_review_walk_rank_selector, R.drawable.navigation_bg_selector));
        //运动
        tabConfigs.put("review_walk_goal2", new TabMeta(R.string.module_main_tab_motion, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        //计时器
        tabConfigs.put("review_walk_goal3", new TabMeta(R.string.module_main_tab_timing, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        // Upper-case keys match only fragment paths written exactly the same way, since lookups
        // use HashMap.get.
        tabConfigs.put("REVIEW_FOOD", new TabMeta(R.string.module_main_tab_food, R.drawable.ic_review_food_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_TOSS_COIN", new TabMeta(R.string.module_main_tab_toss_coin, R.drawable.ic_review_toss_coin_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_TURNTABLE", new TabMeta(R.string.module_main_tab_turntable_, R.drawable.ic_review_turntable_selector, R.drawable.navigation_bg_selector));
    }

    /**
     * Builds one TabItem per fragment in pager order, so TabLayout index i matches page i; the
     * text color selector depends on review mode, and the rest comes from tabConfigs keyed by the
     * fragment's path.
     */
    private void buildTabItems() {
        tabItems = new ArrayList<>();
        tabItems.clear();
        for (BaseFragment fragment : fragments) {
            String path = fragment.getPath();
            TabMeta meta = tabConfigs.get(path);
            int colorSelector;
            if (PreferenceFlags.isReviewGlobal()) {
                colorSelector = R.color.title_color_review_selector;
            } else {
                colorSelector = R.color.title_color_selector;
            }
            TabItem item = new TabItem(colorSelector, meta.getTitleRes(), meta.getIconRes(),
                    meta.getBackgroundRes(), fragment, path);
            tabItems.add(item);
        }
    }

    /**
     * Tapping the tab already shown does not switch; for the index tab it reports a click and
     * posts an event to move that page back to its first item. Otherwise it finds the tapped tag's
     * index, tells the target page which page the user came from, then moves pager and bar
     * together. Any exception is printed and the tap is ignored.
     */
    private TabLayout.OnTabClickListener tabClickListener = item -> {
        try {
            BaseFragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment.getPath().equals(item.tag)) {
                if (item.tag.equals("index")) {
                    ProviderLocator.getReportServiceProvider()
                            .reportClick(new IndexStatsMap(this));
                    RxBus.getDefault().post("move_first_scratchable", null);
                }
                return;
            }

            if (item.tag == null) return;

            // Defaults to the first page when no fragment has the tapped tag.
            int position = 0;
            for (int i = 0, size = fragments.size(); i < size; i++) {
                BaseFragment baseFragment = fragments.get(i);
                if (baseFragment.getPath().equals(item.tag)) {
                    position = i;
                    break;
                }
            }
            // 将当前路径传递到目标fragment
            ProviderLocator.getReportServiceProvider()
                    .reportClick(new TabStatsMap(this, item));
            // path is the page being left; storing it as rurl in the target's arguments tells that
            // page its source, and existing arguments are reused so their other keys survive.
            String path = fragment.getPath();
            Bundle bundle = fragments.get(position).getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("rurl", path);
            fragments.get(position).setArguments(bundle);
            // false skips the scroll animation; setCurrentTab keeps the bar's highlighted tab
            // matching the page.
            viewPager.setCurrentItem(position, false);
            bottomTabLayout.setCurrentTab(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Must run after viewPager and bottomTabLayout are found in initView. A single page hides the
     * bar. An offscreen limit equal to the page count keeps every page alive, so switching tabs
     * keeps their state.
     */
    private void initTabs() {
        fragments = loadFragments();
        if (fragments.size() <= 1) {
            bottomTabLayout.setVisibility(View.GONE);
        }
        buildTabItems();
        bottomTabLayout.initData(tabItems, tabClickListener);
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        //设置默认展示的Tab
        String defaultHomeTab = TextFormatUtil.nullToEmpty(
                (String) SpUtils.get(this, "sp_home_default_tab", ""));
        // An empty saved default becomes the index tab only for device ids containing the checked
        // marker; a wifi channel always opens on review_wifi, overriding any saved choice.
        if (AppConstants.deviceId.contains("tiangua") && TextUtils.isEmpty(defaultHomeTab)) {
            defaultHomeTab = "index";
        }
        if (ChannelCheckUtil.isWifiChannel()) {
            defaultHomeTab = "review_wifi";
        }
        // Records that the home screen has been opened; later runs find 1 already stored and skip
        // the write.
        if (!"1".equals(SpUtils.get(this, "sp_opened_home", ""))) {
            SpUtils.put(this, "sp_opened_home", "1");
        }
        // An empty or unknown tag falls back to the first page in selectTab.
        selectTab(defaultHomeTab);
        View view = findViewById(R.id.iv_shadow);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the route from getRUrl to the factory, which returns the pages in tab order.
     */
    private ArrayList<BaseFragment> loadFragments() {
        return MainFragmentFactory.createPageFragments(this, getRUrl());
    }

    /**
     * Moves bar and pager to the page whose path equals tag; an empty tag or no match selects page
     * 0. Example: with pages index, new_walk and mine, the tag mine selects position 2.
     */
    private void selectTab(String tag) {
        int position = 0;
        // tabTag不为空才寻找到定位的fragment试图。
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                if (baseFragment.getPath().equals(tag)) {
                    position = i;
                    break;
                }
            }
        }
        bottomTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns the presenter as the only entry of the list handed back to the base class.
     */
    @Override
    protected List initPresenter() {
        presenter = new DailySignPresenterImpl();
        return Arrays.asList(presenter);
    }

    /**
     * main is passed as the source path to every screen and dialog opened from here.
     */
    @Override
    protected String getPath() {
        return "main";
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    /**
     * Runs in stages. A launcher launch that is not the task root finishes at once, so the
     * existing task's screen stays in front. On first launch it opens the splash, then retries
     * itself every 100 ms until the ad-shown flag is set. Only then does the root become visible,
     * the buoy and permissions get set up and initTabs run. initialized marks the end, and
     * onResume does nothing before that.
     */
    @Override
    protected void initView() {
        // 非任务根且由桌面启动时直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // Registers with ActivityStack, which guideRunnable, onResume and onRxEvent consult to
        // find the top activity.
        ActivityStack.getInstance().register(this);

        rootLayout = findViewById(R.id.cl_root);
        rootLayout.setVisibility(View.INVISIBLE);
        // 第一次进入显示闪屏
        if (!AppGlobals.isFirstLaunch) {
            // The flag is set before retrying so the splash opens only once; the retry then waits
            // on the ad flag below.
            Router.openSplash("", false);
            AppGlobals.isFirstLaunch = true;
            MainThreadUtils.postDelayed(() -> initView(), 100);
            return;
        }
        // Polls every 100 ms until AppGlobals.isAdShown turns true; the root stays invisible
        // meanwhile.
        if (!AppGlobals.isAdShown) {
            MainThreadUtils.postDelayed(() -> initView(), 100);
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);

        viewPager = findViewById(R.id.viewPager);
        bottomTabLayout = findViewById(R.id.tab_layout_bottom);

        // Outside the wifi channel and review mode, the gift buoy appears 2 s after setup along
        // with a show report; a tap reports and opens withdraw with this screen's path.
        if (!ChannelCheckUtil.isWifiChannel() && !PreferenceFlags.isReviewGlobal()) {
            GiftBuoyView giftBuoyView = findViewById(R.id.v_global_buoy);
            giftBuoyView.postDelayed(() -> {
                ProviderLocator.getReportServiceProvider().reportClick(new RightHangGiftShowMap(this));
                giftBuoyView.setVisibility(View.VISIBLE);
            }, 2000);
            giftBuoyView.setOnGiftClickListener(v -> {
                ProviderLocator.getReportServiceProvider().reportClick(new RightHangGiftClickMap(this));
                Router.openWithdraw(getPath());
            });
        }

        // Permissions arrive as an intent extra from start; they are requested only in review mode
        // and only while the sp_main_perms_requested flag is not 1. Request code 100 reaches the
        // empty permission callbacks.
        String[] perms = getIntent().getStringArrayExtra("perms");
        if (perms != null && perms.length > 0) {
            if (PreferenceFlags.isReviewGlobal()) {
                if (!"1".equals(SpUtils.get(this, "sp_main_perms_requested", ""))) {
                    EasyPermission.requestPermissions(this, 100, new ArrayList<>(Arrays.asList(perms)).toArray(new String[0]));
                    SpUtils.put(this, "sp_main_perms_requested", "1");
                }
            }
        }
        initTabs();
        initialized = true;
    }

    // 延时显示签到弹窗
    private final Runnable guideRunnable = () -> {
        // Marks the sign dialog due even when another activity is on top; onResume then shows it
        // when this screen returns.
        signDialogPending = true;
        // 到当前Activity才显示
        if (ActivityStack.getInstance().getActivity() == this) {
            showGuideDialog();
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    /**
     * Opens the main screen with rurl and perms extras; a null context does nothing. perms feeds
     * the review-mode request in initView.
     */
    public static void start(Context context, String[] perms, String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("rurl", rurl);
            intent.putExtra("perms", perms);
            context.startActivity(intent);
        }
    }

    /**
     * Sets the app status before super.onCreate so it is already active during any setup the base
     * class does, then listens for screen-off broadcasts until onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, so failures are only printed.
     * Cancelling guideRunnable stops a pending delayed sign dialog from firing after destruction.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(screenOffReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainThreadUtils.cancelRunnable(guideRunnable);
        super.onDestroy();
    }

    /**
     * Does nothing until initView has finished or while ActivityStack asks to skip. The first
     * resume asks for the wallpaper, and each resume re-requests common data while it is missing.
     * After an accepted wallpaper result the skip check runs once more. Popups are tried only when
     * the sign dialog is due or auto wifi enhance is on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!initialized) {
            return;
        }
        if (ActivityStack.getInstance().shouldSkipResume(this)) {
            return;
        }
        if (!wallpaperChecked) {
            wallpaperChecked = true;
            requestWallpaper();
        }
        if (commonLoad == null) {
            presenter.commonLoad();
        }
        if (wallpaperResultReceived) {
            wallpaperResultReceived = false;
            if (ActivityStack.getInstance().shouldSkipResume(this)) {
                return;
            }
        }
        if (signDialogPending || PreferenceFlags.shouldAutoWifiEnhance()) {
            showGuideDialog();
        }
    }

    /**
     * When wallpaper is not needed or is already set, wallpaperSet is marked so popups are not
     * blocked. Otherwise it records the request time for onActivityResult and asks the provider
     * with request code 4001; wifi tag builds also request location 200 ms later with code 101.
     */
    private void requestWallpaper() {
        if (!PreferenceFlags.hasWallpaper()) {
            wallpaperSet = true;
            return;
        }
        MainProvider mainProvider = ProviderLocator.getMainProvider();
        if (!mainProvider.checkWallpaperSet(this)) {
            lastWallpaperRequestTime = System.currentTimeMillis();
            mainProvider.requestWallpaper(this, 4001);
            Logger.log(" ==== 壁纸 请求壁纸 " + wallpaperSet);
            if (ChannelCheckUtil.isWifiTag()) {
                MainThreadUtils.postDelayed(() -> EasyPermission.requestPermissions(MainActivity.this, 101, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 200);
            }
        } else {
            wallpaperSet = true;
        }
        Logger.log(" ==== 壁纸 setWallpaperGuide " + wallpaperSet);
    }

    /**
     * On other ROMs a 4001 result is accepted at once. On the ROM type checked here, a first
     * result arriving under 1000 ms after the request is ignored. For example, a request at 0 ms
     * and a result at 300 ms with count 1 is skipped, while a second result (count 2) or one at
     * 1200 ms is accepted. Acceptance unblocks showGuideDialog on the next resume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(" ==== 壁纸 onActivityResult " + requestCode + "   " + resultCode + "   " + wallpaperSet + "  ==== 间隔时间 " + (System.currentTimeMillis() - lastWallpaperRequestTime));

        if (requestCode == 4001) {
            wallpaperResultCount++;
            if (DeviceRomHelper.from(this).getRomType() != RomType.FuntouchOS || System.currentTimeMillis() - lastWallpaperRequestTime >= 1000 || wallpaperResultCount > 1) {
                wallpaperSet = true;
                wallpaperResultReceived = true;
            }
        }
        Logger.log(" ==== 壁纸 onActivityResult2 " + wallpaperSet);
    }

    /**
     * The current page may consume back first. Before common data loads, the activity just
     * finishes. Otherwise the root is captured, compressed at quality 20 and rounded with radius
     * 50, then encoded as JPEG bytes and passed with the stay config to the stay dialog. Leaving
     * then happens on that dialog's leave event. With no pages or pager yet, default back handling
     * applies.
     */
    @Override
    public void onBackPressed() {
        if (fragments != null && !fragments.isEmpty() && viewPager != null) {
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof BackPressHandler) {
                if (((BackPressHandler) fragment).handleBackPress()) {
                    return;
                }
            }
            if (commonLoad == null) {
                finish();
                return;
            }
            Bitmap bitmap = ViewUtils.captureView(rootLayout);
            bitmap = BitmapUtil.compressToQuality(bitmap, 20);
            bitmap = BitmapUtil.roundCorners(bitmap, 50);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            byte[] data = os.toByteArray();
            Logger.log(" === 图片质量 10，图片大小 " + data.length);
            MainToStayDialogActivity.start(this, getPath(), data, commonLoad.globalToStay);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles RxBus events by name. The two dialog events expect a BaseBean as data and build the
     * dialog on the top activity. A settings confirm opens settings and finishes the top activity,
     * and an update cancel finishes it too. The to_* events switch tabs through selectTab;
     * to_def_page passes an empty tag and so selects page 0.
     */
    @Override
    protected void onRxEvent(String event, Object data) {
        if (event.equals("show_setting_dialog")) {
            BaseBean baseBean = (BaseBean) data;
            ConfirmDialog.create(ActivityStack.getInstance().getActivity())
                    // 弹窗标题
                    .setDialogTitle(ActivityStack.getInstance().getString(R.string.tips))
                    // 弹窗内容
                    .setContent(baseBean.getMsg())
                    .setConfirmButtonText(getString(R.string.go_setting))
                    // 点击事件
                    .setConfirmClickListener(v -> {
                        Router.openSetting("");
                        ActivityStack.getInstance().finishTop();
                    })
                    .show();
            return;
        }

        if (event.equals("show_update_app_dialog")) {
            BaseBean baseBean = (BaseBean) data;
            ConfirmDialog.create(ActivityStack.getInstance().getActivity())
                    // 弹窗标题
                    .setDialogTitle(ActivityStack.getInstance().getString(R.string.tips))
                    // 弹窗内容
                    .setContent(baseBean.alert)
                    .setContentGravity(Gravity.START)
                    .setConfirmClickListener(v -> {
                        // Re-reads the top activity at click time because the update dialog needs
                        // a support fragment manager; if the top is not an AppCompatActivity,
                        // nothing is shown.
                        Activity activity = ActivityStack.getInstance().getActivity();
                        if (activity instanceof AppCompatActivity) {
                            UpdateDialog.create(baseBean.download)
                                    .show(((AppCompatActivity) activity).getSupportFragmentManager(), UpdateDialog.class.toString());
                        }
                    })
                    .setCancelClickListener(v -> ActivityStack.getInstance().finishTop())
                    .show();
            return;
        }

        if (event.equals("to_mine_page")) {
            selectTab("mine");
        } else if (event.equals("to_new_walk")) {
            selectTab("new_walk");
        } else if (event.equals("to_card_page")) {
            selectTab("index");
        } else if (event.equals("to_tbk_page")) {
            selectTab("tbk");
        } else if (event.equals("to_def_page")) {
            selectTab("");
        } else if (event.equals("to_review_wifi_page")) {
            selectTab("review_wifi");
        } else if (event.equals("to_review_traffic_page")) {
            selectTab("review_traffic");
        } else if (event.equals("to_review_wifi_test")) {
            selectTab("review_wifi_test");
        } else if (event.equals("to_review_walk_record_page")) {
            selectTab("review_walk_record");
        } else if ("custom_protocol".equals(event)) {
            if (data instanceof CustomProtocolBean) {
                CustomProtocolBean customProtocol = (CustomProtocolBean) data;
                // An unknown task name yields null and the event is ignored.
                ITaskRouter task = TaskFactory.create(customProtocol.task);
                if (task != null) task.finish(customProtocol.rurl);
            }
        } else if ("main_show_function_guide".equals(event)) {
            showFunctionGuide((String) data);
        } else if ("sign_dialog_activity_result".equals(event)) {
            onSignDialogResult();
        } else if ("newcomer_reward_dialog_activity_result".equals(event)) {
            // Persists completion through SpUtils with a null context, then lets the guide
            // provider and resumeGuides reopen the blocked popup chain.
            SpUtils.put(null, "sp_newcomer_reward_guide_completed", "1");
            ProviderLocator.getGuideProvider().onNewcomerGuideCompleted();
            resumeGuides();
        } else if ("main_to_stay_dialog_click_leave".equals(event)) {
            // 退出
            ActivityStack.getInstance().finishTop();
        } else if ("vivo_wallpaper_set_result".equals(event)) {
            // If no wallpaper result has been accepted, relaunches this activity with CLEAR_TOP so
            // it comes back in front of anything above it.
            if (!wallpaperSet) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    // 首页新人引导结束恢复
    public void resumeGuides() {
        // Reopens both gates closed when the newcomer dialog was shown, then reruns the chain,
        // which continues with the sign dialog.
        guideDialogAllowed = true;
        newcomerGuideAllowed = true;
        showGuideDialog();
    }

    /**
     * Returns the screen x of the center of the tab whose page path equals tag, or 0 when pages
     * are not built or nothing matches. Example: a tab at screen x 360 and 180 wide gives 450.
     * Relies on tab i matching page i.
     */
    @Override
    public int getTabCenterX(String tag) {
        int centerX = 0;
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                if (tag.equals(baseFragment.getPath())) {
                    LinearLayout tabView = bottomTabLayout.getTabView(i);
                    int[] location = new int[2];
                    tabView.getLocationOnScreen(location);
                    centerX = location[0] + tabView.getWidth() / 2;
                    break;
                }
            }
        }
        return centerX;
    }

    /**
     * Only logs; commonLoad stays null, so the next onResume requests it again.
     */
    @Override
    public void showCommonLoadError(Throwable e) {
        Logger.log(" ==== 公共信息加载失败");
        e.printStackTrace();
    }

    @Override
    public void showCommonLoad(CommonLoadBean commonLoad) {
        // Publishes screen-float and forced-ad info into AppGlobals. Error preload codes are saved
        // joined with a trailing bar: [a, b] becomes a|b|.
        this.commonLoad = commonLoad;
        AppGlobals.screenFloat = this.commonLoad.lockScreenFloat;
        AppGlobals.adInfo = commonLoad.forceAlertAdInfo;
        this.lockScreenList = commonLoad.lockScreenList;
        // 错误代码
        if (CollectionUtils.isNotEmpty(commonLoad.errorPreloadCode)) {
            StringBuilder code = new StringBuilder();
            for (String item : commonLoad.errorPreloadCode) {
                code.append(item).append("|");
            }
            SpUtils.put(this, "sp_ad_error_code_no_preload", code.toString());
        }
        // Must follow storing commonLoad, since the queue is refilled from its guide list.
        initFunctionGuideQueue();

        if (!ChannelCheckUtil.isBubuChannel()) {
            // Newcomer eligibility is true only when canGet equals 1; showGuideDialog reads it
            // after daily sign answers.
            newcomerRedEnvelopePending = "1".equals(commonLoad.noviceRedBag.canGet);
            // 每日签到
            presenter.dailySign();
        }

        // Wifi tag builds start the lock screen and other builds start the step service; each
        // receives a copy of the lock-screen list, or null when there is none.
        if (ChannelCheckUtil.isWifiTag()) {
            IWifiProvider wifiProvider = ProviderLocator.getWifiProvider();
            if (wifiProvider != null) {
                wifiProvider.startLockScreen(ActivityStack.getInstance(), this.commonLoad.lockScreenList != null ? new ArrayList<>(this.commonLoad.lockScreenList) : null);
            }
        } else {
            IStepProvider stepProvider = ProviderLocator.getStepProvider();
            if (stepProvider != null) {
                Logger.log("----- step service LockServiceProvider " + this.commonLoad.lockScreenList);
                stepProvider.startStepService(ActivityStack.getInstance(), this.commonLoad.lockScreenList != null ? new ArrayList<>(this.commonLoad.lockScreenList) : null);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Closed while the sign dialog is open so the withdraw and auto wifi steps wait;
     * onSignDialogResult reopens it.
     */
    private boolean wifiGuideAllowed = true;
    /**
     * 功能引导对话框是否允许显示
     */
    private boolean guideDialogAllowed = true;
    private boolean signLoaded = false;

    /**
     * A due sign with no wait shows at once. With remainTime seconds left, the runnable is posted
     * for remainTime*1000 ms (30 gives 30000), after cancelling any earlier post so only one is
     * pending. With the switch off or no signs left, the chain still runs for the later popups.
     */
    @Override
    public void showDailySign(DailySignBean bean) {
        this.dailySign = bean;
        signLoaded = true;
        if ("1".equals(bean.signSwitch) && bean.remainSignNum > 0) {
            // 立即显示签到
            if (bean.remainTime <= 0) {
                signDialogPending = true;
                showGuideDialog();
            } else {
                // 延次显示签到
                MainThreadUtils.cancelRunnable(guideRunnable);
                MainThreadUtils.postDelayed(guideRunnable, bean.remainTime * 1000);
            }
        } else {
            showGuideDialog();
        }
    }

    @Override
    public void showDailySignError(Throwable e) {
        e.printStackTrace();
    }

    // 展示优先级：新人红包 > 签到 > 提现引导 > wifi增强
    private boolean newcomerRedEnvelopePending = false;
    // 新人红包只显示一次
    private final AtomicBoolean newcomerRedEnvelopeShown = new AtomicBoolean(true);
    // 新人红包未弹出时才继续后续弹窗
    private boolean newcomerGuideAllowed = true;
    /**
     * Due flag for the sign dialog, set by showDailySign or guideRunnable and cleared when the
     * dialog opens.
     */
    private boolean signDialogPending = false;
    // 签到弹窗只显示一次
    private final AtomicBoolean signDialogShown = new AtomicBoolean(true);

    // 签到弹窗关闭后
    public void onSignDialogResult() {
        guideDialogAllowed = true;
        wifiGuideAllowed = true;
        presenter.dailySign();
        showGuideDialog();
    }

    /**
     * Runs the popup chain in priority order and does nothing until wallpaperSet. The newcomer red
     * envelope opens when eligible, once per instance via compareAndSet on a flag that starts
     * true, and halts the chain until resumeGuides. The sign dialog likewise opens once when due;
     * if it does not open, the wifi guide event is posted instead.
     */
    private void showGuideDialog() {
        Logger.log(" ==== 壁纸 showGuideDialog " + wallpaperSet);
        if (!wallpaperSet) {
            return;
        }
        if (!ChannelCheckUtil.isWifiChannel()) {
            if (newcomerRedEnvelopePending && newcomerRedEnvelopeShown.compareAndSet(true, false)) {
                NewcomerRedEnvelopeDialogActivity2.start(this, commonLoad.noviceRedBag, getPath());
                newcomerRedEnvelopePending = false;
                guideDialogAllowed = false;
                newcomerGuideAllowed = false;
            }
        }
        if (!newcomerGuideAllowed) {
            return;
        }

        // While the sign dialog is open, the remaining steps stay blocked until
        // onSignDialogResult.
        if (!ChannelCheckUtil.isWifiChannel() && signDialogPending && signDialogShown.compareAndSet(true, false)) {
            SignedDialog4Activity.startActivity(this, getPath(), dailySign);
            signDialogPending = false;
            guideDialogAllowed = false;
            wifiGuideAllowed = false;
        } else {
            // 显示首页wifi新手引导
            RxBus.getDefault().post("show_wifi_guide", null);
        }

        if (!wifiGuideAllowed) {
            return;
        }

        // The withdraw guide opens at most once per instance, only for the checked channels
        // outside review mode and unless the displayed flag is 1; returning skips auto wifi
        // enhance on this pass.
        Object withdrawGuideDisplayed = SpUtils.get(this, "SP_WITHDRAW_GUIDE_DISPLAYED", "");
        // 主动提现引导
        if (ChannelCheckUtil.isJialiOrJinli() && !PreferenceFlags.isReviewGlobal() && withdrawGuideNeeded && !"1".equals(withdrawGuideDisplayed)) {
            withdrawGuideNeeded = false;
            Router.openWithdraw(getPath());
            return;
        }

        // 自动wifi增强弹窗
        if (PreferenceFlags.shouldAutoWifiEnhance()) {
            // The time and date of the auto wifi enhance are stored here. This is only a write;
            // whether shouldAutoWifiEnhance reads them is decided in PreferenceFlags.
            SpUtils.put(this, "sp_auto_wifi_enhance_time", System.currentTimeMillis());
            SpUtils.put(this, "sp_auto_wifi_enhance_date", DateUtil.getToday());
            Router.openWifiEnhance(getPath());
            // 已有定位权限时显示免费wifi引导
            if (EasyPermission.hasPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                    || EasyPermission.hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
                MainThreadUtils.postDelayed(() -> RxBus.getDefault().post("show_free_wifi_guide", null), 1000);
            }
        }
    }

    /**
     * Called when a function guide dialog closes; reopening the gate lets the next
     * main_show_function_guide event show the next queued guide.
     */
    @Override
    public void onDismissed(boolean dismiss) {
        // 功能引导完成，可弹出其它界面
        guideDialogAllowed = true;
    }

    /**
     * Refills the queue from the common load, then trims it using the saved date|count value that
     * showFunctionGuide writes. If the date is today and the count is 0 or more but below the
     * queue size, only the last count entries remain. Example: 5 guides with today|2 saved keeps
     * entries 3 and 4, and today|0 empties the queue. The default count is -1, so nothing is
     * trimmed.
     */
    private void initFunctionGuideQueue() {
        if (noviceGuideQueue == null) {
            noviceGuideQueue = new LinkedList<>();
        } else {
            noviceGuideQueue.clear();
        }
        noviceGuideQueue.addAll(commonLoad.noviceGuideList);

        final String spFunctionGuide = (String) SpUtils.get(this,
                "sp_main_function_guide_date_and_size", "|-1");
        final String[] dateAndSize = spFunctionGuide.split("\\|");
        final String date = dateAndSize[0];
        final int size = Integer.parseInt(dateAndSize[1]);
        final String today = DateUtil.getToday();
        final int queueSize = noviceGuideQueue.size();
        // 当天只保留尚未显示的引导
        if (today.equals(date) && size >= 0 && size < queueSize) {
            noviceGuideQueue = new LinkedList<>(noviceGuideQueue.subList(queueSize - size, queueSize));
        }
    }

    /**
     * Same search as selectTab, but falls back to a caller-chosen index when tab is empty or
     * unmatched.
     */
    private int findTabIndex(String tab, int defaultIndex) {
        int position = defaultIndex;
        if (!TextUtils.isEmpty(tab)) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                if (baseFragment.getPath().equals(tab)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Shows the head of the queue when the guide gate is open, and saves today with the remaining
     * count so a same-day reload keeps only guides not yet shown. tab is passed to the dialog
     * unchanged.
     */
    private void showFunctionGuide(String tab) {
        if (guideDialogAllowed && CollectionUtils.isNotEmpty(noviceGuideQueue)) {
            CommonLoadBean.NoviceGuide item = noviceGuideQueue.poll();
            if (item == null) return;

            SpUtils.put(this, "sp_main_function_guide_date_and_size",
                    DateUtil.getToday() + "|" + noviceGuideQueue.size());

            FunctionGuideDialog.newInstance(tab, item)
                    .show(getSupportFragmentManager(), FunctionGuideDialog.class.getCanonicalName());
        }
    }

}
