/*
 * Turns a MiPushMessage into the app's PushMessage. Its content string is parsed first, then
 * passed with the pass-through flag to a PushContentConverter built with id 3.
 */
package com.dallevex.nimo.push.xiaomi

import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parsePushContent
import com.xiaomi.mipush.sdk.MiPushMessage

class MiMessageConverter : PushMessageConverter<MiPushMessage> {

  private val contentConverter = PushContentConverter(3)

  override fun convert(isPassThrough: Boolean, data: MiPushMessage): PushMessage {
    val content = parsePushContent(data.content)
    return contentConverter.convert(isPassThrough, content)
  }
}
