/*
 * Manages a single live-preview page for the home feed. It chooses which visible list item, or a
 * dialog, should host the page. It then hands the page and sized layout parameters to a callback
 * supplied by the caller, which does the attaching. Each find method scans an inclusive range of
 * visible adapter positions. It maps a position to a card by subtracting snapPlayerStartPosition,
 * and returns early when that card's anchor is already the one playing. Every request first
 * detaches the page from its current parent. returnExpectType chooses between floating, dialog and
 * list modes, and keeps a timestamped snapshot that limits dialog mode to a fixed window.
 */
package com.dallevex.nimo.home.ui.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.home.ui.newhome.HomeNewRecyclerViewAdapter
import com.dallevex.nimo.home.ui.widget.HomeLivePage
import com.dallevex.nimo.homepage.util.resolveItemHeight
import com.dallevex.nimo.homepage.viewholer.HomeLiveGameViewHolder
import com.dallevex.nimo.homepage.viewholer.HomeLiveShowRecommendViewHolder
import com.dallevex.nimo.homepage.viewholer.HomeLiveShowViewHolder
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AutoplayLiveRoom
import com.calnorel.wup.nimo_buss.Card
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

/**
 * Owns the one HomeLivePage instance for its lifetime and shares guide dismissal with
 * homeLivingGuideHelper. Callers attach the page themselves inside the callbacks this helper
 * invokes.
 */
internal class HomeLivingViewHelper(private val context: Context, private val homeLivingGuideHelper: HomeLivingGuideHelper) {
    companion object {
        private const val TAG = "HomeLivingViewHelper"
        /**
         * The dialog mode window in milliseconds (15000). returnExpectType keeps returning
         * TYPE_DIALOG_LIVING only while the time since the snapshot's begin time is in [0, 15000).
         */
        private const val HOME_DIALOG_AUTOPLAY_TIME = 15 * 1000L
    }

    /**
     * Layout modes for the shared page. In createLayoutParams, TYPE_LIST and TYPE_FLOAT have no
     * branch of their own and fall through to the full-width, vertical-height case.
     */
    enum class Type {
        TYPE_HORIZONTAL,
        TYPE_VERTICAL,
        TYPE_VERTICAL_RECOMMEND,
        TYPE_LIST,
        TYPE_FLOAT,
        TYPE_DIALOG_LIVING
    }

    /**
     * Pairs a cloned autoplay room with the moment dialog mode started. Because the room is
     * cloned, later changes to the guide helper's object do not alter this snapshot.
     */
    class AutoplayLiveRoomTimeData (private var autoplayLiveRoom: AutoplayLiveRoom?,  private var beginTime: Long) {
        fun getAutoplayLiveRoom(): AutoplayLiveRoom? {
            return autoplayLiveRoom
        }

        fun getBeginTime(): Long {
            return beginTime
        }

        fun setBeginTime(beginTime: Long) {
            this.beginTime = beginTime
        }

        /**
         * Equality covers both the room and the begin time. Resetting the begin time therefore
         * changes equality and the hash of an existing instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AutoplayLiveRoomTimeData) return false

            if (autoplayLiveRoom != other.autoplayLiveRoom) return false
            if (beginTime != other.beginTime) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode gives 0 for a null room, so this does not throw.
            var result = autoplayLiveRoom.hashCode()
            result = 31 * result + beginTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "AutoplayLiveRoomTimeData(autoplayLiveRoom=$autoplayLiveRoom, beginTime=$beginTime)"
        }
    }

    /**
     * The page as a FrameLayout, used for parent lookup and removal. livePage below is the same
     * object viewed through IPageView.
     */
    private var livePageLayout: FrameLayout? = null
    private var livePage: IPageView? = null

    /**
     * Set inside each request callback to the type just handed out, before the caller's
     * postRunnable runs.
     */
    private var layoutType: Type? = null
    /**
     * Null until returnExpectType first sees a qualifying autoplay room. After that it is replaced
     * only when its stored room has no liveRoomView.
     */
    private var autoplayTimeData: AutoplayLiveRoomTimeData? = null

