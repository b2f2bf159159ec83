/*
 * Builds one bottom-navigation tab as a vertical, centered layout inflated from view_tab, with a
 * TipImageView icon above a text label. initData binds a TabItem and must run before
 * setSelectedText, which reads the stored item. A press effect needs setClickAnimation before
 * startClickAnimation, because startClickAnimation starts the AnimatorSet that setClickAnimation
 * builds. A spinning icon needs setRotateAnimation first; after that, setRefreshing starts and
 * stops the spin. The red dot is drawn by the icon view itself, and this class only passes the
 * flag on.
 */
package com.ralrobex.lib_base.widget.BottomNavigator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.util.TextFormatUtil;

public class TabView extends LinearLayout implements View.OnClickListener {

    public static final int UPDATE = 0;

    public static final int LOGIN = 1;

    private TipImageView mTabImg;
    private TextView mTabTxt;

    /**
     * Item bound by initData; it stays null until then, so calling setSelectedText before initData
     * fails on it.
     */
    private TabItem mTabItem;


    /**
     * Built by setClickAnimation, and each call replaces the previous set.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Gate set by setRotateAnimation; while it is false, setRefreshing does nothing.
     */
    private boolean mRotateAnimation;

    /**
     * Whether the spin is running now, so a repeated setRefreshing(true) does not restart it.
     */
    private boolean mRefreshing;

    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A new rotation from 0 to 360 degrees, one turn per second, is made each time the spin
     * starts.
     */
    private RotateAnimation getRotateAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f,
                360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//设置动画以自身中心为中心旋转
        // Animation.INFINITE: the spin only stops when clearAnimation is called.
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置旋转的周数为无限个，也就是说会一直旋转。
        rotateAnimation.setDuration(1000);//设置持续时间
        return rotateAnimation;
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_tab, this, true);
        mTabImg = findViewById(R.id.img_tab);
        mTabTxt = findViewById(R.id.txt_tab);
        // Placeholder color until initData replaces it with the item's color state list, so the
        // label can follow the tab's state.
        mTabTxt.setTextColor(Color.BLACK);
    }

    public boolean getRedDotVisibility() {
        return mTabImg.getTipVisibility();
    }

    public ImageView getTabImageView() {
        return mTabImg;
    }

    public TextView getTabTextView() {
        return mTabTxt;
    }

    public void initData(TabItem itemData) {
        mTabItem = itemData;
        mTabImg.setImageResource(itemData.imageResId);
        // A text id of 0 means the tab has no label, so the text view is removed from layout
        // rather than left empty.
        if (itemData.textResId == 0) {
            mTabTxt.setVisibility(GONE);
        } else {
            mTabTxt.setVisibility(VISIBLE);
            String text = TextFormatUtil.getLocalizedString(mTabTxt.getContext(), itemData.textResId);
            mTabTxt.setText(text);
        }
        mTabTxt.setTextColor(getContext().getResources().getColorStateList(itemData.textColorSelId));
        setBackgroundResource(itemData.background);
    }

    public void onDataChanged(int type) {

    }

    @Override
    public void onClick(View view) {

    }

    public void setClickAnimation() {
        mAnimatorSet = new AnimatorSet();
        // Both axes scale together from 90% to 110% and back to full size over 200 ms at constant
        // speed, which gives a short pulse.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTabImg, "scaleX", 0.9f, 1.1f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTabImg, "scaleY", 0.9f, 1.1f, 1f);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.setDuration(200);
        mAnimatorSet.playTogether(animator1, animator2);
    }

    public void startClickAnimation() {
        mAnimatorSet.start();
    }

    /**
     * 只做标记，没有其他的操作
     * @param visible
     */
    public void setRedDotVisibility(boolean visible) {
        if (mTabImg != null) {
            mTabImg.setTipVisibility(visible);
        }
    }

    public void setRotateAnimation() {
        mRotateAnimation = true;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRotateAnimation) {
            // Acts only on changes: true while idle starts the spin and records it, a second true
            // is ignored, and false then clears it; false while idle is ignored.
            if (refreshing && !mRefreshing) {
                mTabImg.startAnimation(getRotateAnimation());
                mRefreshing = true;
            } else if (!refreshing && mRefreshing) {
                mTabImg.clearAnimation();
                mRefreshing = false;
            }
        }
    }

    public void setSelectedText(boolean isSelected) {
        // A tab without a label has its text hidden, so there is nothing to refresh.
        if (mTabItem.textResId == 0) {
            return;
        }
        mTabTxt.setText(TextFormatUtil.getLocalizedString(mTabTxt.getContext(), mTabItem.textResId));
    }
}
