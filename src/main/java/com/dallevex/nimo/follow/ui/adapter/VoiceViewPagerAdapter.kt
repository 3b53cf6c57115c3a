/*
 * Supplies two tabs, joined and favorited voice rooms, each backed by a FollowVoiceListFragment
 * created with argument 1 or 2. Both fragments and both titles are built once in init, and later
 * lookups index these parallel lists by position.
 */
package com.dallevex.nimo.follow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallevex.nimo.follow.ui.FollowVoiceListFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class VoiceViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Entries in fragments and titles must stay in the same order; getCount reads only fragments,
     * so titles needs at least as many entries.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    init {
        fragments.add(FollowVoiceListFragment.newInstance(1)) //已加入
        fragments.add(FollowVoiceListFragment.newInstance(2)) //已关注

        titles.add(ResourceUtils.getString2(R.string.voiceroom_myvoiceroom_joined)) //已加入
        titles.add(ResourceUtils.getString2(R.string.voiceroom_myvoiceroom_favorited)) //已关注
    }

    /**
     * Returns the instance prebuilt in init instead of creating a new fragment on each call.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
