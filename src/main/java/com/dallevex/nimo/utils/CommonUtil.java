/*
 * Static helpers for an Android app: device identity, screen and locale queries, right-to-left
 * layout, keyboard and clipboard actions, cached first-launch flags, and reflective workarounds
 * for platform internals. Many methods read the process-wide NiMoAppApi.application, so they need
 * it set before they are called. deviceId is the only shared cache: whichever getAndroidId
 * overload runs first fills it, and every later call returns that value. The direction helpers all
 * defer to isRtlSupported and isRtlLocale, and the long tail of short methods near the end
 * forwards to the helpers above under other names and argument lists.
 */
package com.dallevex.nimo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.dallevex.nimo.base.NiMoAppApi;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonUtil {
    /**
     * Cached device id shared by both getAndroidId overloads and their aliases; once it is filled
     * with a value isEmptyString accepts, it is never re-read.
     */
    private static String deviceId = "";
    /**
     * Holds the TextLine "sCached" field from the last clearTextLineCache call on a pre-P device,
     * or null if the reflective lookup failed.
     */
    private static Field textLineCacheField;

    /**
     * Builds a device fingerprint UUID without needing Settings. The high half hashes a
     * 15-character string of "35" plus thirteen digits, each a Build field length mod 10; for
     * example, a BOARD of "msm8998" (length 7) adds the digit 7. The low half hashes the serial,
     * which on O and later is read only when READ_PHONE_STATE is granted. Each int hash widens to
     * a long for the UUID constructor, so the result is stable as long as those Build values and
     * the serial stay the same.
     */
    public static String buildDeviceUuid() {
        String serial;
        String m = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        try {
            // Build.getSerial can throw SecurityException without the permission, so it is guarded
            // by the check. Before O, the static Build.SERIAL needs no permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (PermissionUtils.checkPermissions(NiMoAppApi.application, Manifest.permission.READ_PHONE_STATE))
                    serial = Build.getSerial();
                else serial = "";
            } else serial = Build.SERIAL;
            return new UUID(m.hashCode(), serial.hashCode()).toString();
        } catch (SecurityException e) {
            // When reading the serial throws SecurityException, a fixed constant takes the place
            // of the serial hash, so the UUID then depends only on the Build field lengths.
            return new UUID(m.hashCode(), -905839116).toString();
        }
    }

    public static String getIpAddress2() {
        try {
            WifiManager wm = (WifiManager) NiMoAppApi.application.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            return formatIpAddress(wi.getIpAddress());

        } catch (Exception ex) {
            LogUtil.error("CommonUtil", ex.getMessage());
        }

        return "0.0.0.0";


    }

    /**
     * Format an IP address from int
     */
    private static String formatIpAddress(int ipAddress) {
        // WifiInfo stores the address with the first octet in the lowest byte, so the bytes are
        // read from low to high. For example, 0x0100A8C0 gives 192.168.0.1. The & 0xff after each
        // shift removes the sign extension that >> brings in for negative ints.
        return ((ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." +
                ((ipAddress >> 16) & 0xff) + "."
                + ((ipAddress >> 24) & 0xff));
    }

    public static void setImmersiveFlags(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // ORs the flags into the current visibility instead of overwriting it, so flags already
        // set stay in place. IMMERSIVE_STICKY lets a swipe show the bars for a moment without
        // clearing the fullscreen state.
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decor.setSystemUiVisibility(flags);
    }

    public static String formatString(String content, Object... ps) {
        try {
            // With no arguments, content is returned unparsed, so a literal '%' in a plain string
            // cannot cause a format error.
            if (TextUtils.isEmpty(content) || ps == null || ps.length == 0) {
                return content;
            }
            return String.format(content, ps);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
            return content;
        }
    }

    public static String getAndroidId(Context context) {
        // Because isEmptyString treats the text "null" as empty, a stored "null" is never returned
        // from the cache.
        if (!isEmptyString(deviceId)) {
            return deviceId;
        }
        try {
            // Reads the setting named by Settings.Secure.ANDROID_ID. If the read throws, or yields
            // null or empty text, the id comes from buildDeviceUuid instead, and either result is
            // cached.
            deviceId = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
        if (isEmptyString(deviceId)) {
            deviceId = buildDeviceUuid();
        }
        return deviceId;
    }

    /**
     * Same lookup and shared cache as the Context overload, but it uses the application's content
     * resolver, so it needs NiMoAppApi.application to be set.
     */
    public static String getAndroidId() {
        if (!isEmptyString(deviceId)) {
            return deviceId;
        }
        try {
            deviceId = Settings.System.getString(NiMoAppApi.application.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
        if (isEmptyString(deviceId)) {
            deviceId = buildDeviceUuid();
        }
        return deviceId;
    }

    public static String getMacAddressPlaceholder() {
        return "02:00:00:00:00:00";
    }

    public static boolean isEmptyString(String s) {
        // Null, zero-length, and the literal "null" in any letter case (for example "NULL") all
        // count as empty. The later checks repeat the length test.
        return s == null
                || s.length() == 0
                || s.equalsIgnoreCase("null")
                || s.isEmpty()
                || s.equals("");
    }


    /**
     * True only when org.json can parse the whole text as an object. Empty input and "null" return
     * false before any parsing.
     */
    public static boolean isJsonObject(String json) {
        if (isEmptyString(json)) {
            return false;
        }

        try {
            new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public static boolean isJsonArray(String json) {
        if (isEmptyString(json)) {
            return false;
        }

        try {
            new JSONArray(json);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public static String getAppPackageName() {
        // Built from pieces joined by '.'. isNiMoPackage compares the running package name with
        // this value and with getTestPackageName.
        return "com" + ".huya" + ".nimo";
    }

    public static String getTestPackageName() {
        return "com" + ".huya" + ".nimo" + ".test";
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and
        // getDimensionPixelSize(0) then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        // getRealMetrics includes system decorations such as the navigation bar, unlike getMetrics
        // used by getScreenHeight.
        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    // 获取TotalMemory的大小
    public static long getTotalMemory(Context context) {
        // totalMem is the kernel-reported total RAM in bytes, not the memory available to this
        // process.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return outInfo.totalMem;
    }

    public static boolean isLandscape(Context context) {
        // A null context gives false rather than throwing.
        if (context != null) {
            Resources res = context.getResources();
            return res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }

    /**
     * 获取国家代码
     */
    public static String getCountryCode() {
        // On N and later this takes the first entry of the locale list. The result is only the
        // region part, such as "SA" for ar-SA, and can be empty for a locale with only a language.
        Resources resources = NiMoAppApi.application.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getCountry();
    }

    /**
     * Reads the application's configuration, so a per-activity locale override is not seen. Use
     * getLocale(Context) for that.
     */
    public static Locale getCurrentLocale() {
        Resources resources = NiMoAppApi.application.getResources();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        } else {
            return configuration.locale;
        }
    }

    public static boolean isRtlLocale() {
        Locale locale = getCurrentLocale();
        // Direction comes from TextUtilsCompat for the first locale, so "ar" or "he" yield true
        // and "en" yields false.
        if (isRtlSupported()) {
            return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        } else {
            return false;
        }
    }
    /**
     * Same rule as the no-argument overload, but the locale comes from the given context's
     * configuration.
     */
    public static boolean isRtlLocale(Context context) {
        Locale locale = getLocale(context);
        if (isRtlSupported()) {
            return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        } else {
            return false;
        }
    }

    public static boolean isSpecialUiMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Exact equality on the whole uiMode value, so a configuration with any other type or
        // night bits set returns false.
        return uiMode == 0x21 || uiMode == 0x2c;
    }

    public static Locale getLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        } else {
            return configuration.locale;
        }
    }

    /**
     * getMetrics leaves out system decorations, so on devices with an on-screen navigation bar
     * this is smaller than the real display size.
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Calls getRealMetrics through reflection. Any failure is logged and leaves the result at 0.
     */
    public static int getRealScreenHeightCompat(Context context) {
        int screenHeight = 0;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        try {
            Class<?> displayClass = Class.forName("android.view.Display");
            Method getRealMetrics = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            getRealMetrics.invoke(display, displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }

        return screenHeight;
    }

    public static int getNavigationBarHeight(Context context) {
        // The gap between full and usable display height. If the reflective lookup fails, the real
        // height is 0 and the result is negative.
        return getRealScreenHeightCompat(context) - getScreenHeight(context);
    }

    public static int getScreenOrientation(Activity activity) {
        // Rotation alone cannot tell portrait from landscape, because it is measured from the
        // device's natural orientation. Comparing it with the current width and height reveals
        // that natural orientation.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Square displays land here too, because neither strict comparison holds, so
            // ROTATION_0 maps to LANDSCAPE for them.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    public static double divideWithScale(double doubleValue1, double doubleValue2, int scale) {
        // A negative scale is replaced with 1, not 0.
        if (scale < 0) {
            scale = 1;
        }
        // Going through Double.toString keeps the short decimal form. new BigDecimal(0.1) would
        // carry the full binary expansion into the division.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(doubleValue1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(doubleValue2));
        // Rounds half up at the given scale: (10, 3, 2) gives 3.33 and (2, 3, 1) gives 0.7. A
        // divisor of 0 throws ArithmeticException.
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isNiMoPackage() {
        try {
            // Throwable is caught so that a missing application object, for example, gives false
            // instead of a crash.
            String thisPackageName = NiMoAppApi.application.getPackageName();
            return getAppPackageName().equals(thisPackageName) || getTestPackageName().equals(thisPackageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String selectEncodedValue(int region) {
        // Only regions 1 and 2 have a value. Any other region returns null, and so do the
        // getAesKey, getEncryptKey and getKey forwarders.
        String prefix = null;
        if (region == 1) {
            prefix = "c2NyZWVuIG1hcIPC";
        } else if (region == 2) {
            prefix = "cuFxxDSU9MCv8qdH";
        }
        return prefix;
    }

    // RTL handling is always enabled
    public static boolean isRtlSupported() {
        return true;
    }

    public static boolean isVpnConnected(Context context) {
        try {
            // On M and later, the active network's capabilities are checked for the VPN transport,
            // and no active network gives false. Older versions compare the legacy network type.
            // Exceptions, such as a SecurityException without network-state permission, are logged
            // and give false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            } else {
                NetworkInfo vpnNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return vpnNetworkInfo != null && vpnNetworkInfo.getType() == ConnectivityManager.TYPE_VPN;
            }
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }

        return false;
    }

    public static String prependRtlMark(String content) {
        if (isRtlLocale()) {
            // U+200E is the left-to-right mark. As a strong LTR character at the start, it makes
            // first-strong direction detection treat the text as left-to-right in an RTL locale.
            // The char + String concatenation produces a String.
            return '\u200E' + content;
        }
        return content;
    }

    public static void applyRtlRotation(View targetView) {
        if (targetView == null) return;
        // A Y rotation of 180 mirrors the view horizontally. It is set back to 0 otherwise, so a
        // view reused after a locale change does not stay mirrored.
        if (isRtlLocale()) {
            targetView.setRotationY(180);
        } else {
            targetView.setRotationY(0);
        }
    }

    public static void recordFirstStartTime() {
        try {
            // Writes "1" only when getFirstStartTime reads 0. The third argument is the number of
            // seconds from now to the end of the fifth day, counting today as day one.
            NiMoCacheManager cacheManager = NiMoCacheManager.getDefault(NiMoAppApi.application);
            if (getFirstStartTime() == 0) {
                cacheManager.writeTimed("first_start_time", "1", getSecondsUntilDaysEnd(5));
            }
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
    }

    public static void recordOnceWithExpiry(String cacheKeyFirstOpenApp, int days) {
        try {
            NiMoCacheManager cacheManager = NiMoCacheManager.getDefault(NiMoAppApi.application);
            // Same write-once pattern as recordFirstStartTime, but the key and the number of days
            // come from the caller.
            if (getIntCacheValue(cacheKeyFirstOpenApp) == 0) {
                cacheManager.writeTimed(cacheKeyFirstOpenApp, "1", getSecondsUntilDaysEnd(days));
            }
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
    }

    /**
     * A missing, empty or "null" value gives 0. Text that is not an integer throws
     * NumberFormatException, which is caught, logged and also gives 0.
     */
    public static int getIntCacheValue(String cacheKeyFirstOpenApp) {
        try {
            String value = NiMoCacheManager.getDefault(NiMoAppApi.application).readText(cacheKeyFirstOpenApp);
            if (isEmptyString(value)) {
                return 0;
            }
            return Integer.parseInt(value);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
            return 0;
        }
    }

    public static int getFirstStartTime() {
        try {
            NiMoCacheManager cacheManager = NiMoCacheManager.getDefault(NiMoAppApi.application);
            // Reads the flag that recordFirstStartTime writes, so it returns 1 while that entry is
            // readable and 0 otherwise.
            String time = cacheManager.readText("first_start_time");
            if (isEmptyString(time)) {
                return 0;
            }
            return Integer.parseInt(time);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
            return 0;
        }
    }

    /**
     * Seconds from now until midnight at the end of the given number of days, with today counted
     * as the first. Example: days = 5 at 18:00 gives 5 × 86400 − 64800 = 367200.
     */
    public static int getSecondsUntilDaysEnd(int days) {
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // 设置为当天的开始时间 00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The calendar keeps the current milliseconds, so this "midnight" is off by less than a
        // second. The integer division below then truncates the elapsed seconds.
        Date Day = calendar.getTime();

        long day = 1000L * 60L * 60L * 24L * days;
        long intervalseconds = (System.currentTimeMillis() - Day.getTime()) / 1000;

        return (int) (day / 1000) - (int) intervalseconds;
    }

    public static void applyLayoutDirectionForContext(View targetView, Context context, boolean reversed) {
        if (targetView == null) return;
        if (isRtlSupported()) {
            // reversed = false forces LTR whatever the locale. Only reversed = true follows the
            // direction of the given context's locale.
            if (reversed) {
                if (isRtlLocale(context)) {
                    targetView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    targetView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            } else {
                targetView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    /**
     * Same rule as applyLayoutDirectionForContext, but the locale comes from the application
     * configuration through isRtlLocale().
     */
    public static void applyLayoutDirection(View targetView, boolean reversed) {
        if (targetView == null) return;
        if (isRtlSupported()) {
            if (reversed) {
                if (isRtlLocale()) {
                    targetView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    targetView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            } else {
                targetView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    public static void setMargins(View targetView, int left, int top, int right, int bottom) {
        if (targetView == null) return;
        // isRtlSupported returns true, so left and right become start and end margins, and in an
        // RTL layout "left" ends up on the right side. Views whose params are not
        // MarginLayoutParams are left unchanged.
        if (isRtlSupported()) {
            if (targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
                layoutParams.setMarginStart(left);
                layoutParams.bottomMargin = bottom;
                layoutParams.setMarginEnd(right);
                layoutParams.topMargin = top;
                // Setting the params again requests a new layout. Changing the fields alone would
                // not be picked up until the next layout pass.
                targetView.setLayoutParams(layoutParams);
            }
        } else {
            if (targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
                layoutParams.leftMargin = left;
                layoutParams.bottomMargin = bottom;
                layoutParams.rightMargin = right;
                layoutParams.topMargin = top;
                targetView.setLayoutParams(layoutParams);
            }
        }
    }

    public static void setPaddings(View targetView, int left, int top, int right, int bottom) {
        if (targetView == null) return;
        if (isRtlSupported()) {
            // Relative padding maps left to start and right to end, matching setMargins.
            targetView.setPaddingRelative(left, top, right, bottom);
        } else {
            targetView.setPadding(left, top, right, bottom);
        }
    }

    public static void setRoundedBackground(View targetedView, float[] radii, int color) {
        if (targetedView == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // radii needs eight values, an x and y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left. This replaces any existing background on the view.
        shape.setCornerRadii(radii);
        shape.setColor(color);
        targetedView.setBackground(shape);
    }

    public static void setCompoundDrawablesCompat(TextView txtView, int drawableLeft, int drawableTop, int drawableRight, int drawableBottom) {
        if (txtView == null) {
            return;
        }

        if (isRtlSupported()) {
            // The arguments are drawable resource ids, where 0 means no drawable. In the relative
            // form, left and right are placed at start and end, so they swap sides in RTL.
            txtView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        } else {
            txtView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    public static void setLtrText(TextView txtView) {
        if (txtView == null) {
            return;
        }

        if (isRtlSupported()) {
            // Forces left-to-right text and layout whatever the locale. INHERIT alignment takes
            // the alignment from the parent.
            txtView.setTextDirection(View.TEXT_DIRECTION_LTR);
            txtView.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
            txtView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    public static void setTextDirectionForLocale(TextView txtView) {
        if (txtView == null) {
            return;
        }

        if (isRtlSupported()) {
            if (isRtlLocale()) {
                // In an RTL locale the text is aligned to the view start, which is then the right
                // edge.
                txtView.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                txtView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                txtView.setTextDirection(View.TEXT_DIRECTION_LTR);
                txtView.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
                txtView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    public static void toggleKeyboard(Context context, EditText editBox, boolean freeze) {
        if (editBox == null) return;
        try {
            InputMethodManager keyboardManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When freeze is true, the keyboard is shown. The box is made focusable and given
            // focus first, because the input method manager only shows the keyboard for the view
            // that currently has focus.
            if (freeze) {
                editBox.setFocusable(true);
                editBox.setFocusableInTouchMode(true);
                editBox.requestFocus();
                keyboardManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                keyboardManager.showSoftInput(editBox, InputMethodManager.SHOW_FORCED);
            } else {
                // Hides the keyboard through the window token and then drops focus. A null context
                // throws inside the try, where it is logged.
                keyboardManager.hideSoftInputFromWindow(editBox.getWindowToken(), 0);
                editBox.clearFocus();
            }
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
    }

    public static void clearTextLineCache() {
        // On P and later this returns at once. Before that, it reflects on the static
        // TextLine.sCached array and sets each slot to null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        Field cachedField = null;
        try {
            Class<?> textLineClass = Class.forName("android.text.TextLine");
            cachedField = textLineClass.getDeclaredField("sCached");
            cachedField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textLineCacheField = cachedField;
        // The static field is assigned before this check, so a failed lookup also stores null
        // there.
        if (cachedField == null) {
            return;
        }
        Object cachedValue = null;
        try {
            cachedValue = cachedField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cachedValue != null) {
            int length = Array.getLength(cachedValue);
            for (int i = 0; i < length; i++) {
                Array.set(cachedValue, i, null);
            }
        }
    }

    public static String formatDate(long timestamp) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The default
        // time zone and locale apply, so timestamp 0 in milliseconds formats as "1970-01-01" only
        // in a UTC zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Long lcc_time = new Long(timestamp);
        String date = sdf.format(new Date(Long.valueOf(lcc_time)));
        return date;
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lcc_time = new Long(timestamp);
        return sdf.format(new Date(Long.valueOf(lcc_time)));
    }

    public static void copyToClipboard(Context context, String content) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is the clip description shown to the user. Only the plain text reaches the
            // clipboard.
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
    }

    /**
     * On N and earlier, when RomUtil's vendor check passes, the emergency-mode manager's singleton
     * has its mContext field replaced through reflection with the application context. A missing
     * class or field, or a null singleton, throws and is caught and logged.
     */
    public static void fixSamsungEmergencyContext() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) return;
            if (!RomUtil.isSamsung()) return;

            Class<?> clazz = Class.forName("com.samsung.android.emergencymode.SemEmergencyManager");
            Field sInstance = clazz.getDeclaredField("sInstance");
            sInstance.setAccessible(true);
            Object emergencyManager = sInstance.get(null);

            Field mContext = clazz.getDeclaredField("mContext");
            mContext.setAccessible(true);
            mContext.set(emergencyManager, NiMoAppApi.application);
        } catch (Exception e) {
            LogUtil.error("CommonUtil", e.getMessage());
        }
    }

    // The names and argument lists below are the other forms callers use for the helpers above.

    public static boolean isEmpty(CharSequence s) {
        // Unlike isEmptyString, the text "null" is not treated as empty here.
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(java.util.Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static String format(String content, Object... args) {
        return formatString(content, args);
    }

    /**
     * isRtl, isRTL, isLayoutRTL, isLayoutRtl and isArabic all give the same locale-direction
     * answer. The name isArabic does not limit the check to Arabic.
     */
    public static boolean isRtl() {
        return isRtlLocale();
    }

    public static boolean isRTL() {
        return isRtlLocale();
    }

    public static boolean isLayoutRTL() {
        return isRtlLocale();
    }

    public static boolean isLayoutRtl() {
        return isRtlLocale();
    }

    public static boolean isLayoutRtl(Context context) {
        return isRtlLocale(context);
    }

    public static boolean isArabic() {
        return isRtlLocale();
    }

    public static boolean isConfigEnabled() {
        return isRtlSupported();
    }

    /**
     * getDeviceId and getMid share the deviceId cache with getAndroidId, so they return the same
     * value.
     */
    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getMid() {
        return getAndroidId();
    }

    /**
     * Returns the country part of the locale, not the language, for example "SA" for ar-SA.
     */
    public static String getLanguageCode() {
        return getCountryCode();
    }

    public static String getLanguageCode(Context context) {
        return getLocale(context).getCountry();
    }

    /**
     * The context is ignored. The channel comes from BuildChannel.
     */
    public static String getAppChannel(Context context) {
        return com.dallevex.nimo.config.BuildChannel.getChannel();
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !NetworkManager.isNetworkAvailable(context);
    }

    public static boolean isVpnUsed(Context context) {
        return isVpnConnected(context);
    }

    /**
     * The days a new install holds back the update check; 0 once they are over.
     */
    public static int getUpdateSuppressCount() {
        // Returns whatever getFirstStartTime parses from the "first_start_time" entry, which holds
        // 1 while it is present and gives 0 otherwise.
        return getFirstStartTime();
    }

    public static int getRotation(Activity activity) {
        // Returns one of the Surface.ROTATION_* constants, without the width and height reasoning
        // of getScreenOrientation.
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public static String getAesKey(int region) {
        return selectEncodedValue(region);
    }

    public static String getEncryptKey(int region) {
        return selectEncodedValue(region);
    }

    public static String getKey(int region) {
        return selectEncodedValue(region);
    }

    public static void copyText(Context context, String content) {
        copyToClipboard(context, content);
    }

    public static void showSoftInput(Context context, EditText editBox, boolean show) {
        // When show is true, this runs the focus-and-forced-show path of toggleKeyboard. When
        // false, it hides the keyboard and clears focus.
        toggleKeyboard(context, editBox, show);
    }

    /**
     * These four forwarders take resource ids and behave exactly like setCompoundDrawablesCompat,
     * including the start and end mapping.
     */
    public static void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        setCompoundDrawablesCompat(view, left, top, right, bottom);
    }

    public static void setCompoundDrawableResources(TextView view, int left, int top, int right, int bottom) {
        setCompoundDrawablesCompat(view, left, top, right, bottom);
    }

    public static void setTextDrawables(TextView view, int left, int top, int right, int bottom) {
        setCompoundDrawablesCompat(view, left, top, right, bottom);
    }

    public static void setTextDrawable(TextView view, int left, int top, int right, int bottom) {
        setCompoundDrawablesCompat(view, left, top, right, bottom);
    }

    public static void adaptLayout(View view, boolean reversed) {
        applyLayoutDirection(view, reversed);
    }

    public static void adjustLayoutDirection(View view, boolean reversed) {
        applyLayoutDirection(view, reversed);
    }

    public static void mirrorLayout(View view, Context context, boolean reversed) {
        applyLayoutDirectionForContext(view, context, reversed);
    }

    public static void setRoundBackground(View view, float[] radii, int color) {
        setRoundedBackground(view, radii, color);
    }

    /**
     * Each of these forwarders, including clearNotification and adjustLineBreak, only sets text
     * direction, alignment and layout direction from the locale.
     */
    public static void adjustTextView(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void applyTextStyle(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void setTextDirection(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void applyTextDirection(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void setDefaultTextDirection(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void adjustLineBreak(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void clearNotification(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void applyTitleStyle(TextView view) {
        setTextDirectionForLocale(view);
    }

    public static void setupEditText(EditText view) {
        setTextDirectionForLocale(view);
    }

    public static void initEditText(EditText view) {
        setTextDirectionForLocale(view);
    }

    public static void configEditText(EditText view) {
        setTextDirectionForLocale(view);
    }

    /**
     * Numbers read left to right whatever the language.
     */
    public static void applyNumberStyle(TextView view) {
        // Forwards to setLtrText, which ignores the locale.
        setLtrText(view);
    }

    public static void setVisible(View view, boolean visible) {
        // false uses GONE, so the view also gives up its layout space. Unlike most helpers here, a
        // null view throws NullPointerException.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setClipEnabled(ViewGroup view, boolean clip) {
        // Turns off clipping both at the children's bounds and at the padding edge, so children
        // can draw outside this group.
        view.setClipChildren(clip);
        view.setClipToPadding(clip);
    }

    public static void setScrollEnabled(View view, boolean enabled) {
        // Only nested-scrolling cooperation with parents is changed. The view can still scroll
        // itself.
        view.setNestedScrollingEnabled(enabled);
    }

    /**
     * The view takes the touches on it, so they do not reach what lies behind.
     */
    public static void setInterceptTouch(View view, boolean intercept) {
        // This changes only the clickable flag. No click listener is set.
        view.setClickable(intercept);
    }

    public static void updateViewState(View view, boolean selected) {
        // The selected state drives selector drawables and color state lists for this view and,
        // through state propagation, its children.
        view.setSelected(selected);
    }

    public static void applyLandStyle(View view, boolean land) {
        // Sets the activated state, which state-list resources can match through state_activated.
        view.setActivated(land);
    }
}
