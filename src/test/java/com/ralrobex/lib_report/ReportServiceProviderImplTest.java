/*
 * Tests reporting and network errors against the server run by StandInRule, where received reports
 * are looked up by the device uuid. A click report arrives with the common parameters added. A
 * request to a port with nothing listening ends in a NetworkException and an error_toast report. A
 * 403 answer clears the login. A 503 status is sent three times and then reported as status_code.
 * errorAt points the static API base URL at another port for one request and restores it
 * afterwards.
 */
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

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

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
        // The map holds only path, slot_id and action. The server's copy must also carry vs, ctime
        // and app_spell.
        ProviderLocator.getReportServiceProvider().reportClick(report);

        String uuid = ChannelUtil.getUuid();
        // An error report of an earlier test's request may reach this server first: take the one sent here.
        waitFor(() -> standIn.server().reports(uuid).stream().anyMatch(r -> "setting".equals(r.get("path"))));
        // Repeats the wait's filter; findFirst().get() cannot fail here because the wait has
        // already seen a match.
        Map<String, String> received = standIn.server().reports(uuid).stream()
                .filter(r -> "setting".equals(r.get("path"))).findFirst().get();
        assertEquals("cache", received.get("slot_id"));
        assertEquals("1.0", received.get("vs"));
        assertTrue(received.containsKey("ctime"));
        assertTrue(received.containsKey("app_spell"));
    }

    /** The app's version request sent to another API base, and the error it ends with. */
    private static Throwable errorAt(int port) throws Exception {
        String baseUrl = AppConstants.ItemKeys.apiBaseUrl;
        AppConstants.ItemKeys.apiBaseUrl = "http://127.0.0.1:" + port + "/";
        // The base URL is a static field, and refreshBaseUrl must follow each change so
        // NetWorkManager uses the new value.
        NetWorkManager.refreshBaseUrl();
        List<Throwable> errors = new ArrayList<>();
        try {
            // Success is ignored. Only the error the request ends with is collected.
            ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(), bean -> { }, errors::add);
            waitFor(() -> !errors.isEmpty());
        } finally {
            AppConstants.ItemKeys.apiBaseUrl = baseUrl;
            NetWorkManager.refreshBaseUrl();
        }
        return errors.get(0);
    }

    @Test
    public void unreachableServerGivesNetworkErrorAndAnErrorReport() throws Exception {
        int port;
        // Binding to port 0 picks a free port, and closing it at once leaves a port where
        // connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Throwable error = errorAt(port);
        assertTrue(error instanceof NetworkException);
        // The error carries the app's net_error string, not a message from any server.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), ((NetworkException) error).getErrMsg());
        String uuid = ChannelUtil.getUuid();
        waitFor(() -> standIn.server().reports(uuid).stream().anyMatch(r -> "error_toast".equals(r.get("path"))));
    }

    @Test
    public void expiredLoginAnswerClearsTheLogin() throws Exception {
        // A login is needed first so there is a uid for the 403 to clear.
        new AuthPresenterImpl().thirdPartyLogin("code", "wx-1", "walker", "1", "", "1");
        waitFor(() -> !UserSession.getLoginInfo().uid.isEmpty());
        // The server answers only the next newAppVersion request with 403.
        standIn.server().failNext("App_Common/newAppVersion", 403);
        List<Throwable> errors = new ArrayList<>();
        ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(), bean -> { }, errors::add);
        waitFor(() -> !errors.isEmpty());

        assertEquals(403, ((ApiException) errors.get(0)).getCode());
        assertEquals("", UserSession.getLoginInfo().uid);
    }

    @Test
    public void serverErrorStatusIsTriedThreeTimesThenReported() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port. The handler counts every request and answers
        // 503 with no body, where -1 means no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        try {
            // The returned error is ignored; only the request count and the report matter.
            errorAt(failing.getAddress().getPort());
        } finally {
            failing.stop(0);
        }
        // A count of three proves the client sent the request again after each 503 before giving
        // up.
        assertEquals(3, calls.get());
        String uuid = ChannelUtil.getUuid();
        // The report is matched on both slot_id status_code and http_code 503.
        waitFor(() -> standIn.server().reports(uuid).stream()
                .anyMatch(r -> "status_code".equals(r.get("slot_id")) && "503".equals(r.get("http_code"))));
    }
}
