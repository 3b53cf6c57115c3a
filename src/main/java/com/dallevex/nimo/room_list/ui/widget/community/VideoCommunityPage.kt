/*
 * Shows one video item of a community feed as a player page, with its own seek bar, play button,
 * overlay and swipe guide. setPageData builds a fresh MediaPlayer for the item and pre-warms it
 * muted, with a play immediately followed by a pause. start() then plays it with sound and
 * schedules a 5-second report. Player state callbacks drive the play button, the status cover
 * image and an accumulated watch time, which is reported at states 5 and 6. The flags prepared,
 * userPlaying, seeking, pageVisible and playerVisible are shared between the lifecycle methods,
 * and setPageData must run before start for anything to play.
 */
package com.dallevex.nimo.room_list.ui.widget.community

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.dallevex.nimo.room_list.PageSwipeGuideView
import com.dallevex.nimo.room_list.ui.utils.CommunityPostReporter
import com.dallevex.nimo.room_list.ui.widget.CommunityPageOverLayView
import com.dallevex.nimo.room_list.ui.widget.entertainment.SeekbarStyle
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.libcommon.R
import huya.com.libcommon.utils.TimeUtil

/**
 * Besides the fields below, this class uses the inherited mVideoLayout, mPlayerStatusView and
 * mContainerOverlayView from PlayerView.
 */
class VideoCommunityPage : PlayerView<MediaPlayer>, ICommunityPage, MediaPlayer.MediaListener {

    /**
     * Null until setPageData and again after release; every report call in this class is skipped
     * while it is null.
     */
    private var pageData: InformationFeedVo? = null

    /**
     * Feed index given to setPageData, forwarded to the overlay, to the guide and to playtime
     * reports.
     */
    private var position = 0
    private var videoPlayer: MediaPlayer? = null
    private var pageVisible = false
    private var playerVisible = false
    private var userPlaying = false
    /**
     * Set true by prepareForPlay and false by preparePlayer, pause and release; start uses it to
     * choose between resume and a fresh play from 0 ms.
     */
    private var prepared = false
    /**
     * True between the start and end of a seek bar drag, so that onPlaybackTimeChanged2 does not
     * move the thumb under the finger.
     */
    private var seeking = false

    private lateinit var playControllerView: View
    private lateinit var playingTimeText: TextView
    private lateinit var playTimeSeparator: TextView
    private lateinit var playTotalTimeText: TextView
    private lateinit var playSeekBar: SeekBar
    private lateinit var playStateView: ImageView
    private lateinit var overLayView: CommunityPageOverLayView
    private lateinit var pageSwipeGuideView: PageSwipeGuideView

    /**
     * Milliseconds of watch time gathered by updateWatchTime; reset by start, by handlePlayerError
     * and after each state 5 or 6 report.
     */
    private var playedDuration: Long = 0
    private var lastTickTime: Long = System.currentTimeMillis()
    /**
     * The runnables are kept as fields so that removeCallbacks can cancel the exact instance that
     * was posted.
     */
    private val reportPlayRunnable = Runnable { reportPlayStart() }
    private val guideRunnable = Runnable { showGuideIfNeeded() }
    private val hideGuideRunnable = Runnable { onHideGuideTimeout() }

    /**
     * Every constructor calls initViews, so the lateinit views exist before any other method runs.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    override fun setImageIndex(index: Int) = Unit

    /**
     * Order matters: preparePlayer creates the player that prepareForPlay later warms up. The call
     * to onPlayStateChanged(0) resets the play button and seek bar to their idle look before
     * anything plays.
     */
    override fun setPageData(pageData: InformationFeedVo, pos: Int) {
        this.pageData = pageData
        this.position = pos
        preparePlayer()
        // bind page data to overlay view
        overLayView.bindFeed(this.pageData, pos)
        // trigger state change to initial to sync UI
        onPlayStateChanged(0)
        // initial cover show
        this.pageData?.videoContentVo?.showScreenshots?.let { showCover(it, true) }
        // guide prepare
        pageSwipeGuideView.setPosition(pos)
        // Missing ids fall back to empty strings, so the guide setters are never handed null.
        pageSwipeGuideView.setVid(this.pageData?.videoContentVo?.resourceId ?: "")
        pageSwipeGuideView.setCategoryId(this.pageData?.videoContentVo?.gameName ?: "")
        pageSwipeGuideView.setUdbId(this.pageData?.authorId?.toString() ?: "")
        prepareForPlay()
    }

    override fun onPlayStateChanged(state: Int) {
        super.onPlayStateChanged(state)
        // The play button shows only when userPlaying is true and the state is 4; every other
        // state hides it.
        updatePlayButton(userPlaying && state == 4)
        handlePlayerState(state)
        updateWatchTime(state)
    }

