package com.weltetro.module_turntable.presenter;

import java.util.HashMap;

/**
 * Request body of roundStepDouble: the doublingId of the coin award to double.
 */
class DoubleAwardParams extends HashMap<String, Object> {
    final TurntablePresenterImpl presenter;

    DoubleAwardParams(TurntablePresenterImpl presenter, String doublingId) {
        this.presenter = presenter;
        // A null doublingId is stored as a null value, which HashMap accepts.
        put("doublingId", doublingId);
    }
}
