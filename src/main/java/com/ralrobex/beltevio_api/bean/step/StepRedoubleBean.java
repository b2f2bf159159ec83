package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Doubled bubble reward: the new balance.
 */
public class StepRedoubleBean extends BaseBean {
    /**
     * Only the new balance comes back; this bean holds no doubled amount.
     */
    public UserBean user;
}
