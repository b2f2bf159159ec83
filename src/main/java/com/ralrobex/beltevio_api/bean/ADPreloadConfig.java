/*
 * Holds ad preload settings as public fields in three levels: the top object, an AdConfig with
 * four Info slots, and a TopOnAd with single strings and string lists. No code here fills or
 * checks the fields. The only behaviour is toString, where each level renders its own fields and
 * hands the nested objects to their own toString.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class ADPreloadConfig extends BaseBean {
    public boolean preload;
    public AdConfig adConfig;
    public TopOnAd toponAd;
    public String callback_source;

    @Override
    public String toString() {
        // Nested objects are concatenated through their own toString, so a null adConfig or
        // toponAd prints as null rather than throwing.
        return "ADPreloadConfig{" +
                "preload=" + preload +
                ", adConfig=" + adConfig +
                ", toponAd=" + toponAd +
                ", callback_source=" + callback_source +
                '}';
    }

    public static class AdConfig {

        public Info cardBefore;
        public Info cardRewardDouble;
        public Info taskRewardDouble;
        public Info videoTask;

        @Override
        public String toString() {
            return "AdConfig{" +
                    "cardBefore=" + cardBefore +
                    ", cardRewardDouble=" + cardRewardDouble +
                    ", taskRewardDouble=" + taskRewardDouble +
                    ", videoTask=" + videoTask +
                    '}';
        }

        public static class Info {
            public String code_id;
            public String adType;

            @Override
            public String toString() {
                // Prints adType before code_id, the reverse of declaration order. Both are wrapped
                // in single quotes, so a null field shows as 'null'.
                return "Info{" +
                        "adType='" + adType + '\'' +
                        ", code_id='" + code_id + '\'' +
                        '}';
            }
        }
    }

    public static class TopOnAd {
        public String openApp;
        public String closeAd;
        public String isReady;
        public String splashAd;
        public List<String> videoAd;
        public List<String> nativeAd;
        public List<String> picAd;
        public List<String> fullAd;
        public List<String> picFullAd;

        @Override
        public String toString() {
            // Lists render through List.toString, e.g. [a, b], while a null list prints as bare
            // null and a null string prints as 'null'.
            return "TopOnAd{" +
                    "openApp='" + openApp + '\'' +
                    ", closeAd='" + closeAd + '\'' +
                    ", isReady='" + isReady + '\'' +
                    ", splashAd='" + splashAd + '\'' +
                    ", videoAd=" + videoAd +
                    ", nativeAd=" + nativeAd +
                    ", picAd=" + picAd +
                    ", fullAd=" + fullAd +
                    ", picFullAd=" + picFullAd +
                    '}';
        }
    }

}
