package com.dallevex.nimo.living_room.ui.shortplay

/**
 * Immutable snapshot of the short-play room UI. Every field has a default, so
 * ShortPlayRoomUiState() is the disabled, empty state in LIVE mode. Java reads the flags as isX().
 */
data class ShortPlayRoomUiState(
    @get:JvmName("isEnabled") val enabled: Boolean = false,
    val drama: ShortPlayDrama? = null,
    val currentEpisode: ShortPlayEpisode? = null,
    val replayNonce: Int = 0,
    val mode: ShortPlayMode = ShortPlayMode.LIVE,
    /** 主播当前是否在播 */
    @get:JvmName("isAnchorLiving") val anchorLiving: Boolean = false,
    /** 底层直播流当前是否仍然活跃 */
    @get:JvmName("isAnchorLiveStreamActive") val anchorLiveStreamActive: Boolean = false,
    /** 房间内容渲染是否处于活跃态 */
    @get:JvmName("isRoomContentActive") val roomContentActive: Boolean = false,
    @get:JvmName("isShowRightFloatingEntry") val showRightFloatingEntry: Boolean = false,
    @get:JvmName("isShowLeftSwitchCard") val showLeftSwitchCard: Boolean = false,
    @get:JvmName("isHasVisitedDrama") val hasVisitedDrama: Boolean = false,
    @get:JvmName("isCanAutoPlayNextEpisode") val canAutoPlayNextEpisode: Boolean = false,
    @get:JvmName("isFromShortPlayEntry") val fromShortPlayEntry: Boolean = false,
    val anchorAvatar: String = "",
    val anchorName: String = "",
    @get:JvmName("isLoading") val loading: Boolean = false,
    @get:JvmName("isBlockingOfflineActions") val blockingOfflineActions: Boolean = false
)
