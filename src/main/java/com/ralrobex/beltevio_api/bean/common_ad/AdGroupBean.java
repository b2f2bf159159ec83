package com.ralrobex.beltevio_api.bean.common_ad;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * The ads configured for one scene, in play order, and how the scene counts as complete.
 */
public class AdGroupBean extends BaseBean {
    /**
     * The list order is the play order, and the list may be null when absent.
     */
    public List<AdConfig> adGroupList;
    /**
     * completeType is kept as a String.
     */
    public String completeType;

    /**
     * One ad of a scene. Flags such as isTouch and isWait are "1"/"0" strings; autoPreload is
     * set on the client, not sent by the server.
     */
    public static class AdConfig {
        public String platform;
        public String adType;
        public String codeId;
        public String adSlot;
        public String adModel;
        /**
         * sortOrder is a String, so a text sort puts "10" before "9".
         */
        public String sortOrder;
        public String isTouch;
        public String isWait;
        /**
         * A plain boolean that stays false until the client sets it.
         */
        public boolean autoPreload;

        /**
         * This lists every field, so a new field must be added here too to keep log lines
         * complete.
         */
        @Override
        public String toString() {
            return "AdConfig{" +
                    "platform='" + platform + '\'' +
                    ", adType='" + adType + '\'' +
                    ", codeId='" + codeId + '\'' +
                    ", adSlot='" + adSlot + '\'' +
                    ", adModel='" + adModel + '\'' +
                    ", sortOrder='" + sortOrder + '\'' +
                    ", isTouch='" + isTouch + '\'' +
                    ", isWait='" + isWait + '\'' +
                    ", autoPreload=" + autoPreload +
                    '}';
        }
    }
}
