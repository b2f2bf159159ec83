package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * One sport video entry: title and cover image.
 */
public class TipsBean extends BaseBean {
    public String title;
    public String img;
}
