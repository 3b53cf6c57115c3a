/*
 * Static facade over FloatingPreferenceManager for the floating window's stored settings. It
 * forwards the show flag, the close-prompt flag and the no-permission flag. It also converts the
 * saved window position between a LivingFloatingRecordPosition and its string form, using
 * toInfoString to save and parseFromString to load. The no-permission flag is read from storage
 * only when the in-app floating A/B check reports disabled; otherwise it reads as false.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.text.TextUtils;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatingRecordPosition;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.permission.romFloat.manager.FloatingPreferenceManager;

/**
 * Description: 存储悬浮窗的关闭和显示的偏好设置
 */
public abstract class LivingFloatingPreferenceManager {

    private static final String TAG = "LivingFloatingPreferenceManager";

    public static boolean isNeedShowFloating() {
        return FloatingPreferenceManager.isNeedShowFloating();
    }

    public static void saveShowFloating(boolean isNeedShow) {
        FloatingPreferenceManager.saveShowFloating(isNeedShow);
    }

    public static boolean isNeedShowFloatingClosePrompt() {
        return FloatingPreferenceManager.isNeedShowFloatingClosePrompt();
    }

    public static void saveShowFloatingClosePrompt() {
        FloatingPreferenceManager.saveShowFloatingClosePrompt();
    }

    /**
     * 是否显示无权限展示画中画窗口
     */
    public static boolean isNeedShowNoPerFloating() {
        // Defaults to false, so the stored value is ignored unless isFloatInAppDisabled returns
        // true.
        boolean isNeedShow = false;
        if (ABTestManager.getInstance().isFloatInAppDisabled()) {
            isNeedShow = FloatingPreferenceManager.isNeedShowNoPerFloating();
        }
        return isNeedShow;
    }

    public static void saveShowNoPerFloating(boolean isNeedShow) {
        FloatingPreferenceManager.saveShowNoPerFloating(isNeedShow);
    }

    /**
     * 保存悬浮窗位置信息
     * saveFloatingPositionInfo
     */
    public static void saveFloatingPositionInfo(LivingFloatingRecordPosition livingFloatingRecordPosition) {
       // A null record is logged and dropped, so the stored position is left as it was.
       if(livingFloatingRecordPosition == null) {
           LogUtil.info(TAG, "livingFloatingRecordPosition is null");
           return;
       }
        // The record is stored as a single string; getFloatingPositionInfo rebuilds it from that
        // string with parseFromString.
        String infoString = livingFloatingRecordPosition.toInfoString();
        LogUtil.debugFormat(TAG, "enter saveFloatingPositionInfo, %s", livingFloatingRecordPosition.toInfoString());
        FloatingPreferenceManager.saveFloatingPositionInfo(infoString);
    }

    /**
     * 获取悬浮窗位置信息
     * getFloatingPositionInfo
     */
    public static LivingFloatingRecordPosition getFloatingPositionInfo() {
        String infoString = FloatingPreferenceManager.getLivingFloatingRecordPositionInfo();
        LivingFloatingRecordPosition livingFloatingRecordPosition = null;
        // A null or empty stored string gives a null result; restorePosition and
        // applyRecordPosition treat null as "use the default size and the bottom-right corner".
        if (TextUtils.isEmpty(infoString)) {
        } else {
            livingFloatingRecordPosition = new LivingFloatingRecordPosition();
            livingFloatingRecordPosition.parseFromString(infoString);
            LogUtil.debugFormat(TAG, "enter getFloatingPositionInfo, %s", livingFloatingRecordPosition.toString());
        }

        return livingFloatingRecordPosition;
    }
}
