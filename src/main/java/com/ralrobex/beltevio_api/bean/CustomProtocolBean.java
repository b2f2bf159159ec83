package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Payload of the custom_protocol event: the task key and the rurl to finish it with.
 */
public class CustomProtocolBean extends BaseBean {
    /**
     * Both are strings, and a field that is never set stays null.
     */
    public String task;
    public String rurl;
}
