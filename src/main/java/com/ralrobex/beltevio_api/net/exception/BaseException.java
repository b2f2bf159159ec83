/*
 * Base for the API exceptions, carrying a numeric code and a separate user-facing message.
 * handleException maps any throwable from a request to an ApiException or NetworkException with a
 * localized message. It also sends an error_toast click report whose error_msg, 1 to 5, records
 * which branch matched.
 */
package com.ralrobex.beltevio_api.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.beltevio_api.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.HashMap;

import org.json.JSONException;

public abstract class BaseException extends Exception {

    private int code;
    /**
     * With the two-message constructor, getMessage returns the developer message while errMsg
     * keeps the text meant for the user.
     */
    private String errMsg;

    public static final int UNKNOWN = 1000;//未知错误
    public static final int PARSE_ERROR = 1001;//解析(服务器)错误
    public static final int NETWORK_ERROR = 1002;//网络错误
    public static final int HTTP_ERROR = 1003;//网络错误


    public BaseException(int code, String msg) {
        super(msg);
        this.code = code;
        this.errMsg = msg;
    }

    public BaseException(int code, String developerMsg, String msg) {
        super(developerMsg);
        this.code = code;
        this.errMsg = msg;
    }

    /**
     * Checks run in order and the first match wins. The declared return type is Exception, but
     * every branch returns a BaseException subclass.
     */
    public static Exception handleException(Throwable e) {
        e.printStackTrace();
        // The message test matches "json" case-insensitively on any throwable. For example, a
        // ConnectException whose message mentions JSON becomes PARSE_ERROR with error_msg "1", not
        // a network error. Throwables with a null message skip that test.
        if (e instanceof com.google.gson.JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof com.google.gson.stream.MalformedJsonException
                || (e.getMessage() != null && e.getMessage().toLowerCase().contains("json"))
        ) {
            // Parse failures are the only branch that produces an ApiException; every other branch
            // produces a NetworkException.
            BaseException exception = new ApiException(PARSE_ERROR, AppHolder.getContext().getString(R.string.service_error));
            ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
                {
                    put("path", "error_toast");
                    put("slot_id", "get");
                    put("action", "100");
                    put("error_msg", "1");
                }
            });
            return exception;
        } else if (e instanceof ConnectException) {
            BaseException exception = new NetworkException(NETWORK_ERROR, AppHolder.getContext().getString(R.string.net_error));
            ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
                {
                    put("path", "error_toast");
                    put("slot_id", "get");
                    put("action", "100");
                    put("error_msg", "2");
                }
            });
            return exception;
        } else if (e instanceof UnknownHostException) {
            BaseException exception = new NetworkException(NETWORK_ERROR, AppHolder.getContext().getString(R.string.unknown_host_error));
            ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
                {
                    put("path", "error_toast");
                    put("slot_id", "get");
                    put("action", "100");
                    put("error_msg", "3");
                }
            });
            return exception;
        } else if ((e instanceof java.net.SocketTimeoutException)) {
            BaseException exception = new NetworkException(NETWORK_ERROR, AppHolder.getContext().getString(R.string.time_out_error));
            ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
                {
                    put("path", "error_toast");
                    put("slot_id", "get");
                    put("action", "100");
                    put("error_msg", "4");
                }
            });
            return exception;
        } else {
            // The fallback still builds a NetworkException but gives it the UNKNOWN code and the
            // generic service error text, and reports error_msg "5".
            BaseException exception = new NetworkException(UNKNOWN, AppHolder.getContext().getString(R.string.service_error));
            ProviderLocator.getReportServiceProvider().reportClick(new HashMap<String, String>() {
                {
                    put("path", "error_toast");
                    put("slot_id", "get");
                    put("action", "100");
                    put("error_msg", "5");
                }
            });
            return exception;
        }
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
