/*
 * Fills a horizontal row of video cards from a list of LiveVideoView objects, either by replacing
 * the list or by appending a page to it. Each bind fills a VideoCardViewHolder and attaches click
 * handling. A card click opens the video player, and an author click opens the author's live room
 * or personal page. Each bind also sends show reports. Clicks and shows are reported to
 * SearchDataReporter and VideoReporter, and VideoReporter always gets the
 * "search_result_all_personal" source.
 */
package com.dallevex.nimo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.R

class HorizontalVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val videos: MutableList<LiveVideoView> = mutableListOf()

    override fun getItemCount() = videos.size

    /**
     * A null list leaves the data untouched. When appending, only the new range is announced: with
     * 8 videos and 4 appended, items 8 to 11 are reported as inserted. Otherwise the list is
     * swapped and fully redrawn.
     */
    fun updateData(data: List<LiveVideoView>?, append: Boolean) {
        data ?: return
        if (append) {
            val oldSize = videos.size
            videos.addAll(data)
            notifyItemRangeInserted(oldSize, data.size)
        } else {
            videos.clear()
            videos.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates VideoCardViewHolder, so this cast holds for every
        // holder the adapter receives.
        val holder: VideoCardViewHolder = holder as VideoCardViewHolder
        val gap = ResourceUtils.getDimensionPixelSize2(R.dimen.dp5)
        val item = videos[position]
        // Spacing goes only into the third margin argument, and the other three are zero.
        holder.setItemMargins(0, 0, gap, 0)
        holder.bind(item)
        // A new listener is set on every bind and captures this item and position, so a recycled
        // holder acts on the item it currently shows.
        holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
            override fun onItemClick() {
                (holder.itemView.context).let {
                    DemandPlayerActivity.launchBasic(
                        it,
                        item.videoUrl,
                        item.resourceId,
                        item.title,
                        item.businessType,
                        item.roomId,
                        item.anchorId,
                        "search_result_all_personal",
                        item.loopTime
                    )
                }
                SearchDataReporter.reportMyVideoClick(
                    position, item.anchorName, item.dotType, item.id,
                    item.authorId, item.anchorId
                )
                // The keyword and search type name are read from the shared SearchManager instance
                // at click time, not from the item.
                SearchDataReporter.reportResultClick("video",
                    "${item.anchorId}",
                    SearchManager.getInstance().keyword,
                    SearchManager.getInstance().searchTypeName)

                // false marks a click on the card itself, and onAuthorClick sends true to the same
                // reporter.
                VideoReporter.reportPageClickWithArea(
                    position, "search_result_all_personal", item,
                    false
                )
            }

            override fun onAuthorClick() {
                val liveRoomInfo = item.authorLiveRoomInfo
                // The live room opens only when the stream status is 1 and both the room id and
                // the anchor id are positive. For example, a room with id 0 or a null room info
                // falls through to the author's personal page.
                if (liveRoomInfo != null
                    && liveRoomInfo.liveStreamStatus == 1 && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0
                ) {
                    (holder.itemView.context).let {
                        LivingFloatingVideoUtil.startLivingRoom(
                            it,
                            liveRoomInfo.anchorId,
                            liveRoomInfo.id,
                            liveRoomInfo.templateType,
                            "videocard_videolist"
                        )
                    }
                } else {
                    (holder.itemView.context).let {
                        PersonalUtil.openPersonalPage(
                            it, item.authorId,
                            PersonalUtil.FromEnum.FROM_OTHER.ordinal
                        )
                    }
                }

                VideoReporter.reportPageClickWithArea(
                    position, "search_result_all_personal", item,
                    true
                )
            }
        })
        // Show reports run on every bind, so a card that scrolls away and is bound again is
        // reported again.
        SearchDataReporter.reportMyVideoShow(
            position, item.anchorName, item.dotType, item.id,
            item.authorId, item.anchorId
        )

        VideoReporter.reportPageShow(
            position, "search_result_all_personal", item
        )
    }

    /**
     * One holder type with the default card layout serves every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoCardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                VideoCardViewHolder.getDefaultItemLayout(),
                parent, false
            )
        )
    }
}
