/*
 * Fills one match playback row from a LiveVideoView: anchor name, formatted duration, play count,
 * title, avatar and a rounded cover image. A click is forwarded to the base class's item listener
 * and then to the e-sports listener. Every bind also sends a show report.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class MatchPlaybackViewHolder(itemView: View) : BaseViewHolder<LiveVideoView>(itemView) {

    @BindView(R.id.tv_play_volume)
    lateinit var tvPlayVolume: TextView

    @BindView(R.id.tv_play_time)
    lateinit var tvPlayTime: TextView

    @BindView(R.id.tv_room_name)
    lateinit var tvRoomName: TextView

    @BindView(R.id.tv_anchor)
    lateinit var tvAnchor: TextView

    @BindView(R.id.img_cover)
    lateinit var imgCover: ImageView

    @BindView(R.id.avater)
    lateinit var avater: AvatarView

    private var clickListener: ESportsCategoryItemClickListener? = null

    /**
     * One replacer per holder, reconfigured on every bind for a 121 by 74 image with radius 6.
     */
    private val imageUrlReplacer = ImageRequestUrlReplaceImpl()

    override fun bindItem(item: LiveVideoView, position: Int) {
        tvAnchor.text = item.anchorName
        tvPlayTime.text = TimeUtils.formatMinutesSecondsLong(item.playDuration)
        tvPlayVolume.text = "${item.playNum}"
        tvRoomName.text = item.title
        avater.setAvatar(item.anchorAvatarUrl)

        // Loads showScreenshots into the cover with 6dp rounded corners, using the resized request
        // from the replacer.
        ImageLoadManager.getInstance()
                .with(imgCover.context)
                .imageRequestUrlReplace(imageUrlReplacer.setWidth(121).setHeight(74).setRadius(6))
                .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.dp6))
                .url(item.showScreenshots)
                .into(imgCover)
        // The click listener is replaced on each bind, so a click carries the position and item
        // from the latest bind.
        itemView.setOnClickListener {
            onItemClick(position, item, it)
        }

        // Fires on every bind, so a row that is rebound while scrolling is reported again.
        VideoReporter.reportVideoShow(position, "esport", item)
    }

    fun setClickListener(listener: ESportsCategoryItemClickListener?) {
        clickListener = listener
    }

    /**
     * The base listener receives the clicked view and position, while clickListener always
     * receives itemView plus the item; either call is skipped when its listener is null.
     */
    private fun onItemClick(position: Int, liveVideo: LiveVideoView, view: View) {
        itemClickListener?.onItemClick(view, position)
        clickListener?.onLiveVideoClick(itemView, position, liveVideo)
    }
}
