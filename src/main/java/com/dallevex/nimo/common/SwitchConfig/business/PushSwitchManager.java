/*
 * Decides from stored preferences whether push is enabled for this install. isPushEnabled parses a
 * PushSwitchBean from the JSON kept under KEY_CONFIG. When the bean's status is 1, it compares the
 * bean's percentage with a per-install number from 1 to 100. That number is drawn once, saved
 * together with a flag, and read back on later calls, so one install gets a stable answer.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.google.gson.Gson;
import com.dallevex.nimo.common.SwitchConfig.bean.PushSwitchBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.Random;

public class PushSwitchManager {

    /**
     * The JVM creates INSTANCE only when getInstance first touches this holder, so exactly one
     * manager is built, and built lazily.
     */
    private static class SingletonHolder {
        private static final PushSwitchManager INSTANCE = new PushSwitchManager();
    }

    public static final String TAG = "PushSwitchManager";
    /**
     * 配置文件名
     */
    public static final String PREFS_NAME = "push_switch_setting";
    /**
     * 是否存在随机数参数
     */
    public static final String KEY_RANDOM_FLAG = "push_switch_random";
    /**
     * 读取到的配置JSON
     */
    public static final String KEY_CONFIG = "push_switch_config";
    /**
     * 随机值
     */
    public static final String KEY_RANDOM_NUM = "push_switch_random_num";

    private int currentRandom;

    private PushSwitchManager() {

    }

    public static PushSwitchManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private boolean isRandomFlagSet() {
        return SharedPreferenceManager.getBoolean(PREFS_NAME, KEY_RANDOM_FLAG, Boolean.valueOf(false));
    }

    /**
     * Returns null when nothing is stored under KEY_CONFIG, because the empty default fails the
     * emptiness check; isPushEnabled then answers false.
     */
    private PushSwitchBean loadSwitchBean() {
        String pushSwitchJson = SharedPreferenceManager.getString(PREFS_NAME, KEY_CONFIG, "");

        if (!CommonUtil.isEmptyString(pushSwitchJson)) {
            return new Gson().fromJson(pushSwitchJson, PushSwitchBean.class);
        }
        return null;
    }

    private void saveRandomFlag(boolean isSet) {
        SharedPreferenceManager.putBoolean(PREFS_NAME, KEY_RANDOM_FLAG, Boolean.valueOf(isSet));
    }

    /**
     * Worked example: with percentage 30, installs whose number is 1 to 30 get true. Percentage 0
     * enables none, since the number is at least 1, while 100 enables every install.
     */
    public boolean isPushEnabled() {
        PushSwitchBean pushSwitchBean = loadSwitchBean();
        if (pushSwitchBean == null) {
            return false;
        }
        if (pushSwitchBean.isStatus() == 1) {
            int isStatus = pushSwitchBean.isStatus();
            int percentage = pushSwitchBean.getPercentage();
            if (!isRandomFlagSet()) {
                // 生成随机数，并记录在配置
                Random random = new Random();
                // nextInt(100) yields 0 to 99, the modulo leaves that unchanged, and adding 1
                // gives 1 to 100.
                currentRandom = (random.nextInt(100) % 100) + 1;
                saveRandomFlag(true);
                saveRandomNum(currentRandom);
            } else {
                // 读随机值
                currentRandom = loadRandomNum();
            }
            LogUtil.info(TAG, "pushSwitchBeanFromJSON=>isStatus:%d,getPercentage=%d", pushSwitchBean.isStatus(),
                    pushSwitchBean.getPercentage());
            LogUtil.info(TAG, "current Random value:%d", currentRandom);
            if (currentRandom <= percentage && isStatus == 1) {
                return true;
            }
        }
        return false;
    }

    private void saveRandomNum(int value) {
        SharedPreferenceManager.putInt(PREFS_NAME, KEY_RANDOM_NUM, value);
    }

    private int loadRandomNum() {
        return SharedPreferenceManager.getInt(PREFS_NAME, KEY_RANDOM_NUM, 0);
    }
}
