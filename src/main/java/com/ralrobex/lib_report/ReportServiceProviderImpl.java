/*
 * Turns click and page-view reports into HTTP requests to the report host. Every public method
 * funnels into send, which copies the maps and queues one task on a single background thread. Each
 * task adds the common PV parameters and the caller's entries to the query, and the optional form
 * map makes the request a POST. Only the status code is logged.
 */
package com.ralrobex.lib_report;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.report.RouterPaths;
import com.ralrobex.lib_common.util.Logger;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends event reports to the report host (reportBaseUrl) with the PV common parameters, one at a
 * time on a background thread. Failures are logged and never reach the caller.
 */
@Route(path = RouterPaths.REPORT_SERVICE)
public class ReportServiceProviderImpl implements ReportServiceProvider {

    /**
     * One thread sends the reports one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Nothing to set up: the executor already exists when the instance is built.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void reportClick(Map<String, String> clickMap) {
        // With no form map the request stays a GET.
        send(clickMap, null);
    }

    /**
     * One report: the click map goes into the query, the second map into a form body.
     */
    @Override
    public void reportClick(Map<String, String> clickMap, Map<String, String> pvMap) {
        send(clickMap, pvMap);
    }

    @Override
    public void pvReport(String path, String rurl) {
        // A page view goes out as a GET whose query carries path, rurl and action=pv.
        Map<String, String> map = new HashMap<>();
        map.put("path", path);
        map.put("rurl", rurl);
        map.put("action", "pv");
        send(map, null);
    }

    private void send(Map<String, String> queryMap, Map<String, String> formMap) {
        // The maps are copied on the caller's thread, since callers may change them afterwards.
        final Map<String, String> query = queryMap == null ? null : new HashMap<>(queryMap);
        // Nulls stay null, and the task then skips that part.
        final Map<String, String> form = formMap == null ? null : new HashMap<>(formMap);
        try {
            executor.execute(() -> {
                try {
                    // An unparsable reportBaseUrl throws here and ends up in the catch below.
                    HttpUrl.Builder builder = HttpUrl.get(AppConstants.ItemKeys.reportBaseUrl).newBuilder();
                    // The common parameters come first; addQueryParameter appends, so a caller key
                    // with the same name appears twice.
                    ApiHelper.addPVCommonParam(builder);
                    if (query != null) {
                        for (Map.Entry<String, String> entry : query.entrySet()) {
                            builder.addQueryParameter(entry.getKey(), entry.getValue());
                        }
                    }
                    Request.Builder request = new Request.Builder().url(builder.build());
                    if (form != null) {
                        FormBody.Builder body = new FormBody.Builder();
                        for (Map.Entry<String, String> entry : form.entrySet()) {
                            // FormBody does not take null values, so null is sent as an empty
                            // string.
                            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                        }
                        request.post(body.build());
                    }
                    // The body is never read; try-with-resources closes the response so the
                    // connection is released.
                    try (Response response = NetWorkManager.getRetrofit().callFactory().newCall(request.build()).execute()) {
                        Logger.log("report " + response.code() + " " + query);
                    }
                } catch (Exception e) {
                    Logger.log("report failed: " + e);
                }
            });
        } catch (Exception e) {
            // Reached only if the executor refuses the task, which is then dropped.
            Logger.log("report not sent: " + e);
        }
    }
}
