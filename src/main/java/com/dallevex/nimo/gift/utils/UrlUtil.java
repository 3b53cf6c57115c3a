/*
 * Two helpers that add query parameters to absolute URLs. Each one parses the input with
 * java.net.URL only to check it and to learn whether a query is already present. On any exception
 * it returns the input unchanged, and an empty input gives "". appendCommonParams places its
 * parameters before a '#' fragment so they stay in the query part.
 */
package com.dallevex.nimo.gift.utils;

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

    /**
     * The key and value are not encoded and are appended at the very end of baseUrl.
     */
    public static String appendQueryParam(String baseUrl, String key, String value) {
        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        }

        try {
            URL url = new URL(baseUrl);
            // An absent or empty query selects '?'; a non-empty one selects '&'.
            boolean hasParam = !TextUtils.isEmpty(url.getQuery());
            StringBuilder sb = new StringBuilder(baseUrl);
            sb.append(hasParam ? "&" : "?");
            sb.append(key);
            sb.append("=");
            sb.append(value);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return baseUrl;
        }
    }

    public static String appendCommonParams(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        }

        try {
            URL urlObject = new URL(baseUrl);

            NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();

            boolean hasParam = !TextUtils.isEmpty(urlObject.getQuery());

            int hashIndex = baseUrl.indexOf('#');
            StringBuilder sb = new StringBuilder(hashIndex >= 0 ? baseUrl.substring(0, hashIndex) : baseUrl);
            sb.append(hasParam ? "&" : "?");
            sb.append("_country=");
            sb.append(networkInfo.getLocationCode());
            sb.append("&_lang=");
            sb.append(LanguageUtil.getCurrentLanguage());
            sb.append("&_clang=");
            sb.append(networkInfo.getLcid());
            sb.append("&_theme=");
            sb.append(NightShiftManager.getInstance().isNightMode() ? "2" : "1");

            // _uid and _uname are added only when user info is present. The nickname is
            // URL-encoded as UTF-8, which turns spaces into '+'. If encoding throws, an empty
            // _uname= is written.
            if (UserMgr.getInstance().hasUserInfo()) {
                sb.append("&_uid=");
                sb.append(UserMgr.getInstance().getUserId());

                String uName = "";
                try {
                    uName = URLEncoder.encode(UserMgr.getInstance().getUserInfo().nickName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                sb.append("&_uname=");
                sb.append(uName);
            }
            return sb.append(hashIndex >= 0 ? baseUrl.substring(hashIndex) : "").toString();
        } catch (Exception e) {
            e.printStackTrace();
            return baseUrl;
        }
    }

}
