/*
 * Static helpers that build and read URL query strings. appendQueryParam and appendWebViewType add
 * one name=value pair, and appendAllParams adds the app's locale, theme and user parameters while
 * keeping any #fragment at the end. getQueryParam reads a parameter and encodeUrl percent-encodes
 * a string. appendAppParams and appendLocaleParams fix the region and theme flags and hand off to
 * appendAllParams, and the aliases at the bottom forward to one of these. Each builder returns ""
 * for an empty url and returns the input unchanged when java.net.URL cannot parse it.
 */
package com.dallevex.nimo.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;

public abstract class UrlUtil {

    public static String appendQueryParam(String url, String paramName, String paramValue) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (TextUtils.isEmpty(paramName)) {
            return url;
        }

        try {
            // The URL is parsed only to test for an existing query; a relative or schemeless url
            // throws MalformedURLException here and falls through to return url untouched.
            URL protocol = new URL(url);
            boolean noParams = TextUtils.isEmpty(protocol.getQuery());
            StringBuilder builder = new StringBuilder(url);
            builder.append(noParams ? "?" : "&");
            builder.append(paramName).append("=").append(paramValue);

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Encodes the whole string in form style with UTF-8, so "a b/c" becomes "a+b%2Fc". Java always
     * supports UTF-8, so the catch is not reached in practice.
     */
    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Returns the decoded value of the first query parameter whose name matches exactly and
     * case-sensitively. Returns "" when url or name is empty or the name is absent.
     */
    public static String getQueryParam(String url, String paramName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            return "";
        }

        Uri uri = Uri.parse(url);
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            if (name.equals(paramName)) {
                return uri.getQueryParameter(name);
            }
        }
        return "";
    }

    /**
     * Same as appendAllParams(url, true, true): locale, region and theme, plus user parameters
     * when user info exists.
     */
    public static String appendAppParams(String url){
        return appendLocaleParams(url,true);
    }

    public static String appendLocaleParams(String url,boolean withRegion){
        return appendAllParams(url,withRegion,true);
    }

    public static String appendAllParams(String url,boolean withRegion,boolean withTheme) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            URL protocol = new URL(url);
            boolean noParams = TextUtils.isEmpty(protocol.getQuery());
            int hashIndex = url.indexOf('#');
            // The fragment is cut off before appending so the new parameters land inside the query
            // rather than after the '#'.
            StringBuilder builder = new StringBuilder(hashIndex >= 0 ? url.substring(0, hashIndex) : url);
            builder.append(noParams ? "?" : "&");
            builder.append("_country=").append(RegionProvider.getLanguageCode());
            builder.append("&_lang=").append(LanguageUtil.getCurrentLanguage());
            if(withRegion) {
                builder.append("&_clang=").append(RegionProvider.getRegionCode());
            }

            if(withTheme){
                builder.append("&_theme=").append(NightShiftManager.getInstance().isNightMode()? "2" : "1");
            }

            if (UserMgr.getInstance().hasUserInfo()){
                builder.append("&_uid=").append(UserMgr.getInstance().getUserId());
                // Only the nickname passes through encodeUrl, which escapes spaces and reserved
                // characters; a null or empty nickname yields an empty _uname value.
                String nick = UrlUtil.encodeUrl(UserMgr.getInstance().getUserInfo().nickName);
                builder.append("&_uname=").append(nick);
            }

            return builder.append(hashIndex >= 0 ? url.substring(hashIndex) : "").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }


    /**
     * Adds _webViewType=2 only when needed is true; otherwise, or when the url cannot be parsed,
     * the url comes back unchanged.
     */
    public static String appendWebViewType(String url, boolean needed) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if(!needed){
            return url;
        }

        try {
            URL protocol = new URL(url);
            boolean noParams = TextUtils.isEmpty(protocol.getQuery());
            StringBuilder builder = new StringBuilder(url);
            builder.append(noParams ? "?" : "&");
            builder.append("_webViewType=").append("2");

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    // The names below are the other forms callers use for the helpers above.

    public static String formatUrl(String url) {
        // Every one-argument alias in this block ends in appendAllParams(url, true, true), so
        // region, theme and user parameters are all included.
        return appendAppParams(url);
    }

    public static String appendCommonParams(String url) {
        return appendAppParams(url);
    }

    public static String urlWithCommonParams(String url) {
        return appendAppParams(url);
    }

    public static String normalizeUrl(String url) {
        return appendAppParams(url);
    }

    public static String resolveUrl(String url) {
        return appendAppParams(url);
    }

    public static String getFullUrl(String url) {
        return appendAppParams(url);
    }

    public static String completeUrl(String url) {
        return appendAppParams(url);
    }

    public static String buildWebUrl(String url) {
        return appendAppParams(url);
    }

    public static String appendUserParams(String url) {
        return appendAppParams(url);
    }

    public static String appendUserInfo(String url) {
        return appendAppParams(url);
    }

    public static String appendThemeParams(String url) {
        return appendAppParams(url);
    }

    public static String appendParams(String url) {
        return appendAppParams(url);
    }

    public static String addCommonParams(String url) {
        return appendAppParams(url);
    }

    /**
     * The two-argument aliases keep the theme parameter on and let the caller choose only whether
     * _clang is added.
     */
    public static String appendCommonParams(String url, boolean withRegion) {
        return appendLocaleParams(url, withRegion);
    }

    public static String buildUrl(String url, boolean withRegion) {
        return appendLocaleParams(url, withRegion);
    }

    public static String normalizeUrl(String url, boolean withRegion) {
        return appendLocaleParams(url, withRegion);
    }

    public static String urlWithCommonParams(String url, boolean withRegion, boolean withTheme) {
        return appendAllParams(url, withRegion, withTheme);
    }

    public static String appendParam(String url, String paramName, String paramValue) {
        return appendQueryParam(url, paramName, paramValue);
    }

    public static String addParam(String url, String paramName, String paramValue) {
        return appendQueryParam(url, paramName, paramValue);
    }

    public static String getQueryParameter(String url, String paramName) {
        return getQueryParam(url, paramName);
    }

    public static String encodeTitle(String title) {
        return encodeUrl(title);
    }
}
