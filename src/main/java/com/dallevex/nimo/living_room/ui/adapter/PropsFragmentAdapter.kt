/*
 * Serves a list of fragments to a ViewPager by position, logging each one handed out; the page
 * count is the list size.
 */
package com.dallevex.nimo.living_room.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallevex.nimo.utils.LogUtil

class PropsFragmentAdapter protected constructor() : FragmentStatePagerAdapter(null) {

    /**
     * Must be assigned before getCount or getItem runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: List<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        LogUtil.debugWithTag(TAG, "position:$position, fragment:$fragment")
        return fragment
    }

    companion object {

        private val TAG = "PropsFragmentAdapter"
    }
}
