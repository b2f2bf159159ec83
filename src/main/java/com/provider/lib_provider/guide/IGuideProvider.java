package com.provider.lib_provider.guide;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Newcomer guide, reached at RouterPaths.GUIDE_PROVIDER.
 */
public interface IGuideProvider extends IProvider {

    /**
     * The newcomer red envelope and its reward dialog are done.
     */
    void onNewcomerGuideCompleted();
}
