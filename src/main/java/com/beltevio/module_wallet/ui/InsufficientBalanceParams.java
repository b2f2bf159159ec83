/*
 * Withdraw-tap report map: the path, slot_id "withdraw", the bean's money as text under "type" and
 * the scene "余额不足". The other withdraw-scene maps use the same keys and differ only in the scene.
 */
package com.beltevio.module_wallet.ui;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

import java.util.HashMap;

/**
 * 余额不足点击上报参数
 */
class InsufficientBalanceParams extends HashMap<String, String> {

    final WithdrawActivity activity;
    final WithdrawProgressBean bean;

    InsufficientBalanceParams(WithdrawActivity activity, WithdrawProgressBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;

        put("path", activity.getPath());
        put("slot_id", "withdraw");
        put("type", String.valueOf(bean.money));
        put("scene", "余额不足");
    }

}
