/*
 * Three entry routes, stored per drama in ShortPlayDrama.playbackSource.
 */
package com.dallevex.nimo.living_room.ui.shortplay

/**
 * 记录当前播放内容是如何进入竖屏页的。
 */
enum class ShortPlayPlaybackSource {
    DIRECT_ENTRY,
    OFFLINE_AUTO_MATCH,
    FLOATING_MANUAL,
}
