/*
 * Drives the settings screen: initView binds each row to a private click handler, and several
 * handlers first send a click report through reportService with one of the Params maps, then act.
 * Update checks go through SettingPresenterImpl, which answers with showNewVersion or showError.
 * Account switching shows a LoadingDialog and starts a WeChat authorization whose result
 * ShareAuthListener passes to authPresenter; the listener, onLoadError and onLogoutComplete each
 * hide that dialog. The logout row reads switch account when logged in and sign out otherwise,
 * recomputed from the login provider in initView, onActivityResult and onLogoutComplete.
 */
package com.ralrobex.lib_base.setting;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.contract.AuthContract;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.presenter.AuthPresenterImpl;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_base.widget.SelectDialog;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.PreferenceFlags;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.CacheUtils;
import com.ralrobex.lib_common.util.ChannelCheckUtil;
import com.ralrobex.lib_common.util.MainThreadUtils;
import com.ralrobex.lib_common.util.SpUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.beltevio_api.web.WebUrls;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.provider.lib_provider.main.MainProvider;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.tbk.ITbkProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

/**
 * 设置页面
 */
@Route(path = "/base/setting_activity")
public class SettingActivity extends BaseActivity implements SettingContract.SettingView, SelectDialog.ItemClickListener, AuthContract.AuthView {

    /**
     * Kept as a field because its label is rewritten after login state changes.
     */
    private TextView tvLogout;
    private TextView tvCache;
    /**
     * Created in initPresenter and used by onUpdateClick to request the latest version.
     */
    private SettingContract.SettingPresenter presenter;
    AuthContract.AuthPresenter authPresenter;
    /**
     * Only a result with this request code and RESULT_OK refreshes the logout label in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 100;

    /**
     * 用户协议
     */
    private void onAgreementClick(View view) {
        reportService.reportClick(new ProtocolClickParams(this));
        Router.openWebView(WebUrls.getAgreementUrl(), "", "");
    }

    /**
     * 清理缓存
     */
    private void onCacheClick(View view) {
        reportService.reportClick(new CacheClearParams(this));
        // The label is reset at once, before the clearing below finishes, and the size is not
        // measured again.
        tvCache.setText("0 KB");
        // Glide clears its memory cache on the calling UI thread, but its disk cache must be
        // cleared off the main thread, so that part and the internal cache go to runAsync.
        Glide.get(this).clearMemory();
        MainThreadUtils.runAsync(() -> {
            Glide.get(getApplicationContext()).clearDiskCache();
            CacheUtils.clearInternalCache(SettingActivity.this);
        });
    }

    /**
     * 调起微信登录
     */
    private void loginWithWeixin() {
        LoadingDialog.show(getSupportFragmentManager());

        // The listener carries authPresenter so a successful authorization can go straight on to
        // the third-party login call.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new ShareAuthListener(this, authPresenter));
    }

    /**
     * 意见反馈
     */
    private void onFeedbackClick(View view) {
        Router.openWebView(WebUrls.getSupportUrl(), "", "");
    }

    /**
     * 退出登录
     */
    private void onLogoutClick(View view) {

        // Logged-in users get a choice dialog; logged-out users are sent straight to logout.
        if (ProviderLocator.getLoginInfoProvider().isLogin()) {
            reportService.reportClick(new ChangeAccountParams(this));
            ConfirmDialog.create(this)
                    .setDialogTitle(getString(R.string.tips))
                    .setContent(getString(R.string.switch_account_tips))
                    .setConfirmClickListener((v) -> {
                        // The confirm button, labelled login immediately, starts a fresh WeChat
                        // authorization.
                        reportService.reportClick(new LoginPopParams(this));
                        loginWithWeixin();
                    })
                    .setCancelClickListener((v) -> {
                        // The cancel button, labelled switch account, clears login info and opens
                        // the login screen.
                        reportService.reportClick(new ChangePopParams(this));
                        logout();
                    })
                    .setConfirmButtonText(getString(R.string.login_in_immediateyly))
                    .setCancelButtonText(getString(R.string.switch_account))
                    .showClose()
                    .show();

        } else {
            reportService.reportClick(new LogoutParams(this));
            logout();
        }
    }

    /**
     * 远程调试入口, 目前不做处理
     */
    private void onDebugClick(View view) {
    }

    private void onPrivacyClick(View view) {
        Router.openWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
    }

    private void onUpdateClick(View view) {
        // The version request runs asynchronously; its result comes back later through
        // showNewVersion or showError.
        presenter.newAppVersion();
        reportService.reportClick(new CheckUpdateParams(this));
    }

    @Override
    protected String getPath() {
        // Passed as the source path to Router.openLogin and Router.openSplashNewTask.
        return "setting";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected List initPresenter() {
        presenter = new SettingPresenterImpl();
        authPresenter = new AuthPresenterImpl();
        // Both presenters are returned together to BaseActivity from this override.
        return Arrays.asList(presenter,authPresenter);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.setting));
        tvCache = ((TextView) findViewById(R.id.tv_cache));
        TextView tvVersion = ((TextView) findViewById(R.id.tv_version));
        tvVersion.setText(AppConstants.sourceTag);

