/*
 * Shows a web page inside this fragment. The URL from newInstance is kept in pageUrl. When
 * loadData runs, the URL gets night-mode, theme and language parameters, and the web fragment
 * built by the IPersonal feature is placed into cl_root. If the lookup or the transaction fails,
 * the error is logged and not thrown.
 */
package com.dallevex.nimo.businesscard.page

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.base.BaseBindingFragment
import com.dallevex.nimo.commons.utils.fragmentNullableArgumentDelegate
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.FragmentPageHonorBinding
import com.dallevex.nimo.utils.JsUrlBuilder
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.view.IPersonal

class WebPage : BaseBindingFragment<FragmentPageHonorBinding>(R.layout.fragment_page_honor) {

    companion object {

        fun newInstance(url: String): WebPage {
            return WebPage().apply { pageUrl = url }
        }
    }

    /**
     * Set only through newInstance and may be null. It is passed unchanged to JsUrlBuilder.init.
     */
    private var pageUrl by fragmentNullableArgumentDelegate<String>()

    private fun showWebFragment() {
        val url = JsUrlBuilder()
            .init(pageUrl, NightShiftManager.getInstance().isNightMode)
            .appendTheme()
            .appendLanguage()
            .build()

        runCatching {
            val iPersonal = FeatureManager.getFeature(IPersonal::class.java) as IPersonal
            val fragment = iPersonal.webPageFragment(url)
            // A null fragment makes the !! throw, and runCatching logs it. commitAllowingStateLoss
            // lets the replace go through even after the host's state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.cl_root, fragment!!)
                .commitAllowingStateLoss()
        }.onFailure { error ->
            LogUtil.error("WebPage", "show web fragment error=$error")
        }
    }

    override fun isLazyLoadEnabled() = true

    override fun initViews() {}

    override fun loadData() {
        showWebFragment()
    }
}
