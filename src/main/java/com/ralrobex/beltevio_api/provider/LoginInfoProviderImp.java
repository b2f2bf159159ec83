/*
 * Routed login-info provider that reads and writes fields of the login info object from
 * UserSession. Each getter reads the object returned by UserSession.getLoginInfo at the time of
 * the call. setVisitor saves after changing a field, but setNewUser only assigns the field without
 * calling saveLoginInfo. isLogin combines the uid with the visitor flag.
 */
package com.ralrobex.beltevio_api.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.UserSession;
import com.provider.lib_provider.login.LoginInfoProvider;

@Route(path = "/login/logininfoservice")
public class LoginInfoProviderImp implements LoginInfoProvider {
    @Override
    public void setVisitor(String isVisitor) {
        // A null or empty argument is treated as "1", the visitor value that isVisitor checks for.
        if (TextUtils.isEmpty(isVisitor)) {
            isVisitor = "1";
        }
        // Saving happens only when the value actually changes, so repeating the same value writes
        // nothing.
        if (!isVisitor.equals(UserSession.getLoginInfo().isVisitor)) {
            UserSession.getLoginInfo().isVisitor = isVisitor;
            UserSession.saveLoginInfo(UserSession.getLoginInfo());
        }
    }

    @Override
    public String getMobile() {
        return UserSession.getLoginInfo().mobile;
    }

    @Override
    public void setNewUser(String newUser) {
        // The field is assigned without a save call, unlike setVisitor.
        UserSession.getLoginInfo().newUser = newUser;
    }

    @Override
    public String getNickname() {
        return UserSession.getLoginInfo().nickname;
    }

    @Override
    public String getAvatar() {
        return UserSession.getLoginInfo().avatar;
    }

    @Override
    public String getSex() {
        return UserSession.getLoginInfo().sex;
    }

    @Override
    public String getMallRole() {
        return UserSession.getLoginInfo().mallRole;
    }

    @Override
    public void clearLoginInfo() {
        UserSession.clearLoginInfo();
    }

    @Override
    public String getUid() {
        return UserSession.getLoginInfo().uid;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public String getNeedBind() {
        return UserSession.getLoginInfo().needBind;
    }

    @Override
    public boolean isVisitor() {
        // A null flag, or any value other than "1", counts as not a visitor.
        return "1".equals(UserSession.getLoginInfo().isVisitor);
    }

    @Override
    public String getToken() {
        return UserSession.getLoginInfo().token;
    }

    @Override
    public String getNewUser() {
        return UserSession.getLoginInfo().newUser;
    }

    /**
     * Logged in means a stored uid that is not a visitor account.
     */
    @Override
    public boolean isLogin() {
        // For example, a stored uid with isVisitor "1" returns false, and an empty uid returns
        // false whatever the visitor flag holds.
        return !TextUtils.isEmpty(UserSession.getLoginInfo().uid) && !isVisitor();
    }

    @Override
    public String getBlockFlag() {
        return UserSession.getLoginInfo().blockFlag;
    }

    /**
     * The login authkey that signs requests (ApiHelper.getSig).
     */
    @Override
    public String getAuthToken() {
        return UserSession.getLoginInfo().authkey;
    }
}
