/*
 * Checks, lists and requests Android runtime permissions and opens the system settings screens
 * where users grant them. Two static tables give the API range in which some permissions apply;
 * checkPermissions skips a permission outside its range, so it counts as granted there. The two
 * result-returning settings helpers log any failure and show a toast with the caller's text.
 */
package com.dallevex.nimo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用权限相关的方法
 */

public abstract class PermissionUtils {
    /**
     * Lowest API level from which each listed permission is checked; unlisted permissions have no
     * lower bound.
     */
    private static final SimpleArrayMap permissionMinSdk = new SimpleArrayMap(8);
    private static final SimpleArrayMap permissionMaxSdk;
    private static volatile int cachedTargetSdk;

    static {
        permissionMinSdk.put("com.android.voicemail.permission.ADD_VOICEMAIL", Integer.valueOf(14));
        permissionMinSdk.put("android.permission.BODY_SENSORS", Integer.valueOf(20));
        permissionMinSdk.put("android.permission.READ_CALL_LOG", Integer.valueOf(16));
        permissionMinSdk.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(16));
        permissionMinSdk.put("android.permission.USE_SIP", Integer.valueOf(9));
        permissionMinSdk.put("android.permission.WRITE_CALL_LOG", Integer.valueOf(16));
        permissionMinSdk.put("android.permission.SYSTEM_ALERT_WINDOW", Integer.valueOf(23));
        permissionMinSdk.put("android.permission.WRITE_SETTINGS", Integer.valueOf(23));
        permissionMaxSdk = new SimpleArrayMap(8);
        // Above API 28 WRITE_EXTERNAL_STORAGE is not checked, e.g. on API 30 checkPermissions
        // skips it.
        permissionMaxSdk.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(28));
        // -1 marks the target SDK as not yet read.
        cachedTargetSdk = -1;
    }

    public static int getTargetSdkVersion(Context ctx) {
        // Reads the target SDK once and caches it; if the package lookup fails, -1 is returned and
        // the next call tries again.
        if (cachedTargetSdk == -1) {
            try {
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                cachedTargetSdk = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                ;
            }
        }

        return cachedTargetSdk;
    }

    public static void openAppSettings() {
        try {
            Intent intent = new Intent();
            // The start uses the application context rather than an Activity, which Android only
            // allows with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", NiMoAppApi.application.getPackageName(), (String) null));
            NiMoAppApi.application.startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("PermissionUtils", e.getMessage());
        }
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        boolean granted = false;
        try {
            // 0 is PackageManager.PERMISSION_GRANTED; a RuntimeException from the check counts as
            // denied.
            granted = ContextCompat.checkSelfPermission(context, permission) == 0;
        } catch (RuntimeException e) {
            granted = false;
        }

        return granted;
    }

    /**
     * 检测某些权限是否授权
     *
     * @return true 表示所有需要检查的权限都已经授权
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String each : permissions) {
            // Stops at the first applicable permission that is denied; an empty argument list
            // returns true.
            if (isPermissionApplicable(each) && !isPermissionGranted(context, each)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 跳转到系统应用设置页面
     */
    public static void openAppDetailsForResult(Activity activity, int requestId, String openFail) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 23) {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
            } else {
                // Below API 23 the action string is read reflectively from Settings instead of
                // being written literally.
                String action = (String) ReflectUtil.getStaticFieldValue(Settings.class, "ACTION_APPLICATION_DETAILS_SETTINGS");
                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }

            activity.startActivityForResult(intent, requestId);
        } catch (Exception e) {
            LogUtil.error("PermissionUtils", e.getMessage());
            ToastUtil.showShortText(openFail);
        }

    }

    /**
     * 跳转到系统悬浮窗权限设置
     */
    public static void openOverlaySettings(Activity activity, int requestId, String manage) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 23) {
                intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
            } else {
                String action = (String) ReflectUtil.getStaticFieldValue(Settings.class, "ACTION_MANAGE_OVERLAY_PERMISSION");
                intent = new Intent(action);
            }

            // On API 23 and up this repeats the data URI already passed to the constructor; below
            // 23 it is the only place it is set.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestId);
        } catch (Exception e) {
            LogUtil.error("PermissionUtils", e.getMessage());
            ToastUtil.showShortText(manage);
        }

    }

    private static boolean isPermissionApplicable(String permission) {
        Integer min = (Integer) permissionMinSdk.get(permission);
        Integer max = (Integer) permissionMaxSdk.get(permission);
        // A missing bound is open; e.g. READ_CALL_LOG (min 16) is skipped on API 15 and checked on
        // 16 or higher.
        return (min == null || Build.VERSION.SDK_INT >= min) && (max == null || Build.VERSION.SDK_INT <= max);
    }

    /**
     * 当用户拒绝申请权限时，判断是否需要给出提示
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // True as soon as any one permission needs a rationale; an empty list gives false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取已经授权的权限
     */
    public static List getGrantedPermissions() {
        Context context = NiMoAppApi.application;
        ArrayList res = new ArrayList();

        try {
            PackageManager packageManager = context.getPackageManager();
            // 4096 is PackageManager.GET_PERMISSIONS, without which requestedPermissions is not
            // filled in.
            PackageInfo pi = packageManager.getPackageInfo(context.getPackageName(), 4096);
            String perms[] = pi.requestedPermissions;
            if (perms != null) {
                for (String info : perms) {
                    // Only permissions the package requests are considered, each kept when
                    // checkPermission returns 0 (granted); a failed lookup leaves the list empty.
                    if (!TextUtils.isEmpty(info) && packageManager.checkPermission(info, context.getPackageName()) == 0) {
                        res.add(info);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("PermissionUtils", e.getMessage());
        }

        return res;
    }


    /**
     * 判断所有权限是否被允许
     */
    public static boolean allGranted(int... grantResults) {
        // An empty result array counts as not granted, as does any non-zero entry.
        if (grantResults.length == 0) {
            return false;
        } else {
            for (int result : grantResults) {
                if (result != 0) {
                    return false;
                }
            }

            return true;
        }
    }
}
