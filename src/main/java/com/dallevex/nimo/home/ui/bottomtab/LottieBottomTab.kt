/*
 * Drives the home screen's bottom tab bar. Each tab icon is either a static drawable or a one-shot
 * Lottie selection animation, and the divider and background follow night mode. initHomeTabIcon
 * and refreshHomeTabWithoutSelect walk the tabs, pass each to updateTabIcon, then call
 * refreshTabBackground. playSelectAnim builds asset paths from getTabAnimName and plays them.
 * State comes from the HomeActivity passed in (tabLayout, viewPagerAdapter, mDivider,
 * mIvBottomTabBg) and from the global NightShiftManager, so the activity's views and adapter must
 * exist before these methods run.
 */
package com.dallevex.nimo.home.ui.bottomtab

import android.animation.Animator
import android.text.TextUtils
import com.google.android.material.tabs.TabLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.follow.ui.FollowFragment
import com.dallevex.nimo.home.ui.HomeActivity
import com.dallevex.nimo.home.ui.HomePageFragment
import com.dallevex.nimo.homepage.ITabDarkNight
import com.dallevex.nimo.im.ui.fragment.MessageCenterFragment
import com.dallevex.nimo.mine.ui.MineFragment
import com.dallevex.nimo.room_list.ui.DiscoveryFragment
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * Keeps no state of its own beyond the activity reference, so every call reads the tab layout and
 * adapter as they are at that moment.
 */
class LottieBottomTab(private val homeActivity: HomeActivity) : IBottomTab {

    override fun initHomeTabIcon() {
        LogUtil.info(TAG, "initHomeTabIcon")
        // This guard comes first because every later step, including the ripple and background
        // updates, dereferences tabLayout.
        if (homeActivity.tabLayout == null) {
            LogUtil.info(TAG, "homeActivity.mBottomTab have not init")
            return
        }
        // With a null adapter the icon loop is skipped, but the ripple and background steps below
        // still run.
        homeActivity.viewPagerAdapter?.let { adapter ->
            for (index in 0 until homeActivity.tabLayout.tabCount) {
                val tab: TabLayout.Tab = homeActivity.tabLayout.getTabAt(index) ?: return
                // A tab with no custom view, or an index at or past the adapter's page count,
                // returns from the whole method. Later tabs keep their old icons, and the ripple
                // and refreshTabBackground calls below are not reached.
                if (tab.customView == null || index >= adapter.count) {
                    return
                }
                // The selected flag comes from the layout's current position. For example, with
                // position 2 selected, only tab 2 gets true.
                updateTabIcon(tab, homeActivity.tabLayout.selectedTabPosition == index)
            }
        }
        // Sets a transparent ripple so tapping a tab shows no ripple over the icons.
        homeActivity.tabLayout.setTabRippleColorResource(R.color.color_transparent)
        refreshTabBackground()
    }

    override fun refreshHomeTabWithoutSelect(selectTab: TabLayout.Tab?) {
        LogUtil.info(TAG, "refreshHomeTabWithoutSelect")
        if (homeActivity.tabLayout == null) {
            LogUtil.info(TAG, "homeActivity.mBottomTab have not init")
            return
        }
        homeActivity.viewPagerAdapter?.let { adapter ->
            for (index in 0 until homeActivity.tabLayout.tabCount) {
                // The early returns here behave as in initHomeTabIcon: the first missing tab or
                // custom view ends the method before refreshTabBackground.
                val tab: TabLayout.Tab = homeActivity.tabLayout.getTabAt(index) ?: return
                if (tab.customView == null || index >= adapter.count) {
                    return
                }
                // Skipping the given tab leaves its icon view alone, so an animation already
                // playing on it is not cancelled by updateTabIcon.
                if (tab != selectTab) {
                    updateTabIcon(tab, false)
                }
            }
        }
        refreshTabBackground()
    }

