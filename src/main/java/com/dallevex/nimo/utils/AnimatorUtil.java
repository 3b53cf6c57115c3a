/*
 * Switches a view between a hardware layer and no layer; null views are ignored, and the private
 * gate always returns true.
 */
package com.dallevex.nimo.utils;

import android.view.View;

public abstract class AnimatorUtil {
    public static void enableHardwareLayer(final View v) {
        if (isLayerChangeAllowed() && v != null) {
            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public static void disableHardwareLayer(View v) {
        if (isLayerChangeAllowed() && v != null) {
            v.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    private static boolean isLayerChangeAllowed() {
        return true;
    }
}
