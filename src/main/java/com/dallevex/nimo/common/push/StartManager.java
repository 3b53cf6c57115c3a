/*
 * Sends the user to system screens that control whether the app may keep running in the
 * background: the app's details settings, a vendor auto-start manager picked by ROM checks, and
 * the battery-optimization exemption request. Vendor jumps fall back to the app details page when
 * the ROM is not in the list or the launch throws. A successful vendor jump is followed by the
 * floating guide activity at page 0. Instance methods are reached through a lazily created
 * singleton, and app-alive events go to the data tracker.
 */
package com.dallevex.nimo.common.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.dallevex.nimo.common.push.Activity.PermissionGuideFloatingActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;

public class StartManager {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static StartManager instance = null;

    private StartManager() {
    }

    public static StartManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (StartManager.class) {
                if (instance == null) {
                    instance = new StartManager();
                }
            }
        }
        return instance;
    }

    /**
     * <p>Description: 直接打开APP设置</p>
     */
    public static void openAppSettings() {
        // Any exception from building or starting the intent is caught and only printed, so
        // callers get no sign that it failed.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme with this app's package name makes the details screen open for
            // this app.
            Uri uri = Uri.fromParts("package", CommonApplication.getContext().getPackageName(), null);
            intent.setData(uri);
            CommonApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAppAlive(String name) {
        HashMap<String, String> eventValues = new HashMap<>();
        eventValues.put("name", name);
        // Every alive report carries the fixed from value other; only the name varies.
        eventValues.put("from", "other");
        DataTrackerManager.getInstance().onEvent("app/alive", eventValues);
    }

    public void showFloatingGuidePage1() {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The key_guide_page extra is 1 here and 0 in showFloatingGuidePage0; that value is
            // the only difference between the two methods.
            i.putExtra("key_guide_page", 1);
            i.setClass(CommonApplication.getContext(), PermissionGuideFloatingActivity.class);

            CommonApplication.getContext().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFloatingGuidePage0() {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("key_guide_page", 0);
            i.setClass(CommonApplication.getContext(), PermissionGuideFloatingActivity.class);

            CommonApplication.getContext().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>Description: 是否开启了忽略电池优化</p>
     */
    public boolean isIgnoringBatteryOptimizations2() {
        boolean isIgnoring = false;
        // Before API 23 (M) there is no exemption check, so the app is reported as already
        // ignoring battery optimizations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) CommonApplication.getContext().getSystemService(CommonApplication.getContext().POWER_SERVICE);
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(CommonApplication.getContext().getPackageName());
        } else {
            isIgnoring = true;
        }
        return isIgnoring;
    }

    /**
     * <p>Description: 跳转到各个厂商的自启动应用管理页面</p>
     */
    public void jumpStartSelfManager2() {
        // The record is saved before any launch, so it is set even when the jump fails and falls
        // back to app settings.
        SharedPreferenceManager.put("self_start_permission_record", "self_start_permission", true);

        try {
            // These five checks match the branches below, so componentName is always set inside
            // this block; any other ROM goes straight to the app details page.
            if (RomUtil.isMiui() || RomUtil.isSamsung() || RomUtil.isOppo() || RomUtil.isVivo() || RomUtil.isEmui()) { // 如果这些机型能直接定位进自启管理，在这里直接跳转进去
                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName componentName = null;
                if (RomUtil.isMiui()) {
                    componentName = new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity");
                } else if (RomUtil.isSamsung()) {
                    componentName = new ComponentName("com.samsung.android.sm_cn",
                            "com.samsung.android.sm.ui.ram.AutoRunActivity");
                } else if (RomUtil.isEmui()) {
                    // On EMUI the startup screen depends on the Android version: O (API 26) and
                    // later use the app-control activity, earlier versions use the startup manager
                    // list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
                    } else {
                        componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                    }
                } else if (RomUtil.isOppo()) {
                    componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.permission.startup.StartupAppListActivity");
                } else if (RomUtil.isVivo()) {
                    componentName = ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity");
                }
                i.setComponent(componentName);
                // If the vendor activity does not exist on the device, this throws, so the guide
                // page below is skipped and the catch opens app settings instead.
                CommonApplication.getContext().startActivity(i);
                // The guide is started after the vendor screen, so it opens over that screen.
                showFloatingGuidePage0();
            } else {
                openAppSettings();
            }
        } catch (Exception e) {
            LogUtil.logFormat("PushLog", "StartManager->jumpStartSelfManager()->Exception=%s", e.getMessage());
            openAppSettings();
        }
    }

    /**
     * <p>Description: 请求忽略电池优化</p>
     */
    public void requestIgnoreBatteryOptimization(Activity act) {
        // Nothing happens before API 23, and the request screen opens only when the app is not
        // already exempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) CommonApplication.getContext().getSystemService(CommonApplication.getContext().POWER_SERVICE);
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(CommonApplication.getContext().getPackageName());
            if (!isIgnoring) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The exemption request needs a package: URI. Here it comes from the passed
                    // activity, which also starts the intent without a NEW_TASK flag.
                    intent.setData(Uri.parse("package:" + act.getPackageName()));
                    act.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
