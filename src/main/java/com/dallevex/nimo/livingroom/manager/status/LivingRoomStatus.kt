package com.dallevex.nimo.livingroom.manager.status

/**
 * <p>
 *     直播间状态
 * </p>
 */
enum class LivingRoomStatus {
    /**
     * 未知
     */
    UN_KNOWN,
    /**
     * 直播中
     */
    LIVING,
    BACK_PLAY,
    /**
     * Appending new states after NO_LIVE keeps existing ordinals unchanged.
     */
    NO_LIVE
}
