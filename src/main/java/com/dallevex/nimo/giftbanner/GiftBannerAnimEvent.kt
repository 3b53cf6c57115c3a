/*
 * Carries a single showing flag, fixed at construction and read through isShowing.
 */
package com.dallevex.nimo.giftbanner

class GiftBannerAnimEvent(data: Boolean) {

    private var showing: Boolean = data

    fun isShowing(): Boolean{
        return showing
    }
}
