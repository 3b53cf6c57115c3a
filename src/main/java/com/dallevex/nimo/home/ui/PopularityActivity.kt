/*
 * Hosts a two-page pager with a tab indicator above it, behind a toolbar with a centred title.
 * initView wires the page adapter, binds the indicator to the pager, gives the tab adapter the
 * pager, and reports each page selection. The shared companion initialPage must be set before the
 * activity starts, because it is read only at the end of initView.
 */
package com.dallevex.nimo.home.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.home.ui.adapter.PopularityPageAdapter
import com.dallevex.nimo.home.ui.adapter.PopularityTabAdapter
import com.dallevex.nimo.home.ui.reporter.PopularityReport
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class PopularityActivity : BaseActivityKt() {

    @BindView(R.id.tab_layout)
    lateinit var mTabLayout: MagicIndicator

    @BindView(R.id.vp_home_content)
    lateinit var mViewPager: NimoNoScrollViewPager

    private lateinit var mViewpagerAdapter: PopularityPageAdapter
    private lateinit var mCommonNavigator: CommonNavigator
    /**
     * Resolved once, when the activity is constructed; order matches the pager's pages by
     * position.
     */
    private val tabTitles =
        arrayOf(ResourceUtils.getString2(R.string.show_centre3), ResourceUtils.getString2(R.string.show_centre2))
    private lateinit var mTabAdapter: PopularityTabAdapter

    /**
     * Shared across all instances and kept after the activity closes, so a value set for one
     * launch carries over to later ones unless reset.
     */
    companion object {
        var delayMillis: Long = 185L
        var initialPage: Int = 0
        var roomType: Long = 0L
    }

    private fun setupToolbar() {
        toolbar?.let {
            setTitleText(ResourceUtils.getString2(R.string.show_centre1))

            it.findViewById<View>(R.id.back_btn).setOnClickListener {
                onBackPressed()
            }
            it.findViewById<TextView>(R.id.title_text_view).textSize = 18.0f
            (it.findViewById<TextView>(R.id.title_text_view).layoutParams as FrameLayout.LayoutParams).gravity =
                Gravity.CENTER
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_popularity
    }

    override fun initView() {
        setupToolbar()

        mViewpagerAdapter = PopularityPageAdapter(supportFragmentManager)
        mViewPager.adapter = mViewpagerAdapter
        ViewPagerHelper.bind(mTabLayout, mViewPager)

        mTabAdapter = PopularityTabAdapter(this@PopularityActivity, tabTitles).apply {
            this.mViewPager = this@PopularityActivity.mViewPager
        }

        mCommonNavigator = CommonNavigator(this).apply {
            isSkimOver = false
            isAdjustMode = true
            adapter = mTabAdapter
        }

        mTabLayout.navigator = mCommonNavigator

        // Added before setCurrentItem, so an opening page change is reported too.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PopularityReport.reportSlide(position)
            }
        })

        // Before the first layout, ViewPager calls onPageSelected only when the item changes. With
        // initialPage 1 the listener fires and reportSlide(1) is sent; with 0 nothing is reported.
        mViewPager.setCurrentItem(initialPage)
    }

}
