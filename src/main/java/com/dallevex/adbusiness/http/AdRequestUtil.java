/*
 * Builds and rewrites ad request and tracking URLs. buildSignedParams merges a URL's query, parsed
 * by parseQuery, with extra parameters and adds a timestamp, a nonce and an "o" platform value. It
 * then sorts the keys and passes them to signParams, which signs the joined key=value text with
 * HMAC-SHA256 under the delegate's key and stores the hex result as "_s". The other helpers
 * substitute click macros, timestamps and click ids into URLs, drop empty URLs, and decide per
 * channel whether a response code means success.
 */
package com.dallevex.adbusiness.http;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdStringUtil;
import com.dallevex.adbusiness.util.SyncTimeUtil;
import com.dallevex.security.bouncycastle.util.encoders.Hex;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class AdRequestUtil {

    /**
     * 判断集合是否为空
     *
     * @return true or false
     */
    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 参数签名
     */
    public static String signParams(List keys, Map valueCache) {
        StringBuilder signParam = new StringBuilder();
        String signKey = getSignKey();
        // With no delegate or an empty key, nothing is signed and "" is returned.
        if (TextUtils.isEmpty(signKey)) {
            return "";
        }
        // Keys are used in the caller's order, and entries with blank values are skipped: for keys
        // [a, b] with a=1 and b empty, the signed text is "a=1". Values are used as they are, not
        // URL-encoded.
        for (Object key : keys) {
            String str = (String) valueCache.get(key);
            if (AdStringUtil.isBlank(str)) {
                continue;
            }
            signParam.append(key);
            signParam.append("=");
            signParam.append(str);
            signParam.append("&");
        }
        try {
            // Removes the trailing '&'; if every value was blank, nothing is signed and "" is
            // returned.
            if (signParam.length() > 0) {
                signParam.deleteCharAt(signParam.length() - 1);
                String sign = Hex.encodeToString(HashCalculator.computeHmac(signParam.toString().getBytes("UTF-8"), "HmacSHA256", signKey.getBytes("UTF-8")));
                return sign;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 原样返回传入的字符串
     */
    public static String identity(String src) {
        return src;
    }

    /**
     * 替换宽高及点击坐标宏
     */
    public static String replaceSizeMacros(String clickUrl, int adWidth, int adHeight, int x, int y,
                                           int coordX, int coordY) {
        // Each macro is replaced in all its occurrences; x and y fill the DOWN macros, and coordX
        // and coordY fill the UP macros.
        if (clickUrl.contains("__WIDTH__"))
            clickUrl = clickUrl.replace("__WIDTH__", "" + adWidth);
        if (clickUrl.contains("__HEIGHT__"))
            clickUrl = clickUrl.replace("__HEIGHT__", "" + adHeight);
        if (clickUrl.contains("__DOWN_X__"))
            clickUrl = clickUrl.replace("__DOWN_X__", "" + x);
        if (clickUrl.contains("__DOWN_Y__"))
            clickUrl = clickUrl.replace("__DOWN_Y__", "" + y);
        if (clickUrl.contains("__UP_X__"))
            clickUrl = clickUrl.replace("__UP_X__", "" + coordX);
        if (clickUrl.contains("__UP_Y__"))
            clickUrl = clickUrl.replace("__UP_Y__", "" + coordY);
        return clickUrl;
    }

    /**
     * 去除空url
     */
    public static List filterNonEmpty(List reportList) {
        // A null or empty input is returned as it is, not copied; otherwise the new list holds the
        // same String objects, minus null and empty ones.
        if (AdRequestUtil.isEmptyCollection(reportList)) {
            return reportList;
        }
        List<String> deepCopyList = new ArrayList<>(reportList.size());
        Iterator iter = reportList.iterator();
        while (iter.hasNext()) {
            String url = (String) iter.next();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            deepCopyList.add(AdRequestUtil.identity(url));
        }
        return deepCopyList;
    }

    /**
     * 替换时间戳
     */
    public static List replaceTsPlaceholder(List list) {
        if (AdRequestUtil.isEmptyCollection(list)) {
            return list;
        }
        List deepCopyList = new ArrayList<>(list.size());
        // The time is read once, so every URL in one call gets the same value; replaceTsMacro
        // below does the same for "__TS__".
        String currentTime = String.valueOf(SyncTimeUtil.getInstance().getCurrentTime());
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String url = (String) iter.next();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            deepCopyList.add(url.replace("$TS", currentTime));
        }
        return deepCopyList;
    }

    /**
     * 替换时间戳
     */
    public static List<String> replaceTsMacro(List<String> list) {
        if (AdRequestUtil.isEmptyCollection(list)) {
            return list;
        }
        List<String> deepCopyList = new ArrayList<>(list.size());
        long currentTime = SyncTimeUtil.getInstance().getCurrentTime();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String url = (String) iter.next();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            deepCopyList.add(url.replace("__TS__", String.valueOf(currentTime)));
        }
        return deepCopyList;
    }

    /**
     * 获取点击回调重定向地址
     */
    public static String appendClickParams(String redirectURL, int actionId, String taskId) {
        // taskId + "" turns a null taskId into the text "null".
        redirectURL = AdStringUtil.replaceParam(redirectURL, "action_id", actionId + "");
        redirectURL = AdStringUtil.replaceParam(redirectURL, "click_id", taskId + "");
        return redirectURL;
    }

    private static String getSignKey() {
        // Without a delegate the key is empty, so signParams skips signing.
        return HyAdManagerInner.getDelegate() != null ? HyAdManagerInner.getDelegate().getSignKey() : "";
    }

    public static Map buildSignedParams(String url, Map params) {
        // Explicit params override same-named query values. timestamp and nonce then override
        // both, while "o" is added only when absent.
        Map signedParams = parseQuery(url);
        if (params != null) {
            signedParams.putAll(params);
        }
        // Wall-clock milliseconds from System.currentTimeMillis, not the SyncTimeUtil time used
        // for URL macros.
        signedParams.put("timestamp", System.currentTimeMillis() + "");
        signedParams.put("nonce", randomString(5));
        if (!signedParams.containsKey("o")) {
            signedParams.put("o", AdDeviceUtil.isOsTypeTwo() ? "2" : "1");
        }
        String signParam;
        ArrayList keyArray = new ArrayList(signedParams.keySet());
        // Natural String order compares UTF-16 code units, so uppercase keys sort before lowercase
        // ones, e.g. "Z" before "a".
        Collections.sort(keyArray);
        signParam = AdRequestUtil.signParams(keyArray, signedParams);
        if (!TextUtils.isEmpty(signParam)) {
            // "_s" is added only after signing, so it is not part of the signed text.
            signedParams.put("_s", signParam);
        }
        return signedParams;
    }

    public static Map parseQuery(String url) {
        Map params = new HashMap<String, String>();
        try {
            // Only the text between the first and second '?' is parsed, so a URL without '?'
            // yields an empty map.
            String[] temp = url.split("\\?");
            if (temp.length > 1) {
                String[] paramlist = temp[1].split("&");
                for (String param : paramlist) {
                    // For "k=a=b" the value is "a=b". A key with no "=" maps to "", and repeated
                    // keys keep the last value.
                    String[] e = param.split("=", 2);
                    // URLDecoder also turns '+' into a space; a decoding error ends parsing and
                    // keeps the pairs read so far.
                    String key = URLDecoder.decode(e[0], "UTF-8");
                    String value = "";
                    if (e.length > 1) {
                        value = URLDecoder.decode(e[1], "UTF-8");
                    }
                    params.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static String randomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Draws uniformly from 62 letters and digits with a new java.util.Random on each call; a
        // length of 0 gives "".
        Random random = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(str.length());
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }

    public static boolean isSuccessCode(String channel, String code){
        if (!TextUtils.isEmpty(channel)) {
            // Each channel has its own success code: "rtb" accepts any code, and an empty or
            // unknown channel never counts as success.
            if (TextUtils.equals(channel, "tt")) {
                return TextUtils.equals("20000", code);
            } else if (TextUtils.equals(channel, "gdt")) {
                return TextUtils.equals("0", code);
            } else if (TextUtils.equals(channel, "imb")) {
                return TextUtils.equals("200", code);
            } else if (TextUtils.equals(channel, "rtb")) {
                return true;
            }
        }
        return false;
    }
}
