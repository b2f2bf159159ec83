/*
 * Plays the Android side for the wallet tests. walletTab and start create activities through
 * ActivityController, and step, run and waitFor advance the main looper in 50 ms slices that each
 * end in settle. settle drains the intents the app started into started and launches those whose
 * class lies in the com.beltevio.module_wallet package onto stack. It also tears down finishing
 * activities and resumes the one beneath when the top goes. stack runs from oldest to newest, so
 * its last entry is the screen in front.
 */
package com.beltevio.module_wallet.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.FragAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part: brings up the wallet's own activities when the app starts them (the one
 * below pauses), closes those that finish (the one below resumes), records every started intent,
 * and runs the main looper's clock while the stand-in server answers.
 */
final class Screens {

    /**
     * Launch order, oldest first; settle drops entries whose activity is finishing.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Every drained intent in order, including ones that were recorded but never launched.
     */
    final List<Intent> started = new ArrayList<>();

    /** The wallet tab as the home screen holds it: the routed fragment in a ViewPager page. */
    WalletFragment2 walletTab() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        stack.add(host);
        ViewPager pager = new ViewPager(host.get());
        // The pager gets an id before its adapter is set, since fragment pages are placed by
        // container id.
        pager.setId(View.generateViewId());
        host.get().setContentView(pager);
        BaseFragment tab = (BaseFragment) ARouter.getInstance().build("/wallet/fragment_mine").navigation();
        pager.setAdapter(new FragAdapter(host.get().getSupportFragmentManager(), Collections.singletonList(tab)));
        step();
        return (WalletFragment2) tab;
    }

    @SuppressWarnings("unchecked")
    Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The old top pauses before the new screen is set up, as on Android.
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    Activity top() throws Exception {
        settle();
        return stack.get(stack.size() - 1).get();
    }

    /** The last started intent for the class, or null. */
    Intent startedFor(Class<?> cls) {
        // Scans from the end so that the latest match wins; intents without a component are
        // skipped.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).getComponent() != null && started.get(i).getComponent().getClassName().equals(cls.getName())) {
                return started.get(i);
            }
        }
        return null;
    }

    void waitFor(BooleanSupplier condition) throws Exception {
        // At most 300 steps of 50 ms looper time, 15 s in all, before the assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            step();
        }
        assertTrue(condition.getAsBoolean());
    }

    void run(long ms) throws Exception {
        // Counts whole 50 ms steps, rounded up: run(1100) takes 22 steps and run(500) takes 10.
        for (long t = 0; t < ms; t += 50) {
            step();
        }
    }

    void step() throws Exception {
        // Real time passes too, so replies handled off the main thread can post back before the
        // looper idles.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // A launched screen may start another during its setup, hence the idle after each launch
        // and the loop until no intents are left.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next);
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.beltevio.module_wallet")) {
                start(next);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Goes from the top down, so a removal never shifts the lower indexes still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing() && !stack.get(i).get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                // Only the top was resumed, so only it is paused first; lower screens were paused
                // when they were covered.
                ActivityController<? extends Activity> controller = stack.remove(i);
                (wasTop ? controller.pause() : controller).stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).resume();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Draws the activity's window into target/NAME.png. */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap fails on a window of zero size, so the window must be laid out first, and
        // the target directory must already exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
