/*
 * Shows one live room as a page in a sliding feed. bindPageData takes the first LiveRoomView of a
 * card, builds a LivePlayer for it, binds the overlay and attaches punishment tracking.
 * onPageStart requests room info and reports the view, and onPageHide attaches and plays the
 * player. onPageResume undoes onPageStart, and onPageStop releases the player and clears the room.
 * liveRoom and livePlayer are shared by all these steps, and errors or punishments can slide the
 * activity's SlideLayout to the next page.
 */
package com.dallevex.nimo.room_list.ui.widget.entertainment

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.duowan.taf.jce.HexUtil
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideDirection
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil
import com.dallevex.nimo.player.LivePlayer
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.player.PunishmentHelper
import com.dallevex.nimo.player.ui.LivePlayerErrorType
import com.dallevex.nimo.player.ui.PlayerErrorType
import com.dallevex.nimo.player.ui.PlayerView
import com.dallevex.nimo.player.ui.ViewStatus
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.room_list.ui.LivePageGuideView
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.room_list.ui.widget.LivePageOverLayView
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp
import io.reactivex.disposables.Disposable

/**
 * @Description: 直播间的具体实现类
 */
class LivePage : PlayerView<LivePlayer>, IPageView {
    /**
     * Set only by bindPageData from a LIVE_ROOM card and cleared in onPageStop; isPageVisible
     * reports whether it is set.
     */
    private var liveRoom: LiveRoomView? = null

    /**
     * Built by startPlayer, which releases any earlier player first; released and cleared in
     * onPageStop.
     */
    private var livePlayer: LivePlayer? = null

    /**
     * Assigned in onOverlayViewInflated; any earlier use throws because the property is lateinit.
     */
    private lateinit var overLayView: LivePageOverLayView
    private lateinit var livePageGuideView: LivePageGuideView

    private var pagePosition = 0

    private var slideLayout: SlideLayout? = null
    /**
     * Holds the request from onPageStart; disposed in onPageResume so onRoomInfoLoaded no longer
     * runs for this page.
     */
    private var pullDisposable: Disposable? = null
    private val pullInfoModel: GetPullInfoModelImpl = GetPullInfoModelImpl()

    private lateinit var punishmentHelper: PunishmentHelper

    /**
     * Counts automatic slides made by showSwipeGuide; it stops at 5 and is reset to 0 on play
     * state 3.
     */
    private var swipeGuideCount = 0

    constructor(context: Context) : super(context) {
        // Each constructor creates the helper before any callback can reach it, and sets resize
        // mode 6.
        initPunishment()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPunishment()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPunishment()
    }

    override fun getLivingAnchorId(): Long = liveRoom?.anchorId ?: 0

    override fun getLivingViewStatus(): Int = livingStatus

    override fun refreshPage() {
        // Delegates to onPageDestroy, which stops the player and resets the status and guide views
        // but keeps the bound room.
        onPageDestroy()
    }

    override fun setMode(mResizeMode: Int) {
        setResizeMode(mResizeMode)
    }

    override fun setPlayerVisibility(visible: Boolean) {
        setVideoViewVisibility(visible)
    }

    override fun onOverlayViewInflated() {
        super.onOverlayViewInflated()
        overLayView = findViewById(R.id.live_page_over_lay)
        livePageGuideView = LivePageGuideView(overLayView)
    }

    override fun onPlayStateChanged(state: Int) {
        // Resetting the counter here lets later errors auto-slide up to five more times.
        if (state == 3) {
            swipeGuideCount = 0
            punishmentHelper.refresh()
        }
        if (state == 5 || state == 6) {
            overLayView.setEnterRoomVisibility(View.GONE)
            // This keeps an error already on screen, such as a network error with its retry
            // action, instead of replacing it with the offline error.
            if (mPlayerStatusView?.viewStatus !is ViewStatus.Error) {
                mPlayerStatusView?.viewStatus = ViewStatus.Error(
                    LivePlayerErrorType.OfflineError()
                )
            }
        } else {
            overLayView.setEnterRoomVisibility(View.VISIBLE)
            super.onPlayStateChanged(state)
        }
    }

    override fun onStopped() {
        // Only detaches the player from the view; livePlayer is kept so onPageHide can attach it
        // again.
        setPlayer(null)
    }