    override fun updateFavor(contentId: String, favor: Int, likeCount: Int, commentCount: Int) {
        overLayView.updateFeedStats(contentId, favor, likeCount, commentCount)
    }

    override fun onResolutionsChanged(availableResolutions: List<MediaPlayer.Resolution>) = Unit

    /**
     * Marks the page as not visible and hides the video surfaces and the play button. It also
     * cancels any pending 5-second report.
     */
    override fun resume() {
        pageVisible = false
        setPlayerVisibility(false)
        updatePlayButton(false)
        removeCallbacks(reportPlayRunnable)
    }

    /**
     * Clearing prepared means the next start() restarts at 0 ms instead of resuming.
     */
    override fun pause() {
        videoPlayer?.stop()
        prepared = false
        removeCallbacks(reportPlayRunnable)
    }

    fun pausePlay() {
        userPlaying = false
        videoPlayer?.resume()
    }

    override fun stop() {
        videoPlayer?.pause()
    }

    /**
     * The qualified super call uses the ICommunityPage implementation, not PlayerView's.
     */
    override fun findSurfaceView(view: View?): SurfaceView? = super<ICommunityPage>.findSurfaceView(
        view
    )

    override fun findTextureView(view: View?): TextureView? = super<ICommunityPage>.findTextureView(
        view
    )

