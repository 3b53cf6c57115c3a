package com.dallevex.nimogameassist.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of the streamer's screens: see-through (content drawn under it) or translucent,
 * and dark icons on a light bar (light mode) or light icons.
 */
public class StatusBarUtil {

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /** Draws the screen under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucent(activity);
    }

    /** Dark status bar icons when light is true, light ones otherwise. */
    public static void setLightMode(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    /** Forward to the app's status bar helper (com.jaeger.library.StatusBarUtil). */
    public static void setLightMode(Activity activity) {
        com.jaeger.library.StatusBarUtil.e(activity);
    }

    public static void setColor(Activity activity, int color) {
        com.jaeger.library.StatusBarUtil.c(activity, color);
    }
}
