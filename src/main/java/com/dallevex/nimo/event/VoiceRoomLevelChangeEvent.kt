package com.dallevex.nimo.event

/**
 * 直播间等级变化
 */
data class VoiceRoomLevelChangeEvent(val level: Int)
