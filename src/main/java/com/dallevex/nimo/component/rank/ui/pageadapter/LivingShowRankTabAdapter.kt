/*
 * Supplies the tab strip for the rank pager: a navigator adapter that makes one bold, centered
 * title view for each string in mTabList, plus a rounded line indicator. Clicking a title jumps
 * mViewPager straight to that index, so the title list must line up with the pager's pages.
 * mViewPager must also be assigned before any title is clicked. Every title view created is kept
 * in titleViews, where other code can reach it.
 */
package com.dallevex.nimo.component.rank.ui.pageadapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.viewpager.widget.ViewPager

import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import java.util.ArrayList

class LivingShowRankTabAdapter(
        private var mContext: Context,
        private var mTabList: ArrayList<String>
) : CommonNavigatorAdapter() {

    /**
     * lateinit, so a title click before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewPager: ViewPager
    /**
     * getTitleView appends to this on every call and it is never cleared here, so it holds every
     * view in creation order.
     */
    val titleViews = arrayListOf<ScaleTransitionPagerTitleView>()

    override fun getCount(): Int = mTabList.size

    /**
     * Sizes are given in dp and converted to pixels for the screen density, e.g. the 12dp line
     * width becomes 36px at 3x density. Linear interpolators on both ends make the line's edges
     * follow the scroll offset evenly.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator =  LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineHeight = DensityUtil.dpToPx(context, 4f).toFloat()
        indicator.lineWidth = DensityUtil.dpToPx(context, 12f).toFloat()
        indicator.roundRadius = DensityUtil.dpToPx(context, 3f).toFloat()
        indicator.yOffset = DensityUtil.dpToPx(context, 5f).toFloat()
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColorOrDefault(context,R.color.common_text_level1))
        return indicator
    }

    /**
     * The view is built with mContext, but its colors come from the passed context. The view id is
     * set to the tab index, and the click listener captures index so that each title opens its own
     * page.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ScaleTransitionPagerTitleView(mContext)
        commonPagerTitleView.id = index
        commonPagerTitleView.text = mTabList[index]
        commonPagerTitleView.textSize = 14f
        commonPagerTitleView.minScale = 0.1666f
        commonPagerTitleView.gravity = Gravity.CENTER
        commonPagerTitleView.setNormalColor(
                ResourceUtils.getColorOrDefault(context,R.color.common_text_level3))
        commonPagerTitleView.setSelectedColor(
                ResourceUtils.getColorOrDefault(context,R.color.common_text_level1))
        commonPagerTitleView.typeface = Typeface.DEFAULT_BOLD
        commonPagerTitleView.setOnClickListener { onTabClicked(this@LivingShowRankTabAdapter, index, it) }

        titleViews.add(commonPagerTitleView)

        return commonPagerTitleView
    }

    /**
     * Passing false switches pages at once instead of animating through the pages in between.
     */
    private fun onTabClicked(adapter: LivingShowRankTabAdapter, position: Int, v: View) {
        adapter.mViewPager.setCurrentItem(position, false)
    }
}