    override fun updateTabIcon(tab: TabLayout.Tab, selected: Boolean) {
        val index = tab.position
        // This is the same bounds rule the callers apply. It also protects direct callers, because
        // positions past the adapter's pages have no icon mapping.
        if (tab.customView == null || index >= homeActivity.viewPagerAdapter.count) {
            return
        }
        val iv = tab.customView!!.findViewById<NiMoAnimationView>(R.id.tab_icon)
        var nightMode = NightShiftManager.getInstance().isNightMode
        // The check uses the currently selected tab, not this tab. While Discovery is selected
        // with dark night enabled, every tab's icon switches to its night drawable even if global
        // night mode is off.
        if (homeActivity.tabLayout.selectedTabPosition == homeActivity.viewPagerAdapter.indexOfPage(DiscoveryFragment::class.java.name)) {
            val discovery =  homeActivity.viewPagerAdapter?.getDiscoveryStub()
            if (discovery != null && discovery?.holderFragment is ITabDarkNight) {
                if (nightMode || (discovery?.holderFragment as ITabDarkNight).isDarkNightEnabled()) {
                    nightMode = true
                }
            }
            // On Discovery the divider is hidden and the bar background is left to
            // refreshTabBackground. Other tabs reset the background to common_bg here.
            setGone(homeActivity.mDivider)
        } else {
            setVisible(homeActivity.mDivider)
            homeActivity.mIvBottomTabBg.setBackgroundColor(ResourceUtils.getColor2(R.color.common_bg))
        }
        // tabs that match no known fragment fall back to the home icon
        var resId = R.drawable.ic_game_home_playing_tag
        // Positions come from indexOfPage, and the first matching branch wins. For example, if
        // FollowFragment sits at index 1, tab 1 gets ic_followed_white_tag in night mode and
        // ic_followed_playing_tag otherwise.
        if (index == homeActivity.viewPagerAdapter.indexOfPage(DiscoveryFragment::class.java.name)) {
            if (nightMode) {
                resId = R.drawable.ic_game_discovery_tag
            } else {
                resId = R.drawable.ic_game_discovery_playing_tag
            }
            ABTestManager.getInstance().getConfigIntWithDefault("home_entertainment_tab", 0)
        } else if (index == homeActivity.viewPagerAdapter.indexOfPage(FollowFragment::class.java.name)) {
            if (nightMode) {
                resId = R.drawable.ic_followed_white_tag
            } else {
                resId = R.drawable.ic_followed_playing_tag
            }
        } else if (index == homeActivity.viewPagerAdapter.indexOfPage(MessageCenterFragment::class.java.name)) {
            if (nightMode) {
                resId = R.drawable.ic_message_white_tag
            } else {
                resId = R.drawable.ic_message_playing_tag
            }
        } else if (index == homeActivity.viewPagerAdapter.indexOfPage(MineFragment::class.java.name)) {
            if (nightMode) {
                resId = R.drawable.ic_mine_white_tag
            } else {
                resId = R.drawable.ic_mine_playing_tag
            }
        } else if (index == homeActivity.viewPagerAdapter.indexOfPage(HomePageFragment::class.java.name)) {
            if (nightMode) {
                resId = R.drawable.ic_game_home_white_tag
            } else {
                resId = R.drawable.ic_game_home_playing_tag
            }
        }
        // A running Lottie animation is cancelled before the static image is set.
        if (iv.isAnimating()) {
            iv.cancelAnimation()
        }
        iv.setImageResource(resId.toInt())
    }

