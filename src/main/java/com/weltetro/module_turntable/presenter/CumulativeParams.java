package com.weltetro.module_turntable.presenter;

import java.util.HashMap;

/**
 * Request body of roundStepAll: the milestone box claimed, 1 to 3.
 */
class CumulativeParams extends HashMap<String, Object> {
    final TurntablePresenterImpl presenter;

    CumulativeParams(TurntablePresenterImpl presenter, int stage) {
        this.presenter = presenter;
        // The map is Object-valued, so stage is kept as an Integer rather than a String.
        put("stage", stage);
    }
}
