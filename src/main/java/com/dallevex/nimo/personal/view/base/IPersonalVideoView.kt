package com.dallevex.nimo.personal.view.base

import com.dallevex.nimo.common.service.player.IPlayerView

interface IPersonalVideoView {

    fun playFrom(from:String,position:Int)
    fun stop()
    fun release()
    fun setMute(isMute:Boolean)
    fun setVideoView(videoView: IPlayerView)
    /**
     * Takes a listener that receives IListPlayController.CallbackState values.
     */
    fun setCallback(callback: (IListPlayController.CallbackState)-> Unit)

}
