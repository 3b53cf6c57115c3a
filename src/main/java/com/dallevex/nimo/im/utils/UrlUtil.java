/*
 * Appends region, language and user query parameters to web URLs while keeping any fragment at the
 * end. Both methods parse the URL with java.net.URL only to validate it and detect an existing
 * query. On any failure they return the input unchanged, and empty input gives "".
 */
package com.dallevex.nimo.im.utils;

import android.text.TextUtils;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.network.info.NetworkInfo;
import huya.com.network.manager.NetworkCoreManager;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 给url添加地区、语言及用户参数
 */
public abstract class UrlUtil {

    /**
     * Adds _country and _clang from the current NetworkInfo and _lang from LanguageUtil. When
     * UserMgr has user info, it also adds _uid and a UTF-8 URL-encoded _uname.
     */
    public static String appendUserParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                URL encodeUrl = new URL(url);
                NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();


                // Parameters go before the first '#', e.g. p?a=1#top becomes
                // p?a=1&_country=...&_lang=...&_clang=...#top. Without a '#' they go at the end. A
                // leading "&" or "?" is chosen by whether a query already exists.
                int hashIndex = url.indexOf('#');
                StringBuilder builder = new StringBuilder(hashIndex >= 0 ? url.substring(0, hashIndex) : url);
                boolean hasQuery = !TextUtils.isEmpty(encodeUrl.getQuery());
                builder.append(hasQuery ? "&" : "?");
                builder.append("_country=").append(networkInfo.getLocationCode());
                builder.append("&_lang=").append(LanguageUtil.getCurrentLanguage());
                builder.append("&_clang=").append(networkInfo.getLcid());
                if (UserMgr.getInstance().hasUserInfo()) {
                    builder.append("&_uid=").append(UserMgr.getInstance().getUserId());
                    String nickName = "";
                    try {
                        // If encoding fails, _uname is still appended, with an empty value.
                        nickName = URLEncoder.encode(UserMgr.getInstance().getUserInfo().nickName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    builder.append("&_uname=").append(nickName);
                }
                return builder.append(hashIndex >= 0 ? url.substring(hashIndex) : "").toString();

            } catch (Exception e) {
                // Any exception, such as a MalformedURLException from the URL constructor, returns
                // the original url without parameters.
                e.printStackTrace();
                return url;
            }
        }
    }

    /**
     * Follows the same steps as appendUserParams but adds only _lang.
     */
    public static String appendLangParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                URL encodeUrl = new URL(url);
                int hashIndex = url.indexOf('#');
                StringBuilder builder = new StringBuilder(hashIndex >= 0 ? url.substring(0, hashIndex) : url);
                boolean hasQuery = !TextUtils.isEmpty(encodeUrl.getQuery());
                builder.append(hasQuery ? "&" : "?");
                builder.append("_lang=").append(LanguageUtil.getCurrentLanguage());
                return builder.append(hashIndex >= 0 ? url.substring(hashIndex) : "").toString();

            } catch (Exception e) {
                e.printStackTrace();
                return url;
            }
        }
    }
}
