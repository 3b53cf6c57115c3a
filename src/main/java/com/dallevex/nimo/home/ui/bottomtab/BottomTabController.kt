/*
 * Picks one of two bottom-tab renderers for the home screen and drives it. setHomeDynamicStyle
 * stores the remote style, passes it to the dynamic renderer and redraws. Each later call checks
 * isDynamicTabConfigValid: a valid style goes to the dynamic renderer, and a missing or invalid
 * one goes to the lottie renderer. On selection, updateTabSelected decides whether the dark look
 * applies, restyles the other tabs and animates the chosen one. The animation is skipped on a
 * day-mode Discovery selection made before markRecommendPageInited.
 */
package com.dallevex.nimo.home.ui.bottomtab

import com.google.android.material.tabs.TabLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.base.FragmentStub
import com.dallevex.nimo.home.ui.HomeActivity
import com.dallevex.nimo.homepage.ITabDarkNight
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class BottomTabController(private val homeActivity: HomeActivity) {


    /**
     * Built on first access, which setHomeDynamicStyle always causes, even when the lottie path
     * ends up drawing.
     */
    private val dynamicTab by lazy { DynamicBottomTab(homeActivity) }

    private val lottieTab by lazy { LottieBottomTab(homeActivity) }

    private var homeDynamicStyle: HomeDynamicStyleBean? = null

    /**
     * Only ever set to true. While it is false, selecting Discovery in day mode skips the
     * animation.
     */
    private var hasInitRecommendPage = false

    /**
     * 根据配置利用动态tab方案或lottie方案刷新底部 tab 样式
     */
    fun updateTabs() {
        if (isDynamicTabConfigValid()) {
            dynamicTab.initTabs()
        } else {
            lottieTab.initHomeTabIcon()
        }
    }

    /**
     * 对于lottie方案 重置 tab 的 icon
     */
    fun resetTab(tab: TabLayout.Tab?) {
        lottieTab.initTabAnim(tab)
    }

    fun isDynamicTabConfigValid(): Boolean {
        // Gives false when no style is set or the style has no bottom-tab part, so lottie is the
        // default path.
        return homeDynamicStyle?.bottomTabDynamicStyleBean?.isConfigValid() ?: false
    }

    fun getNavigationBarColorRes(): Int {
        val resourceName = homeDynamicStyle?.navigationBarColor?.getResDistNight_2(NightShiftManager.getInstance().isNightMode())
        return ResourceUtils.parseColorOrDefault(resourceName)
    }

    fun setHomeDynamicStyle(homeDynamicStyleBean: HomeDynamicStyleBean?) {
        this.homeDynamicStyle = homeDynamicStyleBean
        // The dynamic renderer must hold the new style before updateTabs checks validity and draws
        // with it.
        dynamicTab.setDynamicStyle(homeDynamicStyleBean)
        updateTabs()
    }

    fun markRecommendPageInited(){
        hasInitRecommendPage = true
    }

    /**
     * tab 选中时，按白天黑夜模式刷新 tab 样式
     */
    fun updateTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        if (selected) {
            var useNightDarkTheme = NightShiftManager.getInstance().isNightMode()
            // When true, the unselected tabs are still reset, but the selected tab's animation is
            // not played.
            var firstSkip = false
            //选中发现页时，处理发现页是否是深色模式
            if (homeActivity.viewPagerAdapter != null && tab.position == homeActivity.viewPagerAdapter.indexOfPage("com.dallevex.nimo.room_list.ui.DiscoveryFragment")) {
                val stuBModel: FragmentStub? = homeActivity.viewPagerAdapter.getDiscoveryStub()
                if (stuBModel != null) {
                    val fragment = stuBModel.holderFragment
                    if (fragment != null && fragment is ITabDarkNight) {
                        // Dark applies if the app is in night mode or if Discovery asks for it.
                        // For example, day mode plus a dark-enabled Discovery gives true.
                        useNightDarkTheme = useNightDarkTheme || (fragment as ITabDarkNight).isDarkNightEnabled()
                    }
                }
                if (!hasInitRecommendPage && !NightShiftManager.getInstance().isNightMode()) {
                    LogUtil.info("BottomTabController","hasInitRecommendPage = false, need refresh home tab.")
                    firstSkip = true
                }
            }
            LogUtil.info("BottomTabController", "updateTabSelected: useDark=$useNightDarkTheme , firstSkip=$firstSkip")
            if (isDynamicTabConfigValid()) {
                dynamicTab.resetUnselectedTabs(tab)
                if (!firstSkip) {
                    dynamicTab.playTabAnim(tab, useNightDarkTheme)
                }
            } else {
                lottieTab.refreshHomeTabWithoutSelect(tab)
                if (!firstSkip) {
                    lottieTab.playSelectAnim(tab, useNightDarkTheme)
                }
            }
        }
    }
}
