package com.dallevex.nimo.push.huawei

import android.app.Activity
import android.os.Bundle
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.utils.parsePushContent

/**
 * Opened from a tapped notification; forwards its "data" extra as a push message and finishes.
 */
class HuaweiPushClickedActivity: Activity() {

    private val contentConverter = PushContentConverter(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clicks are never pass-through. A missing data extra passes null into parsePushContent.
        val pushContent = parsePushContent(intent.getStringExtra("data"))
        val pushMessage = contentConverter.convert(false, pushContent)
        PushServiceManager.sendMessage(2, pushMessage)
        // Finishes at once, since this activity only relays the click and shows nothing.
        finish()
    }
}
