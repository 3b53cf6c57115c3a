/*
 * Turns a Huawei RemoteMessage into a PushMessage in two steps. parsePushContent reads the
 * message's data string, then a PushContentConverter built with 2 maps that content to a
 * PushMessage.
 */
package com.dallevex.nimo.push.huawei

import com.huawei.hms.push.RemoteMessage
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parsePushContent

/**
 * Huawei message converter, convert remote message to push message
 */
class HuaweiMessageConverter : PushMessageConverter<RemoteMessage> {

    /**
     * Created once per converter and reused for every convert call.
     */
    private val contentConverter = PushContentConverter(2)

    override fun convert(isPassThrough: Boolean, data: RemoteMessage): PushMessage {
        val pushContent = parsePushContent(data.data)
        return contentConverter.convert(isPassThrough, pushContent)
    }
}
