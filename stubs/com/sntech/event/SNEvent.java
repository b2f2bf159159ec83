// Stand-in for the sntech SDK (not served by any registry): only the members this project calls.
package com.sntech.event;

import com.anythink.core.api.ATAdInfo;

public class SNEvent {

    public enum UserEvent {
        REGISTER
    }

    public enum AdType {
        SPLASH, NATIVE, INTERSTITIAL, REWARD_VIDEO
    }

    /**
     * The network that really served the TopOn ad.
     */
    public static String getTopOnRealAdPlatform(ATAdInfo atAdInfo) {
        return atAdInfo == null ? "" : atAdInfo.getNetworkName();
    }

    /**
     * The id of the TopOn ad's placement.
     */
    public static String getTopOnRealAdId(ATAdInfo atAdInfo) {
        return atAdInfo == null ? "" : atAdInfo.getTopOnPlacementId();
    }
}
