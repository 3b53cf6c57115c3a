package com.dallevex.nimo.personal.view.base

import com.dallevex.nimo.common.service.player.IPlayerView

interface IPersonalVideoView {

    fun playFrom(from:String,position:Int)
    fun stop()
    fun release()
    fun setMute(isMute:Boolean)
    fun setVideoView(videoView: IPlayerView)
    /**
     * Takes a listener that receives whether the video is visible.
     */
    fun setCallback(callback: ((Boolean) -> Unit)?)

}
