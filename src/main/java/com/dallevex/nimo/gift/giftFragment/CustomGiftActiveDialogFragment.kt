/*
 * Concrete activation dialog that gives the base class fragment_custom_gift_active as its layout.
 */
package com.dallevex.nimo.gift.giftFragment

import com.dallevex.nimo.gift.R

/**
 * 定制礼物激活
 */
class CustomGiftActiveDialogFragment : BaseCustomGiftActiveDialogFragment() {

    override fun getLayoutId(): Int {

        return R.layout.fragment_custom_gift_active
    }

}
