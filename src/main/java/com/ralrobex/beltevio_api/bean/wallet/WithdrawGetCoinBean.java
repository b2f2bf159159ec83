package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.lib_common.base.BaseBean;

/**
 * Withdraw-page red envelope claim: coins awarded, the reward dialog's ad scene, new balance.
 */
public class WithdrawGetCoinBean extends BaseBean {
    public int award;
    /**
     * Spelled scene_id here, unlike sceneId in NoviceRedBagGetBean.
     */
    public String scene_id;
    public UserBean user;
}
