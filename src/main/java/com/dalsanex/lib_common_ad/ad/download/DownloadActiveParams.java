/*
 * Report map for an in-progress download. It carries the listener's ad identifiers, total and
 * current bytes as decimal strings, the file's base name and the app name, with action "800".
 */
package com.dalsanex.lib_common_ad.ad.download;

import java.io.File;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
class DownloadActiveParams extends HashMap<String, String> {
    final AdDownloadListener adSource;
    final long totalBytes;
    final long currBytes;
    final String fileName;
    final String appName;

    DownloadActiveParams(AdDownloadListener adSource,
                         long totalBytes, long currBytes,
                         String fileName, String appName) {
        this.adSource = adSource;
        this.totalBytes = totalBytes;
        this.currBytes = currBytes;
        this.fileName = fileName;
        this.appName = appName;

        put("scene_id", this.adSource.sceneId);
        put("ad_pf", this.adSource.platform);
        put("ad_type", this.adSource.adType);
        put("ad_id", this.adSource.codeId);
        put("video_id", this.adSource.videoId);
        put("totalBytes", String.valueOf(this.totalBytes));
        put("currBytes", String.valueOf(this.currBytes));
        // Only the last path segment is sent, so "/sdcard/dl/app.apk" becomes "app.apk". A null
        // fileName leaves the key out, while a null appName is stored as a null value.
        if (this.fileName != null) {
            put("fileName", new File(this.fileName).getName());
        }
        put("appName", this.appName);
        put("action", "800");
    }
}
