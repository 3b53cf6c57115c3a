package com.dallevex.nimo.gift.giftFragment

import com.dallevex.nimo.gift.R

/**
 * 定制礼物激活（横屏）
 */
class CustomGiftActiveLandDialogFragment : BaseCustomGiftActiveDialogFragment() {

    override fun getLayoutId(): Int {

        return R.layout.fragment_custom_gift_active_land
    }

}
