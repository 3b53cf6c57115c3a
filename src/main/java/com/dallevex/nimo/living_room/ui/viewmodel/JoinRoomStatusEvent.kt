package com.dallevex.nimo.living_room.ui.viewmodel

/**
 * Desc:  JoinRoomStatusViewModel 传值参数
 *
 */
data class JoinRoomStatusEvent(val joinRoom: Boolean)
