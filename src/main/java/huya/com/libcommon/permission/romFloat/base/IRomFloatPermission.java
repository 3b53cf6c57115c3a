package huya.com.libcommon.permission.romFloat.base;

import android.app.Activity;
import android.content.Context;

/**
 * 这里只做权限的检测和动作, 不做其他
 */

public interface IRomFloatPermission {
    /**
     * 检测当前厂商是否给了直播权限(有可能因为没有系统权限而被反)
     */
    boolean checkFloatPermission(Context context);

    /**
     * 跳转到系统权限设置页面
     * @param activity 因为没有权限被反锁而miss掉startResult的调用的，所以这里我们自己要实现这个回调
     */
    void jumpToSystemApplyPermission(Activity activity, int requestCode);
}