    override fun onError2(error: Player.PlayerError) {
        // While a slide layout is found and fewer than five auto-slides have run, any error only
        // moves to the next page with a toast and leaves the status view as it is.
        if (showSwipeGuide()) {
            return
        }

        // Null when the list is null or empty or its first entry is null.
        val screenShot: String? = liveRoom?.roomScreenshots?.let {
            if (it.isNotEmpty()) {
                it[0]?.url
            } else {
                null
            }
        }

        overLayView.setEnterRoomVisibility(View.GONE)

        // This check comes before the error type, so a room marked offline always shows the
        // offline error; onRoomInfoLoaded sets this status.
        if (liveRoom?.liveStreamStatus == 0) {
            // 主播不在线
            mPlayerStatusView?.viewStatus =
                ViewStatus.Error(LivePlayerErrorType.OfflineError(screenShot))
            return
        }

        if (error is Player.PlayerError.NetError) {
            // Code -10 is shown as offline. Other network errors stop the player and show a retry
            // action that calls onPageHide, which attaches the player and plays it again. Error
            // types other than these two leave the status view unchanged.
            if (error.getErrorCode() == -10) {
                mPlayerStatusView?.viewStatus =
                    ViewStatus.Error(LivePlayerErrorType.OfflineError(screenShot))
            } else {
                mPlayer?.stop()
                mPlayerStatusView?.viewStatus =
                    ViewStatus.Error(PlayerErrorType.NetworkError {
                        onPageHide()
                    })
            }
        } else if (error is Player.PlayerError.PlayError) {
            mPlayerStatusView?.viewStatus =
                ViewStatus.Error(LivePlayerErrorType.OfflineError(screenShot))
        }
    }

