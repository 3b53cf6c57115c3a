/*
 * Exposes two on/off switches for WebP image use. Each is read afresh from
 * PublicScreenABTestManager on every call with no caching, so config changes take effect on the
 * next call.
 */
package com.dallevex.nimo.impl.util;

import com.dallevex.nimo.impl.manager.PublicScreenABTestManager;

/**
 * webp 开关配置
 */
public class WebpSetting {

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * ensures that creation happens once across threads.
     */
    private abstract static class SingletonHolder {
        private static final WebpSetting INSTANCE = new WebpSetting();

        static WebpSetting getInstance() {
            return INSTANCE;
        }
    }

    public static WebpSetting getInstance() {
        return WebpSetting.SingletonHolder.getInstance();
    }

    private WebpSetting() {
    }


    /**
     * webp 表情总开关（KEY_WEBP_EXPRESSION_SWITCH） 1开启
     */
    private static final String KEY_WEBP_EXPRESSION_SWITCH = "webp_expression_switch";

    /**
     * webp开关（KEY_WEBP_SWITCH） 1开启
     */
    private static final String KEY_WEBP_SWITCH = "webp_switch";

    /**
     * 是否开启webp 切图，默认开启
     */
    public boolean isWebpEnabled() {

        return readWebpSwitch();
    }


    public boolean isExpressionWebpEnabled() {

        return readExpressionSwitch();
    }

    /**
     * 读取 webp 开关
     */
    private boolean readWebpSwitch() {

        int status = PublicScreenABTestManager.getInstance().getIntConfig(KEY_WEBP_SWITCH, 1);
        // Only exactly 1 counts as enabled; values such as 0 or 2 disable it.
        return status==1;
    }


    /**
     * 读取 webp 表情 开关
     */
    private boolean readExpressionSwitch() {

        boolean isOpen = false;
        int enable = PublicScreenABTestManager.getInstance().getIntConfig(KEY_WEBP_EXPRESSION_SWITCH, 1);

        if (enable == 1) {
            isOpen = true;
        }
        return isOpen;
    }
}
