package com.dallevex.nimogameassist.view.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * The floating main button of the streamer's tool menu, shown in its own overlay window; the tool
 * view inflates the button itself and takes only the window parameters from here.
 */
public class FloatingActionButton {

    public static class Builder {

        /**
         * A wrap-content overlay window at the top-left corner that takes no focus, so the app
         * below keeps the keyboard and its touches outside the button.
         */
        public static WindowManager.LayoutParams getDefaultLayoutParams(Context context) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            return params;
        }
    }
}
