/*
 * Forwards HMS push events under code 2. Messages go to PushServiceManager as pass-through, and
 * both new tokens and token errors go to PushTokenService.
 */
package com.dallevex.nimo.push.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.PushTokenService

/**
 * Receive push events from hms
 */
class HuaweiMessageService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        // A null message is dropped without any call.
        message?.let {
            PushServiceManager.sendPassThrough(2, true, it)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        PushTokenService.sendTokenResult(this, 2, token)
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        // Errors report a null token together with the exception message, which may itself be
        // null.
        PushTokenService.sendTokenResult(this, 2, null, e?.message)
    }
}
