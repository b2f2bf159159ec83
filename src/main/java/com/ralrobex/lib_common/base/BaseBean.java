package com.ralrobex.lib_common.base;

/**
 * Base of every response bean. text carries an encoded MessagePack payload when the server sends
 * the data that way; msg is the envelope's message, copied in after parsing; alert and download
 * are the update prompt and its download link.
 */
public class BaseBean {

    private String text;
    private String msg;
    public String alert;
    public String download;

    public String getText() {
        return text;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * This is the only setter; msg is filled after parsing, while text keeps what was parsed.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
