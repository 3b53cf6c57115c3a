/*
 * Serializable config holding a single duration that defaults to 0.5f; initDefaultValue leaves it
 * unchanged, and toString prints only that value.
 */
package com.dallevex.nimo.switch_config.bean

import java.io.Serializable

/**
 * Description: 进入消息的持续时长
 */
class RoomEnterMsgConfig: IConfig(), Serializable {

    companion object {
        const val DEFAULT_SHOW_TIME = 0.5f
    }

    var duration: Float = DEFAULT_SHOW_TIME

    override fun toString(): String {
        return "RoomEnterMsgConfig{duration=$duration}"
    }

    public override fun initDefaultValue() {
    }
}
