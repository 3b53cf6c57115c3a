/*
 * Row for an empty family list; binding does nothing, so only the inflated layout shows.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View

import com.dallevex.nimo.commons.list.BaseViewHolder
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo

class FamilyListEmptyViewHolder(itemView: View) : BaseViewHolder<WealthFamilyInfo>(itemView) {
    override fun bindData(item: WealthFamilyInfo, position: Int) {
    }
}
