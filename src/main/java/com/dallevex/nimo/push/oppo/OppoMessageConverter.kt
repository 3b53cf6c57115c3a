/*
 * Turns an OPPO DataMessage into the app's PushMessage by parsing its content string as JSON into
 * PushContent and handing that to a channel-4 PushContentConverter.
 */
package com.dallevex.nimo.push.oppo

import com.heytap.msp.push.mode.DataMessage
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parsePushContent

class OppoMessageConverter: PushMessageConverter<DataMessage> {
    private val contentConverter: PushContentConverter = PushContentConverter(4)

    override fun convert(isPassThrough: Boolean, data: DataMessage): PushMessage {
        // The parsed result is nullable and is passed to the converter unchecked.
        val pushContent = parsePushContent(data.content)

        return contentConverter.convert(isPassThrough, pushContent)
    }
}
