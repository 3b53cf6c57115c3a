/*
 * Reads, tests and rewrites query parameters of React page URLs. The typed getters pull a string,
 * boolean or int from an android.net.Uri and fall back to a default when the Uri, key or value is
 * missing. The string helpers append or replace a parameter directly in a raw URL string.
 * isReactUrl decides whether a Uri opens a React page, and extractBundleParams copies every
 * non-reserved query parameter into a Bundle.
 */
package com.dallevex.hybrid.react.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

public class ReactUriHelper {

    /**
     * isNewRnAction matches this value of the hyaction parameter to mark a Uri as a React page.
     */
    public static final String REACT_ACTION_NEXT = "newrn";

    public static final String KEY_HY_ACTION = "hyaction";
    private static final String VALUE_ONE = "1";
    /**
     * Keys from here through KEY_HIDE_SHARE_BUTTON are the reserved names that extractBundleParams
     * leaves out of the Bundle.
     */
    public static final String KEY_REACT_MODULE = "rnmodule";
    public static final String KEY_REACT_MD5 = "rnmd5";
    public static final String KEY_REACT_URL = "rnurl";
    public static final String KEY_REACT_TITLE = "rntitle";
    public static final String KEY_REACT_USE_BUNDLE = "rnusebundle";
    public static final String KEY_REACT_USE_SANDBOX = "rnuseSandbox";
    public static final String KEY_REACT_VERSION = "rnversion";
    public static final String KEY_REACT_NEED_NET = "rnneednet";
    public static final String KEY_REACT_FORCE = "rnforce";
    public static final String KEY_REACT_ENTRY = "rnentry";
    public static final String KEY_REACT_PRELOAD = "rnpreload";

    public static final String KEY_REACT_BASE_MD5 = "rnbasemd5";
    public static final String KEY_REACT_BASE_URL = "rnbaseurl";
    public static final String KEY_REACT_BASE_ASSETS = "rnbaseassets";

    public static final String KEY_HIDE_BAR = "hideBar";
    public static final String KEY_BAR_TRANSLUCENT = "barTranslucent";
    public static final String KEY_HIDE_SHARE_BUTTON = "hideShareButton";

    private static final String VALUE_TRUE = "true";

