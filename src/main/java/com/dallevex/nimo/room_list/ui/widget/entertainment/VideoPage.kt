/*
 * Plays a single video inside a page view and keeps the bottom seek bar, time labels and play
 * button in step with playback. bindPageData takes the first video of a VIDEO card and builds a
 * MediaPlayer for it in bindPlayer. preparePlayback then starts that player muted and pauses it at
 * once. onPageHide unmutes and plays it and schedules a report after 5 seconds. Player callbacks
 * feed onPlayStateChanged and onPlaybackTimeChanged2, which update the controls and add up played
 * time for EntertainmentDataReporter. onPageStop releases the player and clears the bound video,
 * so bindPageData must run again before the next playback.
 */
package com.dallevex.nimo.room_list.ui.widget.entertainment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.dallevex.nimo.room_list.PageSwipeGuideView
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.room_list.ui.widget.VideoPageOverLayView
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.R
import huya.com.libcommon.utils.TimeUtil

class VideoPage : PlayerView<MediaPlayer>, IPageView, MediaPlayer.MediaListener {


    constructor(context: Context) : super(context) {
        setResizeMode(6)
    }

    /**
     * First entry of the bound card's video list. It stays null until a VIDEO card with at least
     * one entry is bound, and onPageStop clears it again.
     */
    private var liveVideoView: LiveVideoView? = null

    /**
     * Rebuilt by bindPlayer for each bound video and released in onPageStop. Every use goes
     * through ?. so calls made before binding do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onOverlayViewInflated() {
        super.onOverlayViewInflated()
        overLayView = findViewById(R.id.entertainment_video_overlay)
        playControllerView = findViewById(R.id.player_controller)
        // The lambda reads playStateView only when the controller is clicked, so assigning that
        // field on the next lines is early enough.
        playControllerView.setOnClickListener {
            playStateView.performClick()
        }
        playStateView = findViewById(R.id.play_state_view)
        // Clicking while paused clears userWantsPlay and resumes through onPageShow. Clicking
        // while playing sets userWantsPlay and pauses through refreshPage, which lets
        // onPlayStateChanged show the play icon for that user pause.
        playStateView.setOnClickListener {
            // 4: paused, 3: playing
            if (mediaPlayer?.getPlayState() == 4) {
                userWantsPlay = false
                onPageShow()
            } else if (mediaPlayer?.getPlayState() == 3) {
                userWantsPlay = true
                refreshPage()
            }
        }
        playingTimeText = findViewById(R.id.played_time)
        playTimeSeparator = findViewById(R.id.time_separator)
        playTotalTimeText = findViewById(R.id.total_play_time)
        playSeekBar = findViewById(R.id.play_seekbar)
        playSeekBar.progress = 0
        setSeekbarStyle(SeekbarStyle.Small)
        playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Treats progress as a percentage of the total time. For example, progress 25 with a
            // 200000 ms total shows 50000 ms. With no player or a zero total, the bar is forced
            // back to 0.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val totalTime: Long = mediaPlayer?.getTotalTimeMs() ?: 0L
                    if (totalTime > 0) {
                        val progressTime = (progress / 100f * totalTime).toLong()
                        playingTimeText.text = TimeUtil.getTime(TimeUtil.getFormat(mediaPlayer?.getTotalTimeMs() ?: 0L), progressTime)
                        playSeekBar.progress = progress
                    } else {
                        playSeekBar.progress = 0
                    }
                    playingTimeText.visibility = View.VISIBLE
                    playTimeSeparator.visibility = View.VISIBLE
                    playTotalTimeText.visibility = View.VISIBLE
                }
            }

            // Setting isSeeking stops onPlaybackTimeChanged2 from moving the thumb while the user
            // drags it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playStateView.visibility = View.GONE
                overLayView.visibility = View.GONE
                isSeeking = true
                setSeekbarStyle(SeekbarStyle.Large)
            }

            // Converts the final percentage back to milliseconds in the same way, then restores
            // the small bar and hides the time labels shown during the drag. Without a player,
            // seekTime is 0 and the seekTo call does nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress: Int = seekBar?.progress ?: 0
                val seekTime
                        : Long = mediaPlayer?.let {
                    (it.getTotalTimeMs() * (progress/ 100f)).toLong()
                } ?: 0L
                if (seekTime >= 0) {
                    mediaPlayer?.seekTo(seekTime)
                }
                isSeeking = false
                setSeekbarStyle(SeekbarStyle.Small)
                playingTimeText.visibility = View.GONE
                playTimeSeparator.visibility = View.GONE
                playTotalTimeText.visibility = View.GONE
                overLayView.visibility = View.VISIBLE
            }
        })

        pageSwipeGuideView = PageSwipeGuideView(overLayView)
    }

    override fun onStatusViewInflated() {
        super.onStatusViewInflated()
        mPlayerStatusView?.setUseSourceImageNotBlur(true)
    }

    /**
     * Only stops playback here; the player object is kept until onPageStop releases it.
     */
    override fun onPageDestroy() {
        mediaPlayer?.stop()
        playerPrepared = false
        removeCallbacks(showTimeRunnable)
    }


