/*
 * Shows a combined suggestion list in which anchor entries come first and hot-text entries follow,
 * with two lists read as one sequence by position. replaceItems and clearItems always reset both
 * lists together and redraw every row. setKeyword stores the text that each bind passes to the row
 * holders. The view type of a position decides which holder is created, and a bind fills the row
 * only when the holder and the stored item have matching types.
 */
package com.dallevex.nimo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.search.adapter.viewholder.SearchHotAnchorViewHolder
import com.dallevex.nimo.search.adapter.viewholder.SearchHotTextViewHolder
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser
import java.io.Serializable

class AssociationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val anchorViewType = 1
    private val textViewType = 2

    private var keyword = ""
    private val anchors: MutableList<Any?> = mutableListOf()
    private val hots: MutableList<Any?> = mutableListOf()

    /**
     * Maps a flat position onto the two lists. With 3 anchors and 4 hots, position 2 reads
     * anchors[2] and position 5 reads hots[5 - 3] = hots[2]. Positions outside 0 until itemCount
     * give null.
     */
    private fun getItem(position: Int): Any? {
        if (position < 0 || position >= itemCount) {
            return null
        }

        return if (position in anchors.indices) {
            anchors[position] as Serializable?
        } else {
            hots[position - anchors.size] as Serializable?
        }
    }

    override fun getItemCount() = anchors.size + hots.size

    /**
     * Every position past the anchor range counts as text, so this split matches the one in
     * getItem.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in anchors.indices) {
            anchorViewType
        } else {
            textViewType
        }
    }

    fun clearItems() {
        anchors.clear()
        hots.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list counts as empty. Both lists are cleared before anything is added, so no earlier
     * entry survives a replace.
     */
    fun replaceItems(anchors: List<Any?>?, hots: List<Any?>?) {
        this.anchors.clear()
        this.hots.clear()
        anchors?.let {
            this.anchors.addAll(it)
        }
        hots?.let {
            this.hots.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the holder and item types do not pair up, for example a String in an anchor slot,
        // the row keeps whatever it showed before.
        val item = getItem(position) ?: return
        if (holder is SearchHotAnchorViewHolder && item is SearchNimoUser) {
            holder.bind(keyword, item, position)
        } else if (holder is SearchHotTextViewHolder && item is String) {
            holder.bind(keyword, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == anchorViewType) {
            SearchHotAnchorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_hot_anchor,
                    parent,
                    false
                )
            )
        } else {
            SearchHotTextViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_hot_text,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The keyword is only stored. Rows already on screen keep the old keyword until they are bound
     * again, because nothing is notified here.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
