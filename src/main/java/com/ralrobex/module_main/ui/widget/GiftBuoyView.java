package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralrobex.module_main.R;

/**
 * The gift buoy hanging on the right edge of the home screen; a tap goes to the click listener set
 * with setOnGiftClickListener.
 */
public class GiftBuoyView extends FrameLayout {

    private View.OnClickListener mClick;

    public GiftBuoyView(Context context) {
        this(context, null);
    }

    public GiftBuoyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ImageView giftView = new ImageView(context);
        giftView.setImageResource(R.drawable.module_main_ic_global_buoy);
        // The image fills the whole frame, so a tap anywhere on the buoy lands on this view's
        // listener.
        addView(giftView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The own listener forwards to mClick, so the gift listener can be set or replaced at any
        // time; before it is set a tap does nothing.
        setOnClickListener(v -> {
            if (mClick != null) {
                mClick.onClick(v);
            }
        });
    }

    public void setOnGiftClickListener(View.OnClickListener click) {
        mClick = click;
    }
}
