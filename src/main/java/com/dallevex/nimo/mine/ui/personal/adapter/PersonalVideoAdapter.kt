/*
 * Hosts PersonalVideoView rows for a section of AggregateVideoList items, with no header or
 * footer. Each new row view is built with the current type and udbUserId and sized to full width
 * and wrap-content height. Binding passes the item's list to the view. type is read only when a
 * row is created, so setType has to come before rows are created.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.view.PersonalVideoView
import com.calnorel.wup.nimo_buss.AggregateVideoList

class PersonalVideoAdapter(private var udbUserId: Long? = 0) : SectionDelegateAdapter<AggregateVideoList>() {

    /**
     * Holds only the most recently created row view. setUdbUserId updates this one, and rows
     * created later read the field when they are built.
     */
    private var videoView: PersonalVideoView? = null
    private var type: Int = 0

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: AggregateVideoList) {
        if (viewHolder is PersonalVideoViewHolder) {
            viewHolder.videoView?.setmDetailList(contentObject)
        }
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): PersonalVideoViewHolder {
        videoView = PersonalVideoView(type, viewGroup.context)
        // If the view already has layout params they are adjusted; if it has none, new ones are
        // assigned.
        videoView?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        } ?: videoView?.run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        videoView?.setUdbId(udbUserId)

        return PersonalVideoViewHolder(videoView!!)
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    class PersonalVideoViewHolder(itemView: PersonalVideoView) : RecyclerView.ViewHolder(itemView) {
        val videoView: PersonalVideoView?

        init {
            videoView = itemView
        }
    }

    fun setType(type: Int?) {
        this.type = type ?: 0
    }

    fun setUdbUserId(udbUserId: Long?) {
        this.udbUserId = udbUserId ?: 0
        videoView?.setUdbId(this.udbUserId)
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
    }


}
