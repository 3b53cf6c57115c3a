package com.dallevex.nimo.mine.ui.personal.weiget

import android.content.Context
import android.widget.Scroller

/**
 * ViewPager的滑动Scroller，可设置翻页时长
 */
class PersonalAlbumViewPagerScroller(context: Context) : Scroller(context) {
    private var scrollDuration = 0

    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, if (scrollDuration > 0) scrollDuration else duration)
    }
}
