package com.ralrobex.lib_common.util;

import com.google.gson.Gson;

public class ObjectFormatter {

    /**
     * An object as text for reports: "" for null, a String as it is, anything else as JSON.
     */
    public static String format(Object object) {
        if (object == null) {
            return "";
        }
        // Checked before Gson, which would write a String wrapped in quotes.
        if (object instanceof String) {
            return (String) object;
        }
        return new Gson().toJson(object);
    }
}
