/*
 * Wraps the load message, formatted by ObjectFormatter, under msg; reportLoaded hands it to
 * ApiHelper.getText to produce the video info text.
 */
package com.dalsanex.lib_common_ad.ad.base;

import com.ralrobex.lib_common.util.ObjectFormatter;

import java.util.HashMap;

class MessageParams extends HashMap<String, Object> {
    final BaseAd owner;
    final Object message;

    MessageParams(BaseAd owner, Object message) {
        this.owner = owner;
        this.message = message;
        put("msg", ObjectFormatter.format(message));
    }
}
