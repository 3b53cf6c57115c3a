/*
 * Handles a notification click by reading the serializable "data" extra and logging it. Any
 * non-null value goes to NotificationManager.dispatchToListener, and the activity then finishes at
 * once.
 */
package com.dallevex.nimo.common.notification

import android.app.Activity
import android.os.Bundle

import com.dallevex.nimo.utils.LogUtil

class NotificationClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //收到跳转意图
        val data = intent?.getSerializableExtra("data")
        LogUtil.debugWithTag(TAG, "notification clicked received: ${data ?: "data empty"}")
        data?.let {
            NotificationManager.dispatchToListener(it)
        }
        finish();
    }

    companion object {
        private const val TAG = "NotificationClickActivity"
    }
}
