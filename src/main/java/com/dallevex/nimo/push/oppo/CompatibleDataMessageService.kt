/*
 * Receives OPPO data messages through the SDK's compatible callback service and forwards them to
 * PushServiceManager as pass-through messages.
 */
package com.dallevex.nimo.push.oppo

import android.content.Context

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.dallevex.nimo.push.PushServiceManager

class CompatibleDataMessageService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, dataMessage: DataMessage?) {
        super.processMessage(context, dataMessage)

        // A null message is dropped and nothing is forwarded; the base implementation has already
        // run.
        if (dataMessage != null) {
            // 4 is the OPPO push channel
            PushServiceManager.sendPassThrough(4, true, dataMessage)
        }
    }
}
