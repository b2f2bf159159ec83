package com.ralrobex.module_main.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.ui.MainActivity;
import com.provider.lib_provider.main.MainProvider;

/**
 * Main page router; page switches are posted on RxBus from the main thread.
 */
@Route(path = "/main/main_service")
public class MainProviderImp implements MainProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void toTbkPage() {
        // Posts directly when already on the main thread, otherwise hands off to a main-looper
        // Handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            RxBus.getDefault().post("to_tbk_page", true);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post("to_tbk_page", true));
        }
    }

    @Override
    public void toCardPage() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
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
        // Always reports the provider as unavailable.
        return false;
    }
}