        //用户协议
        findViewById(R.id.fl_agreement).setOnClickListener(this::onAgreementClick);
        //隐私政策
        findViewById(R.id.fl_privacy_policy).setOnClickListener(this::onPrivacyClick);
        //意见反馈
        findViewById(R.id.fl_feedback).setOnClickListener(this::onFeedbackClick);
        // The tips row is made visible only for the tips channel and otherwise keeps its layout
        // default.
        if (ChannelCheckUtil.isTipsChannel()) {
            findViewById(R.id.tv_tips_cy).setVisibility(View.VISIBLE);
        }
        tvLogout = findViewById(R.id.tv_logout);
        tvLogout.setOnClickListener(this::onLogoutClick);
        //清理缓存
        findViewById(R.id.fl_cache).setOnClickListener(this::onCacheClick);
        //检查更新
        findViewById(R.id.fl_update).setOnClickListener(this::onUpdateClick);
        //远程调试
        findViewById(R.id.fl_debug).setOnClickListener(this::onDebugClick);
        // The shown size is measured once, at creation, from getCacheDir.
        String cache = CacheUtils.getFormattedFolderSize(getCacheDir());
        tvCache.setText(cache);

        tvLogout.setText(getString(ProviderLocator.getLoginInfoProvider().isLogin() ? R.string.switch_account : R.string.sign_out));

        TextView tvDeviceToken = findViewById(R.id.tv_device_token);
        tvDeviceToken.setText("UID：" + ProviderLocator.getUserInfoProvider().getUid());
        tvDeviceToken.setVisibility(View.VISIBLE);

        View vWallPaperRow = findViewById(R.id.v_wallpaper);
        FrameLayout flWallPaperRow = findViewById(R.id.fl_wallpaper);
        // The wallpaper row is hidden if either the global review flag is set or this is not the
        // wifi channel; for example, the wifi channel with review off shows the row.
        if ( PreferenceFlags.isReviewGlobal() || !ChannelCheckUtil.isWifiChannel() ) {
            vWallPaperRow.setVisibility(View.GONE);
            flWallPaperRow.setVisibility(View.GONE);
        } else {
            //设置壁纸
            flWallPaperRow.setOnClickListener((v)-> {
                //设置壁纸
                MainProvider mainProvider = ProviderLocator.getMainProvider();
                // If the wallpaper is already set, only a toast appears; otherwise the main
                // provider makes the request with code 4004.
                if (mainProvider.checkWallpaperSet(v.getContext())) {
                    ToastUtil.showShortToast(getString(R.string.lib_base_wallpaper_set_successfully));
                } else {
                    mainProvider.requestWallpaper(SettingActivity.this, 4004);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            tvLogout.setText(getString(ProviderLocator.getLoginInfoProvider().isLogin() ? R.string.switch_account : R.string.sign_out));
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.showShortToast(error);
    }

    @Override
    public void selectDialogItemClick(int position, String value) {
        // Positions 0, 1 and 2 choose itemValue3, itemValue2 and itemValue1 in that reversed
        // order, and any other position falls back to itemValue3.
        switch (position) {
            case 0: {
                AppConstants.ItemKeys.apiBaseUrl = AppConstants.ItemKeys.itemValue3;
            }
            break;
            case 1: {
                AppConstants.ItemKeys.apiBaseUrl = AppConstants.ItemKeys.itemValue2;
            }
            break;
            case 2: {
                AppConstants.ItemKeys.apiBaseUrl = AppConstants.ItemKeys.itemValue1;
            }
            break;
            default: {
                AppConstants.ItemKeys.apiBaseUrl = AppConstants.ItemKeys.itemValue3;
            }
        }
        // After switching the base URL, the stored login is cleared and the app restarts from the
        // splash screen in a new task.
        NetWorkManager.refreshBaseUrl();
        ProviderLocator.getLoginInfoProvider().clearLoginInfo();
        Router.openSplashNewTask(getPath());
    }

    public static void start(Context context, String rurl) {
        // A null context is ignored and nothing starts.
        if (context != null) {
            Intent starter = new Intent(context, SettingActivity.class);
            starter.putExtra("rurl", rurl);
            context.startActivity(starter);
        }
    }

    private void logout() {
        // Login info is cleared before the login screen opens, and the tbk provider is released
        // only when one is available.
        ProviderLocator.getLoginInfoProvider().clearLoginInfo();
        Router.openLogin(getPath(), false, true);
        ITbkProvider tbkProvider = ProviderLocator.getTbkProvider();
        if ( tbkProvider != null ) {
            tbkProvider.release();
        }
    }

    @Override
    public void showNewVersion(NewAppVersionBean bean) {
        // Any versionCode above 1 shows the update prompt; for example, 2 opens the dialog while 1
        // or 0 gives the latest-version toast.
        if (bean.versionCode > 1) {
            ConfirmDialog.create(this).setDialogTitle(getString(R.string.tips)).setContent(bean.alert).setContentGravity(Gravity.START).setConfirmClickListener((v) -> {
                // Confirming opens an UpdateDialog for bean.download; cancelling just closes the
                // prompt.
                UpdateDialog.create(bean.download).show(getSupportFragmentManager(), UpdateDialog.class.toString());
            }).setCancelClickListener((v) -> {

            }).show();
        } else {
            ToastUtil.showShortToast(getString(R.string.current_latest_version));
        }
    }

    @Override
    public void onLoadError(Throwable throwable, Runnable tryAgain) {
        ToastUtil.showShortToast(throwable.getMessage());
        LoadingDialog.hide();
    }

    @Override
    public void onLogoutComplete(BaseBean bean) {
        // Stores loginType as "1" before the label is recomputed from the current login state.
        SpUtils.put(this, "loginType", "1");

        tvLogout.setText(getString(ProviderLocator.getLoginInfoProvider().isLogin() ? R.string.switch_account : R.string.sign_out));
        LoadingDialog.hide();
    }

    @Override
    public void onTipShown(String tip) {
    }

    /**
     * As a field initializer this runs during construction, so the provider is set before initView
     * binds any click handler that reports.
     */
    private ReportServiceProvider reportService = ProviderLocator.getReportServiceProvider();
}
