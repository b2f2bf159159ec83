package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Server envelope {"ret", "code", "msg", "data"}. msg is the one BaseBean holds, so a posted
 * envelope can be read as a BaseBean.
 */
public class Response<T> extends BaseBean {

    /**
     * ret, code and data have no setters, so only the parser fills them.
     */
    private int ret;

    private int code;

    private T data;

    public int getRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // String concatenation prints a null data or msg as "null" rather than throwing.
        return "Response{ret=" + ret + ", code=" + code + ", msg=" + getMsg() + ", data=" + data + "}";
    }
}
