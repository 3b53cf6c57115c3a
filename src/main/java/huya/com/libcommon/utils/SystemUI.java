package huya.com.libcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import huya.com.libcommon.CommonApplication;

/**
 * Sizes of the system bars and of the screen.
 */
public class SystemUI {

    private static Resources resources() {
        return CommonApplication.getContext().getResources();
    }

    private static int systemDimen(String name) {
        Resources res = resources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    public static float getDisplayDensity() {
        return resources().getDisplayMetrics().density;
    }

    /**
     * The app's display area in its current orientation.
     */
    public static int getDisplayWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The whole screen, system bars included.
     */
    private static DisplayMetrics getRealMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    public static int getScreenRealWidth(Activity activity) {
        return getRealMetrics(activity).widthPixels;
    }

    public static int getScreenRealHeight(Activity activity) {
        return getRealMetrics(activity).heightPixels;
    }

    public static int getScreenMaxSize(Activity activity) {
        DisplayMetrics dm = getRealMetrics(activity);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * True for a screen no longer than 16:9; taller phones (18:9 and up) give false.
     */
    public static boolean is16V9Screen(Activity activity) {
        DisplayMetrics dm = getRealMetrics(activity);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return longSide * 9 <= shortSide * 16;
    }

    /**
     * Draws a laid-out view into a new bitmap of its size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
