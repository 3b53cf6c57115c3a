/*
 * Shows a horizontal, scrollable row of video cards built from a list of LiveVideoView items,
 * optionally followed by a load-more cell. setData replaces the list and refreshes the inner
 * adapter, which decides between video and load-more cells. When scrolling stops at the end of a
 * list that has more, a FollowVideoLoadMoreEvent is posted for subscribers to fetch more items.
 * Both the scroll listener and setData share one Handler, which they use to restart a delayed
 * visible-range runnable. Clicking a card opens the video player, and clicking its author opens a
 * live room or a personal page.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.event.FollowVideoLoadMoreEvent
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.R

/**
 * Horizontal list of recommended community videos, with an optional load-more item at the end.
 */
class RecommendCommunityVideoView : FrameLayout {

    /**
     * Kotlin runs the property initializers (items, handler, runnable) before each constructor
     * body, so they already exist when initRecyclerView runs.
     */
    constructor(context: Context) : super(context) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initRecyclerView()
    }

    /**
     * Assigned only in initRecyclerView, which every constructor calls.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: RecommendAdapter
    private val items = mutableListOf<LiveVideoView>()
    /**
     * Adds the trailing load-more cell to the adapter and enables the load-more trigger in the
     * scroll listener.
     */
    private var hasMore = false
    /**
     * The no-argument Handler binds to the constructing thread's looper, so the runnable runs on
     * that thread.
     */
    val mHandler = Handler()

    /**
     * True when the last adapter position is visible, e.g. itemCount 6 and last visible position 5
     * gives 5 >= 5, with at least one child attached.
     */
    fun isLastItemVisible(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager
        // A layout manager that is not a LinearLayoutManager yields position 0, so the end counts
        // as visible only for a one-item list.
        val lastVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        return layoutManager!!.childCount > 0 &&
                lastVisibleItemPosition >= layoutManager.itemCount - 1 &&
                layoutManager.itemCount > (layoutManager.childCount - 1)
    }

    private fun initRecyclerView() {
        recyclerView = RecyclerView(context)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        val itemSpacingDecoration = ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half))
        recyclerView.addItemDecoration(itemSpacingDecoration)
        adapter = RecommendAdapter()
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Stays 0 without hasMore, so the check below can never pass and no load-more is
                // requested.
                var viewCount = 0
                if (hasMore) {
                    viewCount = recyclerView.layoutManager?.childCount ?: 0
                }
                // State 0 is the idle state; the event also needs at least two attached children.
                if (viewCount > 1 && newState == 0 && isLastItemVisible(recyclerView)) {
                    EventBusManager.postIfHasSubscriber(FollowVideoLoadMoreEvent())
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing first keeps at most one pending run, so each new idle state
                    // restarts the 500 ms wait.
                    mHandler.removeCallbacks(mTrackRunnable)
                    mHandler.postDelayed(mTrackRunnable, 500)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    // Walks the visible item range; nothing is reported per item.
    val mTrackRunnable = Runnable {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@Runnable
        var index = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // Returns when no position is visible (either index is -1), the list is empty or the range
        // is inverted.
        if (index < 0 || end < 0 || items.isEmpty() || index > end) {
            return@Runnable
        }
        while (true) {
            items.size
            if (index == end) {
                return@Runnable
            }
            index++
        }
    }

    /**
     * Copies the elements into this view's own list, so later changes to data do not reach the
     * adapter until the next setData.
     */
    fun setData(data: MutableList<LiveVideoView>, hasMore: Boolean) {
        this.items.clear()
        this.items.addAll(data)
        this.hasMore = hasMore
        adapter.notifyDataSetChanged()

        mHandler.removeCallbacks(mTrackRunnable)
        // Any pending run is replaced, and after a data change it waits 1000 ms instead of 500.
        mHandler.postDelayed(mTrackRunnable, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending run so it does not fire after the view leaves the window.
        mHandler.removeCallbacks(mTrackRunnable)
    }

    inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // For example, 4 videos with hasMore give 5 positions, the last being the load-more
            // cell.
            return items.size + if (hasMore) 1 else 0
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last position gets type 1, and only while hasMore is set; all others are
            // video cards.
            return if (hasMore && position == itemCount - 1) 1 else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The load-more holder skips binding, so items[position] is read only for positions
            // below items.size.
            if (holder is VideoCardViewHolder) {
                val videoItemView = items[position]
                val margin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp5)
                // Only a right margin is set, spacing the cards horizontally.
                holder.setItemMargins(0, 0, margin, 0)
                holder.bind(videoItemView)
                holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                    override fun onItemClick() {
                        // The same source string is passed to the player and to both click
                        // reports.
                        DemandPlayerActivity.launchFromVideo(holder.itemView.context, videoItemView, "comunities_trending_video")
                        VideoReporter.reportClick(
                            position, "comunities_trending_video", videoItemView, false)
                    }

                    override fun onAuthorClick() {
                        val liveRoomInfo = videoItemView.authorLiveRoomInfo
                        // A live room opens only when the stream status is 1 and both ids are
                        // positive; otherwise the author's personal page opens.
                        if (liveRoomInfo != null && liveRoomInfo.liveStreamStatus == 1
                                && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0) {
                            LivingFloatingVideoUtil.startLivingRoom(
                                    context, liveRoomInfo.anchorId, liveRoomInfo.id, liveRoomInfo.templateType, "videocard_trendingvideo"
                            )
                        } else {
                            PersonalUtil.startPersonalPage(context, videoItemView.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                        }

                        // The last argument is true here and false for a card click, separating
                        // author clicks from video clicks.
                        VideoReporter.reportClick(position, "comunities_trending_video", videoItemView, true)
                    }
                })

                // Reported on every bind, so a card scrolled away and back is reported again.
                VideoReporter.reportShow(position, "comunities_trending_video", videoItemView)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_demand_cell_layout_loadmore, parent, false
                )
                // Holds the inflated load-more layout only; nothing is bound to it.
                class DemandLoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
                DemandLoadMoreViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(
                    VideoCardViewHolder.getLayoutId(), parent, false
                )
                VideoCardViewHolder(view)
            }
        }
    }
}
