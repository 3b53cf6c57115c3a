package huya.com.libcommon.utils;

import android.content.Context;

/**
 * The screen measures of com.dallevex.nimo.utils.DensityUtil, with the ones this package's
 * callers also use.
 */
public class DensityUtil extends com.dallevex.nimo.utils.DensityUtil {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A phone narrower than 360dp on its shorter side.
     */
    public static boolean isSmallPhone(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }
}
