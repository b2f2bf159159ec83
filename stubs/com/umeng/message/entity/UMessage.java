// Stand-in for the Umeng push SDK (not served by any registry): only the members this project calls.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A push message: its "extra" entries, the app's own key-value pairs. */
public class UMessage {

    public final Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject message) {
        JSONObject entries = message.optJSONObject("extra");
        if (entries != null) {
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, entries.optString(key));
            }
        }
    }
}
