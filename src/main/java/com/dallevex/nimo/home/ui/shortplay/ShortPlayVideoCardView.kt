/*
 * Shows one short-play video card. bindVideo builds a MediaPlayer for the video, attaches it to
 * this PlayerView, and primes it in a paused state so a later resume can start it. Taps, window
 * visibility changes and the host's setShouldPlay or resumePlayback calls all go through
 * resumeIfEligible, restartPlayback, startPlayback and pauseForBackground. These methods share the
 * flags userPaused, resumeAfterHide, readyToStart, hasError and windowVisible. Player callbacks
 * keep the play icon, error overlay, seek bar and time labels current. The overlay views are
 * lateinit, so bindVideo must run only after onOverlayViewInflated, and release, which detaching
 * also triggers, tears the player down.
 */
package com.dallevex.nimo.home.ui.shortplay

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.utils.TimeUtil

class ShortPlayVideoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView<MediaPlayer>(context, attrs, defStyleAttr), MediaPlayer.MediaListener {

    /**
     * Replaced on every bindVideo and set to null by release, so every player call below is
     * null-safe.
     */
    private var player: MediaPlayer? = null
    private var currentVideo: ShortPlayVideo? = null

    /**
     * The local mute choice; bindVideo reloads it from ShortPlayPlaybackState so cards share one
     * mute setting.
     */
    private var muted = true
    /**
     * True while the user drags the seek bar, so onPlaybackTimeChanged2 does not overwrite the
     * dragged position.
     */
    private var seeking = false
    /**
     * Set only when pauseForBackground paused a player in state 3, so resumeIfEligible can resume
     * it in state 4.
     */
    private var resumeAfterHide = false
    /**
     * Set when the user pauses by tapping; resumeIfEligible then leaves the player paused.
     */
    private var userPaused = false
    /**
     * True after prepareForNewVideo's play-then-pause priming; restartPlayback then calls resume
     * instead of seeking to 0 and calling play. stopPlayer clears it.
     */
    private var readyToStart = false
    private var hasError = false
    private var isNetworkError = false
    /**
     * Mirrors onWindowVisibilityChanged; while false, every start path only mutes and returns.
     */
    private var windowVisible = true
    /**
     * Sentinel so that logPlayState always logs the first state after a bind or a release.
     */
    private var lastPlayState: Int = Int.MIN_VALUE
    private var jumpListener: (() -> Unit)? = null

    private lateinit var muteButton: ImageView
    private lateinit var playButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var ctaButton: TextView
    private lateinit var bottomMask: View
    private lateinit var networkErrorContainer: View
    private lateinit var networkRetryButton: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var playingTimeView: TextView
    private lateinit var totalTimeView: TextView

