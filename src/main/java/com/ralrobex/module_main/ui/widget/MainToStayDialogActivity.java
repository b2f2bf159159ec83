/*
 * Full-screen prompt that asks the user to stay or leave. Its background is a bitmap passed as
 * bytes, and its button labels and ad scene come from GlobalToStay. The stay button reports and
 * closes. The leave button reports twice, closes and posts an RxBus event for subscribers. Back
 * presses are ignored, so the back key cannot close it.
 */
package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.report.ProviderLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.List;

public class MainToStayDialogActivity extends BaseDialogActivity {

    /**
     * Does nothing for a null context. The caller must pass non-null bytes, since initView reads
     * their length.
     */
    public static void start(Context activity, String rurl, byte[] byteBitmap, CommonLoadBean.GlobalToStay globalToStay) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainToStayDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("byteBitmap", byteBitmap);
        intent.putExtra("globalToStay", globalToStay);
        activity.startActivity(intent);
    }

    @Override
    protected List initPresenter() {
        // This screen registers no presenters.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_main_to_stay;
    }

    @Override
    protected void initView() {
        CommonLoadBean.GlobalToStay globalToStay = getIntent().getParcelableExtra("globalToStay");

        byte[] byteBitmap = getIntent().getByteArrayExtra("byteBitmap");

        // Undecodable bytes yield null, and then the background from the layout stays.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteBitmap, 0, byteBitmap.length);
        FrameLayout flAd = findViewById(R.id.fl_ad);

        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);

        tvLeft.setText(globalToStay.leftButton);
        tvRight.setText(globalToStay.rightButton);

        ConstraintLayout view = findViewById(R.id.cl_root);
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(getResources(), bitmap));
        }

        tvRight.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new MainToStayParams(this));
            finish();
        });

        tvLeft.setOnClickListener(v -> {
            ProviderLocator.getReportServiceProvider().reportClick(new MainToStayQuitParams(this));
            ProviderLocator.getReportServiceProvider().reportClick(new MainToStayPageParams(this));
            finish();
            // Subscribers to this event learn that the user chose the left button.
            RxBus.getDefault().post("main_to_stay_dialog_click_leave", null);
        });

        // The ad fills fl_ad using the scene id from GlobalToStay, and its callbacks go to
        // MainToStayAdListener.
        ProviderLocator.getCommonAdProvider().loadAd(globalToStay.toStaySceneId, this, flAd, new MainToStayAdListener(this));

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected String getPath() {
        return "stay_app_pop";
    }

}
