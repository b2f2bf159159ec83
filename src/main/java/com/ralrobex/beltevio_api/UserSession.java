/*
 * Keeps the logged-in user's details in memory and mirrors them field by field into the global
 * key-value table from DatabaseManager. saveLoginInfo writes both the cache and the table,
 * getLoginInfo lazily rebuilds the cached bean from the table when the cache is empty, and
 * clearLoginInfo removes both, so the next read reloads from the table. All three methods are
 * synchronized on the class, so a read never interleaves with a save or a clear. sessionKey is a
 * separate static field that none of these methods touch.
 */
package com.ralrobex.beltevio_api;

import com.ralrobex.lib_common.database.DatabaseManager;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;

public class UserSession {
    public static String sessionKey;
    private static LoginInfoBean loginInfo;
    /**
     * info must be non-null because each of its fields is read. The same object is cached, so
     * later edits to it show through getLoginInfo but are not written to the table unless this is
     * called again.
     */
    public static synchronized void saveLoginInfo(LoginInfoBean info) {
        loginInfo = info;
        DatabaseManager.getGlobalTable().save("uid", info.uid);
        DatabaseManager.getGlobalTable().save("nickname", info.nickname);
        DatabaseManager.getGlobalTable().save("avatar", info.avatar);
        DatabaseManager.getGlobalTable().save("sex", info.sex);
        DatabaseManager.getGlobalTable().save("mobile", info.mobile);
        DatabaseManager.getGlobalTable().save("authkey", info.authkey);
        DatabaseManager.getGlobalTable().save("token", info.token);
        DatabaseManager.getGlobalTable().save("needBind", info.needBind);
        DatabaseManager.getGlobalTable().save("thirdId", info.thirdId);
        DatabaseManager.getGlobalTable().save("isVisitor", info.isVisitor);
        DatabaseManager.getGlobalTable().save("mallRole", info.mallRole);
    }

    public static synchronized LoginInfoBean getLoginInfo() {
        // The bean is rebuilt only when the cache is empty. After a save, the saved object is
        // returned as is. After a clear, a new bean is filled from the table, whose eleven keys
        // were just removed.
        if (loginInfo == null) {
            loginInfo = new LoginInfoBean();
            loginInfo.uid = DatabaseManager.getGlobalTable().get("uid");
            loginInfo.nickname = DatabaseManager.getGlobalTable().get("nickname");
            loginInfo.avatar = DatabaseManager.getGlobalTable().get("avatar");
            loginInfo.sex = DatabaseManager.getGlobalTable().get("sex");
            loginInfo.mobile = DatabaseManager.getGlobalTable().get("mobile");
            loginInfo.authkey = DatabaseManager.getGlobalTable().get("authkey");
            loginInfo.token = DatabaseManager.getGlobalTable().get("token");
            loginInfo.needBind = DatabaseManager.getGlobalTable().get("needBind");
            loginInfo.thirdId = DatabaseManager.getGlobalTable().get("thirdId");
            loginInfo.isVisitor = DatabaseManager.getGlobalTable().get("isVisitor");
            loginInfo.mallRole = DatabaseManager.getGlobalTable().get("mallRole");
        }
        return loginInfo;
    }

    public static synchronized void clearLoginInfo() {
        // Dropping the cache is what makes the next getLoginInfo read the table again instead of
        // returning the previous user.
        loginInfo = null;
        DatabaseManager.getGlobalTable().remove("uid");
        DatabaseManager.getGlobalTable().remove("nickname");
        DatabaseManager.getGlobalTable().remove("avatar");
        DatabaseManager.getGlobalTable().remove("sex");
        DatabaseManager.getGlobalTable().remove("mobile");
        DatabaseManager.getGlobalTable().remove("authkey");
        DatabaseManager.getGlobalTable().remove("token");
        DatabaseManager.getGlobalTable().remove("needBind");
        DatabaseManager.getGlobalTable().remove("thirdId");
        DatabaseManager.getGlobalTable().remove("isVisitor");
        DatabaseManager.getGlobalTable().remove("mallRole");
    }
}
