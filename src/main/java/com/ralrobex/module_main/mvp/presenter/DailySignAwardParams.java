package com.ralrobex.module_main.mvp.presenter;

import java.util.HashMap;

/**
 * Request body of dailySignAward: one entry, "type", the kind of award claimed ("1" the plain
 * sign award, "3" the doubled one).
 */
class DailySignAwardParams extends HashMap<String, Object> {
    final DailySignAwardPresenterImpl presenter;
    final String type;

    DailySignAwardParams(DailySignAwardPresenterImpl presenter, String type) {
        this.presenter = presenter;
        this.type = type;
        // The map holds only "type"; the presenter and type fields are not entries. A null type is
        // stored as a null value.
        put("type", this.type);
    }
}
