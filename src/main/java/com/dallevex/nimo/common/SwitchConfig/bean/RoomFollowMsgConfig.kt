/*
 * Holds one float setting, duration, which starts at 0.5 and is reset to 0.5 by initDefaultValue.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import java.io.Serializable

/**
 * 直播间关注提示弹幕开关
 */
class RoomFollowMsgConfig : IConfig(), Serializable {

    companion object {
        const val DEFAULT_SHOW_TIME = 0.5f
    }

    var duration:Float = DEFAULT_SHOW_TIME

    override fun initDefaultValue() {
        duration = DEFAULT_SHOW_TIME
    }
}
