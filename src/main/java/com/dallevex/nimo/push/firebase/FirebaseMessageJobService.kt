/*
 * Runs as the JobIntentService that works through FCM intents queued by FirebaseMessageReceiver,
 * acting as the dispatcher's receiver while it is alive. Each queued intent goes to
 * FirebaseMessageDispatcher, which calls back into this class. Data messages are forwarded to
 * PushServiceManager and new tokens to PushTokenService; the other callbacks do nothing. A wake
 * lock taken by the broadcast receiver is released after dispatch returns.
 */
package com.dallevex.nimo.push.firebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.JobIntentService

import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.PushTokenService
import com.dallevex.nimo.push.firebase.FirebaseMessageDispatcher.MessageDispatchReceiver
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.wakelock.WakeCPUHolder

/**
 * A Service extends JobIntentService which handles the work of push messages delivered to the app.
 * Override [.onMessage]
 * Override [.onSendError]
 */
@SuppressLint("FCMServiceRiskJobService", "FCMServiceRisk")
class FirebaseMessageJobService : JobIntentService(), MessageDispatchReceiver {

    companion object {
    }

    /**
     * FirebaseMessageReceiver sets this extra only when it acquired the CPU wake lock before
     * queuing the intent.
     */
    private fun isWakeCpuIntent(intent: Intent): Boolean {
        return intent.getBooleanExtra("com.dallevex.nimo.push.firebase.WakeCPUHolder.wakecpuintent", false)
    }

    override fun onMessage(message: RemoteMessage) {
        // Messages whose data has the af-uinstall-tracking key are dropped before forwarding.
        if (message.data.containsKey("af-uinstall-tracking")) {
            return
        }
        PushServiceManager.sendPassThrough(1, true, message)
        LogUtil.info("push_log", "firebase message received: ${message.data}")
    }

    override fun onSendError(msgId: String, exception: Exception) {
    }

    override fun onNewToken(context: Context, token: String?) {
        // A null token is not forwarded.
        token?.let {
            PushTokenService.sendTokenResult(context, 1, it)
        }
    }

    override fun onNotificationDismissed(context: Context, bundle: Bundle) {
    }

    override fun onDeletedMessages() {
    }

    override fun onNotificationOpened(context: Context, bundle: Bundle) {
    }

    override fun onSendEvent(msgId: String) {
    }

    /**
     * Registering here makes this service the dispatcher's receiver before any onHandleWork call.
     */
    override fun onCreate() {
        FirebaseMessageDispatcher.getInstance().setReceiver(this)
        super.onCreate()
    }

    /**
     * Clearing the receiver keeps the singleton from calling into a destroyed service.
     */
    override fun onDestroy() {
        FirebaseMessageDispatcher.getInstance().setReceiver(null)
        super.onDestroy()
    }

    override fun onHandleWork(intent: Intent) {
        FirebaseMessageDispatcher.getInstance().dispatch(this, intent)
        // Released only when the extra shows a lock was taken, matching the receiver's acquire.
        if (isWakeCpuIntent(intent)) {
            WakeCPUHolder.releaseWakeLock()
        }
    }
}
