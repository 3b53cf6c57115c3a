/*
 * Hosts two pages of PersonalAtRankSubFragment in a tabbed ViewPager. Both pages get the same user
 * and room ids and differ only in their "from" value, 1 or 2. The pager creates its pages on its
 * own schedule, so this fragment stores the caller's click listener and passes it down along three
 * paths: a posted pass after setup, every page selection, and setListener. Each path only fills
 * pages whose listener is still null, so an existing one is never replaced.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.app.Activity
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonalAtRankFragment : BaseFragmentKt() {

    private var tabLayout: SmartTabLayout? = null
    private var viewPager: ViewPager? = null
    private var adapter: FragmentPagerItemAdapter? = null
    private var userId: Long = 0
    private var roomId: Long = 0
    /**
     * Kept so pages created after setListener can still receive it.
     */
    private var listener: PersonalAtDialog.IOnClickListener? = null


    override fun getLayoutId(): Int {
        return R.layout.personal_at_rank_fragment
    }
    override fun initViews() {
        // Stops before touching views or arguments when the host activity is no longer usable; the
        // cast expects the context to be an Activity.
        if (CommonViewUtil.isActivityInvalid(context as Activity?)) {
            return
        }
        // Missing keys fall back to the logged-in user: udbUserId to its udbUserId, roomId to its
        // userId. With no arguments both fields stay 0.
        arguments?.let{
            userId = it.getLong("udbUserId", UserMgr.getInstance().udbUserId)
            roomId = it.getLong("roomId", UserMgr.getInstance().userId)
        }
        tabLayout = view?.findViewById(R.id.tabView_rank_fan)
        viewPager = view?.findViewById(R.id.viewpager)
        val bundleRank = Bundle()
        val bundleGuard = Bundle()
        bundleRank.putLong("udbUserId", userId)
        bundleRank.putLong("roomId", roomId)
        // from=1 makes the sub-page call loadCurrentLiveRank, and from=2 makes it call loadRank.
        bundleRank.putInt("from", 1)
        bundleGuard.putLong("udbUserId", userId)
        bundleGuard.putLong("roomId", roomId)
        bundleGuard.putInt("from", 2)
        adapter = FragmentPagerItemAdapter(childFragmentManager, FragmentPagerItems.with(context)
                .add(ResourceUtils.getString2(R.string.liveroom_leaderboard2), PersonalAtRankSubFragment::class.java, bundleRank)
                .add(ResourceUtils.getString2(R.string.liveroom_leaderboard1), PersonalAtRankSubFragment::class.java, bundleGuard)
                .create())
        viewPager?.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive, so the listeners set on them
        // are not lost to page destruction.
        viewPager?.offscreenPageLimit = 2
        // Opens on the second tab, the one built with bundleGuard.
        viewPager?.currentItem = 1
        tabLayout?.setViewPager(viewPager)

        // 给已创建且未设置监听的子页面补设点击监听
        viewPager?.post {
            val count = adapter?.count ?: 0
            for (i in 0..count) {
                val fragment = adapter?.getPage(i)
                if (fragment is PersonalAtRankSubFragment) {
                    if ((fragment).getListener() == null) {
                        (fragment).setListener(listener)
                    }
                }
            }
        }

        viewPager?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps getPage within 0 until count, that is 0 or 1 with two pages.
                if (position >= 0 && position < (adapter?.count ?: 0)) {
                    val fragment = adapter?.getPage(position)
                    if (fragment is PersonalAtRankSubFragment) {
                        if ((fragment as PersonalAtRankSubFragment).getListener() == null) {
                            (fragment as PersonalAtRankSubFragment).setListener(listener)
                        }
                    }
                }
            }
        })
    }


    /**
     * Before initViews the adapter is null, so the value only waits in the field for the posted
     * pass.
     */
    fun setListener(listener: PersonalAtDialog.IOnClickListener?) {
        this.listener = listener
        // 给已创建且未设置监听的子页面补设点击监听
        adapter?.run {
            val count = adapter?.count ?: 0
            for (i in 0..count) {
                val fragment = adapter?.getPage(i)
                if (fragment is PersonalAtRankSubFragment) {
                    if ((fragment).getListener() == null) {
                        (fragment).setListener(listener)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * No "from" is set here because this fragment assigns one to each tab itself.
         */
        fun newInstance(udbUserId: Long, roomId: Long) : PersonalAtRankFragment {
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId)
            bundle.putLong("roomId", roomId)
            return PersonalAtRankFragment().apply {
                arguments = bundle
            }
        }
    }
}
