/*
 * Report map for a paused download, sent on every pause callback without throttling. It carries
 * the listener's ad identifiers, total and current bytes as decimal strings, the base file name
 * and the app name, with action "801".
 */
package com.dalsanex.lib_common_ad.ad.download;

import java.io.File;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
class DownloadPausedParams extends HashMap<String, String> {
    final AdDownloadListener adSource;
    final long totalBytes;
    final long currBytes;
    final String fileName;
    final String appName;

    DownloadPausedParams(AdDownloadListener adSource,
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
        put("totalBytes", String.valueOf(totalBytes));
        put("currBytes", String.valueOf(currBytes));
        // A null path leaves fileName out; a full path is cut to its last segment, so
        // "/data/x/app.apk" is sent as "app.apk".
        if (this.fileName != null) {
            put("fileName", new File(this.fileName).getName());
        }
        put("appName", this.appName);
        put("action", "801");
    }
}
