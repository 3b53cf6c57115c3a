/*
 * Shows a horizontal list of related videos in the search results. The row's root view must be a
 * VideoCardSmallListView. The constructor adjusts the margins of its inner RecyclerView, and
 * bindVideos passes it the data together with a listener. That listener opens the author's live
 * room or personal page, or the video player, and reports shows and clicks under
 * "search_result_all_relate".
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.videocard.OnVideoCardItemListener
import com.dallevex.nimo.common.widget.videocard.VideoCardSmallListView
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.R

class VideoHorizontalListViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val listView: VideoCardSmallListView

    init {
        // If the item view is not a VideoCardSmallListView, this cast throws.
        listView = itemView as VideoCardSmallListView
        val recyclerView = listView.recyclerView
        if (recyclerView != null) {
            // The inner list's layout params must be FrameLayout.LayoutParams; they are changed in
            // place to set the start and bottom margins.
            var lp: FrameLayout.LayoutParams = recyclerView.layoutParams as FrameLayout.LayoutParams
            lp.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp13_half)
            lp.bottomMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
        }
    }

    /**
     * The listener is replaced on each bind and captures this data list, which it uses to look up
     * click positions.
     */
    fun bindVideos(data: List<LiveVideoView>) {
        listView.setData(data)
        listView.onVideoCardItemListener = object : OnVideoCardItemListener {
            override fun onAuthorClick(videoData: LiveVideoView) {
                val authorLiveInfo = videoData.authorLiveRoomInfo
                // The live room opens only when the stream status is 1 and both ids are positive;
                // otherwise the author's personal page opens.
                if (authorLiveInfo != null && authorLiveInfo.liveStreamStatus == 1
                        && authorLiveInfo.id > 0 && authorLiveInfo.anchorId > 0) {
                    LivingFloatingVideoUtil.startLivingRoom(itemView.context, authorLiveInfo.anchorId,
                            authorLiveInfo.id, authorLiveInfo.templateType,
                            "videocard_videolist")
                } else {
                    PersonalUtil.openPersonalPage(itemView.context, videoData.authorId,
                            PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                }
                // The position comes from indexOf on the bound list, so an item that is not in it
                // is reported as -1. The true flag marks an author click, as opposed to the false
                // flag used for a card click.
                VideoReporter.reportPageClickWithArea(data.indexOf(videoData), "search_result_all_relate",
                        videoData, true)
            }

            override fun onItemShow(view: View, position: Int, videoBean: LiveVideoView) {
                SearchDataReporter.reportVideoShow(position, "all",
                        videoBean.dotType, videoBean.id, videoBean.authorId, videoBean.anchorId)
                VideoReporter.reportPageShow(position, "search_result_all_relate", videoBean)
            }

            // The player opens first, and then three click reports are sent, all of them using the
            // same position.
            override fun onItemClick(view: View, position: Int, videoBean: LiveVideoView) {
                DemandPlayerActivity.launchFromVideo(view.context, videoBean, "search_result_all_relate")
                SearchDataReporter.reportVideoClick(position, "all",
                        videoBean.dotType, videoBean.id, videoBean.authorId, videoBean.anchorId)
                SearchDataReporter.reportResultClick("video", videoBean.anchorId.toString(),
                        SearchManager.getInstance().keyword, SearchManager.getInstance().searchTypeName)
                VideoReporter.reportPageClickWithArea(position, "search_result_all_relate",
                        videoBean, false)
            }

        }
    }
}
