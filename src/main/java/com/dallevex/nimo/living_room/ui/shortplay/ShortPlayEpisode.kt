package com.dallevex.nimo.living_room.ui.shortplay

/**
 * 竖屏短剧单集播放模型。
 */
data class ShortPlayEpisode(
    val episodeId: String,
    val episodeIndex: Int,
    val title: String,
    val playUrl: String,
    val resolutionName: String = "Auto",
    val locked: Boolean = false,
    val unlockUrl: String = "",
    val resumePositionMs: Long = 0L,
)
