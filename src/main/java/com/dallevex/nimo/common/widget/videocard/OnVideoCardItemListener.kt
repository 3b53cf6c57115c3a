/*
 * Callbacks a host implements to learn when a video card is shown, tapped, or its author tapped.
 */
package com.dallevex.nimo.common.widget.videocard

import android.view.View

import com.calnorel.wup.nimo_buss.LiveVideoView

interface OnVideoCardItemListener {
    fun onItemShow(bindView: View, position: Int, videoData: LiveVideoView)
    fun onItemClick(bindView: View, position: Int, videoData: LiveVideoView)
    fun onAuthorClick(videoData: LiveVideoView)
}
