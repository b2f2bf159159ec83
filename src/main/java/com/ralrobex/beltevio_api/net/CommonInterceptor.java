/*
 * Rewrites each outgoing OkHttp request and measures the call. API-bound requests are rebuilt in
 * steps: the User-Agent copy gains a Connection: close header, ApiHelper.addCommonParam extends
 * its URL, the query and any form fields feed ApiHelper.getSig, and the signed URL replaces the
 * old one before sending. Outcomes go to the service at /report/reportservice as maps with path
 * error or resp_time. IOExceptions are reported and then rethrown, so OkHttp still sees the
 * failure.
 */
package com.ralrobex.beltevio_api.net;

import android.os.SystemClock;

import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.device.ChannelUtil;
import com.ralrobex.lib_common.report.Router;
import com.ralrobex.lib_common.util.Logger;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Adds the User-Agent to every request. Only calls to the main API base also get common
 * parameters, a sig and retries; every call except those to reportBaseUrl/itemValue6 reports its
 * errors.
 */
public class CommonInterceptor implements Interceptor {
    private final static int MAX_RETRY_COUNT = 2;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // Built first so both branches send the User-Agent; the branch is then chosen by the text
        // of this URL.
        okhttp3.Request userAgentRequest = request.newBuilder().addHeader("User-Agent", ChannelUtil.getUserAgent()).build();
        if (userAgentRequest.url().url().toString().startsWith(AppConstants.ItemKeys.apiBaseUrl)) {
            // Asks for the connection to be closed after each API response, so these calls don't
            // reuse pooled connections.
            request = userAgentRequest.newBuilder().addHeader("Connection", "close").build();
            final HttpUrl.Builder newBuilder = request.url().newBuilder();
            ApiHelper.addCommonParam(newBuilder);

            HttpUrl httpUrl = newBuilder.build();
            Set<String> names = httpUrl.queryParameterNames();
            Map<String, Object> map = new HashMap<>();
            for (String name : names) {
                map.put(name, httpUrl.queryParameter(name));
            }
            // Form fields enter only the signing map; the body is sent unchanged. They are put
            // after the query values, so a form field overrides a query parameter of the same
            // name. Only a POST with a FormBody counts; other bodies are not signed.
            if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
                int size = ((FormBody) request.body()).size();
                for (int i = 0; i < size; i++) {
                    String value = ((FormBody) request.body()).value(i);
                    String name = ((FormBody) request.body()).name(i);
                    map.put(name, value);
                }
            }
            // Added to the builder after the map was read, so the sig never signs itself; for a
            // POST it also covers fields that are not in the URL.
            newBuilder.addQueryParameter("sig", ApiHelper.getSig(map));


            request = request.newBuilder().url(newBuilder.build()).build();

            okhttp3.Response response = null;
            String url = request.url().toString();
            // elapsedRealtime is monotonic, so the lag is unaffected by wall-clock changes; it
            // spans all attempts.
            final long start = SystemClock.elapsedRealtime();
            final ReportServiceProvider provider = Router.getService("/report/reportservice");
            try {
                // Retries while the status is not 2xx: at most MAX_RETRY_COUNT extra attempts, so
                // 3 calls in total. The count is local, as calls run through this one interceptor
                // at the same time.
                int retryCount = 0;
                response = chain.proceed(request);
                while (!response.isSuccessful() && retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                    response.close();
                    response = chain.proceed(request);
                }
                // Example: a 500 then a 200 returns the 200 response and reports resp_time, with a
                // lag covering both attempts.
                long time = SystemClock.elapsedRealtime() - start;
                Logger.log("请求时间" + time);
                // Only an exact 200 is reported as success; a 204 ends the retries but is still
                // reported as a status_code error.
                if (200 != response.code()) {
                    String code = String.valueOf(response.code());
                    Logger.log(" 0000 " + url);
                    provider.reportClick(new HashMap<String, String>() {{
                        put("path", "error");
                        put("slot_id", "status_code");
                        put("trace_ids", url);
                        put("http_code", code);
                        put("lag", String.valueOf(time));
                        put("action", "404");
                    }
                    });
                } else {
                    provider.reportClick(new HashMap<String, String>() {{
                        put("path", "resp_time");
                        put("trace_ids", url);
                        put("http_code", "200");
                        put("lag", String.valueOf(time));
                    }
                    });
                }

            } catch (IOException e) {
                // Only an IOException is reported as a timeout, and it is rethrown so the caller
                // still gets it.
                long time = SystemClock.elapsedRealtime() - start;
                Logger.log("请求时间超时" + time);
                provider.reportClick(new HashMap<String, String>() {{
                    put("path", "error");
                    put("slot_id", "timeout");
                    put("trace_ids", url);
                    put("lag", String.valueOf(time));
                    put("action", "408");
                }
                });
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } else {
            String url = userAgentRequest.url().toString();
            // Calls to these two bases go out with the User-Agent only, and no outcome is
            // reported.
            if (url.startsWith(AppConstants.ItemKeys.reportBaseUrl) || url.startsWith(AppConstants.ItemKeys.itemValue6)) {
                return chain.proceed(userAgentRequest);
            }

            okhttp3.Response response = null;
            try {
                // A single attempt, with no retry, common parameters, sig or timing on this path.
                response = chain.proceed(userAgentRequest);
                if (200 != response.code()) {
                    String code = String.valueOf(response.code());
                    Logger.log(" 0000 " + url);
                    ((ReportServiceProvider) Router.getService("/report/reportservice")).reportClick(new HashMap<String, String>() {{
                        put("path", "error");
                        put("slot_id", "status_code");
                        put("trace_ids", url);
                        put("http_code", code);
                        put("action", "404");
                    }
                    });

                }

            } catch (IOException e) {

                ((ReportServiceProvider) Router.getService("/report/reportservice")).reportClick(new HashMap<String, String>() {{
                    put("path", "error");
                    put("slot_id", "timeout");
                    put("trace_ids", url);
                    put("action", "408");
                }
                });
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }

}
