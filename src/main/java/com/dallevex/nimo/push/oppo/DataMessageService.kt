/*
 * Hooks into the SDK's standard DataMessageCallbackService and forwards each non-null DataMessage
 * to PushServiceManager as a pass-through message on channel 4, after the base implementation
 * runs.
 */
package com.dallevex.nimo.push.oppo

import android.content.Context

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.dallevex.nimo.push.PushServiceManager

class DataMessageService : DataMessageCallbackService() {

    override fun processMessage(context: Context?, dataMessage: DataMessage?) {
        super.processMessage(context, dataMessage)

        if (dataMessage != null) {
            // 4 is the OPPO push channel
            PushServiceManager.sendPassThrough(4, true, dataMessage)
        }
    }
}
