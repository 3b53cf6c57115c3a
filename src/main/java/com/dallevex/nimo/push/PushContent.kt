/*
 * Holds one push payload as Gson reads it; numeric codes such as service type, message type and
 * the show flag arrive as nullable strings.
 */
package com.dallevex.nimo.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so every property type here must stay serializable; isPassThrough defaults to true
 * when omitted.
 */
data class PushContent(
    val pushId: String?, //推送id
    val content: String?,
    val contentId: String?,
    val body: String?, // 内容
    @SerializedName("messagetype")
    val messageType: String?,
    @SerializedName("servicetype")
    val serviceType: String?,
    val icon: String?,
    val title: String?, //标题
    val action: String?,
    val actionJson: String?,
    val isShowPush: String?,
    val notifyId: Int,
    val extend: String?, //扩展字段
    val kind: String?,
    val panel_web: String?,
    var isPassThrough: Boolean = true, //是否透传
    var theme: Int,
    var originalPushId: String?,
    var channelType: String?,
    var priority: Int,
    val picUrl: String?,
    val picUrl2: String?,
    val picType: String?,
) : Serializable
