/*
 * Tracks whether the app is in the foreground and labels each return as a cold, warm or hot start.
 * After register, lifecycle events feed a short event log and a weak set of resumed,
 * not-yet-stopped activities. The first resume into an empty set reports FOREGROUND and picks the
 * start kind, and the stop that empties the set reports BACKGROUND. Subscribers are held weakly
 * and pruned during dispatch.
 */
package com.dallevex.nimo.component.monitor.performance

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dallevex.nimo.utils.LogUtil
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * App状态监听
 */
object AppStateManager : Application.ActivityLifecycleCallbacks {
    private const val TAG = "AppStateManager"
    enum class AppProcessState {
        FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND;
    }

    private var registered = false
    private var processState = AppProcessState.BACKGROUND

    /**
     * Set once by StartFromBackgroundRunnable. When it is true, the first foreground entry skips
     * onColdStart.
     */
    private var startedFromBackground = false
    private var coldStart = true
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Holds activities that were resumed and not yet stopped. The keys are weak, so a destroyed
     * activity left in the map can be collected.
     */
    private val activeActivities by lazy {
        WeakHashMap<Activity, Boolean>()
    }

    private val stateCallbacks: MutableSet<WeakReference<AppStateCallback>> by lazy {
        LinkedHashSet<WeakReference<AppStateCallback>>()
    }

    private val startCallbacks: MutableSet<WeakReference<AppStartCallback>> by lazy {
        LinkedHashSet<WeakReference<AppStartCallback>>()
    }

    /**
     * Records lifecycle events since the last stop, or since process start. It is read to detect a
     * background launch and to tell a warm start from a hot one.
     */
    private val logEntries: MutableList<LogEntry> by lazy {
        ArrayList<LogEntry>()
    }


    sealed class LogEntry {
        object ActivityCreated : LogEntry()
        object ActivityStarted : LogEntry()
        object ActivityStopped : LogEntry()
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    fun isStartedFromBackground(): Boolean = startedFromBackground

    fun isColdStart(): Boolean = coldStart

    fun isAppForeground(): Boolean = processState == AppProcessState.FOREGROUND


    interface AppStateCallback {
        fun onAppStateChanged(newState: AppProcessState)
    }

    interface AppStartCallback {
        /**
         * 应用热启动
         */
        fun onHotStart()

        /**
         * 应用暖启动
         */
        fun onWarmStart()

        /**
         * 应用冷启动
         */
        fun onColdStart()
    }

    /**
     * The set compares WeakReference objects by identity, so wrapping the same callback twice
     * registers it twice. The caller must keep a strong reference, or the callback is dropped once
     * it is collected.
     */
    fun addStartCallback(subscriber: WeakReference<AppStartCallback>) {
        synchronized(startCallbacks) {
            startCallbacks.add(subscriber)
        }
    }

    private fun dispatchAppState(newState: AppProcessState) {
        LogUtil.info(TAG, "updateAppState ${newState.toString()}")
        processState = newState
        synchronized(stateCallbacks) {
            val iterator = stateCallbacks.iterator()
            while (iterator.hasNext()) {
                // The callback returns Unit, so the elvis branch runs only when the referent has
                // been collected, and that entry is pruned.
                iterator.next().get()?.onAppStateChanged(processState) ?: iterator.remove()
            }
        }
    }

    private fun dispatchHotStart() {
        LogUtil.info(TAG, "AppHotStart")
        synchronized(startCallbacks) {
            val iterator = startCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().get()?.onHotStart() ?: iterator.remove()
            }
        }
    }

    private fun dispatchWarmStart() {
        LogUtil.info(TAG, "AppWarmStart")
        synchronized(startCallbacks) {
            val iterator = startCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().get()?.onWarmStart() ?: iterator.remove()
            }
        }
    }

    private fun dispatchColdStart() {
        LogUtil.info(TAG, "AppColdStart")
        synchronized(startCallbacks) {
            val iterator = startCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().get()?.onColdStart() ?: iterator.remove()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
        logEntries.add(LogEntry.ActivityStarted)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Only the stop that empties the active set reports BACKGROUND. In a switch from A to B, B
     * resumes before A stops, so the set never empties. The log is reset to a lone ActivityStopped
     * even for activities that are not in the set.
     */
    override fun onActivityStopped(activity: Activity) {
        activity.apply {
            if (activeActivities.containsKey(this)) {
                activeActivities.remove(this)
                if (activeActivities.isEmpty()) {
                    dispatchAppState(AppProcessState.BACKGROUND)
                }
            }
            logEntries.clear()
            logEntries.add(LogEntry.ActivityStopped)
        }
    }

    private fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference<Activity>(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logEntries.add(LogEntry.ActivityCreated)
    }

    /**
     * Only the first resume into an empty set counts as entering the foreground. Later resumes
     * just join the set.
     */
    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        if (activeActivities.isNullOrEmpty()) {
            activeActivities.put(activity, true)
            dispatchAppState(AppProcessState.FOREGROUND)

            if (coldStart) {
                LogUtil.info(TAG, "AppColdStart, isStartedFromBackground: $startedFromBackground")
                if (!startedFromBackground) {
                    dispatchColdStart()
                }
                coldStart = false
            } else if (logEntries.takeLast(2) ==
                listOf(LogEntry.ActivityCreated, LogEntry.ActivityStarted)) {
                // This is a warm start when an activity was created and started since the last
                // stop. For example, the log [Stopped, Created, Started] ends in that pair, while
                // a plain restart [Stopped, Started] does not and counts as hot.
                dispatchWarmStart()
            } else {
                dispatchHotStart()
            }
        } else {
            activeActivities[activity] = true
        }

    }


    /**
     * 手动注册
     */
    fun register(application: Application?) {
        // Repeated calls return early. A null application leaves registered false, so a later call
        // can still register.
        if (registered) {
            return
        }
        application?.let {
            it.registerActivityLifecycleCallbacks(this)
            registered = true

            // 若首帧前未创建任何 Activity，则视为从后台启动
            Handler(Looper.getMainLooper()).post(StartFromBackgroundRunnable())
        }
    }


    /**
     * Runs on the main looper after registration. If no ActivityCreated was logged by then, the
     * process counts as started from the background, and onColdStart is suppressed.
     */
    private class StartFromBackgroundRunnable : Runnable {
        override fun run() {
            val createdActivityContained = logEntries.any { it == LogEntry.ActivityCreated }
            startedFromBackground = !createdActivityContained
            LogUtil.info(TAG,
                "onApplicationCreate, isStartedFromBackground: $startedFromBackground")
        }
    }

}
