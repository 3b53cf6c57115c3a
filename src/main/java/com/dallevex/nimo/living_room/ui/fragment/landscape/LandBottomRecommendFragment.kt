/*
 * Drives the horizontal recommendation strip at the bottom of the landscape live room.
 * Recommendation data from LivingRoomViewModel fills recommendList, which feeds the adapter of the
 * SnapPlayRecyclerView. The current room is put first if it is missing, and then only ad and
 * cardType 1 entries are kept. Touch messages from NiMoMessageBus move the container's bottom
 * margin between expandedMargin (only peekHeight showing), 0 (fully shown) and a hidden value, and
 * that margin drives canScroll, visibility and exposure reporting. Clicking a live card opens it;
 * when its templateType is not 1, the room is held in pendingRoomView until an enter button, the
 * back button or a turn to portrait calls enterShowRoom.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.decoration.LinearHozRecommendItemDecoration
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.entity.LivingStatus
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.entity.common.GameRecommendData
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.LivingEvent
import com.dallevex.nimo.event.RoomLandVisibilityEvent
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener
import com.dallevex.nimo.homepage.util.openCategoriesList
import com.dallevex.nimo.living_room.ui.adapter.NewGameLandLiveRecommendAdapter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil
import com.dallevex.nimo.living_room.ui.utils.VideoAndLiveUtil
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.living_room.bean.TouchInfo
import com.dallevex.nimo.tracker.LiveCardReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.sdk.api.HYConstant
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.libcommon.CommonApplication

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs
import kotlin.math.max

class LandBottomRecommendFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {

    companion object {
        @JvmField
        val TAG: String = LandBottomRecommendFragment::class.java.simpleName
        @JvmField
        var sIsFullyHidden: Boolean = false
        @JvmStatic
        fun newInstance(): LandBottomRecommendFragment = LandBottomRecommendFragment()
    }

    @BindView(R2.id.rv_live_recommend)
    lateinit var rvLiveRecommend: SnapPlayRecyclerView
    @BindView(R2.id.root_land_live_recommend)
    lateinit var mRootContainer: View
    @BindView(R2.id.land_live_recommend_touch_out_view)
    lateinit var mTouchOutContainer: View
    @BindView(R2.id.tv_enter_show_live)
    lateinit var mEnterShowRoomView: View
    @BindView(R2.id.tv_enter_show_live2)
    lateinit var mEnterShowRoomView2: View
    @BindView(R2.id.living_land_back)
    lateinit var mIvLivingLandBack: ImageView
    @BindView(R2.id.live_recommend_container)
    lateinit var mLiveRecommendContainer: View

    private lateinit var livingRoomViewModel: LivingRoomViewModel
    private lateinit var adapter: NewGameLandLiveRecommendAdapter
    /**
     * Height of the strip left showing when collapsed; it is set in initViews before
     * initRecyclerView because initHeight derives expandedMargin from it.
     */
    private var peekHeight: Int = 0
    /**
     * Equals -(recyclerHeight - peekHeight); for example, a height of 400 and a peek of 120 give
     * -280.
     */
    private var expandedMargin: Int = 0
    private var hasRecommend: Boolean = false
    private lateinit var roomInfoViewModel: NiMoLivingRoomInfoViewModel
    private var isPlayFailed: Boolean = false
    /**
     * Used for the 500 ms click debounce in onClickItem.
     */
    private var lastClickTime: Long = 0L
    /**
     * Last drag direction (3 or 4). A pointer-up or other direction replays it through
     * handlePendingDirection, which then resets it to 0.
     */
    private var lastDirection: Int = 0
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Room picked from a card whose templateType is not 1, held until enterShowRoom opens it and
     * clears it.
     */
    private var pendingRoomView: LiveRoomView? = null
    private var clickedPosition: Int = 0
    private var isShowRoom: Boolean = false
    private var scaleMode: Int = 0
    private var barrageChatMode: Int = 0
    /**
     * True whenever the margin is anywhere other than exactly expandedMargin.
     */
    private var canScroll: Boolean = false
    /**
     * Set only once, by initHeight; it is the unit for margins, thresholds and animation time.
     */
    private var recyclerHeight: Int = 0
    private var currentMargin: Int = 0
    private var isLandMenuVisible: Boolean = true
    private val recommendList: ArrayList<GameRecommendData> = ArrayList()

    override fun onNetworkStateChanged(type: Int) {}
    override fun onNetworkAvailable() {}
    override fun getLayoutId(): Int = R.layout.fragment_land_bottom_recommend
    override fun getType(): LivingNoteType? = null
    override fun getLoadingTargetView(): View? = null
    override fun createPresenter(): AbsBasePresenter<Any>? = null

    override fun initViews() {
        peekHeight = ResourceUtils.getDimension2(CommonApplication.getContext(), R.dimen.icon_big).toInt()
        initRecyclerView()
        observeMessageBus()
        initLivingModel()
        initRoomInfoModel()
        bindClickListeners()
    }

    private fun initRecyclerView() {
        val activity = getActivity() ?: return
        layoutManager = object : LinearLayoutManager(activity) {
            // Only horizontal scrolling is allowed in the list.
            override fun canScrollVertically(): Boolean = false
        }.apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvLiveRecommend.let {
            it.layoutManager = layoutManager
            // With no item animator, list refreshes from setData are not animated.
            it.itemAnimator = null
        }

        val maxDimension = max(DensityUtil.getScreenWidth(activity), DensityUtil.getScreenHeight(activity))
        val divisor = if (maxDimension > 1920) 4.6f else 3.8f
        // Example on a 2340x1080 screen: 2340 > 1920 picks 4.6, and 2340/4.6 gives 508; 508*5/7
        // truncates to 362. On 1920x1080, 3.8 is used: 505, then 360.
        val recyclerHeightValue = ((maxDimension / divisor).toInt() * 1.0f * 5 / 7).toInt()

        // 推荐栏高度不低于 150dp
        val containerHeight = mLiveRecommendContainer.let { container ->
            val params = container.layoutParams as RelativeLayout.LayoutParams
            var height = recyclerHeightValue + DensityUtil.dip2px(activity, 20f)
            val standardHeight = DensityUtil.dip2px(activity, 150f)
            // Adds 20dp to the list height, then raises the result to at least 150dp.
            if (height <= standardHeight) height = standardHeight
            params.height = height
            // Returned so initHeight can fall back to it while the RecyclerView is not yet
            // measured.
            height
        }

        adapter = NewGameLandLiveRecommendAdapter(activity, false)
        adapter.setClickListener(object : BaseLiveItemClickListener("game_recommend_on") {
            override fun getActivity(): Activity? = activity

            override fun onLiveRoomClick(liveRoomView: LiveRoomView?) {
                // templateType 2 or 3 reports "game_recommend_jump"; any other value, or a null
                // room, reports "game_recommend_on".
                val from = when (liveRoomView?.templateType) {
                    2, 3 -> "game_recommend_jump"
                    else -> "game_recommend_on"
                }
                if (liveRoomView != null) {
                    openCategoriesList(getActivity(), liveRoomView)
                    LiveCardReporter.getReporter().reportTagClick(liveRoomView.anchorId, liveRoomView.roomType, from)
                }
            }

            override fun onLiveRoomReport(view: View, position: Int, liveRoomView: LiveRoomView?) {
                val from = when (liveRoomView?.templateType) {
                    2, 3 -> "game_recommend_jump"
                    else -> "game_recommend_on"
                }
                // Report clicks go through the same onClickItem path as plain item clicks.
                onClickItem(position, view, from)
                HomeLiveItemClickReport(from).reportClick(liveRoomView, position)
            }
        })

        // The list stays empty until LivingRoomViewModel emits gameRecommendData.
        recommendList.clear()
        adapter.setData(recommendList)
        rvLiveRecommend.adapter = adapter

        rvLiveRecommend.addItemDecoration(LinearHozRecommendItemDecoration(DensityUtil.dip2px(activity, 8f), 0))

        rvLiveRecommend.setOnItemClickListener { itemView, position, _ ->
            val recommendData = recommendList.getOrNull(position)
            // Only the card's first LiveRoomView decides which source string is used.
            val templateType = recommendData?.card?.liveRoomView?.getOrNull(0)?.templateType
            val isJumpTag = templateType == 2 || templateType == 3
            val fromStr = when (isJumpTag) {
                true -> "game_recommend_jump"
                false -> "game_recommend_on"
            }
            onClickItem(position, itemView, fromStr)
        }

        rvLiveRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change, including the start of a drag, asks the player to
                // delay its auto-hide.
                delayAutoHideLandView()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Exposure is reported only once scrolling settles.
                    reportVisibleCards()
                }
            }
        })

        initHeight(containerHeight)
    }

    private fun bindClickListeners() {
        mEnterShowRoomView.setOnClickListener { onEnterClick() }
        mEnterShowRoomView2.setOnClickListener { onEnterSecondClick() }
        mIvLivingLandBack.setOnClickListener { onBackClick() }
    }

    /**
     * 通知横屏播放器页延时自动隐藏
     */
    private fun delayAutoHideLandView() {
        // Posts true on a shared bus key; this fragment does not subscribe to it.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_delay_auto_hide_land_view", Boolean::class.java)
                .post(true)
    }

    private fun onClickItem(adapterPosition: Int, itemView: View, from: String) {
        LogUtil.info(TAG, "onClickItem: pos=$adapterPosition , from=$from")
        // Ignores clicks within 500 ms of the last opened live card, and positions past the end of
        // recommendList.
        if (System.currentTimeMillis() - lastClickTime < 500 || adapterPosition > recommendList.size - 1) return

        val card: Card? = recommendList[adapterPosition].card
        // Entries without a Card (ad entries) stop here.
        if (card == null) {
            recommendList[adapterPosition].ad
            return
        }

        // cardType 1 uses liveRoomView and opens a live room; cardType 2 uses liveVideoView and
        // launches the video player.
        if (card.cardType == 1) {
            val liveRoomViews: ArrayList<LiveRoomView>? = card.liveRoomView
            if (!liveRoomViews.isNullOrEmpty()) {
                val liveRoomView = liveRoomViews?.get(0)
                // The card cover is captured before the room opens and handed to
                // recycleCaptureFrame below.
                val bitmap = LivingRoomUtil.getBitmapFromView(itemView.findViewById<ImageView>(R.id.room_image))
                clickedPosition = adapterPosition

                liveRoomView?.let {
                    it.id
                    val anchorId = it.anchorId
                    LiveRoomRecommendDataTracker.trackRecommendClick(0, clickedPosition, it)
                    lastClickTime = System.currentTimeMillis()
                    // The clicked anchor becomes the adapter's current anchor and is also added to
                    // its anchor set.
                    setCurrentAnchorId(anchorId)
                    adapter.addAnchorId(anchorId)
                    // Any earlier pending show room is dropped before the new click decides
                    // whether to hold one.
                    resetEnterShowRoom()
                    isShowRoom = (it.templateType != 1)
                    LivingTempUtil.recycleCaptureFrame(bitmap, true)

                    if (isShowRoom) {
                        mEnterShowRoomView.visibility = View.VISIBLE
                        // Held so the enter buttons, back button or rotation can open it later
                        // through enterShowRoom.
                        pendingRoomView = it
                        NiMoMessageBus.getInstance()
                                .getObservable("messagebus_land_enter_show_live")
                                .post(true)
                    } else {
                        NiMoMessageBus.getInstance()
                                .getObservable("messagebus_land_enter_show_live")
                                .post(false)
                    }

                    // Scale and barrage mode are switched before the new room is opened.
                    applyShowRoomMode(isShowRoom)
                    GameRoomUtils.openNewGameLiveRoom(activity, it, from)
                }
            }
        } else if (card.cardType == 2) {
            val liveVideoViews = card.liveVideoView
            if (!liveVideoViews.isNullOrEmpty()) {
                // Only the card's first video is tracked, launched and reported.
                LiveRoomRecommendDataTracker.trackVideoRoomClick(0, adapterPosition, card.liveVideoView[0], isPlayFailed)
                DemandPlayerActivity.launchFromVideo(activity, card.liveVideoView[0], "liveroom_recommend")
                VideoReporter.reportPageClickWithArea(adapterPosition, "liveroom_recommend", card.liveVideoView[0], false)
            }
        }
    }

    private fun onEnterClick() = enterShowRoom("click")

    /**
     * Both enter buttons report the same enterType, "click".
     */
    private fun onEnterSecondClick() = enterShowRoom("click")

    private fun onBackClick() {
        // With a show room pending, back enters it; otherwise it posts FullScreenEvent code 1001
        // to subscribers.
        if (pendingRoomView != null) {
            enterShowRoom("back")
        } else {
            val fullScreenBean = FullScreenBean(false, true, false)
            EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, fullScreenBean))
        }
    }

    private fun enterShowRoom(enterType: String) {
        // Does nothing when no room is pending; clearing afterwards means repeated calls open the
        // room only once.
        pendingRoomView?.let {
            GameRoomUtils.openGameLiveRoomWithTracking(activity, it.id, it.anchorId, it.templateType, "game_recommend_jump", it.mStreamPkg, it.roomType)
            LiveRoomRecommendDataTracker.trackRecommendEnter(clickedPosition, it, enterType)
            pendingRoomView = null
        }
    }

    private fun refreshLandVisibility() {
        // The strip is hidden when the land menu is hidden and the strip sits at the collapsed
        // margin; otherwise it follows hasRecommend. The peek height is posted afterwards, and it
        // is 0 when there are no recommendations.
        if (!isLandMenuVisible && !canScroll) {
            setRecommendVisible(false)
        } else {
            setRecommendVisible(hasRecommend)
        }
        val peek = if (hasRecommend) abs(peekHeight) else 0
        NiMoMessageBus.getInstance().getObservable("messagebus_living_show_land_recommend").post(peek)
    }

    private fun resetEnterShowRoom() {
        isShowRoom = false
        pendingRoomView = null
        mEnterShowRoomView.visibility = View.GONE
        mEnterShowRoomView2.visibility = View.GONE
        setBackVisible(false)
    }

    private fun setRecommendVisible(visible: Boolean) {
        mLiveRecommendContainer.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding records the margin as fully hidden, so the next setBottomMargin call with any
        // other value lays the container out again.
        if (!visible) currentMargin = -recyclerHeight
        // With a show room pending, the two enter buttons alternate: the first shows with the
        // strip, the second when the strip is hidden. The back button follows the strip.
        if (pendingRoomView != null && isShowRoom) {
            mEnterShowRoomView.visibility = if (visible) View.VISIBLE else View.GONE
            mEnterShowRoomView2.visibility = if (!visible) View.VISIBLE else View.GONE
            setBackVisible(visible)
        }
    }

    private fun setBackVisible(visible: Boolean) {
        mIvLivingLandBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setCurrentAnchorId(anchorId: Long) {
        adapter.setAnchorId(anchorId)
    }

    /**
     * 推荐栏容器的底部边距
     */
    private fun setBottomMargin(rawMargin: Int) {
        // Positive margins are clamped to 0 so the strip never rises past fully shown; for
        // example, 15 becomes 0 and -50 is kept.
        val margin = if (rawMargin > 0) 0 else rawMargin
        // Visibility is refreshed on every call, even when the margin does not change.
        setRecommendVisible(hasRecommend)
        if (currentMargin != margin) {
            val params = mLiveRecommendContainer.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = margin
            mLiveRecommendContainer.requestLayout()
            currentMargin = margin
            canScroll = margin != expandedMargin
            rvLiveRecommend.setCanScroll(canScroll)
            // Reaching margin 0 (fully shown) reports the visible cards.
            if (margin == 0) {
                reportVisibleCards()
            }
            sIsFullyHidden = margin <= -recyclerHeight
        }
    }

    private fun reportVisibleCards() {
        // Reports only in landscape, while playback has not failed, and when there is data.
        if (isLandscape && !isPlayFailed && recommendList.isNotEmpty()) {
            val lm = layoutManager
            val firstVisible = lm.findFirstVisibleItemPosition()
            val lastVisible = lm.findLastVisibleItemPosition()
            if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                val cardList = ArrayList<Card>()
                // Passes every Card in the list, skipping entries without one, together with the
                // visible range.
                recommendList.forEach { data ->
                    data.card?.let { cardList.add(it) }
                }
                LiveRoomRecommendDataTracker.trackRecommendRange(firstVisible, lastVisible, 0, cardList, isPlayFailed)
            }
        }
    }

    private fun applyShowRoomMode(isShowRoom: Boolean) {
        // Only scale mode 2 changes here: a show room gets AspectFit, and other rooms get
        // FillParent.
        if (isShowRoom && scaleMode == 2) {
            LivingMediaSessionManager.getInstance().setVideoScaleMode(HYConstant.ScaleMode.AspectFit)
        } else if (!isShowRoom && scaleMode == 2) {
            LivingMediaSessionManager.getInstance().setVideoScaleMode(HYConstant.ScaleMode.FillParent)
        }
        // Chat mode is reloaded each call. When it is 1, a show room posts 3; otherwise the stored
        // mode is posted back.
        barrageChatMode = LandBarrageChatStatusHelper.getInstance().loadChatMode()
        if (isShowRoom && barrageChatMode == 1) {
            NiMoMessageBus.getInstance().getObservable("barrage_chat_mode_changed").post(3)
        } else if (!isShowRoom && barrageChatMode == 1) {
            NiMoMessageBus.getInstance().getObservable("barrage_chat_mode_changed").post(barrageChatMode)
        }
    }

    private fun animateBottomMargin(curMargin: Int, target: Int) {
        // Time scales with distance, 200 ms per full recyclerHeight. For example, -280 to 0 with
        // height 400 gives a ratio of 0.7 and 140 ms; zero distance falls back to 300 ms.
        val ratio = abs(target - curMargin) * 1.0f / recyclerHeight
        ValueAnimator.ofInt(curMargin, target).apply {
            val dur = (200L * ratio).toLong()
            duration = if (dur <= 0) 300L else dur
            addUpdateListener { animation ->
                setBottomMargin(animation.animatedValue as Int)
            }
            start()
        }
    }

    private fun getHiddenMargin(): Int {
        // With the land menu visible the strip settles at the peek position; otherwise it goes
        // 10px past fully hidden.
        return if (isLandMenuVisible) expandedMargin else -recyclerHeight - 10
    }

    private fun handleTouchDirection(direction: Int) {
        // Ignored in portrait, without recommendations, or while isRecommendEnabled is true.
        if (!isLandscape || !hasRecommend || LivingRoomManager.getInstance().isRecommendEnabled) return
        val target = getHiddenMargin()
        val absMargin = abs(currentMargin)
        when (direction) {
            3 -> {
                lastDirection = direction
                // Direction 3 opens fully within two thirds of the height. With height 400,
                // margins down to -266 snap to 0, and -280 goes to the hidden target.
                if (absMargin <= recyclerHeight * 2 / 3) {
                    animateBottomMargin(currentMargin, 0)
                    LiveRoomRecommendDataTracker.trackSlipSwitch(true)
                } else {
                    animateBottomMargin(currentMargin, target)
                }
            }
            4 -> {
                lastDirection = direction
                // Direction 4 stays open only within a quarter of the height (100 for height 400);
                // otherwise it goes to the hidden target.
                if (absMargin <= recyclerHeight / 4) {
                    animateBottomMargin(currentMargin, 0)
                } else {
                    animateBottomMargin(currentMargin, target)
                    LiveRoomRecommendDataTracker.trackSlipSwitch(false)
                }
            }
            else -> handlePendingDirection()
        }
    }

    private fun handlePendingDirection() {
        if (!isLandscape || lastDirection <= 0) return
        handleTouchDirection(lastDirection)
        // Needed because handleTouchDirection stores the direction again; without this reset, a
        // later pointer-up would replay it.
        lastDirection = 0
    }

    private fun moveByDistance(distanceY: Float) {
        // Drag distance is added directly; for example, -280 plus 30 gives -250.
        val nextMargin = (currentMargin + distanceY).toInt()
        // With the land menu visible, the margin cannot drop below expandedMargin; otherwise there
        // is no floor.
        val minMargin = if (isLandMenuVisible) expandedMargin else nextMargin
        setBottomMargin(max(nextMargin, minMargin))
    }

    private fun onLandStateChanged() {
        // In a show room, event 1000 toggles the back button and the land menus together.
        if (isShowRoom) {
            val backVisible = mIvLivingLandBack.visibility == View.VISIBLE
            setBackVisible(!backVisible)
            updateLandMenus(!backVisible)
        } else {
            // Otherwise the strip is hidden when it is away from the collapsed position, and the
            // peek height is posted again.
            if (canScroll) setRecommendVisible(false)
            val peek = if (hasRecommend) abs(peekHeight) else 0
            NiMoMessageBus.getInstance().getObservable("messagebus_living_show_land_recommend").post(peek)
        }
    }

    private fun updateLandMenus(visible: Boolean) {
        // Visibility is set directly only at the collapsed position; showing the menus also snaps
        // the margin back to expandedMargin.
        if (!canScroll) setRecommendVisible(visible)
        if (visible) setBottomMargin(expandedMargin)
    }

    private fun onPointUp(onUp: Boolean) {
        // On pointer-up, the last drag direction is replayed so the strip snaps open or closed.
        if (onUp) handlePendingDirection()
    }

    private fun initHeight(recyclerHeight: Int) {
        // Runs once. The measured height is preferred, but it is 0 before layout, so the computed
        // container height is used instead. The strip then starts collapsed at expandedMargin.
        if (this.recyclerHeight <= 0) {
            this.recyclerHeight = rvLiveRecommend.measuredHeight
            if (this.recyclerHeight <= 0) this.recyclerHeight = recyclerHeight
            expandedMargin = -(this.recyclerHeight - peekHeight)
            setBottomMargin(expandedMargin)
        }
    }

    private fun initRoomInfoModel() {
        val activity = getActivity() ?: return
        roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel::class.java)
        roomInfoViewModel.currentRoomLiveData.observe(this, Observer { entity ->
            entity?.let {
                if (isAdded) {
                    // Show room state and the current anchor follow the room info, but only while
                    // the fragment is attached.
                    isShowRoom = (it.templateType != 1)
                    setCurrentAnchorId(it.anchorId)
                }
            }
        })
    }

    private fun initLivingModel() {
        val activity = getActivity() ?: return
        hasRecommend = false
        livingRoomViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel::class.java)
        livingRoomViewModel.gameRecommendData.observe(this, Observer { additionInfo ->
            val recommend = additionInfo.gameRoomRecommend

            // Each emission replaces the whole list and clears the adapter's anchor set.
            recommendList.clear()
            adapter.clearAnchorIds()
            hasRecommend = (recommend != null && recommend.size > 0)

            if (hasRecommend) {
                val gameRecommendList = ArrayList<GameRecommendData>()
                recommend?.forEach { gameRecommendList.add(GameRecommendData(it, null)) }
                recommendList.addAll(gameRecommendList)

                val roomInfo = LivingRoomManager.getInstance().hostRoomProperty.value
                if (roomInfo != null) {
                    val anchorId = roomInfo.anchorId
                    // 当前直播间不在推荐列表中时插入到首位
                    val containsCurrentRoom = recommendList.any { recommendData ->
                        recommendData.ad == null && VideoAndLiveUtil.getAnchorId5(recommendData.card) == anchorId
                    }
                    if (!containsCurrentRoom) {
                        // Prefers the emission's currentLiveRoomView, then converts
                        // hostRoomProperty; if both yield null, nothing is inserted.
                        val card = additionInfo.currentLiveRoomView?.let { currentLiveRoomView ->
                            val liveRoomViewList = ArrayList<LiveRoomView>()
                            liveRoomViewList.add(currentLiveRoomView)
                            // Built as cardType 1 so the filter below keeps it.
                            Card(1, null, liveRoomViewList, null)
                        } ?: run {
                            GameRoomUtils.roomBeanToLiveRoomView(roomInfo)?.let { liveRoomView ->
                                val liveRoomViewList = ArrayList<LiveRoomView>()
                                liveRoomViewList.add(liveRoomView)
                                Card(1, null, liveRoomViewList, null)
                            }
                        }
                        card?.let {
                            recommendList.add(0, GameRecommendData(it, null))
                            adapter.setAnchorId(anchorId)
                            adapter.addAnchorId(anchorId)
                        }
                    }
                }

                val offset = DensityUtil.dip2px(context, 80f)
                // 只保留广告和直播卡片
                val filteredList = recommendList.filter { recommendData ->
                    (recommendData.card == null && recommendData.ad != null) || recommendData.card?.cardType == 1
                }
                recommendList.clear()
                recommendList.addAll(filteredList)
                // With more than one item, position 1 is scrolled to start 80dp in from the list
                // start.
                if (recommendList.size > 1) {
                    layoutManager.scrollToPositionWithOffset(1, offset)
                }
            }

            LogUtil.info("LandBottomRecommendFragment", "LandBottomRecommendFragment : initLivingRoomModel size: ${recommendList.size}, ad")
            adapter.setData(recommendList)
            // Runs for every emission, including an empty one, so the strip hides and a peek of 0
            // is posted.
            refreshLandVisibility()
        })
        livingRoomViewModel.pendingIdsData.observe(this, Observer { idSet ->
            idSet?.let { adapter.addAnchorIds(it.filterIsInstance<Long>().toSet()) }
        })
        // Read once at init; later changes arrive through the scale mode bus message.
        scaleMode = if (LivingSpHelper.getInstance().isDisplayModeTwo()) {
            2
        } else {
            1
        }
    }

    private fun observeMessageBus() {
        val bus = NiMoMessageBus.getInstance()
        bus.getOrCreateObservable("messagebus_living_touch_direction", Int::class.java).subscribe(this, Observer { handleTouchDirection(it as Int) })
        // Drags move the strip only when not zooming and isRecommendEnabled is false, and only for
        // direction 3 or 4. Otherwise the strip is hidden while the land menu is hidden.
        bus.getOrCreateObservable("messagebus_living_touch_info", TouchInfo::class.java).subscribe(this, Observer {
            if (isLandscape && it != null && hasRecommend) {
                val recommendEnabled = LivingRoomManager.getInstance().isRecommendEnabled
                if (!it.isZoom && !recommendEnabled) {
                    val direction = it.moveDirection
                    if (direction == 3 || direction == 4) {
                        lastDirection = direction
                        moveByDistance(it.distanceY)
                    }
                } else if (!isLandMenuVisible) {
                    setRecommendVisible(false)
                }
            }
        })
        bus.getOrCreateObservable("messagebus_living_land_scale_up", Boolean::class.java).subscribe(this, Observer { onPointUp(it as Boolean) })
        bus.getOrCreateObservable("messagebus_living_video_scale_mode", Int::class.java).subscribe(this, Observer { setScaleMode(it as Int?) })
    }

    private fun setScaleMode(scaleMode: Int?) {
        // Null values leave the current mode unchanged.
        scaleMode?.let { this.scaleMode = it }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Turning to landscape drops any pending show room; turning to portrait enters it with
        // type "whirling".
        if (isLandscape) {
            resetEnterShowRoom()
            refreshLandVisibility()
        } else {
            NiMoMessageBus.getInstance().getObservable("messagebus_land_enter_show_live").post(false)
            enterShowRoom("whirling")
        }
    }

    override fun isEventBusEnabled() = true

    override fun onEventComing(event: EventCenter<*>?) {
        if (!isAdded || event == null) return
        when (event.getCode()) {
            1000 -> onLandStateChanged()
            // Event 1016 syncs the adapter with the manager's current anchor.
            1016 -> setCurrentAnchorId(LivingRoomManager.getInstance().getCurrentAnchorId())
            else -> {
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMediaStatusUpdated(statusChanged: LivingEvent.OnLivingStatusChanged?) {
        // A null status counts as not failed.
        isPlayFailed = statusChanged?.status.let {
            it == LivingStatus.Channel_Failed || it == LivingStatus.GetLineFailed
        }
        if (isPlayFailed) {
            setRecommendVisible(false)
            resetEnterShowRoom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLandVisibilityEvent(event: RoomLandVisibilityEvent?) {
        // Ignored while in a show room; without recommendations the strip is only hidden.
        if (event != null && !isShowRoom) {
            isLandMenuVisible = event.data as Boolean
            if (!hasRecommend) {
                setRecommendVisible(false)
                return
            }
            updateLandMenus(isLandMenuVisible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenLockVisible(event: ScreenLockVisibleNodesEvent) {
        // Only hides the strip; a false topVisible does not restore it.
        if (event.topVisible) {
            setRecommendVisible(false)
        }
    }
}
