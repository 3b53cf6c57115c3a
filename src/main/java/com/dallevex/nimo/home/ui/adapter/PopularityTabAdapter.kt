/*
 * Builds a tab strip for a common navigator from a fixed array of titles, with one title view per
 * entry and a single line indicator under them. Each title uses a normal and a selected colour.
 * Tapping a title switches mViewPager to that index, so mViewPager must be assigned before any
 * tap; otherwise the lateinit access throws.
 */
package com.dallevex.nimo.home.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.animation.LinearInterpolator

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class PopularityTabAdapter(private val mContext: Context, private val mTabList: Array<String> ): CommonNavigatorAdapter() {

    /**
     * Only read inside title click handlers; it must be set from outside after construction.
     */
    lateinit var mViewPager: NimoNoScrollViewPager

    override fun getCount(): Int {
        return mTabList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator =  LinePagerIndicator(context)
        indicator.mode = 2
        // Sizes are converted from dp to pixels: a 24 by 4 dp bar with 3 dp corners, placed 5 dp
        // off the edge.
        indicator.lineHeight = DensityUtil.dp2px(context, 4f).toFloat()
        indicator.lineWidth = DensityUtil.dp2px(context, 24f).toFloat()
        indicator.roundRadius = DensityUtil.dp2px(context, 3f).toFloat()
        indicator.yOffset = DensityUtil.dp2px(context, 5f).toFloat()
        // Both ends of the line follow the page offset linearly.
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColorOrDefault(context, R.color.color_622DF7))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The view is built with the constructor's mContext, and its maximum width comes from the
        // dp160 dimension read through the application context.
        val simplePagerTitleView = ScaleTransitionPagerTitleView(mContext)
        simplePagerTitleView.setMaxWidth(ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.dp160).toInt())
        // Each title view's id equals its tab index.
        simplePagerTitleView.id = index
        simplePagerTitleView.text = mTabList[index]
        simplePagerTitleView.textSize = 12f
        simplePagerTitleView.minScale = 0.1666f
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.normalColor = ResourceUtils.getColorOrDefault(context, R.color.common_text_level3)
        simplePagerTitleView.selectedColor = ResourceUtils.getColorOrDefault(context, R.color.color_622DF7)
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        // Passing false jumps straight to the page without a smooth scroll.
        simplePagerTitleView.setOnClickListener { mViewPager.setCurrentItem(index, false) }
        return simplePagerTitleView
    }
}
