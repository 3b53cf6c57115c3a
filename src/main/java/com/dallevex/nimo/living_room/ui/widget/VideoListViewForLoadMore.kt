/*
 * Shows a horizontal list of recommended videos that grows page by page. It adds a trailing
 * load-more item while `hasMore` is true and calls a `LoadMoreListener` when the user scrolls to
 * the end. `bindData` either starts a new list or appends a page. Item impressions are reported
 * through a shared handler runnable: immediately after the first page, and 500 ms after each
 * scroll comes to rest. The pending report is removed when the view is detached.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.utils.Constant

class VideoListViewForLoadMore : FrameLayout {

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.rv_videos)
    lateinit var mRecyclerView: RecyclerView

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.txt_video_more)
    lateinit var mTvVideoMore: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.txt_video_title)
    lateinit var mTvVideoTitle: TextView

    /**
     * Nullable in type, but `initView` always assigns it during construction.
     */
    private var recommendAdapter: RecommendAdapter? = null

    private var videos: MutableList<LiveVideoView> = ArrayList()
    /**
     * Controls both the extra footer item in the adapter and whether reaching the end asks for
     * another page.
     */
    private var hasMore = false
    private lateinit var mRoom: RoomBean
    /**
     * Used only to build the "more" link and its `_rank` value.
     */
    private var tabId = 0
    /**
     * Holds a single listener; a new call to `setLoadMoreListener` replaces the old one.
     */
    private var loadMoreListener: LoadMoreListener? = null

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

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_list_view, this)
        ButterKnife.bind(rootView)


        if (CommonUtil.isRtlLocale()) {
            CommonUtil.setCompoundDrawables(mTvVideoMore, R.drawable.left_guide_click, 0, 0, 0)
        }


        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerView.layoutManager = layoutManager

        recommendAdapter = RecommendAdapter()
        mRecyclerView.adapter = recommendAdapter

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Each time scrolling settles, any pending report is removed and a new one is
                // posted 500 ms later. Quick repeated stops therefore produce one report, for the
                // final position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHandler.removeCallbacks(mTrackRunnable)
                    mHandler.postDelayed(mTrackRunnable, 500)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    val layoutManager = recyclerView.layoutManager
                    // A page is requested only when scrolling is idle, `hasMore` is set, more than
                    // one child is laid out and the last item is visible.
                    if (layoutManager?.childCount ?: 0 > 1 && recyclerView.isAtBottom()
                    ) {
                        loadMoreListener?.onLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })

        mTvVideoTitle.setText(R.string.room_videotab3)
        mTvVideoMore.setOnClickListener {
            val eventMap: MutableMap<String, String> = HashMap()
            eventMap.put("roomid", "" + mRoom.id)
            DataTrackerManager.getInstance().onEvent("usr/click/room-videolist/more", eventMap)

            // `_rank` uses the same mapping as the tab: 3 gives "3", 1 gives "4" and anything else
            // gives "2". The title text is appended without encoding.
            var url = (Constant.TAG_VIDEO_URL + "?" + "_streamerId=" + mRoom.anchorId + "&"
                    + "_tabId=" + tabId + "&"
                    + "_title=" + mTvVideoTitle.text + "&"
                    + "_rank=" + (if (tabId == 3) "3" else if (tabId == 1) "4" else "2") + "&"
                    + "_layout=" + 0)
            url = UrlUtil.appendLocaleParams(url, false)
            WebBrowserActivity.launch(context, url, "")
        }
    }


    /**
     * This is a member extension, so it can only be called inside this class. For a non-linear
     * layout manager the last position counts as 0, so the result is true only when there is at
     * most one item. Example: 10 videos plus the footer give `itemCount` 11; with the last visible
     * position 10 and 4 children, 10 >= 10 and 11 > 3, so the result is true.
     */
    fun RecyclerView.isAtBottom(): Boolean {
        val lastVisibleItem = if (layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        } else {
            0
        }
        return layoutManager!!.childCount > 0 && lastVisibleItem >= layoutManager!!.itemCount - 1 && layoutManager!!.itemCount > layoutManager!!.childCount - 1
    }

    /**
     * isFirst starts a new list; otherwise the page is appended. A null list leaves the videos
     * untouched but still updates tabId, hasMore, the footer and visibility.
     */
    fun bindData(room: RoomBean, tabId: Int, list: ArrayList<LiveVideoView>?, hasMore: Boolean, isFirst: Boolean) {
        mRoom = room
        this.tabId = tabId
        this.hasMore = hasMore
        if (list != null) {
            if (isFirst) {
                videos.clear()
            }
            videos.addAll(list)
        }
        // This refresh follows the `hasMore` update because `getItemCount` adds the footer from
        // that flag.
        recommendAdapter?.notifyDataSetChanged()
        // The whole view is hidden when there are no videos, even if `hasMore` is still true.
        visibility = if (videos.isEmpty()) GONE else VISIBLE
        // The show event and the immediate report happen only for the first page. Appended pages
        // are reported when scrolling next settles.
        if (isFirst) {
            val eventMap: MutableMap<String, String> = HashMap()
            eventMap.put("videotype", tabId.toString())
            eventMap.put("roomid", "" + mRoom.id)
            DataTrackerManager.getInstance().onEvent("sys/show/room-videolist", eventMap)
            startTracking()
        }
    }

    /**
     * A no-argument `Handler` uses the `Looper` of the thread that creates the view. Because
     * `initView` runs in a constructor body, after all property initializers, the scroll listener
     * can already refer to this field and to `mTrackRunnable`.
     */
    val mHandler = Handler()

    /**
     * 上报可见部分的数据
     */
    fun startTracking() {
        // With no videos nothing is posted, so an empty list never reports.
        if(videos.isNotEmpty()) {
            mHandler.removeCallbacks(mTrackRunnable)
            mHandler.post(mTrackRunnable)
        }
    }

    /**
     * Passes this view to the companion function, which reads its list and layout state when the
     * runnable runs.
     */
    val mTrackRunnable = Runnable { trackVisibleItems(this) }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending report so it cannot run after the view leaves the window.
        mHandler.removeCallbacks(mTrackRunnable)
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    interface LoadMoreListener {
        fun onLoadMore()
    }

    /**
     * This is an inner class so it reads the enclosing `videos` and `hasMore` directly; both must
     * be updated before `notifyDataSetChanged`.
     */
    private inner class RecommendAdapter :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // For example, 5 videos with `hasMore` set give 6 items, and the footer is at position
            // 5.
            val count = if (hasMore) 1 else 0
            return videos.size + count
        }

        override fun getItemViewType(position: Int): Int {
            // 加载更多
            if (hasMore && position == itemCount - 1) return 1

            // 数据内容
            return 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The footer holder is not a `VideoCardViewHolder`, so it is skipped. Every holder
            // that passes this check is at a position below `videos.size`.
            if (holder is VideoCardViewHolder) {
                val video = videos[position]
                holder.setItemMargins(
                    0, 0, ResourceUtils.getDimensionPixelSize2(
                        huya.com.libcommon.R.dimen.dp5
                    ), 0
                )
                holder.bind(video)
                holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                    override fun onItemClick() {
                        // The `position` and `video` captured at bind time are what get reported
                        // and launched on click.
                        DemandPlayerActivity.launchFromVideo(holder.itemView.context, video, "liveroom_recommend")
                        VideoReporter.reportVideoClick(position, "liveroom_recommend", video, false)
                    }

                    override fun onAuthorClick() {
                        val liveRoomInfo = video.authorLiveRoomInfo
                        // The author's live room opens only when it is streaming (status 1) and
                        // has positive room and anchor ids. Otherwise the author's personal page
                        // opens.
                        if (liveRoomInfo != null && liveRoomInfo.liveStreamStatus == 1 && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0) {
                            LivingFloatingVideoUtil.startLivingRoom(context, liveRoomInfo.anchorId, liveRoomInfo.id, liveRoomInfo.templateType, "videocard_videolist")
                        } else {
                            PersonalUtil.openPersonalPage(context, video.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                        }
                        VideoReporter.reportVideoClick(position, "liveroom_recommend", video, true)
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 1 is the load-more footer, a plain holder with no binding. Every other
            // type gets a video card.
            return if (viewType == 1){
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loadmore_xt, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            } else {
                val view = LayoutInflater.from(parent.context).inflate(VideoCardViewHolder.getDefaultItemLayout(), parent, false)
                VideoCardViewHolder(view)
            }
        }
    }

    companion object {

        /**
         * This takes the view as a parameter because it is defined in the companion object and has
         * no implicit instance.
         */
        private fun trackVisibleItems(more: VideoListViewForLoadMore) {
            val videos = more.videos
            val rv = more.mRecyclerView
            val manager = rv.layoutManager

            val layoutManager: LinearLayoutManager?
            layoutManager = if (manager is LinearLayoutManager) {
                manager
            } else {
                return
            }

            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()

            // A negative position means nothing is laid out, so there is nothing to report.
            if (firstVisible < 0 || lastVisible < 0) {
                return
            }

            if (videos.isEmpty() || firstVisible > lastVisible) {
                return
            }

            var i = firstVisible
            while (i <= lastVisible) {
                // This skips the footer position, which equals `videos.size` when `hasMore` adds
                // it.
                if (i < videos.size) {
                    VideoReporter.reportVideoShow(i, "liveroom_recommend", videos[i])
                }
                i++
            }
        }
    }
}
