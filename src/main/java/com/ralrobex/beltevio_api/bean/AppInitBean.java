/*
 * Two string fields on BaseBean; nothing here converts or checks their values.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Privacy dialog flags; "1"/"0" strings.
 */
public class AppInitBean extends BaseBean {
    public String show_privacy;
    public String apply_privacy;
}
