/*
 * Builds the title strip for the Royal/SVIP pager. The page count and titles come from the
 * RoyalSVipAdapter, and each title is a scaling text view that switches the ViewPager to its page
 * when tapped. A single line indicator marks the current page. Both references are set at
 * construction and read again whenever the navigator asks for a count or a view, so titles follow
 * the pager adapter's current order.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class RoyalSVipTitleAdapter(viewPager: ViewPager, adapter: RoyalSVipAdapter) : CommonNavigatorAdapter() {

    private var viewPager: ViewPager? = viewPager

    private var pagerAdapter: RoyalSVipAdapter? = adapter

    /**
     * Zero when no pager adapter is held, in which case no titles are shown.
     */
    override fun getCount(): Int {
        return pagerAdapter?.count?:0
    }

    /**
     * Every size comes from a dimension resource of the given context. With a null context, the
     * indicator is returned with none of these settings applied.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            if (context != null) {
                mode = 2
                // Resources are resolved from this context, so sizes and color follow its
                // configuration.
                lineHeight = context.resources.getDimension(R.dimen.dp4)
                lineWidth = context.resources.getDimension(R.dimen.dp12)
                roundRadius = context.resources.getDimension(R.dimen.dp3)
                setYOffset(context.resources.getDimension(R.dimen.dp4))
                startInterpolator = LinearInterpolator()
                endInterpolator = LinearInterpolator()
                setColors(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1))
            }
        }
    }

    /**
     * The !! throws when context is null, so the navigator must pass a real context.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context!!).apply {
            // maxWidth is read through the application context rather than the given one.
            maxWidth = ResourceUtils.getDimension2(CommonApplication.getContext(), R.dimen.dp160).toInt()
            // The view id is set to the page index.
            id = index
            // The title is taken from the pager adapter, so it follows the RTL swap.
            text = pagerAdapter?.getPageTitle(index)
            textSize = 14.0f
            minScale = 0.4286f
            // Unselected titles use the level-2 text color and the selected title uses level 1.
            normalColor = ResourceUtils.getColorOrDefault(context, R.color.common_text_level2)
            selectedColor = ResourceUtils.getColorOrDefault(context, R.color.common_text_level1)
            // A tap jumps straight to the page without the smooth-scroll animation.
            setOnClickListener { v ->
                viewPager?.setCurrentItem(index, false)
            }
        }
    }
}
