/*
 * Reuses the thumbnail loading and selection of ChangeHeadAdapter with a layout that also shows
 * each clip's duration. Here the thumbnail itself is the click target. Its tag holds the row
 * position, and a click on it selects that row and reports it to the callback. Rows are not given
 * a selected state on bind.
 */
package com.duowan.live.anchor.uploadvideo.changehead.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoMsgInfo
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.common.adapter.ItemViewHolder

class ChangeHeadListAdapter :  ChangeHeadAdapter() {
    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.video_item_change_head_video
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        var holder = VideoItemHolder(itemView, viewType, this)
        holder.mIvIcon?.setOnClickListener(this)
        return holder
    }

    override fun onClick(v: View) {
        // The parent's handling runs first. It only reacts to the overlay id, and this holder
        // never registers a listener on that view.
        super.onClick(v)

        if (v.id == R.id.iv_icon) {
            setSelectedPosition(v.tag as Int, true)
        }
    }

    class VideoItemHolder(itemView: View?, viewType: Int, adapter: ChangeHeadListAdapter) : ItemViewHolder<VideoMsgInfo, ChangeHeadListAdapter>(itemView, viewType, adapter) {
        var mIvIcon: ImageView? = null
        private var mTvDuration: TextView? = null

        override fun initView(item: View) {
            mIvIcon = findItemView(item, R.id.iv_icon) as ImageView?
            mTvDuration = findItemView(item, R.id.tv_duration) as TextView?
        }

        override fun setData(info: VideoMsgInfo, position: Int) {
            val callback: ChangeHeadListAdapter? = getCallback()
            if (callback != null) {
                if (mIvIcon != null) {
                    mIvIcon!!.setImageBitmap(callback!!.loadFrame(info))
                }

                if (mIvIcon != null) {
                    mIvIcon!!.tag = position
                }
                // The trimmed length is divided by speed and rounded to the nearest whole unit by
                // adding 0.5 before truncating. For example, trimIn 0, trimOut 1001 and speed 2
                // give 500.5 + 0.5, so 501 is formatted.
                mTvDuration?.text = TimeFormatUtil.formatDuration(((info.trimOut - info.trimIn) / info.speed + 0.5f).toLong())
            }
        }
    }

}
