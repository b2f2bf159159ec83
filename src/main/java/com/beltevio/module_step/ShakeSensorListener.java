package com.beltevio.module_step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.ImageView;

import com.ralrobex.lib_common.util.ClickFilterUtil;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatConf;
import com.beltevio.module_step.widget.FloatBuoyRewardDialogActivity;

/**
 * Shaking the phone opens the floating buoy gift, as a tap on the buoy does. A shake is an
 * acceleration on any axis above SHAKE_THRESHOLD; it shares the buoy's double-click filter, so one
 * shake (or a shake right after a tap) opens the gift once.
 */
class ShakeSensorListener implements SensorEventListener {

    /**
     * Measured in m/s² per axis and including gravity. A phone at rest reads about 9.8 on one
     * axis, so it stays below 17.
     */
    private static final float SHAKE_THRESHOLD = 17f;

    final WalkFragment2 fragment;
    final ImageView floatBuoyView;
    final boolean shakeEnable;
    final GlobalFloatConf data;

    ShakeSensorListener(WalkFragment2 fragment, ImageView floatBuoyView, boolean shakeEnable, GlobalFloatConf data) {
        this.fragment = fragment;
        this.floatBuoyView = floatBuoyView;
        this.shakeEnable = shakeEnable;
        this.data = data;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Taking the absolute value lets a jolt in either direction count.
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        float z = Math.abs(event.values[2]);
        // A shake needs only one axis at or above the threshold.
        if (x < SHAKE_THRESHOLD && y < SHAKE_THRESHOLD && z < SHAKE_THRESHOLD) {
            return;
        }
        // A single shake fires many events. The buoy's click filter lets only the first one
        // through.
        if (fragment.getContext() == null || ClickFilterUtil.isDoubleClickView(floatBuoyView)) {
            return;
        }
        // data must be non-null here, as both scene ids are read from it.
        FloatBuoyRewardDialogActivity.startActivity(fragment.getContext(), fragment.getPath(), shakeEnable, data.sceneIdFloatAlert, data.sceneId);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
