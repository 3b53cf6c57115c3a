/*
 * Plays a single on-demand ad stream through the SDK's VOD player and passes its callbacks on as
 * Player events. A Builder that holds only the url creates the instance, and the constructor
 * builds and wires the VOD player straight away. play() opens the stream, either from the start or
 * from the stored position, and stop() closes it. The inner listener writes SDK callbacks into
 * shared state (the position, the duration and the process-wide hardware-decode flag) and into the
 * base class's notify methods. After release() the SDK player is freed.
 */
package com.dallevex.nimo.player

import android.text.TextUtils
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler
import com.dallevex.sdk.newapi.internal.HYVODPlayerImp

class AdMediaPlayer private constructor(private val builder: Builder) : Player() {

    /**
     * Built during construction, so it reads hardDecodeFailed as it stands at that moment; a
     * decode error reported later does not change this player's settings.
     */
    private val player = createPlayer()

    /**
     * Holds the last playback position, either reported by the SDK or set by callers; play()
     * resumes from it when it is positive.
     */
    private var currentTime = 0L
    private var totalTime = 0L
    // True from play() opening a stream until stop() closes it.
    private var streamOpened = false

    /**
     * Hardware decoding, including HEVC, is on unless an earlier player hit a hardware decode
     * error; auto decode mode stays on in both cases.
     */
    private fun createPlayer(): HYVODPlayer {
        val params = HYPlayerInitParam()
        params.enableHardwareDecoder = !hardDecodeFailed
        params.enableHevcHardwareDecoder = !hardDecodeFailed
        params.enableDecodeAutoMode = true

        return HYPlayerCreator.createVODPlayer(params).also {
            it.setPlayerEventHandler(MediaPlayerListener())
        }
    }

    override fun attachVideoView(videoView: HYMVideoLayout?) {
        videoView?.let {
            player.addVideoView(it.context, videoView)
        }
    }

    override fun play() {
        val resId = builder.url

        // With an empty url the method logs and returns without opening a stream, so streamOpened
        // stays false and no started event is sent.
        if (TextUtils.isEmpty(resId)) {
            LogUtil.error("player_log", "play fail,cause url is empty. resourceId: ${builder.url}")
            return
        }

        // resume from the last reported position when there is one
        if (currentTime > 0) {
            // Example: after the listener reported position 15000, a later play() calls
            // replay(url, 15000). stop() does not clear the position, so playing again after a
            // stop also resumes there.
            player.replay(resId, currentTime)
        } else {
            player.start(resId, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM)
        }
        streamOpened = true
        notifyStarted()
    }

    override fun stop() {
        // With no opened stream nothing is stopped and no stopped event is sent.
        if (streamOpened || player.isPlaying) {
            // The flag is cleared before stopping, so a repeated stop() sends another stopped
            // event only if the SDK still reports playing.
            streamOpened = false
            player.stop()
            notifyStopped()
        }
    }

    override fun release() {
        // The SDK player is freed before the base class release runs.
        player.release()
        super.release()
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.resume()
    }

    fun setLoop(loop: Boolean) {
        player.setLoopPlay(loop)
    }

    /**
     * Muting works only when the player is the SDK's HYVODPlayerImp; otherwise the call does
     * nothing.
     */
    fun setMute(mute: Boolean) {
        (player as? HYVODPlayerImp)?.setAudioMute(mute)
    }

    fun setCurrentTime(time: Long) {
        currentTime = time
    }

    companion object {
        // set after a hardware decode error so that later players decode in software
        private var hardDecodeFailed: Boolean = false
    }

    private fun AdMediaPlayer.notifyTimeChanged(currentTime: Long) {
        // Only listeners that implement MediaListener get position updates; plain Player.Listener
        // instances are skipped.
        getListeners().filterIsInstance<MediaListener>()
            .forEach { action ->
                action.onTimeChanged(currentTime)
            }
    }

