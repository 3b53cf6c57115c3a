package huya.com.libcommon.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The resource helpers under the names this package's callers use; the work is done by
 * com.dallevex.nimo.utils.ResourceUtils.
 */
public abstract class ResourceUtils extends com.dallevex.nimo.utils.ResourceUtils {

    public static String getString(int resId) {
        return getString2(resId);
    }

    public static String getString(Context context, int resId) {
        return getStringFrom(context, resId);
    }

    public static int getColor(int resId) {
        return getColor2(resId);
    }

    public static int getColor(Context context, int resId) {
        return context == null ? getColor2(resId) : context.getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable2(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context == null ? getDrawable2(resId) : getDrawableFrom(context, resId);
    }

    public static float getDimen(Context context, int resId) {
        return getDimension2(context, resId);
    }

    public static ColorStateList getColoStateList(int resId) {
        return getColorStateList2(resId);
    }
}
