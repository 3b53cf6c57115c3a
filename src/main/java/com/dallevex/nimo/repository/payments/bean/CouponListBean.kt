/*
 * Holds the coupon lists from CouponService, split into active and inactive CouponBean lists;
 * @SerializedName binds each to its Gson JSON key.
 */
package com.dallevex.nimo.repository.payments.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

public class CouponListBean : Serializable {

    @SerializedName("activeList")
    var activeList: List<CouponBean>? = null

    @SerializedName("inactiveList")
    var inactiveList: List<CouponBean>? = null

    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization compatible across changes to the
         * class.
         */
        private const val serialVersionUID = -8715639003784665893L
    }
}
