/*
 * An empty subclass of BaseBean; its instances carry only inherited state.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

public class DownloadUrlBean extends BaseBean {
}
