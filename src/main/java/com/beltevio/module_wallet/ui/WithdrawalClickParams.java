/*
 * Report map for the withdrawal entry: the fragment's path and the fixed slot_id "withdrawal", set
 * once in the constructor.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * 提现位上报参数
 */
class WithdrawalClickParams extends HashMap<String, String> {

    final WalletFragment2 fragment;

    WithdrawalClickParams(WalletFragment2 fragment) {
        super();
        this.fragment = fragment;

        put("path", fragment.getPath());
        put("slot_id", "withdrawal");
    }

}