    /**
     * These heights start from dimension resources, and initLivePage overwrites the three mutable
     * ones. The dialog width and height stay at their resource values.
     */
    private var horizontalHeight = CommonApplication.getContext().resources.getDimension(R.dimen.dp90).toInt()
    private var verticalHeight = CommonApplication.getContext().resources.getDimension(R.dimen.dp236).toInt()
    private val dialogWidth = CommonApplication.getContext().resources.getDimension(R.dimen.dp120).toInt()
    private val dialogHeight = CommonApplication.getContext().resources.getDimension(R.dimen.dp164).toInt()
    private var verticalRecommendHeight = CommonApplication.getContext().resources.getDimension(R.dimen.dp296).toInt()

    /**
     * True only when the page reports living-view status 3 and its anchor id equals anchorId. With
     * no page, the status comparison is false. Callers use this to avoid restarting the anchor
     * already on screen.
     */
    private fun isLivingAnchor(anchorId: Long) = livePage?.getLivingViewStatus() == 3
            && (livePage?.getLivingAnchorId() ?: 0L) == anchorId

    init {
        initLivePage()
    }

    /**
     * Creates a fresh page, replacing any earlier one without detaching it. It then re-resolves
     * the three item heights by passing a string key and the current resource-based value to
     * resolveItemHeight.
     */
    private fun initLivePage() {
        livePageLayout = HomeLivePage(context)
        livePage = (livePageLayout as IPageView)

        horizontalHeight = resolveItemHeight("90", horizontalHeight)
        verticalHeight = resolveItemHeight("236", verticalHeight)
        verticalRecommendHeight = resolveItemHeight("282", verticalRecommendHeight)
    }

    /**
     * By default also dismisses the guide. Pass false to detach the page while leaving the guide
     * up.
     */
    fun releaseLiveView(from: String, releaseGuideLayout: Boolean = true) {
        removePageFromParent(from)
        if (releaseGuideLayout) homeLivingGuideHelper.dismissGuide(from)
    }

    /**
     * Acts only when the page has a ViewGroup parent. It destroys and then stops the page, hides
     * that parent, and removes the page from it. With no parent, the page's lifecycle is left
     * alone.
     */
    private fun removePageFromParent(from: String) {
        if (livePageLayout?.parent is ViewGroup) {
            livePage?.onPageDestroy()
            livePage?.onPageStop()
            (livePageLayout?.parent as ViewGroup).visibility = View.GONE
            (livePageLayout?.parent  as ViewGroup).removeView(livePageLayout)
        }
    }


