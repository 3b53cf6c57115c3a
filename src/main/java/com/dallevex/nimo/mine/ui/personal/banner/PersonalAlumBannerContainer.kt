/*
 * Banner container for the profile album. It is always touch-enabled and unscaled, with a loop
 * time of 5000, no padding, an indicator bottom margin of 15, and the height passed to the
 * constructor as its default height. In init it uses reflection to swap the private mScroller
 * field for a PersonalAlbumViewPagerScroller, so the page animation duration can be changed later.
 */
package com.dallevex.nimo.mine.ui.personal.banner

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer
import com.dallevex.nimo.mine.ui.personal.weiget.PersonalAlbumViewPagerScroller
import com.dallevex.nimo.utils.DensityUtil

class PersonalAlumBannerContainer(context: Context, height: Int) :
    NormalBannerContainer(context) {
    private val height: Int
    private var scroller: PersonalAlbumViewPagerScroller? = null

    init {
        this.height = height
        DensityUtil.dip2px(NiMoAppApi.getApplication(), 100f)

        // The field is looked up on ViewPager and set on this object, so the swap needs this
        // container to be a ViewPager. If the lookup or assignment fails, the trace is printed and
        // the built-in scroller stays in place.
        try {
            val cls = ViewPager::class.java
            val intr = cls.getDeclaredField("mScroller")
            scroller = PersonalAlbumViewPagerScroller(context)
            //给mScroller赋值
            intr.isAccessible = true
            intr[this] = scroller
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun isTouchEnabled(): Boolean {
        return true
    }

    /**
     * Each call creates a new adapter instance.
     */
    override fun getBannerAdapter(): BaseBannerAdapter {
        return PersonalAlumBannerAdapter()
    }
    override fun getLoopTime(): Int {
        return 5000
    }
    override fun getPadding(): Int {
        return 0
    }

    override fun getIndicatorMarginBottom(): Int {
        return 15
    }
    override fun isScaleEnabled(): Boolean {
        return false
    }

    override fun getDefaultHeight(): Int {
        return height
    }

    override fun onTouchDown(ev: MotionEvent?) {
            // Once a touch begins, later page scrolls use a duration of 800 through the swapped
            // scroller, and onTouchUp does not reset it.
            scroller?.setScrollDuration(800);
    }

    override fun onTouchUp(ev: MotionEvent?) {

    }

}
