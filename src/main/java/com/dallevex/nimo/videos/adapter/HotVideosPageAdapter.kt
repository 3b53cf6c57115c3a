/*
 * Supplies a fixed three-page pager of trending-video lists. The three HotVideosFragment
 * instances, for tabs 0, 1 and 2, and their titles are all created once in init. So getItem
 * returns the same fragment for a position every time, and getCount is always 3.
 */
package com.dallevex.nimo.videos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.videos.fragment.HotVideosFragment

class HotVideosPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val titles = arrayOfNulls<String>(3)
    private val fragments = arrayOfNulls<Fragment>(3)
    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position beyond the titles array yields an empty title instead of an index error.
        return if (titles.size > position) titles[position] else ""
    }

    override fun getCount(): Int {
        return fragments.size
    }

    init {
        fragments[0] = HotVideosFragment(0)
        fragments[1] = HotVideosFragment(1)
        fragments[2] = HotVideosFragment(2)
        titles[0] = ResourceUtils.getString2(R.string.trending_video4)
        titles[1] = ResourceUtils.getString2(R.string.trending_video3)
        titles[2] = ResourceUtils.getString2(R.string.trending_video2)
    }
}
