/*
 * Close-tap report map: the path, slot_id "close", and the activity's money field turned into text
 * by appending an empty string.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * 关闭点击上报参数
 */
class WithOkCloseParams extends HashMap<String, String> {

    final WithOkActivity activity;

    WithOkCloseParams(WithOkActivity activity) {
        super();
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "close");
        put("money", activity.money + "");
    }

}
