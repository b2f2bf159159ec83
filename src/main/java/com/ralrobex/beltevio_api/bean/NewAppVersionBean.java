package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Newest app version. A versionCode above 1 means an update is offered; the text and the
 * download link come in the inherited alert and download fields.
 */
public class NewAppVersionBean extends BaseBean {
    /**
     * When unset, this is 0, so no update is offered. A value of 1 also offers none; 2 or more
     * does.
     */
    public int versionCode;
}
