// Stand-in for the app's server (the real one can't be had): one decoded api.php request.
package standin;

import java.util.Collections;
import java.util.Map;

/**
 * A request as the handlers see it: the merged query/form parameters, the decoded text payload,
 * the calling device and the server.
 */
class Call {
    final StandInServer server;
    final Device device;
    /** Query parameters (first value of each name) overridden by form fields, without sig. */
    final Map<String, String> params;
    /** The "text" parameter decoded (Base64 then MessagePack); empty when absent. */
    final Map<String, Object> text;

    Call(StandInServer server, Device device, Map<String, String> params, Map<String, Object> text) {
        this.server = server;
        this.device = device;
        this.params = params;
        this.text = text == null ? Collections.<String, Object>emptyMap() : text;
    }

    String param(String name) {
        return params.get(name);
    }

    /** A text field as a string ("" when missing). */
    String textString(String name) {
        Object value = text.get(name);
        return value == null ? "" : String.valueOf(value);
    }
}
