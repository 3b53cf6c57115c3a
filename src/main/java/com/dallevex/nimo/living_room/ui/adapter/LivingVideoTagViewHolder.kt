/*
 * Shows one tab's name and selection state and forwards row clicks to the base holder's
 * itemClickListener.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.nimo_buss.RecommendVideoList

class LivingVideoTagViewHolder(itemView: View) : BaseViewHolder<RecommendVideoList>(itemView) {

    private val tabNameView: TextView 

    init {
        tabNameView = itemView.findViewById(R.id.tabNameView)
    }

    /**
     * A null item leaves the previous text and selection in place, yet the click listener is still
     * set; it reports the position captured at this bind.
     */
    override fun bindData(item: RecommendVideoList?, position: Int) {
        item?.let { 
            tabNameView.text = it.tabName
            tabNameView.isSelected = it.isSelected
        }

        itemView.setOnClickListener {
            this.itemClickListener.onItemClick(it, position)
        }

    }

}
