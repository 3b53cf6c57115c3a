/*
 * Reads battery figures and formats each one as a string with its unit. Most come from the sticky
 * BATTERY_CHANGED intent, read again on each call with the class-load copy as fallback. getVoltage
 * and getCurrent store raw readings that getPower multiplies, so power means something only after
 * both have run.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dallevex.security.utils.AndroidUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class Battery {

    /**
     * Last voltage in millivolts and current in microamperes, written by getVoltage and getCurrent
     * and read by getPower.
     */
    private static int voltage = 0;
    private static long current = 0L;

    /**
     * Sticky BATTERY_CHANGED intent captured once at class load. Used only when a fresh read
     * returns no intent.
     */
    private static final Intent batteryIntent;

    /**
     * Reads the design capacity through the internal PowerProfile class; any reflection failure
     * yields 0, including a constructor failure that leaves powerProfile null.
     */
    private static long getBatteryCapacity() {
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");

            Object powerProfile = null;
            try {
                Constructor<?> declaredConstructor = powerProfileClass.getConstructor(Context.class);
                powerProfile = declaredConstructor.newInstance(AndroidUtils.getAppContext());
            } catch (Exception ignore) {
            }

            Method getAveragePowerMethod = powerProfileClass.getMethod("getAveragePower", String.class);
            Double batteryCapacity = (Double) getAveragePowerMethod.invoke(powerProfile, "battery.capacity");
            return Math.round(batteryCapacity);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * A null receiver only returns the current sticky intent and registers nothing.
     */
    private static Intent currentBatteryIntent() {
        Intent intent = AndroidUtils.getAppContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        return intent != null ? intent : batteryIntent;
    }

    public static String getTemperature() {
        float temperature;
        // The extra is in tenths of a degree, so 312 gives "31.2℃"; a missing extra gives 99999
        // and so "9999.9℃".
        temperature = (float) currentBatteryIntent().getIntExtra("temperature", 99999) / 10.0F;
        return temperature + "℃";
    }

    public static String getVoltage() {
        // 3850 millivolts gives "3.85V".
        voltage = currentBatteryIntent().getIntExtra("voltage", 99999);
        return (float) voltage / 1000.0F + "V";
    }

    public static String getBatteryCapacityMah() {
        long capacity = getBatteryCapacity();
        // A capacity of exactly 1000 is reported as "0mAh".
        if (capacity == 1000L) {
            capacity = 0L;
        }

        return capacity + "mAh";
    }

    public static String getPower() {
        // Voltage 3850 with current 500000 gives 3.85 × 0.5, so "1.925W"; while current is still 0
        // it returns "0W".
        if (voltage != -1 && current != 0L) {
            float v = (float) voltage / 1000.0F;
            float c = (float) current / 1000000.0F;
            float p = v * c;
            return p + "W";
        } else {
            return "0W";
        }
    }

    public static String getCurrent() {
        Context context = AndroidUtils.getAppContext();
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Property 2 is BATTERY_PROPERTY_CURRENT_NOW in microamperes, so dividing by 1000 gives
        // mA.
        current = batteryManager.getIntProperty(2);

        return ((float) current / 1000.0F) + "mA";
    }

    public static String getBatteryLevel() {
        Context context = AndroidUtils.getAppContext();
        // Registers again on each call, so the level is current.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);
        // Level 45 with scale 100 gives "45%".
        float batteryPct = level * 100.0F / (float) scale;
        return Math.round(batteryPct) + "%";
    }

    public static String getPluggedState() {
        return String.valueOf(currentBatteryIntent().getIntExtra("plugged", -1));
    }

    static {
        Context context = AndroidUtils.getAppContext();
        // Runs once at class load, so AndroidUtils must already hold the context when Battery is
        // first used.
        batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }
}
