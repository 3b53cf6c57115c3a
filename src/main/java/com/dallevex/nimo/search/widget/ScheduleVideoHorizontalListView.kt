/*
 * Shows a titled, horizontally scrolling row of video cards built from a SearchScheduleVideoBean,
 * with a "more" link. setData copies the bean's video list into videoList, which the inner adapter
 * reads directly, and keeps the bean for the more link. Each card bind reports a view. A card
 * click opens the video player, and an author click opens the author's live room or personal page;
 * both clicks are reported.
 */
package com.dallevex.nimo.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.search.bean.SearchScheduleVideoBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

class ScheduleVideoHorizontalListView : LinearLayout {

    private lateinit var mTvTitle: TextView
    private lateinit var mTvMore: TextView
    private lateinit var mRecyclerView: RecyclerView
    /**
     * The adapter reads this list directly, so setData clears and refills it in place instead of
     * replacing it.
     */
    private var videoList: MutableList<LiveVideoView> = arrayListOf()
    /**
     * Stays at the last non-null bean passed to setData, and the more link reads it.
     */
    private var scheduleVideoBean: SearchScheduleVideoBean? = null
    private lateinit var mVideoAdapter: VideoAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs for whichever of the three constructors is used, after the super constructor, so the
     * layout is inflated exactly once.
     */
    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below search those children.
        val inflate = inflate(context, R.layout.layout_schedule_video_horizontal_list_view, this)
        mTvTitle = inflate.findViewById(R.id.title_view)
        mTvMore = inflate.findViewById(R.id.more_view)
        mRecyclerView = inflate.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerView.layoutManager = layoutManager
        mVideoAdapter = VideoAdapter()
        mRecyclerView.adapter = mVideoAdapter
        // Does nothing until setData has stored a bean with a videoListBean. When it has, it opens
        // PERSON_VIDEO_URL followed by the bean's userId, with the tab's tabId as a parameter.
        mTvMore.setOnClickListener {
            scheduleVideoBean?.let {
                it.videoListBean?.let {videoListBean->
                    JsUrlBuilder()
                            .startUrl(Constant.PERSON_VIDEO_URL+it.userId)
                            .append("tabId", videoListBean.tabId.toString())
                            .gotoWebActivity(context, "")
                }
            }
        }
    }

    /**
     * A null bean is ignored, and the earlier content stays. A bean without videoListBean is still
     * stored for the more link, but the list and title stay unchanged. An empty tabName keeps the
     * previous title.
     */
    fun setData(scheduleVideoBean: SearchScheduleVideoBean?) {
        scheduleVideoBean?.let {
            this.scheduleVideoBean = scheduleVideoBean
            it.videoListBean?.let {videoListBean ->
                videoList.clear()
                videoList.addAll(videoListBean.liveVideoViewList)
                mVideoAdapter.notifyDataSetChanged()
                if (videoListBean.tabName.isNullOrEmpty().not()) {
                    mTvTitle.text = videoListBean.tabName
                }
            }
        }
    }

    /**
     * Declared inner so it can read videoList from the enclosing view.
     */
    inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(VideoCardViewHolder.getDefaultItemLayout(), parent, false)
            return VideoCardViewHolder(inflate!!)
        }

        override fun getItemCount(): Int {
            return videoList.size
        }

        /**
         * Each bind adds a dp5 right margin after the card. A view report is sent on every bind,
         * so a card scrolled back into view is reported again.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as VideoCardViewHolder
            val dimensionPixelSize = ResourceUtils.getDimensionPixelSize(R.dimen.dp5)
            val videoBean = videoList.get(position)
            viewHolder.setItemMargins(0, 0, dimensionPixelSize, 0)
            viewHolder.bind(videoBean)
            // The listener keeps the position and videoBean from bind time for its click reports.
            viewHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onItemClick() {
                    val fromTab = "search_result_all_videotag"
                    DemandPlayerActivity.launchFromVideo(viewHolder.itemView.context, videoBean, fromTab)
                    SearchDataReporter.reportMyVideoSelect(position, "all", videoBean.dotType, videoBean.id, videoBean.authorId, videoBean.anchorId)
                    val streamerAccountId = videoBean.anchorId.toString()
                    val keyword = SearchManager.getInstance().keyword
                    val resultTabType = SearchManager.getInstance().searchTypeName
                    SearchDataReporter.reportResultClick("video", streamerAccountId, keyword, resultTabType)
                    VideoReporter.reportPageClickWithArea(position, fromTab, videoBean, false)
                }

                override fun onAuthorClick() {
                    val fromTab = "search_result_all_videotag"
                    val authorLiveRoomInfo = videoBean.authorLiveRoomInfo
                    // The live room opens only when the room info exists, liveStreamStatus is 1,
                    // and both ids are positive. For example, status 1 with an id of 0 opens the
                    // personal page instead.
                    if (authorLiveRoomInfo != null
                            && authorLiveRoomInfo.liveStreamStatus == 1
                            && authorLiveRoomInfo.id > 0
                            && authorLiveRoomInfo.anchorId > 0) {
                        LivingFloatingVideoUtil.startLivingRoom(viewHolder.itemView.context, authorLiveRoomInfo.anchorId,
                                authorLiveRoomInfo.id, authorLiveRoomInfo.templateType, "videocard_videolist")
                    } else {
                        PersonalUtil.openPersonalPage(viewHolder.itemView.context, videoBean.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                    }
                    // Author clicks report with the flag true, while card clicks report false.
                    VideoReporter.reportPageClickWithArea(position, fromTab, videoBean, true)
                }
            })
            SearchDataReporter.reportMyVideoView(position, "all", videoBean.dotType, videoBean.id, videoBean.authorId, videoBean.anchorId)
            val fromTab = "search_result_all_videotag"
            VideoReporter.reportPageShow(position, fromTab, videoBean)
        }
    }
}
