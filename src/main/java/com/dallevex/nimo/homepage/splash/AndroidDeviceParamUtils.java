/*
 * Static helpers that gather device identifiers and descriptors: Android ID, IMEI, SIM operator
 * code, view info and the WebView user agent. Most of them catch exceptions and return an empty
 * string instead of throwing. The user agent is looked up in three layers: an in-memory field, a
 * value saved in preferences, then the system WebView default. A value found in a slower layer is
 * written into the faster ones.
 */
package com.dallevex.nimo.homepage.splash;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public abstract class AndroidDeviceParamUtils {

    /**
     * Public and mutable. An empty value means the user agent is not resolved yet, so getUserAgent
     * looks further.
     */
    public static String cachedUserAgent = "";
    /**
     * 返回机器deviceId。
     */
    public static String getDeviceInfo() {
        try {
            return CommonUtil.getAndroidId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 返回IMEI; empty where the device doesn't give it.
     */
    public static String getImei() {
        return AdDeviceUtil.getImei(AppProvider.getContext());
    }

    /**
     * 返回运营商信息
     */
    public static String getCarrier(Context context) {
        // Stays empty if any telephony call throws, for example when getSystemService returns
        // null.
        String carrier = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            LogUtil.debugWithTag("AndroidDeviceParamUtils", "jdoe AndroidDeviceParamUtils : getCarrier name : " + telephonyManager.getSimOperatorName());
            LogUtil.debugWithTag("AndroidDeviceParamUtils", "jdoe AndroidDeviceParamUtils : getCarrier name : " + telephonyManager.getSimOperator() + "     name : " + telephonyManager.getSimOperatorName()
                    + "     netOperator : " + telephonyManager.getNetworkOperator() + "     netOperatorName : " + telephonyManager.getNetworkOperatorName());
            // Returns the numeric MCC+MNC operator code, not the display name that is logged
            // above.
            carrier = telephonyManager.getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debugWithTag("AndroidDeviceParamUtils", "jdoe AndroidDeviceParamUtils : getCarrier error");
        }

        return carrier;
    }

    /**
     * 返回设备信息。
     */
    public static String getViewInfo() {
        try {
            return CommonViewUtil.getViewInfo(AppProvider.getContext());
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 获取UserAgent
     */
    public static String getUserAgent(Context context) {
        if (!TextUtils.isEmpty(cachedUserAgent)) {
            LogUtil.debugWithTag("AndroidDeviceParamUtils", "AndroidDeviceParamUtils : getUserAgent 1 : " + cachedUserAgent );
            return cachedUserAgent;
        }

        // Second layer: a user agent saved in preferences by an earlier run, which avoids the
        // WebView call.
        String ua = RomPreferenceManager.getWebViewUserAgent();

        if (!TextUtils.isEmpty(ua)) {
            cachedUserAgent = ua;
            LogUtil.debugWithTag("AndroidDeviceParamUtils", "AndroidDeviceParamUtils : getUserAgent 2 : " + ua );
            return ua;
        }

        // Without a context the system default can't be read, so the empty or null preference
        // value is returned as is.
        if (context == null) {
            return ua;
        }

        // Catching Throwable also absorbs errors, not just exceptions, from the WebView lookup. If
        // getDefaultUserAgent fails, ua keeps the empty preference value and neither cache is
        // written.
        try {
            ua = WebSettings.getDefaultUserAgent(context);

            LogUtil.debugWithTag("AndroidDeviceParamUtils", "AndroidDeviceParamUtils : getUserAgent 3 : " + ua );
            cachedUserAgent = ua;

            // Saved to preferences so that a later process start finds it at the second layer.
            RomPreferenceManager.setWebViewUserAgent(ua);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.info("AndroidDeviceParamUtils", "AndroidDeviceParamUtils : getUserAgent error");
        }
        return ua;
    }
}
