// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The error a load of the placement gets, or null when the placement can load. The stand-in
     * knows no placement list, so an empty id is the unknown one.
     */
    public static AdError forPlacement(String placementId) {
        if (placementId == null || placementId.trim().isEmpty()) {
            return new AdError("4001", "placement id is empty or unknown: " + placementId);
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
