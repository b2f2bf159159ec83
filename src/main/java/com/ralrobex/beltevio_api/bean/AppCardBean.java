/*
 * Adds four string fields to BaseBean; every value, money included, is kept as text.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

public class AppCardBean extends BaseBean {
    public String name;
    public String money;
    public String awardType;
    public String sceneId;
}
