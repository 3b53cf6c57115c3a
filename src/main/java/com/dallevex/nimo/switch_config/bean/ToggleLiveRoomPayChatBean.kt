/*
 * Holds the live-room pay-chat display state as a string, with static checks that fetch the
 * current instance through SwitchManager.getConfig and compare its state.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName
import com.dallevex.nimo.switch_config.SwitchManager

import java.io.Serializable

/**
 * 是否展示单个直播间付费聊天，0：都不展示，1：只有竞技游戏直播间才展示，2：多有直播间都展示
 */
class ToggleLiveRoomPayChatBean : IConfig(), Serializable {

    companion object {
        const val STATE_CLOSE_ALL = "0"
        const val STATE_ONLY_OPEN_GAME = "1"
        const val STATE_OPEN_ALL = "2"

        @JvmStatic
        fun isOpenAll(): Boolean {
            val config = SwitchManager.getInstance().getConfig(ToggleLiveRoomPayChatBean::class.java)
            // A null config makes this comparison false, so a missing config counts as not open.
            return config?.state == STATE_OPEN_ALL
        }

        @JvmStatic
        fun isOpenGameOnly(): Boolean {
            val config = SwitchManager.getInstance().getConfig(ToggleLiveRoomPayChatBean::class.java)
            // Only state "1" passes here; "2" passes only isOpenAll, so callers must check both to
            // cover every room that shows pay chat.
            return config?.state == STATE_ONLY_OPEN_GAME
        }
    }

    @SerializedName("state")
    var state = STATE_CLOSE_ALL

    override fun initDefaultValue() {

    }
}
