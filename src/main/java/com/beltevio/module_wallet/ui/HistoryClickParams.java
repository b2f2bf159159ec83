/*
 * Click report map whose path is read through the listener's fragment, plus the fixed slot_id
 * "withdraw_rocord"; both keys are set once at construction.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * 提现记录点击上报参数
 */
class HistoryClickParams extends HashMap<String, String> {

    final HistoryClickListener listener;

    HistoryClickParams(HistoryClickListener listener) {
        super();
        this.listener = listener;

        put("path", listener.fragment.getPath());
        put("slot_id", "withdraw_rocord");
    }

}
