/*
 * Fills a list of video cards from LiveVideoView objects, which can be cleared, replaced or
 * extended page by page. Binding sets each card's spacing from whether its position is even or
 * odd. It also wires clicks to open the player, the author's live room or the personal page, and
 * records show events. VideoReporter calls and the player launch here use the
 * "search_result_video" source, and every holder is created with its label shown.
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

class LiveVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val videos: MutableList<LiveVideoView> = mutableListOf()

    override fun getItemCount() = videos.size

    fun clearItems() {
        videos.clear()
        notifyDataSetChanged()
    }

    /**
     * Null input is ignored. Appending announces only the new range: with 20 existing items and 10
     * new ones, it reports 10 items inserted at position 20. Replacing redraws everything.
     */
    fun updateData(data: List<LiveVideoView>?, append: Boolean) {
        data ?: return
        if (append) {
            val oldSize = videos.size
            val newSize = data.size
            videos.addAll(data)
            notifyItemRangeInserted(oldSize, newSize)
        } else {
            videos.clear()
            videos.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only VideoCardViewHolder.
        val holder: VideoCardViewHolder = holder as VideoCardViewHolder
        val item = videos[position]
        holder.bind(item)
        // Even positions put the dp2_half spacing in the third margin argument, and odd positions
        // put it in the first. Position 0 gets (0, 0, half, dp10) and position 1 gets (half, 0, 0,
        // dp10), so a card at an even position and the odd card after it each add half of the
        // space between them. The last argument puts dp10 under every card.
        val evenNumber = position.rem(2) == 0
        holder.setItemMargins(
            if (evenNumber) 0 else ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half),
            0,
            if (evenNumber) ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half) else 0,
            ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
        )
        holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
            override fun onItemClick() {
                // The whole item is handed to the player launcher together with the source name,
                // rather than its fields one by one.
                DemandPlayerActivity.launchFromVideo(
                    holder.itemView.context, item,
                    "search_result_video"
                )

                // The second argument is the fixed text "video", where HorizontalVideoAdapter
                // passes the anchor name.
                SearchDataReporter.reportVideoClick(
                    position, "video", item.dotType, item.id,
                    item.authorId, item.anchorId
                )
                SearchDataReporter.reportResultClick("video",
                    item.anchorId.toString(),
                    SearchManager.getInstance().keyword,
                    SearchManager.getInstance().searchTypeName)

                VideoReporter.reportPageClickWithArea(
                    position, "search_result_video", item,
                    false
                )
            }

            override fun onAuthorClick() {
                val liveRoomInfo = item.authorLiveRoomInfo
                // A stream status of 1 with positive room and anchor ids opens the live room.
                // Anything else, including a null room info, opens the author's personal page.
                if (liveRoomInfo != null
                    && liveRoomInfo.liveStreamStatus == 1 && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0
                ) {
                    LivingFloatingVideoUtil.startLivingRoom(
                        holder.itemView.context,
                        liveRoomInfo.anchorId,
                        liveRoomInfo.id,
                        liveRoomInfo.templateType,
                        "videocard_videolist"
                    )
                } else {
                    PersonalUtil.openPersonalPage(
                        holder.itemView.context, item.authorId,
                        PersonalUtil.FromEnum.FROM_OTHER.ordinal
                    )
                }
                VideoReporter.reportPageClickWithArea(
                    position, "search_result_video", item,
                    true
                )
            }
        })
        // This runs on each bind, so a card that is bound again is reported again.
        SearchDataReporter.reportVideoShow(
            position, "video", item.dotType, item.id,
            item.authorId, item.anchorId
        )

        VideoReporter.reportPageShow(
            position, "search_result_video", item
        )
    }

    /**
     * The label is made visible once, at creation, and the bind code here never changes it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoCardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                VideoCardViewHolder.getCommonItemLayout(),
                parent, false
            )
        ).apply { setLabelVisible(true) }
    }
}