    /**
     * A null Uri, an empty key, or a parameter that is absent or empty all give defVal, so "?t="
     * and a missing t give the same result.
     */
    public static String getStringParam(Uri uri, String key, String defVal) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return defVal;
        }
        String param = uri.getQueryParameter(key);
        return TextUtils.isEmpty(param) ? defVal : param;
    }

    /**
     * Only the exact strings "1" and "true" give true, and any other value, including "TRUE" or
     * "0", gives defVal. So with defVal true this method never returns false.
     */
    public static boolean getBooleanParam(Uri uri, String key, boolean defVal) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return defVal;
        }
        String param = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(param)) {
            return defVal;
        }
        if (VALUE_ONE.equals(param) || VALUE_TRUE.equals(param)) {
            return true;
        }
        return defVal;
    }

    /**
     * Key and value are joined unencoded, and an empty url, key or value returns url unchanged.
     * With "p" the result is "p?k=v", and with "p?a=1" it is "p?a=1&k=v".
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(value)) {
            return url;
        }

        if (url.contains("?")) {
            url = (url + "&" + key + "=" + value);
        } else {
            url = (url + "?" + key + "=" + value);
        }

        return url;
    }

    public static String replaceQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(value)) {
            return url;
        }

        // Only the first query parameter named key has its raw value rewritten; the new value is
        // joined as given, without encoding. For example, "p?id=3" with "id", "7" becomes "p?id=7".
        String newQuery = key + "=" + value;
        return replaceFirstParam(url, key, newQuery);
    }

    /**
     * Walks the query between '?' and the first '#' (or the end) one '&'-separated pair at a time.
     * It swaps the first pair whose name equals the encoded key for newQuery and keeps any
     * fragment. A '?' only after '#', no matching name, or a match without '=' leaves url
     * unchanged. Trace: "p?a=1&id=3#x" with key "id" and newQuery "id=7" gives end 10; "a=1" is
     * skipped, "id=3" spans 6 to 10, and the result is "p?a=1&id=7#x".
     */
    private static String replaceFirstParam(String url, String key, String newQuery) {
        int hash = url.indexOf('#');
        int end = hash < 0 ? url.length() : hash;
        int start = url.indexOf('?');
        if (start < 0 || start > end) {
            return url;
        }
        start++;
        // Names in the raw string are still percent-encoded, so the key is encoded the same way
        // before comparing; a space becomes "%20".
        String encodedKey = Uri.encode(key, null);
        // Using <= lets the last pair, which ends at end, be checked; after it start becomes end +
        // 1 and the loop stops.
        while (start <= end) {
            int next = url.indexOf('&', start);
            if (next < 0 || next > end) {
                next = end;
            }
            int eq = url.indexOf('=', start);
            // The first '=' found after start may belong to a later pair, so it counts only when
            // it comes before next.
            boolean hasValue = eq >= 0 && eq < next;
            String name = url.substring(start, hasValue ? eq : next);
            if (name.equals(encodedKey)) {
                return hasValue ? url.substring(0, start) + newQuery + url.substring(next) : url;
            }
            start = next + 1;
        }
        return url;
    }

    /**
     * Any exception from the lookup is swallowed and reported as null, the same as a missing
     * parameter.
     */
    public static String getQueryParam(Uri uri, String key) {
        if (uri == null) {
            return null;
        }

        try {
            return uri.getQueryParameter(key);
        } catch (Exception ignore) {
        }

        return null;
    }

    /**
     * An absent or empty value, a non-numeric one, or one outside int range all give defVal,
     * because parseInt's exception is caught.
     */
    public static int getIntParam(Uri uri, String key, int defVal) {
        if (uri == null) {
            return defVal;
        }

        try {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                return defVal;
            }
            return Integer.parseInt(value);
        } catch (Exception ignore) {
        }
        return defVal;
    }

    /**
     * Unlike getBooleanParam, this method matches "true" ignoring case, so "TRUE" and "1" are true
     * and everything else, including errors, is false.
     */
    public static boolean isTrueParam(Uri uri, String key) {
        if (uri == null) {
            return false;
        }

        try {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            return VALUE_ONE.equals(value) || VALUE_TRUE.equalsIgnoreCase(value);
        } catch (Exception ignore) {
        }

        return false;
    }

    public static boolean isReactUrl(Uri uri) {
        return isBundleUrl(uri) || isNewRnAction(uri);
    }

    public static boolean isNewRnAction(Uri uri) {
        if (uri == null) {
            return false;
        }
        boolean isRN = false;
        String action = uri.getQueryParameter(KEY_HY_ACTION);
        if (REACT_ACTION_NEXT.equals(action)) {
            isRN = true;
        }
        return isRN;
    }

    /**
     * Matches only when ".bundle" is directly followed by a query, so "index.bundle" with no "?"
     * is not a bundle URL.
     */
    public static boolean isBundleUrl(Uri uri) {
        if (uri == null) {
            return false;
        }
        boolean isBundle = false;
        String uriString = uri.toString();
        if (uriString.contains(".bundle?")) {
            isBundle = true;
        }
        return isBundle;
    }

    /**
     * A null or empty Uri gives null. Duplicate names appear once in the name set, and
     * getQueryParameter returns the first value, so "?a=1&a=2" stores only a=1.
     */
    public static Bundle extractBundleParams(Uri uri) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return null;
        }

        Bundle bundle = new Bundle();
        Set<String> keys = uri.getQueryParameterNames();


        for (String key : keys) {

            if (isReservedParam(key)) continue;

            bundle.putString(key, uri.getQueryParameter(key));
        }

        return bundle;
    }

    /**
     * Most names are compared exactly, but rnuseSandbox, hideBar, barTranslucent and
     * hideShareButton are compared ignoring case, so "HIDEBAR" is also skipped.
     */
    private static boolean isReservedParam(String key) {
        return KEY_REACT_MODULE.equals(key)
                || KEY_REACT_MD5.equals(key)
                || KEY_REACT_URL.equals(key)
                || KEY_REACT_TITLE.equals(key)
                || KEY_REACT_USE_BUNDLE.equals(key)
                || KEY_REACT_USE_SANDBOX.equalsIgnoreCase(key)
                || KEY_REACT_VERSION.equals(key)
                || KEY_REACT_NEED_NET.equals(key)
                || KEY_REACT_FORCE.equals(key)
                || KEY_REACT_ENTRY.equals(key)
                || KEY_REACT_PRELOAD.equals(key)
                || KEY_REACT_BASE_MD5.equals(key)
                || KEY_REACT_BASE_URL.equals(key)
                || KEY_REACT_BASE_ASSETS.equals(key)
                || KEY_HIDE_BAR.equalsIgnoreCase(key)
                || KEY_BAR_TRANSLUCENT.equalsIgnoreCase(key)
                || KEY_HIDE_SHARE_BUTTON.equalsIgnoreCase(key);
    }
}
