package com.provider.lib_provider.user;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The current user, reached at RouterPaths.USER_SERVICE.
 */
public interface IUserInfoProvider extends IProvider {

    String getUid();

    String getNickname();

    String getAvatar();

    boolean isVisitor();

    /**
     * getGold is an int, while the cash values come back as strings.
     */
    int getGold();

    String getCashBean();

    String getCashRmb();

    /**
     * Stores the user object the server sent, given as JSON.
     */
    void saveUserInfo(String json);
}
