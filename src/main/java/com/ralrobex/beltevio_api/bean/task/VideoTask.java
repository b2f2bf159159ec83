/*
 * Adds no fields or methods to BaseBean; it is only a distinct type.
 */
package com.ralrobex.beltevio_api.bean.task;

import com.ralrobex.lib_common.base.BaseBean;

public class VideoTask extends BaseBean {
}
