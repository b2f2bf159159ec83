package com.ralrobex.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.provider.lib_provider.common_ad.listener.AdListener;

import java.util.List;

/**
 * Reward pop-up: shows the coins just won with the scene's ad below them; closing it plays the
 * close scene's ad when there is one.
 */
public class RewardDialogActivity extends BaseDialogActivity {

    private String closeSceneId;

    /**
     * @param path     page that opened the pop-up (sent as rurl)
     * @param popType  report path of the pop-up
     * @param award    coins won
     * @param sceneId  ad scene shown inside the pop-up
     * @param closeSceneId ad scene played on close, may be empty
     */
    public static void start(Context context, String path, String popType, int award, String sceneId, String closeSceneId) {
        // With a null context nothing opens.
        if (context != null) {
            Intent intent = new Intent(context, RewardDialogActivity.class);
            intent.putExtra(EXTRA_RURL, path);
            intent.putExtra("popType", popType);
            intent.putExtra("award", award);
            intent.putExtra("sceneId", sceneId);
            // The close scene travels under the key sceneId2.
            intent.putExtra("sceneId2", closeSceneId);
            // Starting from a non-activity context needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_base_activity_reward_dialog;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        String popType = getIntent().getStringExtra("popType");
        // Empty rather than null when popType is missing.
        return popType == null ? "" : popType;
    }

    @Override
    protected void initView() {
        closeSceneId = getIntent().getStringExtra("sceneId2");
        TextView tvAward = findViewById(R.id.tv_award);
        // Zero when the extra is missing; e.g. 50 is formatted into the award text as 50.
        tvAward.setText(getString(R.string.lib_base_reward_award, getIntent().getIntExtra("award", 0)));
        String sceneId = getIntent().getStringExtra("sceneId");
        // With no scene id the ad area stays empty.
        if (!TextUtils.isEmpty(sceneId)) {
            FrameLayout adLayout = findViewById(R.id.fl_ad);
            // The listener ignores every ad callback.
            ProviderLocator.getCommonAdProvider().loadAd(sceneId, this, adLayout, new AdListener() {
            });
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> close());
        findViewById(R.id.tv_ok).setOnClickListener(v -> close());
    }

    private void close() {
        if (!TextUtils.isEmpty(closeSceneId)) {
            // The ad is hosted by this activity, which finishes right after starting it.
            ProviderLocator.getCommonAdProvider().showRewardVideoAd(closeSceneId, this, new AdListener() {
            });
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back acts like the close buttons, so the close ad plays too.
        close();
    }
}
