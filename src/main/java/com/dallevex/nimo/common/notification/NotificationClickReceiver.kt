/*
 * Broadcast counterpart of NotificationClickActivity: it reads the serializable "data" extra, logs
 * it and forwards any non-null value to NotificationManager.dispatchToListener. A null intent or
 * missing extra is only logged.
 */
package com.dallevex.nimo.common.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dallevex.nimo.utils.LogUtil

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        //收到跳转意图
        val data = intent?.getSerializableExtra("data")
        LogUtil.debugWithTag(TAG, "notification clicked received: ${data ?: "data empty"}")
        data?.let {
            NotificationManager.dispatchToListener(it)
        }
    }

    companion object {
        private const val TAG = "NotificationClickReceiver"
    }
}
