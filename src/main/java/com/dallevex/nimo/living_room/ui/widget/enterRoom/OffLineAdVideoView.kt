/*
 * Shows one offline ad, either a video or a still image, inside a FrameLayout whose layout is
 * picked once by orientation when the view is built. The constructor inflates the layout, adds the
 * player and registers its callbacks. bindAd stores the Ad, and visibility, window-visibility and
 * attach events then drive playVideo, which chooses to start, resume or show the cover. Player
 * callbacks switch between the video controls and the cover image, and completion or error sets
 * isAdComplete so later playVideo calls stop replaying. Mute state is kept in step with a flag
 * held by LivingRoomManager, and one-time guide and arrow tips are persisted under
 * "living_preference".
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.service.player.IAdVideoPlayerView
import com.dallevex.nimo.common.service.player.IPlayerCallback
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.widget.AdHyVideoView
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.adxserver.Ad
import huya.com.image.manager.ImageLoadManager
import io.reactivex.disposables.Disposable

/**
 * isLand decides which layout is inflated; later changes to landscape through bindAd do not
 * re-inflate it.
 */
class OffLineAdVideoView(context: Context, isLand: Boolean) : FrameLayout(context) {

    /**
     * inflate with a root and no attach flag adds the views to this FrameLayout and returns the
     * root, so this holds the view itself.
     */
    private var inflatedView: View? = null
    private var constraintLayout: ConstraintLayout? = null
    private var videoContainer: ViewGroup? = null
    private var coverImage: ImageView? = null
    private var coverContainer: ViewGroup? = null
    private var controlContainer: ViewGroup? = null
    private var countdownText: TextView? = null
    private var closeButton: ImageView? = null
    private var guideContainer: ViewGroup? = null
    private var muteButton: ImageView? = null
    private var actionButton: ViewGroup? = null
    private var titleText: TextView? = null
    private var arrowAnimation: PathLottieView? = null
    private var anchorView: View? = null

    /**
     * Stays null until bindAd; startVideo returns early while it is null.
     */
    private var adData: Ad? = null
    private var videoPlayer: IAdVideoPlayerView? = null
    private var isPrimed = true
    private var isAttached = false
    private var landscape = false
    private var isMuted = false

    private var offLineListener: IOffLineView? = null
    /**
     * Updated by the progress listener and zeroed only by resetState when isReset is true.
     */
    private var playProgress = 0L
    private var callOnceReady = false
    /**
     * When true, playVideo shows only the cover and neither starts nor resumes the player.
     */
    private var adNeedPause = false
    /**
     * Set by the error and complete callbacks or by setIsAdComplete; while true, startVideo will
     * not call playAd again.
     */
    private var isAdComplete = false
    private var pendingDisposable: Disposable? = null

    /**
     * Loaded from preferences in initViews; cleared after the first finished or image-only ad so
     * onAdShown fires at most once per stored flag.
     */
    private var showGuide = true
    private var arrowTipPending = true

    /**
     * landscape must be assigned before initViews, which reads it to choose the layout and corner
     * radius.
     */
    init {
        landscape = isLand
        initViews()
    }

