/*
 * Helpers that accept null, switch a view between a hardware layer and no layer, and stop
 * animators.
 */
package huya.com.libcommon.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 动画公用工具类
 */

public class AnimatorUtil {

    public static void enableHardware(View view) {
        if (isEnableHardware() && null != view) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public static void disableHardware(View view) {
        if (isEnableHardware() && null != view) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Listeners are removed before end() so that jumping to the final value does not fire their
     * end callbacks.
     */
    public static void cancelAnimator(ObjectAnimator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
        }
    }

    /**
     * ObjectAnimator arguments resolve to the overload above. This one cancels in place and keeps
     * its listeners, which then receive cancel and end callbacks.
     */
    public static void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Always true, so the layer changes above depend only on the view being non-null.
     */
    private static boolean isEnableHardware() {
        return true;
    }
}
