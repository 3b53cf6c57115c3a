/*
 * Binds one row to a RecommendCommunityVideoView that is looked up once when the holder is built;
 * each bind forwards the video list and hasMore flag to it.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.room_list.ui.widget.RecommendCommunityVideoView
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object

    private val videoView: RecommendCommunityVideoView =
        itemView.findViewById(com.dallevex.nimo.libpayment.R.id.video_view)

    fun bindVideos(data: List<LiveVideoView>, hasMore: Boolean) {
        videoView.setData(data, hasMore)
    }
}
