/*
 * Plays one short-drama episode at a time in a PlayerView overlay, drawing title, time, seek bar,
 * mute and play controls on top of the video and turning vertical swipes into callbacks. bind()
 * ends any open analytics session, releases the previous player and starts a new one. The
 * MediaListener callbacks then update the UI, feed the progress listener and fire the finished
 * callback on STATE_ENDED. Network handling combines NetStateReceiver events, a 1 s recovery poll
 * and an 8 s stall check on one main-thread handler, all sharing the playbackError, networkError
 * and networkConnected flags. The overlay views are lateinit, so onOverlayViewInflated must run
 * before bind, setDramaVisible or release touch them.
 */
package com.dallevex.nimo.living_room.ui.shortplay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.utils.NetChangeListener
import com.dallevex.nimo.commons.utils.NetStateReceiver
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.page.TimeUtil
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import java.util.HashMap
import kotlin.math.abs

/**
 * Acts both as the player view and as the listener of its own MediaPlayer: each new player built
 * in bind registers this instance, and the old player drops it before it is released.
 */
class ShortPlayRoomOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView<MediaPlayer>(context, attrs, defStyleAttr),
    MediaPlayer.MediaListener {

    /**
     * These codes are compared with getPlayState() and onPlayStateChanged. A state without a name
     * here falls into the else branches, for example togglePlayback then just calls play().
     */
    companion object {
        private const val TAG = "ShortPlay"
        /**
         * This is how long the position may stay still while offline before the retry UI is
         * forced. It is measured from lastPositionTimeMs.
         */
        private const val STALL_TIMEOUT_MS = 8000L
        /**
         * This is the period of the recovery poll that runs while a network error is shown.
         */
        private const val RETRY_INTERVAL_MS = 1000L

        private const val STATE_UNKNOWN = 0
        private const val STATE_BUFFERING = 1
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4
        private const val STATE_IDLE = 5
        private const val STATE_ENDED = 6
    }

    /**
     * Called on every time tick while the duration is known and the user is not dragging. It is
     * called once more with both values equal to the total when the episode ends.
     */
    interface PlaybackProgressListener {
        fun onPlaybackProgress(positionMs: Long, durationMs: Long)
    }

    /**
     * Fires at most once per touch gesture. Up means the finger moved toward the top of the
     * screen, which is a negative y delta.
     */
    interface VerticalSwipeListener {
        fun onSwipeUp()
        fun onSwipeDown()
    }

    /**
     * All delayed work is posted here. Each scheduler removes its runnable before posting again,
     * so at most one copy of each is pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A move must exceed twice this distance vertically to count as a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var playButton: ImageView
    private lateinit var resolutionButton: TextView
    private lateinit var titleView: TextView
    private lateinit var controlsContainer: LinearLayout
    private lateinit var bottomToggleView: ImageView
    private lateinit var networkErrorContainer: View
    private lateinit var networkRetryButton: ImageView
    private lateinit var currentTimeView: TextView
    private lateinit var totalTimeView: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var muteToggleView: TextView
    private lateinit var blackMaskView: View
    /**
     * Survives bind, so every newly built player inherits the current mute choice.
     */
    private var muted = false
    /**
     * True while the user drags the seek bar. Time ticks are ignored then, so the thumb is not
     * pulled back to the playing position.
     */
    private var seeking = false
    private var controlsVisible = false
    /**
     * Set by a failed or stalled playback. While it is true, a tap or a toggle retries playback
     * instead of pausing or resuming.
     */
    private var playbackError = false
    /**
     * Marks errors caused by the network. It hides the play button and keeps the recovery poll
     * running.
     */
    private var networkError = false
    /**
     * Holds the last connectivity seen from the receiver or from setDramaVisible. Stall checks
     * only run while it is false.
     */
    private var networkConnected = true
    /**
     * This is the furthest position seen. Together with the wall-clock time it last advanced, it
     * forms the baseline for stall detection.
     */
    private var lastPositionMs = 0L
    private var lastPositionTimeMs = 0L
    private var onEpisodeFinished: Runnable? = null
    private var playbackProgressListener: PlaybackProgressListener? = null
    private var verticalSwipeListener: VerticalSwipeListener? = null
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var swipeHandled = false
    /**
     * Guards against adding the same listener to NetStateReceiver twice.
     */
    private var netListenerRegistered = false
    private var dramaId = ""
    private var episodeId = ""
    private var episodeIndex = 0
    /**
     * Int.MIN_VALUE matches no state, so the first state change after bind or release is always
     * logged.
     */
    private var lastPlayerState = Int.MIN_VALUE
    /**
     * -1 means no play_start is outstanding. A positive value is the start time of the open
     * analytics session.
     */
    private var playStartTimeMs = -1L
    private var reportedDramaId = ""
    private var reportedVideoUrl = ""
    private var reportedEpisodeIndex = 0
    /**
     * Taken from the first session's start time and reused in every later start and end event.
     * release does not reset it.
     */
    private var playId = 0L

    private val hideControlsRunnable = Runnable {
        if (mediaPlayer?.getPlayState() == STATE_PLAYING) {
            setControlsVisible(false)
        }
    }

    private val stallCheckRunnable = Runnable {
        checkPlaybackStall()
    }

    private val retryRunnable = Runnable {
        pollNetworkRecovery()
    }

    /**
     * Only a connect event or a change to NETWORK_NONE is acted on. Other network type changes are
     * ignored.
     */
    private val netChangeListener = object : NetChangeListener {
        override fun onNetConnected() {
            onNetworkConnected()
        }

        // The receiver reports a lost network as the type NETWORK_NONE.
        override fun onNetTypeChanged(netType: Int) {
            if (netType == NetworkManager.NETWORK_NONE) {
                onNetworkDisconnected()
            }
        }
    }

    /**
     * Reads 0 when no player is bound. The same holds for the position below.
     */
    val currentPlaybackDurationMs: Long
        get() = mediaPlayer?.getTotalTimeMs() ?: 0L

    val currentPlaybackPositionMs: Long
        get() = mediaPlayer?.getPlaybackTimeMs() ?: 0L

    init {
        setResizeMode(5)
        setOverlayLayoutIds(R.layout.short_play_room_overlay, R.id.short_play_room_status_view)
    }

    /**
     * Looks up the controls and wires them to their actions. The error container is raised right
     * after it is found, so it sits above the views inflated with it.
     */
    override fun onOverlayViewInflated() {
        super.onOverlayViewInflated()
        playButton = findViewById(R.id.play_button)
        resolutionButton = findViewById(R.id.resolution_button)
        titleView = findViewById(R.id.title_view)
        controlsContainer = findViewById(R.id.controls_container)
        bottomToggleView = findViewById(R.id.center_icon)
        networkErrorContainer = findViewById(R.id.ll_error)
        networkRetryButton = findViewById(R.id.retry_button)
        bringNetworkErrorToFront()
        currentTimeView = findViewById(R.id.current_time_view)
        totalTimeView = findViewById(R.id.total_time_view)
        seekBar = findViewById(R.id.play_bar)
        muteToggleView = findViewById(R.id.quality)
        blackMaskView = findViewById(R.id.iv_black_bg)

        playButton.setOnClickListener { togglePlayback() }
        bottomToggleView.setOnClickListener { togglePlayback() }
        networkRetryButton.setOnClickListener { retryPlayback() }
        muteToggleView.setOnClickListener {
            muted = !muted
            mediaPlayer?.setMute(muted)
            updateMuteText()
        }

        // With a maximum of 100, progress is a percentage of the duration. For example, 40 on a
        // 90000 ms episode maps to 36000 ms.
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress set from onPlaybackTimeChanged2 is skipped. Only a user
                // drag previews the target time in the time label.
                if (!fromUser) {
                    return
                }
                val total = mediaPlayer?.getTotalTimeMs() ?: 0L
                if (total > 0) {
                    val target = (progress / 100f * total).toLong()
                    currentTimeView.text = TimeUtil.formatTime(
                        TimeUtil.getTimePattern(total),
                        target
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                playButton.visibility = GONE
            }

            // The seek is issued only when the finger lifts. With an unknown duration of 0 the
            // drag is dropped. Clearing seeking afterwards lets time ticks drive the bar again.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val total = mediaPlayer?.getTotalTimeMs() ?: 0L
                val progress = seekBar?.progress ?: 0
                if (total > 0) {
                    mediaPlayer?.seekTo((progress / 100f * total).toLong())
                }
                seeking = false
            }
        })

        updateMuteText()
        setControlsVisible(false)
        // The view itself is neither clickable nor enabled. Touches are handled by the
        // dispatchTouchEvent override instead.
        isClickable = false
        isFocusable = false
        isEnabled = false
    }

    /**
     * The status view is raised above the video, then the error container is raised above it. The
     * order matters because the later bringToFront wins.
     */
    override fun onStatusViewInflated() {
        super.onStatusViewInflated()
        mPlayerStatusView?.setUseSourceImageNotBlur(true)
        mPlayerStatusView?.bringToFront()
        bringNetworkErrorToFront()
    }

    /**
     * A hidden view does not listen for network changes. It registers once setDramaVisible(true)
     * is called.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) {
            registerNetChangeListener()
        }
    }

    /**
     * Stops network listening and the pending stall and retry work, so no callback reaches a
     * detached view. The player itself is only released by release() or the next bind.
     */
    override fun onDetachedFromWindow() {
        unregisterNetChangeListener()
        handler.removeCallbacks(stallCheckRunnable)
        handler.removeCallbacks(retryRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Records the new episode identity first, so reportPlayStart tags its event with it. A
     * different play URL closes the previous analytics session, while the same URL keeps it open.
     * The old player loses this listener before release, so none of its late callbacks reach the
     * new episode's UI. The new player id is dramaId joined to episodeId with an underscore.
     */
    fun bind(drama: ShortPlayDrama, episode: ShortPlayEpisode) {
        dramaId = drama.dramaId
        episodeId = episode.episodeId
        episodeIndex = episode.episodeIndex
        lastPlayerState = Int.MIN_VALUE
        reportPlayStart(episode.playUrl)
        LogUtil.infoFormat(
            TAG,
            "bind dramaId=%s episodeId=%s episodeIndex=%s roomId=%s anchorId=%s",
            drama.dramaId,
            episode.episodeId,
            episode.episodeIndex,
            drama.roomId,
            drama.anchorId
        )
        titleView.text = drama.dramaName + " \u00b7 EP" + episode.episodeIndex
        resolutionButton.text = episode.resolutionName
        currentTimeView.text = "00:00"
        totalTimeView.text = "00:00"
        seekBar.progress = 0
        playbackError = false
        networkError = false
        snapshotPlaybackPosition()
        networkErrorContainer.visibility = GONE
        handler.removeCallbacks(retryRunnable)
        blackMaskView.visibility = GONE
        mPlayerStatusView?.loadingCover = drama.coverUrl
        mediaPlayer?.removeListener(this)
        mediaPlayer?.release()
        val newPlayer = MediaPlayer.Builder(
            drama.dramaId + "_" + episode.episodeId,
            episode.resolutionName,
            listOf(MediaPlayer.Resolution(episode.resolutionName, episode.playUrl))
        ).setRoomId(drama.roomId).setAnchorId(drama.anchorId).build()
        mediaPlayer = newPlayer
        // build() is treated as able to return null. In that case no playback starts, and the play
        // button shows the STATE_UNKNOWN look.
        if (newPlayer != null) {
            newPlayer.setLoopPlay(false)
            newPlayer.setMute(muted)
            newPlayer.addListener(this)
            setPlayer(newPlayer)
            setVideoViewVisibility(true)
            newPlayer.play()
            // The resume position is applied after play() is issued. A position of 0 or less
            // starts from the beginning.
            if (episode.resumePositionMs > 0L) {
                newPlayer.seekTo(episode.resumePositionMs)
            }
        }
        updateMuteText()
        updatePlayButton(mediaPlayer?.getPlayState() ?: STATE_UNKNOWN)
    }

    fun setOnEpisodeFinishedListener(listener: Runnable?) {
        onEpisodeFinished = listener
    }

    fun setPlaybackProgressListener(listener: PlaybackProgressListener?) {
        playbackProgressListener = listener
    }

    fun setVerticalSwipeListener(listener: VerticalSwipeListener?) {
        verticalSwipeListener = listener
    }

    /**
     * Showing the view re-registers for network events, re-checks connectivity at once, resumes
     * only a paused player and arms the stall check. Hiding it cancels all pending work and pauses
     * the player without releasing it, so showing it again can continue the same episode.
     */
    fun setDramaVisible(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
        LogUtil.infoFormat(TAG, "showDrama show=%s playerState=%s", show, mediaPlayer?.getPlayState())
        if (show) {
            registerNetChangeListener()
            setVideoViewVisibility(true)
            blackMaskView.visibility = GONE
            // Probes connectivity directly because network events were not received while the view
            // was unregistered.
            if (NetworkManager.isNetworkAvailable(context)) {
                onNetworkConnected()
            } else {
                onNetworkDisconnected()
            }
            if (mediaPlayer?.getPlayState() == STATE_PAUSED) {
                mediaPlayer?.resume()
            }
            scheduleStallCheck()
        } else {
            handler.removeCallbacks(hideControlsRunnable)
            handler.removeCallbacks(stallCheckRunnable)
            handler.removeCallbacks(retryRunnable)
            unregisterNetChangeListener()
            setControlsVisible(false)
            mediaPlayer?.pause()
            setVideoViewVisibility(false)
        }
    }

    /**
     * Closes the analytics session first, then tears down the player and resets episode state, so
     * a later bind starts clean. The muted flag and playId are kept.
     */
    fun release() {
        reportPlayEnd()
        handler.removeCallbacks(hideControlsRunnable)
        handler.removeCallbacks(stallCheckRunnable)
        handler.removeCallbacks(retryRunnable)
        unregisterNetChangeListener()
        setControlsVisible(false)
        mediaPlayer?.removeListener(this)
        mediaPlayer?.release()
        mediaPlayer = null
        setPlayer(null)
        setVideoViewVisibility(false)
        dramaId = ""
        episodeId = ""
        episodeIndex = 0
        lastPlayerState = Int.MIN_VALUE
        playbackError = false
        networkError = false
        networkErrorContainer.visibility = GONE
        blackMaskView.visibility = GONE
        playButton.visibility = GONE
        seekBar.progress = 0
        currentTimeView.text = "00:00"
        totalTimeView.text = "00:00"
        visibility = GONE
    }

    /**
     * When no error is shown, this only clears the flags and the error UI. When a network error is
     * flagged or the container is visible, it restarts playback through retryPlayback. For
     * example, after a stall raised the retry UI, a reconnect event restarts the episode.
     */
    fun onNetworkConnected() {
        networkConnected = true
        LogUtil.infoFormat(
            TAG,
            "onNetworkConnected errorState=%s networkError=%s playerState=%s",
            playbackError,
            networkError,
            mediaPlayer?.getPlayState()
        )
        handler.removeCallbacks(stallCheckRunnable)
        handler.removeCallbacks(retryRunnable)
        if (!networkError && networkErrorContainer.visibility != VISIBLE) {
            hideNetworkError()
            return
        }
        hideNetworkError()
        retryPlayback()
    }

    /**
     * Does not show an error right away. Resetting the stall baseline to now means the retry UI
     * appears only if the position then stays still for STALL_TIMEOUT_MS.
     */
    fun onNetworkDisconnected() {
        networkConnected = false
        LogUtil.infoFormat(
            TAG,
            "onNetworkDisconnected playerState=%s position=%s",
            mediaPlayer?.getPlayState(),
            mediaPlayer?.getPlaybackTimeMs() ?: 0L
        )
        handler.removeCallbacks(retryRunnable)
        snapshotPlaybackPosition()
        scheduleStallCheck()
    }

    /**
     * Reaching STATE_PLAYING clears any error UI and resets the stall baseline. Buffering or
     * playing keeps a stall check armed, and every other state cancels it. On STATE_ENDED,
     * progress is reported at total/total before the finished callback, so listeners see
     * completion first.
     */
    override fun onPlayStateChanged(state: Int) {
        super.onPlayStateChanged(state)
        logPlayStateChanged(state)
        if (state == STATE_PLAYING) {
            hideNetworkError()
            snapshotPlaybackPosition()
        }
        if (state == STATE_BUFFERING || state == STATE_PLAYING) {
            scheduleStallCheck()
        } else {
            handler.removeCallbacks(stallCheckRunnable)
        }
        updatePlayButton(state)
        if (state == STATE_ENDED) {
            playbackProgressListener?.onPlaybackProgress(mediaPlayer?.getTotalTimeMs() ?: 0L, mediaPlayer?.getTotalTimeMs() ?: 0L)
            onEpisodeFinished?.run()
        }
    }

    override fun onResolutionChanged(resolution: String) {
        resolutionButton.text = resolution
    }

    override fun onResolutionsChanged(availableResolutions: List<MediaPlayer.Resolution>) {
        // Keeps the current label when there is no player or it reports no resolution code.
        resolutionButton.text = mediaPlayer?.getCurrentResolutionCode() ?: resolutionButton.text
    }

    /**
     * A NetError while the device reports a network is handled as a reconnect, which restarts
     * playback at once. Otherwise the error container shows only for network errors and is hidden
     * for others. The recovery poll is scheduled in both cases but only keeps running while
     * networkError is set. Example: a NetError while offline shows the container, then the poll
     * checks every 1 s until the network is back.
     */
    override fun onError2(error: Player.PlayerError) {
        LogUtil.errorFormat(
            TAG,
            "onPlayerError type=%s state=%s networkAvailable=%s",
            error.javaClass.simpleName,
            mediaPlayer?.getPlayState() ?: STATE_IDLE,
            NetworkManager.isNetworkAvailable(context)
        )
        playbackError = true
        networkError = error is Player.PlayerError.NetError
        if (networkError && NetworkManager.isNetworkAvailable(context)) {
            onNetworkConnected()
            return
        }
        if (networkError) {
            showNetworkError()
        } else {
            networkErrorContainer.visibility = GONE
        }
        handler.removeCallbacks(stallCheckRunnable)
        blackMaskView.visibility = GONE
        setControlsVisible(false)
        updatePlayButton(mediaPlayer?.getPlayState() ?: STATE_IDLE)
        scheduleNetworkRetry()
    }

    /**
     * Ticks are dropped while the user drags the seek bar. The stall baseline only moves forward,
     * so a repeated or earlier position does not count as progress. Example: 30000 ms of 120000 ms
     * sets the bar to 25.
     */
    override fun onPlaybackTimeChanged2(timeInMs: Long) {
        if (seeking) {
            return
        }
        // The black mask is removed once a position above zero arrives.
        if (timeInMs > 0L && blackMaskView.visibility == VISIBLE) {
            blackMaskView.visibility = GONE
        }
        if (timeInMs > lastPositionMs) {
            lastPositionMs = timeInMs
            lastPositionTimeMs = System.currentTimeMillis()
            scheduleStallCheck()
        }
        val total = mediaPlayer?.getTotalTimeMs() ?: 0L
        currentTimeView.text = TimeUtil.formatTime(TimeUtil.getTimePattern(total), timeInMs)
        // With an unknown duration the bar stays at 0 and the progress listener is not called.
        if (total <= 0L) {
            seekBar.progress = 0
            return
        }
        seekBar.progress = (timeInMs.toFloat() / total * 100f).toInt().coerceIn(0, 100)
        playbackProgressListener?.onPlaybackProgress(timeInMs, total)
    }

    override fun onTotalTimeChanged(timeInMs: Long) {
        totalTimeView.text =
            TimeUtil.formatTime(TimeUtil.getTimePattern(timeInMs), timeInMs)
    }

    /**
     * super.dispatchTouchEvent is never called, so every touch is decided here rather than by
     * child views. ACTION_DOWN is always consumed so the rest of the gesture arrives. A move
     * becomes a swipe when its vertical distance exceeds twice the touch slop and is larger than
     * the horizontal distance. With a slop of 16 px, that means more than 32 px vertically. A lift
     * without a swipe retries after an error, or toggles playback only while the play button is
     * shown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                swipeHandled = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - touchDownX
                val deltaY = ev.y - touchDownY
                if (!swipeHandled && abs(deltaY) > touchSlop * 2 && abs(deltaY) > abs(deltaX)) {
                    swipeHandled = true
                    if (deltaY < 0) {
                        verticalSwipeListener?.onSwipeUp()
                    } else {
                        verticalSwipeListener?.onSwipeDown()
                    }
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (ev.actionMasked == MotionEvent.ACTION_UP && !swipeHandled) {
                    if (playbackError) {
                        retryPlayback()
                    } else if (playButton.visibility == VISIBLE) {
                        togglePlayback()
                    }
                }
                // Reset on both up and cancel, so the next gesture can fire a swipe again.
                swipeHandled = false
                return true
            }
        }
        return false
    }

    /**
     * The receiver is registered with the application context rather than this view's context.
     */
    private fun registerNetChangeListener() {
        if (netListenerRegistered) {
            return
        }
        NetStateReceiver.addListener(netChangeListener)
        NetStateReceiver.register(context.applicationContext)
        netListenerRegistered = true
    }

    /**
     * Only removes this view's listener from NetStateReceiver. It does not unregister the
     * receiver.
     */
    private fun unregisterNetChangeListener() {
        if (!netListenerRegistered) {
            return
        }
        NetStateReceiver.removeListener(netChangeListener)
        netListenerRegistered = false
    }

    /**
     * Stops quietly once the error is cleared or the view is hidden. If the network is back it
     * hands over to onNetworkConnected, and otherwise it posts itself again.
     */
    private fun pollNetworkRecovery() {
        if (networkError && visibility == VISIBLE) {
            if (NetworkManager.isNetworkAvailable(context)) {
                LogUtil.info(TAG, "network recovered by polling, clear retry ui")
                onNetworkConnected()
                return
            }
            scheduleNetworkRetry()
        }
    }

    // While offline, treat playback whose position has not advanced for too long as a network failure.
    private fun checkPlaybackStall() {
        if (!networkConnected && visibility == VISIBLE && !networkError) {
            val state = mediaPlayer?.getPlayState() ?: return
            if (state != STATE_PLAYING && state != STATE_BUFFERING) {
                return
            }
            // If the position last advanced 5000 ms ago, the check is rescheduled. If it advanced
            // 9000 ms ago, the retry UI is shown.
            val elapsed = System.currentTimeMillis() - lastPositionTimeMs
            if (elapsed < STALL_TIMEOUT_MS) {
                scheduleStallCheck()
                return
            }
            LogUtil.infoFormat(
                TAG,
                "show network retry because playback stalled state=%s position=%s elapsedMs=%s",
                state,
                mediaPlayer?.getPlaybackTimeMs() ?: 0L,
                elapsed
            )
            playbackError = true
            networkError = true
            showNetworkError()
            blackMaskView.visibility = GONE
            setControlsVisible(false)
            updatePlayButton(state)
            scheduleNetworkRetry()
        }
    }

    /**
     * Arms the check under the same conditions that checkPlaybackStall tests, so it only runs
     * while offline, visible, without a network error, and playing or buffering.
     */
    private fun scheduleStallCheck() {
        handler.removeCallbacks(stallCheckRunnable)
        if (!networkConnected && visibility == VISIBLE && !networkError) {
            val state = mediaPlayer?.getPlayState() ?: return
            if (state != STATE_PLAYING && state != STATE_BUFFERING) {
                return
            }
            // The delay is the time left until the timeout, but at least 1 s. Example: 3000 ms
            // since the last advance gives 5000 ms, and 7500 ms gives 1000 ms.
            val delay = (STALL_TIMEOUT_MS - (System.currentTimeMillis() - lastPositionTimeMs)).coerceAtLeast(1000L)
            handler.postDelayed(stallCheckRunnable, delay)
        }
    }

    /**
     * Any pending poll is removed first, and a new one is posted only while a network error is
     * shown on a visible view.
     */
    private fun scheduleNetworkRetry() {
        handler.removeCallbacks(retryRunnable)
        if (networkError && visibility == VISIBLE) {
            handler.postDelayed(retryRunnable, RETRY_INTERVAL_MS)
        }
    }

    /**
     * Uses the current time as the baseline even when the position has not changed, which restarts
     * the stall timeout.
     */
    private fun snapshotPlaybackPosition() {
        lastPositionMs = mediaPlayer?.getPlaybackTimeMs() ?: 0L
        lastPositionTimeMs = System.currentTimeMillis()
    }

    /**
     * A different URL ends the open session. A new session is opened only when none is open, so
     * calling this again with the same URL while open does nothing. The drama id and episode index
     * are copied, so the end event reports the episode that started.
     */
    private fun reportPlayStart(videoUrl: String) {
        if (playStartTimeMs > 0L && videoUrl != reportedVideoUrl) {
            reportPlayEnd()
        }
        if (playStartTimeMs < 0L) {
            val now = System.currentTimeMillis()
            playStartTimeMs = now
            if (playId == 0L) {
                playId = now
            }
            reportedVideoUrl = videoUrl
            reportedDramaId = dramaId
            reportedEpisodeIndex = episodeIndex
            val params = HashMap<String, String>()
            params["collect_id"] = dramaId
            params["number"] = episodeIndex.toString()
            params["palyid"] = playId.toString()
            DataTrackerManager.getInstance().onEvent("play_start/skit", params)
            LogUtil.infoFormat(
                TAG,
                "report drama play_start dramaId=%s episodeNum=%s palyid=%s videoUrl=%s",
                dramaId,
                episodeIndex,
                playId,
                videoUrl
            )
        }
    }

    /**
     * The duration is wall-clock time since play_start, so paused and hidden time is included. The
     * stored URL is cleared even when no session was open.
     */
    private fun reportPlayEnd() {
        if (playStartTimeMs > 0L) {
            val duration = System.currentTimeMillis() - playStartTimeMs
            val params = HashMap<String, String>()
            params["collect_id"] = reportedDramaId
            params["number"] = reportedEpisodeIndex.toString()
            params["palyid"] = playId.toString()
            params["duartion"] = duration.toString()
            DataTrackerManager.getInstance().onEvent("play_end/skit", params)
            playStartTimeMs = -1L
            LogUtil.infoFormat(
                TAG,
                "report drama play_end dramaId=%s episodeNum=%s palyid=%s duartionMs=%s",
                reportedDramaId,
                reportedEpisodeIndex,
                playId,
                duration
            )
        }
        reportedVideoUrl = ""
    }

    /**
     * Clears both error flags, not only the network one. It also stops the poll and refreshes the
     * play button for the current state.
     */
    private fun hideNetworkError() {
        playbackError = false
        networkError = false
        networkErrorContainer.visibility = GONE
        handler.removeCallbacks(retryRunnable)
        updatePlayButton(mediaPlayer?.getPlayState() ?: STATE_IDLE)
    }

    private fun showNetworkError() {
        networkErrorContainer.visibility = VISIBLE
        bringNetworkErrorToFront()
        LogUtil.infoFormat(
            TAG,
            "showNetworkErrorUi playerState=%s containerVisibility=%s",
            mediaPlayer?.getPlayState(),
            networkErrorContainer.visibility
        )
    }

    /**
     * The isInitialized check lets this run before the container has been looked up. Elevation and
     * translationZ keep it drawn above siblings that have their own elevation.
     */
    private fun bringNetworkErrorToFront() {
        if (!this::networkErrorContainer.isInitialized) {
            return
        }
        networkErrorContainer.bringToFront()
        networkErrorContainer.elevation = 1000f
        networkErrorContainer.translationZ = 1000f
        (networkErrorContainer.parent as? View)?.invalidate()
    }

    /**
     * Restarts the episode from position 0 after stopping, not from where it stalled. The error
     * state and stall baseline are reset beforehand.
     */
    private fun retryPlayback() {
        hideNetworkError()
        snapshotPlaybackPosition()
        mediaPlayer?.stop()
        mediaPlayer?.setPlaybackTimeMs(0L)
        mediaPlayer?.play()
    }

    /**
     * While in error, a tap retries. Ended and idle states restart from 0, and any other state
     * just calls play().
     */
    private fun togglePlayback() {
        if (playbackError) {
            retryPlayback()
            return
        }
        when (mediaPlayer?.getPlayState()) {
            STATE_PLAYING -> mediaPlayer?.pause()
            STATE_PAUSED -> mediaPlayer?.resume()
            STATE_ENDED, STATE_IDLE -> {
                mediaPlayer?.setPlaybackTimeMs(0L)
                mediaPlayer?.play()
            }

            else -> mediaPlayer?.play()
        }
    }

    /**
     * Hiding the controls also cancels a pending auto-hide. The play button is refreshed either
     * way.
     */
    private fun setControlsVisible(show: Boolean) {
        controlsVisible = show
        controlsContainer.visibility = if (show) VISIBLE else GONE
        updatePlayButton(mediaPlayer?.getPlayState() ?: STATE_UNKNOWN)
        if (!show) {
            handler.removeCallbacks(hideControlsRunnable)
        }
    }

    /**
     * Skips logging when the same state is reported twice in a row.
     */
    private fun logPlayStateChanged(state: Int) {
        if (state == lastPlayerState) {
            return
        }
        lastPlayerState = state
        LogUtil.infoFormat(
            TAG,
            "playStateChanged state=%s dramaId=%s episodeId=%s episodeIndex=%s visible=%s",
            state,
            dramaId,
            episodeId,
            episodeIndex,
            visibility == VISIBLE
        )
    }

    /**
     * The bottom icon follows only the playing state. The center button shows the replay image
     * after an error. It is hidden during a network error, and also while playing without an
     * error. Example: paused with no error shows it, and a non-network error while paused shows
     * the replay image.
     */
    private fun updatePlayButton(state: Int) {
        val playing = state == STATE_PLAYING
        bottomToggleView.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        playButton.setImageResource(if (playbackError) R.drawable.news_btn_replay else R.drawable.ic_video_pause_btn_n)
        playButton.visibility = if (networkError || !playbackError && playing) GONE else VISIBLE
    }

    private fun updateMuteText() {
        muteToggleView.text = if (muted) "Unmute" else "Mute"
    }
}
