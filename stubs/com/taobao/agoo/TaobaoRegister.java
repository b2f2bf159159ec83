// Stand-in for the Taobao Agoo push SDK (not served by any registry): only the members this project calls.
// There is no push service on this device, so registration reports failure.
package com.taobao.agoo;

import android.content.Context;

import com.taobao.accs.AccsException;

public class TaobaoRegister {

    public static void setAccsConfigTag(Context context, String tag) throws AccsException {
        // Always throws here, unlike the Agoo SDK, which sets the tag.
        throw new AccsException("push registration failed: no push service for tag " + tag);
    }
}