    /**
     * Horizontal, vertical and recommend items get full width with their resolved heights. The
     * dialog gets a fixed width and height.
     */
    private fun createLayoutParams(type: Type): ViewGroup.LayoutParams {
        return when (type) {
            Type.TYPE_HORIZONTAL -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                horizontalHeight
            )
            Type.TYPE_VERTICAL -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                verticalHeight
            )
            Type.TYPE_VERTICAL_RECOMMEND -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                verticalRecommendHeight
            )
            Type.TYPE_DIALOG_LIVING -> ViewGroup.LayoutParams(
                dialogWidth,
                dialogHeight
            )
            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                verticalHeight
            )
        }
    }

    /**
     * Detaches before anything else, so the callback always receives a page with no parent. Layout
     * params are built before any lazy re-creation, so a null callback only detaches.
     */
    private fun requestLiveView(
        type: Type,
        callback: ((livePage:IPageView, params : ViewGroup.LayoutParams) -> Unit)?
    ) {
        removePageFromParent("getLiveView, type: ${type.name}")
        val layoutParams = createLayoutParams(type)

        if (livePage == null) {
            initLivePage()
        }
        // The callback runs synchronously here. Callers rely on that to set layoutType before
        // postRunnable.
        livePage?.let {
            if (callback != null) {
                callback(it, layoutParams)
            }
        }
    }

    fun getLivingAnchorId(): Long {
        return livePage?.getLivingAnchorId() ?: 0L
    }

    /**
     * When not visible, the runnable is dropped. The page is detached and the guide dismissed
     * instead.
     */
    fun runWhenVisible(isVisitable: Boolean, runnable: () -> Unit) {
        if (isVisitable) {
            runnable()
        } else {
            removePageFromParent("isFragmentVisitableToUser")
            homeLivingGuideHelper.dismissGuide("isFragmentVisitableToUser")
        }
    }

    /**
     * Zeroing the begin time makes returnExpectType compute the elapsed time from zero. That
     * difference far exceeds 15000, so dialog mode ends until the snapshot is replaced.
     */
    fun resetAutoPlayTime() {
        removePageFromParent("resetAutoPlayLiveRoom")
        autoplayTimeData?.setBeginTime(0L)
    }

    /**
     * Checked in order: floating window, then dialog, then list. TYPE_VERTICAL and the other item
     * types are never returned here.
     */
    fun returnExpectType(): Type {
        if (LivingFloatingWindowManager.isFloatingShown()) {
            return Type.TYPE_FLOAT
        }

        // 大弹窗
        val autoplayLiveRoom = homeLivingGuideHelper.autoplayLiveRoom
        // Dialog mode needs the guide helper's room to have abTestGroup 1 and a non-empty
        // liveRoomView. Any other room, or no room, falls through to TYPE_LIST.
        autoplayLiveRoom?.let { autoplay ->
            val liveRoom = autoplayLiveRoom.data?.liveRoomView
            val liveRoomTime = autoplayTimeData?.getAutoplayLiveRoom()?.data?.liveRoomView

            if (autoplay.abTestGroup == 1) {
                if (liveRoom != null && liveRoom.isNotEmpty()) {
                    // A snapshot is (re)created when none exists or its cloned room lost its
                    // liveRoomView. The call that creates it always returns dialog mode.
                    val initAutoplayTime = autoplayTimeData == null || liveRoomTime == null
                    if (initAutoplayTime) {
                        autoplayTimeData = AutoplayLiveRoomTimeData((autoplay.clone() as AutoplayLiveRoom), System.currentTimeMillis())
                    }

                    // Long.MAX_VALUE as a fallback makes the difference negative, which is outside
                    // the window. For example, with begin 1000: now 10000 gives 9000 (dialog),
                    // while now 17000 gives 16000 (list).
                    val diffTime = (System.currentTimeMillis() - (autoplayTimeData?.getBeginTime() ?: Long.MAX_VALUE))
                    if (initAutoplayTime || diffTime in 0 until HOME_DIALOG_AUTOPLAY_TIME) {
                        LogUtil.info(TAG, "$TAG : returnExpectType 2 TYPE_DIALOG_LIVING")
                        return  Type.TYPE_DIALOG_LIVING
                    }
                }
            }
        }

        LogUtil.info(TAG, "$TAG : returnExpectType TYPE_LIST")
        return Type.TYPE_LIST
    }

    /**
     * Picks the first fully visible card whose first room has guildId above 0, then requests the
     * page shaped for that item's holder class.
     */
    fun findAuthenticatedAnchor(
        mRecyclerView:RecyclerView,
        mHomeRecyclerViewAdapter: HomeNewRecyclerViewAdapter,
        firstToLastCompleteVisibilityArray: IntArray,
        snapPlayerStartPosition: Int,
        postRunnable: (
            holder:RecyclerView.ViewHolder,
            card:Card?,
            livePage:IPageView,
            layoutParams : ViewGroup.LayoutParams)->Unit
    ) {
        var findAuthenticatedAnchor = false
        var index = -1

        run search@ {
            // The array must hold exactly two values, the first and last positions. Any other
            // size, or first greater than last, finds nothing and detaches the page.
            if (firstToLastCompleteVisibilityArray.size == 2) {
                for (i in firstToLastCompleteVisibilityArray[0]..firstToLastCompleteVisibilityArray[firstToLastCompleteVisibilityArray.size - 1]) {
                    // Positions above the card offset are skipped, and the scan continues with the
                    // next position.
                    if (i < snapPlayerStartPosition) continue
                    // Position to card index. For example, with snapPlayerStartPosition 2,
                    // position 5 reads card 3.
                    val card =
                        mHomeRecyclerViewAdapter.getCardAt(i - snapPlayerStartPosition)?.card
                    if (card != null && !card.liveRoomView.isNullOrEmpty() && card.liveRoomView[0].guildId > 0) {
                        findAuthenticatedAnchor = true
                        index = i
                        return@search
                    }
                }
            }
        }
        // The holder is looked up again by position. If it is not one of the three live holder
        // classes, or the card is null, no request runs and the page is not detached.
        if (findAuthenticatedAnchor && index >= 0) {
            val holder = HomeLivingRecyclerViewHelper.getViewHolderAt(mRecyclerView, index)
            val card =
                mHomeRecyclerViewAdapter.getCardAt(index - snapPlayerStartPosition)?.card
            // The matching anchor is already playing, so return without detaching or
            // re-requesting.
            if (card != null && card.liveRoomView.isNotEmpty() && isLivingAnchor(card.liveRoomView[0].anchorId)) {
                return
            }
            if (holder is HomeLiveGameViewHolder && card != null) {
                    requestLiveView(Type.TYPE_HORIZONTAL) { livePage, params ->
                        layoutType = Type.TYPE_HORIZONTAL
                        postRunnable(holder, card, livePage, params)
                    }
            }
            if (holder is HomeLiveShowViewHolder && card != null) {
                requestLiveView(Type.TYPE_VERTICAL) { livePage, params ->
                    layoutType = Type.TYPE_VERTICAL
                    postRunnable(holder, card, livePage, params)
                }
            }
            if (holder is HomeLiveShowRecommendViewHolder && card != null) {
                requestLiveView(Type.TYPE_VERTICAL_RECOMMEND) { livePage, params ->
                    layoutType = Type.TYPE_VERTICAL_RECOMMEND
                    postRunnable(holder, card, livePage, params)
                }
            }
        } else {
            removePageFromParent("find AuthenticatedAnchor no data")
        }
    }

    /**
     * Unlike the other find methods, this selects on holder class alone. It takes the first
     * visible position holding a game, show or show-recommend holder, whatever its card contains.
     */
    fun findViewHolderAndLiving(
        mRecyclerView:RecyclerView,
        mHomeRecyclerViewAdapter: HomeNewRecyclerViewAdapter,
        firstToLastCompleteVisibilityArray: IntArray,
        snapPlayerStartPosition: Int,
        postRunnable: (
            holder:RecyclerView.ViewHolder,
            card:Card?,
            livePage:IPageView,
            layoutParams : ViewGroup.LayoutParams)->Unit) {

        var findAnchor = false
        var index = -1

        run search@ {
            if (firstToLastCompleteVisibilityArray.size == 2) {
                for (i in firstToLastCompleteVisibilityArray[0].. firstToLastCompleteVisibilityArray[firstToLastCompleteVisibilityArray.size - 1]) {
                    val holder = HomeLivingRecyclerViewHelper.getViewHolderAt(mRecyclerView, i)
                    // Reassigned on every iteration, but the loop exits as soon as it is true, so
                    // a later holder never clears it.
                    findAnchor = holder is HomeLiveShowViewHolder || holder is HomeLiveGameViewHolder
                    if (holder is HomeLiveShowRecommendViewHolder) {
                        findAnchor = true
                    }
                    if (findAnchor) {
                        index = i
                        return@search
                    }
                }
            }
        }
        if (findAnchor && index >= 0) {
            val holder = HomeLivingRecyclerViewHelper.getViewHolderAt(mRecyclerView, index)
            // No positions below snapPlayerStartPosition are skipped here, so this index can be
            // negative when such a holder is found.
            val card =
                mHomeRecyclerViewAdapter.getCardAt(index - snapPlayerStartPosition)?.card
            if (card != null && card.liveRoomView.isNotEmpty() && isLivingAnchor(card.liveRoomView[0].anchorId)) {
                return
            }
            // A holder of another type reaches the empty branch and leaves the page where it is.
            when (holder) {
                is HomeLiveGameViewHolder -> {
                    if(card != null) {
                        requestLiveView(Type.TYPE_HORIZONTAL) { livePage, params ->
                            layoutType = Type.TYPE_HORIZONTAL
                            postRunnable(holder, card, livePage, params)
                        }
                    }
                }
                is HomeLiveShowViewHolder -> {
                    if(card != null) {
                        requestLiveView(Type.TYPE_VERTICAL) { livePage, params ->
                            layoutType = Type.TYPE_VERTICAL
                            postRunnable(holder, card, livePage, params)
                        }
                    }
                }
                is HomeLiveShowRecommendViewHolder -> {
                    if(card != null) {
                        requestLiveView(Type.TYPE_VERTICAL_RECOMMEND) { livePage, params ->
                            layoutType = Type.TYPE_VERTICAL_RECOMMEND
                            postRunnable(holder, card, livePage, params)
                        }
                    }
                }
                else -> {}
            }
        } else {
            removePageFromParent("findViewHolderAndLiving")
            LogUtil.info("HomeNewFragment", "HomeNewFragment : scrollEnd release")
        }
    }

    /**
     * Same flow as findAuthenticatedAnchor, but a card qualifies when its first room's
     * autoPlayWhiteListStatus equals 1 rather than on guildId.
     */
    fun findWhiteListItemToLiving(
        mRecyclerView:RecyclerView,
        mHomeRecyclerViewAdapter: HomeNewRecyclerViewAdapter,
        firstToLastCompleteVisibilityArray: IntArray,
        snapPlayerStartPosition: Int,
        postRunnable: (
            holder:RecyclerView.ViewHolder,
            card:Card?,
            livePage:IPageView,
            layoutParams : ViewGroup.LayoutParams)->Unit
    ) {
        var findAuthenticatedAnchor = false
        var index = -1

        run search@ {
            if (firstToLastCompleteVisibilityArray.size == 2) {
                for (i in firstToLastCompleteVisibilityArray[0]..firstToLastCompleteVisibilityArray[firstToLastCompleteVisibilityArray.size - 1]) {
                    if (i < snapPlayerStartPosition) continue
                    val card =
                        mHomeRecyclerViewAdapter.getCardAt(i - snapPlayerStartPosition)?.card
                    if (card != null && !card.liveRoomView.isNullOrEmpty()) {
                        // Logs each visible card that has rooms, qualifying or not. The log uses
                        // "null" or -1 when the first room's fields are absent.
                        LogUtil.info(
                            TAG,
                            "$TAG : findWhiteListItemToLiving anchorName: ${card.liveRoomView?.get(0)?.anchorName ?: "null"}, status: ${card.liveRoomView?.get(0)?.autoPlayWhiteListStatus ?: -1}"
                        )
                    }

                    if (card != null && !card.liveRoomView.isNullOrEmpty() && card.liveRoomView[0].autoPlayWhiteListStatus ==1) {
                        findAuthenticatedAnchor = true
                        index = i
                        return@search
                    }
                }
            }
        }
        // Reuses the shared mapping and the early exit for an anchor that is already playing. A
        // null card, or a holder of another class, leaves the page untouched.
        if (findAuthenticatedAnchor && index >= 0) {
            val holder = HomeLivingRecyclerViewHelper.getViewHolderAt(mRecyclerView, index)
            val card =
                mHomeRecyclerViewAdapter.getCardAt(index - snapPlayerStartPosition)?.card
            if (card != null && card.liveRoomView.isNotEmpty() && isLivingAnchor(card.liveRoomView[0].anchorId)) {
                return
            }

            if (holder is HomeLiveGameViewHolder && card != null) {
                requestLiveView(Type.TYPE_HORIZONTAL) { livePage, params ->
                    layoutType = Type.TYPE_HORIZONTAL
                    postRunnable(holder, card, livePage, params)
                }
            }
            if (holder is HomeLiveShowViewHolder && card != null) {
                requestLiveView(Type.TYPE_VERTICAL) { livePage, params ->
                    layoutType = Type.TYPE_VERTICAL
                    postRunnable(holder, card, livePage, params)
                }
            }
            if (holder is HomeLiveShowRecommendViewHolder && card != null) {
                requestLiveView(Type.TYPE_VERTICAL_RECOMMEND) { livePage, params ->
                    layoutType = Type.TYPE_VERTICAL_RECOMMEND
                    postRunnable(holder, card, livePage, params)
                }
            }
        } else {
            removePageFromParent("find AuthenticatedAnchor no data")
        }
    }

    /**
     * Requests the page at the fixed dialog size, with no holder or card. The caller's
     * postRunnable places it.
     */
    fun showDialogLiving(
        postRunnable: (
            livePage:IPageView,
            layoutParams : ViewGroup.LayoutParams)->Unit) {
        requestLiveView(Type.TYPE_DIALOG_LIVING) { livePage, params ->
            layoutType = Type.TYPE_DIALOG_LIVING
            postRunnable(livePage, params)
        }
    }

}
