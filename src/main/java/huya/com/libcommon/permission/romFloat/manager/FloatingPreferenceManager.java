/*
 * Static accessors for floating-window settings stored in the shared-preference file named by
 * CONFIG_NAME. The settings are the saved window position, whether the floating window is shown,
 * whether the no-permission picture-in-picture variant is shown, and whether the close prompt
 * appears. No instance state is kept; every read and write goes straight through
 * SharedPreferenceManager with a fixed key.
 */
package huya.com.libcommon.permission.romFloat.manager;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * desc  : 浮窗Pref管理器，所有浮窗相关数据请通过 交由此类管理
 *
 */
public class FloatingPreferenceManager {

    private static final String TAG = "LivingFloatingPreferenceManager";

    private static final String CONFIG_NAME = "FloatingPreferences";
    /**
     * 是否在其他应用上显示浮窗
     */
    private static final String KEY_IS_SHOW_FLOATING_ON_OTHER_APP
            = "isShowFloatingOnOtherAppVersion3";
    /**
     * 是否需要显示没有浮窗权限的浮窗，画中画
     */
    private static final String KEY_SHOW_NO_PER_FLOATING = "isNeedShowNoPerFloatingVersion3";
    /**
     * 是否显示浮窗
     */
    private static final String KEY_SHOW_FLOATING = "isNeedShowFloatingVersion3";
    /**
     * 保存直播浮窗的位置信息
     */
    private static final String KEY_FLOATING_POSITION_INFO = "floatingPositionInfo";


    /**
     * 是否显示关闭提示框
     */
    private static final String KEY_SHOW_FLOATING_CLOSE_PROMPT = "isNeedShowFloatingClosePromptNew";

    /**
     * 浮窗配置版本号
     * 注意：若要重置部分配置，可以修改版本号
     */
    private static final String KEY_SHOW_FLOATING_VERSION_CODE = "3";


    /**
     * desc  : 保存 浮窗的位置信息
     */
    public static void saveFloatingPositionInfo(String positionInfo) {
        // A position that CommonUtil reports as empty is only logged, and the previously stored
        // position stays untouched.
        if (CommonUtil.isEmptyString(positionInfo)) {
            LogUtil.info(TAG, "livingFloatingRecordPosition is null");
            return;
        }
        SharedPreferenceManager.putString(CONFIG_NAME, KEY_FLOATING_POSITION_INFO, positionInfo);
    }

    /**
     * desc  : 获取直播浮窗位置信息
     */
    public static String getLivingFloatingRecordPositionInfo() {
        // Returns null until saveFloatingPositionInfo has stored a non-empty value.
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_FLOATING_POSITION_INFO, null);
    }

    /**
     * desc  : 保存直播浮窗状态
     */
    public static void saveShowFloating(boolean isShow) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_SHOW_FLOATING, isShow);
    }

    /**
     * desc  : 获取是否显示直播浮窗
     */
    public static boolean isNeedShowFloating() {
        // Defaults to false, so the floating window stays off until saveShowFloating(true) is
        // called.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_SHOW_FLOATING, false);
    }

    public static boolean isNeedShowFloatingClosePrompt() {
        // Defaults to true. saveShowFloatingClosePrompt is the only writer and always stores
        // false, so once dismissed the prompt stays off.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_SHOW_FLOATING_CLOSE_PROMPT, true);
    }

    /**
     * desc  : 记录关闭提示框不再显示
     */
    public static void saveShowFloatingClosePrompt() {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_SHOW_FLOATING_CLOSE_PROMPT, false);
    }

    /**
     * desc  : 是否显示没有权限时候的画中画设计
     */
    public static boolean isNeedShowNoPerFloating() {
        // Defaults to true until saveShowNoPerFloating stores a value.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_SHOW_NO_PER_FLOATING, true);
    }

    /**
     * desc  : 保存没有权限时候的画中画状态
     */
    public static void saveShowNoPerFloating(boolean isShow) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_SHOW_NO_PER_FLOATING, isShow);
    }
}
