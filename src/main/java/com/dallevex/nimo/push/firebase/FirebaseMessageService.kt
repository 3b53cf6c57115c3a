/*
 * Receives Firebase callbacks. Incoming messages are filtered and then handed to
 * PushServiceManager as pass-through. New tokens are reported to Adjust, AppsFlyer and
 * PushTokenService.
 */
package com.dallevex.nimo.push.firebase

import com.adjust.sdk.Adjust
import com.adjust.sdk.Util
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.PushTokenService
import com.dallevex.nimo.utils.LogUtil

class FirebaseMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Payloads used for Adjust and AppsFlyer uninstall tracking return early here, so they
        // never reach the push pipeline.
        val isAdjustUninstallDetectionPayload = Util.isAdjustUninstallDetectionPayload(message.data)
        if (isAdjustUninstallDetectionPayload) {
            return
        }

        val data = message.data
        if (data.containsKey("af-uinstall-tracking")) {
            return
        }

        // The 1 matches the code that FirebasePushService reports for Firebase. The message is
        // forwarded before the debug log is written.
        PushServiceManager.sendPassThrough(1, true, message)
        LogUtil.debugWithTag("push_log", "firebase message received: ${message.data}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Adjust.setPushToken(token, applicationContext)
        AppsFlyerLib.getInstance().updateServerUninstallToken(this, token)
        PushTokenService.sendTokenResult(this, 1, token)
    }
}
