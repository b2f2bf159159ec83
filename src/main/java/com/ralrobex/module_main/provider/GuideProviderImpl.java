/*
 * Reports to the server, once the newcomer guide is finished, that this user has passed it. It
 * needs no setup.
 */
package com.ralrobex.module_main.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.report.RouterPaths;
import com.ralrobex.lib_common.util.Logger;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.guide.IGuideProvider;

/**
 * Tells the server that the user has passed the newcomer guide.
 */
@Route(path = RouterPaths.GUIDE_PROVIDER)
public class GuideProviderImpl implements IGuideProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onNewcomerGuideCompleted() {
        // Both handlers only log, so the caller learns nothing of the outcome and nothing is
        // retried.
        ApiHelper.toSubscribe(ApiHelper.getRequest().passNoviceGuide(),
                bean -> Logger.log(" ==== 新手引导已通过"), Throwable::printStackTrace);
    }
}