    override fun playSelectAnim(tab: TabLayout.Tab, useDarkAnim: Boolean) {
        if (tab.customView == null) {
            return
        }
        val lottieView = tab.customView!!.findViewById<NiMoAnimationView>(R.id.tab_icon)
        // For example, the Discovery tab with useDarkAnim true gives
        // "anim/discovery_tab_b_animation/data.json" and the images folder
        // "anim/discovery_tab_b_animation/images/".
        val lottieAnimFileName = getAnimDataPath(tab, useDarkAnim)
        val imageFolder = getImageFolder(tab, useDarkAnim)
        // A null folder is only logged here. The combined check below is what actually stops
        // playback.
        if (imageFolder == null) {
            LogUtil.errorFormat(
                TAG,
                "lottie image file is null! lottieAnimFileName=%s",
                lottieAnimFileName
            )
        }
        LogUtil.info(
            TAG,
            "playSelectAnim: useDark=" + useDarkAnim + ", lottieAnimFileName=" + lottieAnimFileName
        )
        if (lottieView == null || lottieAnimFileName == null || imageFolder == null) {
            return
        }
        // The images folder is assigned before setAnimation loads the JSON, so both paths point
        // into the same animation directory.
        lottieView.imageAssetsFolder = imageFolder
        lottieView.setAnimation(lottieAnimFileName)
        // Any earlier run is cancelled, and the view is made visible before playback restarts from
        // this new animation.
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
        setVisible(lottieView)
        lottieView.playAnimation()
        // The listener removes itself when the animation ends, so repeated selections do not pile
        // up listeners on the same view.
        lottieView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lottieView.removeAnimatorListener(this)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    /**
     * Prepares a tab's icon view before any selection animation. It returns early when the tab or
     * its custom view is null.
     */
    fun initTabAnim(tab: TabLayout.Tab?) {
        LogUtil.info(TAG, "initTabAnim tab=" + tab?.text)
        if (tab == null || tab.customView == null) {
            return
        }
        val lottieView = tab.customView!!.findViewById<NiMoAnimationView>(R.id.tab_icon)
        val nightMode = NightShiftManager.getInstance().isNightMode
        if (homeActivity.viewPagerAdapter != null && tab.position == homeActivity.viewPagerAdapter.indexOfPage(
                DiscoveryFragment::class.java.name
            )
        ) {
            val discovery =  homeActivity.viewPagerAdapter?.getDiscoveryStub()
            if (discovery != null && discovery?.holderFragment is ITabDarkNight) {
                if (nightMode || !(discovery?.holderFragment as ITabDarkNight).isDarkNightEnabled()) {
                }
            }
        }
        if (lottieView != null) {
            // Looping is turned off so an animation started later by playSelectAnim plays once and
            // then stops.
            lottieView.loop(false)
        }
    }

    /**
     * 获取动画播放的图片资源文件夹目录地址
     *
     * @param useDarkAnim        是否使用的 夜间模式 动画资源
     */
    private fun getImageFolder(tab: TabLayout.Tab?, useDarkAnim: Boolean): String? {
        // This returns null for a null tab or a tab that maps to no page. playSelectAnim then logs
        // an error and plays nothing.
        if (tab == null) {
            return null
        }
        val animName: String = getTabAnimName(tab) ?: return null
        if (TextUtils.isEmpty(animName)) {
            return null
        }
        // The "_b" suffix selects the dark asset set and "_w" the light one. Each directory holds
        // an images folder next to data.json.
        return if (useDarkAnim) {
            "anim/" + animName + "_b_animation/images/"
        } else {
            "anim/" + animName + "_w_animation/images/"
        }
    }

    /**
     * This mirrors getImageFolder exactly, so for any tab both paths either point into the same
     * directory or are both null.
     */
    private fun getAnimDataPath(tab: TabLayout.Tab?, useDarkAnim: Boolean): String? {
        if (tab == null) {
            return null
        }
        val animName: String = getTabAnimName(tab) ?: return null
        if (TextUtils.isEmpty(animName)) {
            return null
        }
        return if (useDarkAnim) {
            "anim/" + animName + "_b_animation/data.json"
        } else {
            "anim/" + animName + "_w_animation/data.json"
        }
    }

    /**
     * The returned names are the directory prefixes used by getImageFolder and getAnimDataPath.
     * Null means the tab has no animation.
     */
    private fun getTabAnimName(tab: TabLayout.Tab): String? {
        val index = tab.position

        // The tab position is checked against findPageIndex, not indexOfPage as used
        // for the icons, and the first match wins.
        if (index == homeActivity.viewPagerAdapter.findPageIndex(HomePageFragment::class.java.name)) {
            // 首页
            return "home_tab"
        } else if (index == homeActivity.viewPagerAdapter.findPageIndex(DiscoveryFragment::class.java.name)) {
            // 发现
            return "discovery_tab"
        } else if (index == homeActivity.viewPagerAdapter.findPageIndex(FollowFragment::class.java.name)) {
            // 关注
            return "follow_tab"
        } else if (index == homeActivity.viewPagerAdapter.findPageIndex(MessageCenterFragment::class.java.name)) {
            // 消息
            return "message_tab"
        } else if (index == homeActivity.viewPagerAdapter.findPageIndex(MineFragment::class.java.name)) {
            // 我
            return "me_tab"
        }
        // A position matching none of the five fragments falls through to null.
        return null
    }

    /**
     * 设置 tab 的背景
     */
    private fun refreshTabBackground() {
        // Both checks run before the selected position and adapter are read below.
        if(null == homeActivity.viewPagerAdapter) return
        if (homeActivity.tabLayout == null) return
        val homeCurrentPosition = homeActivity.tabLayout.selectedTabPosition
        val discovery =  homeActivity.viewPagerAdapter?.getDiscoveryStub()

        // The transparent dark style needs all three conditions: Discovery is the selected tab,
        // its fragment implements ITabDarkNight, and that fragment reports dark night enabled. Any
        // other case uses the normal style.
        val isDiscoveryTab = homeCurrentPosition == homeActivity.viewPagerAdapter!!.indexOfPage(
            DiscoveryFragment::class.java.name
        )
        val isDarkNightEnabled = discovery != null && discovery?.holderFragment is ITabDarkNight
        if (isDiscoveryTab && isDarkNightEnabled && (discovery?.holderFragment as ITabDarkNight).isDarkNightEnabled()) {
            setGone(homeActivity.mDivider)
            // The bitmap is cleared in both branches, so only the background color shows behind
            // the tabs.
            homeActivity.mIvBottomTabBg.setImageBitmap(null)
            homeActivity.mIvBottomTabBg.setBackgroundColor(
                ResourceUtils.getColor2(
                    R.color.color_transparent
                )
            )
        } else {
            setVisible(homeActivity.mDivider)
            homeActivity.mIvBottomTabBg.setImageBitmap(null)
            homeActivity.mIvBottomTabBg.setBackgroundColor(
                ResourceUtils.getColorOrDefault(
                    homeActivity,
                    R.color.common_bg
                )
            )
        }
    }

    companion object {
        /**
         * This is the log tag for every LogUtil call in this class.
         */
        private const val TAG = "LottieBottomTab"
    }
}
