/*
 * Default floating-window permission logic that ROM-specific subclasses can build on. The overlay
 * check uses the platform Settings API, and the settings jump delegates to PermissionUtils. Two
 * protected helpers serve subclasses: one reads an app-op mode by reflection, and the other tests
 * whether an intent resolves to any activity.
 */
package huya.com.libcommon.permission.romFloat.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ReflectUtil;

import java.util.List;

public class BaseRom implements IRomFloatPermission {

    private static final String TAG = "BaseRom";


    /**
     * App-op code that subclasses can hand to checkOp when querying the overlay operation.
     */
    protected static final int OP_SYSTEM_ALERT_WINDOW = 24;

    @Override
    public boolean checkFloatPermission(Context context) {
        // Below API 23 there is no Settings.canDrawOverlays, so the permission is reported as
        // granted.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean checkOp(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // AppOpsManager.checkOp is reached by reflection with the op, the calling uid and this
            // package. Any failure is logged and ends in false, including a null result failing to
            // unbox.
            int mode = (Integer) ReflectUtil.invokeMethod(manager, "checkOp", new Object[]{op, Binder.getCallingUid(), context.getPackageName()});
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            LogUtil.error(TAG,e.getMessage());
        }
        return false;
    }


    protected boolean isIntentAvailable(Intent intent,Context context) {
        if(intent == null) {
            return false;
        }

        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, which
            // are the ones an implicit startActivity can launch.
            List list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                result =  true;
            }
        } catch (Exception e) {
            LogUtil.error(TAG,e.getMessage());
        }
        return result;
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        PermissionUtils.openOverlaySettings(activity, requestCode, "");
    }
}
