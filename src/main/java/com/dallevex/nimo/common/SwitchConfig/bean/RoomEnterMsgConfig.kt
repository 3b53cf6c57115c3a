/*
 * Holds the display duration for room-entry messages, starting at DEFAULT_SHOW_TIME; toString
 * reports it.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import java.io.Serializable

class RoomEnterMsgConfig :IConfig(), Serializable {

    companion object {
        const val DEFAULT_SHOW_TIME = 0.5f
    }
    //过场消息持续时间
    var duration = DEFAULT_SHOW_TIME

    override fun toString(): String {
        return "RoomEnterMsgConfig{" +
                "duration=" + duration +
                '}';
    }

    /**
     * Does nothing, so duration keeps its current value.
     */
    override fun initDefaultValue() {
    }
}
