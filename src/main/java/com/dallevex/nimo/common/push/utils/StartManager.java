/*
 * Opens screens where a user can let the app start by itself: a vendor auto-start settings
 * activity chosen from ROM checks, the app's detail settings page, and the in-app
 * SelfStartGuideActivity. jumpToSelfStartSettings picks which to start and falls back to detail
 * settings when no vendor screen applies or a launch throws. Each launch adds
 * FLAG_ACTIVITY_NEW_TASK and catches exceptions.
 */
package com.dallevex.nimo.common.push.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.push.Activity.SelfStartGuideActivity;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.RomUtil;

public class StartManager {
    private static final String TAG = "PushLog";

    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile StartManager instance = null;

    private StartManager() {
    }

    public static StartManager getInstance() {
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
     * 打开自启动管理界面
     */
    public void jumpToSelfStartSettings() {
        // This is written before any launch is tried, so isSelfStartPermissionGranted reads true
        // after this method runs even if every launch fails.
        SharedPreferenceManager.WriteBooleanPreferences("self_start_permission_record",
                "self_start_permission",
                true);
        try {
            boolean isMiuiadd = RomUtil.checkIsMiUiRom();
            boolean isSamsung = RomUtil.checkIsSamsumRom();
            boolean isOppo = RomUtil.checkIsOppoRom();
            boolean isVivo = RomUtil.checkIsVivoRom();
            boolean isHuawei = RomUtil.checkIsHuaweiRom();

            // A ROM matching none of the five checks has no vendor screen here, so only detail
            // settings open.
            if (!isMiuiadd && !isSamsung && !isOppo && !isVivo && !isHuawei) {
                openAppDetailSettings();
                return;
            }

            //如果是android8.0以上，需要先打开设置打开通知，然后再询问自启动
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && (isOppo||isVivo||isMiuiadd)) {
                //打开应用提示
                openAppDetailSettings();
                // On API 26 and above these three ROMs get detail settings followed by the guide,
                // and no vendor component is used.
                openSelfStartGuide();
                return;
            }

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 判断权限厂商
            ComponentName componentName = null;
            if (isMiuiadd) {
                // Each branch sets an explicit component for one vendor's auto-start activity, and
                // the first matching check wins.
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            } else if (isSamsung) {
                // 三星
                componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
            } else if (isHuawei) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
                } else {
                    componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                }
            } else if (isOppo) {
                componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.permission.startup.StartupAppListActivity");
            }

            intent.setComponent(componentName);
            // If the component is missing or not exported, startActivity throws and the catch
            // opens detail settings instead, without the guide.
            CommonApplication.getContext().startActivity(intent);

            openSelfStartGuide();
        } catch (Exception e) {
            //抛出异常就直接打开设置页
            LogManager.d(TAG, "StartManager->jumpStartSelfManager()->Exception=%s", e.getMessage());
            openAppDetailSettings();
        }
    }

    /**
     * 打开 app 的详情设置
     */
    public static void openAppDetailSettings() {
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Above API 8 the APPLICATION_DETAILS_SETTINGS action with a package: URI opens this
            // app's page. API 8 and below use the legacy settings activity with its package-name
            // extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", CommonApplication.getContext().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", CommonApplication.getContext().getPackageName());
            }
            CommonApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSelfStartGuide() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(NiMoApplication.getContext(), SelfStartGuideActivity.class);
            CommonApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
