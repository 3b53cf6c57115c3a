/*
 * Defines the share link bases as Config objects, each built from two URLs, plus two helpers that
 * read parts of a URL through android.net.Uri.
 */
package com.dallevex.nimo.share.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.config.Config;

public abstract class UrlUtil {

    public static final Config mobileLiveUrl = new Config<>("https://m.streamapp.example/live/", "https://m-test.streamapp.example/live/");
    public static final Config webLiveUrl = new Config<>("https://www.streamapp.example/live/", "https://www-test.streamapp.example/live/");
    public static final Config oneLinkUrl = new Config<>("https://onelink.streamapp.example/ONELINK_TEMPLATE_ID", "https://onelink.streamapp.example/ONELINK_TEMPLATE_ID");
    public static final Config clipUrl = new Config<>("https://www.streamapp.example/clip/", "https://www-test.streamapp.example/clip/");
    public static final Config videoUrl = new Config<>("https://www.streamapp.example/v/", "https://www-test.streamapp.example/v/");
    public static final Config mobileUserUrl = new Config<>("https://m.streamapp.example/user/", "https://m-test.streamapp.example/user/");

    public static String getLastPathSegment2(String url) {
        // Returns the decoded last path segment, e.g. "123" for a live link ending in /live/123,
        // or null when the URL has no path segments.
        return Uri.parse(url).getLastPathSegment();
    }


    /**
     * 根据传入的url获取name里的相应信息
     */
    public static String getQueryParam(String url, String name) {
        // An empty url or name, or a name missing from the query, yields an empty string.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            Uri uri = Uri.parse(url);
            for (String key : uri.getQueryParameterNames()) {
                if (key.equals(name)) {
                    // Names match exactly, case included; for a repeated key, getQueryParameter
                    // gives the first value, e.g. ?id=1&id=2 gives "1".
                    return uri.getQueryParameter(key);
                }
            }

        }
        return "";
    }
}
