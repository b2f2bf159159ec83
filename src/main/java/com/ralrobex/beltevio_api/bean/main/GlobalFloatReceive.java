package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Floating buoy award: coins granted, the ad scene of the reward dialog and the new balance.
 */
public class GlobalFloatReceive extends BaseBean {
    /**
     * user carries the balance after the award, and coin is the amount granted by this award.
     */
    public int coin;
    public String sceneId;
    public UserBean user;
}
