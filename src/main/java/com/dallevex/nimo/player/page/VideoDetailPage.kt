/*
 * Shows one video from a URL in a player view with a centre play button, a bottom play/pause icon,
 * a seek bar and time labels. loadVideo builds a LiveVideoView, creates a MediaPlayer for it, then
 * plays muted and pauses at once, so a later startPlay resumes instead of restarting. Player
 * callbacks feed the time labels and the 0–100 seek bar, while user drags turn seek bar percent
 * back into milliseconds. The prepared, pausedByUser and tracking flags link these paths, and
 * releasePlayer or detaching from the window clears the video and the player.
 */
package com.dallevex.nimo.player.page

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.dallevex.nimo.component.commons.vodplayer.R
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.calnorel.wup.nimo_buss.LiveVideoView

class VideoDetailPage : PlayerView<MediaPlayer>, IPageView, MediaPlayer.MediaListener {

    // To apply the source url.
    private var liveVideo: LiveVideoView? = null

    /**
     * Owned by this view: the old instance is released before preparePlayer replaces it, and
     * releasePlayer releases it and sets it to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * These views are assigned only in onOverlayViewInflated, so calling loadVideo or getting
     * play-state callbacks before that throws UninitializedPropertyAccessException.
     */
    private lateinit var playControllerView: View

    private lateinit var playingTimeText: TextView
    private lateinit var playTotalTimeText: TextView

    private lateinit var playSeekBar: SeekBar
    private lateinit var playStateView: ImageView
    private lateinit var playStateBottomView: ImageView

    // user is dragging the seek bar or not.
    private var tracking: Boolean = false

    /**
     * True only after prePlay; decides whether startPlay resumes or rewinds to 0 and plays, and is
     * reset by preparePlayer, stopPlay and releasePlayer.
     */
    private var prepared = false