    /**
     * Makes this view's player the displayed one, unmutes it and starts playback. If
     * preparePlayback has already run, it resumes; otherwise it restarts from 0. The played-time
     * counter is reset, and the 5-second report is posted only when a video is bound.
     */
    override fun onPageHide() {
        mediaPlayer?.let {
            setPlayer(it)
        }
        mediaPlayer?.setLoopPlay(true)
        mediaPlayer?.setMute(false)
        if (playerPrepared) {
            mediaPlayer?.resume()
        } else {
            mediaPlayer?.setPlaybackTimeMs(0)
            mediaPlayer?.play()
        }
        playedDurationMs = 0
        userWantsPlay = false
        removeCallbacks(showTimeRunnable)
        liveVideoView?.let {
            EntertainmentDataReporter.reportVideoPlay(it)
            postDelayed(showTimeRunnable, 5000)
        }
    }


    /**
     * TimeUtil.getFormat picks the time format from the total, and the same total-based format is
     * reused for the played time so both labels match.
     */
    override fun onTotalTimeChanged(timeInMs: Long) {
        playTotalTimeText.text = TimeUtil.getTime(TimeUtil.getFormat(timeInMs), timeInMs)
    }

    /**
     * Maps the position to a 0–100 progress, rounded by adding 0.5 before truncating. For example,
     * 30000 of 120000 ms gives 25.5, which becomes 25. A position at or past a positive total pins
     * the bar to 100, and a total of 0 or less pins it to 0.
     */
    override fun onPlaybackTimeChanged2(timeInMs: Long) {
        if (isSeeking) return

        playingTimeText.text = TimeUtil.getTime(TimeUtil.getFormat(mediaPlayer?.getTotalTimeMs()
                ?: 0L), timeInMs)
        val totalTang = mediaPlayer?.getTotalTimeMs() ?: 0L
       if(totalTang > timeInMs){
           val progress = timeInMs.toFloat()/totalTang.toFloat() * 100 + 0.5f
           playSeekBar.progress = progress.toInt()
       }else {
           if(totalTang <= 0){
               playSeekBar.progress = 0
           }else {
               playSeekBar.progress = 100
           }
       }

    }

    /**
     * Reports visible whenever a video is bound, whatever the player state.
     */
    override fun isPageVisible(): Boolean {
        return liveVideoView != null
    }

    override fun onPageShow() {
        userWantsPlay = false
        mediaPlayer?.resume()
    }

    override fun refreshPage() {
        mediaPlayer?.pause()
    }

    /**
     * Hides the player and the play icon and cancels any pending 5-second report.
     */
    override fun onPageResume() {
        pageStarted = false
        setPlayerVisibility(false)
        updatePlayStateView(false)
        removeCallbacks(showTimeRunnable)
    }

    override fun getLivingAnchorId(): Long = liveVideoView?.anchorId ?: 0

    override fun getLivingViewStatus(): Int = livingStatus

    override fun onPageStart() {
        pageStarted = true
        setPlayerVisibility(true)
    }

    /**
     * Drops the bound video and releases the player, then resets the status view and the overlay.
     * playerPrepared is cleared so a later onPageHide cannot resume a released player.
     */
    override fun onPageStop() {
        liveVideoView = null
        mediaPlayer?.release()
        mediaPlayer = null
        playerPrepared = false
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        mPlayerStatusView?.clearLoadingCover()
        overLayView.unbind()
    }

