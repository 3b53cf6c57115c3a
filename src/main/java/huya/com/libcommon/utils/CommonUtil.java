package huya.com.libcommon.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The helpers of com.dallevex.nimo.utils.CommonUtil, under the names this package's callers use.
 */
public abstract class CommonUtil extends com.dallevex.nimo.utils.CommonUtil {

    /**
     * Null, "" and the text "null" count as empty, as in values read back from storage.
     */
    public static boolean isEmpty(String s) {
        return isEmptyString(s);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object object) {
        return object == null;
    }

    public static boolean isLayoutRTL() {
        return isRtlLocale();
    }

    public static boolean isLayoutRTL(Context context) {
        return isRtlLocale(context);
    }

    public static void setTextViewRTL(TextView textView) {
        setTextDirectionForLocale(textView);
    }

    public static void setTextViewLTR(TextView textView) {
        setLtrText(textView);
    }

    public static String mixLTRDigitAndText(String content) {
        return prependRtlMark(content);
    }

    public static void setLayoutDirection(View view, boolean reversed) {
        applyLayoutDirection(view, reversed);
    }

    public static void rotateView(View view) {
        applyRtlRotation(view);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    public static void setRoundRectDrawable(View view, float[] radii, int color) {
        setRoundedBackground(view, radii, color);
    }

    public static void setCompoundDrawable(TextView textView, int left, int top, int right, int bottom) {
        setCompoundDrawablesCompat(textView, left, top, right, bottom);
    }

    public static boolean isGoodJson(String json) {
        return isJsonObject(json);
    }

    public static boolean isGoodJsonArray(String json) {
        return isJsonArray(json);
    }

    public static String getKey(int keyType) {
        return selectEncodedValue(keyType);
    }

    public static double div(double value1, double value2, int scale) {
        return divideWithScale(value1, value2, scale);
    }

    public static void copyTextToClipboard(Context context, String content) {
        copyToClipboard(context, content);
    }

    public static void saveFirstStartTime() {
        recordFirstStartTime();
    }

    public static void saveRemainTime(String key, int days) {
        recordOnceWithExpiry(key, days);
    }

    public static int getRemainTime(String key) {
        return getIntCacheValue(key);
    }

    public static int getRemainTimeToDay(int days) {
        return getSecondsUntilDaysEnd(days);
    }

    /**
     * The day of a time in milliseconds, as "yyyy-MM-dd".
     */
    public static String stampToDate(long timeMillis) {
        return formatDate(timeMillis);
    }

    /**
     * A time in milliseconds as "yyyyMMddHHmmss", fit for a file name.
     */
    public static String getFormatDate(long timeMillis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(timeMillis));
    }

    /**
     * A duration in seconds as "HH:mm:ss".
     */
    public static String getHourFormatDate(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static long getTotalMemorySize(Context context) {
        return getTotalMemory(context);
    }

    public static String getAndroidOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isAboveAndroid_JELLY_BEAN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static String getWIFILocalIpAdress() {
        return getIpAddress2();
    }

    /**
     * Android gives apps no real MAC address; this is the placeholder it reports.
     */
    public static String getMacFromWifi() {
        return getMacAddressPlaceholder();
    }

    /**
     * The whole text of a file, or "" when it can't be read.
     */
    public static String readStringFromFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return com.dallevex.nimo.utils.FileUtil.readStreamToString(in);
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeStringToFile(String content, String path) {
        com.dallevex.nimo.utils.FileUtil.writeStringToFile(path, content);
    }
}
