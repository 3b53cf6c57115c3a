/*
 * Shows a preview of one live room inside a home-feed card. bindPageData takes the room from the
 * card, builds a 240p LivePlayer, loads a cover, attaches PunishmentHelper and requests pull info
 * that updates the stream status and the mute and mask state. onPageHide binds the player to this
 * view and starts muted playback. onPageStop, which also runs on window detach, releases the
 * player, clears the room and cover, and disposes the request. Player state callbacks toggle this
 * view and its parent, and map end and error states to an offline or network error overlay. All
 * callbacks share liveRoom, player3 and punishmentHelper, so nothing plays until bindPageData has
 * run.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.duowan.taf.jce.HexUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.player.LivePlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.PlayerReporter
import com.dallevex.nimo.player.PunishmentHelper
import com.dallevex.nimo.player.ui.LivePlayerErrorType
import com.dallevex.nimo.player.ui.PlayerErrorType
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq

import io.reactivex.disposables.Disposable

class HomeLivePage : PlayerView<LivePlayer>, IPageView {

    /**
     * Player for the currently bound room; it is rebuilt on each bind and set to null by
     * onPageStop.
     */
    private var player3: LivePlayer? = null
    private var liveRoom: LiveRoomView? = null
    /**
     * Card index passed to bindPageData; it is used only in tracking maps and log lines.
     */
    private var position = 0

    private var inflatedView: View? = null
    private lateinit var punishmentHelper: PunishmentHelper
    private val pullInfoModel = GetPullInfoModelImpl()
    /**
     * Pending pull-info request; it is disposed before each new request and on stop, so an earlier
     * response does not write into a later binding.
     */
    private var pullSubscription: Disposable? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Does nothing while no room is bound. The previous player is released before a new one is
     * built, so the page never holds two. The hex stream package is decoded to bytes for the
     * builder.
     */
    private fun createPlayer() {
        liveRoom?.apply {
            val multiCode = MultiCode.CODE_240P.value
            player3?.release()
            val streamInfo = HexUtil.hexStr2Bytes(mStreamPkg)

            player3 = LivePlayer.Builder(
                            this.id,
                            this.anchorId,
                            this.templateType
                    )
                    .setResolutionCode(multiCode)
                    .setStreamInfo(streamInfo)
                    .build()
        }
    }

    private fun initView() {
        setResizeMode(5)
        setBackgroundColor(Color.BLACK)
        // Inflated with attachToRoot false and then added by hand, so inflatedView holds the
        // overlay root rather than this view.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.base_player_overlay_layout_v2, this, false)
        addView(inflatedView)
        setOverlayLayoutIds(R.layout.base_player_overlay_layout_v2, R.id.player_status_view_v2)
        mPlayerStatusView?.setSkipErrorUi(true)
        mPlayerStatusView?.setUseSourceImageNotBlur(true)

        punishmentHelper = PunishmentHelper()
    }

    /**
     * With screenshots and a default screenshot, that URL is shown without blur. With screenshots
     * but no default, the cover URL is shown blurred. With no screenshot list the URL is null,
     * nothing is shown, and the previous cover stays.
     */
    private fun loadCover() {
        var isBlurImageLoad = true
        val imageUrl = when {
            liveRoom?.roomScreenshots != null -> {
                if (LivingRoomUtil.hasDefaultScreenshot(liveRoom)) {
                    //有默认截图url
                    isBlurImageLoad = false
                    LivingRoomUtil.getLiveRoomScreenshotUrl(liveRoom, 4)
                } else {
                    LivingRoomUtil.getLiveRoomCoverUrl(liveRoom)
                }
            }
            else -> null
        }
        LogUtil.info("HomeLivePage", "HomeLivePage : loadCover url: $imageUrl")
        if (!imageUrl.isNullOrEmpty()) {
            showCover(imageUrl, isBlurImageLoad)
        }
    }

    /**
     * Null strategy, source or label fall back to empty strings, and tag is the first
     * entertainment label id. With no room bound, only position and from are sent.
     */
    private fun reportViewFlow() {
        val map = HashMap<String, String>()
        map["position"] = position.toString()
        liveRoom?.apply {
            map["recommenduser_id"] = anchorId.toString()
            map["category_id"] = roomType.toString()
            map["strategy"] = strategy ?: ""
            map["datasource"] = source ?: ""
            map["tag"] = if (entertainmentLabelList?.isNotEmpty() == true) entertainmentLabelList?.get(0)?.let { it.id.toString() } ?: "" else ""
        }
        map["from"] = "new_home"
        DataTrackerManager.getInstance().track("state/live_view_flow", map)
    }

    override fun onPageShow() {
    }

    /**
     * If the card is not a live room or has no rooms, liveRoom keeps its old value, which is null
     * after a stop. The player is created before attach so the helper gets the new player. State 0
     * matches no branch in onPlayStateChanged, so it goes straight to the superclass.
     */
    override fun bindPageData(pageData: Card, pos: Int) {
        if (pageData.cardType == CardType.LIVE_ROOM.code && pageData.liveRoomView != null && pageData.liveRoomView.isNotEmpty()) {
            liveRoom = pageData.liveRoomView[0]
        }
        position = pos
        createPlayer()
        onPlayStateChanged(0)
        loadCover()

        punishmentHelper.attach(liveRoom, player3, width.toLong(), height.toLong(), true, null)

        punishmentHelper.switchSubscription()

        val request = GetLiveRoomInfoReq()
        // Falls back to 0 when no room is bound.
        request.lPid = liveRoom?.anchorId ?: 0L
        request.tUser = RepositoryUtil.buildUserId()

        pullSubscription?.dispose()
        pullSubscription = pullInfoModel.getPullInfo(request).subscribe({
            // A missing room info becomes 0, which onError2 treats as offline.
            liveRoom?.liveStreamStatus = it.tLiveRoomInfo?.iLiveStatus ?: 0

            // Mute is on when seconds are positive: iMuteSeconds 30 gives true and 30, and 0 gives
            // false and 0. dScale is truncated, so 1.7 becomes 1.
            punishmentHelper.applyState(
                (it.tLiveRoomInfo?.iMuteSeconds ?: 0) > 0,
                it.tLiveRoomInfo?.iMuteSeconds ?: 0,
                it.tLiveRoomInfo?.dScale?.toInt() ?: 0,
                it.tLiveRoomInfo?.iMaskSeconds ?: 0,
            )

            punishmentHelper.refresh()
        }, {
            LogUtil.info("HomeLivePage", "HomeLivePage : getPullInfo error: ${it.message}")
        })
    }

    /**
     * Binds the player to this view, starts it muted and reports an auto-play; the network-error
     * retry in onError2 calls this again.
     */
    override fun onPageHide() {
        player3?.let {
            setPlayer(it)
        }
        player3?.setMute(true)
        player3?.play()
        liveRoom?.let {
            PlayerReporter.trackAutoPlay(position, it)
        }
    }

    override fun isPageVisible(): Boolean = liveRoom != null

    /**
     * Pairs with onPageStart, which shows the video view again.
     */
    override fun onPageResume() {
        setPlayerVisibility(false)
    }

    override fun getLivingAnchorId(): Long = liveRoom?.anchorId ?: 0L

    override fun getLivingViewStatus(): Int = livingStatus

    /**
     * Stops playback but keeps the player and room, unlike onPageStop, which releases both.
     */
    override fun onPageDestroy() {
        player3?.stop()
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        LogUtil.info("HomeLivePage", "HomeLivePage : stopPlay position: $position, id: ${liveRoom?.id}")
    }

    override fun onPageStart() {
        liveRoom?.let {
            PlayerReporter.trackLiveView(position, it)
        }
        setPlayerVisibility(true)
    }

    /**
     * Helper teardown comes first, while the room and player still exist. After this a new
     * bindPageData is needed before anything plays.
     */
    override fun onPageStop() {
        punishmentHelper.unsubscribeRoom()
        punishmentHelper.detach()

        liveRoom = null
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        player3?.release()
        player3 = null
        //清除封面（高斯模糊和普通封面）
        showCover(null, true)
        setCoverBitmap(null)
        livingStatus = 0
        if (pullSubscription != null)
            pullSubscription?.dispose()
    }

    override fun refreshPage() {

    }

    /**
     * The view is hidden first. A known stream status of 0, a PlayError, or a NetError with code
     * -10 shows the offline overlay with the first screenshot. Other NetErrors stop the player and
     * show a network error whose retry runs onPageHide. Any other error type leaves the overlay as
     * it is. With no room bound, the status check is skipped.
     */
    override fun onError2(error: Player.PlayerError) {
        val roomScreens = liveRoom?.roomScreenshots
        val defaultUrl = if (roomScreens?.isNotEmpty() == true)
            roomScreens[0]?.url
        else null
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
        if (liveRoom != null && liveRoom!!.liveStreamStatus == 0) {
            mPlayerStatusView?.viewStatus = ViewStatus.Error(LivePlayerErrorType.OfflineError(defaultUrl))
        } else {
            if (error is Player.PlayerError.NetError) {
                if (error.getErrorCode() == -10) {
                    mPlayerStatusView?.viewStatus = ViewStatus.Error(LivePlayerErrorType.OfflineError(defaultUrl))
                } else {
                    mPlayer?.stop()
                    mPlayerStatusView?.viewStatus = ViewStatus.Error(PlayerErrorType.NetworkError { onPageHide() })
                }
            } else if (error is Player.PlayerError.PlayError) {
                mPlayerStatusView?.viewStatus = ViewStatus.Error(LivePlayerErrorType.OfflineError(defaultUrl))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.info("HomeLivePage", "HomeLivePage : onAttachedToWindow position: $position, id: ${liveRoom?.id}")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.info("HomeLivePage", "HomeLivePage : onDetachedFromWindow position: $position, id: ${liveRoom?.id}")
        onPageStop()
    }

    override fun setMode(mResizeMode: Int) {
        setResizeModeForce(mResizeMode)
    }

    override fun setPlayerVisibility(visible: Boolean) {
        if (mVideoLayout != null) {
            setVideoViewVisibility(visible)
        }
    }

    /**
     * 播放器的播放状态
     */
    override fun onPlayStateChanged(state: Int) {
        // States 1 and 2 make this view and its parent INVISIBLE, so layout space is kept.
        if (state == 1 || state == 2) {
            if (visibility == View.GONE || visibility == View.VISIBLE) {
                if (parent is ViewGroup) {
                    (parent as ViewGroup).visibility = View.INVISIBLE
                }
                visibility = View.INVISIBLE
            }
        }
        // View flow is reported only on a change from hidden to visible with a ViewGroup parent,
        // while the punishment refresh runs on every state 3.
        if (state == 3) {
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                visibility = View.VISIBLE
                if (parent is ViewGroup) {
                    (parent as ViewGroup).visibility = View.VISIBLE
                    reportViewFlow()
                }
            }

            punishmentHelper.refresh()
        }
        // The offline overlay is set only if no error is already shown, so a more specific error
        // from onError2 is kept. The early return skips the superclass for these states.
        if (state == 5 || state == 6){
            if (mPlayerStatusView?.viewStatus !is ViewStatus.Error) {
                mPlayerStatusView?.viewStatus = ViewStatus.Error(LivePlayerErrorType.OfflineError())
            }
            return
        }
        super.onPlayStateChanged(state)
    }

    /**
     * Only unbinds the player from the view, and player3 is still held for a later onPageHide.
     */
    override fun onStopped() {
        setPlayer(null)
    }
}
