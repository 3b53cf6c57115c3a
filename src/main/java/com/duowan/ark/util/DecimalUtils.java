/*
 * Parses strings into long, int or double, returning the caller's default when the string is null
 * or empty or fails to parse. Parse failures are logged through KLog rather than thrown. For
 * example, parseInt("12.5", 0) returns 0, since Integer.valueOf rejects decimals.
 */
package com.duowan.ark.util;

import android.text.TextUtils;

public class DecimalUtils {
    
    public static final String TAG = "DecimalUtils";
    
    /**
     * The default is an int, widened to long, so a default beyond the int range can't be given.
     */
    public static long parseLong(String str, int defaultValue) {
        long result = defaultValue;
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        try {
            result = Long.valueOf(str);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return result;
    }
    
    public static int parseInt(String str, int defaultValue) {
        int result = defaultValue;
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        try {
            result = Integer.valueOf(str);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return result;
    }
    
    public static double parseDouble(String str, double defaultValue) {
        double result = defaultValue;
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        try {
            result = Double.valueOf(str);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return result;
    }
    
}
