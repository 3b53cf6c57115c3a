/*
 * A web fragment for the pre-charge dialog. newInstance packs the url, a hide-background flag and
 * a status value into the arguments, and marks the url as pending with the collector helper. When
 * the views are set up, it registers a "CouponCallBack" plugin whose close callback posts a
 * CouponReceiveEvent.
 */
package com.dallevex.nimo.payments.ui

import android.os.Bundle
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.event.CouponReceiveEvent
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper

class PreChargeWebFragment : WebViewFragment(){

    companion object{
        fun newInstance(mUrl:String , hideBackGround:Boolean , status:Int) : WebViewFragment {
            val webViewFragment = PreChargeWebFragment()
            val bundle = Bundle()
            bundle.putString("url",mUrl)
            bundle.putBoolean("isHideBackGround",hideBackGround)
            bundle.putInt("status",status)
            webViewFragment.arguments = bundle
            // The url is marked pending when the fragment is created, before any view or load
            // exists.
            NiMoWebViewCollectorHelper.markPending(mUrl)

            return webViewFragment
        }
    }

    override fun initViews() {
        super.initViews()
        webViewManager?.registerPlugin("CouponCallBack",object :CouponCallBack{
            override fun useCoupon(pkgInfo: String?) {

            }

            override fun onCouponClose() {
                // The event is posted only if something is subscribed to it.
                EventBusManager.postIfHasSubscriber(CouponReceiveEvent())

            }

        })
    }

}
