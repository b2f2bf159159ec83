package com.ralrobex.beltevio_api.net.exception;

/**
 * Transport failure: no connection, unknown host, timeout or any other request error.
 */
public class NetworkException extends BaseException {

    public NetworkException(int code, String msg) {
        // Catch this apart from ApiException: here no usable server answer arrived.
        super(code, msg);
    }
}
