/*
 * Lazily built singleton that reads switches and values from DynamicConfigManager, passing each
 * key with a default that is used when the config has no value. Only the value 1 turns on a
 * boolean getter.
 */
package com.dallevex.nimo.impl.manager;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;

public class PublicScreenABTestManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static PublicScreenABTestManager instance;

    private PublicScreenABTestManager() {
    }

    public static PublicScreenABTestManager getInstance() {
        if (instance == null) {
            synchronized (PublicScreenABTestManager.class) {
                if (instance == null) {
                    instance = new PublicScreenABTestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取加群链接的正则表达式
     */
    public String getJoinLinkRegex() {
        return DynamicConfigManager.getInstance().getString("kDynamicConfigKeyIMGroupChatJoinLinkRegex", "(https?://)?(www|m)(-[0-9A-Za-z]+)?.livehost.example/msg[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*");
    }

    /**
     * 获取字段配置
     */
    public int getIntConfig(String key, int defaultValue) {
        return DynamicConfigManager.getInstance().getInt(key, defaultValue);
    }

    /**
     * 是否开启皇家豪华座驾直播间光效
     */
    public boolean isRoyalLightShow() {
        // The default is 1, so this is on unless the config says otherwise; isShowNewSystemChat
        // and isMsgBlurEnable follow the same rule.
        return DynamicConfigManager.getInstance().getInt("royalLightShow", 1) == 1;
    }

    // AB测 新版聊天系统使用
    public boolean isShowNewSystemChat() {
        return DynamicConfigManager.getInstance().getInt("show_new_system_chat", 1) == 1;
    }

    // AB测 模糊私信是否开启
    public boolean isMsgBlurEnable() {
        return DynamicConfigManager.getInstance().getInt("msg_blur_enable", 1)==1;
    }

    public boolean isVoicePublicAvatarClose() {
        // The default is 0, so this switch stays off unless the config sets it to 1.
        return DynamicConfigManager.getInstance().getInt("voice_public_avatar_close", 0) == 1;
    }
}
