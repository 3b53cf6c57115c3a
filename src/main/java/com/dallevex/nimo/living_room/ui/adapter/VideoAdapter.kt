/*
 * Shows a list of LiveVideoView items and uses each item's businessType as its RecyclerView view
 * type. Three specific values produce a title row or spacer rows, and every other value produces a
 * video card inflated from layoutResId. Cards get margins, click handlers and show reports each
 * time they are bound. Clicks open the player or the author's live room or personal page, and also
 * send tracking events. Items arrive either through addVideos, which appends and notifies, or
 * through setVideoList, which replaces the whole list without notifying.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.R

/**
 * Descrip:视频列表适配器
 */
class VideoAdapter(private val layoutResId: Int, val from: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setVideoList stores the caller's list object itself, so later changes the caller makes to it
     * show up here.
     */
    private var videoList: MutableList<LiveVideoView> = ArrayList()

    /**
     * Captured only when a card holder is created, so it stays null until the first card is built;
     * it is passed to the player, live room and personal page launches.
     */
    private var context: Context? = null
    /**
     * Sent as the video type in click and show reports.
     */
    var videoType: Int = 0

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view types other than these are video cards
        when (viewType) {
            // These businessType values select non-card rows, which are bound as EmptyViewHolder.
            536870911 -> {
                return EmptyViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_room_video_title, viewGroup, false))
            }
            536870912, 536870913 -> {
                return EmptyViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_view_only_heigh10, viewGroup, false))
            }
            else -> {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(layoutResId, viewGroup, false)
                context = viewGroup.context
                return VideoCardViewHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // businessType decides the layout, so an item whose type matches one of the three special
        // values is never shown as a card.
        return videoList[position].businessType
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun addVideos(itemList: List<LiveVideoView>?) {
        if (itemList == null) return
        val start = videoList.size
        val itemCount = itemList.size
        videoList.addAll(itemList)

        // For example, a list holding 10 items that gets 5 more calls notifyItemRangeInserted(10,
        // 5). A first load into an empty list, or adding an empty list, triggers a full refresh
        // instead.
        if (start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount)
        } else {
            notifyDataSetChanged()
        }
    }

    fun setVideoList(list: MutableList<LiveVideoView>) {
        // No notify call is made here, so the caller has to refresh the adapter after replacing
        // the list.
        videoList = list
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val videoItem = videoList[position]
        if (viewHolder is VideoCardViewHolder) {
            // Every card first gets a dp5 right margin. The normal layout outside the room video
            // tab then overrides it with the two-column margins below.
            viewHolder.bind(videoItem!!)
            viewHolder.setItemMargins(0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp5), 0)
            if (layoutResId == VideoCardViewHolder.ITEM_NORMAL && from != "room_video_tab") {
                var left: Int
                var right: Int
                // Parity counts every row in the list, title and spacer rows included. Even
                // positions get dp12 on the left and dp3_half on the right, and odd positions get
                // the reverse.
                if (position % 2 == 0) {
                    left = ResourceUtils.getDimensionPixelSize2(R.dimen.dp12)
                    right = ResourceUtils.getDimensionPixelSize2(R.dimen.dp3_half)
                } else {
                    left = ResourceUtils.getDimensionPixelSize2(R.dimen.dp3_half)
                    right = ResourceUtils.getDimensionPixelSize2(R.dimen.dp12)
                }
                viewHolder.setItemMargins(left, ResourceUtils.getDimensionPixelSize2(R.dimen.dp8), right, 0)
            }
            viewHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onItemClick() {
                    // videoItem and position are captured at bind time, so the click reports the
                    // position the row had when it was last bound.
                    DemandPlayerActivity.launchBasic(context, videoItem.videoUrl, videoItem.resourceId, videoItem.title, videoItem.businessType,
                            videoItem.roomId, videoItem.anchorId, from, videoItem.loopTime)

                    val props = HashMap<String, String>()
                    // Reported as 1-based, so the first row is sent as "1".
                    props.put("position", "${position + 1}")
                    props.put("videotype", videoType.toString() + "")
                    props.put("roomid", "${LivingRoomManager.getInstance().currentRoomId}")
                    props.put("vid", videoItem.resourceId.toString() + "")
                    DataTrackerManager.getInstance().track("usr/click/room-videolist", props)
                    VideoReporter.reportPageClickWithArea(position, from, videoItem, false)
                    // A viewType of 1 sends the recommendation click report. Otherwise, only the
                    // room video tab sends its own tab click report.
                    if (videoItem.viewType == 1) {    //推荐位
                        VideoReporter.reportRecommendClick(position, videoType, LivingRoomManager.getInstance().slideDirection, from, videoItem)
                    } else if (from == "room_video_tab") {  //直播间视频tab
                        VideoReporter.reportRoomTabVideoClick(position, videoType, LivingRoomManager.getInstance().slideDirection, from, videoItem)
                    }
                }

                override fun onAuthorClick() {
                    // Opens the author's live room only when liveStreamStatus is 1 and both the
                    // room id and the anchor id are positive; in any other case it opens the
                    // author's personal page.
                    if (videoItem.authorLiveRoomInfo != null &&
                            videoItem.authorLiveRoomInfo?.liveStreamStatus == 1 &&
                            videoItem.authorLiveRoomInfo?.id!! > 0 &&
                            videoItem.authorLiveRoomInfo?.anchorId!! > 0) {
                        LivingFloatingVideoUtil.startLivingRoom(context, videoItem.authorLiveRoomInfo!!.anchorId, videoItem.authorLiveRoomInfo!!.id, videoItem.authorLiveRoomInfo!!.templateType, "videocard_videolist")
                    } else {
                        PersonalUtil.openPersonalPage(context, videoItem.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                    }
                    VideoReporter.reportPageClickWithArea(position, from, videoItem, true)
                }
            })
            // These show reports fire on every bind, so a card that scrolls back into view is
            // reported again.
            VideoReporter.reportPageShow(position, from, videoItem)
            if (videoItem.viewType == 1) {    //推荐位
                VideoReporter.reportRoomRecommendShow(position, videoType, LivingRoomManager.getInstance().slideDirection, from, videoItem)
            } else if (from == "room_video_tab") {  //直播间视频tab
                VideoReporter.reportRoomTabVideoShow(position, videoType, LivingRoomManager.getInstance().slideDirection, from, videoItem)
            }
        } else if (viewHolder is EmptyViewHolder) {
            // Title and spacer rows still get the item, so the holder can fill itself from it.
            viewHolder.bind(videoItem)
        }

    }
}
