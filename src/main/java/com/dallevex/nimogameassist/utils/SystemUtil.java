/*
 * Static helpers for the app: an MD5 hex digest, the language code sent for push and requests,
 * intent and URI checks, reflective copying of a map into a bean, and the channel and device
 * values used in reports. getLanguageCode first asks BaiduLocationUtil through
 * queryLanguageFromDb, which remembers its last hit in the public static lastLanguage and
 * cachedLanguageCode pair. If that lookup yields nothing, it falls back to the fixed table in
 * mapLanguageToLcid. saveLanguageCode persists the result and getLanguage returns it.
 * getReportChannel joins getChannelName with the version and channel flag read from the core
 * package's own SystemUtil.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.nimogameassist.bean.UrlData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;

import huya.com.network.manager.RetrofitManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SystemUtil {

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of str, always 32 characters, or null if
     * either exception is thrown; str must not be null.
     */
    public static String md5(String str) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder sb = new StringBuilder(digest.length * 2);
        byte[] bytes = digest;
        int length = digest.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];
            // Masking with 255 turns the signed byte into 0..255, so byte -1 becomes 255 and
            // prints "ff" rather than a negative hex string.
            int bi = b & 255;
            // Values below 16 give a single hex digit, so a leading zero keeps each byte at two
            // characters: byte 10 becomes "0a", not "a".
            if(bi < 16) {
                sb.append("0");
            }

            sb.append(Integer.toHexString(bi));
        }

        return sb.toString();
    }

    /**
     * The database lookup wins whenever it returns a non-empty code; only an empty result falls
     * through to the fixed table, which itself never returns empty.
     */
    public static String getLanguageCode() {
        String language = LanguageUtils.getLanguageSetting();
        String lcid = queryLanguageFromDb(language);
        if (TextUtils.isEmpty(lcid)) {
            lcid = mapLanguageToLcid(language);
        }
        return lcid;
    }

    public static void saveLanguageCode() {
        try {
            // The code is committed under the key "app_lcid"; any failure, including one raised
            // inside the lookup, is printed and swallowed, leaving the previous value in place.
            SharedConfig.getInstance(App.getAppContext()).commitString("app_lcid", getLanguageCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Together with cachedLanguageCode this forms a one-entry cache for queryLanguageFromDb, and
     * both are written only after a successful, non-empty lookup.
     */
    public static String lastLanguage = "";
    public static String cachedLanguageCode = "";

    private static String queryLanguageFromDb(String currentLanguage) {
        try {
            // The cache hit is case-insensitive and needs a non-empty cached code, so a language
            // the database does not know is queried again on every call.
            if (currentLanguage.equalsIgnoreCase(lastLanguage) && !TextUtils.isEmpty(cachedLanguageCode)) {
                return cachedLanguageCode;
            }
            // A result of 0 is treated as not found and becomes the empty string, which makes
            // getLanguageCode fall back to mapLanguageToLcid.
            long lcid = BaiduLocationUtil.getInstance().getLcidByLanguage(currentLanguage);
            String lcidString = lcid != 0 ? String.valueOf(lcid) : "";
            if (!TextUtils.isEmpty(lcidString)) {
                lastLanguage = currentLanguage;
                cachedLanguageCode = lcidString;
            }
            LogUtils.b("jdoe getPushToServerLanguage getFromDB : " + lcidString);
            return lcidString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 提供给push语言使用
     * */
    private static String mapLanguageToLcid(String language) {
        String lcid = "";
        // Matching below is case-insensitive on the bare language code; Tagalog accepts both "tl"
        // and "fil", and any code not listed falls through to the same value as English.
        if (TextUtils.isEmpty(language)) {
            lcid = "1033"; // default is English
            LogUtils.b("jdoe getPushToServerLanguage language 1: " + language);
            return lcid;
        }
        // Chinese
        if (language.equalsIgnoreCase(Locale.CHINA.getLanguage()) || language.equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
            lcid = "1028";
            LogUtils.b("jdoe getPushToServerLanguage language 2: " + language);
            return lcid;
        }
        // English
        else if (language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
            lcid = "1033";
            LogUtils.b("jdoe getPushToServerLanguage language 3: " + language);
            return lcid;
        }
        // Indonesian
        else if (language.equalsIgnoreCase("in")) {
            lcid = "1057";
            LogUtils.b("jdoe getPushToServerLanguage language 4: " + language);
            return lcid;
        }
        // Vietnamese
        else if (language.equalsIgnoreCase("vi")) {
            lcid = "1066";
            LogUtils.b("jdoe getPushToServerLanguage language 5: " + language);
            return lcid;
        }
        // Tagalog
        else if (language.equalsIgnoreCase("tl") || language.equalsIgnoreCase("fil")) {
            lcid = "1124";
            LogUtils.b("jdoe getPushToServerLanguage language 6: " + language);
            return lcid;
        }
        // Thai
        else if (language.equalsIgnoreCase("th")) {
            lcid = "1054";
            LogUtils.b("jdoe getPushToServerLanguage language 7: " + language);
            return lcid;
        }
        // Malay (Malaysia)
        else if (language.equalsIgnoreCase("ms")) {
            lcid = "1086";
            LogUtils.b("jdoe getPushToServerLanguage language 8: " + language);
            return lcid;
        }
        // Portuguese
        else if (language.equalsIgnoreCase("pt")) {
            lcid = "1046";
            LogUtils.b("jdoe getPushToServerLanguage language 9: " + language);
            return lcid;
        }
        // Spanish
        else if (language.equalsIgnoreCase("es")) {
            lcid = "1034";
            LogUtils.b("jdoe getPushToServerLanguage language 10: " + language);
            return lcid;
        }
        // Hindi
        else if (language.equalsIgnoreCase("hi")) {
            lcid = "1081";
            LogUtils.b("jdoe getPushToServerLanguage language 11: " + language);
            return lcid;
        }
        // Turkish
        else if (language.equalsIgnoreCase("tr")) {
            lcid = "1055";
            LogUtils.b("jdoe getPushToServerLanguage language 12: " + language);
            return lcid;
        }
        // Arabic(Saudi Arabia)
        else if (language.equalsIgnoreCase("ar")) {
            lcid = "1025";
            LogUtils.b("jdoe getPushToServerLanguage language 13: " + language);
            return lcid;
        }
        // Japanese
        else if (language.equalsIgnoreCase("ja")) {
            lcid = "1041";
            LogUtils.b("jdoe getPushToServerLanguage language 14: " + language);
            return lcid;
        }
        LogUtils.b("jdoe UdbUtil language 9: " + language);
        lcid = "1033"; // default is English
        return lcid;
    }

    public static boolean canHandleIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY limits the query to activities declaring the default category, the
        // ones an implicit startActivity can actually reach.
        List<ResolveInfo> list = App.getAppContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }

    public static UrlData toUrlData(Uri uri) {
        // A null uri throws inside the try block and yields null rather than a partly filled
        // UrlData.
        try {
            UrlData urlData = new UrlData();
            urlData.setScheme(uri.getScheme());
            urlData.setLastPathSegment(uri.getLastPathSegment());
            urlData.setUri(uri);
            return urlData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds beanCls through its no-arg constructor and copies each map entry whose key equals a
     * field name exactly. Only fields declared on beanCls itself are considered, not inherited
     * ones, and static or final fields are skipped. Fields without a matching key keep their
     * defaults. Any failure, such as a missing constructor or a value of the wrong type, makes the
     * whole call return null.
     */
    public static Object mapToObject(Map map, Class<?> beanCls) {
        if (map == null)
            return null;

        Object obj = null;
        try {
            obj = beanCls.newInstance();

            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                // setAccessible lets private fields be written, since getDeclaredFields returns
                // them regardless of visibility.
                field.setAccessible(true);
                if(map.containsKey(field.getName())) {
                    field.set(obj, map.get(field.getName()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    public static String getChannelName() {
        boolean isNimoChannel = NimoAppUtil.getInstance().isNimoApp();
        // "adrmix" is returned when NimoAppUtil reports the Nimo app build, otherwise "adrpush".
        return isNimoChannel ? "adrmix" : "adrpush";
    }

    public static String getReportChannel() {
        String channelParam = "";
        if (com.dallevex.nimogameassist.core.util.SystemUtil.isQaChannel())
            channelParam = "qa";
        else
            channelParam = "GooglePlay";
        // Produces three parts joined by "&": the channel name, the version name, and "qa" or
        // "GooglePlay", for example "adrpush&<version>&qa" on a QA channel build.
        String path = getChannelName() + "&" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName() + "&" + channelParam;
        return path;
    }

    public static String getNsLaunchValue() {
        try {
            // Any exception from the NS lookup or the guid call is printed, and the method then
            // returns the empty string.
            return NS.get(NSLaunchApi.class).getGuid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The app language sent with requests: the same lcid as getLanguageCode. */
    public static String getLanguage() {
        return getLanguageCode();
    }

    /** First field of the user agent, "adr", before version and channel (see core SystemUtil.getReportHeader). */
    public static String getUaPrefix() {
        return "adr";
    }

    /** The device type of the push topics: the streamer's, as every request sends it. */
    public static String getDeviceType() {
        return String.valueOf(com.dallevex.nimogameassist.core.http.request.BaseRequest.ANDROID_ACTOR_DEVICE_TYPE);
    }

    /** The device guid the network layer sends with every request. */
    public static String getGuid() {
        return RetrofitManager.getSGUID();
    }
}
