/*
 * Request for a push recommendation whose toMap copies its five fields into a LinkedHashMap, so
 * keys come out in the order written there rather than the order the fields are declared.
 */
package com.dallevex.nimo.repository.push

import huya.com.network.base.request.BaseRequest

import java.util.LinkedHashMap

class RecommendPushReq : BaseRequest() {

    var udbUserId: Long = 0
    var bizToken: String = ""
    var regionCode: String = ""
    var deviceId: String = ""
    var version: String = ""

    override fun toMap(): Map<String, Any> {
        var map = LinkedHashMap<String, Any>()
        map["udbUserId"] = udbUserId
        map["bizToken"] = bizToken
        map["deviceId"] = deviceId
        map["regionCode"] = regionCode
        map["version"] = version
        return map
    }
}
