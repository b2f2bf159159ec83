package com.beltevio.module_wallet.ui;

import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltevio.module_wallet.R;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.report.Router;

import java.util.List;

/**
 * Shown by the walk tab when the withdraw progress is full: an ad of the given scene and a
 * "go withdraw" button that opens the withdraw page.
 */
@Route(path = "/wallet/dialog_activity_full_progress")
public class FullProgressDialogActivity extends BaseDialogActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_full_progress;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        FrameLayout flAd = findViewById(R.id.fl_ad);
        // A missing "sceneId" extra reaches loadAd as null. The ad fills the fl_ad frame of this
        // page.
        ProviderLocator.getCommonAdProvider().loadAd(getIntent().getStringExtra("sceneId"), this, flAd, new FullProgressAdListener(this));
        // The click is reported first, then the withdraw page opens with "full_progress" as its
        // path, then this dialog finishes.
        findViewById(R.id.tv_go_withdraw).setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new FullProgressReportParams(this));
            Router.openWithdraw(getPath());
            finish();
        });
    }

    @Override
    protected String getPath() {
        return "full_progress";
    }
}
