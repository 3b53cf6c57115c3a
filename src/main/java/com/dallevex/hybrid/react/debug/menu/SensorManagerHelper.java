/*
 * Detects shakes from accelerometer readings and notifies one listener. Samples closer than 50 ms
 * to the last accepted one are dropped. For each accepted sample, the size of the change from the
 * previous sample is divided by the elapsed time, scaled and compared with a threshold.
 */
package com.dallevex.hybrid.react.debug.menu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;

    private OnShakeListener shakeListener;
    private Context context;
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * Compared with the scaled rate of change computed in onSensorChanged.
     */
    private final int SHAKE_THRESHOLD = 5000;
    private long lastShakeTime;
    private final int MIN_INTERVAL_MS = 50;

    public SensorManagerHelper(Context context) {
        this.context = context;
        register();
    }

    /**
     * Registration happens in the constructor. Without a sensor service or accelerometer, no
     * events arrive and the listener never fires.
     */
    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        shakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastShakeTime;

        // lastShakeTime starts at 0, so the first sample's interval is the whole epoch time, and
        // its rate is effectively zero.
        if (timeInterval < MIN_INTERVAL_MS) {
            return;
        }

        // Updated on every accepted sample, not only when a shake is detected.
        lastShakeTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Euclidean size of the change between consecutive accepted samples.
        double threshold = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

        // Change of acceleration per elapsed millisecond, scaled
        double temp = threshold / timeInterval;
        double velocity = temp * 10000;

        // For example, a change of 30 over 60 ms gives 30 / 60 * 10000 = 5000, which reaches the
        // threshold. At the 50 ms minimum, a change of 25 or more is needed.
        if (velocity >= SHAKE_THRESHOLD) {
            shakeListener.onShake();
        }
    }

    public interface OnShakeListener {
        void onShake();
    }
}
