/*
 * Drives StepService under Robolectric with a shadowed step-counter sensor. It checks the two
 * counts returned by the service binder's getSteps, and the count shown in the foreground
 * notification. Each test seeds StepStorage to pose a day's state: a first install, a new day or a
 * reboot. It then creates the service, feeds cumulative sensor totals through sensorReads and
 * reads the counts back through steps. The last test destroys the service and checks that neither
 * sensor events nor the timer fallback change the stored steps.
 */
package com.beltevio.lib_step;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.beltevio.lib_step.util.StepStorage;
import com.ralrobex.lib_common.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * The sensor manager and this step-counter sensor are shared: setUp registers the sensor, and
     * sensorReads sends readings for it.
     */
    private final Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    @Before
    public void setUp() {
        // The splash has written "not review"; the user allowed step counting.
        SpUtils.put(app, "sp_is_review_global", "0");
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(sensors).addSensor(stepCounter);
        // Ten hours of uptime let the second test store a last time eight hours back without
        // elapsedRealtime going negative: 10 h minus 8 h leaves 2 h.
        ShadowSystemClock.advanceBy(Duration.ofHours(10));
    }

    /**
     * Sends one total to every listener on the sensor; the step counter reports a running total,
     * not a step delta.
     */
    private void sensorReads(int total) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[]{total}).build());
        // Moves the clock two seconds past each reading, so no two readings share an elapsed time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /**
     * Binds in-process and reads the counts through the AIDL interface. The third test's values
     * show that index 0 is today's steps and index 1 the steps still exchangeable.
     */
    private static int[] steps(StepService service) throws Exception {
        return IStepService.Stub.asInterface(service.onBind(new Intent())).getSteps();
    }

    /**
     * Inflates the remote views of the last foreground notification into a real view to read the
     * count in tv_label_content.
     */
    private String notificationCount(StepService service) {
        View view = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        return ((TextView) view.findViewById(R.id.tv_label_content)).getText().toString();
    }

    @Test
    public void countsTodaysStepsFromTheSensorAndShowsThemInTheNotification() throws Exception {
        StepService service = Robolectric.buildService(StepService.class).create().get();
        sensorReads(52000);
        // The first reading only sets the baseline, and the starting count is the service's own
        // pick, hence the range check instead of an exact value.
        int start = steps(service)[0];
        // A first install starts the day at 1500-2499 steps.
        assertTrue(String.valueOf(start), start >= 1500 && start < 2500);
        sensorReads(52120);
        // 120 more sensor steps add 120 to both counts, which stay equal while below the exchange
        // cap.
        assertArrayEquals(new int[]{start + 120, start + 120}, steps(service));
        assertEquals(String.valueOf(start + 120), notificationCount(service));
    }

    @Test
    public void aNewDayStartsFromTheHourlyAverageAndDropsTheExchangedSteps() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).toString();
        StepStorage.saveDate(app, yesterday);
        StepStorage.saveSteps(app, 6000);
        StepStorage.saveOffset(app, 3000);
        StepStorage.saveLastSensorSteps(app, 20000);
        // Yesterday ended at 6000 steps, 3000 of them exchanged, with the sensor at 20000 eight
        // hours ago.
        StepStorage.saveLastTime(app, SystemClock.elapsedRealtime() - Duration.ofHours(8).toMillis());
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // 900 steps in 8 (counted as 9) hours: 100 an hour, for every hour of today so far.
        sensorReads(20900);
        // At 14:30, for example, HOUR_OF_DAY is 14, so 15 hours times 100 gives 1500; neither
        // yesterday's 6000 nor its 3000 offset appear in it.
        int estimate = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) * 100;
        assertArrayEquals(new int[]{estimate, estimate}, steps(service));
        // Once the day is estimated, later readings add plainly: 50 more sensor steps give 50 more
        // in both counts.
        sensorReads(20950);
        assertArrayEquals(new int[]{estimate + 50, estimate + 50}, steps(service));
    }

    @Test
    public void afterARebootTheSensorRestartsAndTodaysStepsGoOnWithinTheExchangeCap() throws Exception {
        StepStorage.saveDate(app, LocalDate.now().toString());
        StepStorage.saveSteps(app, 24000);
        StepStorage.saveOffset(app, 1000);
        StepStorage.saveLastSensorSteps(app, 90000);
        // Saved before the reboot, when the phone had been up longer than now.
        StepStorage.saveLastTime(app, SystemClock.elapsedRealtime() + Duration.ofHours(5).toMillis());
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // The restarted sensor's 1000 is added to the saved 24000 rather than measured against the
        // old 90000.
        sensorReads(1000);
        // 25000 today; at most 20000 a day can be exchanged, 1000 already were.
        assertArrayEquals(new int[]{25000, 19000}, steps(service));
    }

    @Test
    public void aStoppedServiceCountsNoMoreStepsFromTheSensorOrTheTimer() throws Exception {
        // Creating and at once destroying the service must leave no sensor listener: readings sent
        // afterwards leave the stored steps at 0.
        Robolectric.buildService(StepService.class).create().destroy();
        sensorReads(52000);
        sensorReads(52120);
        assertEquals(0, StepStorage.getSteps(app));

        // Without the activity permission the counter adds steps every 15 seconds instead.
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on the TestScheduler. Advancing it a minute
        // would fire four 15-second ticks if a timer had outlived destroy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
            Robolectric.buildService(StepService.class).create().destroy();
            // Read after destroy, so whatever create stored serves as the baseline.
            int stored = StepStorage.getSteps(app);
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            assertEquals(stored, StepStorage.getSteps(app));
        } finally {
            // Restores the default schedulers so later tests don't run on the frozen virtual
            // clock.
            RxJavaPlugins.reset();
        }
    }
}
