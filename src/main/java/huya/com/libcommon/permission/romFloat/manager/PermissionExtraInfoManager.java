/*
 * Process-wide singleton that lazily creates one FloatExtraInfoBean holding floating-window
 * permission state and hands it out. It can also clear the bean's dialog flag, which releases the
 * static LeaveLivingRoomPermissionDialog instance and its listener.
 */
package huya.com.libcommon.permission.romFloat.manager;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.widget.LeaveLivingRoomPermissionDialog;

/**
 * 悬浮窗权限相关数据的单例管理类
 */
public class PermissionExtraInfoManager {

    private static volatile PermissionExtraInfoManager mInstance;

    private FloatExtraInfoBean mFloatExtraInfoBean;

    private PermissionExtraInfoManager() {

    }

    public static PermissionExtraInfoManager getInstance() {
        // Double-checked locking: the volatile field stops another thread from seeing a half-built
        // instance, and the lock is taken only on first use.
        if (mInstance == null) {
            synchronized (PermissionExtraInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionExtraInfoManager();
                }
            }
        }
        return mInstance;
    }

    public FloatExtraInfoBean getFloatExtraInfoBean() {
        if (mFloatExtraInfoBean == null) {
            // Created on first access with fixed defaults, so callers never receive null.
            mFloatExtraInfoBean = new FloatExtraInfoBean(false, null, false, 2);
        }
        return mFloatExtraInfoBean;
    }

    public void clearPermissionDialog() {
        // When the flag is already false, nothing is done, so the static dialog references stay as
        // they are.
        if (mFloatExtraInfoBean != null && mFloatExtraInfoBean.isShowPermissionDialog()) {
            mFloatExtraInfoBean.setShowPermissionDialog(false);
            LeaveLivingRoomPermissionDialog.clearResource();
        }
    }
}
