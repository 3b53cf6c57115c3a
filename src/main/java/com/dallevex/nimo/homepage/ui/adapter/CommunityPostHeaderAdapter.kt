/*
 * Renders a header-only section with two sort tabs and reports taps on them. The header's bound
 * data is an Int sort type. Binding paints the tabs to match that type and then installs debounced
 * listeners. Each listener first calls the onSortChanged callback and then repaints the tabs
 * itself, so the highlight moves without waiting for a rebind. Content and footer create no
 * holders and bind nothing.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import huya.com.libcommon.R

class CommunityPostHeaderAdapter : SectionDelegateAdapter<Any>() {

    private var onSortChanged: ((Int) -> Unit)? = null

    fun setOnSortChanged(block: ((Int) -> Unit)?) {
        onSortChanged = block
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_community_post_header, parent, false)
        return CommunityPostHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        // The data must be a non-null Int; null or any other type throws a cast exception here.
        val sortType = data as Int
        val holder = holder as CommunityPostHeaderViewHolder

        applySortSelection(holder, sortType)

        // Listeners are installed again on every bind and replace the earlier ones, so each one
        // acts on the holder it was bound with.
        holder.allText.setOnDebounceClickListener {
            onSortChanged?.invoke(1)
            applySortSelection(holder, 1)
        }

        holder.videoText.setOnDebounceClickListener {
            onSortChanged?.invoke(2)
            applySortSelection(holder, 2)
        }
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, dataPos: Int, data: Any) {

    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {

    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    private fun applySortSelection(holder: CommunityPostHeaderViewHolder, sortType: Int) {
        if (holder.itemView.context == null) {
            return
        }

        val res = holder.itemView.context.resources ?: return

        // Sort type 1 highlights the all tab. Every other value, 2 or anything unexpected,
        // highlights the video tab. One tab always gets the purple rounded background and white
        // text, and the other gets grey text on a transparent background.
        if (sortType == 1) {
            holder.allText.setTextColor(res.getColor(R.color.white))
            holder.allText.background = res.getDrawable(R.drawable.bg_622df7_12_radius)

            holder.videoText.setTextColor(res.getColor(R.color.color_999999))
            holder.videoText.setBackgroundColor(res.getColor(R.color.color_transparent))
        } else {
            holder.allText.setTextColor(res.getColor(R.color.color_999999))
            holder.allText.setBackgroundColor(res.getColor(R.color.color_transparent))

            holder.videoText.setTextColor(res.getColor(R.color.white))
            holder.videoText.background = res.getDrawable(R.drawable.bg_622df7_12_radius)
        }
    }
}
