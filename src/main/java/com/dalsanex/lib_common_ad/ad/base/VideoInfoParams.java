/*
 * Holds the text from ApiHelper.getText under video_info; reportLoaded sends it as a second map
 * beside the LoadedEvent.
 */
package com.dalsanex.lib_common_ad.ad.base;

import java.util.HashMap;

class VideoInfoParams extends HashMap<String, String> {
    final BaseAd owner;
    final String videoInfo;

    VideoInfoParams(BaseAd owner, String videoInfo) {
        this.owner = owner;
        this.videoInfo = videoInfo;
        put("video_info", videoInfo);
    }
}
