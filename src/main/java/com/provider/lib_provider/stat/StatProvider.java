/*
 * Single hook the statistics service receives when the main activity opens.
 */
package com.provider.lib_provider.stat;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Statistics, reached at RouterPaths.STAT_SERVICE.
 */
public interface StatProvider extends IProvider {

    void onMainActivityOpened();
}
