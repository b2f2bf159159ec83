/*
 * Gives read and write access to the saved login state through one routed service. setVisitor and
 * setNewUser take strings, while isVisitor and isLogin return booleans.
 */
package com.provider.lib_provider.login;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The stored login info, reached at RouterPaths.LOGIN_INFO_SERVICE.
 */
public interface LoginInfoProvider extends IProvider {

    void setVisitor(String isVisitor);

    String getMobile();

    void setNewUser(String newUser);

    String getNickname();

    String getAvatar();

    String getSex();

    String getMallRole();

    void clearLoginInfo();

    String getUid();

    String getNeedBind();

    boolean isVisitor();

    String getToken();

    String getNewUser();

    boolean isLogin();

    String getBlockFlag();

    String getAuthToken();
}
