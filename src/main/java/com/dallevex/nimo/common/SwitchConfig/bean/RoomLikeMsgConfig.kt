/*
 * Holds the interval and count for consecutive likes; both start from companion defaults, and
 * initDefaultValue restores those defaults.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import java.io.Serializable

class RoomLikeMsgConfig: IConfig(), Serializable {

    companion object {
        const val DEFAULT_INTERVAL_TIME = 1.0f
        /**
         * Exposed to Java as a static field, so changing it affects instances created later and
         * later initDefaultValue calls.
         */
        @JvmField
        var DEFAULT_LIKE_COUNT = 5
    }

    //点赞连发的时间间隔
    var interval: Float = DEFAULT_INTERVAL_TIME

    //连续点赞的个数
    var count = DEFAULT_LIKE_COUNT

    override fun toString(): String {
        return "RoomLikeMsgConfig{" +
                "interval=" + interval +
                ", count=" + count +
                '}';
    }

    override fun initDefaultValue() {
        interval = DEFAULT_INTERVAL_TIME
        count = DEFAULT_LIKE_COUNT
    }
}
