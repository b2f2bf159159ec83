/*
 * Lets other modules reach the main module through a routed service. Callers can open its pages,
 * get its main activity's name, and run checks and requests that need a Context or an Activity.
 */
package com.provider.lib_provider.main;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Main module service, reached at RouterPaths.MAIN_SERVICE.
 */
public interface MainProvider extends IProvider {

    void toTbkPage();

    void toCardPage();

    String getMainActivityName();

    void handleActivity(Activity activity, int type);

    boolean isAvailable(Context context);

    boolean isGranted(Activity activity);

    boolean checkWallpaperSet(Context context);

    void requestWallpaper(Activity activity, int requestCode);
}
