/*
 * Builds and reads URL query strings with hand-written string handling instead of the Uri query
 * API. append adds one "key=value" pair, choosing '?' or '&'. The read* methods locate the text
 * after the last '?', split it on '&' and '=', and return the decoded value of the first exact key
 * match. Typed readers turn that string into boolean, int or long, and log and fall back to the
 * default when it is empty or invalid. appendBusiType and getBusi write and read the
 * "__module_busi__" pair through these same paths.
 */
package com.dallevex.hybrid.webview.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TextHelper;

/**
 * Url操作帮助类
 */

public final class UrlHelper {

    private static final String TAG = "UrlHelper";
    private static final String SYM_QUESTION = "?";
    private static final String SYM_EQUAL = "=";

    /**
     * 给指定url添加“key=value”
     */
    public static String append(String url, String params) {
        // Both checks reject params before url is looked at, so an empty or '='-less params
        // returns url unchanged, even when url is null.
        if (TextUtils.isEmpty(params)) {
            WebLog.error(TAG, "params can not be null");
            return url;
        }
        if (!params.contains(SYM_EQUAL)) {
            WebLog.error(TAG, "params must contains " + SYM_EQUAL);
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            WebLog.error(TAG, "url is null,just return " + SYM_QUESTION + "params=value");
            // With no url, the result is only the query part, e.g. "a=1" gives "?a=1".
            return String.format(SYM_QUESTION + "%s", params);
        }
        // Any '?' in url, even one inside a fragment, makes the pair join with '&'; e.g. "x?y=2"
        // plus "a=1" gives "x?y=2&a=1".
        if (url.contains(SYM_QUESTION)) {
            return String.format("%s&%s", url, params);
        } else {
            return String.format("%s?%s", url, params);
        }
    }


    public static String appendBusiType(final String urlString, final String busidType){
        if(!FP.empty(urlString) && !FP.empty(busidType)){
            // If either argument is empty, the url comes back unchanged and no pair is added.
            final String BUSI_TYPE_KEY = "__module_busi__=" + busidType;
            return UrlHelper.append(urlString, BUSI_TYPE_KEY);
        }
        return urlString;
    }

    public static String getBusi(final String urlString){
        if(!FP.empty(urlString)){
            Uri uri = Uri.parse(urlString);
            return readString(uri, "__module_busi__", "");
        }
        return "";
    }

    public static String getHostUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            // Uri.getHost returns null for URLs without an authority such as relative paths, so
            // callers may get null here as well as "".
            return uri.getHost();
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static String getNoParameterUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return TextHelper.subString(url, 0, url.indexOf(SYM_QUESTION));
    }

    private static String getQueryParameter(final String noSchemeUrl, final String key, final String defValue) {
        if (FP.empty(noSchemeUrl) || FP.empty(key)) {
            return defValue;
        }
        // The first pair whose key matches exactly wins. split("=") drops trailing empty strings,
        // so "k=" gives one part and "k=a=b" gives three; both fail the length check and fall
        // through to defValue.
        final String[] pairs = noSchemeUrl.split("&");
        for (String pair : pairs) {
            String[] keyValues = pair.split("=");
            if (keyValues.length == 2 && key.equals(keyValues[0])) {
                return Uri.decode(keyValues[1]);
            }
        }

        return defValue;
    }

    public static String getUrlParameter(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Uses the last '?', so "a?b?c=1" yields "c=1"; without any '?' the result is "".
        int index = url.lastIndexOf('?');
        return index != -1 ? url.substring(index + 1) : "";
    }

    public static boolean readBoolean(Uri uri, String key) {
        return readBoolean(uri, key, false);
    }

    public static int readInt(Uri uri, String key) {
        return readInt(uri, key, 0);
    }

    public static long readLong(Uri uri, String key) {
        return readLong(uri, key, 0);
    }

    public static String readString(Uri uri, String key) {
        return readString(uri, key, "");
    }

    public static boolean readBoolean(Uri uri, String key, boolean defaultValue) {
        String value = readString(uri, key);
        // Only "true"/"1" and "false"/"0" are recognised; any other text, such as "TRUE" or "yes",
        // returns defaultValue.
        if ("true".equals(value) || "1".equals(value)) {
            return true;
        } else if ("false".equals(value) || "0".equals(value)) {
            return false;
        }

        return defaultValue;
    }

    public static int readInt(Uri uri, String key, int defaultValue) {
        String value = readString(uri, key);
        if (TextUtils.isEmpty(value)) {
            WebLog.error(TAG, "key:%s, return default value:%d", key, defaultValue);
            return defaultValue;
        }

        // Invalid or out-of-range text such as "12a" is logged and leaves defaultValue in place.
        int returnValue = defaultValue;
        try {
            returnValue = Integer.parseInt(value);
        } catch (Exception e) {
            WebLog.error(TAG, e);
        }

        return returnValue;
    }

    public static long readLong(Uri uri, String key, long defaultValue) {
        String value = readString(uri, key);
        if (TextUtils.isEmpty(value)) {
            WebLog.error(TAG, "key:%s, return default value:%d", key, defaultValue);
            return defaultValue;
        }

        long returnValue = defaultValue;
        try {
            returnValue = Long.parseLong(value);
        } catch (Exception e) {
            WebLog.error(TAG, "value:" + value);
            WebLog.error(TAG, e);
        }

        return returnValue;
    }

    public static String readString(Uri uri, String key, String defaultValue) {
        // Opaque URIs such as "mailto:x" have no hierarchical query, so they return the default
        // without parsing.
        if (uri == null || uri.isOpaque()) {
            return defaultValue;
        }

        String url = uri.toString();
        // Everything after the last '?' is treated as the query, including any '#' part, which
        // then stays attached to the final value.
        int ix = url.lastIndexOf('?');
        if (ix != -1) {
            url = url.substring(ix + 1);
        }

        return getQueryParameter(url, key, defaultValue);
    }
}
