/*
 * Holds how long a live-room follow message is shown; duration starts at DEFAULT_SHOW_TIME and
 * initDefaultValue restores it.
 */
package com.dallevex.nimo.switch_config.bean

import java.io.Serializable

/**
 * 直播间关注消息配置
 */
class RoomFollowMsgConfig : IConfig(), Serializable {

    /**
     * 关注信息展示时长
     */
    var duration = DEFAULT_SHOW_TIME

    /**
     * Sets duration back to 0.5 (DEFAULT_SHOW_TIME), discarding any value assigned since
     * construction.
     */
    public override fun initDefaultValue() {
        duration = DEFAULT_SHOW_TIME
    }

    companion object {
        /**
         * 默认展示时长
         */
        const val DEFAULT_SHOW_TIME = 0.5f
    }
}
