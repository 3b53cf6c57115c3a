package com.dallevex.adbusiness.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * The device facts that go with ad requests, read from the system. A fact that can't be read
 * (no permission, no such service) is empty or 0.
 */
public abstract class AdDeviceUtil {
    /** Taps closer together than this count as one click. */
    private static final long CLICK_INTERVAL_MS = 1000L;
    private static long lastClickTime;
    private static Boolean harmonyOs;

    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static int getScreenDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static int getDpi(Context context) {
        return context == null ? getScreenDpi() : context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Apps can't read the IMEI from Android 10 on; before that it needs the phone permission.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = telephony(context);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = telephony(context);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * 0 for no connection, 1 for Wi-Fi, 2, 3, 4 and 5 for a 2G, 3G, 4G and 5G mobile network.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 3;
        }
    }

    public static int getNetType(Context context) {
        return getNetworkType(context);
    }

    public static String getSsid(Context context) {
        try {
            WifiManager wm = context == null ? null
                    : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String getAddress(boolean v6) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (v6 ? address instanceof Inet6Address : address instanceof Inet4Address) {
                        String host = address.getHostAddress();
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            AdLogUtil.warn("AdDeviceUtil", AdLogUtil.describeThrowable(e));
        }
        return "";
    }

    public static String getIp() {
        return getAddress(false);
    }

    public static String getIpv6() {
        return getAddress(true);
    }

    /**
     * 1 when an su binary is found in the usual places, else 0.
     */
    public static int getRootState() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * HarmonyOS tells itself through com.huawei.system.BuildEx; every other system is Android.
     */
    public static synchronized boolean isHarmonyOs() {
        if (harmonyOs == null) {
            boolean harmony = false;
            try {
                Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
                Object brand = buildEx.getMethod("getOsBrand").invoke(null);
                harmony = "harmony".equalsIgnoreCase(String.valueOf(brand));
            } catch (Throwable ignored) {
                // not a Huawei system
            }
            harmonyOs = harmony;
        }
        return harmonyOs;
    }

    public static boolean isAlternateOs() {
        return isHarmonyOs();
    }

    public static boolean isSecondOsType() {
        return isHarmonyOs();
    }

    public static boolean isOsTypeTwo() {
        return isHarmonyOs();
    }

    public static boolean isAlternateDevice() {
        return isHarmonyOs();
    }

    /**
     * False for a tap that comes within a second of the last allowed one, so a double tap opens
     * the ad once.
     */
    public static synchronized boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
