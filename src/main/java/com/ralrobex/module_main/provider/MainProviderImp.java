/*
 * Page-switch requests become RxBus events posted on the main thread, getMainActivityName exposes
 * MainActivity's simple name, and the wallpaper methods check for or request this app's live
 * wallpaper through WallpaperManager.
 */
package com.ralrobex.module_main.provider;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.ui.MainActivity;
import com.provider.lib_provider.main.MainProvider;

@Route(path = "/main/main_service")
public class MainProviderImp implements MainProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void toTbkPage() {
        // Posts directly when already on the main looper's thread and otherwise hops there through
        // a Handler, so the to_tbk_page post with true always happens on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            RxBus.getDefault().post("to_tbk_page", true);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post("to_tbk_page", true));
        }
    }

    @Override
    public void toCardPage() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Uses the same main-thread hand-off as toTbkPage, but the to_card_page event carries
            // false.
            RxBus.getDefault().post("to_card_page", false);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post("to_card_page", false));

        }
    }

    @Override
    public String getMainActivityName() {
        return MainActivity.class.getSimpleName();
    }

    @Override
    public void handleActivity(Activity activity, int type) {

    }

    @Override
    public boolean isAvailable(Context context) {
        return false;
    }

    /**
     * The wallpaper request counts as granted once this app's live wallpaper is the one set.
     */
    @Override
    public boolean isGranted(Activity activity) {
        return checkWallpaperSet(activity);
    }

    /**
     * True when the current wallpaper is a live wallpaper of this app.
     */
    @Override
    public boolean checkWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo returns null for a static image wallpaper, so only a live wallpaper
        // whose package matches this app's counts.
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    /**
     * Opens the system live-wallpaper chooser; the caller hears back in onActivityResult under
     * requestCode.
     */
    @Override
    public void requestWallpaper(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), requestCode);
    }
}
