/*
 * Hosts the side list of recommended live rooms beside a show-style live room, plus the entry
 * button that slides it in and out. Room info from NiMoLivingRoomInfoViewModel triggers a delayed,
 * one-time recommend request on LivingRoomViewModel. Its result flows back through
 * showRecommendData into recommendCards and ShowLiveRecommendAdapter, with the current room pinned
 * on top. Visibility, live-end and info-clean flags come from NiMoMessageBus keys and are combined
 * to show or hide the entry. Tapping a card either switches the room in place through openNextRoom
 * or hands off to GameRoomUtils, after an optional confirm dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.SpaceItemDecoration
import com.dallevex.nimo.component.utils.StringUtil
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.living_room.ui.widget.dialog.GuideAnimDialog
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.view.adapter.ShowLiveRecommendAdapter
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.SystemUI

/**
 * 秀场直播间推荐页
 */
class LivingShowLiveRecommendFragment :
    LivingRoomBaseFragment<Any, AbsBasePresenter<Any>>() {

    companion object {

        @JvmField
        val logTag: String = LivingShowLiveRecommendFragment::class.java.simpleName

        /**
         * Stores templateType in the arguments bundle; setupViews reads it back with a default of
         * 0 until room info overrides it.
         */
        @JvmStatic
        fun create(templateType: Int): LivingShowLiveRecommendFragment {
            return LivingShowLiveRecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("templateType", templateType)
                }
            }
        }
    }

    @BindView(R.id.root_show_live_recommend)
    lateinit var rootShowLiveRecommend: ConstraintLayout

    @BindView(R.id.show_live_recommend_container)
    lateinit var showLiveRecommendContainer: ConstraintLayout

    @BindView(R.id.rv_live_recommend)
    lateinit var rvLiveRecommend: SnapPlayRecyclerView

    @BindView(R.id.iv_recommend_entry)
    lateinit var ivRecommendEntry: ImageView

    @BindView(R.id.iv_recommend_entry_bg)
    lateinit var ivRecommendEntryBg: View

    @BindView(R.id.iv_recommend_entry_voiceroom)
    lateinit var ivRecommendEntryVoiceRoom: ImageView

    @BindView(R.id.show_recommend_entry)
    lateinit var mShowRecommendEntry: View

    @BindView(R.id.tv_show_recommend_desc)
    lateinit var tvShowRecommendDesc: TextView

    @BindView(R.id.show_title)
    lateinit var tvTitle: TextView

    /**
     * Set in setupRecyclerView only when an activity is attached; reportExposure and
     * setRecommendList use it for visible positions and offset scrolling.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: ShowLiveRecommendAdapter
    private lateinit var livingRoomViewModel: LivingRoomViewModel
    private lateinit var roomInfoViewModel: NiMoLivingRoomInfoViewModel

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, then passed to
     * setData again after each change.
     */
    private val recommendCards = mutableListOf<Card>()
    private var roomBean: RoomBean? = null

    /**
     * Time of the last dispatched item click; taps within 500 ms of it are dropped in onItemClick.
     */
    private var lastClickTime = 0L
    private var hasRecommendList = false
    private var isRecommendVisible = false
    /**
     * Set only when a non-empty list arrives, after which requestRecommend stops issuing requests
     * for this view.
     */
    private var recommendRequested = false
    /**
     * Pixel size of the dp52 dimension; one tenth of it is the translation tolerance in
     * updateRecommendVisibility.
     */
    private var translationThreshold = 0

    /** 直播是否结束 */
    private var isLiveEnded = false
    /**
     * Mirrors the sticky "showInfoFragment_clean" flag; while true the entry stays hidden even
     * with a list.
     */
    private var isInfoCleaned = false
    /**
     * Layout type passed to loadShowRecommend; recomputed in onRoomInfoChanged, 2 until then.
     */
    private var recommendLayoutType = 2
    private var templateType = 0

    // region doing in initViews
    override fun initViews() {
        // Clears the list and visibility flags first so a recreated view starts hidden.
        resetRecommendState()
        setupRecyclerView()
        // The view models are scoped to the activity so this fragment shares room and recommend
        // state with sibling fragments; without an activity no data observers are attached.
        activity?.let {
            livingRoomViewModel = ViewModelProviders.of(it).get(LivingRoomViewModel::class.java)
            roomInfoViewModel = ViewModelProviders.of(it).get(NiMoLivingRoomInfoViewModel::class.java)
            observeRoomInfo()
            observeRecommendData()
        }
        observeMessageBus()
        setupViews()
        // Runs last so the guide timer starts only after views and listeners exist.
        scheduleGuide()
    }

    private fun setupViews() {
        // Initial template from the create() argument; onRoomInfoChanged later replaces it with
        // the room's own value.
        templateType = arguments?.getInt("templateType") ?: 0
        updateLayoutForTemplate()
        translationThreshold =
            ResourceUtils.getDimension2(CommonApplication.getContext(), R.dimen.dp52).toInt()

        val layoutParams = mShowRecommendEntry.layoutParams as ConstraintLayout.LayoutParams
        // On tablets the list container is pinned to the parent's top-left and the entry is
        // chained to the container's end, and the entry with its text is turned 180 degrees.
        if (isTablet) {
            val set = ConstraintSet().apply {
                clone(rootShowLiveRecommend)
                val entryViewId = mShowRecommendEntry.id
                val containerId = showLiveRecommendContainer.id
                clear(containerId, ConstraintSet.END)
                clear(containerId, ConstraintSet.START)
                connect(containerId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(containerId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                clear(entryViewId, ConstraintSet.END)
                connect(entryViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(entryViewId, ConstraintSet.START, containerId, ConstraintSet.END)
                applyTo(rootShowLiveRecommend)
            }
            mShowRecommendEntry.rotation = 180f
            tvShowRecommendDesc.rotation = 180f
        }

        mShowRecommendEntry.setOnClickListener { view -> onEntryClicked(view) }
        showLiveRecommendContainer.setOnClickListener { view -> onIgnoredClick(view) }

        // The entry sits below a dp51 bar plus the status bar height; the params are only
        // reassigned on phones.
        layoutParams.topMargin =
            CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp51)
                .toInt() + SystemUI.getStatusBarHeight()
        if (!isTablet) {
            mShowRecommendEntry.layoutParams = layoutParams
        }

        (tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = SystemUI.getStatusBarHeight()
        }.let {
            tvTitle.layoutParams = it
        }

        // Template 3 shows the voice-room entry icon instead of the default one.
        if (templateType == 3) {
            ivRecommendEntryVoiceRoom.visibility = View.VISIBLE
            ivRecommendEntry.visibility = View.GONE
        } else {
            ivRecommendEntryVoiceRoom.visibility = View.GONE
            ivRecommendEntry.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        activity ?: return
        // Needs an activity for the layout manager; without one the recycler is left unconfigured
        // and the lateinit fields stay unset.
        layoutManager = LinearLayoutManager(activity).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        rvLiveRecommend.layoutManager = layoutManager
        rvLiveRecommend.addItemDecoration(
            SpaceItemDecoration(
                DensityUtil.dip2px(context, 10f),
                1,
                false,
                context
            )
        )
        // No item animator, so setData refreshes redraw without change animations.
        rvLiveRecommend.itemAnimator = null
        adapter = ShowLiveRecommendAdapter(requireActivity(), false)
        recommendCards.clear()
        adapter.setData(recommendCards)
        rvLiveRecommend.adapter = adapter
        adapter.setOnItemClickListener(object : ShowLiveRecommendAdapter.OnLiveRecommendItemClickListener {
            override fun onItemClick(itemView: View, adapterPosition: Int, adapter: RecyclerView.Adapter<*>) {
                // Drops taps within 500 ms of the last dispatched click, and positions past the
                // end of recommendCards when the adapter and list briefly disagree.
                if (System.currentTimeMillis() - lastClickTime < 500
                    || adapterPosition > recommendCards.size - 1
                ) return
                val card = recommendCards[adapterPosition]
                card.liveRoomView?.get(0)?.let { liveRoomView ->
                    if (LivingRoomManager.getInstance().currentRoomId == (liveRoomView.id.toLong())) {
                        return
                    }
                    // If the host room uses template 3 and the user holds a seat, leaving needs
                    // confirmation first.
                    if ((LivingRoomManager.getInstance()
                            .getHostRoomProperty().propertiesValue as RoomBean?)?.templateType == 3
                        && LivingAudioManager.getInstance().isOnAnySeat
                    ) {
                        showLeaveConfirmDialog(itemView, adapterPosition, liveRoomView)
                    } else {
                        dispatchItemClick(itemView, adapterPosition, liveRoomView)
                    }
                }
            }
        })
        rvLiveRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling settles, the footer is shown and the now-visible range is
                // reported as exposed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.showFooter()
                    reportExposure()
                }
            }
        })
    }

    /**
     * 切屏或离开当前直播间
     * @param itemView 点击的item view
     * @param position 点击的item adapter position
     * @param liveRoomView 数据
     */
    private fun dispatchItemClick(
        itemView: View,
        position: Int,
        liveRoomView: LiveRoomView
    ) {
        val roomId = liveRoomView.id
        val anchorId = liveRoomView.anchorId
        // Recorded only for real dispatches, so the debounce in onItemClick counts from an actual
        // room switch.
        lastClickTime = System.currentTimeMillis()

        // Highlights and scrolls to the tapped anchor before switching, and marks its id in the
        // adapter.
        scrollToAnchor(anchorId)
        adapter.addAnchorId(anchorId)

        // report
        LiveRoomRecommendDataTracker.trackRecommendLiveShow(
            position,
            isLiveEnded,
            liveRoomView
        )

        // businessType 2 switches in place inside this activity: an ImageView tap passes a
        // snapshot bitmap to the parent portrait fragment as a cover. Every other type goes
        // through GameRoomUtils with the activity and this fragment's templateType. Both paths
        // first post 0 to the PK-container removal key.
        if (liveRoomView.businessType == 2) {
            if (itemView is ImageView) {
                val parentFragment = parentFragment
                if (parentFragment is LivingShowPortraitFragment) {
                    parentFragment.showLinkedCover(
                        LivingRoomUtil.getBitmapFromView(itemView),
                        liveRoomView.templateType
                    )
                }
            }
            // 清除PK
            NiMoMessageBus.getInstance().getObservable("messagebus_pk_container_remove").post(0)
            openNextRoom(GameRoomUtils.liveRoomViewToRoomBean(liveRoomView))
        } else {
            // 清除PK
            NiMoMessageBus.getInstance().getObservable("messagebus_pk_container_remove").post(0)
            GameRoomUtils.openRecommendedRoom(
                activity,
                roomId,
                anchorId,
                templateType,
                liveRoomView.mStreamPkg,
                liveRoomView.roomType
            )
        }
    }

    /**
     * 显示离开当前麦位弹窗
     */
    private fun showLeaveConfirmDialog(
        view: View,
        position: Int,
        liveRoomView: LiveRoomView
    ) {
        // Positive runs the same dispatch as a direct tap, and negative only dismisses, so the
        // seat is kept.
        CommonTextDialog(activity)
            .setMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.voiceroom_onmic_leave_popup))
            .setPositiveVisible(true)
            .setNegativeVisible(true)
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, v: View) {
                    dialog.dismiss()
                    dispatchItemClick(view, position, liveRoomView)
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, v: View) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    private fun observeMessageBus() {
        // The visibility and clean flags use observeSticky, so a value posted before this view
        // existed is still applied. Live-end uses plain observe.
        NiMoMessageBus.getInstance().getOrCreateObservable(
            "messagebus_show_recommend_visible",
            Boolean::class.java
        )
            .observeSticky(this, Observer(::onRecommendVisibleChanged))
        NiMoMessageBus.getInstance().getOrCreateObservable(
            "messagebus_show_room_live_end",
            Boolean::class.java
        )
            .observe(this, Observer(::onLiveEndChanged))

        NiMoMessageBus.getInstance().getOrCreateObservable(
            "showInfoFragment_clean",
            Boolean::class.java
        )
            .observeSticky(this, Observer(::onInfoCleaned))
    }

    // endregion

    override fun onEventComing(eventCenter: EventCenter<*>?) {
        eventCenter ?: return
        when (eventCenter.code) {
            // Event code 1016 re-centres the list on the anchor that LivingRoomManager reports as
            // current.
            1016 -> {
                scrollToAnchor(LivingRoomManager.getInstance().currentAnchorId)
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_show_live_recommend

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onNetworkAvailable() {

    }

    override fun onDestroyView() {
        // Resets the flags and tells the shared view model the recommend panel is no longer
        // active, since the view model outlives this view.
        super.onDestroyView()
        LogUtil.debugWithTag(logTag, "onDestroyView show")
        resetRecommendState()
        livingRoomViewModel.setRecommendActive(false)
    }

    /**
     * 滚动到指定主播所在的位置
     */
    private fun scrollToAnchor(anchorId: Long) {
        // Highlights first, then finds the first card whose first room has this anchor id. The
        // is-Long check rejects the 0 fallback used when a card has no room; a miss leaves the
        // scroll untouched.
        adapter.selectAnchorAndRefresh(anchorId)
        val index = adapter.dataList
            .indexOfFirst {
                val id =
                    it.liveRoomView?.get(0)?.anchorId ?: 0
                id is Long && anchorId == id
            }
        if (index >= 0) {
            rvLiveRecommend.scrollToPosition(index)
        }
    }

    private fun showRecommendGuide() {
        // Shows nothing if the fragment or its parent container is hidden. The preference is
        // cleared only when the guide is actually shown, so it appears once per install; the entry
        // is then requested 500 ms later.
        if (!isVisible) return
        val parentView: View = getParentView() ?: return
        if (parentView.visibility == View.VISIBLE) {
            addDialogFragmentSafely(
                GuideAnimDialog(),
                GuideAnimDialog::class.java.name
            )
            postDelayedTask(showEntryRunnable, 500)
            SharedPreferenceManager.putBoolean(
                "living_preference",
                "need_recommend_guide",
                false
            )
        }
    }

    /**
     * Sets both the parent container, or the bus fallback, and the entry button, so the two stay
     * in step.
     */
    private fun updateEntryVisibility(isShow: Boolean) {
        setRecommendVisibility(isShow)
        mShowRecommendEntry.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun observeRecommendData() {
        livingRoomViewModel.showRecommendData.observe(this, Observer(::onRecommendListChanged))
        livingRoomViewModel.pendingIdsData.observe(this, Observer(this::updateAdapterSet))
    }

    private fun observeRoomInfo() {
        roomInfoViewModel.currentRoomLiveData.observe(this, Observer(::onRoomInfoChanged))
    }

    /**
     * Non-Long elements of the pending id set are dropped before marking them in the adapter.
     */
    private fun updateAdapterSet(set: Set<*>) {
        adapter.addAnchorIds(set.filterIsInstance<Long>().toMutableSet())
    }

    /**
     * Runnables are held as fields so removeTask receives the same instance that postDelayedTask
     * got.
     */
    @Suppress("PrivatePropertyName")
    private val loadRecommendRunnable = Runnable { requestRecommend() }

    @Suppress("PrivatePropertyName")
    private val showEntryRunnable = Runnable { showRecommendEntry() }

    @Suppress("PrivatePropertyName")
    private val showGuideRunnable = Runnable { showRecommendGuide() }

    /**
     * Only complete info with a positive id counts. Each update removes the pending load and
     * re-posts it 1000 ms later, so a burst of updates yields one request.
     */
    private fun onRoomInfoChanged(bean: RoomBean?) {
        roomBean = bean
        if (bean != null && bean.isFullInfo && bean.id > 0) {
            removeTask(loadRecommendRunnable)
            postDelayedTask(loadRecommendRunnable, 1000)

            scrollToAnchor(bean.anchorId)
            templateType = roomBean?.templateType ?: 1
            updateLayoutForTemplate()
            // Session id 185 always gives layout 2; otherwise template 3 gives 3 and any other
            // template gives 2. For example, session 7 with template 3 requests layout 3.
            recommendLayoutType =
                if (185L != LivingRoomManager.getInstance().getRoomSessionId()) {
                    when (templateType) {
                        3 -> {
                            3
                        }

                        else -> {
                            2
                        }
                    }
                } else {
                    2
                }
        }
    }

    /**
     * Template 3 uses a 40dp gradient background with the description hidden; other templates use
     * a 20dp green background at full alpha with the description shown.
     */
    private fun updateLayoutForTemplate() {
        if (templateType == 3) {
            ivRecommendEntryVoiceRoom.isVisible = true
            ivRecommendEntry.isVisible = false
            ivRecommendEntryBg.setBackgroundResource(R.drawable.shape_bg_voice_room_gradient_bg)
            (ivRecommendEntryBg.layoutParams as ConstraintLayout.LayoutParams).height =
                CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp40).toInt()
            mShowRecommendEntry.layoutParams.height =
                CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp40).toInt()
            tvShowRecommendDesc.isVisible = false
        } else {
            ivRecommendEntryVoiceRoom.isVisible = false
            ivRecommendEntry.isVisible = true
            ivRecommendEntryBg.alpha = 1f
            ivRecommendEntryBg.setBackgroundResource(R.drawable.bg_default_show_green_entry)
            (ivRecommendEntryBg.layoutParams as ConstraintLayout.LayoutParams).height =
                CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp20).toInt()
            mShowRecommendEntry.layoutParams.height =
                CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp20).toInt()
            tvShowRecommendDesc.isVisible = true
        }
    }

    private fun updateEntryIcon() {
        // While the list is visible the recycler is told to force-intercept touches.
        rvLiveRecommend.setForceInterceptTouchEvent(isRecommendVisible)
        // Only template 3 swaps icons: open state is an 18dp icon on an opaque background, closed
        // state a 12dp icon on a background at alpha 0.4.
        if (templateType == 3) {
            val params = ivRecommendEntry.layoutParams as ConstraintLayout.LayoutParams
            if (isRecommendVisible) {
                ivRecommendEntryBg.alpha = 1f
                ivRecommendEntry.setImageResource(R.drawable.ic_recommend_entry_open_voiceroom)
                params.width =
                    CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp18).toInt()
                params.height =
                    CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp18).toInt()

            } else {
                ivRecommendEntryBg.alpha = 0.4f
                params.width =
                    CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp12).toInt()
                params.height =
                    CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp12).toInt()
                ivRecommendEntry.setImageResource(R.drawable.ic_recommend_entry_close_voiceroom)
            }
            ivRecommendEntry.layoutParams = params
        }
    }

    private fun setRecommendList(liveRoomViewList: ArrayList<Card>?) {
        // Null and empty both mean no list. The entry is shown only when a list exists, info is
        // not cleaned and the live has not ended.
        hasRecommendList = liveRoomViewList != null && liveRoomViewList.isNotEmpty()
        recommendCards.clear()
        // 清除上一次特殊的
        adapter.clearAnchorIds()
        LogUtil.debugFormat(
            logTag,
            "mHasRecommendList=%b, mIsLiveEnd=%b",
            hasRecommendList,
            isLiveEnded
        )
        updateEntryVisibility(hasRecommendList && !isInfoCleaned && !isLiveEnded)
        if (hasRecommendList) {
            recommendCards.addAll(liveRoomViewList!!)
            // The count is taken before the current room may be prepended. For example, 4 server
            // cards plus the inserted current room give 5 rows, and row 1 is scrolled 30dp from
            // the top so the current room is pulled out of view. A single server card gives no
            // scroll.
            val count = recommendCards.size
            recommendRequested = true
            updateRecommendCards()
            val space =
                DensityUtil.dip2px(context, 30f)
            if (count > 1) {
                layoutManager.scrollToPositionWithOffset(1, space)
            }
        }
        adapter.setData(recommendCards)
    }

    private fun onRecommendListChanged(list: List<Card>?) {
        // Copies into an ArrayList so later clears of recommendCards do not touch the LiveData's
        // list.
        setRecommendList(list?.let { ArrayList(it) })
    }

    private fun resetRecommendState() {
        hasRecommendList = false
        isRecommendVisible = false
    }

    private fun reportExposure() {
        // Needs a non-empty list and both visible positions; NO_POSITION from an unlaid-out list
        // skips reporting.
        if (recommendCards.isNotEmpty()) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                LiveRoomRecommendDataTracker.trackRecommendLiveViews(
                    first,
                    end,
                    isLiveEnded,
                    recommendCards
                )
            }
        }
    }

    private fun updateRecommendCards() {
        roomBean?.let {
            val anchorId = it.anchorId
            // The forEach lambda's return exits the whole method, so if the current anchor is
            // already in the list nothing is inserted and the adapter's current anchor is not
            // updated.
            recommendCards.forEach { card ->
                val liveRoomView = card.liveRoomView
                val id = liveRoomView?.get(0)?.anchorId ?: 0
                if (id == anchorId) return
            }
            roomBean?.let { bean ->
                val liveRoomView = GameRoomUtils.roomBeanToLiveRoomView(bean)
                liveRoomView?.let { lrv ->
                    val arrayList = ArrayList<LiveRoomView>()
                    arrayList.add(lrv)
                    // A card built from the current room goes at index 0, and the adapter then
                    // marks that anchor as current.
                    val card = Card(1, null, arrayList, null)
                    recommendCards.add(0, card)
                }
            }
            adapter.setCurrentAnchorId(anchorId)
            adapter.addAnchorId(anchorId)
        }
    }

    private fun setRecommendVisibility(isVisible: Boolean) {
        // With a parent container its visibility is set directly; without one the wish is posted
        // on the entry-handling bus key instead.
        getParentView()?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        } ?: NiMoMessageBus.getInstance().getOrCreateObservable(
            "messagebus_handle_show_recommend_entry",
            Boolean::class.java
        )
            .setValue(isVisible)
    }

    private fun scheduleGuide() {
        if (SharedPreferenceManager.getBoolean(
                "living_preference",
                "need_recommend_guide",
                true
            )
        ) {
            // Unless the guide has already been shown, it is scheduled 90000 ms after the views
            // are set up.
            postDelayedTask(showGuideRunnable, 90000)
        }
    }

    private fun updateRecommendVisibility() {
        getParentView()?.let {
            // The list counts as visible when the parent has slid back to within a tenth of the
            // threshold. With a threshold of 156 px, a translationX of -15 px is visible and -16
            // px is not.
            isRecommendVisible = Math.abs(it.translationX) <= translationThreshold * 1f / 10
        }
    }

    private fun getParentView(): View? {
        return rootShowLiveRecommend.parent as View?
    }

    private fun requestRecommend() {
        roomBean?.let {
            // At most one successful load per view. A non-numeric lcid sends no request, and the
            // next room update will retry after its delay.
            if (recommendRequested) return
            val anchorId = it.anchorId
            if (StringUtil.isNumeric(it.lcid)) {
                livingRoomViewModel.loadShowRecommend(
                    anchorId,
                    it.lcid!!.toLong(),
                    50,
                    recommendLayoutType
                )
            }
        }
    }

    private fun onLiveEndChanged(b: Boolean?) {
        // A null value counts as not ended. Ending hides the container; resuming re-applies the
        // list and clean-flag rule.
        isLiveEnded = b == true
        if (isLiveEnded) {
            setRecommendVisibility(false)
        } else {
            updateEntryVisibility(hasRecommendList && !isInfoCleaned)
        }
    }

    private fun onRecommendVisibleChanged(b: Boolean?) {
        val isModified = b == true
        // Exposure is reported only on a change from hidden to shown, not on repeated true values
        // or on hiding.
        if (isModified && isRecommendVisible != isModified) {
            reportExposure()
        }
        isRecommendVisible = isModified
        updateEntryIcon()
    }

    private fun onInfoCleaned(b: Boolean?) {
        isInfoCleaned = b == true
        // Uses the same three-way rule as setRecommendList, so either flag alone can hide the
        // entry.
        updateEntryVisibility(hasRecommendList && !isInfoCleaned && !isLiveEnded)
    }

    /*
     * 显示入口
     */
    private fun showRecommendEntry() {
        // Asks whoever owns the entry-handling key to show the panel; used by the guide 500 ms
        // after it opens.
        NiMoMessageBus.getInstance().getOrCreateObservable(
            "messagebus_handle_show_recommend_entry",
            Boolean::class.java
        )
            .setValue(true)
    }

    private fun onIgnoredClick(v: View) {
        LogUtil.debugWithTag(logTag, "ignore clicked")
    }

    private fun onEntryClicked(v: View) {
        // Re-reads the slide state from the parent's translation, then posts its opposite, so each
        // tap toggles the panel.
        LiveRoomRecommendDataTracker.trackMoreLiveShow("click")
        updateRecommendVisibility()
        NiMoMessageBus.getInstance().getOrCreateObservable(
            "messagebus_handle_show_recommend_entry",
            Boolean::class.java
        )
            .setValue(!isRecommendVisible)
    }

    /**
     * 打开新直播间
     */
    private fun openNextRoom(nextRoomBean: RoomBean?) {
        // A null bean does nothing. Media channels are left before the view model switches rooms,
        // and the new session is started only after that, with the main player given the new
        // room's template.
        nextRoomBean?.let {
            LogUtil.info(logTag, "openNewShowLiveRoom")
            LivingRoomManager.getInstance().setCurrentPageTag("show_recommend")
            LiveRoomRecommendDataTracker.trackLiveShow(it.anchorId, "show_live")
            // 结束当前媒体服务
            LivingMediaSessionManager.getInstance().leaveAllChannel()
            // 刷新界面
            roomInfoViewModel.switchRoom(it)
            LivingFloatingVideoUtil.startMediaSession(it, true, "show_recommend")
            LivingMediaSessionManager.getInstance().mainPlayer.templateType = it.templateType
        }
    }
}
