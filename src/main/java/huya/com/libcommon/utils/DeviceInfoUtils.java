/*
 * Reads device properties as strings: model, device, brand, manufacturer, default locale language,
 * screen resolution and density bucket, plus a root check. Each getter starts from an empty
 * default. If reading throws, it prints the stack trace and returns that default instead of
 * propagating the exception.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.Locale;

public class DeviceInfoUtils {
    /**
     * Empty default returned when a value cannot be read.
     */
    private static final String initialVal = "";

    /**
     * 获取手机的model（机型）
     */
    public static String getModel() {
        String value = initialVal;
        try {
            value = android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getDevice() {
        String value = initialVal;
        try {
            value = Build.DEVICE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getLanguage() {
        String value = initialVal;
        try {
            // Language of the JVM default locale, for example "en" for an English locale.
            value = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getBuildBrand() {
        String value = initialVal;
        try {
            value = Build.BRAND;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getManufacturer() {
        String value = initialVal;
        try {
            value = Build.MANUFACTURER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Looks for a file named su in each listed directory and returns true at the first one that
     * exists. For example, an existing /system/xbin/su gives true. Only existence is checked, not
     * permissions or contents.
     */
    public static boolean isDeviceRooted() {
        String[] keys = {"/sbin/", "/system/bin/", "/system/xbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (String key : keys) {
            File su = new File(key + "su");
            if (su.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null context, or a missing window service, throws inside the try and yields the empty
     * default.
     */
    public static String getResolution(Context context) {
        String value = initialVal;
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            // For example, 1080 by 1920 metrics give "1080*1920".
            value = metric.widthPixels + "*" + metric.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value.length() == 0)
            value = initialVal;
        return value;

    }

    /**
     * Maps exact densityDpi values to bucket names, so 480 gives "XXHDPI" and 400 gives "XMHDPI".
     * Any unlisted dpi, such as 420 or 560, returns the empty string, as does a null context.
     */
    public static String getDensity(Context context) {
        if (null == context) {
            return "";
        }
        String density = initialVal;
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        switch (dpi) {
            case 640:
                density = "XXXHDPI";
                break;
            case 480:
                density = "XXHDPI";
                break;
            case 400:
                density = "XMHDPI";
                break;
            case 320:
                density = "XHDPI";
                break;
            case 240:
                density = "HDPI";
                break;
            case 213:
                density = "TVDPI";
                break;
            case 160:
                density = "MDPI";
                break;
            case 120:
                density = "LDPI";
                break;
            default:
                break;
        }
        return density;
    }
}
