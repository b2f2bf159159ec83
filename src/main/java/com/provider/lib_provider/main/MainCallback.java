package com.provider.lib_provider.main;

/**
 * Implemented by the main screen.
 */
public interface MainCallback {

    /**
     * On-screen x of the middle of the tab with this tag.
     */
    int getTabCenterX(String tag);
}
