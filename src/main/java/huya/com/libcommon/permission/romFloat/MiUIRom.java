/*
 * Opens the MIUI security center page where the user grants this app's floating-window permission,
 * picking the page by the stored MIUI version code, and checks that permission through checkOp
 * with op 24. Each version helper builds an intent, confirms with isIntentAvailable that something
 * can handle it, then starts it for result with the caller's request code. Launch failures log and
 * show a failure toast; unresolvable intents only log.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.R;
import huya.com.libcommon.permission.romFloat.base.BaseRom;
import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public class MiUIRom extends BaseRom {

    private static final String TAG = "XiaoMiRomFactory";

    @Override
    public boolean checkFloatPermission(Context context) {
        // Unlike HuaWeiRom and MeiZuRom, the op check runs on every API level.
        return checkOp(context, 24);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity context, int flag) {
        // Version codes are compared as exact strings: "8" and "9" share one page and "6" and "7"
        // open the same activity class. Null or any other value, such as "10", only logs, so
        // nothing opens and no toast is shown.
        String romVersionCode = RomPreferenceManager.getMobileRomVersionCode();
        if (romVersionCode == null) {
            LogUtil.debugWithTag(TAG, "no version code");
        } else if ("5".equals(romVersionCode)) {
            goToMiuiPermissionActivity_V5(context, flag);
        } else if ("6".equals(romVersionCode)) {
            goToMiuiPermissionActivity_V6(context, flag);
        } else if ("7".equals(romVersionCode)) {
            goToMiuiPermissionActivity_V7(context, flag);
        } else if ("8".equals(romVersionCode)) {
            goToMiuiPermissionActivity_V89(context, flag);
        } else if ("9".equals(romVersionCode)) {
            goToMiuiPermissionActivity_V89(context, flag);
        } else {
            LogUtil.debugWithTag(TAG, "can not find the MIUI rom version, the current version code " + romVersionCode);
        }
    }
    /**
     * MIUI 8、9 跳转应用权限设置页
     */
    private void goToMiuiPermissionActivity_V89(Activity context, int requestCode) {
        // A null activity returns before getPackageName would be called on it.
        if (context==null){
            LogUtil.debugWithTag(TAG,"context can not be null");
            return;
        }
        // First target the exact PermissionsEditorActivity, passing this app's package name as
        // extra_pkgname.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        // Checking resolution first means a missing activity leads to the package-only fallback
        // instead of an exception.
        if (isIntentAvailable(intent, context)) {
            try {
                // The same toast string is shown for every launch failure in this class.
                context.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                LogUtil.error(TAG, "fail goToMiuiPermissionActivity_V8" + e.getMessage());
                ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
            }
        } else {
            //指定页面不可用时，只按包名跳转
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            // Without a class name, any activity in the security center package that handles this
            // action can receive it.
            localIntent.setPackage("com.miui.securitycenter");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            if (isIntentAvailable(localIntent, context)) {
                try {
                    context.startActivityForResult(localIntent, requestCode);
                } catch (Exception e) {
                    LogUtil.error(TAG, e.getMessage());
                    ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
                }
            } else {
                // When neither intent resolves, nothing opens and no toast appears.
                LogUtil.debugWithTag(TAG, "Intent is not available!");
            }
        }
    }
    /**
     * MIUI 7 跳转应用权限设置页
     */
    private void goToMiuiPermissionActivity_V7(Activity context, int requestCode) {
        if (context==null){
            LogUtil.debugWithTag(TAG,"context can not be null");
            return;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // MIUI 7 uses AppPermissionsEditorActivity, the same class as MIUI 6, and has no
        // package-only fallback.
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (isIntentAvailable(intent, context)) {
            try {
                context.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                LogUtil.error(TAG, e.getMessage());
                ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
            }
        } else {
            // Unlike MIUI 8 and 9, an unresolved intent here only logs an error.
            LogUtil.error(TAG, "Intent is not available!");
        }
    }

    /**
     * MIUI 6 跳转应用权限设置页
     */

    private void goToMiuiPermissionActivity_V6(Activity context, int requestCode) {
        if (context==null){
            LogUtil.debugWithTag(TAG,"context can not be null");
            return;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (isIntentAvailable(intent, context)) {
            try {
                context.startActivityForResult(intent, requestCode);
            }  catch (Exception e) {
                LogUtil.error(TAG, e.getMessage());
                ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
            }
        } else {
            LogUtil.error(TAG,"Intent is not available!");
        }
    }

    /**
     * MIUI 5 跳转应用详情页
     */
    private void goToMiuiPermissionActivity_V5(Activity context, int requestCode) {
        if (context==null){
            LogUtil.debugWithTag(TAG,"context can not be null");
            return;
        }
        String packageName = context.getPackageName();
        // MIUI 5 opens the standard Android application details screen; the data URI has the form
        // package:<this app's package name>.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        if (isIntentAvailable(intent, context)) {
            try {
                context.startActivityForResult(intent, requestCode);
            }
            catch (Exception e) {
                LogUtil.error(TAG,e.getMessage());
                ToastUtil.showShortText(AppProvider.getContext().getResources().getString(R.string.common_living_float_fail_tips));
            }
        } else {
            // An unresolved intent only logs; no toast is shown.
            LogUtil.error(TAG, "intent is not available!");
        }
    }

}
