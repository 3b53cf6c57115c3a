/*
 * Plays one video URL muted and without looping, and reports playing and error states to an
 * optional owner callback. loadUrl wraps the URL in a LiveVideoView, builds a fresh MediaPlayer
 * and primes it by playing and then pausing it. startPlayback then resumes a primed player, or
 * restarts an unprimed one from 0. The prepared flag links these steps, and release, which also
 * runs on detach, tears everything down.
 */
package com.dallevex.nimo.player.page

import android.content.Context
import android.util.AttributeSet
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.MediaPlayer.Builder
import com.dallevex.nimo.player.MediaPlayer.MediaListener
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.calnorel.wup.nimo_buss.LiveVideoView

class CardVideoPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    PlayerView<MediaPlayer>(context, attrs, defStyleAttr), MediaListener {

    interface StatusViewCallback {
        fun onPlaying()
        fun onError()
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the fields below are set, and initView must not read them.
     */
    init {
        initView()
    }

    var statusViewCallback: StatusViewCallback? = null
    private var prepared = false
    private var started = false
    private var liveVideo: LiveVideoView? = null
    private var player5: MediaPlayer? = null

    private fun createPlayer() {
        // Does nothing until loadUrl has set liveVideo.
        val playerParams = liveVideo ?: return
        // The player gets a single "360p" resolution pointing at the loaded URL.
        val resolutions = ArrayList<MediaPlayer.Resolution>()
        if (resolutions.size <= 0) {
            resolutions.add(MediaPlayer.Resolution("360p", playerParams.videoUrl))
        }
        // Releases the previous player before building another, so repeated loadUrl calls never
        // keep two.
        player5?.release()

        player5 = Builder(playerParams.resourceId, playerParams.videoResolution, resolutions)
            .setRoomId(playerParams.roomId)
            .setAnchorId(playerParams.anchorId)
            .setUseTextureView(true)
            .build()

        player5?.setLoopPlay(false)
        setPlayer(player5!!)

        prepared = false
    }

    private fun initView() {
        setResizeMode(4)
    }

    private fun prePlay() {
        player5?.let { setPlayer(it) }
        player5?.setMute(true)
        player5?.setLoopPlay(false)
        // Playing and at once pausing the muted player primes it; setting prepared makes the next
        // startPlayback resume instead of seeking to 0.
        player5?.play()
        player5?.pause()
        prepared = true
    }

    override fun onTotalTimeChanged(timeInMs: Long) {
    }

    override fun onPlaybackTimeChanged2(timeInMs: Long) {
    }

    override fun onStatusViewInflated() {
        super.onStatusViewInflated()
        mPlayerStatusView?.setUseSourceImageNotBlur(true)
    }

    fun loadUrl(url: String) {
        liveVideo = LiveVideoView().apply {
            videoUrl = url
        }
        createPlayer()
        // State 0 hits neither the 3 nor the 6 branch below, so only the superclass reacts.
        onPlayStateChanged(0)
        prePlay()
    }

    fun startPlayback() {
        player5?.let { setPlayer(it) }
        player5?.setLoopPlay(false)
        player5?.setMute(true)
        // Example: right after loadUrl, prepared is true and this resumes; after stopPlayback it
        // is false, so playback seeks to 0 and plays.
        if (prepared) {
            player5?.resume()
        } else {
            player5?.setPlaybackTimeMs(0)
            player5?.play()
        }
        started = false
    }

    fun hasVideo() = liveVideo != null

    fun stopPlayback() {
        player5?.stop()
        prepared = false
    }

    fun release() {
        // Clearing liveVideo makes hasVideo false, so a later detach skips release.
        liveVideo = null
        player5?.release()
        player5 = null
        prepared = false
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        mPlayerStatusView?.clearLoadingCover()
    }

    override fun onError2(error: Player.PlayerError) {
        super.onError2(error)
        // The superclass handles the error first; CardVideoFragment then shows its cover.
        statusViewCallback?.onError()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (hasVideo()) {
            release()
        }
    }

    override fun onResolutionsChanged(availableResolutions: List<MediaPlayer.Resolution>) {
    }

    override fun onPlayStateChanged(state: Int) {
        super.onPlayStateChanged(state)
        // playback has started: let the owner hide its cover
        if (state == 3) {
            statusViewCallback?.onPlaying()
        }
        // restart playback from the beginning
        if (state == 6) {
            // stopPlayback clears prepared, so startPlayback takes the seek-to-0 branch.
            stopPlayback()
            startPlayback()
        }
    }
}
