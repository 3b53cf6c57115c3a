/*
 * Exposes to React Native one constant, currentTheme. Its value comes from the night bits of the
 * uiMode of the first available context: the current activity, then the React application context,
 * then HYReact's application.
 */
package com.dallevex.hybrid.react.theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

public class HYRNThemeModule extends ReactContextBaseJavaModule {

    private static final String TAG = "HYRNThemeModule";
    private static final String REACT_CLASS = "HYRNThemeModule";

    public HYRNThemeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        Activity activity = getCurrentActivity();
        Context context = activity;
        if (context == null) {
            context = getReactApplicationContext();
        }
        if (context == null) {
            context = HYReact.getApplication();
        }
        // Starts at UI_MODE_NIGHT_NO, so a failed resources lookup reports "light".
        int uiMode = Configuration.UI_MODE_NIGHT_NO;
        try {
            Resources resources = context.getResources();
            uiMode = resources.getConfiguration().uiMode;
        } catch (Exception e) {
            ReactLog.error(TAG, "get uiMode failed %s", e);
        }

        // Masking keeps only the night bits. For example, UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES
        // leaves UI_MODE_NIGHT_YES.
        int uiModeNight = uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_NO maps to "light". Every other value, including
        // UI_MODE_NIGHT_UNDEFINED, maps to "dark".
        String theme = uiModeNight == Configuration.UI_MODE_NIGHT_NO ? "light" : "dark";

        return MapBuilder.<String, Object>of("currentTheme", theme);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
