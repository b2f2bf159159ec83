/*
 * Declares no fields of its own; it holds only what BaseBean defines.
 */
package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

public class WithdrawLimitLotteryBean extends BaseBean {
}
