/*
 * Shows a full-size host media area, a media area for the current user and a hidden cover image,
 * with one child view per seat laid over them, each placed by a fractional rectangle taken from a
 * list of SeatInfo. setLinkUserList compares the list with the stored maps, rebuilds the maps,
 * removes children whose uid or pos is no longer present, and asks the Adapter to create and bind
 * views for new entries. It then posts a single layout pass. Each seat child stores its SeatInfo
 * as its view tag, and every loop uses that tag to find its uid and pos.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.ArrayMap
import com.dallevex.nimo.livingroom.utils.link.SeatInfo
import com.dallevex.nimo.utils.LogUtil

/**
 * 多人连麦的布局 adapter 采用 扁平布局
 */
class MultiLinkContainerLayout : FrameLayout {

    /**
     * 主播本人的媒体画面
     */
    lateinit var mediaContainView: FrameLayout
        private set
    /**
     * 我是连麦用户的时候媒体画面
     */
    lateinit var myMediaContainView: FrameLayout
        private set

    /**
     * Holds only entries with uid > 0, keyed by uid; a later entry with the same uid overwrites an
     * earlier one.
     */
    private val linkUsersByUid = ArrayMap<Long, SeatInfo>()
    /**
     * Holds entries with uid <= 0, which are treated as empty seats, keyed by pos.
     */
    private val linkUsersBySeat = ArrayMap<Int, SeatInfo>()
    /**
     * Scratch map, filled and cleared within removeStaleLinkViews and addMissingLinkViews and
     * empty between calls.
     */
    private val emptySeatViews = ArrayMap<Int, View>()
    private val linkViewsByUid = ArrayMap<Long, View>()

    /**
     * 封面
     */
    lateinit var mediaCoverView: ImageView
        private set

    private lateinit var inflater: LayoutInflater
    /**
     * Every adapter call is null-safe, so while this is null no seat views are created, bound or
     * unbound. Assigning it does not by itself create views for seats already stored.
     */
    var adapter: Adapter? = null
    constructor(context: Context) : super(context) {
        initChildViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initChildViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initChildViews()
    }

    /**
     * Seat views follow a fixed order: create, set the tag, bind, add. Removal runs unbind, clear
     * the tag, remove. Link items are keyed by uid and empty seats by pos.
     */
    abstract class Adapter {
        abstract fun createEmptySeatView(parent: ViewGroup, inflater: LayoutInflater, pos: Int): View
        abstract fun bindEmptySeat(emptyItem: View, downSeatUid: Long, pos: Int)
        abstract fun unbindEmptySeat(itemView: View, pos: Int)

        abstract fun createLinkItemView(
            parent: ViewGroup,
            inflater: LayoutInflater,
            uid: Long
        ): View

        abstract fun bindLinkItem(
            linkItem: View,
            uid: Long,
            pos: Int,
            payloads: List<Any?>?
        )

        abstract fun unbindLinkItem(itemView: View, uid: Long)

    }

