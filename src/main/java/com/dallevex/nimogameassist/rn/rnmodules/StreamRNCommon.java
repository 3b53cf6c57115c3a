/*
 * Exposes basic app, language and device information to React Native JavaScript under the module
 * name "NimoRNCommon". The same values come two ways: once as a constants map built in
 * getConstants, and on demand through promise-based methods that rebuild them on every call.
 * APP_NAME and RN_API_VERSION are shared by the constants and getDeviceInfo, so both report the
 * same name and version. getTimeDate formats a millisecond timestamp using the locale of the
 * current activity, or the default locale when there is none.
 */
package com.dallevex.nimogameassist.rn.rnmodules;

import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.utils.SystemUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * React-Native基础信息Module
 */
public class StreamRNCommon extends ReactContextBaseJavaModule{

    /**
     * Sent as "appName" both in the constants and in getDeviceInfo, so one edit changes both.
     */
    private static final String APP_NAME = "nimostreamer";
    private static final String RN_API_VERSION = "1";

    public StreamRNCommon(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this string, not by the class name, so renaming it breaks
        // every JS caller.
        return "NimoRNCommon";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // The map's values are fixed when it is built; getLanguageInfo reads the language again on
        // each call.
        Map<String, Object> constant = new HashMap<>();

        /*getLanguageInfo*/
        constant.put("lang", SystemUtil.getLanguage());
        // "clang" always carries the same value as "lang".
        constant.put("clang", SystemUtil.getLanguage());
        constant.put("country", LanguageProperties.language.getCountry());

        /*getThemeType*/
        constant.put("theme", String.valueOf(1));

        /*getDeviceInfo*/
        constant.put("isTestEnv", com.dallevex.nimogameassist.core.util.SystemUtil.isTestEnv() ? "1" : "0");
        constant.put("appName", APP_NAME);
        // This "ua" comes from getUserAgent, while getDeviceInfo builds its own "ua" from a
        // different set of parts.
        constant.put("ua", com.dallevex.nimogameassist.core.util.SystemUtil.getUserAgent());
        constant.put("apiVersion", RN_API_VERSION);

        return constant;
    }

    @ReactMethod
    public void getDeviceInfo(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("appName", APP_NAME);
        result.putString("apiVersion", RN_API_VERSION);
        result.putString("guid", com.dallevex.nimogameassist.core.util.SystemUtil.getGuid(App.getContext()));
        // Joined with "&": a prefix "X" and app version "2.0" give "X&2.0&GooglePlay".
        result.putString("ua",
                com.dallevex.nimogameassist.utils.SystemUtil.getUaPrefix() + "&"
                        + com.dallevex.nimogameassist.core.util.SystemUtil.getAppVersion() + "&"
                        + "GooglePlay");
        promise.resolve(result);
    }

    @ReactMethod
    public void getThemeType(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("theme", String.valueOf(1));
        promise.resolve(result);
    }

    @ReactMethod
    public void getLanguageInfo(Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putString("lang", SystemUtil.getLanguage());
        result.putString("clang", SystemUtil.getLanguage());
        result.putString("country", LanguageProperties.language.getCountry());
        promise.resolve(result);
    }

    @ReactMethod()
    public void getTimeDate(ReadableMap params, Promise promise) {
        // Defaults to the current time; a "time" value that is not a whole number is logged and
        // the current time is kept.
        long time = System.currentTimeMillis();
        if (params.hasKey("time")) {
            try {
                time = Long.parseLong(params.getString("time"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Starts from the default locale and switches to the activity's first configured locale
        // when an activity exists; any exception while reading it is logged and the default stays.
        Locale curLocale = Locale.getDefault();
        try {
            if (getCurrentActivity() != null) {
                // getLocales exists only from API 24 (N); older releases read the single locale
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    curLocale =
                            getCurrentActivity().getResources().getConfiguration().getLocales().get(0);
                } else {
                    curLocale =
                            getCurrentActivity().getResources().getConfiguration().locale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String timeString;
        // A "format" value is used as a SimpleDateFormat pattern; without it the MEDIUM date style
        // is used, which prints the date and no time.
        if (params.hasKey("format")) {
            String format = params.getString("format");
            SimpleDateFormat sdf =
                    new SimpleDateFormat(format, curLocale == null ? Locale.getDefault() : curLocale);
            // The long is boxed and DateFormat treats a Number as epoch milliseconds.
            timeString = sdf.format(time);
        } else {
            DateFormat dateFormat =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, curLocale == null ? Locale.getDefault() : curLocale);
            timeString = dateFormat.format(time);
        }
        promise.resolve(timeString);
    }
}