    /**
     * For a non-VIDEO card, or an empty video list, liveVideoView keeps whatever value it already
     * had. onPlayStateChanged(0) resets the controls before preparePlayback starts the new player.
     * Missing ids are passed to the guide view as empty strings.
     */
    override fun bindPageData(pageData: Card, pos: Int) {
        if (pageData.cardType == CardType.VIDEO.code) {
            if (pageData.liveVideoView?.size ?: 0 > 0) {
                liveVideoView = pageData.liveVideoView[0]
            }
        }
        pageIndex = pos
        bindPlayer()
        overLayView.bind(this.liveVideoView, pos)
        onPlayStateChanged(0)
        liveVideoView?.let {
            if (it.showScreenshots != null) {
                showCover(it.showScreenshots,true)
            }
        }
        pageSwipeGuideView.setPosition(pos)
        pageSwipeGuideView.setVid(liveVideoView?.resourceId ?: "")
        pageSwipeGuideView.setCategoryId(liveVideoView?.gameId?.toString() ?: "")
        pageSwipeGuideView.setUdbId(liveVideoView?.anchorId?.toString() ?: "")
        preparePlayback()
    }

    /**
     * Each listed resolution becomes a MediaPlayer.Resolution. Any previous player is released
     * before the new one replaces it, and playerPrepared is cleared until preparePlayback runs.
     */
    private fun bindPlayer() {
        liveVideoView?.let { video ->
            val resolutions = ArrayList<MediaPlayer.Resolution>()
            for (item in video.multiResolutionVideoUrl) {
                resolutions.add(MediaPlayer.Resolution(item.resolution, item.videoUrl))
            }
            // fall back to the single video url when no resolutions are listed
            if (resolutions.size <= 0) {
                resolutions.add(MediaPlayer.Resolution("360p", video.videoUrl))
            }
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.Builder(video.resourceId, video.videoResolution, resolutions)
                    .setRoomId(video.roomId)
                    .setAnchorId(video.anchorId)
                    .build()
            mediaPlayer?.setLoopPlay(true)
            setPlayer(mediaPlayer!!)
            playerPrepared = false
        }
    }

