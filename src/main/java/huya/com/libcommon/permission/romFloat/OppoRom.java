/*
 * Below Android 6.0 the overlay check returns true; from 6.0 on it defers to the check inherited
 * from BaseRom.
 */
package huya.com.libcommon.permission.romFloat;

import android.content.Context;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * oppo rom 悬浮窗权限工具类封装
 */
public class OppoRom extends BaseRom {

    @Override
    public boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || super.checkFloatPermission(context);
    }


}
