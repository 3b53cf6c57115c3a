/*
 * Draws the bottom tabs from a remote style: each tab's icon comes from a per-page entry, and one
 * shared background image sits behind the bar. setDynamicStyle only stores the style, and the
 * style is read at draw time, so it must be set before initTabs, playTabAnim or
 * resetUnselectedTabs. initTabs and resetUnselectedTabs draw static icons through applyTabStyle,
 * while playTabAnim starts the selected tab's one-shot animation. Each of these calls creates a
 * new DynamicTabWebpController for every tab it touches. Day or dark variants follow the
 * night-mode flag, and the Discovery fragment can force dark.
 */
package com.dallevex.nimo.home.ui.bottomtab

import android.text.TextUtils
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.base.FragmentStub
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.home.ui.HomeActivity
import com.dallevex.nimo.homepage.ITabDarkNight
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean
import com.dallevex.nimo.switch_config.bean.homestyle.DynamicTabDetail
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

/**
 * 处理 动态配置 的 tab 样式
 */
class DynamicBottomTab(private val homeActivity: HomeActivity) : IBottomTab {

    private var homeDynamicStyle: HomeDynamicStyleBean? = null

    /**
     * @param pos tab布局位置，0开始
     * @param styleBean 底部Tab总布局
     * @return tab 的样式详情，如果获取不到返回null
     */
    private fun getTabDetail(pos: Int, styleBean: HomeDynamicStyleBean, useDark: Boolean): DynamicTabDetail? {
        // The tab position is matched against each page's index in the adapter, so the icon
        // follows its page. For example, if Discovery sits at index 1, position 1 yields
        // discoveryIcon. A position that matches none of the five pages gives null.
        val homeBean = if (pos == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.home.ui.HomePageFragment")) {
            styleBean.bottomTabDynamicStyleBean?.homeIcon
        } else if (pos == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
            styleBean.bottomTabDynamicStyleBean?.discoveryIcon
        } else if (pos == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.follow.ui.FollowFragment")) {
            styleBean.bottomTabDynamicStyleBean?.followIcon
        } else if (pos == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.im.ui.fragment.MessageCenterFragment")) {
            styleBean.bottomTabDynamicStyleBean?.messageIcon
        } else if (pos == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.mine.ui.MineFragment")) {
            styleBean.bottomTabDynamicStyleBean?.meIcon
        } else {
            null
        }

        return if (homeBean != null) {
            // With useDark set, the night variant is taken as is. Otherwise getResDistNight_2
            // picks the variant from the current night-mode flag.
            if (useDark) homeBean.night else homeBean.getResDistNight_2(NightShiftManager.getInstance().isNightMode())
        } else {
            null
        }
    }

    /**
     * 应用根据配置tab样式，会渲染两部分：1.底部tab 单个tab icon的样式 2. 背景
     * @param tab tabLayout 的 tab
     * @param webpController 该 tab 的动画控制器
     */
    private fun applyTabStyle(tab: TabLayout.Tab, webpController: DynamicTabWebpController) {
        val styleBean = homeDynamicStyle
        // Tabs beyond the adapter's page count get no style.
        if (styleBean != null && tab.position < homeActivity.viewPagerAdapter.count) {

            var useNightDarkTheme = NightShiftManager.getInstance().isNightMode()
            // Dark is decided by the selected tab, not by the tab being styled. So when Discovery
            // is selected and its fragment enables dark night, every tab is drawn dark.
            val selectedPosition = homeActivity.tabLayout.selectedTabPosition
            if (selectedPosition == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
                val stuBModel: FragmentStub? = homeActivity.viewPagerAdapter.getDiscoveryStub()
                if (stuBModel != null) {
                    val fragment = stuBModel.holderFragment
                    if (fragment != null && fragment is ITabDarkNight) {
                        useNightDarkTheme = useNightDarkTheme || (fragment as ITabDarkNight).isDarkNightEnabled()
                    }
                }
            }

            // 设置 icon
            getTabDetail(tab.position, styleBean, useNightDarkTheme)?.let {
                // finishAnim stops any animation this controller holds and shows the static icon
                // for the tab's selection state. When there is no detail, the icon is left
                // untouched.
                webpController.finishAnim(if (tab.isSelected) it.selectIcon else it.unSelectIcon)//对应选中未选中 icon
            }

            // 去掉点击时的涟漪
            homeActivity.tabLayout.setTabRippleColorResource(R.color.color_transparent)
            // 设置背景
            val bgRes = if (useNightDarkTheme) {
                //显示暗夜模式主题 设置暗夜主题的背景图
                styleBean.bottomBackground?.night
            } else {
                // 显示非暗夜模式主题，设置非暗夜模式主题的背景图
                styleBean.bottomBackground?.getResDistNight_2(NightShiftManager.getInstance().isNightMode())
            }
            // An empty or missing background leaves the background view as it was, including any
            // earlier image.
            if (!TextUtils.isEmpty(bgRes)) {
                setVisible(homeActivity.mIvBottomTabBg)
                homeActivity.mIvBottomTabBg.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
                ImageLoadManager.getInstance().with(homeActivity).url(bgRes).into(homeActivity.mIvBottomTabBg)
            }
        }
    }

