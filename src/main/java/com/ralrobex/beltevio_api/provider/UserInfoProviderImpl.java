package com.ralrobex.beltevio_api.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.database.DatabaseManager;
import com.ralrobex.lib_common.report.RouterPaths;
import com.ralrobex.lib_common.rxbus.RxBus;

/**
 * The current user: who is logged in comes from the login session, the balance from the last user
 * object the server sent, kept in the global table; saving it tells the pages that show it.
 */
@Route(path = RouterPaths.USER_SERVICE)
public class UserInfoProviderImpl implements IUserInfoProvider {

    /**
     * The key of the user JSON in the global table. saveUserInfo and getUser must use the same
     * key.
     */
    private static final String USER_INFO = "user_info";

    @Override
    public String getUid() {
        // getLoginInfo() is dereferenced directly, so it must not return null while this is
        // called.
        return UserSession.getLoginInfo().uid;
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
    public boolean isVisitor() {
        // Only the text "1" marks a visitor. Null or any other value counts as a logged-in user.
        return "1".equals(UserSession.getLoginInfo().isVisitor);
    }

    @Override
    public int getGold() {
        // Each call reads and parses the stored JSON again, so the value always reflects the last
        // save.
        return getUser().coin;
    }

    @Override
    public String getCashBean() {
        return String.valueOf(getUser().coin);
    }

    @Override
    public String getCashRmb() {
        String coinCost = getUser().coinCost;
        // coinCost may be missing from the stored JSON, so null becomes "0".
        return coinCost == null ? "0" : coinCost;
    }

    @Override
    public void saveUserInfo(String json) {
        // Save before posting, so a page that refreshes on the event reads the new value from the
        // table.
        DatabaseManager.getGlobalTable().save(USER_INFO, json);
        // the pages that show the balance refresh on this event
        RxBus.getDefault().post("user_info_updated", json);
    }

    private UserBean getUser() {
        String json = DatabaseManager.getGlobalTable().get(USER_INFO);
        UserBean user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
        // Parsing "{}" gives a UserBean with default fields, so callers never get null and coin
        // reads as 0.
        return user != null ? user : new Gson().fromJson("{}", UserBean.class);
    }

    @Override
    public void init(Context context) {

    }
}
