package com.ralrobex.lib_common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.provider.lib_provider.login.LoginInfoProvider;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.provider.ConstProviderImp;
import com.ralrobex.beltevio_api.provider.LoginInfoProviderImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderLocatorTest {

    @Test
    public void providersAreFoundThroughTheRouter() {
        LoginInfoBean info = new LoginInfoBean();
        info.uid = "42";
        info.nickname = "walker";
        info.token = "tk";
        UserSession.saveLoginInfo(info);

        LoginInfoProvider login = ProviderLocator.getLoginInfoProvider();
        assertTrue(login instanceof LoginInfoProviderImp);
        assertEquals("42", login.getUid());
        assertEquals("walker", login.getNickname());
        assertEquals("tk", login.getToken());
        assertTrue(ProviderLocator.getConstProvider() instanceof ConstProviderImp);

        login.clearLoginInfo();
        assertEquals("", ProviderLocator.getLoginInfoProvider().getUid());
    }
}
