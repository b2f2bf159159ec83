package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * A withdraw tier (id, money, coins needed, times left) and the progress toward the next
 * withdrawal (progress in percent, with the ad scene of its dialog).
 */
public class WithdrawProgressBean extends BaseBean {
    public String id;
    public double money;
    public int coin;
    public int times;
    /**
     * A percent: 40 means forty percent of the way to the next withdrawal.
     */
    public int progress;
    public String progress_scene_id;
}
