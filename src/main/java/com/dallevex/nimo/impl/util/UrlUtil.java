/*
 * Encodes strings for URLs and appends the app's common query parameters to a URL.
 * appendCommonParams, formatUrl and appendParams all delegate to appendParamsFull with fixed
 * flags. appendParamsFull reads country, language, theme and login state from app-wide managers at
 * call time.
 */
package com.dallevex.nimo.impl.util;

import android.text.TextUtils;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.network.info.NetworkInfo;
import huya.com.network.manager.NetworkCoreManager;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

public abstract class UrlUtil {

    public static String encodeUrl(String url) {
        // Null or empty input yields an empty string rather than null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so spaces become '+'.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 拼接App 的通用参数
     */
    public static String appendCommonParams(String url) {
        return appendParams(url, true);
    }

    public static String formatUrl(String url) {
        return appendCommonParams(url);
    }

    /**
     * 自定义拼接
     *
     * @param url
     * @param needClang 是否需要 拼接_clang 字段
     */
    public static String appendParams(String url, boolean needClang) {
        return appendParamsFull(url, needClang, true);
    }


    /**
     * 自定义拼接参数
     * @param url
     * @param needClang 是否需要 拼接_clang 字段
     * @param needTheme 是否拼接theme 参数
     */
    public static String appendParamsFull(String url, boolean needClang, boolean needTheme) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // Parsing here rejects malformed URLs: the exception lands in the catch and the
            // original url is returned unchanged.
            URL urlInstance = new URL(url);
            NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
            boolean isEmpty = TextUtils.isEmpty(urlInstance.getQuery());
            // Parameters are inserted before the first '#' and the fragment is reattached at the
            // end, so a?x=1#top becomes a?x=1&_country=..&_lang=.. plus the other parameters, then
            // #top.
            int hashIndex = url.indexOf('#');
            StringBuilder urlBuilder = new StringBuilder(hashIndex >= 0 ? url.substring(0, hashIndex) : url);
            urlBuilder.append(isEmpty ? "?" : "&");
            urlBuilder.append("_country=");
            urlBuilder.append(networkInfo.getLocationCode());
            urlBuilder.append("&_lang=");
            urlBuilder.append(LanguageUtil.getCurrentLanguage());

            if (needClang) {
                urlBuilder.append("&_clang=");
                urlBuilder.append(networkInfo.getLcid());
            }

            if(needTheme) {
                urlBuilder.append("&_theme=");
                urlBuilder.append(NightShiftManager.getInstance().isNightMode() ? "2" :"1");//2夜间/1日间
            }

            if (UserMgr.getInstance().isLoggedIn()) {
                urlBuilder.append("&_uid=");
                urlBuilder.append(UserMgr.getInstance().getUserId());
                // Only the nickname is URL-encoded; the other values are appended as returned.
                String uname = UrlUtil.encodeUrl(UserMgr.getInstance().getUserInfo().nickName); //获取用户昵称
                urlBuilder.append("&_uname=");
                urlBuilder.append(uname);
            }
            return urlBuilder.append(hashIndex >= 0 ? url.substring(hashIndex) : "").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any exception from parsing or from the managers, for example a null
        // NetworkInfo.
        return url;
    }


}
