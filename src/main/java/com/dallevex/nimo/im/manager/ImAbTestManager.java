/*
 * Reads two IM settings from the dynamic config store each time a getter is called, passing a
 * built-in default to the lookup for when no value is configured.
 */
package com.dallevex.nimo.im.manager;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;

/**
 * Summary: AB测试管理
 */
public abstract class ImAbTestManager {

    public static String getNimoTvLinkRegex() {
        return DynamicConfigManager.getInstance().getString(
                "kDynamicConfigKeyImNimoTVLinkRegex", "(https?://)?(www|m)(-[0-9A-Za-z]+)?.nimo.tv/?[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*");
    }
    public static String getQuickMessageEmote() {
        return DynamicConfigManager.getInstance().getString(
                "im_quick_message_emote", ":102:");
    }

}
