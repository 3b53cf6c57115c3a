/*
 * A broadcast receiver that asks Play's AppUpdateManager to complete an update that has already
 * downloaded. The update-downloaded notification's tap intent targets this receiver.
 */
package com.dallevex.nimo.common.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.dallevex.nimo.provider.AppProvider
import kotlin.Lazy

class UpdateClickReceiver : BroadcastReceiver() {
    private val lazyAppUpdateManager = createAppUpdateManager()

    // Creates a new manager on every access to the value.
    private fun createAppUpdateManager(): Lazy<AppUpdateManager> {
        // isInitialized turns true after the first read of value and stays true, but value never
        // returns the stored instance.
        return object : Lazy<AppUpdateManager> {
            private var appUpdateManager: AppUpdateManager? = null

            override val value: AppUpdateManager
                get() {
                    val manager = AppUpdateManagerFactory.create(AppProvider.getContext())
                    appUpdateManager = manager
                    return manager
                }

            override fun isInitialized(): Boolean {
                return appUpdateManager != null
            }
        }
    }

    private fun getAppUpdateManager(): AppUpdateManager {
        return lazyAppUpdateManager.value
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // completeUpdate runs on a manager obtained from the lazy value for each broadcast. The
        // context and intent arguments are not read.
        getAppUpdateManager().completeUpdate()
    }
}
