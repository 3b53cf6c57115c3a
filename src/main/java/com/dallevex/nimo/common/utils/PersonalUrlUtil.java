/*
 * URL helpers: UTF-8 encoding of a single value, and appending the app's common query parameters.
 * appendCommonParams and appendParamsWithClang both delegate to appendAllParams, choosing which
 * optional flags to set. The user id and encoded nickname are added only when user info is
 * present.
 */
package com.dallevex.nimo.common.utils;

import android.text.TextUtils;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

public abstract class PersonalUrlUtil {
    public static String urlEncode(String url){
        String result = "";
        // Null or empty input returns "" without encoding.
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        try {
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 is reported as unsupported, the raw text is returned instead of an encoded
            // one.
            result = url;
        }
        return result;
    }

    /**
     * 附加_country、_lang、_clang、_theme参数，已经登录时添加 uid、nickname
     */
    public static String appendCommonParams(final String mUrl) {
        return appendParamsWithClang(mUrl, true);
    }

    /**
     * 添加_country,&_lang,&_theme
     * _clang是否需要添加，已经登录，添加 uid， nickname
     *
     * @param appendClangParam 是否需要添加_clang参数
     */
    public static String appendParamsWithClang(String url, final boolean appendClangParam) {
        return appendAllParams(url, appendClangParam, true);
    }

    public static String appendAllParams(String url, final boolean appendClangParam, final boolean appendThemeParam) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            URL u = new URL(url);
            String query = u.getQuery();

            // True when the URL has no query, so parameters start with "?"; otherwise they are
            // joined with "&".
            boolean containsParams = TextUtils.isEmpty(query);
            int hashIndex = url.indexOf('#');
            String fragment = hashIndex >= 0 ? url.substring(hashIndex) : "";
            StringBuilder urlBuilder = new StringBuilder(hashIndex >= 0 ? url.substring(0, hashIndex) : url);
            urlBuilder.append(containsParams ? "?" : "&");

            urlBuilder.append("_country=").append(NiMoAppApi.getLocationCode()).append("&_lang=").append(LanguageUtil.getCurrentLanguage());

            if (appendClangParam) {
                urlBuilder.append("&_clang=").append(NiMoAppApi.getLcid());
            }

            if (appendThemeParam) {
                urlBuilder.append("&_theme=").append(NightShiftManager.getInstance().isNightMode() ? 2 : 1);
            }

            if (UserMgr.getInstance().hasUserInfo()) {
                // Only the nickname is URL-encoded; the uid is appended as returned.
                String uname = PersonalUrlUtil.urlEncode(UserMgr.getInstance().getUserInfo().nickName);

                urlBuilder.append("&_uid=").append(UserMgr.getInstance().getUserId());
                urlBuilder.append("&_uname=").append(uname);
            }

            return urlBuilder.append(fragment).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when parsing fails, e.g. a URL with no protocol makes new URL throw, and the
        // input comes back unchanged.
        return url;
    }
}
