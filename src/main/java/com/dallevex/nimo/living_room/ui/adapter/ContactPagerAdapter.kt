/*
 * Feeds a pager with two fixed contact-list fragments: followers at index 0 and following at index
 * 1. Each one is built from ShareContactListFragment.newInstance with that index. It also acts as
 * the tab strip's custom tab provider and draws each tab as its title followed by a count in
 * brackets. The counts come from updateCounts, and refreshFragments asks both pages to sync their
 * selected contacts.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.widget.ShareContactListFragment
import com.dallevex.nimo.utils.ResourceUtils

class ContactPagerAdapter(fm: FragmentManager, private val context: Context?) : FragmentPagerAdapter(fm), NiMoPagerSlidingTabStrip.CustomTabProvider {
    private val fragments: MutableList<ShareContactListFragment> = mutableListOf()
    /**
     * `titles` and `fragments` are filled in the same order, so a position picks the matching
     * title and page; `getCount` follows the titles.
     */
    private val titles: MutableList<String> = mutableListOf()
    private var followingCount: Int = 0
    private var followerCount: Long = 0

    init {
        val followersTitle = ResourceUtils.getString(R.string.user_followlist_followerslist)
        val followingTitle = ResourceUtils.getString(R.string.user_followlist_followinglist)

        titles.add(followersTitle)
        titles.add(followingTitle)

        val followersFragment = ShareContactListFragment.newInstance(0)
        val followingFragment = ShareContactListFragment.newInstance(1)

        fragments.add(followersFragment)
        fragments.add(followingFragment)
    }

    override fun getItem(position: Int): BaseFragment<*, *> {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
    /**
     * Pushes selection changes to both pages, including one that is not on screen.
     */
    fun refreshFragments() {
        for (fragment in fragments) {
            fragment.syncSelectedContacts()
        }
    }


    override fun getCustomTabView(position: Int): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.view_sliding_tab, null)
        val titleView = tabView.findViewById<TextView>(R.id.text_title)
        // the first tab shows followers, the second one following
        val count = if (position == 0) {
            followerCount
        } else {
            followingCount
        }
        // For example, position 0 with a follower count of 12 shows the followers title followed
        // by "(12)".
        titleView.text = "${titles[position]}($count)"
        return tabView
    }

    /**
     * Each tab gets an equal weight, so both tabs take the same width.
     */
    override fun getTabWeight(position: Int): Float {
        return 1f
    }


    /**
     * The follower count is a Long and the following count an Int; the new values show after the
     * pager is notified and the tabs are built again.
     */
    fun updateCounts(followers: Long, following: Int) {
        followerCount = followers
        followingCount = following
        notifyDataSetChanged()
    }
}
