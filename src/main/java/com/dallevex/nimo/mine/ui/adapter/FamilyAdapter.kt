/*
 * Builds the rows of a family list from type numbers chosen per position: the first row is a
 * joined header or a not-joined row, the second is an empty-list placeholder or a regular family
 * item, and later rows are always regular items. getItemViewType picks the number and
 * onCreateViewHolder turns it into a layout and holder. onBindViewHolder hands familyHint to
 * not-joined holders before the base class binds the data.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.mine.ui.viewholder.FamilyHasJoinViewHolder
import com.dallevex.nimo.mine.ui.viewholder.FamilyListEmptyViewHolder
import com.dallevex.nimo.mine.ui.viewholder.FamilyListViewHolder
import com.dallevex.nimo.mine.ui.viewholder.FamilyNoJoinViewHolder
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo

class FamilyAdapter(beans: MutableList<WealthFamilyInfo>) : BaseRecycleViewAdapter<WealthFamilyInfo>() {

    companion object {
        @DrawableRes
        fun getLevelIcon(level: Int):Int {
            return when(level) {
                1 -> R.drawable.ic_family_level1
                2 -> R.drawable.ic_family_level2
                3 -> R.drawable.ic_family_level3
                4 -> R.drawable.ic_family_level4
                5 -> R.drawable.ic_family_level5
                6 -> R.drawable.ic_family_level6
                7 -> R.drawable.ic_family_level7
                8 -> R.drawable.ic_family_level8
                9 -> R.drawable.ic_family_level9
                10 -> R.drawable.ic_family_level10
                else -> R.drawable.ic_family_level1
            }
        }

        // Collects at most the first four avatars, newest first
        fun getAvatars(info: ArrayList<WealthFamilyUserInfo>): ArrayList<String> {
            var urls = ArrayList<String>()
            info.let {
                // Only the first four members are read, so with six members indices 0 to 3 are
                // visited.
                for (i in 0 until if (it.size > 4) 4 else it.size) {
                    // Inserting at index 0 reverses the order read, so members a, b, c, d yield d,
                    // c, b, a.
                    urls.add(0, it[i].sUserAvatar)
                }
            }
            return urls
        }
    }

    init {
        dataList = beans
    }

    /**
     * Only positions 0 and 1 inspect their item: a null or empty sFamilyId gives type 0 (not
     * joined) at position 0 and type 3 (empty placeholder) at position 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> {
                if (dataList[0].sFamilyId.isNullOrEmpty()) {
                    0
                } else {
                    1
                }
            }
            1 -> {
                if (dataList[1].sFamilyId.isNullOrEmpty()) {
                    3
                } else {
                    2
                }
            }
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Runs before super binds, so the holder already has the hint when its data is applied.
        familyHint.let {
            if (holder is FamilyNoJoinViewHolder) {
                holder.setFamilyId(it)
            }
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WealthFamilyInfo> {
        return when (viewType) {
            1 -> {
                val view = createView(parent,R.layout.wealth_item_family_has_join)
                FamilyHasJoinViewHolder(view)
            }
            2 -> {
                val view = createView(parent,R.layout.wealth_item_family)
                FamilyListViewHolder(view)
            }
            3 -> {
                val view = createView(parent,R.layout.wealth_item_family_list_empty)
                FamilyListEmptyViewHolder(view)
            }
            else -> {
                val view = createView(parent,R.layout.wealth_item_family_no_join)
                FamilyNoJoinViewHolder(view)
            }
        }
    }

    /**
     * Read on each bind, so a new value reaches not-joined rows only when they are bound again.
     */
    var familyHint: String = ""
}
