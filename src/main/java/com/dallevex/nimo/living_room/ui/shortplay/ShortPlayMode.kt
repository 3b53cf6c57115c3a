/*
 * DRAMA and LIVE are the only values; callers branch on them.
 */
package com.dallevex.nimo.living_room.ui.shortplay

/**
 * 竖屏短剧页的两种运行模式。
 */
enum class ShortPlayMode {
    DRAMA,
    LIVE,
}
