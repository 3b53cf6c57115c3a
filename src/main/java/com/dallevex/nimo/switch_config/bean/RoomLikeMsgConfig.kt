/*
 * Holds the like-message tap interval and heart count for a live room; both start at their
 * companion defaults, and initDefaultValue restores them.
 */
package com.dallevex.nimo.switch_config.bean

import java.io.Serializable

/**
 * 直播间点赞消息配置
 */
class RoomLikeMsgConfig : IConfig(), Serializable {

    /**
     * 点赞间隔时长
     */
    var interval = DEFAULT_INTERVAL_TIME

    /**
     * 点击爱心数量
     */
    var count = DEFAULT_LIKE_COUNT

    public override fun initDefaultValue() {
        interval = DEFAULT_INTERVAL_TIME
        // DEFAULT_LIKE_COUNT is a mutable @JvmField rather than a const, so the value it holds
        // when this runs is what count gets, not necessarily 5.
        count =DEFAULT_LIKE_COUNT
    }

    override fun toString(): String {
        return "RoomLikeMsgConfig{" +
                "interval=" + interval +
                ", count=" + count +
                '}'
    }

    companion object {
        /**
         * 默认点赞间隔时长
         */
        const val DEFAULT_INTERVAL_TIME = 1f

        /**
         * 点击爱心数量默认5个
         */
        @JvmField
        var DEFAULT_LIKE_COUNT = 5
    }
}
