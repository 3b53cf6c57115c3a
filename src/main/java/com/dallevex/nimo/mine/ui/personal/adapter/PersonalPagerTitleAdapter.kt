/*
 * Builds the tab titles and the line indicator for a ViewPager, creating a new
 * PersonPagerTitleView each time the navigator asks for one. The number of titles follows the
 * PersonalViewAdapter's count. A tap on a title first tells the optional IPageTitleClickListener
 * which title was tapped and which page was showing, then switches the ViewPager to that page.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.mine.ui.personal.view.PersonPagerTitleView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * viewPager 标题适配器
 */
class PersonalPagerTitleAdapter(private var viewPager: ViewPager?, private var viewPagerAdapter: PersonalViewAdapter?) : CommonNavigatorAdapter() {

    /**
     * Receives the tapped index and the index of the page that was current at the moment of the
     * tap.
     */
    interface IPageTitleClickListener{
        fun onPageTitleClick(context: Context?, index : Int, lastIndex : Int)
    }

    private var pageTitleClickListener: IPageTitleClickListener? = null

    override fun getCount(): Int {
        LogUtil.debugWithTag("PersonalPagerTitleAdapter", "PersonalPagerTitleAdapter : getCount : " + (viewPagerAdapter?.count ?: 0))
        return viewPagerAdapter?.count ?: 0
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(2)
        indicator.setLineHeight(DensityUtil.dip2px(context, 2f).toFloat())
        indicator.setLineWidth(DensityUtil.dip2px(context, 36f).toFloat())
        indicator.roundRadius = DensityUtil.dip2px(context, 3F).toFloat()
        // Unlike the follow pager's indicator, this line sits with no vertical offset.
        indicator.yOffset = DensityUtil.dip2px(context, 0f).toFloat()
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        // The view is built with the ViewPager's context, while the listener receives the context
        // passed to this method; with no ViewPager or no context, no title is made.
        viewPager?.context?.let {
            try {
                val titleView = PersonPagerTitleView(it)
                titleView.id = index
                titleView.setOnClickListener {
                    // Runs before setCurrentItem, so the third argument is still the old page: on
                    // page 0, tapping title 2 reports index 2 and lastIndex 0. A missing ViewPager
                    // reports 0.
                    pageTitleClickListener?.onPageTitleClick(
                            context,
                        index,
                        viewPager?.currentItem ?: 0
                    )

                    viewPager?.setCurrentItem(index, false)
                }

                return titleView
            } catch (e: Throwable) {

            }
        }

        return null
    }

    /**
     * May be set or cleared at any time, because each tap reads the field when it happens.
     */
    fun setPageTitleClickListener(pageTitleClickListener: IPageTitleClickListener?) {
        this.pageTitleClickListener = pageTitleClickListener
    }
}
