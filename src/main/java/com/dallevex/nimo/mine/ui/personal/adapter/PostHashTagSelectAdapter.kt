/*
 * Shows HashTagData items as tag chips in a RecyclerView, removing a leading '#' and styling each
 * chip by the item's isSelected flag. Tapping the text calls onTagSelected and tapping the delete
 * icon calls onTagUnselected on the listener passed to setHashTags. The adapter never flips
 * selection itself; the caller sends an updated list through refreshHashTags, which keeps the
 * earlier listener.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.mine.ui.bean.HashTagData
import com.dallevex.nimo.mine.ui.personal.view.PostHashTagSelectLayout
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil

class PostHashTagSelectAdapter(context: Context) : RecyclerView.Adapter<PostHashTagSelectAdapter.PostHashTagSelectViewHolder>() {

    private var clickListener: PostHashTagSelectLayout.IOnClickListener? = null

    private val hashTags: ArrayList<HashTagData> = ArrayList()

    /**
     * Written while binding a selected item, so they hold the last selected item that was bound.
     * They keep their old values when no bound item is selected.
     */
    private var selectedHashId: String? = ""
    private var selectedHashName: String? = ""

    private val itemMarginStart = DensityUtil.dip2px(NiMoAppApi.getApplication(), 2F)
    private val firstItemMarginStart = DensityUtil.dip2px(NiMoAppApi.getApplication(), 16F)

    private var context: Context? = context

    override fun getItemCount(): Int {
        return hashTags.size
    }

    override fun onBindViewHolder(holder: PostHashTagSelectViewHolder, position: Int) {
        val hashTag = hashTags[position]
        // A null or empty hashName becomes "".
        var tag = if (hashTag.data?.hashName.isNullOrEmpty()) "" else hashTag.data?.hashName!!
        // Removes only one leading '#' and only when text follows it: "#music" becomes "music",
        // "#" stays "#", and "##a" becomes "#a".
        if (tag.indexOf("#") == 0 && tag.length > 1) {
            tag = tag.substring(1)
        }
        holder.tagTextView?.text = tag
        // The cast needs content_layout to exist with margin layout params, and a null here
        // throws.
        val layoutParams = holder.contentLayout?.layoutParams as ViewGroup.MarginLayoutParams
        // Both branches set the margin because holders are recycled: position 0 gets 16dp and
        // every other item gets 2dp.
        if (position == 0) {
            layoutParams.marginStart = firstItemMarginStart
        } else {
            layoutParams.marginStart = itemMarginStart
        }
        applyHashTagStyle(holder, hashTag)
        // Click listeners are reattached on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.tagTextView?.setOnClickListener {
            clickListener?.onTagSelected(hashTag)
        }
        holder.deleteView?.setOnClickListener {
            clickListener?.onTagUnselected(hashTag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHashTagSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.post_hash_tag_select_item, parent, false)
        return PostHashTagSelectViewHolder(view)
    }

    /**
     * A null list leaves both the items and the listener unchanged.
     */
    fun setHashTags(tags: ArrayList<HashTagData>?, listener: PostHashTagSelectLayout.IOnClickListener?) {
        if (tags != null) {
            hashTags.clear()
            hashTags.addAll(tags)
            this.clickListener = listener
            notifyDataSetChanged()
        }
    }

    private fun applyHashTagStyle(holder: PostHashTagSelectAdapter.PostHashTagSelectViewHolder, hashTag: HashTagData) {
        // Every property changed in one branch is reset in the other, so a recycled holder doesn't
        // keep the previous item's style.
        if (hashTag.isSelected) {
            holder.deleteView?.visibility = View.VISIBLE
            holder.tagTextView?.setTextColor(context?.resources?.getColor(R.color.common_text_purple) ?: 0)
            holder.tagTextView?.setBackgroundResource(R.drawable.bg_video_tag_anchor)
            holder.tagTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hashtag, 0, 0, 0)
            selectedHashId = hashTag.data?.hashId
            selectedHashName = hashTag.data?.hashName
        } else {
            holder.deleteView?.visibility = View.GONE
            holder.tagTextView?.setTextColor(context?.resources?.getColor(R.color.common_text_level1) ?: 0)
            holder.tagTextView?.setBackgroundResource(R.drawable.bg_video_tag)
            holder.tagTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hashtag_unselected, 0, 0, 0)
        }
    }

    /**
     * Passes the stored listener along, so callers can swap the data without supplying the
     * listener again.
     */
    fun refreshHashTags(data: ArrayList<HashTagData>?) {
        setHashTags(data, clickListener)
    }

    class PostHashTagSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val contentLayout: ViewGroup? = itemView.findViewById(R.id.content_layout)

        val tagTextView: TextView? = itemView.findViewById(R.id.tv_cur_hashtag)

        val deleteView: ImageView? = itemView.findViewById(R.id.iv_editor_delete)
    }
}
