/*
 * Receives MiPush SDK callbacks and forwards non-null messages to PushServiceManager under id 3.
 * Arrivals go as normal messages, pass-through messages go with the flag set, and clicks go after
 * conversion through the registered service. Each override calls super first, then drops a null
 * message.
 */
package com.dallevex.nimo.push.xiaomi

import android.content.Context
import com.dallevex.nimo.push.PushServiceManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {

  /**
   * 用来接收服务器向客户端发送的通知消息，该回调方法会在用户手动点击时触发。
   */
  override fun onNotificationMessageClicked(
    context: Context?, message: MiPushMessage?
  ) {
    super.onNotificationMessageClicked(context, message)
    message ?: return
    // If no service is registered for id 3, the click is ignored. Otherwise onMessageClicked
    // receives the converted message's own pushType, not 3.
    PushServiceManager.let { pushManager ->
      pushManager.getService(3)?.also {
        val pushMessage = it.convertMessage(false, message)
        pushManager.onMessageClicked(pushMessage.pushType, pushMessage)
      }
    }
  }

  /**
   * 用来接收服务器向客户端发送的通知消息，该回调方法会在消息到达客户端时触发。
   */
  override fun onNotificationMessageArrived(
    context: Context?, message: MiPushMessage?
  ) {
    super.onNotificationMessageArrived(context, message)
    message ?: return
    PushServiceManager.dispatchMessage(3, false, message)
  }

  /**
   * 用来接收服务器向客户端发送的透传消息
   */
  override fun onReceivePassThroughMessage(
    context: Context?, message: MiPushMessage?
  ) {
    super.onReceivePassThroughMessage(context, message)
    message ?: return
    PushServiceManager.dispatchMessage(3, true, message)
  }

  /**
   * 用来接收客户端向服务器发送命令消息后返回的响应。
   */
  override fun onReceiveRegisterResult(
    context: Context?, message: MiPushCommandMessage?
  ) {
    super.onReceiveRegisterResult(context, message)
  }
}
