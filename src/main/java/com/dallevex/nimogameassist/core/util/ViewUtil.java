/*
 * Static helpers for screen geometry, unit conversion, orientation and system bars, built on App's
 * resources and default display. Sizes come either from Resources display metrics or from the
 * default Display. The real-size methods start from getMetrics and, depending on API level,
 * replace that value through reflective calls to getRawHeight/getRawWidth or getRealSize. Two
 * static fields hold state: statusBarHeight is computed once and reused, and displayMetrics is
 * refreshed by each getScreenWidth(Context) call before it is read. Unit conversions multiply or
 * divide by density or scaledDensity, then add 0.5 before truncating so the result rounds to
 * nearest.
 */
package com.dallevex.nimogameassist.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dallevex.nimogameassist.core.App;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtil {
    private static int statusBarHeight;
    private static DisplayMetrics displayMetrics;

    public static DisplayMetrics getScreenMetrics() {
        return App.getAppResources().getDisplayMetrics();
    }

    public static Point getScreenSize() {
        Point p = new Point();
        DisplayMetrics dm = getScreenMetrics();
        p.x = dm.widthPixels;
        p.y = dm.heightPixels;
        return p;
    }

    /**
     * Mixes two sources: the width comes from the resources' metrics, the height from
     * getRealScreenHeight's display query.
     */
    public static Point getRealScreenSize() {
        Point p = new Point();
        DisplayMetrics dm = getScreenMetrics();
        p.x = dm.widthPixels;
        p.y = getRealScreenHeight();
        return p;
    }

    /**
     * Check to see if the device has a navigation bar.
     *
     * @return true if this device uses soft key navigation
     */
    public static boolean hasSoftNavigationBar() {
        boolean hasMenuKey = ViewConfiguration.get(App.getAppContext()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Counted as soft navigation only when the device has neither a permanent menu key nor a
        // hardware back key.
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * dp转化为px
     */
    public static int dpToPx(Context ctx, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 rather than 4.
        return (int) (dp * ViewUtil.getDensity(ctx) + 0.5f);
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns true if the device is currently in portrait orientation.
     *
     * @param context
     * @return {@code true} if screen is portrait.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    public static int getNavigationBarHeight() {
        try {
            Resources res = App.getAppResources();
            // getIdentifier returns 0 when the dimension is missing; getDimensionPixelSize(0) then
            // throws NotFoundException, which this method turns into 0.
            int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            return res.getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取屏幕实际高度
     */
    public static int getRealScreenHeight() {
        int height = 0;
        Display display = ((WindowManager) App.getAppSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        display.getMetrics(dm);

        // getMetrics' height stays the result below API 14 and whenever the reflective call fails.
        height = dm.heightPixels;
        // API 14 to 16 read the raw height by reflection on getRawHeight; API 17 and later fill a
        // Point through getRealSize and take its y.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                height = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception e) {

            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }

        return height;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // 0 means not yet computed, so a failed lookup or a zero result repeats the reflection on
        // every call.
        if (statusBarHeight == 0) {
            try {
                // Reads the resource id from the platform's internal R$dimen class by reflection,
                // then converts it to pixels with the app resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = (Integer) field.get(o);
                statusBarHeight = App.getAppResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * 作用：收缩状态栏
     */
    public static void collapseStatusBar(Context ctx) {
        try {
            Object statusBarService = ctx.getSystemService("statusbar");
            Method method;
            // The status bar service exposes collapse up to API 16 and collapsePanels from API 17.
            // Any exception during lookup or invocation is only printed.
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int pxToDp(float pxValue) {
        final float scale = getScreenMetrics().density;
        // Rounded to nearest: 50 px at density 3.0 is 16.67 dp, plus 0.5 is 17.17, cast to 17.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(float dp) {
        final float scale = getScreenMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        // scaledDensity includes the user's font scale, so sp results differ from dp results once
        // the system font size is changed.
        float scaledDensity = getScreenMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    public static int spToPx(float spValue) {
        final float scale = getScreenMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int getOrientation() {
        return App.getAppResources().getConfiguration().orientation;
    }

    public static boolean isLandscape() {
        return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return getOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setImmersiveMode(final View view) {
        // IMMERSIVE_STICKY exists only from API 19, so older versions and a null view are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19 && view != null) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static Bitmap cropToAspect(Bitmap imageToCrop, int toWidth, int toHeight) {
        int fromWidth = imageToCrop.getWidth();
        int fromHeight = imageToCrop.getHeight();

        // Only width is ever cropped: if the target is at least as wide relative to its height as
        // the source, the bitmap is returned as is.
        if(((float) toWidth / fromWidth) >= ((float) toHeight / fromHeight)) {
            return imageToCrop;
        } else {
            // clipHeight counts the columns to remove so the width matches the target aspect. From
            // 1000x500 to 100x100, 0.1 < 0.2, so clip = 1000 - 100 / 0.2 = 500, and the crop
            // starts at x 250 with width 500, a centered 500x500 square.
            int clipHeight = (int) (fromWidth - toWidth / ((float) toHeight / fromHeight));

            // Returns a new bitmap; nothing here recycles the source bitmap.
            imageToCrop = Bitmap.createBitmap(
                    imageToCrop,
                    clipHeight / 2, 0,
                    fromWidth - clipHeight, fromHeight,
                    null, false
            );

            return imageToCrop;
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        Display display = ((WindowManager) App.getAppSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕宽实际度
     */
    public static int getRealScreenWidth() {
        return getRealScreenWidth(App.getAppContext());
    }

    /**
     * Overwrites the shared displayMetrics with the given context's metrics on every call.
     */
    private synchronized static void cacheDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        cacheDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕宽实际度
     */
    public static int getRealScreenWidth(Context context) {
        // Same version-dependent path as getRealScreenHeight but for width; the local named height
        // holds the width.
        int height = 0;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        display.getMetrics(dm);

        height = dm.widthPixels;
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                height = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                height = realSize.x;
            } catch (Exception ignored) {
            }
        }

        return height;
    }
}
