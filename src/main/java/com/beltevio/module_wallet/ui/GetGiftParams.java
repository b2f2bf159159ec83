/*
 * Report map for a tap, holding the activity's path and the fixed slot_id "get_gift", filled once
 * in the constructor.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * 提现页-领取福利点击上报参数
 */
class GetGiftParams extends HashMap<String, String> {

    final WithdrawActivity activity;

    GetGiftParams(WithdrawActivity activity) {
        super();
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "get_gift");
    }

}
