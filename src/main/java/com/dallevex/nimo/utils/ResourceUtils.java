/*
 * Reads Android resources, manifest meta-data and assets, parses colour strings, and tints
 * drawables. Methods without a Context resolve through NiMoAppApi.application, so it must be set
 * before they are called; the ...From forms use the given Context and its resources and theme.
 * String lookups catch failures and return an empty string, colour parsing falls back to -1, and
 * the trailing methods delegate to these under other names and argument lists.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dallevex.nimo.base.NiMoAppApi;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResourceUtils {
    public static ColorStateList getColorStateList2(int paramInt) {
        return NiMoAppApi.application.getResources().getColorStateList(paramInt);
    }

    public static int getColor2(int paramInt) {
        return NiMoAppApi.application.getResources().getColor(paramInt);
    }

    public static int getColorOrDefault(Context paramContext, int paramInt) {
        // A resource id of 0 returns -1 at once, which as an ARGB int is opaque white. A null
        // context falls back to the application's resources.
        if (paramInt == 0)
            return -1;
        if (paramContext == null)
            return getColor2(paramInt);
        return paramContext.getResources().getColor(paramInt);
    }

    public static float getDimension2(Context paramContext, int paramInt) {
        // getDimension returns the unrounded pixel value as a float. getDimensionPixelSize below
        // rounds it to an int and makes any non-zero size at least one pixel.
        return paramContext.getResources().getDimension(paramInt);
    }

    public static int getDimensionPixelSize2(int paramInt) {
        return getDimensionPixelSizeFrom(NiMoAppApi.application, paramInt);
    }

    public static int getDimensionPixelSizeFrom(Context paramContext, int paramInt) {
        return paramContext.getResources().getDimensionPixelSize(paramInt);
    }

    public static Drawable getDrawable2(int paramInt) {
        return getDrawableFrom(NiMoAppApi.application, paramInt);
    }

    public static Drawable getDrawableFrom(Context paramContext, int paramInt) {
        // Passing the context's theme lets drawables that reference theme attributes resolve them.
        return paramContext.getResources().getDrawable(paramInt, paramContext.getTheme());
    }

    public static String getMetaData(Context paramContext, String paramString) {
        return getMetaDataOrDefault(paramContext, paramString, "");
    }

    /**
     * Being synchronized on the class, concurrent callers run the package-manager lookup one at a
     * time.
     */
    public static synchronized String getMetaDataOrDefault(Context paramContext, String paramString1, String paramString2) {
        ApplicationInfo localApplicationInfo;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null and
            // every lookup would return the default.
            localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            return paramString2;
        }
        BaseBundle localBundle = localApplicationInfo.metaData;
        if (localBundle == null)
            return paramString2;
        // Manifest meta-data written as a number is stored as an int, so the string read misses it
        // and the int read below is tried. Example: a value of 12345 returns "12345", while a
        // value of 0 or an absent key returns paramString2.
        String str = localBundle.getString(paramString1, "");
        if ((str == null) || (str.length() == 0)) {
            int i = localBundle.getInt(paramString1, 0);
            if (i == 0)
                return paramString2;
            str = String.valueOf(i);
        }
        return str;
    }

    public static String getString2(int paramInt) {
        return getStringFrom(NiMoAppApi.application, paramInt);
    }

    public static String getFormattedString(int paramInt, Object... paramArrayOfObject) {
        return getFormattedStringFrom(NiMoAppApi.application, paramInt, paramArrayOfObject);
    }

    public static String getStringFrom(Context context, int i) {
        try {
            // Any exception, such as the one for an unknown id, is logged and becomes an empty
            // string.
            return context.getResources().getString(i);
        } catch (Exception e) {
            LogUtil.error("ResourceUtils", e.getMessage());
            return "";
        }
    }

    public static String getFormattedStringFrom(Context context, int i, Object... formatArgs) {
        try {
            // Format arguments are applied as String.format does. A format mismatch or an unknown
            // id ends in the catch and an empty string.
            return context.getResources().getString(i, formatArgs);
        } catch (Exception e) {
            LogUtil.error("ResourceUtils", e.getMessage());
            return "";
        }
    }

    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 when the package has no string with that name, which leads to
        // "".
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id > 0) {
            return context.getString(id);
        } else {
            return "";
        }
    }

    public static InputStream openAsset(Context paramContext, String paramString) throws IOException {
        // The caller owns the returned stream and must close it; a missing asset throws
        // IOException.
        return paramContext.getAssets().open(paramString);
    }

    public static int parseColorOrDefault(String colorStr) {
        int rgb = -1;
        try {
            // Only "#RRGGBB" (7 chars) or "#AARRGGBB" (9 chars) reach Color.parseColor. Anything
            // else yields -1, and so does invalid hex such as "#GG0000", which makes parseColor
            // throw. Because "#FFFFFFFF" also parses to -1, the result alone cannot tell white
            // from a rejected string.
            if (!TextUtils.isEmpty(colorStr) && colorStr.charAt(0) == '#' && (colorStr.length() == 7 || colorStr.length() == 9)) {
                rgb = Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            LogUtil.error("ResourceUtils", e.getMessage());
        }
        return rgb;
    }

    public static Drawable getTintedDrawable(int drawableResId, int colorResId) {
        return tintDrawable(getDrawable2(drawableResId), getColorStateList2(colorResId));
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrappedDrawable, tint);
        return wrappedDrawable;
    }

    // The names and argument lists below are the other forms callers use for the lookups above.

    public static String getString(int resId) {
        return getString2(resId);
    }

    public static String getString(Context context, int resId) {
        return getStringFrom(context, resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static String getContextString(Context context, int resId) {
        return getStringFrom(context, resId);
    }

    public static String res2String(int resId) {
        return getString2(resId);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        // Unlike the Context forms below, this path has no check for id 0.
        return getColor2(resId);
    }

    public static int getColor(Context context, int resId) {
        // Every Context form of the colour lookup goes through getColorOrDefault, so id 0 gives -1
        // and a null context uses the application's resources.
        return getColorOrDefault(context, resId);
    }

    public static int getColorByContext(Context context, int resId) {
        return getColorOrDefault(context, resId);
    }

    public static int getContextColor(Context context, int resId) {
        return getColorOrDefault(context, resId);
    }

    public static int resolveColor(Context context, int resId) {
        return getColorOrDefault(context, resId);
    }

    public static int getAppColor(int resId) {
        return getColor2(resId);
    }

    public static int getColorById(int resId) {
        return getColor2(resId);
    }

    public static int getColorCompat(int resId) {
        return getColor2(resId);
    }

    public static int parseColor(String color) {
        return parseColorOrDefault(color);
    }

    public static int getDimensionPixelSize(int resId) {
        return getDimensionPixelSize2(resId);
    }

    public static int getDimensionPixelSize(Context context, int resId) {
        return getDimensionPixelSizeFrom(context, resId);
    }

    public static int getContextDimenPx(Context context, int resId) {
        return getDimensionPixelSizeFrom(context, resId);
    }

    public static int getDimenPx(int resId) {
        return getDimensionPixelSize2(resId);
    }

    public static float getDimension(int resId) {
        // Uses the application's resources, like the other forms without a Context.
        return getDimension2(NiMoAppApi.application, resId);
    }

    public static float getDimension(Context context, int resId) {
        return getDimension2(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable2(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return getDrawableFrom(context, resId);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return getDrawableFrom(context, resId);
    }

    public static Drawable getDrawableById(int resId) {
        return getDrawable2(resId);
    }
}
