package com.dallevex.nimo.common.widget.nimo.banner

import androidx.viewpager.widget.ViewPager

/**
 * 可通过pageIdle(是否静止)与onPageSelected来配合判断处理逻辑
 *
 */
open class BannerPageChangeListener : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Indicates that the pager is in an idle, settled state. The current page
     * is fully in view and no animation is in progress.
     */
    private var pageIdle: Boolean = false

    /**
     * False until the first IDLE callback, so a freshly attached pager does not count as idle.
     */
    fun isPageIdle() =  pageIdle

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // SETTLING is not handled, so after a drag the flag stays false until the pager reaches
        // IDLE.
        when (state) {
            //0
            ViewPager.SCROLL_STATE_IDLE -> pageIdle = true
            //1
            ViewPager.SCROLL_STATE_DRAGGING -> pageIdle = false
        }

    }


}
