package com.dallevex.nimo.component.monitor.performance

import com.dallevex.nimo.component.monitor.performance.util.Clock
import com.dallevex.nimo.component.monitor.performance.util.Timer
import com.dallevex.nimo.utils.LogUtil

/**
 * Holds one start/stop pair. Each of start and stop takes effect only once, and later calls are
 * logged and ignored.
 */
class Trace
/**
 * Constructor for [Trace].
 *  @param traceName - the name of the Trace.
 */
(val traceName: String) {
    val name get() = traceName
    var threadName = ""

    var startTimer: Timer? = null
    var endTimer: Timer? = null
        private set

    var parent = ""
        private set
    var children = ""
        private set

    fun addChild(value: String) {
        // Children are kept as one comma-joined string with no leading comma, and duplicates are
        // kept. For example, addChild("a") then addChild("b") gives "a,b".
        children = if (children.isNotEmpty()) "$children,$value" else value
    }

    fun addParent(value: String) {
        // Parents use the same comma-joined format as children.
        parent = if (parent.isNotEmpty()) "$parent,$value" else value
    }

    fun hasStarted() = startTimer != null
    fun hasEnded() = endTimer != null

    /**
     * Should be called when the Trace starts. The object does not host a start notion for a trace,
     * so it is up to the programmer to call this start method. A second call is logged and ignored.
     */
    fun start() {
        // A second start would otherwise overwrite the recorded start time.
        if (startTimer != null) {
            LogUtil.errorFormat("Trace", "Trace '%s' has already started, should not start again!",
                    traceName)
            return
        }

        startTimer = Clock.create()
    }

    /**
     * Should be called when the Trace has to be stopped. The object does not host a stop notion
     * for a trace, so it is up to the programmer to call the stop method of it. Stopping a trace
     * that was not started, or that was already stopped, is logged and ignored.
     */
    fun stop() {
        // This check runs before the ended check, so endTimer is only ever set after startTimer
        // exists.
        if (!hasStarted()) {
            LogUtil.errorFormat("Trace", "Trace '%s' has not been started so unable to stop!",
                    traceName)
            return
        }

        if (hasEnded()) {
            LogUtil.errorFormat("Trace", "Trace '%s' has already stopped, should not stop again!",
                    traceName)
            return
        }

        endTimer = Clock.create()
    }

    override fun toString(): String {
        // Timers that were never set print as 0.
        val startTime = startTimer?.wallClockMillis ?: 0
        val endTime = endTimer?.wallClockMillis ?: 0
        // costTime stays 0 unless both timers are set.
        val costTime = if (startTimer == null || endTimer == null) 0 else startTimer?.elapsedSince(endTimer!!) ?: 0
        return "Trace(name='$traceName', startTime=$startTime, endTime=$endTime" +
                ", costTime=$costTime" +
                ", threadName='$threadName', parent='$parent', children='$children')"
    }
}