    /**
     * Hides or shows both the SurfaceView and the TextureView found in mVideoLayout. If
     * mVideoLayout is null, only the flag changes.
     */
    override fun setPlayerVisibility(visible: Boolean) {
        playerVisible = visible
        mVideoLayout?.let {
            val videoView = findSurfaceView(it)
            videoView?.visibility = if (visible) View.VISIBLE else View.GONE
            val textureView = findTextureView(it)
            textureView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onVisible() {
        pageVisible = true
        setPlayerVisibility(true)
        pageData?.let { CommunityPostReporter.reportCommunityPageShow(it, true) }
    }

    /**
     * Rebinds and unmutes the player, which prepareForPlay had muted. A prepared player resumes
     * from its warmed position; otherwise playback starts at 0 ms. Existing pending reports are
     * removed before a new 5000 ms report is posted, so only one is ever queued.
     */
    override fun start() {
        videoPlayer?.let { setPlayer(it) }
        videoPlayer?.setLoopPlay(true)
        videoPlayer?.setMute(false)
        if (prepared) {
            videoPlayer?.resume()
        } else {
            videoPlayer?.setPlaybackTimeMs(0)
            videoPlayer?.play()
        }
        userPlaying = false
        playedDuration = 0L
        removeCallbacks(reportPlayRunnable)
        pageData?.let {
            CommunityPostReporter.reportVideoPlay(it)
            postDelayed(reportPlayRunnable, 5 * 1000)
        }
    }

    /**
     * pageData is cleared first, so any report this class would make afterwards is skipped.
     */
    override fun release() {
        pageData = null
        videoPlayer?.release()
        videoPlayer = null
        prepared = false
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        mPlayerStatusView?.clearLoadingCover()
        overLayView.clearFeed()
    }

    override fun hasData(): Boolean {
        return pageData != null
    }

    override fun onError2(error: Player.PlayerError) {
        super.onError2(error)
        handlePlayerError(error)
    }

    /**
     * Returns without touching the current player when there is no data or no videoContentVo. The
     * resolution list always ends up with exactly one entry. For example, an empty videoResolution
     * gives [("360p", videoUrl)].
     */
    private fun preparePlayer() {
        val data = pageData ?: return
        val videoVo = data.videoContentVo ?: return
        val resolutions = mutableListOf<MediaPlayer.Resolution>()
        if (!TextUtils.isEmpty(videoVo.videoResolution)) {
            resolutions.add(MediaPlayer.Resolution(videoVo.videoResolution, videoVo.videoUrl))
        }
        if (resolutions.size <= 0) {
            resolutions.add(MediaPlayer.Resolution("360p", videoVo.videoUrl))
        }

        // The previous player is released before its reference is replaced.
        videoPlayer?.release()
        videoPlayer = MediaPlayer.Builder(videoVo.resourceId, videoVo.videoResolution, resolutions)
            .setRoomId(videoVo.roomId)
            .setAnchorId(videoVo.anchorId)
            .build()
        videoPlayer?.setLoopPlay(true)
        setPlayer(videoPlayer!!)
        prepared = false
    }

    /**
     * Forwards to playStateView's click listener, so both views run togglePlayback.
     */
    private fun onPlayControllerClick(view: View) {
        playStateView.performClick()
    }

    /**
     * Acts only when the player reports state 4 or 3; a tap in any other state does nothing.
     */
    private fun togglePlayback(view: View) {
        if (videoPlayer?.getPlayState() == 4) {
            userPlaying = false
            pausePlay()
        } else if (videoPlayer?.getPlayState() == 3) {
            userPlaying = true
            stop()
        }
    }

    /**
     * A muted play followed at once by a pause loads the item without sound. Setting prepared then
     * makes start() resume instead of restarting.
     */
    private fun prepareForPlay() {
        videoPlayer?.let { setPlayer(it) }
        videoPlayer?.setMute(true)
        videoPlayer?.setLoopPlay(true)
        videoPlayer?.play()
        videoPlayer?.pause()
        prepared = true
    }

    /**
     * Runs 5000 ms after start unless resume, pause, a player error or another start cancels it
     * first.
     */
    private fun reportPlayStart() {
        pageData?.let { CommunityPostReporter.reportVideoPlay5s(it) }
    }

    /**
     * Posted 2000 ms after initViews. When isCommunityGuideDue returns false, the guide is shown
     * with argument 1 and hidden again 4000 ms later.
     */
    private fun showGuideIfNeeded() {
        if (!pageSwipeGuideView.isCommunityGuideDue()) {
            pageSwipeGuideView.show(1)
            postDelayed(hideGuideRunnable, 4000)
        }
    }

    private fun onHideGuideTimeout() {
        hideGuideView()
    }

    private fun hideGuideView() {
        pageSwipeGuideView.hide()
    }

    /**
     * In state 4, the status view image is shown when the page is not visible, or when it is
     * visible but the video surfaces are hidden.
     */
    private fun handlePlayerState(state: Int) {
        if (state == 4) {
            if (!pageVisible) {
                mPlayerStatusView?.setImageVisible(true)
            } else if (!playerVisible) {
                mPlayerStatusView?.setImageVisible(true)
            }
        }
    }

    /**
     * Timing is reset and the pending 5-second report cancelled before the null check, so this
     * happens even without page data. Only NetError and PlayError are reported.
     */
    private fun handlePlayerError(error: Player.PlayerError) {
        playedDuration = 0
        lastTickTime = System.currentTimeMillis()
        removeCallbacks(reportPlayRunnable)
        val data = pageData ?: return
        when (error) {
            is Player.PlayerError.NetError -> {
                CommunityPostReporter.reportVideoPlayFail(data, error.getErrorCode())
            }
            is Player.PlayerError.PlayError -> {
                CommunityPostReporter.reportVideoPlayFail(data, error.getErrorCode())
            }
            else -> {}
        }
    }

    /**
     * State 3 stamps lastTickTime, and state 4 adds the time since that stamp. For example, a
     * stamp at 10000 ms and state 4 at 13000 ms add 3000. States 5 and 6 report the total, then
     * zero it and re-stamp.
     */
    private fun updateWatchTime(state: Int) {
        when (state) {
            3 -> {
                lastTickTime = System.currentTimeMillis()
            }
            4 -> {
                if (lastTickTime > 0) {
                    playedDuration += System.currentTimeMillis() - lastTickTime
                }
            }
            5 -> {
                pageData?.let {
                    CommunityPostReporter.reportVideoPlaytime(it, playedDuration, position)
                }
                playedDuration = 0
                lastTickTime = System.currentTimeMillis()
            }
            6 -> {
                pageData?.let {
                    CommunityPostReporter.reportVideoPlayEnd(it)
                    CommunityPostReporter.reportPlayEnd(it, playedDuration)
                    CommunityPostReporter.reportVideoPlaytime(it, playedDuration, position)
                }
                playedDuration = 0
                lastTickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * The overlay is inflated without attaching and then appended at index -1 with its own layout
     * params, so it is drawn over the earlier children.
     */
    private fun inflateOverlayView() {
        mContainerOverlayView =
                LayoutInflater.from(context).inflate(R.layout.layout_video_community_overlay, this, false)
        addView(mContainerOverlayView, -1, mContainerOverlayView!!.layoutParams)
        mPlayerStatusView = findViewById(R.id.communityPlayerStatusView)
        mPlayerStatusView?.setUseSourceImageNotBlur(true)
    }

    /**
     * The overlay must be inflated first, because every findViewById below looks up views inside
     * it.
     */
    private fun initViews() {
        inflateOverlayView()
        setResizeMode(6)
        overLayView = findViewById(R.id.communityOverlayView)

        playControllerView = findViewById(R.id.playControllerView)
        playControllerView.setOnClickListener(::onPlayControllerClick)

        playStateView = findViewById(R.id.playStateBtn)
        playStateView.setOnClickListener { view: View ->
            togglePlayback(view);
        }

        playingTimeText = findViewById(R.id.playingTimeText)
        playTimeSeparator = findViewById(R.id.playTimeSeparator)
        playTotalTimeText = findViewById(R.id.playTotalTimeText)

        playSeekBar = findViewById(R.id.playSeekBar)
        playSeekBar.setProgress(0)
        // The seek bar starts in the small style, matching the hidden play button.
        setSeekbarStyle(SeekbarStyle.Small)
        playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags are handled here; progress runs 0–100. Progress 25 on a 200000 ms
            // video shows 50000 ms as text. The actual seek waits for onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val duration = videoPlayer?.getTotalTimeMs() ?: 0L
                    if (duration > 0) {
                        val position = (progress / 100.0f) * duration
                        playingTimeText.text =
                            TimeUtil.getTime(TimeUtil.getFormat(videoPlayer?.getTotalTimeMs() ?: 0L), position.toLong())
                        playSeekBar.progress = progress
                    } else {
                        playSeekBar.progress = 0
                    }
                    playingTimeText.visibility = View.VISIBLE
                    playTimeSeparator.visibility = View.VISIBLE
                    playTotalTimeText.visibility = View.VISIBLE

                }
            }

            // Hides the play button and overlay while dragging and switches to the large thumb.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playStateView.visibility = View.GONE
                overLayView.visibility = View.GONE
                seeking = true
                setSeekbarStyle(SeekbarStyle.Large)
            }

            // Converts the released progress to ms: 50 on a 90000 ms video seeks to 45000. With no
            // player the target is 0. The time texts are hidden again and the overlay is restored.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                val position = videoPlayer?.let { player ->
                    val total = player.getTotalTimeMs()
                    val target = (total * (progress / 100.0f)).toLong()
                    target
                } ?: 0L
                if (position >= 0) {
                    videoPlayer?.seekTo(position);
                }
                seeking = false
                updatePlayButton(userPlaying && videoPlayer?.getPlayState() == 4)
                playingTimeText.visibility = View.GONE
                playTimeSeparator.visibility = View.GONE
                playTotalTimeText.visibility = View.GONE
                overLayView.visibility = View.VISIBLE
            }
        })
        // The guide is built on the overlay view, and its first check is scheduled 2000 ms later.
        pageSwipeGuideView = PageSwipeGuideView(overLayView)
        postDelayed(guideRunnable, 2 * 1000)
    }

    /**
     * The format is chosen from the total length itself, so the total text and the playing time
     * text share one format.
     */
    override fun onTotalTimeChanged(timeInMs: Long) {
        playTotalTimeText.text = TimeUtil.getTime(TimeUtil.getFormat(timeInMs), timeInMs)
    }

    /**
     * Progress is rounded by adding 0.5 before truncating. For example, 2000 of 3000 ms gives
     * 66.67 + 0.5 = 67, and 30000 of 120000 gives 25. Progress becomes 100 once the time reaches a
     * known total, and 0 while the total is unknown.
     */
    override fun onPlaybackTimeChanged2(timeInMs: Long) {
        if (seeking) {
            return
        }
        playingTimeText.text =
            TimeUtil.getTime(TimeUtil.getFormat(videoPlayer?.getTotalTimeMs() ?: 0L), timeInMs)
        val totalTime = videoPlayer?.getTotalTimeMs() ?: 0L
        if (totalTime > timeInMs) {
            val curProgress = ((timeInMs.toFloat() / totalTime) * 100 + 0.5f).toInt()
            playSeekBar.progress = curProgress;
        } else if (totalTime <= 0) {
            playSeekBar.progress = 0;
        } else {
            playSeekBar.progress = 100;
        }

    }

    /**
     * A shown button uses the play icon and the medium seek bar; a hidden button goes back to the
     * small bar.
     */
    private fun updatePlayButton(show: Boolean) {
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
     * Small uses a fixed dp7 height and a dp5 top padding. Medium and Large wrap their content,
     * share one progress drawable and differ only in the thumb. The padding set by Small stays
     * after switching styles.
     */
    private fun setSeekbarStyle(style: SeekbarStyle) {
        val layoutParams = playSeekBar.layoutParams
        if (style == SeekbarStyle.Small) {
            playSeekBar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.player_seekbar_progress_small)
            layoutParams.height = resources.getDimension(R.dimen.dp7).toInt()
            playSeekBar.layoutParams = layoutParams
            playSeekBar.setPadding(0, resources.getDimension(R.dimen.dp5).toInt(), 0, 0)
            playSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.player_seekbar_thumb_small)
        } else if (style == SeekbarStyle.Medium) {
            playSeekBar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.player_seekbar_progress_medium)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            playSeekBar.layoutParams = layoutParams
            playSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.player_seekbar_thumb_medium)
        } else if (style == SeekbarStyle.Large) {
            playSeekBar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.player_seekbar_progress_medium)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            playSeekBar.layoutParams = layoutParams
            playSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.player_seekbar_thumb_large)
        }
    }

    /**
     * Cancels the scheduled guide show and hide so they do not run on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(guideRunnable)
        removeCallbacks(hideGuideRunnable)
    }
}