    init {
        // Mode 6 is passed straight to PlayerView.
        setResizeMode(6)
        setOverlayLayoutIds(R.layout.scv_player_loading, R.id.short_play_status_view)
        background = ContextCompat.getDrawable(context, R.drawable.shape_bg_card_home)
        // With clipToOutline, the video and overlay are clipped to the outline of the card
        // background drawable.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }

    /**
     * The lateinit views exist only after this runs; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onOverlayViewInflated() {
        super.onOverlayViewInflated()
        CommonUtil.applyLayoutDirection(this, true)
        muteButton = findViewById(R.id.iv_player_switch)
        playButton = findViewById(R.id.iv_player_play)
        titleView = findViewById(R.id.tv_title)
        subtitleView = findViewById(R.id.tv_content)
        ctaButton = findViewById(R.id.tv_player_see_more)
        bottomMask = findViewById(R.id.fl_player_bottom)
        networkErrorContainer = findViewById(R.id.ll_network_error)
        networkRetryButton = findViewById(R.id.btn_network_error)
        seekBar = findViewById(R.id.player_seek_bar)
        playingTimeView = findViewById(R.id.tv_player_time)
        totalTimeView = findViewById(R.id.tv_player_total_time)

        muteButton.setOnClickListener { view ->
            muted = !muted
            // The new mute value is stored globally, so cards bound later start with it.
            ShortPlayPlaybackState.instance.isEnabled = muted
            player?.setMute(muted)
            updateMuteIcon()
        }
        playButton.setOnClickListener {
            when {
                // After an error, the button resets and restarts rather than acting on the play
                // state.
                hasError -> resetPlayback()
                else -> when (player?.playState) {
                    3 -> {
                        userPaused = true
                        pausePlayer()
                    }
                    4 -> {
                        userPaused = false
                        startPlayback()
                    }
                    // In states 5 and 6 the player is stopped first, which clears readyToStart so
                    // restartPlayback plays from 0.
                    6, 5 -> {
                        userPaused = false
                        stopPlayer()
                        restartPlayback()
                    }
                    else -> {
                        userPaused = false
                        restartPlayback()
                    }
                }
            }
        }
        ctaButton.setOnClickListener {
            jumpToRoom("video")
        }
        bottomMask.setOnClickListener {
            jumpToRoom("video")
        }
        networkRetryButton.setOnClickListener {
            resetPlayback()
        }
        titleView.setOnClickListener {
            jumpToRoom("video")
        }
        subtitleView.setOnClickListener {
            jumpToRoom("video")
        }
        // A tap on the card body follows the play button, except that on error it stops and
        // restarts only through the check below.
        setOnClickListener {
            val currentPlayer = player
            if (currentPlayer != null && currentPlayer.playState == 3) {
                userPaused = true
                pausePlayer()
            } else if (player != null && player?.playState == 4) {
                userPaused = false
                startPlayback()
            } else {
                userPaused = false
                if (hasError || currentPlayer?.playState == 5 || currentPlayer?.playState == 6) {
                    stopPlayer()
                }
                restartPlayback()
            }
        }
        seekBar.max = 100
        seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.room_player_progress_drawable)
        seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.shape_player_seek_thumb)
        // The bar runs 0–100. A drag previews the time; the seek happens only when the touch is
        // released.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                seeking = true
                val totalTime = player?.totalTimeMs ?: 0L
                // Example: progress 50 with a total of 120000 ms gives 60000 ms. With no player
                // the total is 0, so the preview shows 0.
                val seekPosition = progress * totalTime / 100f
                playingTimeView.text = TimeUtil.getTime(TimeUtil.getFormat(totalTime), seekPosition.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val totalTime = player?.totalTimeMs ?: 0L
                val seekPosition = totalTime * (seekBar?.progress ?: 0) / 100f
                // seeking is cleared only after seekTo, so progress callbacks during the drag do
                // not move the thumb.
                player?.seekTo(seekPosition.toLong())
                seeking = false
            }
        })
        updateMuteIcon()
    }

    override fun onStatusViewInflated() {
        super.onStatusViewInflated()
        getMPlayerStatusView()?.setUseSourceImageNotBlur(true)
    }

    /**
     * Requires the overlay to be inflated. It loads the text and cover, replaces the player, then
     * primes it paused without starting visible playback.
     */
    fun bindVideo(video: ShortPlayVideo) {
        currentVideo = video
        muted = ShortPlayPlaybackState.instance.isEnabled
        logI(
            "bind dramaId=%s roomId=%s anchorId=%s resolutionCount=%s",
            video.dramaId,
            video.roomId,
            video.anchorId,
            video.resolutions.size
        )
        titleView.text = video.title
        subtitleView.text = video.subtitle
        getMPlayerStatusView()?.setLoadingCover(video.coverUrl)
        // preparePlayer resets readyToStart, and prepareForNewVideo sets it back to true after
        // priming.
        preparePlayer(video)
        prepareForNewVideo()
    }

    private fun preparePlayer(video: ShortPlayVideo) {
        val resolutions = video.resolutions.map { MediaPlayer.Resolution(it.resolutionName, it.url) }
        // The old player is detached and released before the new one is built, so its callbacks
        // stop reaching this view.
        player?.removeListener(this)
        player?.release()
        val newPlayer = MediaPlayer.Builder(
            video.resourceId,
            video.defaultResolution,
            resolutions
        ).setRoomId(video.roomId)
            .setAnchorId(video.anchorId)
            .setUseTextureView(true)
            .build()
        player = newPlayer
        // build() may return null. Then no player is attached and every later player call does
        // nothing.
        if (newPlayer != null) {
            newPlayer.setLoopPlay(false)
            newPlayer.setMute(muted)
            newPlayer.addListener(this)
            setPlayer(newPlayer)
        }
        lastPlayState = Int.MIN_VALUE
        readyToStart = false
    }

    private fun prepareForNewVideo() {
        userPaused = false
        resumeAfterHide = false
        setVideoViewVisibility(true)
        player?.let { setPlayer(it) }
        player?.setMute(muted)
        player?.setLoopPlay(false)
        // play followed at once by pause loads the stream but leaves it paused, ready for a later
        // resume.
        player?.play()
        player?.pause()
        readyToStart = true
        hasError = false
        isNetworkError = false
        networkErrorContainer.visibility = View.GONE
        updateMuteIcon()
    }

    /**
     * Resumes from the current position. When the window is hidden it only mutes, so nothing plays
     * out of sight.
     */
    private fun startPlayback() {
        if (!windowVisible) {
            player?.setMute(true)
            return
        }
        userPaused = false
        setVideoViewVisibility(true)
        player?.setMute(muted)
        player?.resume()
        hasError = false
        isNetworkError = false
        networkErrorContainer.visibility = View.GONE
    }

    private fun restartPlayback() {
        if (!windowVisible) {
            player?.setMute(true)
            return
        }
        userPaused = false
        resumeAfterHide = false
        setVideoViewVisibility(true)
        player?.let { setPlayer(it) }
        player?.setMute(muted)
        player?.setLoopPlay(false)
        // A primed or paused player resumes. After stopPlayer, the position is reset to 0 and play
        // starts again.
        if (readyToStart) {
            player?.resume()
        } else {
            player?.setPlaybackTimeMs(0L)
            player?.play()
        }
        hasError = false
        isNetworkError = false
        networkErrorContainer.visibility = View.GONE
        updateMuteIcon()
    }

    private fun stopPlayer() {
        player?.stop()
        readyToStart = false
    }

    private fun pausePlayer() {
        player?.pause()
    }

    /**
     * Clears the error state, then runs the same stop-and-restart path that a play-button tap uses
     * after an error.
     */
    private fun resetPlayback() {
        hasError = false
        isNetworkError = false
        networkErrorContainer.visibility = View.GONE
        userPaused = false
        stopPlayer()
        restartPlayback()
    }

    /**
     * Host entry point for playing. It respects a user pause, and in state 4 resumes only when
     * paused by a hide or still primed.
     */
    private fun resumeIfEligible() {
        if (!windowVisible) {
            player?.setMute(true)
            return
        }
        if (userPaused) return
        setVideoViewVisibility(true)
        when (player?.playState) {
            4 -> {
                if (resumeAfterHide || readyToStart) {
                    resumeAfterHide = false
                    startPlayback()
                }
            }
            0, 5, 6 -> {
                // State 0 goes straight to restart. States 5 and 6 are stopped first so playback
                // starts from 0.
                if (player?.playState != 0) {
                    stopPlayer()
                }
                restartPlayback()
            }
        }
    }

    /**
     * Hides the video surface and mutes. It only pauses, and remembers to resume, when the state
     * is 3.
     */
    private fun pauseForBackground() {
        setVideoViewVisibility(false)
        player?.setMute(true)
        if (player?.playState == 3) {
            resumeAfterHide = true
            pausePlayer()
        }
    }

    /**
     * The listener fires before the room opens, and the room opens only when a video is bound. The
     * source value is only logged.
     */
    private fun jumpToRoom(source: String) {
        logI(
            "jumpToRoom source=%s dramaId=%s roomId=%s anchorId=%s",
            source,
            currentVideo?.dramaId,
            currentVideo?.roomId ?: 0L,
            currentVideo?.anchorId ?: 0L
        )
        jumpListener?.invoke()
        currentVideo?.let {
            ShortPlayTabHelper.instance.openLiveRoom(
                context,
                it.dramaId,
                it.roomId,
                it.anchorId,
                it.templateType,
                it.businessType
            )
        }
    }

    fun resumePlayback() {
        resumeIfEligible()
    }

    fun setOnJumpToRoomListener(listener: (() -> Unit)?) {
        jumpListener = listener
    }

    private fun updateMuteIcon() {
        muteButton.setImageResource(if (muted) R.drawable.ic_shortplay_mute else R.drawable.ic_shortplay_unmute)
    }

    /**
     * On a network error the button is hidden because the retry container is shown instead. On
     * other errors it shows the replay icon. Otherwise it is hidden only in state 3.
     */
    private fun updatePlayIcon(state: Int) {
        playButton.setImageResource(if (hasError) R.drawable.ic_shortplay_replay else R.drawable.ic_shortplay_play)
        playButton.visibility = if (isNetworkError) {
            View.GONE
        } else when {
            hasError -> View.VISIBLE
            state == 3 -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onTotalTimeChanged(timeInMs: Long) {
        totalTimeView.text = TimeUtil.getTime(TimeUtil.getFormat(timeInMs), timeInMs)
    }

    /**
     * Example: 30000 ms of a 120000 ms total sets progress to 25. A total of 0 sets progress to 0
     * instead of dividing by zero.
     */
    override fun onPlaybackTimeChanged2(timeInMs: Long) {
        if (seeking) return

        val totalTime = player?.totalTimeMs ?: 0L
        playingTimeView.text = TimeUtil.getTime(TimeUtil.getFormat(totalTime), timeInMs)

        if (totalTime > 0) {
            seekBar.progress = (timeInMs * 100f / totalTime).toInt()
        } else {
            seekBar.progress = 0
        }
    }

    /**
     * True when at least 60% of the height is on screen. Example: a height of 500 with 320 visible
     * passes, because 320 ≥ 300. A height of 0 falls back to the parent's height, and a height
     * still 0 returns false.
     */
    fun isMostlyVisible(parentView: View): Boolean {
        val rect = Rect()
        val isVisible = getGlobalVisibleRect(rect)
        if (!isVisible) {
            return false
        }
        val visibleHeight = rect.height()
        val viewHeight = height.takeIf { it > 0 } ?: parentView.height
        return viewHeight > 0 && visibleHeight >= viewHeight * 0.6f
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Becoming visible only restores the mute choice; playback resumes only when
        // resumeIfEligible is called later.
        windowVisible = visibility == View.VISIBLE
        if (!windowVisible) {
            pauseForBackground()
        } else {
            player?.setMute(muted)
        }
    }

    fun setShouldPlay(shouldPlay: Boolean) {
        if (shouldPlay) {
            resumeIfEligible()
        } else {
            pauseForBackground()
        }
    }

    override fun onPlayStateChanged(state: Int) {
        super.onPlayStateChanged(state)
        logPlayState(state)
        // Reaching state 3 clears any earlier error overlay.
        if (state == 3) {
            hasError = false
            isNetworkError = false
            networkErrorContainer.visibility = View.GONE
        }
        updatePlayIcon(state)
        when {
            state == 3 && windowVisible -> {
                setVideoViewVisibility(true)
            }
            // State 3 reached while the window is hidden is paused at once and marked for resume.
            state == 3 -> {
                pauseForBackground()
            }
            state == 6 && windowVisible -> {
                // Posted so the restart runs after this callback returns. restartIfVisible checks
                // visibility again at that point.
                post { restartIfVisible() }
            }
        }
    }

    override fun onResolutionsChanged(availableResolutions: MutableList<MediaPlayer.Resolution>?) = Unit

    override fun onError2(error: Player.PlayerError) {
        hasError = true
        isNetworkError = error is Player.PlayerError.NetError
        logI(
            "onPlayerError type=%s state=%s roomId=%s anchorId=%s",
            error.javaClass.simpleName,
            player?.playState ?: -1,
            currentVideo?.roomId ?: 0L,
            currentVideo?.anchorId ?: 0L
        )
        networkErrorContainer.visibility = if (isNetworkError) View.VISIBLE else View.GONE
        // With no player, state 5 is assumed for the icon.
        updatePlayIcon(player?.playState ?: 5)
    }

    /**
     * The player is stopped and unhooked from this view before it is released. The flags return to
     * their unbound values, so the card needs another bindVideo before it can play.
     */
    fun release() {
        player?.setMute(true)
        player?.stop()
        player?.removeListener(this)
        setPlayer(null)
        player?.release()
        player = null
        readyToStart = false
        resumeAfterHide = false
        userPaused = false
        lastPlayState = Int.MIN_VALUE
        hasError = false
        isNetworkError = false
        networkErrorContainer.visibility = View.GONE
        setVideoViewVisibility(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    private fun logPlayState(state: Int) {
        // Repeated states are logged only once.
        if (state == lastPlayState) return
        lastPlayState = state
        logI(
            "playStateChanged state=%s dramaId=%s roomId=%s anchorId=%s",
            state,
            currentVideo?.dramaId ?: "",
            currentVideo?.roomId ?: 0L,
            currentVideo?.anchorId ?: 0L
        )
    }

    /**
     * 仅在窗口可见时停止并重新发起播放。
     */
    private fun restartIfVisible() {
        if (!windowVisible) return
        stopPlayer()
        restartPlayback()
    }

    private fun logI(message: String, vararg args: Any?) {
        LogUtil.infoFormat(TAG, message, *args)
    }

    companion object {
        private const val TAG = "ShortPlayVideoCard"
    }
}
