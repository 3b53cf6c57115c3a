/*
 * Builds the Bundle of launch options: a start timestamp and test-environment flags, followed by
 * whatever the optional static LaunchOptionsGetter returns for the requested type. The getter's
 * entries are added last, so any key it shares with the defaults overrides them.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Bundle;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.api.MTPApi;

public final class ReactLaunchHelper {

    private static final String logTag = "ReactLaunchHelper";

    private static LaunchOptionsGetter optionsGetter;

    public static Bundle getLaunchOptions() {
        // With no type given, type 0 is passed on to the getter.
        return getLaunchOptions(0);
    }

    public static Bundle getLaunchOptions(int type) {
        ReactLog.debug(logTag, "getLaunchOptions,type=%d", type);

        Bundle options = new Bundle();
        // Seconds since the epoch with a fractional part, so 1500 ms gives 1.5.
        options.putDouble("startTime", System.currentTimeMillis() / (double) 1000);
        options.putBoolean("isTestEnv", MTPApi.ENVVAR.isTestEnv());
        // Both keys carry the same flag value.
        options.putBoolean("isTestEvn", MTPApi.ENVVAR.isTestEnv());

        if (optionsGetter != null) {
            Bundle getter = optionsGetter.getOptions(type);
            if (getter != null) {
                options.putAll(getter);
            }
        }

        return options;
    }

    public static void setOptionsGetter(LaunchOptionsGetter optionsGetter) {
        ReactLaunchHelper.optionsGetter = optionsGetter;
    }

    public static LaunchOptionsGetter getOptionsGetter() {
        return optionsGetter;
    }

    public interface LaunchOptionsGetter {
        Bundle getOptions(int type);
    }
}
