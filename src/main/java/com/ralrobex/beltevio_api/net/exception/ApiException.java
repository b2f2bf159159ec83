package com.ralrobex.beltevio_api.net.exception;

/**
 * Error answered by the server in the envelope (ret/code not 0), or a reply that could not be
 * parsed.
 */
public class ApiException extends BaseException {

    public ApiException(int code, String msg) {
        // Catch this apart from NetworkException to tell a server answer from a failed transport.
        super(code, msg);
    }
}
