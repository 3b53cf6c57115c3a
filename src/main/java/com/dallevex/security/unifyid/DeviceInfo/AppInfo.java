/*
 * Collects app-level facts as strings or numbers: granted permissions, an app ID, install and
 * update times, version name, SDK version and a dev-mode flag. Every method is static, and most
 * read the application Context from AndroidUtils, so that context must exist before they run. The
 * app ID is the only cached value: getAppId fills it lazily, and setAppId can overwrite it.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevex.security.utils.AndroidUtils;
import com.hy.HyDeviceProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AppInfo {
    private static String appId;

    public AppInfo() {
    }

    /**
     * Returns the short names of granted permissions joined by '|' with a trailing '|', for
     * example "INTERNET|CAMERA|", or "" when none are granted.
     */
    public static String getGrantedPermissionNames() {
        StringBuilder names = new StringBuilder();
        List<String> permissions = new ArrayList<String>(Arrays.asList(new String[]{ "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.VIBRATE", "com.android.launcher.permission.INSTALL_SHORTCUT", "android.permission.INSTALL_PACKAGES", "android.permission.READ_PHONE_STATE", "android.permission.BLUETOOTH", "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_CALENDAR", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_SETTINGS" }));
        int sdkInt = Build.VERSION.SDK_INT;
        // Newer permissions are added only when the running SDK level reaches them; on API 30, for
        // example, PACKAGE_USAGE_STATS, FOREGROUND_SERVICE and both API-30 permissions are
        // checked.
        if (sdkInt >= 23) {
            permissions.add("android.permission.PACKAGE_USAGE_STATS");
        }

        if (sdkInt >= 28) {
            permissions.add("android.permission.FOREGROUND_SERVICE");
        }

        if (sdkInt >= 30) {
            permissions.addAll(Arrays.asList("android.permission.QUERY_ALL_PACKAGES", "android.permission.INTERACT_ACROSS_PROFILES"));
        }

        if (sdkInt >= 33) {
            permissions.addAll(Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS"));
        } else if (NotificationManagerCompat.from(AndroidUtils.getAppContext()).areNotificationsEnabled()) {
            names.append("POST_NOTIFICATIONS").append('|');
        }

        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(AndroidUtils.getAppContext(), p) == 0) {
                // A result of 0 is PERMISSION_GRANTED, and 46 is '.', so only the last segment is
                // kept: "com.android.launcher.permission.INSTALL_SHORTCUT" becomes
                // "INSTALL_SHORTCUT".
                names.append(p.substring(p.lastIndexOf(46) + 1)).append('|');
            }
        }

        return names.toString();
    }

    public static String getAppId() {
        // A non-empty cached ID, including one from setAppId, is returned without checking the
        // package again; null or empty triggers a new lookup.
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        } else {
            Context context = AndroidUtils.getAppContext();
            String pkgName = context.getPackageName();
            // A fixed table maps known package names to fixed IDs; one branch uses contains, so
            // any package name that includes that text gets the same ID.
            if (pkgName.equals("com.duowan.kiwi")) {
                appId = "5008";
            } else if (pkgName.equals("com.duowan.live")) {
                appId = "5109";
            } else if (pkgName.equals("com.dallevex.nimo") || pkgName.contains("com.dallevex.nimogameassist")) {
                appId = "1005";
            } else if (pkgName.equals("com.hucheng.lemon")) {
                appId = "350001";
            } else if (pkgName.equals("com.dallevex.fig")) {
                appId = "5192";
            } else {
                // Other packages use the NIMO_APPID manifest meta-data and fall back to the
                // package name when that is missing or empty.
                appId = AndroidUtils.getMetaData(context, "NIMO_APPID");
                if (appId == null || appId.isEmpty()) {
                    appId = pkgName;
                }
            }

            return appId;
        }
    }

    public static String getInstallAndUpdateTimes(Context context) {
        // -1 marks a time that could not be read, and it becomes "unknown" below.
        long installTime = -1L;
        long updateTime = -1L;

        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo pi = packageManager.getPackageInfo(context.getPackageName(), 0);
            installTime = pi.firstInstallTime;
            updateTime = pi.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The result is a two-key JSON object; HashMap gives no fixed key order.
        Map<String, String> data = new HashMap<>();
        String installTimeStr = "unknown";
        String updateTimeStr = "unknown";
        if (installTime >= 0L) {
            Date date = new Date(installTime);
            // Times use the yyyy-MM-dd HH:mm:ss pattern in the device's default time zone.
            installTimeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
        }

        if (updateTime >= 0L) {
            Date date = new Date(updateTime);
            updateTimeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
        }

        data.put("app_first_install_time", installTimeStr);
        data.put("app_update_time", updateTimeStr);
        Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
        return gson.toJson(data);
    }

    public static String getVersionName() {
        Context context = AndroidUtils.getAppContext();
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns null, not an exception, when the package cannot be found.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getSdkVersion() {
        return "1.14.54-nimo";
    }

    public static long getDevMode() {
        // Turns the proxy's flag into 1 or 0 for DeviceInfo's numeric query, ID 4.
        return HyDeviceProxy.getDevMode() ? 1L : 0L;
    }

    public static void setAppId(String newAppId) {
        // Overrides the cached ID; passing null or "" makes the next getAppId derive it again.
        appId = newAppId;
    }
}
