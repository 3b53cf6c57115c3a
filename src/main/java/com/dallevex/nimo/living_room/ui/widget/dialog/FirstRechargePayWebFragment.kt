/*
 * Extends a web view fragment so that its page can start a purchase through a separate purchase
 * fragment. On view setup, addFirstChargeFragment finds or creates that fragment by class name,
 * keeps it as the PurchaseDelegate and registers this fragment as its view delegate. A
 * "FirstChargeTab" plugin is then registered, and its useCoupon callback receives URL-encoded JSON
 * from the page. The JSON is decoded into an H5FirstRechargePkgItemBean and passed to the
 * delegate's selectChargePackage. Loading, error and toast callbacks from the delegate are
 * ignored.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class FirstRechargePayWebFragment : WebViewFragment(), PurchaseViewDelegate {
    /**
     * Stays null when the purchase fragment cannot be created or does not implement
     * PurchaseDelegate. In that case purchase requests from the page are dropped.
     */
    private var delegate: PurchaseDelegate? = null

    companion object {
        fun newInstance(url: String?, status: Int): FirstRechargePayWebFragment {
            val fragment = FirstRechargePayWebFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()
        // Attaching the purchase fragment first means delegate is already set when the plugin
        // below is registered.
        addFirstChargeFragment()
        webViewManager?.run {
            runCatching {
                registerPlugin("FirstChargeTab", object : CouponCallBack {
                    override fun useCoupon(args: String?) {
                        if (args != null) {
                            runCatching {
                                if (isAdded && !CommonViewUtil.isInvalidActivity(activity)) {
                                    if (delegate != null) {
                                        // For example, %7B%22a%22%3A1%7D decodes to {"a":1} before
                                        // Gson parses it.
                                        val pkgInfo = Uri.decode(args)
                                        LogUtil.info("FirstRechargePayWebFragment", "FirstRechargePayWebFragment : callUpPurchase pkgInfo : $pkgInfo")
                                        pkgInfo?.run {
                                            runCatching {
                                                // Malformed JSON throws here and is only printed, so
                                                // no purchase starts.
                                                val itemBean: H5FirstRechargePkgItemBean = Gson().fromJson(pkgInfo, H5FirstRechargePkgItemBean::class.java)
                                                LogUtil.info("FirstRechargePayWebFragment", "FirstRechargePayWebFragment : callUpPurchase itemBean : ${itemBean?.toString() ?: "null"}")
                                                delegate?.selectChargePackage(itemBean, itemBean.businessId)
                                            }.onFailure {
                                                it.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onCouponClose() {}

                })
            }
        }
    }

    private fun addFirstChargeFragment() {
        try {
            // The tag is the class name, so a fragment already in childFragmentManager, for
            // example after a restore, is reused instead of being added twice.
            var fragment = childFragmentManager.findFragmentByTag("com.dallevex.nimo.payments.ui.FirstRechargePayFragment")
            if (fragment == null) {
                // The fragment is built from its class name. When the result is null, nothing is
                // added and delegate stays unset.
                fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.FirstRechargePayFragment")
                if (fragment != null) {
                    // Added without a container id, so this fragment contributes no view to the
                    // layout.
                    childFragmentManager
                        .beginTransaction()
                        .add(fragment, "com.dallevex.nimo.payments.ui.FirstRechargePayFragment")
                        .commitNowAllowingStateLoss()
                    LogUtil.info("FirstRechargePayWebFragment", "FirstRechargePayWebFragment addFistChargeFragment addFistChargeFragment")
                }
            }
            // Also runs for a reused fragment, so the delegate link is rebuilt after a restore.
            if (fragment is PurchaseDelegate) {
                delegate = fragment
                fragment.setViewDelegate(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
    }

    /**
     * Purchase progress, errors and toasts reported by the delegate produce no UI here.
     */
    override fun setLoading(loading: Boolean, type: Int) {}

    override fun showErrorMessage(errorMessage: String?, code: Int) {}

    override fun showToast(code: Int, msg: String?) {}
}
