/*
 * Holds one coupon's fields as nullable properties, each null until filled. It is Serializable so
 * it can be passed or stored whole, and CouponListBean holds lists of it.
 */
package com.dallevex.nimo.repository.payments.bean

import java.io.Serializable

class CouponBean : Serializable{
    var id: String?=null
    var couponsId: Long?=null
    var activityId: String?=null
    var subActivityId: String?=null
    var businessId: Int?=null
    var businessOrderId: String?=null
    var channelPkgId: Long?=null
    var upLimit: Long?=null
    var lowerLimit: Long?=null
    var couponsStatus: Int?=null
    var couponsType: Int?=null
    var channelId: Int?=null
    var expiredTime: Long?=null
    var rewardAmount: Long?=null
    var reward: Double? = null
    var createTime: Long?=null
    var couponsStatusString: String?=null
}
