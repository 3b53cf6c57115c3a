package com.dallevex.nimo.living_room.ui.shortplay

/**
 * Immutable snapshot of the short-play room UI. Every field has a default, so
 * ShortPlayRoomUiState() is the disabled, empty state in LIVE mode.
 */
data class ShortPlayRoomUiState(
    val enabled: Boolean = false,
    val drama: ShortPlayDrama? = null,
    val currentEpisode: ShortPlayEpisode? = null,
    val replayNonce: Int = 0,
    val mode: ShortPlayMode = ShortPlayMode.LIVE,
    /** 主播当前是否在播 */
    val anchorLiving: Boolean = false,
    /** 底层直播流当前是否仍然活跃 */
    val anchorLiveStreamActive: Boolean = false,
    /** 房间内容渲染是否处于活跃态 */
    val roomContentActive: Boolean = false,
    val showRightFloatingEntry: Boolean = false,
    val showLeftSwitchCard: Boolean = false,
    val hasVisitedDrama: Boolean = false,
    val canAutoPlayNextEpisode: Boolean = false,
    val fromShortPlayEntry: Boolean = false,
    val anchorAvatar: String = "",
    val anchorName: String = "",
    val loading: Boolean = false,
    val blockingOfflineActions: Boolean = false
)
