/*
 * Turns a Firebase data message into a PushMessage by reading fixed keys from its data map. Text
 * fields are copied as nullable strings, and numeric fields go through parseIntOrZero. The
 * converter has no fields, so one instance can handle any number of messages.
 */
package com.dallevex.nimo.push.firebase

import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parseIntOrZero

/**
 * Firebase message converter, convert remote message to push message
 */
class FirebaseMessageConverter : PushMessageConverter<RemoteMessage> {

    override fun convert(isPassThrough: Boolean, data: RemoteMessage): PushMessage {
        val source = data.data
        val pushId: String? = source["pushId"]
        val contentId: String? = source["contentId"]
        // These two keys are lowercase ("servicetype", "messagetype"), unlike the camel-case keys
        // around them. Map lookup is case sensitive, so senders must match them exactly.
        val serviceType: Int = source["servicetype"].parseIntOrZero()
        val messageType: Int = source["messagetype"].parseIntOrZero()
        val isShowPush = source["isShowPush"].parseIntOrZero()
        val pushBanner: Int = source["pushBanner"].parseIntOrZero()

        val action: String? = source["action"]
        val actionJson: String? = source["actionJson"]
        val panelWeb: String? = source["panel_web"]

        val icon = source["icon"]
        val picUrl = source["picUrl"]
        val picUrl2 = source["picUrl2"]
        val content = source["content"]
        val title = source["title"]
        val body = source["body"]
        val extend = source["extend"]
        val kind = source["kind"]
        val picType: Int = source["picType"].parseIntOrZero()
        val theme: Int = source["theme"].parseIntOrZero()

        val originalPushId: String? = source["originalPushId"]
        val channelType = source["channelType"]
        val priority: Int = source["priority"].parseIntOrZero()

        // Arguments are positional, so their order must match the PushMessage constructor exactly.
        // The literals 1 and false fill fixed slots defined by that constructor. isPassThrough
        // comes unchanged from the caller.
        return PushMessage(
                pushId,
                contentId,
                serviceType,
                messageType,
                isShowPush,
                1,
                pushBanner,
                action,
                actionJson,
                panelWeb,
                picType,
                content,
                icon,
                picUrl,
                picUrl2,
                title,
                extend,
                kind,
                body,
                isPassThrough,
                theme,
                originalPushId,
                false,
                channelType,
                priority)
    }
}
