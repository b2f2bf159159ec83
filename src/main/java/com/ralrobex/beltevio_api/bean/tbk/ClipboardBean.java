/*
 * An empty subclass of BaseBean; its instances carry only inherited state.
 */
package com.ralrobex.beltevio_api.bean.tbk;

import com.ralrobex.lib_common.base.BaseBean;

public class ClipboardBean extends BaseBean {
}
