// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.core.api;

/**
 * What a stand-in ad tells about itself: its placement, the stand-in network and an eCPM of 0.
 */
public class ATAdInfo {

    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    /**
     * Always 0 here, unlike the SDK's real eCPM.
     */
    public double getEcpm() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "{\"topon_placement\":\"" + topOnPlacementId + "\",\"network_name\":\"" + getNetworkName()
                + "\",\"ecpm\":" + getEcpm() + "}";
    }
}
