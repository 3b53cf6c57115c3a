/*
 * Stand-in for the VAP alpha-video renderer that the app bundles under this package (an engine
 * that decodes the video and renders it with its mixed-in text and images): not rebuilt here.
 * The player plays nothing: startPlay reports a failure to the listener, so callers fall back.
 */
package com.duowan.kiwi.alphavideo.vap

import android.os.Handler
import android.os.HandlerThread
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.vap.inter.IAnimListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimMethodListener
import com.duowan.kiwi.alphavideo.vap.plugin.AnimPluginManager

class AnimPlayer(val animView: IAnimMethodListener) {
    private var animListener: IAnimListener? = null
    val decoder: Decoder? = null
    val pluginManager = AnimPluginManager()

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setLoopCount(count: Int) {
    }

    fun setVideoSize(width: Int, height: Int) {
    }

    fun setEnabled(enabled: Boolean) {
    }

    fun setScaleType(scaleType: ScaleType) {
    }

    fun setKeepLastFrame(keep: Boolean) {
    }

    fun setStartPoint(startFrame: Long, startTime: Long) {
    }

    fun isRunning(): Boolean = false

    fun startPlay(fileContainer: FileContainer, handler: Handler?, handlerThread: HandlerThread?) {
        animListener?.onFailed(ERROR_NO_RENDERER, "no VAP renderer in this build")
    }

    fun pause(keepFrame: Boolean) {
    }

    fun stopPlay() {
    }

    fun release(destroy: Boolean) {
    }

    companion object {
        const val ERROR_NO_RENDERER = 10001
    }
}
