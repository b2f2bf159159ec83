package com.ralrobex.beltevio_api.bean.round;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Result of one turntable spin. type 1 is a coin prize; showButton 0 hides the double button.
 */
public class RoundStep extends BaseBean {
    public int type;
    /**
     * An int that is never set stays 0, and 0 hides the double button.
     */
    public int showButton;
    public int coin;
    public int allCoin;
    public String sceneIdTurnTable;
    public String doublingId;
}
