package com.dallevex.nimo.livingroom.manager

import android.view.ViewGroup
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout

/**
 * Description：直播间播放器接口
 */
interface IRoomPlayer {
    fun setVideoView(videoView: HYMVideoLayout?)

    fun attachTo(container: ViewGroup?) {}

    fun attachContainer(container: ViewGroup?) {}

    fun detachContainer(container: ViewGroup?) {}

    fun detachContainer() {}

    fun detachFromContainer(owner: ViewGroup?) {}
}
