/*
 * Builds the pages of a live-room rank pager: weekly leaderboard, VIP audience and fans, with an
 * online-audience page placed first when hasOnlineTab is set. The constructor adds titles and
 * fragments in matching order, so tabTitles[i] labels fragments[i]. The tab-type helpers convert
 * between a position and a string key using that same order.
 */
package com.dallevex.nimo.component.rank.ui.pageadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.ui.fragment.LivingGameAndShowFanGroupFragment
import com.dallevex.nimo.component.rank.ui.fragment.LivingShowOnlineAudienceFragment
import com.dallevex.nimo.component.rank.ui.fragment.LivingShowRankPageFragment
import com.dallevex.nimo.component.rank.ui.fragment.LivingShowVipFragment
import com.dallevex.nimo.utils.ResourceUtils

class LivingShowRankPageAdapter(private val hasOnlineTab: Boolean, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Filled once in init and returned as-is by getItem, so the pager gets the same fragment
     * instance for a position every time.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Parallel to fragments by index; the VIP title starts with " (0)" appended to its resource
     * string.
     */
    val tabTitles = arrayListOf<String>()

    init {
        if(hasOnlineTab) {
            tabTitles.add(ResourceUtils.getString2(R.string.online_viewers4))
            fragments.add(LivingShowOnlineAudienceFragment())
        }

        tabTitles.add(ResourceUtils.getString2(R.string.leaderboard_week))
        tabTitles.add(ResourceUtils.getString2(R.string.vip_audience).plus(" (0)"))
        tabTitles.add(ResourceUtils.getString2(R.string.leaderboard_fans))

        fragments.add(LivingShowRankPageFragment())
        fragments.add(LivingShowVipFragment())
        fragments.add(LivingGameAndShowFanGroupFragment())
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Matches on the fragment's class rather than its index, so the result is right whether or not
     * the online tab shifts the positions; any fragment that matches no branch is reported as
     * TAB_TYPE_FAN.
     */
    fun getTabTypeAt(position: Int) = when (fragments[position]) {
        is LivingShowOnlineAudienceFragment -> TAB_TYPE_ONLINE_AUDIENCE
        is LivingShowRankPageFragment -> TAB_TYPE_RANK
        is LivingShowVipFragment -> TAB_TYPE_VIP
        else -> TAB_TYPE_FAN
    }

    /**
     * Inverse of getTabTypeAt, hard-coded to the init order: with the online tab, rank is 1, VIP 2
     * and fan 3; without it each moves down by one, e.g. TAB_TYPE_VIP gives 1. Unknown keys and
     * TAB_TYPE_ONLINE_AUDIENCE give 0, which is the rank page when there is no online tab.
     */
    fun positionForTabType(tabType: String) = if(hasOnlineTab) {
        when(tabType) {
            TAB_TYPE_RANK -> 1
            TAB_TYPE_VIP -> 2
            TAB_TYPE_FAN -> 3
            else -> 0
        }
    } else {
        when(tabType) {
            TAB_TYPE_VIP -> 1
            TAB_TYPE_FAN -> 2
            else -> 0
        }
    }

    /**
     * Equals the VIP tab's position from positionForTabType: 2 with the online tab, 1 without.
     */
    fun getFixedTabCount(): Int = if(hasOnlineTab) 2 else 1

    companion object {
        const val TAB_TYPE_ONLINE_AUDIENCE = "online_tab_type"
        const val TAB_TYPE_VIP = "vip_tab_type"
        const val TAB_TYPE_RANK = "rank_tab_type"
        const val TAB_TYPE_FAN = "fan_tab_type"
    }
}
