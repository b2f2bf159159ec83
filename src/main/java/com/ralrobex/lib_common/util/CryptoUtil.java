package com.ralrobex.lib_common.util;

import android.util.Base64;

/**
 * Codec of the request protocol: the MessagePack payload travels as Base64 (DEFAULT flags, so the
 * text carries line breaks that callers strip), and signatures are lowercase hex MD5.
 */
public class CryptoUtil {

    public static String encode(byte[] bytes) {
        // DEFAULT wraps lines every 76 characters and ends with a newline; decode accepts that
        // form.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String hash(String text) {
        return HashUtil.hash(text);
    }
}
