/*
 * Video item callbacks for a clicked LiveVideoView and for a player start at a list position.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.calnorel.wup.nimo_buss.LiveVideoView

interface IPersonalVideoClickListener{
    fun onVideoClick(videoData: LiveVideoView?)
    fun onPlayerStart(position:Int,startPersonalPlayer: StartPersonalPlayer?)
}
