/*
 * Declares the system plugin contract: app status, screen-lock change callbacks, plugin data and
 * whether the app is in the background.
 */
package com.dalsanex.common.plugin;

public interface ISystemUtil {

    interface ScreenLockListener{
        void onLockStateChange(boolean locked);
    }

    int getAppStatus();

    void registerScreenLockListener(ScreenLockListener lockListener);

    String getPluginData();

    boolean appIsBackground();

}
