/*
 * Image view that drifts back and forth across its parent and wobbles from time to time. setup
 * posts the start of the drift, schedules the first rotation two seconds later and reports a show
 * event. The drift is an AnimatorSet of linear X and Y translations reversing forever. It is
 * paused on detach, which cancels the set and removes the parent layout listener, and restarted on
 * reattach, with the moving flag tracking whether drift should be running.
 */
package com.beltevio.module_step.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrobex.lib_common.report.ProviderLocator;
import com.beltevio.module_step.R;

public class FloatGuideImageView extends android.support.v7.widget.AppCompatImageView {

    /**
     * Length of one horizontal pass in milliseconds; the vertical pass is scaled from it.
     */
    private static final int ANIMATION_DURATION = 5000;

    private boolean rotateEnabled = true;
    private boolean floatEnabled = true;
    private boolean moving;

    AnimatorSet moveAnimator;
    private View.OnLayoutChangeListener layoutChangeListener;

    public FloatGuideImageView(Context context) {
        this(context, null);
    }

    public FloatGuideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatGuideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setImageResource(R.mipmap.module_step_ic_walk_main_float);
        setScaleX(0.75f);
        setScaleY(0.75f);

        post(this::resumeMoving);
        postDelayed(this::startRotation, 2000L);

        ProviderLocator.getReportServiceProvider().reportClick(new FloatGuideShowParams(this));
    }

    private void startMoving() {
        // A parent with zero width or height has not been measured yet, so the check is retried
        // every 1 ms until both sizes are known.
        if (getParent() instanceof View &&
                ((View) getParent()).getWidth() != 0 &&
                ((View) getParent()).getHeight() != 0) {
            int cx = getWidth();
            int cy = getHeight();
            int px = ((View) getParent()).getWidth();
            int py = ((View) getParent()).getHeight();

            ObjectAnimator translateX = ObjectAnimator.ofFloat(this, "translationX", 0, px - cx);
            translateX.setDuration(ANIMATION_DURATION);
            translateX.setInterpolator(new LinearInterpolator());
            translateX.setRepeatCount(ObjectAnimator.INFINITE);
            translateX.setRepeatMode(ObjectAnimator.REVERSE);

            ObjectAnimator translateY = ObjectAnimator.ofFloat(this, "translationY", 0, py - cy);
            // Scaling gives both axes the same pixel speed: a 1000 px horizontal range and a 500
            // px vertical range make X take 5000 ms and Y 2500 ms.
            translateY.setDuration((long) ANIMATION_DURATION * (py - cy) / (px - cx));
            translateY.setInterpolator(new LinearInterpolator());
            translateY.setRepeatCount(ObjectAnimator.INFINITE);
            translateY.setRepeatMode(ObjectAnimator.REVERSE);

            // The listener is kept in a field so pauseMoving can remove the same instance from the
            // parent.
            layoutChangeListener = new FloatGuideLayoutChangeListener(this, translateY, cy);
            ((View) getParent()).addOnLayoutChangeListener(layoutChangeListener);

            moveAnimator = new AnimatorSet();
            moveAnimator.playTogether(translateX, translateY);
            moveAnimator.start();
        } else {
            // 父布局尚未完成测量，稍后重试
            postDelayed(this::startMoving, 1L);
        }
    }

    private void resumeMoving() {
        // moving is set before startMoving so it already reads true while startMoving keeps
        // retrying on an unmeasured parent.
        moving = true;
        startMoving();
    }

    private void pauseMoving() {
        moving = false;
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        if (getParent() instanceof View) {
            ((View) getParent()).removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: the drift goes on (setup starts it on the first attach).
        if (moveAnimator != null && !moving) {
            resumeMoving();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseMoving();
        super.onDetachedFromWindow();
    }

    final void startRotation() {
        // Each run swings 0 to 8 to -8 to 0 degrees in 500 ms and repeats twice, so the three
        // swings take 1500 ms before the listener is told the animation has ended.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(this, "rotation", 0, 8, -8, 0);
        rotate.setDuration(500);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(2);
        rotate.addListener(new FloatGuideRotationListener(this));
        rotate.start();
    }
}
