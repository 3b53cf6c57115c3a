package com.dallevex.nimogameassist.core.util;

import android.graphics.Point;
import android.view.View;

/**
 * Small checks shared by the streamer part.
 */
public class CommonUtil extends com.dallevex.nimo.utils.CommonUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The streamer's envelope check: the body is plain JSON (else it is encoded).
     */
    public static boolean isAllowed(String s) {
        return isJsonObject(s);
    }

    /**
     * The key of a request's keyType, as the app's own request path picks it.
     */
    public static String getKeyForType(int keyType) {
        return selectEncodedValue(keyType);
    }

    /**
     * The view's center on the screen.
     */
    public static Point getViewCenter(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    /**
     * Whether the floating panels (the music panel) may be dragged: always, on this app.
     */
    public static boolean isDragEnabled() {
        return true;
    }

    /**
     * The int in text, or 0 when it is empty or not a number.
     */
    public static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
