package huya.com.libcommon.permission;

import android.app.Activity;
import android.content.Context;

/**
 * The permission checks of com.dallevex.nimo.utils.PermissionUtils, under the names this
 * package's callers use.
 */
public abstract class PermissionUtils extends com.dallevex.nimo.utils.PermissionUtils {

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return checkPermissions(context, permissions);
    }

    public static boolean verifyPermissions(int... grantResults) {
        return allGranted(grantResults);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return shouldShowRationale(activity, permissions);
    }
}
