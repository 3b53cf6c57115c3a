/*
 * Contract for device-specific floating-window permission handling, including checks, opening
 * settings and recording device info.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.app.Activity;
import android.content.Context;

public interface IRomManager {
    /**
     * 检测当前厂商是否给了直播权限
     */
    boolean checkFloatPermission(Context context);

    /**
     * 跳转到系统权限设置页面
     */
    void jumpToSystemApplyPermission(Activity activity, int requestCode);

    /**
     * 检查并记录下来手机的信息
     */
    void checkAndRecordRomInfo();
}