    private fun initViews() {
        val layoutRes = if (landscape) R.layout.ad_video_view_land else R.layout.ad_video_view_port
        inflatedView = LayoutInflater.from(context).inflate(layoutRes, this)
        constraintLayout = inflatedView?.findViewById(R.id.ad_video_view_constraintlayout)
        videoContainer = inflatedView?.findViewById(R.id.ad_video_view_container)
        // The player is created in code rather than inflated and fills the video container.
        videoPlayer = AdHyVideoView(context)
        videoContainer?.addView(videoPlayer as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        coverImage = inflatedView?.findViewById(R.id.ad_video_cover)
        coverContainer = inflatedView?.findViewById(R.id.ad_video_layout_cover)
        controlContainer = inflatedView?.findViewById(R.id.ad_video_layout_control)
        countdownText = inflatedView?.findViewById(R.id.ad_video_tv_countdown)
        closeButton = inflatedView?.findViewById(R.id.ad_video_iv_close)
        guideContainer = inflatedView?.findViewById(R.id.port_ad_video_layout_guide)
        muteButton = inflatedView?.findViewById(R.id.ad_video_iv_mute)
        actionButton = inflatedView?.findViewById(R.id.port_ad_video_layout_action)
        titleText = inflatedView?.findViewById(R.id.port_ad_video_tv_title)
        arrowAnimation = inflatedView?.findViewById(R.id.port_ad_video_arrow_animation)
        anchorView = inflatedView?.findViewById(R.id.anchorView)

        // Read once per instance; complete and the image-only branch of startVideo write it back
        // as false.
        showGuide = SharedPreferenceManager.getBoolean("living_preference", "living_ad_video_show_guide", true)
        //本地显示一次即可

        val radius = if (landscape) DensityUtil.dpToPx(context, 12f) else DensityUtil.dpToPx(context, 6f)
        videoContainer?.let { it.setRoundCorners(radius) }
        coverImage?.let { it.setRoundCorners(radius) }

        // In RTL locales the arrow is re-anchored: the current constraints are cloned, its top and
        // bottom are pinned to the parent and its start to the anchor's start, then the set
        // replaces the layout's constraints.
        if (CommonUtil.isRtlLocale() && constraintLayout != null) {
            arrowAnimation?.let { arrow ->
                anchorView?.let { anchor ->
                    val set = ConstraintSet().apply {
                        clone(constraintLayout)
                        connect(arrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(arrow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(arrow.id, ConstraintSet.START, anchor.id, ConstraintSet.START)
                    }
                    set.applyTo(constraintLayout)
                }
            }
        }

        // count is shown as whole seconds, for example 5 becomes "5s".
        videoPlayer?.setProgressListener {  count, progress ->
            playProgress = progress
            countdownText?.text = "${count}s"
        }

        videoPlayer?.setPlayerCallback(object : IPlayerCallback {
            override fun onStart() {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : ready() callOnceReady: $callOnceReady, isLand: $landscape")
                //广告准备好了显示播放UI
                showVideoLayout()
            }

            // Marks the ad complete so a later playVideo shows the cover instead of restarting;
            // unlike complete it does not notify the listener.
            override fun onError() {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : onError ")
                callOnceReady = false
                isAdComplete = true
                showCoverImage()
            }

            // The listener learns of completion before the cover is shown, and the guide callback
            // follows only the first time.
            override fun complete() {
                callOnceReady = false
                isAdComplete = true
                offLineListener?.isComplete()
                showCoverImage()
                if (showGuide) {
                    offLineListener?.onAdShown()
                    showGuide = false
                    SharedPreferenceManager.putBoolean("living_preference", "living_ad_video_show_guide", false)
                }
            }
        })
        // The guide text stays in the layout and is only hidden when the AB test flag is off.
        val showAdGuideText =  ABTestManager.getInstance().isAdGameOffLineVideoLabelShow()
         if(!showAdGuideText){
             guideContainer?.visibility = View.GONE
         }
    }

    /**
     * Writes the new mute value into LivingRoomManager, which playVideo compares against isMuted
     * on every call.
     */
    private fun toggleMute() {
        isMuted = !isMuted
        videoPlayer?.setMuteAudio(isMuted)
        if (isMuted) {
            muteButton?.setImageDrawable(context?.getDrawable(R.drawable.ad_video_mute_bg))
        } else {
            muteButton?.setImageDrawable(context.getDrawable(R.drawable.ad_video_audio_bg))
        }
        LivingRoomManager.getInstance().setRoomJoined(isMuted)
    }

    /**
     * The in-memory flag skips the preference read after the first call; once shown, the stored
     * false keeps later instances from showing it again.
     */
    private fun showArrowTips() {
        if (arrowTipPending) {
            arrowTipPending = SharedPreferenceManager.getBoolean("living_preference", "living_ad_video_arrow_tips", true)
            if (arrowTipPending) {
                arrowTipPending = false
                arrowAnimation?.visibility = View.VISIBLE
                arrowAnimation?.playAnimation()
                SharedPreferenceManager.putBoolean("living_preference", "living_ad_video_arrow_tips", false)
            }
        }
    }

    /**
     * isReset chooses whether progress is cleared; detaching keeps it, while a completed ad in
     * playVideo clears it.
     */
    private fun resetState(from: String, isReset: Boolean) {
        if (isReset) {
            playProgress = 0
        }
        callOnceReady = false
        pendingDisposable?.dispose()
        LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : reset from : $from")
    }

    /**
     * With an empty imageUrl nothing changes, so the current visibility stays as it was.
     */
    private fun showCoverImage() {
        if (!adData?.imageUrl.isNullOrEmpty()) {
            coverImage?.visibility = View.VISIBLE
            coverContainer?.visibility = View.VISIBLE
            controlContainer?.visibility = View.GONE
            muteButton?.visibility = View.GONE
            ImageLoadManager.getInstance().with(context).url(adData?.imageUrl).into(coverImage)
        }
    }

    /**
     * The cover container stays visible to hold the controls, while the image inside it is hidden.
     */
    private fun showVideoLayout() {
        controlContainer?.visibility = View.VISIBLE
        muteButton?.visibility = View.VISIBLE
        coverContainer?.visibility = View.VISIBLE
        coverImage?.visibility = View.GONE
    }

    /**
     * The cover is shown first as a placeholder until onStart switches to the video layout.
     */
    private fun startVideo(from: String) {
        if (adData == null) {
            LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : startVideoView ad null from: $from")
            return
        }
        showCoverImage()
        LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : startVideoView isLand: $landscape, from: $from")
        if (!adData?.videoUrl.isNullOrEmpty()) {
            // Only a muted state is pushed to the player here; an unmuted state is left to the
            // player's own default.
            if (isMuted) {
                muteButton?.setImageDrawable(context?.getDrawable(R.drawable.ad_video_mute_bg))
                videoPlayer?.setMuteAudio(isMuted)
            }
            videoPlayer?.apply {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : startVideoView play, url: ${adData?.videoUrl}, from: $from, isComplete: $isAdComplete")
                // A playing player is stopped before playAd, so a second start begins the ad again
                // rather than overlapping.
                if (!isAdComplete) {
                    if (isPlaying) {
                        onStop()
                    }
                    this.playAd(adData)
                }
            }
        } else {
            LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : startVideoView image, url: ${adData?.imageUrl}, from: $from")
            showCoverImage()
            if (showGuide) {
                offLineListener?.onAdShown()
                showGuide = false
                SharedPreferenceManager.putBoolean("living_preference", "living_ad_video_show_guide", false)
            }
        }

        // Listeners are set on every start, each replacing the previous one, and read adData when
        // clicked rather than when set.
        closeButton?.setOnClickListener {
            offLineListener?.onAdClosed()
            adData?.let { ad ->
                SplashAdHelper.getInstance().skipAd2(ad.sdkConf)
            }
        }
        muteButton?.setOnClickListener { toggleMute() }
        actionButton?.setOnClickListener { view -> adData?.let { offLineListener?.bindAd(view, it) } }
    }

    /**
     * Only stores state and sets the title; nothing plays until playVideo runs.
     */
    fun bindAd(ad: Ad?, isLand: Boolean, isMute: Boolean) {
        adData = ad
        landscape = isLand
        this.isMuted = isMute
        // A null ad or title leaves the title blank.
        titleText?.text = ad?.title ?: ""
    }

    fun setOffLineListener(listener: IOffLineView?) {
        offLineListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        // The arrow tip is used only in the portrait layout.
        if (!landscape) {
            showArrowTips()
        }
    }

    /**
     * The player is released and pending work disposed, but progress is kept because resetState
     * gets false.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        releaseVideo("onDetachedFromWindow")
        resetState("onDetachedFromWindow", false)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE is ignored, and playback starts only when every ancestor is shown and the ad
        // has not finished.
        when (visibility) {
            View.VISIBLE -> {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : onVisibilityChanged is shown:${changedView.isShown}, isComplete: $isAdComplete")
                if (changedView.isShown && !isAdComplete) {
                    playVideo("onVisibilityChanged")
                }
            }
            View.GONE -> {
                pauseVideo()
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Unlike onVisibilityChanged this does not check isAdComplete; playVideo handles that case
        // itself.
        when (visibility) {
            View.VISIBLE -> playVideo("onWindowVisibilityChanged")
            View.GONE -> pauseVideo()
        }
    }

    fun setAdNeedPause(needPause: Boolean) {
        adNeedPause = needPause
    }

    fun pauseVideo() {
        videoPlayer?.setFullScreen(false)
    }

    /**
     * Lets the owner mark the ad finished so playVideo shows the cover instead of starting again.
     */
    fun setIsAdComplete(isOffLineAdComplete: Boolean) {
        LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : setIsAdComplete : $isOffLineAdComplete")
        isAdComplete = isOffLineAdComplete
    }

    fun playVideo(from: String) {
        if (!isAttached) {
            LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : playVideoView isAttachNow false, isLand: $landscape")
        }
        // If another instance changed the shared flag, toggleMute brings this view's icon and
        // player in line with it.
        if (LivingRoomManager.getInstance().isRoomJoined() != isMuted) {
            toggleMute()
        }
        LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : playVideoView from: $from, isLand: $landscape, isComplete: $isAdComplete")
        videoPlayer?.apply {
            // Order matters: adNeedPause wins over everything, then an ad not yet showing and not
            // complete is started, then a ready player resumes, and only then does a completed ad
            // fall back to the cover with progress zeroed.
            if (adNeedPause) {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : playVideoView adNeedPause")
                showCoverImage()
            } else if (!isAdShowing && !isAdComplete) {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : playVideoView start")
                startVideo("playVideoView")
            } else if (isReady) {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : playVideoView resume")
                resume()
            } else if (isAdComplete) {
                LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : playVideoView isComplete")
                showCoverImage()
                resetState("playVideoView", true)
            }
        }
    }

    fun releaseVideo(from: String) {
        LogUtil.info("OffLineAdVideoView","OffLineAdVideoView : releaseVideoView isLand: $landscape, from: $from")
        // Called from onDetachedFromWindow before resetState.
        videoPlayer?.play()
    }
}
