/*
 * Sends the platform login through ApiHelper and keeps the request in the presenter's disposables,
 * so detaching the view cancels it. Success saves the session and passes the reply to the view;
 * failure hands the view a retry.
 */
package com.ralrobex.lib_base.presenter;

import android.text.TextUtils;

import com.ralrobex.lib_base.base.BasePresenterImpl;
import com.ralrobex.lib_base.contract.AuthContract;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.util.HashMap;
import java.util.Map;

public class AuthPresenterImpl extends BasePresenterImpl<AuthContract.AuthView> implements AuthContract.AuthPresenter {

    /**
     * Logs in with the platform's user data; the answer is the new login session, which is saved
     * before the view hears of it.
     */
    @Override
    public void thirdPartyLogin(String code, String uid, String nick, String openType, String avatarUrl, String sex) {
        // The keys are the field names the login call sends; the values go in unchecked, exactly
        // as the caller passed them.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("uid", uid);
        map.put("nickname", nick);
        map.put("openType", openType);
        map.put("avatar", avatarUrl);
        map.put("sex", sex);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().thirdLogin(ApiHelper.getText(map)), bean -> {
            // The session is saved before the view check, so the login still takes effect if the
            // page closed meanwhile.
            UserSession.saveLoginInfo(bean);
            if (null != view) {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    view.onTipShown(bean.getMsg());
                }
                view.onLogoutComplete(bean);
            }
        }, throwable -> {
            if (null != view) {
                // The retry calls thirdPartyLogin again with the same arguments, which starts and
                // tracks a fresh request.
                view.onLoadError(throwable, () -> thirdPartyLogin(code, uid, nick, openType, avatarUrl, sex));
            }
        }));
    }
}