    /**
     * Called from every constructor. The order of these addView calls sets the drawing order, and
     * seat views added later draw above all three.
     */
    fun initChildViews() {
        mediaContainView = FrameLayout(context)
        myMediaContainView = FrameLayout(context)
        mediaCoverView = ImageView(context)
        mediaCoverView.visibility = View.GONE
        inflater = LayoutInflater.from(context)
        addView(mediaContainView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(myMediaContainView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mediaCoverView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun rebindAllViews() {
        rebindViews(null)
    }

    /**
     * Re-binds each tagged seat child in child order. A child with uid > 0 is bound as a link
     * item, one with pos >= 0 as an empty seat, and any other is skipped.
     */
    fun rebindViews(payloads: List<Any?>?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == mediaContainView || child == myMediaContainView || child == mediaCoverView) {
                continue
            }
            if (child.tag is SeatInfo) {
                val info = child.tag as SeatInfo
                if (info.uid > 0) {
                    adapter?.bindLinkItem(child, info.uid, info.pos, payloads)
                } else if (info.pos >= 0) {
                    adapter?.bindEmptySeat(child, info.extra, info.pos)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtil.info("MultiLinkContainerLayout", "onSizeChanged")
        // 计算各个子View的大小以及位置
        scheduleLayoutRefresh()
    }

    /**
     * Only the four rectangle edges are compared, so a change that touches only pos or extra on an
     * existing uid reads as unchanged. Example: two seats stored and a list of three gives a size
     * mismatch and returns true.
     */
    private fun hasUserListChanged(userList: List<SeatInfo>): Boolean {
        if (userList.size != linkUsersByUid.size + linkUsersBySeat.size) {
            return true
        }
        for (seatInfo in userList) {
            if (seatInfo.uid > 0) {
                val oldSeatInfo = linkUsersByUid[seatInfo.uid] ?: return true
                if (oldSeatInfo.left != seatInfo.left || oldSeatInfo.top != seatInfo.top
                    || oldSeatInfo.right != seatInfo.right || oldSeatInfo.bottom != seatInfo.bottom
                ) {
                    return true
                }
            } else {
                val oldSeatInfo = linkUsersBySeat[seatInfo.pos] ?: return true
                if (oldSeatInfo.left != seatInfo.left || oldSeatInfo.top != seatInfo.top
                    || oldSeatInfo.right != seatInfo.right || oldSeatInfo.bottom != seatInfo.bottom
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun setLinkUserList(userList: List<SeatInfo>) {
        LogUtil.info("MultiLinkContainerLayout", "setLinkUserList ${userList.size}")
        // 队列没有变化，直接return
        if (!hasUserListChanged(userList)) {
            return
        }
        rebuildLinkMaps(userList)
        removeStaleLinkViews()
        addMissingLinkViews()
        scheduleLayoutRefresh()
    }

    private fun rebuildLinkMaps(userList: List<SeatInfo>) {
        linkUsersByUid.clear()
        linkUsersBySeat.clear()
        for (seatInfo in userList) {
            // Writes into the same RectF object that was passed to setMySeat, so the caller's
            // instance sees these edges too.
            if (myUid > 0 && myUid == seatInfo.uid) {
                if (mySeatRect == null) {
                    mySeatRect = RectF()
                }
                mySeatRect?.left = seatInfo.left
                mySeatRect?.top = seatInfo.top
                mySeatRect?.right = seatInfo.right
                mySeatRect?.bottom = seatInfo.bottom
            }
            if (seatInfo.uid > 0) {
                linkUsersByUid[seatInfo.uid] = seatInfo
            } else {
                linkUsersBySeat[seatInfo.pos] = seatInfo
            }
        }
    }

    /**
     * Stale views are first collected and then removed after the loop, because removing children
     * while indexing with getChildAt would shift the remaining indices. This relies on the maps
     * already holding the new list.
     */
    private fun removeStaleLinkViews() {
        emptySeatViews.clear()
        linkViewsByUid.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == mediaContainView || child == myMediaContainView || child == mediaCoverView) {
                continue
            }
            if (child.tag is SeatInfo) {
                val info = child.tag as SeatInfo
                if (info.uid > 0) {
                    if (!linkUsersByUid.containsKey(info.uid)) {
                        linkViewsByUid[info.uid] = child
                    }
                } else {
                    if (!linkUsersBySeat.containsKey(info.pos)) {
                        emptySeatViews[info.pos] = child
                    }
                }
            }
        }
        for (uid in linkViewsByUid.keys) {
            val view = linkViewsByUid[uid]!!
            adapter?.unbindLinkItem(view, uid)
            view.setTag(null)
            removeView(view)
        }
        for (pos in emptySeatViews.keys) {
            val view = emptySeatViews[pos]!!
            adapter?.unbindEmptySeat(view, pos)
            view.setTag(null)
            removeView(view)
        }
        emptySeatViews.clear()
        linkViewsByUid.clear()
    }

    /**
     * Existing seat views are indexed by their tags, and a view is made only for map entries that
     * have no view yet. A view that already exists keeps its old tag until
     * refreshChildrenLayoutParams replaces it.
     */
    private fun addMissingLinkViews() {
        // 添加新的连麦用户
        linkViewsByUid.clear()
        emptySeatViews.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == mediaContainView || child == myMediaContainView || child == mediaCoverView) {
                continue
            }
            if (child.tag is SeatInfo) {
                val info = child.tag as SeatInfo
                if (info.uid > 0) {
                    linkViewsByUid[info.uid] = child
                } else {
                    emptySeatViews[info.pos] = child
                }
            }
        }
        for (uid in linkUsersByUid.keys) {
            if (!linkViewsByUid.containsKey(uid)) {
                val linkItem = adapter?.createLinkItemView(this, inflater, uid)
                if (linkItem != null) {
                    linkItem.setTag(linkUsersByUid[uid])
                    adapter?.bindLinkItem(linkItem, uid, linkUsersByUid[uid]!!.pos, null)
                    addView(linkItem)
                }
            }
        }
        for (pos in linkUsersBySeat.keys) {
            if (!emptySeatViews.containsKey(pos)) {
                val view = adapter?.createEmptySeatView(this, inflater, pos)
                if (view != null) {
                    view.setTag(linkUsersBySeat[pos])
                    adapter?.bindEmptySeat(view, linkUsersBySeat[pos]!!.extra, pos)
                    addView(view)
                }
            }
        }
        linkViewsByUid.clear()
        emptySeatViews.clear()
    }

    /**
     * Removing before posting merges several calls made before the queue runs into one layout
     * pass.
     */
    private fun scheduleLayoutRefresh() {
        removeCallbacks(layoutRefreshRunnable)
        post(layoutRefreshRunnable)
    }

    private val layoutRefreshRunnable = Runnable { refreshChildrenLayoutParams() }

    private var myUid: Long = 0
    private var mySeatRect: RectF? = null
    /**
     * Rectangle edges are fractions of this view's size. Margins are truncated and sizes rounded.
     * Example at 720x1280 with left 0.5, right 1.0, top 0.25, bottom 0.5: leftMargin 360, width
     * (360 + 0.5) → 360, topMargin 320, height 320.
     */
    private fun refreshChildrenLayoutParams() {
        LogUtil.info("MultiLinkContainerLayout", "refreshChildrenLayoutParam width: $width ,height: $height")
        // With no size yet, onSizeChanged schedules this pass again once measuring completes.
        if (width == 0 || height == 0) {
            // 尺寸不存在的目前无法正确处理，等待尺寸测量完成的时候处理
            return
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // mediaContainView and mediaCoverView keep their full-size params.
            if (child == mediaContainView || child == mediaCoverView) {
                continue
            }
            if (child == myMediaContainView) {
                if (mySeatRect != null) {
                    val params = child.layoutParams as MarginLayoutParams
                    params.leftMargin = (mySeatRect!!.left * width).toInt()
                    params.topMargin = (mySeatRect!!.top * height).toInt()
                    params.width = ((mySeatRect!!.right - mySeatRect!!.left) * width + 0.5f).toInt()
                    params.height = ((mySeatRect!!.bottom - mySeatRect!!.top) * height + 0.5f).toInt()
                    myMediaContainView.layoutParams = params
                }
            } else if (child.tag is SeatInfo) {
                val info = child.tag as SeatInfo
                val rectInfo = when {
                    info.uid > 0 -> linkUsersByUid[info.uid]
                    else -> linkUsersBySeat[info.pos]
                } ?: continue
                // Replaces the tag with the current SeatInfo, so rebindViews and findViewByUid see
                // the latest pos and extra.
                child.tag = rectInfo

                val params = child.layoutParams as MarginLayoutParams
                params.leftMargin = (rectInfo.left * width).toInt()
                params.topMargin = (rectInfo.top * height).toInt()
                params.width = ((rectInfo.right - rectInfo.left) * width + 0.5f).toInt()
                params.height = ((rectInfo.bottom - rectInfo.top) * height + 0.5f).toInt()
                child.layoutParams = params
            }
        }
    }

    /**
     * Returns the first tagged seat child in child order whose tag uid matches; the three base
     * views are never returned.
     */
    fun findViewByUid(uid: Long): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == mediaContainView || child == myMediaContainView || child == mediaCoverView) {
                continue
            }
            if (child.tag is SeatInfo) {
                val tag = child.tag as SeatInfo
                if (tag.uid == uid) {
                    return child
                }
            }

        }
        return null
    }

    /**
     * Stores the reference only and schedules nothing, so the rectangle takes effect on the next
     * layout pass.
     */
    fun setMySeat(uid: Long, mySeat: RectF) {
        this.myUid = uid
        mySeatRect = mySeat
    }


    fun clearAllLinkViews() {
        LogUtil.info("MultiLinkContainerLayout", "clearAllLinkViews")
        // Clearing both maps first makes removeStaleLinkViews treat every tagged seat child as
        // stale and remove it.
        if (linkUsersByUid.size > 0 || linkUsersBySeat.size > 0) {
            linkUsersByUid.clear()
            linkUsersBySeat.clear()
            removeStaleLinkViews()
            scheduleLayoutRefresh()
        }
    }
}
