package com.beltevio.module_step.widget;

import java.util.HashMap;

/**
 * Exposure of the floating guide icon. The view has no page of its own, so the path is the walk tab's.
 */
class FloatGuideShowParams extends HashMap<String, String> {

    final FloatGuideImageView view;

    /**
     * Nothing is read from view; every value here is a constant.
     */
    FloatGuideShowParams(FloatGuideImageView view) {
        this.view = view;

        put("path", "new_walk");
        put("slot_id", "float_guide");
        put("action", "100");
    }
}
