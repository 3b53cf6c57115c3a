package com.dallevex.nimo.living_room.ui.shortplay

/**
 * 竖屏短剧页统一数据模型。
 */
data class ShortPlayDrama(
    val dramaId: String,
    val dramaName: String,
    val coverUrl: String,
    val isMainActorRoom: Boolean,
    val roomId: Long,
    val anchorId: Long,
    val templateType: Int,
    val businessType: Int,
    val playbackSource: ShortPlayPlaybackSource,
    val sourceTab: String,
    val sourcePos: String,
    val currentEpisodes: Int,
    val totalEpisodes: Int,
)
