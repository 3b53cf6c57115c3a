/*
 * Helpers for web view URLs: an origin check, a script function name check, and appending the
 * language, theme and business query parameters. The append methods only look at whether the URL
 * already has a query to choose "?" or "&". They return "" for empty input and the input unchanged
 * when java.net.URL cannot parse it.
 */
package com.dallevex.nimogameassist.live.web;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimogameassist.utils.SystemUtil;

import java.net.URL;

public class UrlUtils {

    /**
     * True when url has the same scheme and host as home, ignoring case; false when either is
     * missing.
     */
    public static boolean isSameOrigin(String url, String home) {
        // Only scheme and host are compared, so urls differing in path, query or port still match;
        // a home with no scheme or host never matches.
        if (url == null || home == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri base = Uri.parse(home);
        return current.getScheme() != null && current.getScheme().equalsIgnoreCase(base.getScheme())
                && current.getHost() != null && current.getHost().equalsIgnoreCase(base.getHost());
    }

    /**
     * True when name is a plain, possibly dotted, script function name that a bridge may splice
     * into a javascript: url; false for null.
     */
    public static boolean isJsFunctionName(String name) {
        // Examples: "app.onResult" and "$cb" match; "cb(1)", "1cb" and "" do not, since a first
        // character is required.
        return name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$.]*");
    }

    public static String appendLangParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {

            // Throws MalformedURLException for input such as a string with no scheme; the catch
            // then returns the input unchanged.
            URL inputUrl = new URL(url);
            String query = inputUrl.getQuery();
            boolean hasQuerys = !TextUtils.isEmpty(query);
            StringBuilder sBuilder = new StringBuilder(url);
            sBuilder.append(hasQuerys ? "&" : "?");
            sBuilder.append("_lang=");
            // Example: for a url whose query is a=1 and language code en, the result ends with
            // "?a=1&_lang=en&_theme=1"; the theme is always 1.
            sBuilder.append(SystemUtil.getLanguageCode());
            sBuilder.append("&_theme=");
            sBuilder.append(1);
            url = sBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 追加参数
     */
    public static String appendBusinessParams(String url, long businessType, String lang) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            URL inputUrl = new URL(url);
            // Same query test as appendLangParams, but the language comes from the caller; a null
            // lang is appended as the text null.
            boolean hasQuerys = !TextUtils.isEmpty(inputUrl.getQuery());
            StringBuilder sBuilder = new StringBuilder(url);
            sBuilder.append(hasQuerys ? "&" : "?");
            sBuilder.append("_businessType=");
            sBuilder.append(businessType);
            sBuilder.append("&_lang=");
            sBuilder.append(lang);
            // Example: businessType 2 and lang id on a url without a query append
            // "?_businessType=2&_lang=id&_show-third-party=1".
            sBuilder.append("&_show-third-party=").append(1);
            url = sBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }
}
