/*
 * Rewrites an image URL onto the shared image host. It swaps the source host for its short code
 * from UrlReplaceManager and appends a quality segment and optional size segments. Any URL it
 * cannot map comes back unchanged. replaceImageUrl is a cut-down form of
 * ImageRequestUrlReplaceImpl.replace with only quality, width and height, while createSizedReplace
 * returns a new instance of that class with only width and height set.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import android.text.TextUtils;

import java.util.Locale;

public class ImPicConfig {
    public static String replaceImageUrl(String urlPrefix,int width,int height,boolean quality) {

        if (TextUtils.isEmpty(urlPrefix)) {
            return urlPrefix;
        }
        StringBuilder sb = new StringBuilder();
        String host;
        if (urlPrefix.startsWith("http://") || urlPrefix.startsWith("Http://") || urlPrefix.startsWith("HTTP://")) {
            sb.append(urlPrefix.substring(0, 7));
            host = urlPrefix.substring(7);
        } else if (urlPrefix.startsWith("https://") || urlPrefix.startsWith("Https://") || urlPrefix.startsWith("HTTPS://")) {
            sb.append(urlPrefix.substring(0, 8));
            host = urlPrefix.substring(8);
        } else {
            return urlPrefix;
        }

        int idx = host.indexOf("/");
        // 执行裁剪，否则不做任何操作
        if (idx >= 0) {
            String hostStr = host.substring(0, idx);
            // The key is the exact text between the scheme and the first slash, so a port such as
            // "H:8080" misses the table and the URL is returned unchanged.
            String code = (String) UrlReplaceManager.getInstance().hostCodes.get(hostStr);
            if (TextUtils.isEmpty(code)) {
                return urlPrefix;
            }
            sb.append(UrlReplaceManager.getInstance().imgHost);
            sb.append(code);

            // The path is kept and the query is dropped. For example, host H mapped to "c", with
            // path "/p/a.jpg?x=1", quality true and width 100, gives imgHost +
            // "c/p/a.jpg/l0_w100/img.static_webp".
            String searchString = host.substring(idx);
            int searchIdx = searchString.indexOf("?");
            if (searchIdx >= 0) {
                sb.append(searchString.substring(0, searchIdx));
            } else {
                sb.append(searchString);
            }

            // 质量调节
            if(quality){
                sb.append("/l0");
            }else{
                sb.append("/l1");
            }
            // 尺寸
            if(width>0){
                sb.append(String.format(Locale.US, "_w%d", width));
            }
            if(height>0){
                sb.append(String.format(Locale.US, "_h%d", height));
            }

            sb.append("/img.static_webp");

            String newUrl = sb.toString();
            if (!TextUtils.isEmpty(newUrl)) {
                urlPrefix = newUrl;
            }
        }
        return urlPrefix;
    }

    public ImageRequestUrlReplaceImpl createSizedReplace(int width, int height) {
        return new ImageRequestUrlReplaceImpl().setHeight(height).setWidth(width);
    }
}
