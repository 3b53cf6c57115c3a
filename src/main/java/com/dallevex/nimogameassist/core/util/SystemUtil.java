/*
 * Static helpers for an Android app. They cover device and app facts (ids, versions, language,
 * screen and bar sizes, network type), overlay window setup, keyboard showing and hiding,
 * launching other apps, push tokens, password rating, and string and date formatting. Several
 * lookups remember their first result in static fields for the rest of the process, so later calls
 * skip the system query. Push tokens and the device id are kept in shared preferences instead, so
 * they survive restarts. Many methods read the application context from App.getContext() rather
 * than a parameter, and many catch exceptions and return a fallback such as -1, "", null or a
 * fixed default.
 */
package com.dallevex.nimogameassist.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.apkfuns.logutils.LogUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.R;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.config.BuildChannel;
import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static members; the fields below are shared by every caller in the process.
 */
public class SystemUtil {
    public static final String XIAOMI = "Xiaomi";
    public static final String XIAOMI_LOWERCASE = "xiaomi";

    /**
     * Codes returned by getNetworkType and mapped to names by getNetworkTypeName; the 0 value also
     * stands for a failed lookup.
     */
    public final static int NETWORK_UNKNOWN = 0x00;
    public final static int NETWORK_2G = 0x01;
    public final static int NETWORK_3G = 0x02;
    public final static int NETWORK_WIFI = 0x03;
    public final static int NETWORK_4G = 0x04;

    /**
     * Result codes of checkPasswordStrength; TEXT_LEGAL means a length of 6 to 20 with at least
     * one ASCII letter and one ASCII digit.
     */
    public static final int TEXT_LEGAL = 0x00;
    public static final int TEXT_ALL_NUM = 0x01;
    public static final int TEXT_RESERVED = 0x02;
    public static final int TEXT_EMPTY = 0x03;
    public static final int TEXT_ALL_STRING = 0x04;
    public static final int TEXT_TOO_SHORT_OR_LONG = 0x05;
    public static final int TEXT_ALL_SPECIAL = 0x06;
    /**
     * Chosen once when the class loads and never recomputed, using the same rule as
     * getOverlayWindowType.
     */
    public static int windowType = getOverlayWindowType();
    /**
     * Cache filled by getAndroidId; it stays null, and the lookup is retried, while the system
     * returns null.
     */
    public static String androidId;
    /**
     * Filled on the first getOsVersion call and reused afterwards.
     */
    public static String osVersion = null;
    /**
     * Cache for getMacAddress; a null result is not remembered, so the lookup repeats on the next
     * call.
     */
    public static String macAddress = null;
    /**
     * Read by isQaChannel only when the app check there is true; false until setDebugFlag is
     * called.
     */
    private static boolean debugFlag;
    /**
     * Cache for getScreenSize as "width.height", or "" once no WindowManager was available.
     */
    private static String screenSize = null;
    private static String unusedCache = null;
    private static final String IMEI_PREF_KEY = "PREF_IMEI_STR";

    /**
     * Tests the FLAG_DEBUGGABLE bit of this app's own ApplicationInfo; any exception yields false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
        }
        return debuggable;
    }

    public static int getVersionCode(Context context) {
        // getPackageInfo2 returns null on failure, so -1 marks an unknown version here.
        PackageInfo packageInfo = getPackageInfo2(context);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        } else {
            return -1;
        }
    }

    public static String getAndroidId(Context context) {
        try {
            // A cached id is returned as is, so the settings provider is queried once per process
            // after a successful read.
            if (androidId != null) {
                return androidId;
            }
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            LogUtils.b("jdoe systemUtil context : " + androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the lookup returned null or threw; the next call tries again.
        return androidId;
    }

    /**
     * 获取渠道名字
     */
    public static String getChannelName() {
        // The channel comes from a string resource, so it is fixed for a given build.
        return App.getContext().getResources().getString(R.string.br_channelname);
    }

