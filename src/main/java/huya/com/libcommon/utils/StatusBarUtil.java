package huya.com.libcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * The status bar helpers of com.dallevex.nimo.commons.utils.StatusBarUtil, under the names this
 * package's callers use.
 */
public abstract class StatusBarUtil extends com.dallevex.nimo.commons.utils.StatusBarUtil {

    /**
     * Colours the status bar, darkened by alpha (0 keeps the colour as it is).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColorWithAlpha(activity, color, alpha);
    }

    /**
     * Dark status bar icons for a light page, light icons otherwise.
     */
    public static void setImmersionMode(Activity activity, boolean darkIcons) {
        setStatusBarDarkModeIfSupported(activity, darkIcons);
    }

    /**
     * Lets the page draw under a fully transparent status bar.
     */
    public static void transparentStatusBar(Activity activity, boolean transparent) {
        if (!transparent) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void immersiveStatusBar(Activity activity, int alpha) {
        transparentStatusBar(activity, true);
    }

    public static void forceFitsSystemWindows(Activity activity, boolean fits) {
        setActivityFitsSystemWindows(activity, fits);
    }

    public static void setHeightAndPadding(Context context, View view) {
        addStatusBarPadding(context, view);
    }
}
