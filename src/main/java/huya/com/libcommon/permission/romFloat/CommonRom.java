/*
 * Default overlay-permission check: below Android 6.0 (API 23) it reports granted; newer versions
 * ask Settings.canDrawOverlays for the given context.
 */
package huya.com.libcommon.permission.romFloat;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * 默认的悬浮窗权限管理类
 */
public class CommonRom extends BaseRom {
    @Override
    public boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
