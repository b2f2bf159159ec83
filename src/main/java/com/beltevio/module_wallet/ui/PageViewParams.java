/*
 * Page report map with the activity's path, slot_id "page" and action "300"; the ad exposure maps
 * use action "100" instead.
 */
package com.beltevio.module_wallet.ui;

import java.util.HashMap;

/**
 * 页面上报参数
 */
class PageViewParams extends HashMap<String, String> {

    final WithdrawActivity activity;

    PageViewParams(WithdrawActivity activity) {
        super();
        this.activity = activity;

        put("path", activity.getPath());
        put("slot_id", "page");
        put("action", "300");
    }

}
