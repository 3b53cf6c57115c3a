/*
 * Opens the Meizu security app's per-app permission screen for this package, falling back to
 * BaseRom, and checks the floating-window permission.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

public class MeiZuRom extends BaseRom {

    @Override
    public void jumpToSystemApplyPermission(Activity context, int code) {

        // A null activity returns without opening anything or falling back.
        if (context==null){
            return;
        }
        try {
            Intent intent = new Intent ("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra ("packageName", context.getPackageName ());
            context.startActivityForResult(intent,code);

        }catch (Exception e){
            super.jumpToSystemApplyPermission(context,code);
        }
    }

    /**
     * Because of the short-circuit, checkOp is reached only on API 23 and above.
     */
    @Override
    public boolean checkFloatPermission(Context context) {
        // 6.0以下视为已有权限
        return Build.VERSION.SDK_INT<Build.VERSION_CODES.M||checkOp(context, 24);
    }
}
