// Stand-in for the app's server (the real one can't be had): the state kept for one device.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State of one device, keyed by the "uuid" query parameter.
 */
class Device {
    final String uuid;
    /** Query (and form) parameters of every request to /report/, in arrival order. */
    final List<Map<String, String>> reports = new ArrayList<>();
    /** Decoded text of every App_Common/lookGrow (ad watched) report, in arrival order. */
    final List<Map<String, Object>> adReports = new ArrayList<>();
    /** uid of the account last logged in from this device, or null. */
    String uid;

    Device(String uuid) {
        this.uuid = uuid;
    }
}
