/*
 * Exposure report map for the same activity as the close map: the path, action "100", slot_id
 * "expose" and the activity's money as text.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * 曝光上报参数
 */
class WithOkExposeParams extends HashMap<String, String> {

    final WithOkActivity activity;

    WithOkExposeParams(WithOkActivity activity) {
        super();
        this.activity = activity;

        put("path", activity.getPath());
        put("action", "100");
        put("slot_id", "expose");
        put("money", activity.money + "");
    }

}
