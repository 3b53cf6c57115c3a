package com.dallevex.nimo.event

/**
 * 直播间人数变化
 */
data class VoiceRoomMemberCountChangeEvent(val num: Int)
