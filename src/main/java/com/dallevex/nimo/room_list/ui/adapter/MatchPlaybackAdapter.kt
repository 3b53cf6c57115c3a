/*
 * Shows a list of LiveVideoView items with a single view type, inflating each row from
 * e_sport_item_match_playback into a MatchPlaybackViewHolder.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.ViewGroup
import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.R

class MatchPlaybackAdapter(list: List<LiveVideoView>) : BaseRecycleViewAdapter<LiveVideoView>() {

    private var clickListener: ESportsCategoryItemClickListener? = null

    init {
        // The given list becomes the base adapter's items as passed in.
        items = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LiveVideoView> {
        return MatchPlaybackViewHolder(createView(parent, R.layout.e_sport_item_match_playback)).apply {
            // The listener is copied at creation time, so a later setClickListener does not reach
            // holders that already exist.
            setClickListener(this@MatchPlaybackAdapter.clickListener)
        }
    }

    fun setClickListener(listener: ESportsCategoryItemClickListener?) {
        this.clickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
