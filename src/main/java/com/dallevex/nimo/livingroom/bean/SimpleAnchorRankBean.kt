/*
 * A serializable row of an anchor ranking list. GiftRankBean creates one per non-null source entry
 * and fills it through setData, which overwrites every field in one call. The string fields are
 * nullable but start as empty strings.
 */
package com.dallevex.nimo.livingroom.bean

import java.io.Serializable

class SimpleAnchorRankBean:Serializable {
    var userId : Long = 0
    var udbUserId : Long = 0
    var nickName : String? = ""
    var avatarUrl : String? = ""
    var score : Double = 0.0
    var rank : Long = 0
    var countryCode : String? = ""
    var liveStatus : Int = 0
    var stringPackage : String? = ""
    var templateType : Int = 2
    var avatarBoxUrl : String? = ""

    fun setData(
        userId : Long,
        udbUserId: Long,
        nickName: String?,
        avatarUrl: String?,
        score: Double,
        rank: Long,
        countryCode: String?,
        liveStatus: Int,
        stringPackage: String?,
        templateType: Int?,
        avatarBoxUrl: String?
    ) {
        this.userId = userId
        this.udbUserId = udbUserId
        this.nickName = nickName
        this.avatarUrl = avatarUrl
        this.score = score
        this.rank = rank
        this.countryCode = countryCode
        this.liveStatus = liveStatus
        this.stringPackage = stringPackage
        // A null templateType falls back to 2, the same value the field starts with.
        this.templateType = templateType?:2
        this.avatarBoxUrl = avatarBoxUrl

    }
}