    /**
     * Set only when the button pauses from state 3, so the centre button shows in state 4 only
     * after a user pause.
     */
    private var pausedByUser = false


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        setResizeMode(6)
    }


    private fun updateControls(state: Int) {

    }


    /**
     * Returns early without a liveVideo; otherwise builds a player with one 360p resolution that
     * points at liveVideo's videoUrl.
     */
    private fun preparePlayer() {
        if (null == liveVideo) {
            return
        }

        var resolutions = arrayListOf<MediaPlayer.Resolution>()
        if (resolutions.size <= 0) {
            resolutions.add(MediaPlayer.Resolution("360p", liveVideo!!.videoUrl))
        }

        //Create Media Player
        mediaPlayer?.release()
        // The previous player is released just above so that a second loadVideo doesn't leave two
        // players running.
        mediaPlayer = MediaPlayer.Builder(
            liveVideo!!.resourceId,
            liveVideo!!.videoResolution,
            resolutions
        ).build()


        mediaPlayer?.setLoopPlay(false)

        setPlayer(mediaPlayer!!)
        prepared = false
    }

    private fun prePlay() {
        mediaPlayer?.let {
            setPlayer(it)
        }
        mediaPlayer?.setMute(true)

        mediaPlayer?.setLoopPlay(false)
        mediaPlayer?.play()
        mediaPlayer?.pause()
        prepared = true
    }


    override fun onOverlayViewInflated() {
        super.onOverlayViewInflated()
        playControllerView = findViewById(R.id.controller_ui)
        playControllerView.setOnClickListener(::onControllerClick)
        playStateBottomView = findViewById(R.id.iv_play)
        playStateView = findViewById(R.id.controller_play_btn)
        playStateView.setOnClickListener(::onPlayButtonClick)
        playingTimeText = findViewById(R.id.controller_playing_time)
        playTotalTimeText = findViewById(R.id.controller_total_time)

        playSeekBar = findViewById(R.id.controller_seek_bar)

        playSeekBar.progress = 0;
        setSeekbarStyle(SeekbarStyle.Small)
        playSeekBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                val progress = seekBar?.progress ?: 0
                // Maps percent to milliseconds, e.g. progress 25 on a 200000 ms video gives
                // (200000 * 0.25) = 50000 ms; with no player the position is 0.
                val position = mediaPlayer?.let { (it.getTotalTimeMs() * (progress / 100f)).toLong() } ?: 0L
                if (position >= 0) {
                    mediaPlayer?.seekTo(position)
                }
                // Clearing tracking lets onPlaybackTimeChanged2 drive the bar and label again.
                tracking = false
                setSeekbarStyle(SeekbarStyle.Small)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
                playStateView.visibility = View.GONE
                tracking = true
                setSeekbarStyle(SeekbarStyle.Large)
            }

            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags update the label, showing the time under the thumb while
                // onPlaybackTimeChanged2 is held back by tracking; e.g. progress 50 of 90000 ms
                // shows 45000 ms.
                if (fromUser) {
                    val totalTime = mediaPlayer?.getTotalTimeMs() ?: 0L
                    if (totalTime > 0) {
                        val position = progress / 100f * totalTime
                        playingTimeText.text = TimeUtil.formatTime(
                            TimeUtil.getTimePattern(
                                mediaPlayer?.getTotalTimeMs() ?: 0L
                            ), position.toLong()
                        )
                        this@VideoDetailPage.playSeekBar.progress = progress
                    } else {
                        this@VideoDetailPage.playSeekBar.progress = 0
                    }

                    this@VideoDetailPage.playSeekBar.progress = progress
                }
            }
        })
    }

    override fun onStatusViewInflated() {
        super.onStatusViewInflated()
        mPlayerStatusView?.setUseSourceImageNotBlur(true)
    }

    /**
     * Order matters: the player must exist before onPlayStateChanged(0) resets the controls, and
     * the cover is shown before prePlay starts and pauses the muted player.
     */
    fun loadVideo(videoUrl: String) {
        liveVideo = LiveVideoView().apply { this.videoUrl = videoUrl }
        preparePlayer()
        onPlayStateChanged(0)
        liveVideo?.showScreenshots?.also { showCover(it, true) }
        prePlay()
    }


    /**
     * Unmutes the player that prePlay muted; if stopPlay or a new preparePlayer cleared prepared,
     * it rewinds to 0 and calls play instead of resume.
     */
    fun startPlay() {
        mediaPlayer?.let {
            setPlayer(it)
        }
        mediaPlayer?.setLoopPlay(false)
        mediaPlayer?.setMute(false)

        if (prepared) {
            mediaPlayer?.resume()
        } else {
            mediaPlayer?.setPlaybackTimeMs(0)
            mediaPlayer?.play()
        }
        pausedByUser = false
    }

    fun resumePlayback() {
        pausedByUser = false
        mediaPlayer?.resume()
    }


    override fun onPlayStateChanged(state: Int) {
        super.onPlayStateChanged(state)
        // The centre button shows in state 5 always, and in state 4 only after a user pause; the
        // bottom icon uses the pause drawable in both states.
        updatePlayStateView((pausedByUser && state == 4) || state == 5)
        updatePlayStateBottomView(state == 4 || state == 5)
        updateControls(state)
        // On state 6 the player is stopped, rewound and muted, and because prepared is cleared,
        // the next startPlay plays from 0.
        if (state == 6) {
            stopPlay()
            mediaPlayer?.setPlaybackTimeMs(0)
            mediaPlayer?.setAudioMute2(true)
        }
    }


    override fun onTotalTimeChanged(timeInMs: Long) {
        playTotalTimeText.text = TimeUtil.formatTime(TimeUtil.getTimePattern(timeInMs), timeInMs)
    }

    override fun onPlaybackTimeChanged2(timeInMs: Long) {
        // Skipped while dragging so player updates don't move the thumb under the user's finger.
        if (tracking) {
            return
        }
        playingTimeText.text = TimeUtil.formatTime(TimeUtil.getTimePattern(mediaPlayer?.getTotalTimeMs() ?: 0L), timeInMs)
        val totalTime = mediaPlayer?.getTotalTimeMs() ?: 0L
        if (totalTime > timeInMs) {
            // Adding 0.5 before toInt rounds to the nearest percent, e.g. 2 of 3 minutes gives
            // 66.67 + 0.5 = 67.17, so 67; times at or past the total show 100, and a total of 0 or
            // less shows 0.
            val result = timeInMs.toFloat() / totalTime * 100 + 0.5f
            playSeekBar.progress = result.toInt()
        } else if (totalTime <= 0) {
            playSeekBar.progress = 0
        } else {
            playSeekBar.progress = 100
        }
    }

    fun hasLiveVideo(): Boolean {
        return liveVideo != null
    }

    fun getLivingAnchorId(): Long {
        return liveVideo?.anchorId ?: 0
    }

    fun stopPlay() {
        mediaPlayer?.stop()
        prepared = false

    }

    /**
     * Also puts the status view back to Initial and clears its loading cover, so the view can take
     * a new loadVideo.
     */
    fun releasePlayer() {
        liveVideo = null
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false

        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        mPlayerStatusView?.clearLoadingCover()
    }

    fun pausePlayback() {
        mediaPlayer?.pause()
    }

    override fun onError2(error: Player.PlayerError) {
        super.onError2(error)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a view that has loaded a video releases its player on detach.
        if (hasLiveVideo()) {
            releasePlayer()
        }
    }

    // Player listener
    override fun onResolutionsChanged(availableResolutions: List<MediaPlayer.Resolution>) {
    }

    fun setMode(mResizeMode: Int) {
        setResizeMode(mResizeMode)
    }

    fun setPlayerVisibility(visible: Boolean) {
        setVideoViewVisibility(visible)
        // Without a player the controls are updated with state 0.
        updateControls(mediaPlayer?.getPlayState() ?: 0)
    }

    // onclick item in controller ui
    private fun onControllerClick(v: View) {
        // Taps anywhere on the controller act like a tap on the centre play button.
        playStateView.performClick()
    }

    private fun onPlayButtonClick(v: View) {
        // State 4 resumes, state 3 pauses and marks the pause as the user's, states 5 and 6 start
        // again through startPlay, and any other state or a missing player does nothing.
        when {
            mediaPlayer?.getPlayState() == 4 -> {
                pausedByUser = false
                resumePlayback()
            }
            mediaPlayer?.getPlayState() == 3 -> {
                pausedByUser = true
                pausePlayback()
            }
            mediaPlayer?.getPlayState() == 6 || mediaPlayer?.getPlayState() == 5 -> {
                pausedByUser = false
                startPlay()
            }
        }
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

    private fun updatePlayStateBottomView(pause: Boolean) {

        if (pause) {
            playStateBottomView.setImageResource(R.drawable.ic_pause_normal)
        } else {
            playStateBottomView.setImageResource(R.drawable.ic_play_normal)
        }
    }



    private fun setSeekbarStyle(style: SeekbarStyle) {
    }

}
