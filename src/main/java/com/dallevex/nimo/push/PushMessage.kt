/*
 * Holds the fields parsed from one third-party push payload, either a pass-through message or a
 * clicked notification, as built by a PushMessageConverter and handed by PushService to its
 * listeners. Being Serializable, an instance can travel through Java serialization. pushType,
 * action, picType, isPassThrough and theme are var, so they can be changed after conversion.
 */
package com.dallevex.nimo.push

import java.io.Serializable

/**
 * 功能说明：推送消息关键参数
 */

data class PushMessage(
    val pushId: String?,            //推送id
    val contentId: String?,         //推送消息的内容id
    val serviceType: Int,           //服务类型
    val messageType: Int,           //消息类型
    val roomType: Int,              //直播类型
    var pushType: Int,              //跳转类型
    val pushBanner: Int,
    var action: String?,            //跳转对象的字段
    val actionJson: String?,        //跳转页面json对象，可扩展更多跳转参数
    val panelWeb: String?,          //撞脸域名跳转对象
    var picType: Int,               //图片类型
    val h5Url: String?,             //H5跳转页url
    val iconUrl: String?,           //通知栏大图标url
    val picUrl: String?,            //通知栏大图片url
    val picUrl2: String?,
    val title: String?,             //通知栏标题
    val extend: String?,            //扩展字段
    val kind: String?,              //推送类型
    val content: String?,           //通知栏内容
    var isPassThrough: Boolean = true,     //是否透传
    var theme: Int,                 //文案主题
    val originalPushId: String?,    //原始推送id
    val nsPush: Boolean = false,    //是否为免打扰
    val channelType: String?,       //二级推送渠道
    val priority: Int               //通知优先级
): Serializable {

    /**
     * Spells out all 25 properties in declaration order, so the push_log lines that PushService
     * writes show every field, with nulls printed as null.
     */
    override fun toString(): String {
        return "PushMessage(pushId=$pushId, contentId=$contentId, serviceType=$serviceType, messageType=$messageType, roomType=$roomType, pushType=$pushType, pushBanner=$pushBanner, action=$action, actionJson=$actionJson, panelWeb=$panelWeb, picType=$picType, h5Url=$h5Url, iconUrl=$iconUrl, picUrl=$picUrl,picUrl2=$picUrl2, title=$title, extend=$extend, kind=$kind, content=$content, isPassThrough=$isPassThrough, theme=$theme, originalPushId=$originalPushId, nsPush=$nsPush, channelType=$channelType, priority=$priority)"
    }
}
