package com.dallevex.hysignal.wrapper.business;

import java.util.Map;
import java.util.Set;

/**
 * 信令推送相关配置接口
 */
public interface PushControlBiz extends PushBiz {
    /**
     * 更新频率配置
     */
    void updateFrequencyConfig(Map<String, Object> frequencyConfig);

    /**
     * 重置不可丢失消息设置
     */
    void resetUnableLostMsg(boolean canLost);

    /**
     * 更新单播开关配置
     */
    void updateP2PEnableSwitch(Map<Long, Integer> fromAppWhiteSet);

    /**
     * 单播消息最大缓存条数
     *
     * @param maxCount 单播消息最大缓存条数
     */
    void updateMsgMaxCacheCount(long maxCount);

    /**
     * 组播最大缓存条数
     *
     * @param maxCount 组播消息最大缓存条数
     */
    void updateGroupMsgMaxCacheCount(long maxCount);

    /**
     * 更新注册消息服务号集合
     *
     * @param requestUrls 服务号集合
     */
    void updateRegisterMsgUriSet(Set<Long> requestUrls);
}
