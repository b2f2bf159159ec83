package com.beltevio.lib_step;

import android.graphics.Bitmap;

import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

import io.reactivex.functions.Function;

class GuideBitmapMapper implements Function<NotificationBean.GuideInfo, Bitmap> {

    final StepService service;

    GuideBitmapMapper(StepService service) {
        this.service = service;
    }

    @Override
    public Bitmap apply(NotificationBean.GuideInfo guideInfo) throws Exception {
        return GlideApp.with(service).asBitmap().load(guideInfo.img).submit().get();
    }

}
