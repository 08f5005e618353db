/*
 * Uses accelerometer events only as a trigger to re-read the display's rotation, and tells an
 * OnRotationListener when that rotation changes to one that was allowed. allowRotation takes
 * Surface rotation constants. start registers for events and resets the last seen rotation. stop
 * unregisters and drops the sensor manager, and the next start fetches the manager again.
 */
package com.cs.rotation;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;
import java.util.Vector;

public class RotationSensor implements SensorEventListener {
    private Sensor sensor = null;
    private SensorManager sensorManager = null;
    private Activity activity = null;
    private OnRotationListener listener = null;
    private List<Integer> allowedRotations;
    /**
     * -1 means nothing seen yet, so the first event after start always counts as a change.
     */
    private int lastRotation = -1;

    public RotationSensor(Activity activity) {

        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        if (this.sensorManager != null) {
            this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        this.activity = activity;

        this.allowedRotations = new Vector<Integer>();
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, this.sensor);
            sensorManager = null;
        }
    }

    public void allowRotation(int rotation) {
        // The size is checked before the add, so a list of four still takes one more, giving at
        // most five entries; duplicates are kept.
        if (allowedRotations.size()<=4) {
            allowedRotations.add(rotation);
        }
    }

    public void start(final OnRotationListener listener) {
        lastRotation = -1;

        // stop clears the manager, so a restart fetches it again; the sensor from the constructor
        // is reused.
        if (this.sensorManager == null) {
            this.sensorManager = (SensorManager) this.activity.getSystemService(Context.SENSOR_SERVICE);
        }

        this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Set after registering; events that arrive before this are ignored by the null check in
        // onSensorChanged.
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (this.listener != null) {
            WindowManager windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
            // The rotation comes from the display, not from the event values.
            int rotation = windowManager.getDefaultDisplay().getRotation();
            // Only changes are considered: with 0 and 90 allowed, a sequence 0, 180, 90 reports 0,
            // then nothing, then 90.
            if (lastRotation != rotation) {
                switch (rotation) {
                    case Surface.ROTATION_0:
                        if (this.allowedRotations.contains(Surface.ROTATION_0))
                            this.listener.onRotationChanged(0);
                        break;
                    case Surface.ROTATION_90:
                        if (this.allowedRotations.contains(Surface.ROTATION_90))
                            this.listener.onRotationChanged(90);
                        break;
                    case Surface.ROTATION_180:
                        if (this.allowedRotations.contains(Surface.ROTATION_180))
                            this.listener.onRotationChanged(180);
                        break;
                    case Surface.ROTATION_270:
                        if (this.allowedRotations.contains(Surface.ROTATION_270))
                            this.listener.onRotationChanged(270);
                        break;
                    default:
                        break;
                }
            }
            // Updated even for disallowed rotations, so one is not reported later unless the
            // rotation changes again.
            lastRotation = rotation;
        }
    }
}
