package com.ralrobex.lib_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInRule.waitFor;

import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.NetworkException;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.lib_base.presenter.AuthPresenterImpl;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.beltevio_api.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class ReportServiceProviderImplTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void reportReachesTheServerWithTheCommonParameters() throws Exception {
        Map<String, String> report = new HashMap<>();
        report.put("path", "setting");
        report.put("slot_id", "cache");
        report.put("action", "200");
        ProviderLocator.getReportServiceProvider().reportClick(report);

        String uuid = ChannelUtil.getUuid();
        waitFor(() -> !standIn.server().reports(uuid).isEmpty());
        Map<String, String> received = standIn.server().reports(uuid).get(0);
        assertEquals("setting", received.get("path"));
        assertEquals("cache", received.get("slot_id"));
        assertEquals("1.0", received.get("vs"));
        assertTrue(received.containsKey("ctime"));
        assertTrue(received.containsKey("app_spell"));
    }

    @Test
    public void unreachableServerGivesNetworkErrorAndAnErrorReport() throws Exception {
        String baseUrl = AppConstants.ItemKeys.itemValue4;
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConstants.ItemKeys.itemValue4 = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        NetWorkManager.refreshBaseUrl();
        List<Throwable> errors = new ArrayList<>();
        try {
            ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(), bean -> { }, errors::add);
            waitFor(() -> !errors.isEmpty());
        } finally {
            AppConstants.ItemKeys.itemValue4 = baseUrl;
            NetWorkManager.refreshBaseUrl();
        }
        assertTrue(errors.get(0) instanceof NetworkException);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), ((NetworkException) errors.get(0)).getErrMsg());
        String uuid = ChannelUtil.getUuid();
        waitFor(() -> standIn.server().reports(uuid).stream().anyMatch(r -> "error_toast".equals(r.get("path"))));
    }

    @Test
    public void expiredLoginAnswerClearsTheLogin() throws Exception {
        new AuthPresenterImpl().thirdPartyLogin("code", "wx-1", "walker", "1", "", "1");
        waitFor(() -> !UserSession.getLoginInfo().uid.isEmpty());
        standIn.server().failNext("App_Common/newAppVersion", 403);
        List<Throwable> errors = new ArrayList<>();
        ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(), bean -> { }, errors::add);
        waitFor(() -> !errors.isEmpty());

        assertEquals(403, ((ApiException) errors.get(0)).getCode());
        assertEquals("", UserSession.getLoginInfo().uid);
    }
}
