/*
 * Plays one looping video for a feed post, with a mute toggle button in the bottom-start corner.
 * bindContent stores the content, builds a fresh MediaPlayer from its URL, starts playback and
 * schedules a five-second view report. Detaching from the window cancels that report and releases
 * the player through play(). onPlayStateChanged receives raw player states and maps them into
 * playState. It also toggles this view's and its parent's visibility, restarts playback on state
 * 6, and passes the state to updatePlayTime, which adds up watch time and reports it.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.service.player.IPlayerCallback
import com.dallevex.nimo.common.service.player.IPlayerView
import com.dallevex.nimo.event.PersonalAudioChangeEvent
import com.dallevex.nimo.livingroom.utils.VideoModelExtensions
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.PlayerReporter
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.VideoContentVo

class PersonalVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : PlayerView<MediaPlayer>(context, attrs, defStyleAttr), IPlayerView {

    private var videoContent: VideoContentVo? = null
    private var feedInfo: InformationFeedVo? = null

    private var mediaPlayer: MediaPlayer? = null

    private var muteButton: FrameLayout? = null

    /**
     * Set by setFullScreen and cleared by resume; getPlayerIsVisibility returns its inverse.
     */
    private var playerGone = false
    private var playerCallback: IPlayerCallback? = null

    /**
     * Set in onPlayStateChanged: raw 3 gives 1, raw 4 gives 2, raw 5 gives 3, and any other state
     * gives 0.
     */
    private var playState: Int = 0
    private var buttonMargin: Int = 0
    private var buttonSize: Int = 0

    /**
     * Starts as true, so the button first shows the "on" icon and new players are muted until the
     * user toggles.
     */
    private var muteAudio: Boolean = true

    //流状态改变的时间
    private var stateChangeTime = 0L
    //单次的播放时长
    private var playTime: Long = 0

    /**
     * Sizes are converted from dp before initView, which needs them for the button's layout
     * params.
     */
    init {
        buttonMargin = DensityUtil.dip2px(context, 12f)
        buttonSize = DensityUtil.dip2px(context, 28f)
        stateChangeTime = System.currentTimeMillis()
        initView()
    }

    /**
     * Appends iAntiTime and iVaildTime parameters using "&". iAntiTime is the valid time in ms
     * minus the elapsed time, clamped at 0. For example, 30 and 12000 ms elapsed give 30000 -
     * 12000 = 18000. An empty URL or a zero valid time returns the URL unchanged.
     */
    private fun addTimeParams(videoUrl: String, mReqTime: Long, mIVaildTime: Int): String {
        var mVideoAddress = videoUrl
        if (!TextUtils.isEmpty(mVideoAddress) && mIVaildTime != 0) {
            var mDuration = mIVaildTime * 1000 - mReqTime
            mDuration = if (mDuration > 0) mDuration else 0
            mVideoAddress = "$mVideoAddress&iAntiTime=$mDuration&iVaildTime=$mIVaildTime"
            LogUtil.info("PersonalVideoView", "iAnt mVideoAddress=$mVideoAddress")
        }
        return mVideoAddress
    }

    /**
     * Does nothing without bound content. The old player is released before a new one replaces it.
     * The single 360p entry uses the URL with time parameters, where elapsed time is now minus the
     * content's start time.
     */
    private fun prepareMediaPlayer() {
        val videoContent = videoContent ?: return
        val videoResolutions = mutableListOf<MediaPlayer.Resolution>()
        videoResolutions.add(
            MediaPlayer.Resolution(
                "360p",
                addTimeParams(videoContent.videoUrl, System.currentTimeMillis() - with(VideoModelExtensions) { videoContent.getStartTime() }, videoContent.loopTime)
            )
        )
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.Builder(videoContent.resourceId, videoContent.videoResolution, videoResolutions)
                .setRoomId(videoContent.roomId)
                .setAnchorId(videoContent.anchorId)
                .build()

        mediaPlayer?.setLoopPlay(true)
        // The !! cannot fail because mediaPlayer was just assigned.
        setPlayer(mediaPlayer!!)
    }

    /**
     * stateChangeTime marks the start of the current timed interval, and 0 means none is running.
     * Raw 3 starts an interval and 4 closes it into playTime. 5 resets the total and starts over.
     * 6 closes the interval, reports the total for the feed, then starts a fresh count. For
     * example, 3 at t=1000 and then 4 at t=4000 adds 3000 ms.
     */
    private fun updatePlayTime(state: Int) {
        when(state) {
            3 -> {
                stateChangeTime = System.currentTimeMillis()
            }
            4 -> {
                if (stateChangeTime > 0) {
                    playTime += (System.currentTimeMillis() - stateChangeTime)
                    stateChangeTime = 0
                }
            }
            5 -> {
                playTime = 0
                stateChangeTime = System.currentTimeMillis()
            }
            6 -> {
                if (stateChangeTime > 0) {
                    playTime += (System.currentTimeMillis() - stateChangeTime)
                }
                feedInfo?.let { feed ->
                    PlayerReporter.trackVideoPlayEnd("comunities_post", feed, playTime, null)
                    PlayerReporter.trackVideoPlayTime("comunities_post", feed, playTime, null)
                }
                playTime = 0
                stateChangeTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Builds the mute button as a plain FrameLayout whose background reflects muteAudio; each
     * click flips it through setMuteAudio.
     */
    private fun initView() {
        muteButton = FrameLayout(context)
        val layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize).apply {
            gravity = Gravity.BOTTOM or Gravity.START
            marginStart = buttonMargin
            bottomMargin = buttonMargin
        }
        muteButton?.layoutParams = layoutParams
        muteButton?.background = if (muteAudio) {
            resources.getDrawable(R.drawable.ic_mute_button_on)
        } else {
            resources.getDrawable(R.drawable.ic_mute_button_off)
        }

        addView(muteButton, -1, layoutParams)
        muteButton?.setOnClickListener {
            toggleMute()
        }
    }

    private fun toggleMute() {
        setMuteAudio(!muteAudio)
    }

    /**
     * Posted 5000 ms after a feed is bound. It is removed on rebind and on detach, so a pending
     * report from an earlier binding is dropped.
     */
    private val reportRunnable = Runnable {
        reportFeedShow()
    }

    private fun reportFeedShow() {
        feedInfo?.let { feed ->
            PlayerReporter.trackVideoPlay5s("comunities_post", feed)
        }
    }

    /**
     * Clears the bound content and releases and drops the player; onDetachedFromWindow calls it.
     */
    override fun play() {
        LogUtil.info("PersonalVideoView", "PersonalVideoView : onRelease ")
        videoContent = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun setPlayerCallback(iPlayerCallback: IPlayerCallback?) {
        playerCallback = iPlayerCallback
    }

    override fun getPlayerIsVisibility(): Boolean {
        return !playerGone
    }

    override fun isPrepared(): Boolean {
        return playState == 2
    }

    override fun isPlaying(): Boolean {
        return playState == 1
    }

    /**
     * Always pauses. The view is hidden only when isGonePlayer is true, and resume undoes that.
     */
    override fun setFullScreen(isGonePlayer: Boolean) {
        mediaPlayer?.pause()
        playerGone = isGonePlayer
        LogUtil.info("player_log", "PersonalVideoView state: pause isPlayerGone : $isGonePlayer")
        if (isGonePlayer) {
            setPlayerVisibility(false)
        }
    }

    override fun onError2(error: Player.PlayerError) {
        super.onError2(error)
        playerCallback?.onError()
        LogUtil.info("PersonalVideoView","onPlayerError: " + error)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.info("PersonalVideoView", "PersonalVideoView : onDetachedFromWindow id: " + videoContent?.roomId)
        removeCallbacks(reportRunnable)
        play()
    }

    override fun onStop() {
        mediaPlayer?.stop()
    }

    /**
     * Resumes the player and, if setFullScreen hid the video view, shows it again.
     */
    override fun resume() {
        mediaPlayer?.resume()
        LogUtil.info("player_log", "PersonalVideoView state: resume isPlayerGone : false")
        if (playerGone) {
            playerGone = false
            setPlayerVisibility(true)
        }
    }

    override fun isLiveStream(): Boolean {
        return playState == 3
    }

    /**
     * Stores the flag so players built or restarted later get the same mute state. It also swaps
     * the button icon and posts a PersonalAudioChangeEvent through EventBusManager.
     */
    override fun setMuteAudio(mute: Boolean) {
        muteAudio = mute
        mediaPlayer?.setAudioMute2(mute)
        muteButton?.background = if (mute) {
            resources.getDrawable(R.drawable.ic_mute_button_on)
        } else {
            resources.getDrawable(R.drawable.ic_mute_button_off)
        }
        EventBusManager.postIfHasSubscriber(PersonalAudioChangeEvent(mute))
    }

    override fun setPlayerVisibility(visible: Boolean) {
        setVideoViewVisibility(visible)
    }

    override fun onPlayStateChanged(state: Int) {
        LogUtil.info("player_log", "onPlayStateChanged: state: $state")
        playState = when (state) {
            3 -> 1
            4 -> 2
            5 -> 3
            else -> 0
        }
        // Raw states 1 and 2 make this view and its parent INVISIBLE, so they keep their space.
        // Raw 3 shows both again and signals onStart.
        if (state == 1 || state == 2) {
            if (visibility == View.GONE || visibility == View.VISIBLE) {
                (parent as? ViewGroup)?.visibility = View.INVISIBLE
                visibility = View.INVISIBLE
            }
        }
        if (state == 3) {
            playerCallback?.onStart()
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                visibility = View.VISIBLE
                (parent as? ViewGroup)?.visibility = View.VISIBLE
            }
        }
        // Raw 6 restarts playback from position 0 with the current mute state reapplied;
        // updatePlayTime then reports the finished run.
        if (state == 6) {
            mediaPlayer?.stop()
            mediaPlayer?.setPlaybackTimeMs(0)
            mediaPlayer?.setAudioMute2(muteAudio)
            mediaPlayer?.play()
        }
        updatePlayTime(state)
    }

    /**
     * Null content only clears the fields and leaves any current player in place. Otherwise a new
     * player is built and started, and mute is reapplied. For a non-null feed, a play event is
     * tracked at once and the five-second report is rescheduled.
     */
    override fun bindContent(videoContentVo: VideoContentVo?, feed: InformationFeedVo?) {
        LogUtil.info("player_log", "PersonalVideoView state:onStart")
        videoContent = videoContentVo
        feedInfo = feed
        if (videoContentVo != null) {
            prepareMediaPlayer()
            mediaPlayer?.let { setPlayer(it) }
            mediaPlayer?.setAudioMute2(muteAudio)
            mediaPlayer?.play()
            removeCallbacks(reportRunnable)
            feed?.let {
                PlayerReporter.trackVideoPlay("comunities_post", it)
                postDelayed(reportRunnable, 5000)
            }
        }
    }
}
