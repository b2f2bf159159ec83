/*
 * Withdraw-tap report map with the same keys as the other withdraw scenes: the path, slot_id
 * "withdraw", the bean's money as "type", and the scene "可提现".
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

import java.util.HashMap;

/**
 * 可提现点击上报参数
 */
class WithdrawableParams extends HashMap<String, String> {

    final WithdrawActivity activity;
    final WithdrawProgressBean bean;

    WithdrawableParams(WithdrawActivity activity, WithdrawProgressBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;

        put("path", activity.getPath());
        put("slot_id", "withdraw");
        put("type", String.valueOf(bean.money));
        put("scene", "可提现");
    }

}