    private fun AdMediaPlayer.notifyTotalTimeChanged(totalTime: Long) {
        // As with positions, only MediaListener instances receive the duration.
        getListeners().filterIsInstance<MediaListener>()
            .forEach { action ->
                action.onTotalTimeChanged(totalTime)
            }
    }

    inner class MediaPlayerListener : IHYVodPlayerEventHandler() {
        override fun onPlaybackTimeChanged(hyPlayer: HYPlayer?, currentTime: Long) {
            super.onPlaybackTimeChanged(hyPlayer, currentTime)
            // The position is stored at once, before the posted notification, so a play() called
            // in between already resumes from it.
            setCurrentTime(currentTime)
            post {
                notifyTimeChanged(currentTime)
            }
        }

        override fun onPlaybackTotalTime(hyPlayer: HYPlayer?, totalTime: Long) {
            super.onPlaybackTotalTime(hyPlayer, totalTime)
            this@AdMediaPlayer.totalTime = totalTime
            post {
                notifyTotalTimeChanged(totalTime)
            }
        }

        override fun onStateChanged(hyPlayer: HYPlayer?, state: HYConstant.VodPlayState?) {
            super.onStateChanged(hyPlayer, state)
            // Loading-type states map to 1, Playing to 3, Paused to 4, Stop to 5 and Ended to 6.
            // Anything else, including Error and null, maps to 0. The codes for loading, playing
            // and stopped match the ones LivePlayer sends.
            updatePlayState(
                when (state) {
                    HYConstant.VodPlayState.Start,
                    HYConstant.VodPlayState.Ready,
                    HYConstant.VodPlayState.Buffering -> 1
                    HYConstant.VodPlayState.Playing -> 3
                    HYConstant.VodPlayState.Paused -> 4
                    HYConstant.VodPlayState.Stop -> 5
                    HYConstant.VodPlayState.Ended -> 6
                    else -> 0
                }
            )
            // An Error state therefore produces both state 0 and a PlayError with code -1.
            if (state == HYConstant.VodPlayState.Error) {
                notifyError(Player.PlayerError.PlayError("PlayStateError", 1, -1))
            }
        }

        override fun onVideoSizeChanged(hyPlayer: HYPlayer?, width: Int, height: Int) {
            super.onVideoSizeChanged(hyPlayer, width, height)
            notifyVideoSizeChanged(width, height)
        }

        override fun onVideoDecodeError(error: HYConstant.HYPlayerVideoDecodeError?) {
            super.onVideoDecodeError(error)
            if (error == HYConstant.HYPlayerVideoDecodeError.HARD_DECODE_ERROR) {
                // Only players created after this point read the flag, and nothing in this code
                // sets it back to false.
                hardDecodeFailed = true
            }
        }

        override fun onVodError(hyPlayer: HYPlayer?, errorCode: HYConstant.VodErrorCode?, errorType: Int) {
            super.onVodError(hyPlayer, errorCode, errorType)
            notifyError(
                when (errorCode) {
                    HYConstant.VodErrorCode.DNSResolve,
                    HYConstant.VodErrorCode.ConnectError,
                    HYConstant.VodErrorCode.ConnectTimeout,
                    HYConstant.VodErrorCode.ResponseTimeout,
                    HYConstant.VodErrorCode.HTTPError,
                    HYConstant.VodErrorCode.Probe,
                    HYConstant.VodErrorCode.ReadHeader,
                    HYConstant.VodErrorCode.ReadFrame -> {
                        Player.PlayerError.NetError(errorCode.name, 1, errorCode.ordinal)
                    }
                    else -> {
                        Player.PlayerError.PlayError(errorCode?.name ?: "unknown", 1, errorCode?.ordinal ?: -1)
                    }
                }
            )
        }
    }

    class Builder(val url: String) {
        fun build(): AdMediaPlayer {
            return AdMediaPlayer(this)
        }
    }

    /**
     * Adds position and duration callbacks, delivered in the units the SDK reports.
     */
    interface MediaListener : Player.Listener {
        fun onTimeChanged(currentTime: Long)
        fun onTotalTimeChanged(totalTime: Long)
    }
}
