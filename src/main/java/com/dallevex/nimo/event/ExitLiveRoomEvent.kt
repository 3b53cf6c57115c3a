package com.dallevex.nimo.event

/**
 * 退出房间
 */
class ExitLiveRoomEvent(val from: Int)
