/*
 * Checks that ProviderLocator hands out the beltevio_api implementations of the login and
 * constants providers, and that the login provider reads and clears the same UserSession data. It
 * also checks that Router.openWebViewForResult starts the web page for a result from the calling
 * activity, with the request code kept and no new-task flag.
 */
package com.ralrobex.lib_common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRule.waitFor;

import android.app.Activity;
import android.content.Intent;

import com.provider.lib_provider.login.LoginInfoProvider;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.provider.ConstProviderImp;
import com.ralrobex.beltevio_api.provider.LoginInfoProviderImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProviderLocatorTest {

    @Test
    public void providersAreFoundThroughTheRouter() {
        LoginInfoBean info = new LoginInfoBean();
        info.uid = "42";
        info.nickname = "walker";
        info.token = "tk";
        UserSession.saveLoginInfo(info);

        // The provider's getters return the values saved just above through UserSession.
        LoginInfoProvider login = ProviderLocator.getLoginInfoProvider();
        assertTrue(login instanceof LoginInfoProviderImp);
        assertEquals("42", login.getUid());
        assertEquals("walker", login.getNickname());
        assertEquals("tk", login.getToken());
        assertTrue(ProviderLocator.getConstProvider() instanceof ConstProviderImp);

        login.clearLoginInfo();
        // Clearing through the provider empties the session that a fresh lookup then reads.
        assertEquals("", ProviderLocator.getLoginInfoProvider().getUid());
    }

    @Test
    public void webPageForResultOpensInTheCallersTask() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openWebViewForResult(caller, "http://127.0.0.1/task.html", 7, "task", "me");
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
        assertEquals(7, started[0].requestCode);
        // A zero result of the mask means FLAG_ACTIVITY_NEW_TASK is absent. Android returns a
        // canceled result at once for a result request started in a new task.
        assertEquals(0, started[0].intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
