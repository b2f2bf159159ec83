package com.ralrobex.module_main.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.prefs.PrefKeys;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.CollectionUtils;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_um.UmengInitializer;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.mvp.contract.AdPreloadContract;
import com.ralrobex.module_main.mvp.contract.AppInitContract;
import com.ralrobex.module_main.mvp.contract.UpdateContract;
import com.ralrobex.module_main.mvp.presenter.AdPreloadPresenterImpl;
import com.ralrobex.module_main.mvp.presenter.AppInitPresenterImpl;
import com.ralrobex.module_main.mvp.presenter.UpdatePresenterImpl;
import com.ralrobex.module_main.ui.widget.AgreementPrivacyDialog;
import com.ralrobex.beltevio_api.AppGlobals;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.bean.ADPreloadConfig;
import com.ralrobex.beltevio_api.bean.AppInitBean;
import com.ralrobex.beltevio_api.bean.UpdateBean;
import com.provider.lib_provider.common_ad.ICommonAdProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cold-start splash. In order: the privacy agreement on first run, the update check (whose answer
 * is stored for the home screen), the storage and location permissions, the cold-start ad with its
 * skip countdown, then the home screen. Opened over an existing MainActivity it only finishes;
 * opened as the root of its task it starts MainActivity, then the page in the "afterOpen" extra.
 */
