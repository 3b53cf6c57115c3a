/*
 * Covers the app-update flow: checking whether a downloaded APK is newer, launching the package
 * installer, checking and opening the system download provider, small preference helpers, and
 * choosing how an update is delivered. startUpdate either downloads the home page URL as an APK
 * through UpdateManager or hands off to openMarketOrUrl. openMarketOrUrl tries the protocol URL in
 * a store, then the home page URL in any handler, and finally this app's own market details page.
 * openMarketWithPackage and openUrl start activities only after hasActivityFor confirms that some
 * activity resolves the intent, and both launch from the application context.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.dallevex.nimogameassist.bean.response.UpdateVersionInfoRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.version.manager.UpdateConfig;
import com.dallevex.nimogameassist.version.manager.UpdateManager;

import java.util.List;
import java.util.Map;

public class UpdateUtil {

    public final static String appUpdateFile = "app_update_file";

    public final static String videoUpdateFile = "video_update_file";

    public final static String appUpdateDownloadId = "app_update_download_id";

    /**
     * Combined with the app's own package name in the last fallback of openMarketOrUrl.
     */
    private static final String marketUrlPrefix = "market://details?id=";

    private final static String nimoApkDir = "nimo/apk";
    private final static String apkSuffix = ".apk";

    public static void openApkInstaller(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the supplied context need not be an Activity; any failure
            // to start, such as no installer, is printed and ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the archive parses, declares this app's package name and has a strictly
     * greater versionCode; an equal version, another package or an unreadable file gives false.
     */
    public static boolean isApkNewer(Context context, String apkPath) {
        PackageInfo apkInfo = getArchiveInfo(context, apkPath);
        if (apkInfo == null)
            return false;
        final String processName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(processName, 0);
            if (apkInfo.packageName.equals(processName) && apkInfo.versionCode > info.versionCode)
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static PackageInfo getArchiveInfo(Context context, String apkPath) {
        final PackageInfo apkInfo = context.getPackageManager()
                .getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (apkInfo == null)
            return null;
        return apkInfo;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // Unlike hasActivityFor, this dereferences the list directly without a null check.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfoList.size() > 0;
    }

    public static boolean isDownloadManagerEnabled(Context context) {
        final String downloadWindow = "com.android.providers.downloads";
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(downloadWindow);
            // Only the three disabled states count as off, so the default and explicitly enabled
            // states both return true; if the lookup throws, for example when the package is
            // absent, the method returns false.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openDownloadSettings(Context context) {
        final String downloadWindow = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + downloadWindow));
        // The details page is opened only when some activity resolves it, so nothing happens where
        // the settings screen is unavailable.
        if (UpdateUtil.canResolveIntent(context, intent)) {
            context.startActivity(intent);
        }
    }

    public static long getLongPref(String fileName, String key) {
        // A missing key reads as -1.
        return SharedPreferenceManager.getLong(fileName, key, -1L);
    }

    public static Map<String, ?> getAllPrefs(String fileName) {
        Map<String, Object> all = new java.util.HashMap<>();
        for (Object key : SharedPreferenceManager.getAllKeys(fileName)) {
            // Each key's value is fetched through getString with a null default.
            all.put((String) key, SharedPreferenceManager.getString(fileName, (String) key, null));
        }
        return all;
    }

    public static void setPref(String fileName, String key) {
        // Removes the key from the given file.
        SharedPreferenceManager.removeKey(fileName, key);
    }

    public static void setLongPref(String fileName, String key, long value) {
        SharedPreferenceManager.putLong(fileName, key, value);
    }

    public static void startUpdate(UpdateVersionInfoRsp.UpdateVersionInfo info, Context context) {
        // An empty protocol URL selects a direct APK download; if the home page URL is empty too,
        // nothing happens.
        if (TextUtils.isEmpty(info.getProtocolUrl())) {
            if (!TextUtils.isEmpty(info.getHomePageUrl())) {
                int p = info.getHomePageUrl().lastIndexOf("/");
                String fileName;
                if (p == -1) {
                    fileName = info.getHomePageUrl();
                } else {
                    // The file name is the text after the last slash, with ".apk" added if absent:
                    // ".../nimo-release" becomes "nimo-release.apk", while ".../a.apk" stays
                    // "a.apk".
                    fileName = info.getHomePageUrl().substring(p + 1);
                }
                if (!fileName.endsWith(apkSuffix)) {
                    fileName += apkSuffix;
                }
                UpdateConfig config = new UpdateConfig.Builder(context)
                        .url(info.getHomePageUrl())
                        .fileName(fileName)
                        .build();
                UpdateManager.getInstance().startUpdate(config);
            }
        } else {
            openMarketOrUrl(info, context);
        }
    }

    /**
     * Maps a store URL scheme to the store's package name; an unknown scheme or null gives null,
     * which leaves the intent unrestricted in openMarketWithPackage.
     */
    private static String getMarketPackageForScheme(String marketUrl) {
        if (marketUrl == null) {
            return null;
        }
        String pkg = null;
        if (marketUrl.startsWith("market://")) {
            pkg = "com.android.vending";
        } else if (marketUrl.startsWith("samsungapps://")) {
            pkg = "com.sec.android.app.samsungapps";
        } else if (marketUrl.startsWith("amzn://")) {
            pkg = "com.amazon.venezia";
        }
        return pkg;
    }

    public static void openMarketOrUrl(UpdateVersionInfoRsp.UpdateVersionInfo info, Context context) {
        if (!TextUtils.isEmpty(info.getProtocolUrl())) {
            try {
                // An explicit store package from the response takes precedence over the one
                // inferred from the URL scheme.
                String packageName = info.getMarketPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    packageName = getMarketPackageForScheme(info.getProtocolUrl().trim());
                }
                // Returning here stops the fallback chain; a false result or an exception moves on
                // to the home page URL.
                if (openMarketWithPackage(info.getProtocolUrl().trim(), packageName)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(info.getHomePageUrl())) {
            try {
                if (openUrl(info.getHomePageUrl().trim())) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // default open market main page
        openMarketWithPackage(marketUrlPrefix + context.getPackageName(), null);
    }

    /**
     * Builds a VIEW intent for url and launches it only if some activity can handle it. When
     * packageName is non-empty, the intent is pinned to that package, and the method returns false
     * if no resolving activity belongs to it. Exceptions while building are printed and the
     * resolve check still runs on the intent as built.
     */
    public static boolean openMarketWithPackage(String url, String packageName) {
        boolean isOpen = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri marketUri = Uri.parse(url);
            intent.setData(marketUri);

            if (!TextUtils.isEmpty(packageName)) {
                boolean flag = false;
                for (ResolveInfo info : queryActivities(intent)) {
                    // The package name is compared, trimmed, against both the activity's package
                    // and its application's package, and the first match pins the intent with
                    // setPackage.
                    if (packageName.trim().equals(info.activityInfo.packageName.trim())) {
                        intent.setPackage(packageName);
                        flag = true;
                        break;
                    } else if (info.activityInfo.applicationInfo.packageName.trim().equals(packageName.trim())) {
                        intent.setPackage(packageName);
                        flag = true;
                        break;
                    }
                }
                // A requested store that cannot handle the URL is reported as failure rather than
                // falling back to any other app.
                if (!flag) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(hasActivityFor(App.getAppContext(), intent)) {
            App.getAppContext().startActivity(intent);
            isOpen = true;
        }
        return isOpen;
    }

    public static boolean openUrl(String url) {
        boolean isOpen = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The application context is not an Activity, so NEW_TASK is required for startActivity to
        // succeed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri marketUri = Uri.parse(url);
        intent.setData(marketUri);
        if(hasActivityFor(App.getAppContext(), intent)) {
            App.getAppContext().startActivity(intent);
            isOpen = true;
        }
        return isOpen;
    }

    private static boolean hasActivityFor(Context context, Intent intent) {
        boolean isValid = false;
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null list or an empty one both count as no handler, so startActivity is never called
        // on an unresolvable intent.
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            isValid = true;
        }
        return isValid;
    }

    private static List<ResolveInfo> queryActivities(Intent intent) {
        return App.getAppContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static boolean canHandleIntent(Intent intent) {
        // Same check as hasActivityFor, but always against the application context and public.
        List<ResolveInfo> list = App.getAppContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }
}
