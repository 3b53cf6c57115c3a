/*
 * Backs a two-page pager with PopularityFragment instances created up front for arguments 1 and 2;
 * getItem returns the same instance for each position.
 */
package com.dallevex.nimo.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dallevex.nimo.home.ui.PopularityFragment

class PopularityPageAdapter (fm: FragmentManager) : FragmentStatePagerAdapter(fm){

    private val fragments = ArrayList<Fragment>()

    init {
        fragments.add(PopularityFragment(1))
        fragments.add(PopularityFragment(2))
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
