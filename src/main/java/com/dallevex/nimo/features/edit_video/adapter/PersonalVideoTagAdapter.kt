/*
 * Shows a list of PersonalVideoTabData names and puts a hashtag icon before the name of hashtag
 * items. setData replaces the whole list and redraws every row; a null list leaves the current
 * items unchanged.
 */
package com.dallevex.nimo.features.edit_video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.features.edit_video.R
import com.dallevex.nimo.features.edit_video.bean.PersonalVideoTabData

class PersonalVideoTagAdapter :
    RecyclerView.Adapter<PersonalVideoTagAdapter.PersonalVideoTabViewHolder>() {

    private val items: MutableList<PersonalVideoTabData> = mutableListOf()

    class PersonalVideoTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView? = itemView.findViewById(R.id.tag_name)
    }

    override fun onBindViewHolder(holder: PersonalVideoTabViewHolder, position: Int) {
        // Positions outside the current list leave the row unbound.
        if (position in items.indices) {
            val item = items[position]
            item?.let {
                if (it.isHashTabData) {
                    holder.nameView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hashtag_unselected, 0, 0, 0)
                } else {
                    holder.nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // A null tabName shows as empty text.
                holder.nameView?.text = it.tabName ?: ""
            }

        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalVideoTabViewHolder {
        return PersonalVideoTabViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.personal_video_tag_item, parent, false)
        )
    }

    fun setData(data: List<PersonalVideoTabData>?) {
        data?.let {
            // runCatching swallows any exception thrown while the list is replaced or the change
            // is notified.
            runCatching {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
        }
    }
}
