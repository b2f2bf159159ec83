// Stand-in for the sntech SDK (not served by any registry): only the members this project calls.
package com.sntech.ads.callback;

public interface RiskUserCallback {

    void callback(boolean isRiskUser);
}
