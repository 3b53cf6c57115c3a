/*
 * Serializable result of a like or favor action on a post or other content, with a failure flag,
 * optional feed data, a list position and a message.
 */
package com.dallevex.nimo.personal.bean

import com.calnorel.wup.nimo_buss.InformationFeedVo

import java.io.Serializable

class LikeOrFavorRsp(
    var udbUserId:Long,
    var contentId:String,
    var isPost:Boolean,
    var isLike:Boolean,
    var isFail:Boolean,
    var data: InformationFeedVo?,
    var dynamicType:Int
) : Serializable {


    /**
     * Secondary constructor that also sets msg; in both constructors position starts at 0 and msg
     * at an empty string unless given.
     */
    constructor(
        udbUserId: Long,
        contentId: String,
        isPost: Boolean,
        isLike: Boolean,
        isFail: Boolean,
        data: InformationFeedVo?,
        dynamicType: Int,
        msg: String
    ) : this(udbUserId, contentId, isPost, isLike, isFail, data, dynamicType) {
        this.msg = msg
    }

    var position:Int = 0
    var msg:String = ""
}
