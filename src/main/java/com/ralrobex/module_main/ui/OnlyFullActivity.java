/*
 * Shows one reward video for the sceneId extra and then closes. It finishes at once without a
 * sceneId, and after 15 seconds if no onShow has set adShown. OnlyFullAdListener finishes it on
 * success or error.
 */
package com.ralrobex.module_main.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.module_main.R;

import java.util.List;

@Route(path = "/main/activity_only_full")
public class OnlyFullActivity extends BaseActivity {
    /**
     * Set by OnlyFullAdListener.onShow; read only by the 15 second fallback.
     */
    boolean adShown;

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_only_full;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initView() {
        String sceneId = getIntent().getStringExtra("sceneId");
        if(TextUtils.isEmpty(sceneId)) {
            finish(); return;
        }

        // Fallback for an ad that never shows: 15000 ms later the activity finishes unless adShown
        // was set.
        findViewById(android.R.id.content).postDelayed(() -> {
            if(!adShown) finish();
        }, 15000L);

        ProviderLocator
                .getCommonAdProvider()
                .showRewardVideoAd(sceneId, OnlyFullActivity.this, new OnlyFullAdListener(OnlyFullActivity.this));
    }

}
