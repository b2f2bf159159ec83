/*
 * Login screen. The button puts up the loading dialog and starts the WeChat authorization, with a
 * ShareAuthListener that is given the presenter. The presenter answers through onLoadError or
 * onLogoutComplete, and both of them hide the dialog. On success the screen routes to the main
 * screen and finishes itself.
 */
package com.ralrobex.lib_base.setting;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.contract.AuthContract;
import com.ralrobex.lib_base.presenter.AuthPresenterImpl;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.report.RouterPaths;
import com.ralrobex.lib_common.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.List;

/**
 * 登录页面: opened by Router.openLogin (after logout or switch account, or on a 403). WeChat login
 * saves the session, then the home screen opens.
 */
@Route(path = RouterPaths.LOGIN_ACTIVITY)
public class LoginActivity extends BaseActivity implements AuthContract.AuthView {

    private AuthContract.AuthPresenter authPresenter;

    @Override
    protected String getPath() {
        // This is also sent as the rurl of the main screen opened after login.
        return "login";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_base_activity_login;
    }

    @Override
    protected List initPresenter() {
        // The presenter is kept in a field for the click listener and is also returned, so the
        // base activity can attach this view to it.
        authPresenter = new AuthPresenterImpl();
        return Collections.singletonList(authPresenter);
    }

    @Override
    protected void initView() {
        // The same WeChat login as settings' "log in now".
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            LoadingDialog.show(getSupportFragmentManager());
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new ShareAuthListener(this, authPresenter));
        });
    }

    @Override
    public void onLoadError(Throwable throwable, Runnable tryAgain) {
        ToastUtil.showShortToast(throwable.getMessage());
        LoadingDialog.hide();
    }

    @Override
    public void onLogoutComplete(BaseBean bean) {
        LoadingDialog.hide();
        // isNewDevice picks the new-device route to the main screen. Otherwise the main screen
        // opens with NEW_TASK and CLEAR_TASK, which wipe the task so back cannot return here.
        if (getIntent().getBooleanExtra("isNewDevice", false)) {
            Router.openMainForNewDevice(getPath());
        } else {
            ARouter.getInstance().build(RouterPaths.MAIN_ACTIVITY).withString(EXTRA_RURL, getPath())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        }
        // This is called on both routes, so the login page is gone even when the task is not
        // cleared.
        finish();
    }

    @Override
    public void onTipShown(String tip) {
    }
}
