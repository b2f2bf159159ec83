package com.ralrobex.lib_common.util;

import android.text.TextUtils;

public class FileNameUtil {

    /**
     * The last part of the URL's path without query or fragment, e.g. "http://a.b/c/d.apk?x=1"
     * gives "d.apk"; when that part is empty, the URL's MD5.
     */
    public static String fromUrl(String url) {
        String path = url;
        // The fragment is cut before the query, because '#' also ends the query.
        int cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            return HashUtil.hash(url);
        }
        return name;
    }
}
