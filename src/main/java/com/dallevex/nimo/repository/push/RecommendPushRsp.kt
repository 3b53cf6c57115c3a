/*
 * Gson-mapped, serializable reply to the push recommendation call, holding a code, a message and
 * an optional data string.
 */
package com.dallevex.nimo.repository.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecommendPushRsp : Serializable {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("message")
    var message: String = ""
    @SerializedName("data")
    var data: String? = ""
}
