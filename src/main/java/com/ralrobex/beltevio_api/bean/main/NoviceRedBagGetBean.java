package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Newcomer red envelope claim: the new balance and the ad scene of the reward dialog.
 */
public class NoviceRedBagGetBean extends BaseBean {
    public UserBean user;
    public String sceneId;
}
