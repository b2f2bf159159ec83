// Stand-in for the Taobao ACCS push SDK (not served by any registry): only the members this project calls.
// Init records nothing.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {

    /**
     * Empty here; the ACCS SDK starts its connection with this config.
     */
    public static void init(Context context, AccsClientConfig config) throws AccsException {
    }
}
