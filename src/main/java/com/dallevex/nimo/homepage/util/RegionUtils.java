/*
 * Keeps region and language choices in SharedPreferenceManager under the
 * "language_file_preference" and "user_country_preference" stores, and reads the SIM country from
 * TelephonyManager. The IP-based country is cached together with its save time in epoch seconds
 * and is only returned while that entry is under 30 days old. The country-bound flag is kept per
 * account by adding the user id to its key.
 */
package com.dallevex.nimo.homepage.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import kotlin.Pair;

/**
 * <p>
 * 区域数据的工具类
 * 1、 存一些文件和代码
 * 2、 上次IP请求的国家编码
 * 3、 SIM定位的国家编码
 */

public abstract class RegionUtils {

    public static Pair<String, String> getLanguageFilePair() {
        // The pair is stored as one string joined by "_"; an empty default or a part that itself
        // holds "_" gives a split length other than 2, so null is returned.
        String filePairCode = SharedPreferenceManager.getString("language_file_preference", "language_file_preference", "");
        String[] fileCodes = filePairCode.split("_");
        if (fileCodes != null && fileCodes.length == 2) {
            return new Pair<>(fileCodes[0], fileCodes[1]);
        }
        return null;
    }

    public static void setLanguageFile(String file1, String file2) {
        // Names containing "_" are stored but can't be read back as a pair.
        SharedPreferenceManager.putString("language_file_preference", "language_file_preference", file1 + "_" + file2);
    }

    public static String getCachedIpCountry() {
        String country = SharedPreferenceManager.getString("user_country_preference", "cache_ip_country", "");
        long time = SharedPreferenceManager.getLong("user_country_preference", "cache_ip_time", 0L);
        // Both times are in seconds; 2592000 is 30 × 86,400, e.g. a country cached 10 days ago has
        // a gap of 864,000 and is returned. With no entry the time is 0, so the gap is huge and
        // the result is null.
        long cutGap = System.currentTimeMillis() / 1000 - time;
        // 返回的国家参数是有效时间为30天
        if (!CommonUtil.isEmptyString(country) && cutGap < 2592000) {
            return country;
        }
        return null;
    }

    public static void cacheIpCountry(String country) {
        SharedPreferenceManager.putString("user_country_preference", "cache_ip_country", country);
        SharedPreferenceManager.putLong("user_country_preference", "cache_ip_time", System.currentTimeMillis() / 1000);
    }

    public static boolean isCountryBoundBefore() {
        // Keyed by the current user id, so each account keeps its own flag, defaulting to false.
        return SharedPreferenceManager.getBoolean("user_country_preference", "country_bind_before_" + UserMgr.getInstance().getUdbUserId(), Boolean.FALSE);
    }

    public static void markCountryBound() {
        SharedPreferenceManager.putBoolean("user_country_preference", "country_bind_before_" + UserMgr.getInstance().getUdbUserId(), Boolean.TRUE);
    }

    public static String getSimCountryCode(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getSimCountryIso() != null) {
            return tm.getSimCountryIso().toUpperCase(Locale.ROOT);
        }
        return null;
    }

    public static String getAreaSelectedCode() {
        // Null means no area has been chosen yet.
        return SharedPreferenceManager.getString("language_file_preference", "area_selected_code", null);
    }

    public static void setAreaSelectedCode(String areaCode) {
        SharedPreferenceManager.putString("language_file_preference", "area_selected_code", areaCode);
    }

    public static String getAreaSelectedLanCode() {
        return SharedPreferenceManager.getString("language_file_preference", "area_selected_lan_code", null);
    }

    public static void setAreaSelectedLanCode(String areaLanCode) {
        SharedPreferenceManager.putString("language_file_preference", "area_selected_lan_code", areaLanCode);
    }
}
