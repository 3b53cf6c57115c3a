/*
 * Supplies a two-page pager with its fragments and titles: page 0 is the increase list and page 1
 * is the decrease list, each with its own title string.
 */
package com.dallevex.nimo.living_room.ui.inspection.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dallevex.nimo.component.music_impl.util.NavigatorDataSource
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.fragment.RecommendDecreaseListFragment
import com.dallevex.nimo.living_room.ui.inspection.fragment.RecommendIncreaseListFragment
import com.dallevex.nimo.utils.ResourceUtils

class InspectionRecordListTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), NavigatorDataSource{

    /**
     * FragmentPagerAdapter calls this only when the manager holds no fragment for the position
     * yet, so a new instance is built on first use. Any position other than 0 gets the decrease
     * list.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            RecommendIncreaseListFragment()
        } else {
            RecommendDecreaseListFragment()
        }
    }

    override fun getCount() : Int{
        // Fixed page count; getItem and getPageTitle treat every position other than 0 as the
        // second page.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            ResourceUtils.getString2(R.string.streamer_inspection_6)
        } else {
            ResourceUtils.getString2(R.string.streamer_inspection_7)
        }
    }
}
