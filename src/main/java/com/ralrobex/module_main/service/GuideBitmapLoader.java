/*
 * Turns one guide entry into a bitmap by having Glide load its img through the service's context.
 * NotificationService runs it on the io scheduler.
 */
package com.ralrobex.module_main.service;

import android.graphics.Bitmap;

import com.bumptech.glide.request.FutureTarget;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

import io.reactivex.functions.Function;

class GuideBitmapLoader implements Function<NotificationBean.GuideInfo, Bitmap> {
    final NotificationService service;

    GuideBitmapLoader(NotificationService service) {
        this.service = service;
    }

    @Override
    public Bitmap apply(NotificationBean.GuideInfo guideInfo) throws Exception {
        FutureTarget<Bitmap> futureTarget = GlideApp.with(service).asBitmap().load(guideInfo.img).submit();
        // get() blocks the calling thread until Glide delivers the bitmap or throws, and a thrown
        // error ends the whole image stream.
        return futureTarget.get();
    }
}
