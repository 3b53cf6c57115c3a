/*
 * Reads screen dimensions from the default display of the window service; getScreenSize returns a
 * (0,0) point when no WindowManager is available.
 */
package com.duowan.live.anchor.uploadvideo.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.duowan.auk.util.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewUtils {

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public static int getScreenWidth(Context context) {
        // A null context yields 0 instead of a width.
        if (context == null) {
            return 0;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Class[] sigs = new Class[] {
                Point.class
        };

        int screenWidth;
        try {
            // Display.getSize(Point) is looked up by reflection; if the lookup or the call fails,
            // the failure is logged and the width falls back to Display.getWidth.
            Method method = Display.class.getMethod("getSize", sigs);
            Point point = new Point();
            method.invoke(display, point);
            screenWidth = point.x;
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            L.error("ViewUtils", "Exception:" + e);
            screenWidth = display.getWidth();
        }
        return screenWidth;
    }

}
