/*
 * Shows a list of hashtags and marks at most one of them as selected, tracked by tag id rather
 * than by row position. The holder strips one leading "#" for display and shows a check icon on
 * the row whose id matches the selection. Clicks are passed to the inherited item listener only
 * for rows that are not already selected. A click does not change the selection itself, so the
 * caller has to call setSelectedHashTagId; only the rows that change are then redrawn.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.nimo_buss.HashTagRsp

/**
 * Rows come from the inherited dataList and are reported through the inherited itemClickListener.
 */
class HashTagAdapter : BaseRcvAdapter<HashTagRsp, RecyclerView.ViewHolder>() {

    /**
     * Holds the id of the selected tag, or null when nothing is selected; bind reads it each time
     * a row is drawn.
     */
    private var selectedHashTagId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_personal_search_hashtag_item,
            parent,
            false
        )
        return HashTagViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList.get(position)
        (holder as? HashTagViewHolder)?.bind(item, position)
        // The id is compared when the click happens, not when the row is bound, so a row bound
        // before a later selection change still sees the current selection.
        holder.itemView.setOnClickListener {
            // Clicking the already selected tag does nothing
            if (selectedHashTagId != item.hashTagId) {
                itemClickListener?.onItemClick(it, item, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Redraws only the row that loses the check and the row that gains it. For example, going from
     * "a" to "b" refreshes the "a" row and then the "b" row; passing null refreshes only the old
     * row.
     */
    fun setSelectedHashTagId(hashTagId: String?) {
        // Skipped when nothing was selected before or when the same id is set again.
        if (this.selectedHashTagId != null && hashTagId != this.selectedHashTagId) {
            for ((index, item) in dataList.withIndex()) {
                if (this.selectedHashTagId == item.hashTagId) {
                    this.selectedHashTagId = ""
                    // The row rebinds later and reads whatever selectedHashTagId holds at that
                    // time, which is the new id by then.
                    notifyItemChanged(index)
                    break
                }
            }
        }

        this.selectedHashTagId = hashTagId
        if (hashTagId != null) {
            for ((index, item) in dataList.withIndex()) {
                if (this.selectedHashTagId == item.hashTagId) {
                    notifyItemChanged(index)
                    break
                }
            }
        }
    }

    inner class HashTagViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val tagTextView: TextView = itemView.findViewById(R.id.tv_hashtag)
        private val checkImageView: ImageView = itemView.findViewById(R.id.iv_check)

        fun bind(hashTagRsp: HashTagRsp?, position: Int) {
            var tagTxt = hashTagRsp?.hashTagName ?: ""

            // A lone "#" is kept so the label is not left empty, while "#game" becomes "game".
            if (tagTxt.indexOf("#") == 0 && tagTxt.length > 1) {
                tagTxt = tagTxt.substring(1)
            }

            tagTextView.text = tagTxt

            // Copying the property into a local value lets the null check apply to the comparison
            // below.
            val selectedHashTagId = selectedHashTagId
            if (selectedHashTagId != null && selectedHashTagId == hashTagRsp?.hashTagId) {
                checkImageView.visibility = View.VISIBLE
            } else {
                checkImageView.visibility = View.GONE
            }
        }
    }
}
