/*
 * Declares no fields of its own; it holds only what BaseBean defines.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import com.ralrobex.lib_common.base.BaseBean;

public class PiecesDetailBean extends BaseBean {
}
