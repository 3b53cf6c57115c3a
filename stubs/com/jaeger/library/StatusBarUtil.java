/*
 * Stand-in for com.jaeger.library.StatusBarUtil (the StatusBarUtil library, which Maven Central does not serve).
 * The code calls it by short member names: e makes the status bar light with dark icons, c colours it.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar of an activity. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Asks for dark status bar icons, for a light status bar. */
    public static void e(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Paints the status bar in the colour. */
    public static void c(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }
}
