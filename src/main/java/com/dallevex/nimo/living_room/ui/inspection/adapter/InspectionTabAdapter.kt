/*
 * Feeds a pager with exactly two fragment pages and their titles. Position 0 is the
 * increase-recommendation page, and any other position gets the decrease page. A new fragment
 * instance is created each time the pager asks getItem for a page.
 */
package com.dallevex.nimo.living_room.ui.inspection.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.nimo.component.music_impl.util.NavigatorDataSource
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.fragment.RecommendDecreaseFragment
import com.dallevex.nimo.living_room.ui.inspection.fragment.RecommendIncreaseFragment
import com.dallevex.nimo.utils.ResourceUtils

class InspectionTabAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm), NavigatorDataSource {
    override fun getItem(position: Int): Fragment = if (position == 0) {
        //提升推荐
        RecommendIncreaseFragment()
    } else {
        //下降建议
        RecommendDecreaseFragment()
    }

    /**
     * This mirrors getItem: position 0 takes the first string, and every other position takes the
     * second.
     */
    override fun getPageTitle(position: Int) =
        if (position == 0) ResourceUtils.getString(R.string.streamer_inspection_6) else ResourceUtils.getString(R.string.streamer_inspection_7)

    override fun getCount() = 2
}
