/*
 * Serializable holder for a like-or-favor outcome, with user and content ids, flags, optional feed
 * item and type code.
 */
package com.dallevex.nimo.minebase.bean

import com.calnorel.wup.nimo_buss.InformationFeedVo

import java.io.Serializable

class LikeOrFavorRsp(
    var udbUserId: Long, var contentId: String, var isPost: Boolean, var isLike: Boolean, var isFail: Boolean
    , var data: InformationFeedVo?, var dynamicType : Int) : Serializable