    /**
     * Small sets an explicit height and top padding. Medium and Large use wrap content (-2) and
     * leave the padding unchanged, so the top padding set by Small carries over.
     */
    private fun setSeekbarStyle(style: SeekbarStyle) {
        val layoutParams = playSeekBar.layoutParams
        when (style) {
            SeekbarStyle.Small -> {
                playSeekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_seekbar_small_white)
                layoutParams.height = context.resources.getDimension(R.dimen.dp7).toInt()
                playSeekBar.layoutParams = layoutParams
                val padding = context.resources.getDimension(R.dimen.dp5).toInt()
                playSeekBar.setPadding(0, padding, 0, 0)
                playSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.ic_seekbar_small_white)
            }
            SeekbarStyle.Medium -> {
                playSeekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_seekbar_medium_white)
                layoutParams.height = -2
                playSeekBar.layoutParams = layoutParams
                playSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.ic_seekbar_medium_white)
            }
            SeekbarStyle.Large -> {
                playSeekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_seekbar_medium_white)
                layoutParams.height = -2
                playSeekBar.layoutParams = layoutParams
                playSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.ic_seekbar_large_white)
            }
            else -> {
            }
        }
    }


    override fun setMode(mResizeMode: Int) {
        setResizeMode(mResizeMode)
    }

    /**
     * Re-applies the status image rule for the current state; a missing player counts as state 0.
     */
    override fun setPlayerVisibility(visible: Boolean) {
        this.playerVisible = visible
        setVideoViewVisibility(visible)
        updatePlayerStatusVisibility(mediaPlayer?.getPlayState() ?: 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setResizeMode(6)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setResizeMode(6)
    }

    /* 底部播放控制条 */
    private lateinit var playControllerView: View
    private lateinit var playStateView: ImageView
    private lateinit var playingTimeText: TextView
    private lateinit var playTimeSeparator: TextView
    private lateinit var playTotalTimeText: TextView
    private lateinit var playSeekBar: SeekBar

    /*视频ui*/
    private lateinit var overLayView: VideoPageOverLayView

    /**
     * Start of the current timing interval; trackPlayState moves it forward on states 3, 5 and 6.
     */
    private var lastStateChangeTime = System.currentTimeMillis()
    /**
     * Played time collected since the last report or reset, in milliseconds.
     */
    private var playedDurationMs = 0L
    /**
     * True between a state 3 and the next state 4. States 5 and 6 do not clear it, so counting
     * carries on from their reset time.
     */
    private var playIntervalOpen = false
    private var pageIndex = 0


    private var isSeeking = false

    private var pageStarted = false

    private var playerVisible = false

    /**
     * Marks that preparePlayback has run for the current player; onPageHide uses it to choose
     * between resuming and restarting from 0.
     */
    private var playerPrepared = false

    /**
     * Playing and then pausing at once, while muted, sets up the player without audible output so
     * that onPageHide can simply resume it.
     */
    private fun preparePlayback() {
        mediaPlayer?.let {
            setPlayer(it)
        }
        mediaPlayer?.setMute(true)
        mediaPlayer?.setLoopPlay(true)
        mediaPlayer?.play()
        mediaPlayer?.pause()
        playerPrepared = true
    }

    private fun updatePlayStateView(show: Boolean) {
        if (show) {
            playStateView.visibility = View.VISIBLE
            playStateView.setImageResource(R.drawable.video_play)
            setSeekbarStyle(SeekbarStyle.Medium)
        } else {
            playStateView.visibility = View.GONE
            setSeekbarStyle(SeekbarStyle.Small)
        }
    }

    /**
     * The play icon appears only for a pause the user asked for. State 6 shows the swipe guide
     * once, until the guide reports it has been shown.
     */
    override fun onPlayStateChanged(state: Int) {
        super.onPlayStateChanged(state)
        updatePlayStateView(userWantsPlay && state == 4)

        updatePlayerStatusVisibility(state)

        if (state == 6) {
            if (!pageSwipeGuideView.isEntertainmentGuideShown()) {
                pageSwipeGuideView.show(0)
            }
        }
        trackPlayState(state)
    }

    override fun onResolutionsChanged(availableResolutions: List<MediaPlayer.Resolution>) {
    }

    override fun onError2(error: Player.PlayerError) {
        super.onError2(error)
        handleError(error)
    }

    /**
     * Example: state 3 at 1000 ms and state 4 at 4000 ms add 3000. Then state 3 at 6000 ms and
     * state 5 at 8000 ms add 2000, so 5000 is reported and the total resets. State 4 does not move
     * lastStateChangeTime.
     */
    private fun trackPlayState(state: Int) {
        when (state) {
            3 -> {
                lastStateChangeTime = System.currentTimeMillis()
                playIntervalOpen = true
            }
            4 -> if (lastStateChangeTime > 0) {
                playedDurationMs += System.currentTimeMillis() - lastStateChangeTime
                playIntervalOpen = false
            }
            5 -> {
                if (playIntervalOpen) playedDurationMs += System.currentTimeMillis() - lastStateChangeTime
                liveVideoView?.run {
                    EntertainmentDataReporter.reportVideoPlaytime(this, playedDurationMs, pageIndex, source)
                }
                playedDurationMs = 0L
                lastStateChangeTime = System.currentTimeMillis()
            }
            6 -> {
                if (playIntervalOpen) playedDurationMs += System.currentTimeMillis() - lastStateChangeTime
                liveVideoView?.run {
                    EntertainmentDataReporter.reportVideoPlayEnd(this)
                    EntertainmentDataReporter.reportVideoPlayEndShow(this, playedDurationMs)
                    EntertainmentDataReporter.reportVideoPlaytime(this, playedDurationMs, pageIndex, source)
                }
                playedDurationMs = 0L
                lastStateChangeTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Discards the collected play time and the pending 5-second report. A failure is reported only
     * for net and play errors, and only while a video is bound.
     */
    private fun handleError(error: Player.PlayerError) {
        playedDurationMs = 0L
        lastStateChangeTime = System.currentTimeMillis()
        removeCallbacks(showTimeRunnable)
        liveVideoView?.run {
            when (error) {
                is Player.PlayerError.NetError -> {
                    EntertainmentDataReporter.reportVideoPlayFail(this, error.getErrorCode())
                }
                is Player.PlayerError.PlayError -> {
                    EntertainmentDataReporter.reportVideoPlayFail(this, error.getErrorCode())
                }
            }
        }
    }

    /**
     * Acts only on state 4, where it shows the status image if the page has not started or the
     * player is hidden. It never hides the image.
     */
    private fun updatePlayerStatusVisibility(state: Int) {
        if (state == 4) {
            if (!pageStarted) {
                mPlayerStatusView?.setImageVisible(true)
            } else if (!playerVisible) {
                mPlayerStatusView?.setImageVisible(true)
            }
        }
    }

    /**
     * Posted by onPageHide with a 5000 ms delay and cancelled by onPageDestroy, onPageResume and
     * handleError.
     */
    private val showTimeRunnable = Runnable {
        liveVideoView?.let { EntertainmentDataReporter.reportVideoPlay5s(it) }
    }

    private lateinit var pageSwipeGuideView: PageSwipeGuideView

    /**
     * Set only by a click while playing, so a pause the user chose can be told apart from other
     * pauses.
     */
    private var userWantsPlay = false

}
