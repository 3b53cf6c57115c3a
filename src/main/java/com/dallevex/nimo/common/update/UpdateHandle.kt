/*
 * Decides whether to offer a Play in-app update and runs it. The immediate and flexible subclasses
 * each accept the update only for their own values of the remote "update_notify_status" config.
 * startUpdate calls checkUpdate, which tests isUpdateNeeded and fetches update info
 * asynchronously. It then requires availability code 2 with the type allowed, or code 3, plus an
 * elapsed shouldShowAgain interval since the last saved show time, and starts the flow with
 * request code 1. The callback gets true when the flow starts and false otherwise;
 * onActivityResult must be forwarded for it to also receive the flow's result. For flexible
 * updates, InstallStateListener then installs or announces the finished download.
 */
package com.dallevex.nimo.common.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

abstract class UpdateHandle private constructor(
    private val activity: Activity,
    private val callback: (Any?) -> Unit
) {

    class ImmediateUpdateHandle(
        activity: Activity,
        callback: (Any?) -> Unit
    ) : UpdateHandle(activity, callback) {

        override fun isUpdateNeeded(): Boolean {
            // The update is immediate when the status is 3, or when it is 2 and a crash was
            // recorded. Because && binds tighter than ||, the crash check applies only to status
            // 2. The -1 default means a missing key never matches.
            return DynamicConfigManager.getInstance().getInt("update_notify_status", -1) == 2 && hasHappenedCrash() ||
                    DynamicConfigManager.getInstance().getInt("update_notify_status", -1) == 3
        }

        override fun shouldShowAgain(lastShowTime: Long): Boolean {
            // Immediate updates ignore the saved show time, so they may appear on every check.
            return true
        }

        override fun startUpdate() {
            checkUpdate(1)
        }
    }

    class FlexibleUpdateHandle(
        activity: Activity,
        callback: (Any?) -> Unit
    ) : UpdateHandle(activity, callback) {

        override fun isUpdateNeeded(): Boolean {
            return DynamicConfigManager.getInstance().getInt("update_notify_status", -1) == 1
        }

        override fun shouldShowAgain(lastShowTime: Long): Boolean {
            // The interval comes from config in days, and a missing key gives 0, so any positive
            // elapsed time passes. For example, last shown 3 days ago with a 2-day interval shows
            // again.
            val millisFromConfig: Long = daysToMillis(
                DynamicConfigManager.getInstance().getInt("update_notify_interval_days", 0)
            )
            return System.currentTimeMillis() - lastShowTime > millisFromConfig
        }

        private fun daysToMillis(days: Int): Long {
            // Converting to Long first keeps the product from overflowing Int. For example, 30
            // days is 2,592,000,000 ms, which is above Int's 2,147,483,647.
            return days.toLong() * 24 * 60 * 60 * 1000
        }

        override fun startUpdate() {
            checkUpdate(0)
        }

    }

    companion object {

        @Suppress("BooleanMethodIsAlwaysInverted")
        fun hasHappenedCrash(): Boolean {
            return SharedPreferenceManager
                .getBoolean("home_preference", "has_happened_crash", false)
        }

        fun setHappenedCrash(happenedCrash: Boolean = true) {
            SharedPreferenceManager.putBoolean(
                "home_preference",
                "has_happened_crash",
                happenedCrash
            )
        }

        private fun resetCrashFlag() {
            setHappenedCrash(false)
        }
    }

    abstract fun startUpdate()

    /**
     * if update is needed, this will be checked every time internally.
     */
    protected abstract fun isUpdateNeeded(): Boolean

    /**
     * if [isUpdateNeeded] is true, this will be checked internally.
     * This is done for days in flexible update type, but always true in immediate update type.
     *
     * @return If returns true, the update flow may be shown, if false, the callback gets false.
     */
    protected abstract fun shouldShowAgain(lastShowTime: Long): Boolean

    /**
     * Returns 0 before any flow has started, so the first shouldShowAgain check measures from the
     * epoch and passes.
     */
    private fun getUpdateShowTime(): Long {
        return SharedPreferenceManager
            .getLong("home_preference", "update_show_time", 0)
    }

    private fun saveUpdateShowTime() {
        SharedPreferenceManager.putLong(
            "home_preference",
            "update_show_time",
            java.lang.System.currentTimeMillis()
        )
    }

    /**
     * Passes the result of the update flow started with request code 1 to the callback.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only request code 1, the code that checkUpdate passes, reaches the callback, which gets
        // true only for RESULT_OK. After a flow starts, the callback therefore runs once with true
        // and again with this result.
        if (requestCode == 1) {
            callback.invoke(resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * @param updateType 0 for a flexible update, 1 for an immediate update.
     */
    fun checkUpdate(updateType: Int) {
        LogUtil.debug(
            "UpdateHandle",
            "confirm need check ${if (updateType == 0)
                "flexible" else "immediate"} update first!"
        )

        // A false isUpdateNeeded ends the check without contacting Play.
        if (!isUpdateNeeded()) {
            callback.invoke(false)
            LogUtil.debug("UpdateHandle", "no need check update")
        } else {
            // A new manager is created for each check. The listeners registered below run
            // asynchronously after checkUpdate returns.
            val appUpdateManager = AppUpdateManagerFactory.create(activity)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // isUpdateTypeAllowed is consulted only in the updateAvailability() == 2 case. In either case the show
            // interval must also have elapsed.
            val handleUpdateInfo: (AppUpdateInfo) -> Unit = { appUpdateInfo ->
                if (appUpdateInfo
                        .run { (updateAvailability() == 2 && isUpdateTypeAllowed(updateType)) ||
                                updateAvailability() == 3
                        } && shouldShowAgain(getUpdateShowTime())
                ) {
                    // startUpdateFlowForResult returns false when the flow cannot start, and that
                    // case is reported as no update.
                    if (appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            // The current activity making the update request.
                            activity, 1
                        )
                    ) {
                        callback.invoke(true)
                        // The time is saved only after a successful start, so failed attempts do
                        // not delay the next prompt. Clearing the crash flag stops status 2 from
                        // selecting another immediate update.
                        saveUpdateShowTime()
                        resetCrashFlag()
                        // Create a listener to track request state updates.
                        if (updateType == 0) {
                            // Only flexible updates (type 0) get a listener, which later completes
                            // or announces the download.
                            appUpdateManager.registerListener(InstallStateListener(appUpdateManager))
                        }
                        LogUtil.debug("UpdateHandle", "show app update ui")
                    } else {
                        callback.invoke(false)
                        LogUtil.debug("UpdateHandle", "no update")
                    }
                } else {
                    callback.invoke(false)
                    LogUtil.debug("UpdateHandle", "no update")
                }
            }
            appUpdateInfoTask.addOnSuccessListener(handleUpdateInfo)
            // A failed info request also reports false, so the callback is invoked on the success
            // path and on the failure path alike.
            appUpdateInfoTask.addOnFailureListener {
                callback.invoke(false)
                LogUtil.debug("UpdateHandle", "failure")
            }
        }
    }

    /**
     * Tracks the install state of one flexible update. The notification handle is built only on
     * first use.
     */
    internal class InstallStateListener(private val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {

        private val notificationHandleLazy: Lazy<UpdateNotificationHandle> = lazy { UpdateNotificationHandle() }

        override fun onStateUpdate(state: InstallState) {
            // 11: the update has been downloaded
            if (state.installStatus() == 11) {
                LogUtil.debug("UpdateHandle", "update downloaded")
                // In the background the install is completed at once. In the foreground a
                // notification lets the user confirm through UpdateClickReceiver.
                if (NiMoApplication.isBackground) {
                    LogUtil.debug("UpdateHandle", "app in background and install directly")
                    appUpdateManager.completeUpdate()
                } else {
                    LogUtil.debug("UpdateHandle", "app in foreground and send a notification to let user confirm")
                    notificationHandleLazy.value.showUpdateDownloadedNotification()
                }
            }
            // No further states are needed once the download ends, fails, is canceled or installs.
            if (state.installStatus() == InstallStatus.DOWNLOADED ||
                state.installStatus() == InstallStatus.FAILED ||
                state.installStatus() == InstallStatus.CANCELED ||
                state.installStatus() == InstallStatus.INSTALLED
            ) {
                // This runs after the downloaded-state handling above, so the listener still acts
                // on that state before it removes itself.
                appUpdateManager.unregisterListener(this)
            }
        }
    }
}
