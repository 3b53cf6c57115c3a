package com.dallevex.nimo.homepage.ui.adapter

import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.livingroom.view.IClickListener
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.provider.AppProvider
import com.calnorel.wup.nimo_buss.InformationFeedVo

/**
 * 社区帖子列表 Section: each post is one row of the host list. The rows are built, bound and
 * updated by a PostListAdapter, whose changes are passed on to the host; its clicks go to the
 * IClickListener by click type.
 */
class CommunityPostListAdapter(from: Int) : SectionDelegateAdapter<Any>() {

    private val posts = PostListAdapter().apply { setFrom(from) }
    private val viewTypeBase = hashCode() + 100
    private var context: Context? = null
    private var clickListener: IClickListener? = null

    private val postClick = object : IPersonalDynamicClick {
        override fun onItemClick(dynamicType: Int, clicktype: Int, data: InformationFeedVo?, nowPosition: Int, point: PointF?, extrasMap: HashMap<String, String>?) {
            val listener = clickListener ?: return
            when (clicktype) {
                1, 2, 3, 5, 7, 11 -> if (dynamicType == 102) {
                    data?.let { listener.onFeedExpose(it, nowPosition, nowPosition, clicktype, dynamicType) }
                } else {
                    data?.let { listener.onFeedComment(it, nowPosition, clicktype, dynamicType) }
                }
                4 -> data?.let { listener.onFeedImagesClick(it, it.pictures ?: ArrayList(), nowPosition) }
                8 -> listener.onFeedClick(data, nowPosition, clicktype, dynamicType)
                9 -> listener.onFeedShare(data, nowPosition, clicktype, dynamicType)
                12 -> data?.let { listener.onFeedLike(it, nowPosition, dynamicType) }
                else -> listener.onReportTrack(clicktype, extrasMap)
            }
        }

        override fun onExtraEvent(type: Int, map: HashMap<*, *>?) {
        }
    }

    init {
        posts.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyItemMoved(fromPosition, toPosition)
        })
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setClickListener(listener: IClickListener) {
        clickListener = listener
    }

    fun getPostUpdater(): BasePersonalDynamicAdapter = posts

    fun getSectionStart(): Int = getPositionOffset()

    fun indexOfContent(contentId: String): Int = posts.findPositionByContentId(contentId)

    /** Replaces the posts with the InformationFeedVo items of the list. */
    fun setData(list: List<Any>) {
        posts.cleanData()
        addData(list)
    }

    fun addData(list: List<Any>) {
        posts.appendData(list.filterIsInstance<InformationFeedVo>().toMutableList(), postClick)
    }

    /**
     * Reports a post card event: a like result through reportPostLikeStatus, any other event
     * through reportPostLive. Type 100 is sent as picture type "1", 101 as "2", others as "3".
     */
    fun reportPostEvent(eventId: String, data: InformationFeedVo?, status: String, type: Int, from: String) {
        data ?: return
        runCatching {
            val pictureType = when (type) {
                100 -> "1"
                101 -> "2"
                else -> "3"
            }
            var videoId = data.videoContentVo?.resourceId ?: ""
            if (videoId.length > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                videoId = videoId.substring(2)
            }
            val languageId = AppProvider.getAppInfo().languageId
            if (eventId == "usr/click/like/post_card") {
                PersonalDataReport.reportPostLikeStatus(eventId, data.authorId?.toLong() ?: 0, data.contentId ?: "", pictureType, languageId, videoId, from, data.postSource, status, data.hashTagVo?.hashTagId, data.tagIdList, "", 0,
                    hashMapOf("traceid" to (data.traceId ?: "")))
            } else {
                PersonalDataReport.reportPostLive(eventId, data.authorId?.toLong() ?: 0, data.contentId ?: "", pictureType, languageId, videoId, from, data.postSource, data.hashTagVo?.hashTagId, data.tagIdList, "", 0, data.postLiveNoticeTimestamp,
                    hashMapOf("traceid" to (data.traceId ?: "")))
            }
        }
    }

    override fun getItemCount(): Int = posts.itemCount

    override fun getItemViewType(position: Int): Int = viewTypeBase + posts.getItemViewType(position)

    override fun matchesViewType(type: Int): Boolean = type - viewTypeBase in 0 until 100

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder =
        posts.onCreateViewHolder(viewGroup, type - viewTypeBase)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        posts.onBindViewHolder(viewHolder, position)

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? = null

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? = null

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? = null

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: Any) {
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
    }
}
