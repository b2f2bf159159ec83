/*
 * Receives the WeChat authorization result that loginWithWeixin starts through UMShareAPI. On
 * success it pulls uid, accessToken, name, iconurl and gender from the result map, turns the
 * platform and gender into code strings, and calls authPresenter.thirdPartyLogin. Cancel and error
 * only hide the LoadingDialog shown before authorization, and success leaves it for the auth
 * callbacks to close.
 */
package com.ralrobex.lib_base.setting;

import android.app.Activity;
import android.text.TextUtils;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.contract.AuthContract;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.share.BaseShareAuthListener;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.lib_common.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Handles the WeChat authorization started by SettingActivity or LoginActivity and passes the
 * result to its auth presenter.
 */
class ShareAuthListener extends BaseShareAuthListener {

    final Activity activity;
    final AuthContract.AuthPresenter authPresenter;

    ShareAuthListener(Activity activity, AuthContract.AuthPresenter authPresenter) {
        this.activity = activity;
        this.authPresenter = authPresenter;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LoadingDialog.hide();
        super.onCancel(share_media, i);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);

        ToastUtil.showShortToast(activity.getString(R.string.lib_base_authorized_success));

        Logger.log("授权成功");

        // The map's uid becomes userName and its accessToken becomes userCode, and thirdPartyLogin
        // takes userCode as its first argument.
        String userName = map.get("uid");
        String userCode = map.get("accessToken");
        String nickName = map.get("name");
        // WEIXIN maps to "1" and any other platform to "2".
        String openType = share_media == SHARE_MEDIA.WEIXIN ? "1" : "2";

        String usesImg = map.get("iconurl");
        String userSex = map.get("gender");
        // An empty or missing gender becomes "0", exactly "男" becomes "1", and any other value
        // becomes "2".
        userSex = TextUtils.isEmpty(userSex) ? "0" : "男".equals(userSex) ? "1" : "2";
        authPresenter.thirdPartyLogin(userCode, userName, nickName, openType, usesImg, userSex);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        super.onCancel(share_media, i);
        // Hides the loading dialog so the settings screen is usable again after a failed
        // authorization.
        LoadingDialog.hide();
    }
}
