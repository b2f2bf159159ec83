/*
 * Bubble view that shows either a text label or a seconds countdown, and switches to the label and
 * calls the CountdownListener when the countdown reaches zero. The countdown is an RxJava interval
 * observed on the main thread. Each call to setShowContentDelay replaces it, and it is disposed
 * when the view leaves the window. showBubble posts the bubble animation only when no animator is
 * running, and cancelAnimation clears the animator so the next showBubble starts a new one.
 */
package com.beltevio.module_step.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevio.module_step.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BubbleView2 extends LinearLayout {

    private TextView textView;
    private TextView countdownView;
    private TextView hiddenView;

    /**
     * True while a countdown is showing; read through isCounting.
     */
    private boolean counting;

    private int delay;
    private Disposable countdownSubscription;

    ObjectAnimator animator;
    private CountdownListener countdownListener;
    LinearLayout bubbleLayout;

    public BubbleView2(Context context) {
        this(context, null);
    }

    public BubbleView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_step_view_bubble2, this);
        bubbleLayout = findViewById(R.id.ll_bubble);
        textView = findViewById(R.id.tv_text);
        countdownView = findViewById(R.id.tv_countdown);
    }

    public boolean isCounting() {
        return counting;
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // Nulled so that showBubble's running check no longer sees the old animator.
            animator = null;
        }
    }

    public void showBubble() {
        // A running animator means the bubble is already animating, so no second runnable is
        // posted.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Posting runs the runnable later on the UI thread, and the runnable receives this view.
        bubbleLayout.post(new BubbleAnimationRunnable(this));
    }

    public String getText() {
        return textView.getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops the interval from updating the views once the view is detached.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void setShowContentDelay(long delay) {
        // Any earlier countdown is stopped first, so two timers never update the same views.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        // Zero or a negative delay means no countdown: the label shows at once and the listener is
        // not called.
        if (delay <= 0) {
            // 关闭倒计时
            counting = false;
            countdownView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            return;
        }
        counting = true;
        // intervalRange emits 0 through delay, one value per second with the first at once, so
        // remain counts from delay down to 0. With a delay of 3 the view shows 3s, 2s and 1s, then
        // switches to the label at the 3 s mark.
        countdownSubscription = Observable.intervalRange(0, delay + 1, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (countdownView == null) {
                        return;
                    }
                    long remain = delay - aLong;
                    // The last tick hides the countdown, shows the label and notifies the listener
                    // once for this countdown.
                    if (remain == 0) {
                        countdownView.setVisibility(GONE);
                        textView.setVisibility(VISIBLE);
                        counting = false;
                        if (this.countdownListener != null) {
                            this.countdownListener.onComplete();
                        }
                        return;
                    }
                    counting = true;
                    textView.setVisibility(GONE);
                    countdownView.setVisibility(VISIBLE);
                    countdownView.setText(remain + "s");
                });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public interface CountdownListener {
        void onComplete();
    }
}
