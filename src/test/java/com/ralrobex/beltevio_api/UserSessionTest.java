/*
 * Checks that login info saved through UserSession outlives the loss of its in-memory copy and
 * that clearing it leaves empty fields. The test saves a bean, wipes the static cache by
 * reflection so the next getLoginInfo must reload from storage, and compares each field. It then
 * clears, wipes the cache again and reloads.
 */
package com.ralrobex.beltevio_api;

import static org.junit.Assert.assertEquals;

import com.ralrobex.beltevio_api.bean.LoginInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginIsKeptInTheGlobalTableAcrossRestartsAndCleared() throws Exception {
        LoginInfoBean info = new LoginInfoBean();
        info.uid = "1001";
        info.nickname = "walker";
        info.authkey = "key-1";
        info.token = "tok";
        info.isVisitor = "0";
        UserSession.saveLoginInfo(info);

        // Without this the getter could answer from the static field that saveLoginInfo just set,
        // and the checks below would not prove anything was stored.
        forgetCachedLogin();
        LoginInfoBean loaded = UserSession.getLoginInfo();
        assertEquals("1001", loaded.uid);
        assertEquals("walker", loaded.nickname);
        assertEquals("key-1", loaded.authkey);
        assertEquals("tok", loaded.token);
        assertEquals("0", loaded.isVisitor);

        UserSession.clearLoginInfo();
        forgetCachedLogin();
        // After clearing, the reloaded bean holds empty strings, not nulls, so callers can compare
        // uid and authkey without a null check.
        assertEquals("", UserSession.getLoginInfo().uid);
        assertEquals("", UserSession.getLoginInfo().authkey);
    }

    /** What a new process sees: nothing in memory, only the database. */
    private static void forgetCachedLogin() throws Exception {
        // The name must match the private static field in UserSession; if that field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field field = UserSession.class.getDeclaredField("loginInfo");
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, null);
    }
}
