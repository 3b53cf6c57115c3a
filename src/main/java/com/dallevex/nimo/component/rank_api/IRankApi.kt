/*
 * Rank feature operations that RankFeatureSdk looks up from FeatureManager and forwards to: royal
 * level and discount, fan groups and H5 pages.
 */
package com.dallevex.nimo.component.rank_api

import android.content.Context
import androidx.fragment.app.Fragment

interface IRankApi {
    fun isLand(): Boolean
    fun getUrl(tag: String): String
    fun showRoyalH5(context: Context)
    fun showFanGroupDescH5(context: Context)
    fun joinFans(context: Context, giftId: Int, anchorId: Long, from: String)
    fun getUserRoyalLevel(): Int
    //用户是否可使用皇室优惠
    fun hasRoyalDiscount(): Boolean

    fun showEnterFanGroupDialog(fragment: Fragment, from: String)
}
