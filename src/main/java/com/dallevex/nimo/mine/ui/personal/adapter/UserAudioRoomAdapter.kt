/*
 * Shows a user's audio rooms as one section whose content is the whole LiveRoomView list. That
 * list is rendered by a single UserAudioRoomView row, which receives the user id and the go-room
 * listener along with it. There is no header holder. The footer is an inflated empty-item layout,
 * and its bind method does nothing.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.mine.ui.personal.view.UserAudioRoomView
import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.nimo_buss.LiveRoomView

class UserAudioRoomAdapter(
        private val context: Context,
        private val udbUserId: Long?,
        private val goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom?
    ) : SectionDelegateAdapter<List<LiveRoomView>>() {

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val inflater =
            LayoutInflater.from(viewGroup.context)
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the view to
        // the parent. The layout then shows exactly as inflated, since footer binding is empty.
        return ItemEmptyViewHolder(
            inflater.inflate(
                R.layout.personal_empty_item_view,
                viewGroup,
                false
            )
        )
    }

    override fun onBindContentViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        contentPostion: Int,
        contentObject: List<LiveRoomView>
    ) {
        // The whole room list is bound in one call. Holders of other types are ignored.
        if(viewHolder is UserAudioRoomViewHolder)
            viewHolder.view.bindData(udbUserId,contentObject,goRoomListener)
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // Builds the view from the parent's context rather than the constructor's. If no
        // layoutParams exist, it is given match-parent width and wrap-content height.
        return with(UserAudioRoomView(viewGroup.context)) {
            layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = this
            } ?: run {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            this
        }.run {
            UserAudioRoomViewHolder(this)
        }
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
    }


    class UserAudioRoomViewHolder(val view: UserAudioRoomView) : RecyclerView.ViewHolder(view)
}
