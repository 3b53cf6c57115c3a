/*
 * Registers the push-process startup work: one task that starts PushServiceManager with
 * PushNotificationManager as its listener.
 */
package com.dallevex.nimo.features.push

import android.content.Context

import com.dallevex.nimo.component.libstartup.Initializer
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.push.PushServiceManager

import java.util.Collections

class PushSubInitializer(parent: Initializer) : Initializer(parent) {
    private fun createInitTask(): InitializerTask {
        return object : InitializerTask(context, "pushProcessInitTask") {
            override fun performInit(context: Context?) {
                PushServiceManager.initInPushProcess(PushNotificationManager)
            }
        }
    }

    /**
     * Returns exactly one task, wrapped in an immutable singleton list.
     */
    override fun initialTasks(): List<InitializerTask> = Collections.singletonList(createInitTask())
}
