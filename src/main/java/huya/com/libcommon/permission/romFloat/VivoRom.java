/*
 * Same overlay check as CommonRom: granted below Android 6.0, otherwise the answer comes from
 * Settings.canDrawOverlays for the given context.
 */
package huya.com.libcommon.permission.romFloat;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

public class VivoRom extends BaseRom {
    @Override
    public boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }


}
