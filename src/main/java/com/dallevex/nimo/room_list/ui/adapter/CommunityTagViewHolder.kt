/*
 * Binds one category tab. The tab is selected when its position equals the fragment's current tab
 * position, and the selected and unselected states get different backgrounds. A tap calls the
 * adapter's item click listener and then reports the tab click.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import android.widget.TextView
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.room_list.ui.CommunityFragment
import com.calnorel.wup.nimo_buss.CommunityCategory

/**
 * 社区频道页 - Tab ViewHolder
 */
class CommunityTagViewHolder(itemView: View) : BaseViewHolder<CommunityCategory>(itemView) {

    private val nameText: TextView = itemView.findViewById(R.id.tv_title)

    override fun bindData(data: CommunityCategory?, position: Int) {
        // Selection is read only at bind time, so a tab change shows only after the rows are bound
        // again.
        val isSelected = position == CommunityFragment.getTabPosition()
        nameText.isSelected = isSelected
        // 选中与未选中使用不同背景
        if (isSelected) {
            nameText.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.ic_3855ff_to_ce00de_4dp)
        } else {
            nameText.setBackgroundResource(R.drawable.bg_1a000000_to_1affffff_border)
        }
        // For null data the title and click listener are left unset here, so a reused view keeps
        // its earlier text and listener.
        data?.let { category ->
            nameText.text = category.gameName
            // 设置点击监听
            itemView.setOnDebounceClickListener {
                itemClickListener.onItemClick(it, position)
                // The report runs after the click listener with the category's gameId and the
                // bound position.
                CommunityReporter.reportTabClick(category.gameId, position)
            }
        }
    }
}
