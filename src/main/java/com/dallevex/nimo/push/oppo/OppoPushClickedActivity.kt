/*
 * A short-lived activity that opens when an OPPO notification is tapped. It reads the "data" extra
 * as JSON, converts it to a PushMessage on channel 4, hands it to PushServiceManager and finishes.
 */
package com.dallevex.nimo.push.oppo

import android.app.Activity
import android.os.Bundle

import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.utils.parsePushContent
import com.dallevex.nimo.utils.LogUtil

class OppoPushClickedActivity : Activity() {

    private val pushConverter: PushContentConverter = PushContentConverter(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.debug(
            "push_log",
            "oppo push clicked: ${intent.getStringExtra("data") ?: "no data"}"
        )

        val jsonString = intent.getStringExtra("data")
        // false marks the message as not pass-through; a missing extra gives a null PushContent.
        val pushMessage = pushConverter.convert(
            false,
            parsePushContent(jsonString)
        )
        PushServiceManager.sendMessage(4, pushMessage)

        // The activity shows nothing and closes right after the message is dispatched.
        finish()
    }
}
