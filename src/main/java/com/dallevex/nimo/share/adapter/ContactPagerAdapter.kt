/*
 * Supplies two fixed pages to a tab strip: a contact list fragment built with argument 0 and one
 * built with argument 1, titled from two string resources in the same order. Each custom tab view
 * shows its title followed by a count, fanCount for tab 0 and subscribeCount for the other tab.
 * setCounts stores both counts and calls notifyDataSetChanged. refreshFragments asks each page to
 * refresh its adapter.
 */
package com.dallevex.nimo.share.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.share.R
import com.dallevex.nimo.share.ShareContactListFragment
import com.dallevex.nimo.utils.ResourceUtils

class ContactPagerAdapter(fm: FragmentManager, private val context: Context?)
    : FragmentPagerAdapter(fm),
        NiMoPagerSlidingTabStrip.CustomTabProvider {
    /**
     * titles and fragments are filled together in init, so index i means the same page in both.
     * getCount reads only titles.
     */
    private val titles: ArrayList<String> = arrayListOf()
    private val fragments: ArrayList<ShareContactListFragment> = arrayListOf()

    private var fanCount : Long = 0
    private var subscribeCount : Int = 0

    init {
        val fansTit = ResourceUtils.getString(R.string.user_followlist_followerslist)
        val subTit = ResourceUtils.getString(R.string.user_followlist_followinglist)
        titles.add(fansTit)
        titles.add(subTit)
        val fanFrag = ShareContactListFragment.newInstance(0)
        val subFrag = ShareContactListFragment.newInstance(1)
        fragments.add(fanFrag)
        fragments.add(subFrag)

    }

    override fun getItem(position: Int): BaseFragment<*, *> {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getPageView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.contact_tab_item, null)
        // For example, tab 0 with a fanCount of 12 reads as its title followed by (12). Every
        // position other than 0 shows subscribeCount.
        view.findViewById<TextView>(R.id.title).text = "${titles[position]}(${if (position == 0) fanCount else subscribeCount})"
        return view
    }

    override fun getPageWeight(position: Int): Float {
        return 1f
    }

    fun refreshFragments() {
        for (fragment in fragments) {
            fragment.refreshAdapter()
        }
    }

    fun setCounts(fCount : Long, sCount : Int) {
        fanCount = fCount
        subscribeCount = sCount
        notifyDataSetChanged()
    }
}
