/*
 * Fixed click-report payload for a user judged not risky; it matches RiskUserTrueParams except
 * that is_risk is "0".
 */
package com.dalsanex.lib_common_ad;

import java.util.HashMap;

class RiskUserFalseParams extends HashMap<String, String> {

    final RiskUserCallbackImpl outer;
    RiskUserFalseParams(RiskUserCallbackImpl outer){
        this.outer = outer;

        put("path", "app");
        put("slot_id", "risk_user");
        put("is_risk", "0");
        put("action", "102");
    }
}
