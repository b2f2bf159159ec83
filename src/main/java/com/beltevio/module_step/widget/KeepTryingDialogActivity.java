/*
 * Shows the steps walked so far, with an optional flow ad below them. Both close and confirm go
 * through close(). That method plays the picture ad when a scene id was given, then finishes the
 * activity. All input arrives as intent extras set by start().
 */
package com.beltevio.module_step.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.beltevio.module_step.R;

import java.util.List;

/**
 * 继续加油弹窗: the steps walked so far, a flow ad below them; closing it plays the picture ad.
 */
public class KeepTryingDialogActivity extends BaseDialogActivity {

    /**
     * This is kept from initView for close(), which runs later and needs the picture ad's scene
     * id.
     */
    private String picSceneId;

    public static void start(Context context, int walkStepNum, String flowSceneId, String picSceneId, String rurl) {
        // A null context starts nothing.
        if (context == null) return;
        Intent intent = new Intent(context, KeepTryingDialogActivity.class);
        intent.putExtra("walkStepNum", walkStepNum);
        intent.putExtra("flowSceneId", flowSceneId);
        intent.putExtra("picSceneId", picSceneId);
        intent.putExtra("rurl", rurl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_dialog_keep_trying;
    }

    @Override
    protected List initPresenter() {
        // The dialog makes no requests, so it has no presenter.
        return null;
    }

    @Override
    protected String getPath() {
        return "new_walk_keep_up";
    }

    @Override
    protected void initView() {
        // A missing extra shows 0 steps.
        int walkStepNum = getIntent().getIntExtra("walkStepNum", 0);
        String flowSceneId = getIntent().getStringExtra("flowSceneId");
        picSceneId = getIntent().getStringExtra("picSceneId");

        TextView tvSteps = findViewById(R.id.tv_steps);
        tvSteps.setText(getString(R.string.module_step_walked_steps, walkStepNum));

        // Without a flow scene id, no ad is loaded and fl_ad stays empty.
        if (!TextUtils.isEmpty(flowSceneId)) {
            FrameLayout adLayout = findViewById(R.id.fl_ad);
            ProviderLocator.getCommonAdProvider().loadAd(flowSceneId, this, adLayout, new KeepTryingFlowAdListener(this));
        }

        findViewById(R.id.iv_close).setOnClickListener(v -> close());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> close());
    }

    private void close() {
        // The ad is requested before finish(), with this activity as host; without a scene id, the
        // dialog just closes.
        if (!TextUtils.isEmpty(picSceneId)) {
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(picSceneId, this, new KeepTryingPicAdListener(this));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
