package com.beltevio.module_welfare.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app's clock while the stand-in server answers, and writes screens to target/. */
final class WelfareScreens {

    /** 50 ms steps of the main looper with a short real wait for answers, for at most 15 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each step, so a condition that already holds costs no time.
        // The 15 s is looper time, 300 steps of 50 ms, with about 3 s of real sleep.
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        fail("not reached in 15 s");
    }

    static void png(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so the target directory must exist in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
