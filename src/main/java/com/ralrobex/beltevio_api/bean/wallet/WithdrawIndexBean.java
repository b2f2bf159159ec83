package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Withdraw page: balance in coins and money, ad views left, withdraw tiers, WeChat binding
 * ("1" = bound) and the page's ad scenes.
 */
public class WithdrawIndexBean extends BaseBean {
    public int coin;
    /**
     * money is a double and coin is an int, so only the coin balance is a whole number.
     */
    public double money;
    public int look_ad_times;
    public List<WithdrawProgressBean> withdraw_progress;
    /**
     * This is text. "1".equals(bind_stats) is the bound test, and it is false for null.
     */
    public String bind_stats;
    public String daily_home_scene_id;
    public String close_scene_id;
    public String first_scene_id;
    public String redbag_close_scene_id;
    public String withdraw_scene_id;
    public String scene_id;
}
