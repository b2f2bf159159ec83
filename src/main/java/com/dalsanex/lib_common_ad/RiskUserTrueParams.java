package com.dalsanex.lib_common_ad;

import java.util.HashMap;

/**
 * Fixed click-report payload for a risky user; it matches RiskUserFalseParams except that is_risk
 * is "1".
 */
class RiskUserTrueParams extends HashMap<String, String> {

    final RiskUserCallbackImpl outer;
    RiskUserTrueParams(RiskUserCallbackImpl outer){
        this.outer = outer;

        put("path", "app");
        put("slot_id", "risk_user");
        put("is_risk", "1");
        put("action", "102");
    }
}
