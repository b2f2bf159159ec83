/*
 * Withdraw-tap report map with the same keys as the other withdraw scenes: the path, slot_id
 * "withdraw", the bean's money as "type", and the scene "未绑定微信".
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

import java.util.HashMap;

/**
 * 未绑定微信点击上报参数
 */
class WechatUnboundParams extends HashMap<String, String> {

    final WithdrawActivity activity;
    final WithdrawProgressBean bean;

    WechatUnboundParams(WithdrawActivity activity, WithdrawProgressBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;

        put("path", activity.getPath());
        put("slot_id", "withdraw");
        put("type", String.valueOf(bean.money));
        put("scene", "未绑定微信");
    }

}
