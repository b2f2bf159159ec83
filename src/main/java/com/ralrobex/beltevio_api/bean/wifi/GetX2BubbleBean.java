/*
 * Declares no fields of its own; it holds only what BaseBean defines.
 */
package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

public class GetX2BubbleBean extends BaseBean {
}
