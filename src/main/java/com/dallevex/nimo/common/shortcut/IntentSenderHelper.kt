/*
 * Builds an IntentSender that, when fired, sends an explicit broadcast with the given action and
 * extras to one receiver class; ShortCutUtil passes it with pin-shortcut requests.
 */
package com.dallevex.nimo.common.shortcut

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

object IntentSenderHelper {

    /**
     * Seeded from the low 32 bits of the clock and incremented on each call, so each PendingIntent
     * gets its own request code and does not overwrite an earlier one; incrementAndGet wraps past
     * Int.MAX_VALUE to negative values.
     */
    private val requestCode = AtomicInteger(System.currentTimeMillis().toInt())

    /**
     * 创建一个向 `clz` 发送广播的 `IntentSender`，广播携带 `action` 与 `bundle` 中的参数。
     */
    fun createIntentSender(context: Context, action: String, clz: Class<*>, bundle: Bundle?): IntentSender {
        val intent = Intent(action)
        intent.component = ComponentName(context, clz)
        bundle?.let { intent.putExtras(it) }
        // 更新已存在的 PendingIntent 的参数，否则会沿用上一次的参数
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode.incrementAndGet(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent.intentSender
    }
}
