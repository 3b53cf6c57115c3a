/*
 * Opens a Huawei floating-window permission screen chosen by Android version and stored ROM
 * version, and checks that permission. Each jump tries a specific system-manager activity. When
 * that fails, it tries another page, falls back to the BaseRom implementation, or logs and shows a
 * failure toast. Any result comes back to the caller through startActivityForResult, with the
 * given flag as request code.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.R;
import huya.com.libcommon.permission.romFloat.base.BaseRom;
import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public class HuaWeiRom extends BaseRom {

    private static final String TAG="HuaWeiRomFactory";
    /**
     * Raw API level for Android 8.0, compared against SDK_INT the same way as VERSION_CODES.M.
     */
    private static final int ANDROID_VERSION_O=26;

    /**
     * 6.0以下跳转华为悬浮窗管理页面
     * 6.0-8.0使用系统设置
     * 8.0及以上跳转华为权限管理
     */
    @Override
    public void jumpToSystemApplyPermission(Activity context, int flag) {
        // Since M is 23, levels under 23 (including 1) take the Huawei low-version page, 23 to 25
        // use the base class, and 26 and up open the Huawei permission manager.
        if (1==Build.VERSION.SDK_INT || Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            jumpApplyHuaWeiLowVersionPermission(context,flag);
        }else if (Build.VERSION.SDK_INT<ANDROID_VERSION_O){
            super.jumpToSystemApplyPermission(context, flag);
        }else {
            //  8.0及以上，在权限管理中设置悬浮窗权限
            jumpHuaWeiPermissionManager(context,flag);
        }
    }


    /**
     * 6.0以下跳转华为悬浮窗管理页面，失败时尝试其他页面
     */
    private  void jumpApplyHuaWeiLowVersionPermission(Activity context, int flag) {


        try {
            Intent intent = new Intent();

            ComponentName componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");//悬浮窗管理页面

            intent.setComponent(componentName);
            // The ROM version must be stored before this runs; when it is null, the thrown
            // Exception lands in the last catch, which logs and shows the failure toast.
            String romVersionCode = RomPreferenceManager.getMobileRomVersionCode();
            if (romVersionCode == null) {
                throw new Exception("run applyPermission before romVersion is not null");
            } else if ("3.1".equals(romVersionCode)) {
                // Only ROM version 3.1 keeps the floating-window monitor page; any other version
                // is sent to the notification management activity in the same package.
                context.startActivityForResult(intent, flag);
            } else {
                intent.setComponent(
                        new ComponentName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
                context.startActivityForResult(intent, flag);

            }

        } catch (SecurityException e) {
            // A SecurityException on launch retries with the Huawei permission manager main page;
            // if that also fails, it logs and toasts.
            try {
                Intent intent = new Intent();

                ComponentName comp = new ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理

                intent.setComponent(comp);
                context.startActivityForResult(intent, flag);
                LogUtil.error(TAG,e.getMessage());


            } catch (Exception ex) {
                LogUtil.error(TAG,ex.getMessage());
                if (context!=null) {
                    ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
                }
            }
        } catch (ActivityNotFoundException e) {

            // When the target activity is missing, fall back to the settings TabItem page; the
            // original exception is logged only after this launch succeeds.
            try {
                Intent intent = new Intent();

                ComponentName componentName = new ComponentName("com.Android.settings",
                        "com.android.settings.permission.TabItem");//悬浮窗管理页面

                intent.setComponent(componentName);
                context.startActivityForResult(intent, flag);

                e.printStackTrace();
                LogUtil.debugWithTag(TAG,e.getMessage());
            } catch (Exception n) {
                LogUtil.error(TAG,n.getMessage());
                if (context!=null) {
                    ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG,e.getMessage());
            if (context!=null) {
                ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
            }
        }

    }

    /**
     * 8.0及以上，直接跳转权限管理，手动设置权限
     */
    private void jumpHuaWeiPermissionManager(Activity context, int flag) {


        try {
            Intent intent = new Intent();

            ComponentName componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理

            intent.setComponent(componentName);
            context.startActivityForResult(intent, flag);
        } catch (Exception e) {
            // Any failure to open the permission manager on 8.0 and above falls back to the
            // BaseRom jump.
            super.jumpToSystemApplyPermission(context,flag);

        }

    }


    @Override
    public boolean checkFloatPermission(Context context) {
        // Below API 23 the answer comes from checkOp with op 24; from 23 on, BaseRom decides.
        if (Build.VERSION.SDK_INT<23){
            return checkOp(context,24);
        }

        return super.checkFloatPermission(context);    }
}
