/*
 * Global autoplay flag, plus an optional listener told why the short-play page is being left.
 */
package com.dallevex.nimo.home.ui.shortplay

/**
 * 剧集页自动播放控制开关，以及离开剧集页时的原因回调。
 */
object ShortPlayPlaybackState {
    var enabled = true

    var reasonCallback: ((String) -> Unit)? = null

    fun reportReason(reason: String) {
        reasonCallback?.invoke(reason)
    }
}
