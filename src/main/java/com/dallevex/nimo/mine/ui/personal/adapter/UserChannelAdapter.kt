/*
 * Renders each GameListView section item as one full-width PersonalChannelView row and passes it
 * the fixed user id together with that item's game list. It supplies no header, since its header
 * holder factory returns null. Its footer holder is an empty-item layout that is never filled in.
 * SectionDelegateAdapter decides when each factory and binder is called; this class only builds
 * and fills the holders.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.mine.ui.personal.view.PersonalChannelView
import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.nimo_buss.GameListView

class UserChannelAdapter(private val context: Context, udbUserId: Long?) : SectionDelegateAdapter<GameListView>() {

    /**
     * Set once in the constructor, so every content row receives the same id.
     */
    private val userId: Long? = udbUserId

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {

        return null
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {

    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {

        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_empty_item_view, viewGroup, false)
        // onBindFooterViewHolder does nothing, so the footer shows the layout exactly as inflated.
        return ItemEmptyViewHolder(inflate)
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {

    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: GameListView) {

        if (viewHolder is ChannelViewHolder) {

            // Holders of any other type are skipped. The cast requires gameDetailList to be an
            // ArrayList or null.
            viewHolder.channelView?.updateData(userId, contentObject.gameDetailList as ArrayList<Any?>?)
        }
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): ChannelViewHolder {

        val channelView = PersonalChannelView(viewGroup.context)

        // Existing layout params are reused with their size rules changed; otherwise new ones are
        // created. Either way the row fills the list's width and wraps its content height.
        channelView.layoutParams?.let {

            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            channelView.layoutParams = it
        } ?: run {

            channelView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return ChannelViewHolder(channelView)
    }

    class ChannelViewHolder(itemView: PersonalChannelView) : RecyclerView.ViewHolder(itemView) {

        val channelView: PersonalChannelView? = itemView
    }
}
