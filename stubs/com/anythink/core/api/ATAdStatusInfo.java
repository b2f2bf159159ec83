// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.core.api;

/**
 * Answer of checkAdStatus(): whether a load is running, and the ready ad's info (null when none is
 * ready).
 */
public class ATAdStatusInfo {

    private final boolean loading;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean loading, ATAdInfo topAdInfo) {
        this.loading = loading;
        this.topAdInfo = topAdInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
