/*
 * Plays an ad's video inside a PlayerView and reports its state to an IPlayerCallback and its
 * countdown to an IProgressListener. playAd stores the ad and calls preparePlayer, which releases
 * any earlier AdMediaPlayer, builds a looping one from the ad's videoUrl and hooks a listener that
 * keeps totalTimeMs and playbackTimeMs current. onPlayStateChanged turns raw player states into
 * videoStatus, which isReady and isPlaying read. setFullScreen and resume pause and resume the
 * player and hide or reshow the video through the shared playerGone flag, while play() drops the
 * ad and the player entirely.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.dallevex.nimo.common.service.player.IAdVideoPlayerView
import com.dallevex.nimo.common.service.player.IPlayerCallback
import com.dallevex.nimo.common.service.player.IProgressListener
import com.dallevex.nimo.player.AdMediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.adxserver.Ad

class AdHyVideoView : PlayerView<AdMediaPlayer>, IAdVideoPlayerView {
    /**
     * Set only in onPlayStateChanged; a value of 1 makes isPlaying true and 2 makes isReady true.
     */
    private var videoStatus = 0
    private var creationTimeMs: Long
    /**
     * Kept so a mute choice made before an ad starts is applied when playAd creates the next
     * player.
     */
    private var muted = false

    private var completed = false

    /**
     * True between setFullScreen(true) and the next resume; resume reshows the video only when
     * this is set.
     */
    private var playerGone = false

    private var ad: Ad? = null

    private var playbackTimeMs: Long = 0
    private var totalTimeMs: Long = 0

    private var mediaPlayer: AdMediaPlayer? = null

    private var playerCallback: IPlayerCallback? = null

    /**
     * Last whole-second countdown passed to the progress listener; onProgress fires only when a
     * new value differs from this.
     */
    private var displayedSeconds = 0

    private var progressListener: IProgressListener? = null


    constructor(context: Context) : super(context) {
        creationTimeMs = System.currentTimeMillis()
        configureResizeMode()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        creationTimeMs = System.currentTimeMillis()
        configureResizeMode()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        creationTimeMs = System.currentTimeMillis()
        configureResizeMode()
    }


    private fun preparePlayer() {
        if (ad != null) {
            // The previous player is released first, so each call leaves a single AdMediaPlayer
            // bound to this view.
            mediaPlayer?.release()
            mediaPlayer = AdMediaPlayer.Builder(ad!!.videoUrl).build()
            mediaPlayer?.setLoop(true)
            setPlayer(mediaPlayer!!)
            mediaPlayer?.getListeners()?.add(object : AdMediaPlayer.MediaListener {
                override fun onPlayStateChanged(state: Int) {

                }

                override fun onStopped() {

                }

                override fun onReleased() {

                }

                override fun onError2(error: Player.PlayerError) {

                }

                override fun onResolutionChanged(resolution: String) {

                }

                override fun onVideoSizeChanged(width: Int, height: Int) {

                }

                override fun onStarted() {

                }

                override fun onTotalTimeChanged(timeInMs: Long) {
                    totalTimeMs = timeInMs
                }

                override fun onTimeChanged(timeInMs: Long) {
                    playbackTimeMs = timeInMs
                    // Remaining seconds, computed from the reported total and this playback time
                    val seconds = ((totalTimeMs - playbackTimeMs) / 1000).toInt()
                    // Only a change in the whole-second value is reported, so several time
                    // callbacks within the same second produce one onProgress call.
                    if (displayedSeconds != seconds) {
                        displayedSeconds = seconds
                        progressListener?.onProgress(seconds, timeInMs)
                        LogUtil.info("AdVideoView", "AdVideoView : onPlaybackTimeChanged timeInMs: $seconds s")
                    }
                }
            })
        }
    }

    private fun configureResizeMode() {
        setResizeMode(0)
    }

    /**
     * Tears down rather than starts: clearing the ad turns isAdShowing false, the player is
     * released, and the countdown resets to 0 so the next ad's first nonzero value is reported.
     */
    override fun play() {
        ad = null
        mediaPlayer?.release()
        mediaPlayer = null
        completed = true
        playbackTimeMs = -1
        displayedSeconds = 0
    }


    override fun setPlayerCallback(iPlayerCallback: IPlayerCallback?) {
        playerCallback = iPlayerCallback
    }

    val playerIsVisibility: Boolean
        get() = !playerGone

    override fun isReady(): Boolean {
        return videoStatus == 2
    }

    fun getTotalTime(): Long {
        return totalTimeMs
    }

    override fun isPlaying(): Boolean {
        return videoStatus == 1
    }

    override fun setFullScreen(isGonePlayer: Boolean) {
        // The player is paused whatever the flag is; the video view is hidden only when
        // isGonePlayer is true.
        mediaPlayer?.pause()
        playerGone = isGonePlayer
        LogUtil.info("player_log", "AdVideoView state: pause isPlayerGone : $isGonePlayer")
        if (isGonePlayer) {
            setPlayerVisibility(false)
        }
        completed = false
    }

    override fun onPlayStateChanged(state: Int) {
        LogUtil.info("player_log", "AdVideoView onPlayStateChanged: state: $state")
        // The player's state codes are mapped so that 3 becomes 1, 4 becomes 2, 5 becomes 3, and
        // anything else becomes 0.
        var videoStatus = when (state) {
            3 -> {
                1
            }
            4 -> {
                2
            }
            5 -> {
                3
            }
            else -> {
                0
            }
        }
        this.videoStatus = videoStatus
        LogUtil.info("player_log", "AdVideoView onPlayStateChanged: videoStatus: $videoStatus")
        // State 6 maps to status 0 above but also signals completion to the callback.
        if (state == 6) {
            completed = true
            playerCallback?.complete()
        }

        if(state == 3){
            playerCallback?.onStart()
        }
    }

    override fun onError2(error: Player.PlayerError) {
        // The base view handles the error before the callback is told.
        super.onError2(error)
        playerCallback?.onError()
        LogUtil.info("player_log", "AdVideoView onPlayerError: $error")
    }

    override fun onStop() {
        mediaPlayer?.stop()
        completed = false
    }

    override fun resume() {
        mediaPlayer?.resume()
        LogUtil.info("player_log", "AdVideoView state: resume isPlayerGone : false")
        if (playerGone) {
            playerGone = false
            setPlayerVisibility(true)
        }
    }

    override fun isAdShowing(): Boolean {
        return ad != null
    }

    override fun playAd(ad: Ad?) {
        LogUtil.info("player_log", "AdVideoView state:onStart")
        this.ad = ad
        // A null ad is only recorded and resets completed; no player is built or started.
        if (this.ad != null) {
            preparePlayer()
            mediaPlayer?.let { setPlayer(it) }
            // The stored mute flag is applied before play so the ad starts at the chosen volume.
            mediaPlayer?.setMute(muted)
            mediaPlayer?.play()
        }
        completed = false
    }

    override fun setMuteAudio(mute: Boolean) {
        // The flag is stored as well as applied, because mediaPlayer may be null until playAd
        // runs.
        muted = mute
        mediaPlayer?.setMute(mute)
    }

    fun setPlayerVisibility(visible: Boolean) {
        if (visible) {
            setVideoViewVisibility(true)
        } else {
            setVideoViewVisibility(false)
        }
    }

    override fun setProgressListener(iProgressListener: IProgressListener?) {
        this.progressListener = iProgressListener
    }
}
