/*
 * String helpers for ad request URLs: UTF-8 percent encoding and decoding, and two ways to turn a
 * map into a query string. They also give the tracking endpoint chosen by channel and test mode,
 * check for blank strings and replace one query parameter value by regex.
 */
package com.dallevex.adbusiness.util;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdStringUtil {

    public static String urlDecode(String url) {
        String result = url;
        // On UnsupportedEncodingException the input is returned unchanged. URLDecoder can also
        // throw IllegalArgumentException for a malformed % sequence, and that is not caught here.
        try {
            result = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String urlEncode(String url) {
        String result = url;
        try {
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Skips null or empty values and joins pairs with &, in the map's key order; params must not
     * be null. For example, a=1, b="" and c="x y" give "a=1&c=x+y".
     */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        Set<String> kset = params.keySet();
        for (String k : kset) {
            String vV = params.get(k);
            if (!TextUtils.isEmpty(vV)) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    stringBuilder.append("&");
                }
                try {
                    stringBuilder.append(URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(vV, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public static String getTrackingUrl() {
        return getBaseUrl() + "/presenter/tracking/transform";
    }

    private static String getBaseUrl() {
        String baseUrl;
        // Compares the channel exactly to "MaiMai"; getChannel must not return null.
        boolean isSpecialPackage = HyAdManagerInner.getChannel().equals("MaiMai");
        if (isSpecialPackage) {
            baseUrl = HyAdManagerInner.isTestMode() ? "https://test.adv-stat.example" : "https://adv-stat.example";
        } else {
            baseUrl = HyAdManagerInner.isTestMode() ? "http://test.e-stat.example" : "https://e-stat.example";
        }
        return baseUrl;
    }

    /**
     * Appends a trailing & after each pair and deletes it at the end. When no value is non-empty,
     * deleteCharAt(-1) throws, the exception is caught and an empty builder is returned. An
     * exception part way through returns the pairs built so far, ending with &.
     */
    public static StringBuilder encodeParams(Map<String, String> params, String charset) {
        StringBuilder parameters = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    parameters.append(URLEncoder.encode(entry.getKey(), charset));
                    parameters.append("=");
                    parameters.append(URLEncoder.encode(entry.getValue(), charset));
                    parameters.append("&");
                }
            }
            parameters.deleteCharAt(parameters.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parameters;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }


    /**
     * 替换url参数
     */
    public static String replaceParam(String url, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            // Matches key= at the start or after ? or &, up to the next &. Pattern.quote makes the
            // key literal and quoteReplacement makes key=value literal; the value is not
            // URL-encoded. Every match is replaced, and an absent key leaves the url unchanged.
            // For example, "a?x=1&y=2" with x and 9 gives "a?x=9&y=2".
            String matchParam = "(^|[?&])(" + Pattern.quote(key) + "=[^&]*)";
            url = url.replaceAll(matchParam, "$1" + Matcher.quoteReplacement(key + "=" + value));
        }
        return url;
    }
}
