/*
 * Receives two signals from script: coupon use, with nullable package info, and coupon close.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface CouponCallBack : BaseJsCallBackPlugin {
    /**
     * 使用优惠券的回调
     */
    fun useCoupon(pkgInfo : String?)

    /**
     * 关闭优惠券
     */
    fun onCouponClose()
}