    public static boolean isQaChannel() {
        // In one app variant the QA state is the runtime debug flag; otherwise it is true only
        // when the channel resource is exactly "qa".
        if (NimoAppUtil.getInstance().isNimoApp()) {
            return debugFlag;
        } else {
            return "qa".equals(App.getContext().getResources().getString(R.string.br_channelname));
        }
    }

    /**
     * 调试的qa渠道
     */
    public static void setDebugFlag(boolean flag) {
        debugFlag = flag;
    }

    /**
     * Returns "" only when there is no application context.
     */
    public static String getAppLabel() {
        if (App.getContext() == null) {
            return "";
        }
        // labelRes is the resource id of the application label, resolved against this app's own
        // resources.
        int labelID = getPackageInfo2(App.getContext()).applicationInfo.labelRes;
        return App.getContext().getResources().getString(labelID);
    }

    /**
     * Returns "" without an application context, otherwise whatever App.getAppIdentifier() gives.
     */
    public static String getAppIdentifier() {
        if (App.getContext() == null) {
            return "";
        } else {
            return App.getAppIdentifier();
        }
    }

    /**
     * Fetches this app's PackageInfo with GET_CONFIGURATIONS; if the lookup throws, it prints the
     * stack trace and returns null, so callers must check for null.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getLanguageTag() {
        if (App.getContext() == null) {
            return "";
        }
        // A language saved by the app wins; the device locale is used only when nothing non-empty
        // is saved.
        String language = LanguageProperties.getSavedLanguage(App.getContext());
        if (TextUtils.isEmpty(language)) {
            language = getSystemLanguage();
        }
        return language;
    }

    public static String getSystemLanguage() {
        String language = "";
        if (App.getContext() == null) {
            return language;
        }
        Locale locale = App.getContext().getResources().getConfiguration().locale;
        language = locale.getLanguage();
        // Chinese is split by region: country CN or SG gives "zh_CN", any other or empty country,
        // such as HK, gives "zh_TW". Other languages return the bare code, such as "en".
        if ("zh".equalsIgnoreCase(language)) {
            if ("CN".equalsIgnoreCase(locale.getCountry()) || "SG".equalsIgnoreCase(locale.getCountry())) {
                language = language + "_CN";
            } else {
                language = language + "_TW";
            }
        }
        return language;
    }

    public static int getOverlayWindowType() {
        // Picks the overlay window type by API level: TYPE_APPLICATION_OVERLAY from Android 8.0,
        // TYPE_PHONE on 7.x, and TYPE_TOAST below 7.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
    }

    public static WindowManager.LayoutParams createDefaultLayoutParams() {
        // WRAP_CONTENT in both directions, so the overlay takes the size of its content.
        return createLayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Uses the window type fixed at class load. FLAG_NOT_FOCUSABLE leaves key input with the
     * window beneath, and TOP|LEFT gravity makes params.x and params.y offsets from the screen's
     * top-left corner.
     */
    public static WindowManager.LayoutParams createLayoutParams(int width, int height) {
        //width、height  窗口宽高
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, windowType,
                //这个是对于窗口的一些标识属性
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        //设置背景的模式，一般为半透明
        params.format = PixelFormat.TRANSLUCENT;
        //设置最终的显示位置
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    public static String getVersionName() {
        // If the lookup throws, for example when App.getContext() is null, the string "10000" is
        // returned unchanged.
        String result = "10000";
        try {
            PackageInfo packageInfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            result = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getAppVersionCode() {
        // Same lookup as getVersionName but for the version code, with 10000 as the fallback;
        // getVersionCode and getPackageVersionCode fall back to -1 instead.
        int result = 10000;
        try {
            PackageInfo packageInfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            result = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getOsVersion() {
        // The result is "Android" followed directly by the release with no space, e.g.
        // "Android11".
        if (osVersion != null) {
            return osVersion;
        }
        osVersion = "Android" + Build.VERSION.RELEASE;
        return osVersion;
    }

    //屏幕分辨率:720.1356
    public static String getScreenSize(Context context) {
        try {
            // Measured once per process; later rotations or display changes do not update the
            // cached value.
            if (screenSize != null) {
                return screenSize;
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                // The empty string is cached too, so a missing WindowManager is not retried.
                screenSize = "";
                return screenSize;
            }
            Point displaysize = new Point();
            Display display = wm.getDefaultDisplay();
            displaysize.x = display.getWidth();
            displaysize.y = display.getHeight();
            // Width and height of the usable display area joined by a dot, e.g. 1080 by 2208 gives
            // "1080.2208".
            screenSize = displaysize.x + "." + displaysize.y;
            return screenSize;
        } catch (Exception e) {
        }
        // Reached only after an exception; the cache is then still null, so the caller gets null
        // and a later call retries.
        return screenSize;
    }

    /**
     * The context is not used; the model comes straight from Build.MODEL.
     */
    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network, such as in airplane mode, maps to NETWORK_UNKNOWN.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return NETWORK_UNKNOWN;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // The subtypes listed next count as 3G, those numerically from EVDO_B to HSPAP
                // inclusive as 4G, and every other mobile subtype, unknown ones included, as 2G.
                int nSubType = networkInfo.getSubtype();
                if (nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                        || nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA) {
                    return NETWORK_3G;
                } else if (nSubType >= TelephonyManager.NETWORK_TYPE_EVDO_B
                        && nSubType <= TelephonyManager.NETWORK_TYPE_HSPAP) {
                    return NETWORK_4G;
                } else {
                    return NETWORK_2G;
                }
            }
        } catch (Exception e) {
            // 0 equals NETWORK_UNKNOWN, so a failure looks the same as having no network.
            return 0;
        }
        // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, end here.
        return NETWORK_UNKNOWN;
    }

    public static String getNetworkTypeName(Context context) {
        int type = SystemUtil.getNetworkType(context);
        String typeName = "UNKNOWN";
        // Any value outside the five codes keeps the initial "UNKNOWN".
        switch (type) {
            case NETWORK_WIFI:
                typeName = "WIFI";
                break;
            case NETWORK_4G:
                typeName = "4G";
                break;
            case NETWORK_3G:
                typeName = "3G";
                break;
            case NETWORK_2G:
                typeName = "2G";
                break;
            case NETWORK_UNKNOWN:
                typeName = "UNKNOWN";
                break;
            default:
                break;
        }
        return typeName;
    }

    public static String getMacAddress(Context context) {
        try {
            // A cached non-null address is returned without asking WifiManager again.
            if (macAddress != null) {
                return macAddress;
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return null;
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null WifiInfo or a null address leaves the cache null, so the next call retries.
            macAddress = (wifiInfo != null ? wifiInfo.getMacAddress() : null);
        } catch (Exception e) {
        }
        return macAddress;
    }

    public static String formatTimestamp(long timestamp, String dateFormat) {
        // SimpleDateFormat.format accepts a Number as epoch milliseconds. A new formatter per call
        // uses the default locale and time zone and shares no state between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(timestamp);
    }

    public static int getPackageVersionCode(Context context) {
        try {
            // Like getVersionCode but without GET_CONFIGURATIONS; any failure gives -1.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
        }
        return -1;
    }

    /*
    * @param flag : 1--系统APP，2--用户安装APP
    * */
    public static Map<String, String> getAppLabelsByType(Context context, int flag) {
        // Keys are package names and values their display labels. A flag other than 1 or 2 matches
        // nothing and yields an empty map.
        Map<String, String> apppMap = new HashMap<String, String>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> list = getInstalledPackages2(pm);
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);
                // Packages with the FLAG_SYSTEM bit set count as type 1, all others as type 2.
                int type = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) ? 1 : 2;
                if (flag == type) {
                    apppMap.put(packageInfo.applicationInfo.packageName, pm.getApplicationLabel(packageInfo.applicationInfo).toString());
                }
            }
        } catch (Exception e) {
            //do nothing.
        }
        // After an exception, the map holds whatever was collected before it.
        return apppMap;
    }

    /*
  * @param flag : 1--系统APP，2--用户安装APP
  * */
    public static List<PackageInfo> getInstalledPackagesByType(Context context, int flag) {
        // Same filter as getAppLabelsByType, but returns the PackageInfo objects themselves, in
        // the order the package manager listed them.
        List<PackageInfo> infos = new ArrayList<PackageInfo>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> list = getInstalledPackages2(pm);
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);
                int type = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) ? 1 : 2;
                if (flag == type) {
                    infos.add(packageInfo);
                }
            }
        } catch (Exception e) {
            //do nothing.
        }
        return infos;
    }

    /**
     * Synchronized on SystemUtil.class, so threads going through this helper query the installed
     * package list one at a time.
     */
    public synchronized static List<PackageInfo> getInstalledPackages2(PackageManager pm) {
        return pm.getInstalledPackages(0);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // A null or empty name returns false before any package query.
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    PackageInfo packageInfo = list.get(i);
                    // Matching uses contains, so a name matches any installed package that
                    // includes it: "a.b" matches "a.b.c" as well as "x.a.b".
                    if (packageInfo != null && !TextUtils.isEmpty(packageInfo.packageName) && packageInfo.packageName.contains(packageName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 按格式截断精度后再格式化。
     */
    public static String formatDateShifted(long source, String formatStr) throws ParseException {
        // Example with "yyyy-MM-dd": a timestamp at 15:30 on some day becomes midnight of that
        // day, and is then formatted back to that day's date string.
        return formatDate(normalizeDate(source, formatStr), formatStr);
    }

    public static Date normalizeDate(long source, String formatStr) throws ParseException {
        // Formats and then parses with the same pattern, which drops every field the pattern
        // lacks. With "yyyy-MM-dd HH:mm" the seconds and milliseconds become zero, and a pattern
        // without date fields parses to a day in 1970.
        return parseDate(formatDate(new Date(source), formatStr), formatStr);
    }

    public static String formatDate(Date date, String formatStr) {
        return new SimpleDateFormat(formatStr).format(date);
    }

    /**
     * A fresh formatter with the default locale and time zone; ParseException is thrown when the
     * text does not fit the pattern.
     */
    public static Date parseDate(String source, String formatStr) throws ParseException {
        return new SimpleDateFormat(formatStr).parse(source);
    }

    public static String getSignatureHash(PackageManager manager) {
        PackageInfo packageInfo = null;
        try {
            // Reads the signing certificates of the fixed package name given here, which need not
            // be the calling app.
            packageInfo = manager.getPackageInfo("com.dallevex.nimogameassist", PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = null;
                // "SHA" names SHA-1 in the standard Java providers. Only the first signature is
                // hashed, and the digest is Base64-encoded with DEFAULT flags, which end the text
                // with a newline.
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String signKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                LogUtils.b("KeyHash:  " + signKey);
                return signKey;
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        // Returned when the package is not found, it has no signatures, or the digest algorithm is
        // missing.
        return "empty";
    }

    /**
     * Rates a password in order: empty first, then a length outside 6 to 20 inclusive, then the
     * mix of ASCII letters and digits. Other characters only matter when neither letters nor
     * digits appear. Examples: "abc123" gives TEXT_LEGAL, "123456" TEXT_ALL_NUM, "abcdef!"
     * TEXT_ALL_STRING, "!!!!!!" TEXT_ALL_SPECIAL, "ab1" TEXT_TOO_SHORT_OR_LONG.
     */
    public static int checkPasswordStrength(String pass) {
        int mResult = TEXT_LEGAL;
        if (TextUtils.isEmpty(pass)) {
            //防止空字符串
            return TEXT_EMPTY;
        }
        //先检查长度是否满足要求
        if (pass.length() < 6 || pass.length() > 20) {
            LogUtils.b("jdoe isTextLegal TEXT_TOO_SHORT_OR_LONG");
            return TEXT_TOO_SHORT_OR_LONG;
        }
        //如果长度度符合要求，检查是否含有特殊字符
        boolean hasDigit = false;
        boolean hasLetter = false;
        char[] chr = pass.toCharArray();
        for (int i = 0; i < pass.length(); i++) {
            // Only the ASCII ranges count, so letters such as é or full-width digits fall into
            // neither group.
            if (chr[i] >= 'A' && chr[i] <= 'Z' || chr[i] >= 'a' && chr[i] <= 'z') {//是字母
                hasLetter = true;
            } else if (chr[i] >= '0' && chr[i] <= '9') {
                hasDigit = true;
            }
        }
        if (hasDigit && !hasLetter) {
            LogUtils.b("jdoe isTextLegal TEXT_ALL_NUM");
            mResult = TEXT_ALL_NUM;
        } else if (hasLetter && !hasDigit) {
            LogUtils.b("jdoe isTextLegal TEXT_ALL_STRING");
            mResult = TEXT_ALL_STRING;
        } else if (!hasDigit && !hasLetter) {
            LogUtils.b("jdoe isTextLegal TEXT_ALL_SPECIAL");
            mResult = TEXT_ALL_SPECIAL;
        } else {
            LogUtils.b("jdoe isTextLegal TEXT_LEGAL");
            mResult = TEXT_LEGAL;
        }
        return mResult;
    }

    public static String formatPhonePrefix(String code) {
        // "86" becomes "086"; every other code gets "00" in front, e.g. "1" becomes "001".
        if ("86".equals(code)) {
            return "0" + code;
        } else {
            return "00" + code;
        }
    }

    public static boolean isActivityInvalid(Activity activity) {
        // Activity.isDestroyed exists only from API 17, so older versions check just null and
        // finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity == null || activity.isDestroyed() || activity.isFinishing();
        } else {
            return activity == null || activity.isFinishing();
        }
    }

    /**
     * 延时一段时间调取软键盘
     */
    public static void requestFocusAndShowKeyboard(final View view, final Context context) {
        try {
            // Nothing is scheduled unless the view actually takes focus, since the keyboard
            // attaches to the focused view.
            boolean focus = view.requestFocus();
            if (focus) {
                // Waits 500 ms, then runs the show call on the main thread through observeOn;
                // errors reach the empty error consumer and are dropped.
                Observable.just("begin").delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // SHOW_IMPLICIT marks the request as one the user did not explicitly make,
                        // unlike the SHOW_FORCED used by the next two helpers.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboardAfterDelay(final View edittext) {
        try {
            boolean focus = edittext.requestFocus();
            if (focus) {
                Observable.just("begin").delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即显示软键盘
     */
    public static void showKeyboardImmediately(final View edittext) {
        try {
            boolean focus = edittext.requestFocus();
            if (focus) {
                // A zero delay still delivers through the main-thread scheduler, so the show call
                // runs after the current main-thread work rather than inline.
                Observable.just("begin").delay(0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Immediate variant that uses SHOW_IMPLICIT instead of SHOW_FORCED.
     */
    public static void showKeyboardImmediatelyDefault(final View edittext) {
        try {
            boolean focus = edittext.requestFocus();
            if (focus) {
                Observable.just("begin").delay(0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard whether it was shown implicitly or forced; the window is
            // picked by the view's window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String appPackage) {
        LogUtils.b("jdoe openApp appPackage : " + appPackage);
        // An empty package skips the launch: it shows the failure toast and reports a launch_game
        // event naming the reason.
        if (TextUtils.isEmpty(appPackage)) {
            ToastHelper.showToast(context.getResources().getString(R.string.br_can_not_launch_game), Toast.LENGTH_SHORT);
            LogUtils.b("jdoe openApp appPackage is null");
            StatisticsEvent.reportEventWithTypeAndPair(0, "launch_game", "", "result", "has not package name");
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent it = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets the launch work from a context that is not an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            // Limiting the MAIN/LAUNCHER query to one package finds that app's launcher
            // activities; the first match is then started through an explicit component.
            it.setPackage(appPackage);
            List<ResolveInfo> appList = packageManager.queryIntentActivities(it, 0);
            if (appList != null && appList.size() > 0) {
                ResolveInfo ri = appList.get(0);
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                LogUtils.b("jdoe openApp packageName : " + packageName + "   className : " + className);
                ComponentName cn = new ComponentName(packageName, className);
                it.setComponent(cn);
                context.startActivity(it);
                // Every outcome, success and the three failure paths alike, reports a launch_game
                // event whose result value names it.
                StatisticsEvent.reportEventWithTypeAndPair(0, "launch_game", "", "result", "success");
            } else {
                ToastHelper.showToast(context.getResources().getString(R.string.br_can_not_launch_game), Toast.LENGTH_SHORT);
                LogUtils.b("jdoe openApp has not this package");
                StatisticsEvent.reportEventWithTypeAndPair(0, "launch_game", "", "result", "app does not has this game");
            }
        } catch (Exception e) {
            ToastHelper.showToast(context.getResources().getString(R.string.br_can_not_launch_game), Toast.LENGTH_SHORT);
            e.printStackTrace();
            StatisticsEvent.reportEventWithTypeAndPair(0, "launch_game", "", "result", "error");
        }
    }

    public static String getFirebaseToken() {
        // The live token is tried first. When it is non-empty it is saved under "firebase_token",
        // so it can be served later when the live lookup returns nothing.
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(firebaseToken)) {
            LogUtils.b("jdoe getFirebaseToken api empty");
            firebaseToken = SharedConfig.getInstance(App.getContext()).getString("firebase_token", "");
            if (TextUtils.isEmpty(firebaseToken)) {
                LogUtils.b("jdoe getFirebaseToken local empty");
                // With both sources empty, the live token is asked for once more; the result may
                // still be null or empty.
                firebaseToken = FirebaseInstanceId.getInstance().getToken();
            }
        } else {
            // The saved copy is rewritten on every call that gets a non-empty live token, keeping
            // it current.
            SharedConfig.getInstance(App.getContext()).commitString("firebase_token", firebaseToken);
        }
        LogUtils.b("jdoe getFirebaseToken : token : " + firebaseToken);
        return firebaseToken;
    }

    public static String getXiaomiToken(Context context) {
        // A null context returns "" before any lookup; the saved copy is read through
        // App.getContext() rather than the argument.
        if (context == null) {
            return "";
        }
        // Same live-then-saved order as getFirebaseToken, with the registration id from
        // MiPushClient stored under "mi_token".
        String miToken = MiPushClient.getRegId(context);
        if (TextUtils.isEmpty(miToken)) {
            LogUtils.b("jdoe getXiaoMiToken api empty");
            miToken = SharedConfig.getInstance(App.getContext()).getString("mi_token", "");
            if (TextUtils.isEmpty(miToken)) {
                LogUtils.b("jdoe getXiaoMiToken local empty");
                miToken = MiPushClient.getRegId(context);
            }
        } else {
            SharedConfig.getInstance(App.getContext()).commitString("mi_token", miToken);
        }
        LogUtils.b("jdoe getXiaoMiToken : token : " + miToken);
        return miToken;
    }


    /**
     * get device ID
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        // Without READ_PHONE_STATE, only the saved id is read. With it, the saved id still comes
        // first, and the telephony device id is read only when nothing was saved.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            deviceId = SharedPreferenceManager.getString("deviceId_file_preference", "device_id", "");
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = SharedPreferenceManager.getString("deviceId_file_preference", "device_id", "");
            if (CommonUtil.isNullOrEmpty(deviceId)) {
                try {
                    // Any exception leaves the id empty.
                    deviceId = telephonyManager.getDeviceId();
                } catch (Exception e) {
                }
            }
        }
        // With no saved and no telephony id, a random UUID is created and saved, so later calls
        // return the same value while the preference exists. A telephony id found above is not
        // saved here and is read again next time.
        if (CommonUtil.isNullOrEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedPreferenceManager.putString("deviceId_file_preference", "device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * Calls Display.getRealMetrics through reflection for the full physical width and subtracts
     * the width the app may use; with the navigation bar at the side, e.g. 2340 - 2214 = 126 px.
     * Any reflection failure leaves 0.
     */
    public static int getVirtualNavBarWidth(Context context) {
        int virtualNavBraWidth = 0;
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, realDisplayMetrics);
            int realWidth = realDisplayMetrics.widthPixels;
            int displayWidth = windowManager.getDefaultDisplay().getWidth();
            virtualNavBraWidth = realWidth - displayWidth;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.b("jdoe systemUtil getVirtualBarHeight : " + virtualNavBraWidth);
        return virtualNavBraWidth;
    }

    /**
     * Same calculation on heights, e.g. a real height of 2340 and a usable height of 2214 give
     * 126. A null context, a missing WindowManager or a reflection failure gives 0.
     */
    public static int getVirtualNavBarHeight(Context context) {
        int virtualNavBraHeight = 0;
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int displayHeight = windowManager.getDefaultDisplay().getHeight();
            virtualNavBraHeight = realHeight - displayHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.b("jdoe systemUtil getVirtualBarHeight : " + virtualNavBraHeight);
        return virtualNavBraHeight;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        if (context == null) {
            return 0;
        }
        // Looks up the framework dimen "status_bar_height" by name in the android package; an id
        // of 0 means not found, and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean isMiui() {
        // Falls back to the model when the manufacturer is empty; the check against the XIAOMI
        // constant ignores case.
        String phoneInfo = Build.MANUFACTURER;
        LogUtils.b("jdoe isMIUI out phoneinfo : " + phoneInfo);
        if (TextUtils.isEmpty(phoneInfo)) {
            phoneInfo = Build.MODEL;
            LogUtils.b("jdoe isMIUI in phoneinfo : " + phoneInfo);
        }
        return XIAOMI.equalsIgnoreCase(phoneInfo) || XIAOMI_LOWERCASE.equalsIgnoreCase(phoneInfo);
    }

    public static boolean isSmartisan() {
        // Same manufacturer-then-model rule as isMiui, compared case-insensitively with the fixed
        // name below.
        String phoneInfo = Build.MANUFACTURER;
        if (TextUtils.isEmpty(phoneInfo)) {
            phoneInfo = Build.MODEL;
        }
        if ("SMARTISAN".equalsIgnoreCase(phoneInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Buckets a duration in seconds: 0–30 s and 31–59 s first, then whole minutes from integer
     * division by 60, with one-minute buckets up to 10 min, then 10–15 and 15–20. Examples: 45
     * gives "31s-1min"; 125 is minute 2 and gives "2min-3min"; 1259 is minute 20 and still gives
     * "15min-20min"; 1260 (minute 21) and negative values give "".
     */
    public static String getDurationBucket(long durationSeconds) {
        long durationMinute = durationSeconds / 60;
        if (durationSeconds >= 0 && durationSeconds <= 30) {
            return "0~30s";
        } else if (durationSeconds > 30 && durationSeconds < 60) {
            return "31s-1min";
        } else if (durationMinute >= 1 && durationMinute < 2) {
            return "1min-2min";
        } else if (durationMinute >= 2 && durationMinute < 3) {
            return "2min-3min";
        } else if (durationMinute >= 3 && durationMinute < 4) {
            return "3min-4min";
        } else if (durationMinute >= 4 && durationMinute < 5) {
            return "4min-5min";
        } else if (durationMinute >= 5 && durationMinute < 6) {
            return "5min-6min";
        } else if (durationMinute >= 6 && durationMinute < 7) {
            return "6min-7min";
        } else if (durationMinute >= 7 && durationMinute < 8) {
            return "7min-8min";
        } else if (durationMinute >= 8 && durationMinute < 9) {
            return "8min-9min";
        } else if (durationMinute >= 9 && durationMinute < 10) {
            return "9min-10min";
        } else if (durationMinute >= 10 && durationMinute < 15) {
            return "10min-15min";
        } else if (durationMinute >= 15 && durationMinute <= 20) {
            return "15min-20min";
        } else {
            return "";
        }
    }


    /**
     * A null or empty source, or a call with no arguments, returns the source untouched, so "100%"
     * with no arguments never reaches String.format. Formatting uses the default locale. If the
     * pattern is bad or the arguments do not match, the exception is logged and the raw source is
     * returned.
     */
    public static String formatString(String source, Object... args) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        if (args == null || args.length == 0) {
            return source;
        }
        String formatString = source;
        try {
            formatString = String.format(source, args);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(7, "formatString", "format exception source : " + source);
            String exceptionInfo = formatString;
            LogManager.info(7, "formatString " + exceptionInfo, e);
        }
        return formatString;
    }

    /**
     * Plain alias of formatString with the same fallbacks.
     */
    public static String format(String source, Object... args) {
        return formatString(source, args);
    }

    /**
     * Locale.US keeps numbers independent of the device locale: "%.1f" with 1.5 gives "1.5" even
     * where the default locale would write "1,5".
     */
    public static String formatStringLocale(String source, Object... args) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        if (args == null || args.length == 0) {
            return source;
        }
        String formatString = source;
        try {
            formatString = String.format(Locale.US, source, args);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(7, "formatString", "format exception source : " + source);
            String exceptionInfo = formatString;
            LogManager.info(7, "formatString " + exceptionInfo, e);
        }
        return formatString;
    }


    /**
     * Finds the media store row whose DATA path equals the file's absolute path and returns its
     * content URI. If there is no row but the file exists, it inserts one and returns the insert
     * result; otherwise it returns null.
     */
    public static Uri getImageUri(Context context, File file) {
        if (context == null) {
            return null;
        }
        Uri photoUri = null;
        String filePath = file.getAbsolutePath();

        // Get external contents URI
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Look up the file in the media store
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.Images.ImageColumns.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The row id is appended to the fixed external images base URI below, e.g. id 42 gives
            // that base plus "/42".
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            photoUri = Uri.parse("content://media/external/images/media");
            LogUtils.b("jdoe callback path 1 : " + photoUri);
            cursor.close();
            // Return the new URI
            return Uri.withAppendedPath(photoUri, "" + id);
        } else if (file.exists()) {
            // Photo isn't in Mediastore so insert new entry
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            LogUtils.b("jdoe callback path 2");
            if (cursor != null) {
                cursor.close();
            }

            // Return the new URI
            return context.getContentResolver().insert(contentUri, values);
        } else {
            LogUtils.b("jdoe callback path 3");
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Get the report header
     *
     * @return The report header
     */
    public static String getReportHeader() {
        // Joins a fixed "adr" prefix, the version name and a fixed store tag with "&", e.g.
        // version 2.1.0 gives "adr&2.1.0&" followed by that tag.
        return "adr&" + getVersionName() + "&GooglePlay";
    }

    /** The version name, as the user agent carries it. */
    public static String getAppVersion() {
        return getVersionName();
    }

    /** The device guid the network layer sends with every request. */
    public static String getGuid(Context context) {
        // The context parameter is not used; the value comes from RetrofitManager.getSGUID().
        return RetrofitManager.getSGUID();
    }

    public static boolean isTestEnv() {
        // Delegates to BuildChannel.isTestEnv().
        return BuildChannel.isTestEnv();
    }

    /** "adr", version, device model and OS version joined by "&", as the web and RN pages read it. */
    public static String getUserAgent() {
        // Example: version 2.1.0 on Android 11 gives "adr&2.1.0&<model>&Android11", since
        // getOsVersion adds no space.
        return "adr&" + getVersionName() + "&" + Build.MODEL + "&" + getOsVersion();
    }
}