    private fun showSwipeGuide(): Boolean {
        // With no slide layout it returns false, so the caller falls through to the status view.
        // Example: with counts 0 to 4 it slides five times, and the sixth error reaches the status
        // view.
        val layout = slideLayout ?: return false
        val count = swipeGuideCount
        if (count < 5) {
            layout.slide(SlideDirection.NEXT, false)
            swipeGuideCount++
            ToastUtil.showShortResource(R.string.explore_outline_words)
            return true
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requires the view's context to be an Activity; the cast throws otherwise.
        val attachedToWindow = context as Activity
        slideLayout = attachedToWindow.findViewById(R.id.slide_layout)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideLayout = null
    }

    override fun isPageVisible(): Boolean {
        return liveRoom != null
    }

    override fun onPageShow() {
        // Delegates to onPageHide, which attaches and plays the player.
        onPageHide()
    }

    /**
     * 直播间信息
     */
    override fun bindPageData(pageData: Card, pos: Int) {
        // 该参数的赋值用于给overLayView绑定数据，进入直播间
        if (pageData.cardType == CardType.LIVE_ROOM.code) {
            // Only the first room is used. A card of another type or with an empty list leaves
            // liveRoom as it was before.
            pageData.liveRoomView?.let {
                if (it.size > 0) {
                    liveRoom = pageData.liveRoomView[0]
                }
            }
        }

        // startPlayer must run before punishmentHelper.attach so that the helper receives the
        // player built for this room.
        pagePosition = pos
        // start live room
        startPlayer()
        // bind data
        overLayView.bind(liveRoom, pos)

        // State 0 makes the enter-room button visible and passes the state to the superclass.
        onPlayStateChanged(0)
        loadScreenshot()

        // punishment
        punishmentHelper.attach(
            liveRoom,
            livePlayer,
            width.toLong(),
            height.toLong(),
            false,
            object : PunishmentHelper.PunishmentStatusListener {
                override fun onMuteChanged(roomId: Long, mute: Boolean) {
                    if (mute) {
                        handlePunishment(roomId)
                    }
                }

                override fun onMaskChanged(roomId: Long, mosaic: Boolean) {
                    if (mosaic) {
                        handlePunishment(roomId)
                    }
                }
            })

        livePageGuideView.setPosition(pagePosition)
        // Missing room fields become empty strings.
        livePageGuideView.setVid(liveRoom?.liveId?.toString() ?: "")
        livePageGuideView.setCategoryId(liveRoom?.roomType?.toString() ?: "")
        livePageGuideView.setUdbId(liveRoom?.anchorId?.toString() ?: "")
    }

    override fun onPageStart() {
        // Without a room, lPid falls back to 0. Request errors are ignored by the empty handler.
        pullDisposable = pullInfoModel.getPullInfo(GetLiveRoomInfoReq().apply {
            lPid = liveRoom?.anchorId ?: 0L
            tUser = RepositoryUtil.buildUserId()
        }).subscribe({
            onRoomInfoLoaded(it)
        }, {})

        liveRoom?.also {
            EntertainmentDataReporter.reportLiveRoomView(pagePosition, it)
            livePageGuideView.setDismissed(false)
        }

        setPlayerVisibility(true)
        punishmentHelper.switchSubscription()
    }

    override fun onPageResume() {

        // Reverses onPageStart: unsubscribes, hides the video and cancels the pending room-info
        // request.
        punishmentHelper.unsubscribeRoom()

        setPlayerVisibility(false)

        pullDisposable?.also {
            it.dispose()
        }
    }

    override fun onPageHide() {
        // Attaches the player again, since onStopped may have detached it, before calling play.
        livePlayer?.also {
            setPlayer(it)
            it.play()
        }
        liveRoom?.let {
            EntertainmentDataReporter.reportLiveAutoPlay(pagePosition, it)
        }

        livePageGuideView.scheduleGuides()
    }

    override fun onPageStop() {
        punishmentHelper.detach()
        // Clearing the room makes isPageVisible return false and turns startPlayer and
        // handlePunishment into no-ops until the next bind.
        liveRoom = null
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        livePlayer?.release()
        livePlayer = null
        overLayView.unbind()
        showCover(null, true)
        setCoverBitmap(null)
    }

    override fun onPageDestroy() {
        livePlayer?.stop()
        mPlayerStatusView?.viewStatus = ViewStatus.Initial
        livePageGuideView.reset()
    }

    private fun loadScreenshot() {
        liveRoom?.roomScreenshots?.also {
            if (it.size > 0) {
                showCover(it[0].url, true)
            }
        }
    }

    private fun startPlayer() {
        val room: LiveRoomView = liveRoom ?: return

        // Example: a selected code equal to CODE_ORIGIN is replaced by CODE_480P; any other code
        // is used as is.
        val code = MultiCodeUtil.getSelectedMultiCode(room.templateType)
        var resolution = code
        if (resolution == MultiCode.CODE_ORIGIN.value) {
            resolution = MultiCode.CODE_480P.value
        }

        // Releasing first keeps the previous room's player from holding resources after it is
        // replaced.
        livePlayer?.release()
        val builder = LivePlayer.Builder(room.id, room.anchorId, room.templateType)
            .setResolutionCode(resolution)

        livePlayer = builder
            .setStreamInfo(HexUtil.hexStr2Bytes(room.mStreamPkg))
            .build()
    }

    private fun initPunishment() {
        setResizeMode(6)
        punishmentHelper = PunishmentHelper()
    }

    private fun onRoomInfoLoaded(rsp: GetLiveRoomInfoRsp) {
        liveRoom?.also {
            // Missing room info sets the status to 0, which sends onError2 to its offline branch.
            it.liveStreamStatus = rsp.tLiveRoomInfo?.iLiveStatus ?: 0
        }
        val muteSeconds = rsp.tLiveRoomInfo?.iMuteSeconds ?: 0
        val mute = muteSeconds > 0
        val maskSeconds = rsp.tLiveRoomInfo?.iMaskSeconds ?: 0
        // The scale is converted with toInt, so a fractional value such as 0.5 becomes 0 and does
        // not count as mosaic.
        val mosaic = (rsp.tLiveRoomInfo?.dScale ?: 0).toInt()

        if (mute || mosaic > 0) handlePunishment(rsp.lRoomId)

        punishmentHelper.applyState(mute, muteSeconds, mosaic, maskSeconds)
        punishmentHelper.refresh()
    }

    private fun handlePunishment(roomId: Long) {
        val room = liveRoom ?: return
        ToastUtil.showShortResource(R.string.punishment_warning_2)
        // The toast is shown whenever a room is bound, but the slide happens only for the bound
        // room's id.
        if (roomId != room.id) return

        val helper = PunishmentHelper
        // The helper's shared set of punished rooms allows at most one auto-slide per room id.
        if (helper.isPunished(room.id)) return
        helper.addPunishedRoom(room.id)
        // If the page is detached there is no layout, and no slide happens.
        val layout = slideLayout ?: return
        layout.slide(SlideDirection.NEXT, false)
    }
}