@Route(path = "/main/splash_activity")
public class SplashActivity extends BaseActivity implements AppInitContract.AppInitView,
        UpdateContract.UpdateView, AdPreloadContract.AdPreloadView,
        AgreementPrivacyDialog.AgreeListener, EasyPermission.PermissionCallbacks {

    /**
     * Used only to match this activity's own permission result.
     */
    private static final int REQUEST_PERMISSIONS = 102;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    FrameLayout container;
    TextView skipView;

    private AppInitContract.AppInitPresenter appInitPresenter;
    private UpdateContract.UpdatePresenter updatePresenter;
    private AdPreloadContract.AdPreloadPresenter adPreloadPresenter;

    private boolean onlyShow;
    private String afterOpen;
    private String type;
    private UpdateBean updateBean;
    private boolean entered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, otherwise BaseActivity finishes the activity at once.
        AppStatus.getInstance().setStatus(AppStatus.STATUS_ACTIVE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_splash;
    }

    @Override
    protected List initPresenter() {
        appInitPresenter = new AppInitPresenterImpl();
        updatePresenter = new UpdatePresenterImpl();
        adPreloadPresenter = new AdPreloadPresenterImpl();
        return Arrays.asList(appInitPresenter, updatePresenter, adPreloadPresenter);
    }

    @Override
    protected String getPath() {
        return "splash";
    }

    @Override
    protected void initView() {
        // Absent extras give false and null, i.e. the full cold-start path.
        onlyShow = getIntent().getBooleanExtra("onlyShow", false);
        afterOpen = getIntent().getStringExtra("afterOpen");
        type = getIntent().getStringExtra("type");

        container = findViewById(R.id.fl_ad_container);
        skipView = findViewById(R.id.tv_skip);
        skipView.setVisibility(View.GONE);
        // Skip goes straight to enterMain; since enterMain runs once, a later end of the ad does
        // nothing more.
        skipView.setOnClickListener(v -> enterMain());

        // onlyShow: just the ad, with the start scene the lock-service provider loaded.
        if (onlyShow) {
            // No privacy, update or permission step here. With an empty scene id startAd calls
            // enterMain, which only finishes because onlyShow is set.
            startAd(AppGlobals.sceneIdStart);
            return;
        }
        appInitPresenter.appInit();
    }

    /**
     * Back cannot leave the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showAppInit(AppInitBean appInitBean) {
        // Read with a "" default so the flag comes back as a String; onPrivacyAgreed stores it as
        // the String "1".
        boolean agreed = "1".equals(SpUtils.get(this, "sp_authorized_privacy", ""));
        // The dialog appears only when the server asks and the user has not agreed yet; the start
        // then resumes in onPrivacyAgreed.
        if ("1".equals(appInitBean.show_privacy) && !agreed) {
            AgreementPrivacyDialog.newInstance(getPath())
                    .show(getSupportFragmentManager(), AgreementPrivacyDialog.class.getCanonicalName());
            return;
        }
        onPrivacyReady();
    }

    @Override
    public void showAppInitError(Throwable throwable) {
        throwable.printStackTrace();
        // On an init error the agreement is treated as required, so a user who has not agreed
        // still sees it.
        AppInitBean appInitBean = new AppInitBean();
        appInitBean.show_privacy = "1";
        showAppInit(appInitBean);
    }

    @Override
    public void onPrivacyAgreed() {
        SpUtils.put(this, "sp_authorized_privacy", "1");
        onPrivacyReady();
    }

    private void onPrivacyReady() {
        // The Application only pre-initialised Umeng; the full init waits for the agreement.
        UmengInitializer.initUmengSdk(getApplication());
        // The preload and the update check run side by side; only the update answer or its error
        // moves the start on, to the permissions.
        adPreloadPresenter.adPreloadConfig();
        updatePresenter.checkUpdate();
    }

    @Override
    public void showUpdate(UpdateBean bean) {
        // Kept for its sceneIdStart, which picks the cold-start ad once the permissions are
        // settled.
        updateBean = bean;
        saveUpdate(bean);
        requestPermissions();
    }

    @Override
    public void showUpdateError(String error) {
        Logger.log(" ==== splash update error " + error);
        // updateBean stays null here, so no cold-start ad is shown and the home screen follows
        // straight after the permissions.
        requestPermissions();
    }

    /**
     * Keeps the server's switches for the home screen. A hideModules flag is stored as it is under
     * the matching sp_has_* key, where a non-empty value other than "1" turns the part on.
     * hide_main "1" (or nothing) keeps the review tabs. allAbRes.splashHotStart "1" turns on the
     * hot-restart splash.
     */
    private void saveUpdate(UpdateBean bean) {
        AppGlobals.setHideModules(bean.hideModules);
        UpdateBean.HideModules hideModules = AppGlobals.getHideModules();
        // A null flag is written as a null String, which removes the key, so a value from an
        // earlier start does not survive.
        SpUtils.put(this, "sp_has_walk", hideModules.walk);
        SpUtils.put(this, "sp_has_turntable", hideModules.turntable_hundred);
        SpUtils.put(this, "sp_has_idiom", hideModules.idiom);
        SpUtils.put(this, "sp_has_wallpaper", hideModules.wallpaper);
        SpUtils.put(this, "sp_has_lock", hideModules.lock_screen_activity);
        SpUtils.put(this, "sp_has_out", hideModules.out_ad);
        SpUtils.put(this, "sp_is_review_global", hideModules.hide_main);
        SpUtils.put(this, "sp_home_default_tab", bean.channelPage);
        // With no allAbRes the key is removed, which leaves the hot-restart splash off.
        SpUtils.put(this, PrefKeys.splashHotStart, bean.allAbRes != null ? bean.allAbRes.splashHotStart : null);
        // The server's account for this device (a visitor until a login) gives the uid.
        if (bean.user != null && !TextUtils.isEmpty(bean.user.uid)) {
            UserSession.saveLoginInfo(bean.user);
        }
    }

    /**
     * Outside review mode the storage and location permissions are asked here, once: a refusal is
     * reported and remembered. In review mode MainActivity asks for them instead.
     */
    private void requestPermissions() {
        List<String> perms = new ArrayList<>();
        // In review mode perms stays empty, so the ad starts without any prompt.
        if (!PreferenceFlags.isReviewGlobal()) {
            // A remembered refusal skips the whole group, even if only one of its two permissions
            // was refused.
            if (!"1".equals(SpUtils.get(this, "sp_permissions_denied_storage", ""))) {
                addMissing(perms, STORAGE_PERMISSIONS);
            }
            if (!"1".equals(SpUtils.get(this, "sp_permissions_denied_gps", ""))) {
                addMissing(perms, LOCATION_PERMISSIONS);
            }
        }
        if (perms.isEmpty()) {
            startAd(updateBean != null ? updateBean.sceneIdStart : null);
            return;
        }
        // Both groups go in one request, so a single result starts the ad.
        EasyPermission.requestPermissions(this, REQUEST_PERMISSIONS, perms.toArray(new String[0]));
    }

    private void addMissing(List<String> perms, String[] group) {
        for (String permission : group) {
            if (!EasyPermission.hasPermission(this, permission)) {
                perms.add(permission);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The ad starts whatever the user answered.
            startAd(updateBean != null ? updateBean.sceneIdStart : null);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Results of any other request are ignored.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // A refusal of either permission marks the whole group, so it is not asked again from the
        // splash.
        if (containsAny(perms, STORAGE_PERMISSIONS)) {
            SpUtils.put(this, "sp_permissions_denied_storage", "1");
            ProviderLocator.getReportServiceProvider().reportClick(new SplashRamRefuseStatsMap(this));
        }
        if (containsAny(perms, LOCATION_PERMISSIONS)) {
            SpUtils.put(this, "sp_permissions_denied_gps", "1");
            ProviderLocator.getReportServiceProvider().reportClick(new SplashGpsRefuseStatsMap(this));
        }
    }

    private static boolean containsAny(List<String> perms, String[] group) {
        for (String permission : group) {
            if (perms.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showAdPreloadConfig(ADPreloadConfig config) {
        // Preloading needs both the switch and a toponAd block; each ad format with an empty list
        // is skipped.
        if (!config.preload || config.toponAd == null) {
            return;
        }
        ICommonAdProvider adProvider = ProviderLocator.getCommonAdProvider();
        if (CollectionUtils.isNotEmpty(config.toponAd.videoAd)) {
            adProvider.preloadRewardVideoAds(this, config.toponAd.videoAd);
        }
        if (CollectionUtils.isNotEmpty(config.toponAd.nativeAd)) {
            adProvider.preloadNativeAds(this, config.toponAd.nativeAd);
        }
        if (CollectionUtils.isNotEmpty(config.toponAd.picAd)) {
            adProvider.preloadInterstitialAds(this, config.toponAd.picAd);
        }
        if (CollectionUtils.isNotEmpty(config.toponAd.fullAd)) {
            adProvider.preloadFullScreenAds(this, config.toponAd.fullAd);
        }
        if (CollectionUtils.isNotEmpty(config.toponAd.picFullAd)) {
            adProvider.preloadPopupAds(this, config.toponAd.picFullAd);
        }
    }

    @Override
    public void showAdPreloadError(String message) {
        // A preload failure only logs; the start never waits on preloading.
        Logger.log(" ==== splash ad preload error " + message);
    }

    /**
     * With no scene id there is no ad and the home screen follows at once.
     */
    private void startAd(String sceneId) {
        if (TextUtils.isEmpty(sceneId)) {
            enterMain();
            return;
        }
        // Posted rather than run now, so the task runs later on the main thread, once the
        // container is attached.
        container.post(new SplashAdTask(this, sceneId));
    }

    /**
     * Runs once. Marks the splash done for MainActivity, which waits on isAdShown with its root
     * hidden, then leaves to the home screen.
     */
    final void enterMain() {
        // Several paths end the splash: skip, no ad, the ad task. Only the first call counts, and
        // none after finishing.
        if (entered || isFinishing()) {
            return;
        }
        entered = true;
        // Set on every path, onlyShow included, so MainActivity is never left waiting with its
        // root hidden.
        AppGlobals.isFirstLaunch = true;
        AppGlobals.isAdShown = true;
        // With onlyShow, or over a running task, the splash just finishes and reveals what is
        // underneath.
        if (!onlyShow && isTaskRoot()) {
            // Every permission still missing, including groups refused earlier or skipped in
            // review mode, is passed to MainActivity.
            List<String> perms = new ArrayList<>();
            addMissing(perms, STORAGE_PERMISSIONS);
            addMissing(perms, LOCATION_PERMISSIONS);
            MainActivity.start(this, perms.toArray(new String[0]), getRUrl());
            if (!TextUtils.isEmpty(afterOpen)) {
                // The guide entry's page opens over the home screen; its type is the page's path.
                Router.openWebView(afterOpen, type, getPath());
            }
        }
        // Always finishes, whether or not the home screen was started.
        finish();
    }
}
