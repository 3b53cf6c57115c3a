package com.dallevex.nimo.home.ui.bottomtab

import com.google.android.material.tabs.TabLayout

/**
 * The lottie tab overrides these; DynamicBottomTab implements it with nothing to override.
 */
interface IBottomTab {
    fun initHomeTabIcon() {}

    fun refreshHomeTabWithoutSelect(selectTab: TabLayout.Tab?) {}

    fun updateTabIcon(tab: TabLayout.Tab, selected: Boolean) {}

    fun playSelectAnim(tab: TabLayout.Tab, useDarkAnim: Boolean) {}
}
