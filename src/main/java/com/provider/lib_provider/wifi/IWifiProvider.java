package com.provider.lib_provider.wifi;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * Wifi module service, reached at RouterPaths.WIFI_PROVIDER.
 */
public interface IWifiProvider extends IProvider {

    /**
     * list is the lock-screen list; it may be null.
     */
    void startLockScreen(Context context, ArrayList<Parcelable> list);
}