    /**
     * 初始化tabs，仅渲染初始状态
     */
    fun initTabs() {
        LogUtil.info(TAG, "initTabs")
        //隐藏分割线
        setGone(homeActivity.mDivider)

        val styleBean = homeDynamicStyle
        val tabLayout = homeActivity.tabLayout
        val viewPagerAdapter = homeActivity.viewPagerAdapter
        if (tabLayout == null || viewPagerAdapter == null || styleBean == null) {
            return
        }
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            tabLayout.getTabAt(i)?.let {
                // The controller is first put in its animation-view state; applyTabStyle then
                // switches it to the static icon through finishAnim.
                val controller = DynamicTabWebpController(it)
                controller.showWebp()
                applyTabStyle(it, controller)
            } ?: let {
                LogUtil.error(TAG, "initTabs: tab[${i}] is null, return!")
                // A missing tab ends the whole loop, so the tabs after it stay unstyled.
                return
            }
        }
    }

    /**
     * useDark comes from the caller and is used for both the icon variant and the background,
     * whereas applyTabStyle works out its own value.
     */
    fun playTabAnim(tab: TabLayout.Tab, useDark: Boolean) {
        tab.let {
            val styleBean = homeDynamicStyle
            if (styleBean != null && it.position < homeActivity.viewPagerAdapter.count) {
                val controller = DynamicTabWebpController(it)
                getTabDetail(it.position, styleBean, useDark)?.let { detail ->
                    val iconUrl = if (it.isSelected) detail.selectIcon else detail.unSelectIcon //对应选中未选中 icon
                    // Plays the one-shot animation and loads the static icon that shows once the
                    // animation ends or fails.
                    controller.playWebpAnim(detail.animWebP, iconUrl)
                }
                homeActivity.tabLayout.setTabRippleColorResource(R.color.color_transparent)
                val bgRes = if (useDark) {
                    //显示暗夜模式主题 设置暗夜主题的背景图
                    styleBean.bottomBackground?.night
                } else {
                    // 显示非暗夜模式主题，设置非暗夜模式主题的背景图
                    styleBean.bottomBackground?.getResDistNight_2(NightShiftManager.getInstance().isNightMode())
                }
                if (!TextUtils.isEmpty(bgRes)) {
                    setVisible(homeActivity.mIvBottomTabBg)
                    homeActivity.mIvBottomTabBg.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
                    ImageLoadManager.getInstance().with(homeActivity).url(bgRes).into(homeActivity.mIvBottomTabBg)
                }
            } else {
                LogUtil.error(TAG, "playAnim: tab[${tab}] is null or pos[${tab.position}] > count[${homeActivity.viewPagerAdapter.count}]")
            }
        }
    }

    fun resetUnselectedTabs(selectTab: TabLayout.Tab?) {
        val styleBean = homeDynamicStyle
        val tabLayout = homeActivity.tabLayout
        val viewPagerAdapter = homeActivity.viewPagerAdapter
        if (tabLayout == null || viewPagerAdapter == null || styleBean == null) {
            return
        }
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            // Each of these checks returns rather than skipping. So a null tab, a tab past the
            // page count, or a tab without the icon or animation view stops the reset of every
            // later tab.
            val tab = tabLayout.getTabAt(i) ?: return
            if (i >= homeActivity.viewPagerAdapter.count) {
                return
            }
            val iconView = tab.customView?.findViewById<ImageView>(R.id.icon)
            val webPView = tab.customView?.findViewById<NiMoAnimationView>(R.id.anim_view)
            if (iconView == null || webPView == null) {
                return
            }
            // The selected tab is skipped here; the controller styles it separately through
            // playTabAnim.
            if (tab == selectTab) {
                continue
            }
            applyTabStyle(tab, DynamicTabWebpController(tab))
        }
    }

    fun setDynamicStyle(homeDynamicStyleBean: HomeDynamicStyleBean?) {
        // Only stores the style. Nothing is redrawn until one of the drawing methods runs.
        this.homeDynamicStyle = homeDynamicStyleBean
    }

    companion object {
        private const val TAG = "DynamicBottomTab"
    }

}
