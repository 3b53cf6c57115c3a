/*
 * Hosts a ViewPager of ranking pages with a MagicIndicator tab strip on top and keeps the two in
 * step. onCreate reads the requested tab type from the arguments, and initViews later uses it to
 * choose the first page shown. Each page change does three things: it logs the position, reports a
 * click for the rank and fan tabs, and posts the selection on two message-bus channels. A
 * LivingVipCountEvent from the event bus rewrites the VIP tab title with the new count.
 */
package com.dallevex.nimo.component.rank.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.event.LivingVipCountEvent
import com.dallevex.nimo.component.rank.ui.pageadapter.LivingShowRankPageAdapter
import com.dallevex.nimo.component.rank.ui.pageadapter.LivingShowRankTabAdapter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Living show rank main fragment.
 */
class LivingShowRankMainFragment : BaseFragmentKt() {
    /**
     * Starts as the default tab type. onCreate overwrites it from the arguments, and initViews
     * maps it to the first page position.
     */
    private var tabType = "rank_tab_type"        // 显示榜单

    lateinit var mTabLayout: MagicIndicator

    lateinit var viewPager: ViewPager

    private lateinit var mCommonNavigator: CommonNavigator

    private lateinit var mViewpagerAdapter: LivingShowRankPageAdapter

    private lateinit var mTabAdapter: LivingShowRankTabAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_show_rank_page
    }

    override fun onViewReady(view: View) {
        mTabLayout = view.findViewById(R.id.tab)
        viewPager = view.findViewById(R.id.viewpager)
    }

    override fun initViews() {
        if (CommonViewUtil.isInvalidActivity(activity)) {
            return
        }

        // The fragment counts as living only when the live-status LiveData currently holds a
        // non-null value. That flag decides which pages the page adapter builds.
        val isLiving: Boolean = LiveFeatureSdk.getStatusLiveData().value != null

        mViewpagerAdapter = LivingShowRankPageAdapter(isLiving, childFragmentManager)
        viewPager.adapter = mViewpagerAdapter
        // Ties the indicator to the pager's page changes, so the tab strip follows swipes.
        ViewPagerHelper.bind(mTabLayout, viewPager)

        // Tab titles come from the page adapter, so tab N and page N always match.
        mTabAdapter = LivingShowRankTabAdapter(requireContext(), mViewpagerAdapter.tabTitles)
        mTabAdapter.mViewPager = viewPager

        mCommonNavigator = CommonNavigator(requireContext())
        mCommonNavigator.setSkimOver(false)
        mCommonNavigator.setAdjustMode(false)
        mCommonNavigator.setAdapter(mTabAdapter)
        mCommonNavigator.setItemPadding(16, 16)
        mTabLayout.setNavigator(mCommonNavigator)

        // Setting the limit to the page count keeps every page alive, so switching tabs never
        // rebuilds a page.
        viewPager.offscreenPageLimit = mViewpagerAdapter.count
        // The stored tab type picks the first page shown. For example, "fan_tab_type" opens on the
        // fan page.
        viewPager.currentItem = mViewpagerAdapter.positionForTabType(tabType)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                LogUtil.debugFormat("LivingGameAndShowFanRankVerticalDetailFragment", "position=%s", position)
                reportTabClick(position)

                // Posts 1 when the fan tab is selected and 0 for any other tab. The VIP channel
                // below receives true on every selection, whichever tab it is.
                if (mViewpagerAdapter.getTabTypeAt(position) == "fan_tab_type") {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_rank_fragment", Int::class.java).post(1)
                } else {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_rank_fragment", Int::class.java).post(0)
                }

                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_vip_rank_fragment", Boolean::class.java).post(true)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read only on first creation. After a restore, tabType keeps its default
        // "rank_tab_type".
        if (null == savedInstanceState) {
            val argument = arguments
            if (null != argument) {
                tabType = argument.getString(BUNDLE_KEY_TAB_TYPE) ?: "rank_tab_type"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread. It uses the adapters that initViews sets up, so it relies on
     * initViews having finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipCountUpdate(event: LivingVipCountEvent?) {
        if (event == null) {
            return
        }

        // update Vip text
        val vipIndex = mViewpagerAdapter.getFixedTabCount()
        val titleView: ScaleTransitionPagerTitleView = mTabAdapter.titleViews[vipIndex]
        // The title becomes the localized VIP label followed by the count in parentheses, for
        // example "label (15)".
        titleView.text = "${ResourceUtils.getString(R.string.vip_audience)} (${event.count})"
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {

    }

    /**
     * Only the rank and fan tabs send a report, each under its own event path. Every report
     * carries screen=full, and other tabs send nothing.
     */
    private fun reportTabClick(position: Int) {
        val params: HashMap<String, String> = HashMap()
        params["screen"] = "full"
        if (mViewpagerAdapter.getTabTypeAt(position) == "rank_tab_type") {
            DataReportManager.getInstance().reportEvent("usr/click/giftlist/rank", params)
        } else if (mViewpagerAdapter.getTabTypeAt(position) == "fan_tab_type") {
            DataReportManager.getInstance().reportEvent("usr/click/fanlist/rank", params)
        }
    }


    companion object {
        private const val BUNDLE_KEY_TAB_TYPE = "tabType"

        /**
         * Stores tabType in the fragment's arguments, where the framework keeps it across
         * recreation.
         */
        @JvmStatic
        fun newInstance(tabType: String): LivingShowRankMainFragment {
            val fragment = LivingShowRankMainFragment()
            val args = Bundle()
            args.putString(BUNDLE_KEY_TAB_TYPE, tabType)
            fragment.arguments = args
            return fragment
        }
    }
}
