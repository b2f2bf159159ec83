/*
 * Builds an unshown popup whose content is a single rounded, semi-transparent dark label. The
 * caller positions and shows it, and dismisses it or lets an outside touch do so.
 */
package com.ralrobex.lib_common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DensityUtil;

/**
 * A small bubble telling the user the reward is on its way. The content view is measured here, so
 * callers can centre the popup with getContentView().getMeasuredWidth() before showing it.
 */
public class RewardIsComingPopWindow {

    public static PopupWindow create(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setText("奖励即将到账");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = DensityUtil.dp2px(activity, 12);
        int padV = DensityUtil.dp2px(activity, 6);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // The alpha byte 0xCC (204 of 255) makes the black about 80 percent opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtil.dp2px(activity, 16));
        textView.setBackground(background);
        // Measuring with no limits gives the label's natural size with padding, which a
        // WRAP_CONTENT popup would not report before it is shown.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        PopupWindow popupWindow = new PopupWindow(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable leaves only the label's rounded background visible, and the
        // popup has a background for outside touches to work against.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the label dismisses the popup.
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
