/*
 * Lazily created singleton that holds one FloatExtraInfoBean for floating-window permission
 * requests. getExtraInfo builds the bean on first use, and resetPermissionDialog clears its dialog
 * flag and releases the leave-room permission dialog.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import com.dallevex.nimo.livingroom.floating.widget.LeaveLivingRoomPermissionDialog;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;

/**
 * Description: 权限extraInfo
 */

public class PermissionExtraInfoManager {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile PermissionExtraInfoManager instance;
    private FloatExtraInfoBean extraInfo;

    private PermissionExtraInfoManager() {

    }

    public static PermissionExtraInfoManager getInstance() {
        if (instance == null) {
            synchronized (PermissionExtraInfoManager.class) {
                if (instance == null) {
                    instance = new PermissionExtraInfoManager();
                }
            }
        }

        return instance;
    }

    /**
     * 重置权限申请
     * resetPermissionDialog
     */
    public void resetPermissionDialog() {
        // Does nothing when no bean exists yet or its dialog flag is already false.
        if (extraInfo != null && extraInfo.isShowPermissionDialog()) {
                extraInfo.setShowPermissionDialog(false);
            LeaveLivingRoomPermissionDialog.release();
        }
    }

    /**
     * 获取配置信息
     * getExtraInfo
     */
    public FloatExtraInfoBean getExtraInfo() {
        if (extraInfo == null) {
            // Built with fixed defaults on the first call; later calls return the same bean,
            // including any change made by resetPermissionDialog.
            extraInfo = new FloatExtraInfoBean(false, null, false,
                    2);
        }
        return extraInfo;
    }
}
