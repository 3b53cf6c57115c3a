/*
 * Shows a two-tab pager of web pages: a fixed royal page that is always present, and an svip page
 * that is added only when getSvipUrl resolves a URL from style config or per-region config. The
 * pager, its adapter, the title adapter and the indicator are wired together in initView, with the
 * page list built and ordered (reversed for right-to-left locales) before the adapter receives it.
 * The page listener keeps selectedPosition current; it is saved in onDestroy and restored after a
 * short delay on the next launch. The close button and the back key both step back through the
 * current web view's history before leaving the screen.
 */
package com.dallevex.nimo.mine.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.mine.ui.adapter.RoyalSVipAdapter
import com.dallevex.nimo.mine.ui.adapter.RoyalSVipTitleAdapter
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

import huya.com.libcommon.utils.Constant

/**
 * DES: App 尊贵 SVip 页面
 */
class RoyalSVipActivity : BaseActivityKt(), View.OnClickListener {

    companion object {
        /**
         * Resolves the svip page URL in order of precedence: a non-empty style entry at index 5
         * wins, then the config URL for the current region code, otherwise null. For example, with
         * an empty style entry and region "1066", it returns the vnSvipUrl config value; with
         * region code "9999" it returns null.
         */
        fun getSvipUrl(): String? {
            // 配置中已有 svip 地址时直接使用
            val styleUrl = NobleVipStyleUtil.getGameStyles()[5] as String?
            if (!TextUtils.isEmpty(styleUrl)) {
                return styleUrl
            }

            // 支持的地区返回对应的svip url
            if (isSupportedRegion()) {
                // The three codes handled here are the same three that isSupportedRegion accepts.
                return when (RegionProvider.getRegionCode()) {
                    "1055" -> {
                        AppConfig.trSvipUrl.get() as String?
                    }
                    "1066" -> {
                        AppConfig.vnSvipUrl.get() as String?
                    }
                    "1057" -> {
                        AppConfig.idSvipUrl.get() as String?
                    }
                    else -> {
                        null
                    }
                }
            }
            return null
        }

        // 是否是支持 svip 的地区
        fun isSupportedRegion(): Boolean {
            val region = RegionProvider.getRegionCode()
            return "1066" == region || "1055" == region ||
                    "1057" == region
        }
    }

    private var closeButton: ImageView? = null
    private var magicIndicator: MagicIndicator? = null
    private var commonNavigator: CommonNavigator? = null
    private var titleAdapter: RoyalSVipTitleAdapter? = null
    private var viewPager: NimoNoScrollViewPager? = null
    private var pagerAdapter: RoyalSVipAdapter? = null
    /**
     * Index into fragments, updated only by onPageSelected, so it stays 0 until a page is
     * selected. It is written to preferences in onDestroy.
     */
    private var selectedPosition = 0
    /**
     * Filled once in initView with one or two WebViewFragments. In right-to-left locales the list
     * is reversed, so with two pages the svip page comes first.
     */
    private var fragments: MutableList<Fragment> = ArrayList()

    /**
     * Returns the WebView of the fragment at selectedPosition, or null when the list is empty or
     * that fragment is not a WebViewFragment.
     */
    private fun getCurrentWebView(): WebView? {
        if (fragments.isEmpty()) {
            return null
        }
        val fragment: Fragment = fragments[selectedPosition]
        if (fragment is WebViewFragment) {
            return fragment.webView
        }
        return null
    }

    override fun shouldSetupToolbar(): Boolean = false

    override fun getToolbarLayoutId(): Int = -1

    override fun getLayoutId() = R.layout.activity_svip_pager

    /**
     * The adapter must be on the pager before the indicator is bound, and the title adapter takes
     * the pager and adapter with !!, so both must already be set when it is built.
     */
    override fun initView() {
        closeButton = findViewById(R.id.btn_close)
        magicIndicator = findViewById(R.id.pagerIndicator)
        viewPager = findViewById(R.id.viewPager)

        pagerAdapter = RoyalSVipAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter

        viewPager?.let { ViewPagerHelper.bind(magicIndicator, it) }

        titleAdapter = RoyalSVipTitleAdapter(viewPager!!, pagerAdapter!!)
        commonNavigator = CommonNavigator(this)
        commonNavigator?.run {
            this.isSkimOver  = false
            this.isAdjustMode  = true
            adapter = titleAdapter
        }


        magicIndicator?.navigator = commonNavigator

        // The royal page is always the first entry before any reversal.
        val fragment = WebViewFragment.newInstance(
            JsUrlBuilder().startUrl(Constant.ROYAL_URL).build()
        )
        fragments.add(fragment!!)
        getSvipUrl()?.let {
            val fragment = WebViewFragment.newInstance (it)
            fragments.add(fragment!!)
        }
        // Reversed before setItems, so the pager and the titles both see the final order.
        if (CommonUtil.isRtlLocale()) {
            fragments.reverse()
        }
        // A limit of 2 keeps both pages alive, so each web view keeps its loaded page and history
        // when the user switches tabs.
        viewPager?.offscreenPageLimit = 2
        pagerAdapter?.setItems(fragments)

        // Called after setItems, so the navigator rebuilds its titles from the filled adapter.
        commonNavigator?.notifyDataSetChanged()

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        //Tab position
        var tabPosition = SharedPreferenceManager.getInt("preference_setting", "svip_tab_position", 0)
        // A stored index outside the current list falls back to 0. For example, a saved 1 from a
        // launch that had two pages becomes 0 when only the royal page exists.
        if (tabPosition >= fragments.size || tabPosition < 0) {
            tabPosition = 0
        }
        // The saved tab is applied 500 ms later, and only if the activity has not been destroyed
        // in the meantime.
        postDelayed(Runnable {
            if (!CommonViewUtil.isActivityDestroyed(this@RoyalSVipActivity)) {
                viewPager?.currentItem = tabPosition
            }

        }, 500)

        closeButton?.setOnClickListener(this)
    }

    /**
     * Close goes back one step in the current web view's history if it can; otherwise it finishes
     * the activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close -> {
                val webView = getCurrentWebView()
                webView?.let {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores the last selected tab, which initView reads and clamps on the next launch.
        SharedPreferenceManager.putInt("preference_setting", "svip_tab_position", selectedPosition)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 监听返回键上一页
        if (!fragments.isNullOrEmpty()) {
            val webView = getCurrentWebView()
            if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
