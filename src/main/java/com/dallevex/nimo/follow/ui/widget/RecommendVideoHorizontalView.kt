/*
 * Shows a horizontal row of recommended videos, followed by a load-more footer row when more pages
 * exist. setData replaces the item list and the hasMore flag, refreshes the adapter and schedules
 * a visibility report one second later. When scrolling stops, the scroll listener posts a
 * load-more event if the end is reached while hasMore is set, and it reschedules the same report
 * after 500 ms. Detaching from the window cancels any pending report. Each visible video is
 * reported as shown, and taps on a card or on its author are routed and reported by position.
 */
package com.dallevex.nimo.follow.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.event.FollowVideoLoadMoreEvent
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView
import huya.com.libcommon.R

class RecommendVideoHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var recyclerView: RecyclerView
    private var adapter: RecommendAdapter? = null
    /**
     * Bound to the looper of the constructing thread. Both delayed reports and the detach cleanup
     * post or remove mTrackRunnable on this handler.
     */
    val mHandler = Handler()
    private val items = mutableListOf<LiveVideoView>()
    /**
     * When true, the adapter adds one footer row after the videos, so itemCount becomes items.size
     * + 1.
     */
    private var hasMore = false
    
    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half)))
        adapter = RecommendAdapter()
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // All four conditions must hold: more pages exist, more than one child is laid
                // out, the scroll has settled, and canLoadMore sees the last row.
                val isScrollLoadMore = hasMore && (recyclerView.layoutManager?.childCount ?: 0 ) > 1 && newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore(recyclerView)
                if (isScrollLoadMore) {
                    EventBusManager.postIfHasSubscriber(FollowVideoLoadMoreEvent())
                }
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    // Removing before posting keeps at most one report pending, so several stops
                    // within 500 ms produce a single report.
                    mHandler.removeCallbacks(mTrackRunnable)
                    mHandler.postDelayed(mTrackRunnable,500L)
                }
            }
        })
    }
    
    /**
     * Declared after the init block, but read only when the scroll listener fires or setData runs,
     * and by then it is assigned.
     */
    val mTrackRunnable = Runnable { trackVisibleItems(this) }

    /**
     * Walks every position from the first to the last visible item, inclusive. For example, first
     * 2 and last 4 reports positions 2, 3 and 4.
     */
    private fun trackVisibleItems(view: RecommendVideoHorizontalView) {
        val items: List<LiveVideoView> = view.items
        val recyclerView: RecyclerView = view.recyclerView
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        // Any other layout manager ends tracking without reporting anything.
        val linearLayoutManager = (if (layoutManager is LinearLayoutManager) layoutManager else null) ?: return
        var firstVisiblePosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisiblePosition < 0 || lastVisiblePosition < 0 || items.isEmpty() ||
            firstVisiblePosition > lastVisiblePosition
        ) {
            return
        }
        while (true) {
            // Skips the footer position, which equals items.size when hasMore is true.
            if (firstVisiblePosition < items.size) {
                FollowReporter.reportTrendyVideoShow(
                    firstVisiblePosition,
                    items[firstVisiblePosition]
                )
                VideoReporter.reportPageShow(
                    firstVisiblePosition,
                    "follow_related",
                    items[firstVisiblePosition]
                )
            }
            if (firstVisiblePosition == lastVisiblePosition) {
                return
            }
            firstVisiblePosition++
        }
    }


    /**
     * itemCount includes the footer. With 10 videos and hasMore set it is 11, so lastPosition must
     * reach 10, the footer itself, before this returns true.
     */
    fun canLoadMore(recyclerView: RecyclerView): Boolean {
        // Throws if no layout manager is set, but setupRecyclerView assigns one before the
        // listener is added.
        val manager = recyclerView.layoutManager!!
        val lastPosition: Int = if (manager is LinearLayoutManager) manager.findLastVisibleItemPosition() else 0
        return (manager.childCount > 0 && lastPosition >= manager.itemCount - 1
                && manager.itemCount > manager.childCount - 1)
    }
    
    fun setData(data: List<LiveVideoView>, hasMore: Boolean) {
        items.clear()
        items.addAll(data)
        this.hasMore = hasMore
        adapter?.notifyDataSetChanged()
        // Drops any pending report and schedules a new one 1000 ms later, so the report reads the
        // list after the refresh.
        mHandler.removeCallbacks(mTrackRunnable)
        mHandler.postDelayed(mTrackRunnable, 1*1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending report so it does not run after the view has left the window.
        mHandler.removeCallbacks(mTrackRunnable)
    }
    inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // View type 1 is the trailing load-more footer, 0 a video card
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val loadMoreView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_view_item_load_more, parent, false)
                object : RecyclerView.ViewHolder(loadMoreView) {}
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(VideoCardViewHolder.getDefaultItemLayout(), parent, false)
                VideoCardViewHolder(view)
            }

        }

        override fun getItemCount(): Int {
            return (if (hasMore) 1 else 0) + items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last position is the footer, and only when hasMore is true. For example, 5
            // videos with hasMore gives type 1 at position 5.
            return if (hasMore && position == itemCount - 1) 1 else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The footer holder fails this check and is left unbound.
            if(holder is VideoCardViewHolder){
                val video = items[position]
                holder.setItemMargins(0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp5), 0)
                holder.bind(video)
                holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener{
                    override fun onItemClick() {
                        DemandPlayerActivity.launchFromVideo(holder.itemView.context, video, "follow_related")
                        FollowReporter.reportTrendyVideoClick(position, video)
                        VideoReporter.reportPageClickWithArea(position, "follow_related", video,false)
                    }


                    override fun onAuthorClick() {
                        val authorLiveRoomInfo: SimpleLiveRoomView? = video.authorLiveRoomInfo
                        // Falls back to the author's profile unless a room exists with
                        // liveStreamStatus 1 and a positive id and anchorId.
                        if (authorLiveRoomInfo == null || authorLiveRoomInfo.liveStreamStatus != 1 || authorLiveRoomInfo.id <= 0 || authorLiveRoomInfo.anchorId <= 0) {
                            PersonalUtil.launchByUserId(context, video.authorId,
                                PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                        } else {
                            LivingFloatingVideoUtil.startLivingRoom(context, authorLiveRoomInfo.anchorId, authorLiveRoomInfo.id, authorLiveRoomInfo.templateType, "videocard_videolist")
                        }
                        // Reported with true after either branch, while a card click passes false.
                        VideoReporter.reportPageClickWithArea(position, "follow_related", video, true)
                    }
                })
            }

        }
    }

}
