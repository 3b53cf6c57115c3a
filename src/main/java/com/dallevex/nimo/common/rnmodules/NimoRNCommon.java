/*
 * React Native native module that hands app, locale and theme information to JavaScript. It
 * exposes static constants plus promise-based getters that read fresh values on each call, and it
 * formats timestamps in the current activity's locale.
 */
package com.dallevex.nimo.common.rnmodules;

import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.network.manager.RetrofitManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class NimoRNCommon extends ReactContextBaseJavaModule {
    /**
     * Reported as "1" both in getConstants and in getDeviceInfo, so both places change together.
     */
    private static final String RN_API_VERSION = "1";
    private static final String APP_NAME = "nimotv";

    public NimoRNCommon(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> map = new HashMap<>();
        map.put("lang", LanguageUtil.getCurrentLanguage());
        map.put("clang", RegionProvider.getContentLanguage());
        map.put("country", RegionProvider.getCountry());
        // Theme is a string: "2" in night mode and "1" otherwise.
        map.put("theme",String.valueOf(NightShiftManager.getInstance().isNightMode() ? 2 : 1));
        map.put("isTestEnv", BuildChannel.isTestEnv() ? "1" : "0");
        map.put("appName", APP_NAME);
        // The format is "adr&<versionName>&<channel>"; for example, version 1.2.3 on channel x
        // gives "adr&1.2.3&x". getDeviceInfo builds the same string.
        map.put("ua","adr" + "&" + CommonViewUtil.getVersionName() + "&"+BuildChannel.getChannel());
        map.put("apiVersion", RN_API_VERSION);
        return map;
    }

    @ReactMethod
    public void getDeviceInfo(Promise promise) {
        WritableMap result= Arguments.createMap();
        result.putString("appName", APP_NAME);
        result.putString("apiVersion", RN_API_VERSION);
        result.putString("guid", RetrofitManager.getSGUID());
        result.putString("ua","adr" + "&" + CommonViewUtil.getVersionName() + "&"+BuildChannel.getChannel());
        promise.resolve(result);
    }

    @ReactMethod
    public void getThemeType(Promise promise) {
        WritableMap result= Arguments.createMap();
        result.putString("theme", String.valueOf(NightShiftManager.getInstance().isNightMode() ? 2 : 1));
        promise.resolve(result);
    }

    @ReactMethod
    public void getLanguageInfo(Promise promise) {
        WritableMap result= Arguments.createMap();
        result.putString("lang", LanguageUtil.getCurrentLanguage());
        result.putString("clang", RegionProvider.getContentLanguage());
        result.putString("country", RegionProvider.getCountry());
        promise.resolve(result);
    }

    @ReactMethod
    public void getTimeDate(ReadableMap data, Promise promise) {
        // Defaults to the current time. A "time" string that fails Long.parseLong is logged and
        // the current time is kept.
        long time = System.currentTimeMillis();
        if (data.hasKey("time")) {
            try {
                time = Long.parseLong(data.getString("time"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Starts from the JVM default locale and is replaced by the current activity's first
        // configured locale when one is available. Any exception keeps the default.
        Locale locale = Locale.getDefault();
        try {
            if (getCurrentActivity() != null) {
                // From API 24 on, getLocales() is used; older versions read the single locale
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = getCurrentActivity().getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = getCurrentActivity().getResources().getConfiguration().locale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = null;
        // A "format" key is used as a SimpleDateFormat pattern; otherwise the MEDIUM date style is
        // used. For example, {"time":"0"} with no format resolves to the epoch date in that style.
        if (data.hasKey("format")) {
            String format = data.getString("format");
            SimpleDateFormat sdf = new SimpleDateFormat(format, locale == null ? Locale.getDefault() : locale);
            result = sdf.format(time);
        } else {
            result = DateFormat.getDateInstance(DateFormat.MEDIUM, locale == null ? Locale.getDefault() : locale).format(time);
        }
        promise.resolve(result);
    }

    @Override
    public String getName() {
        // Name under which JavaScript looks up this module.
        return "NimoRNCommon";
    }
}
