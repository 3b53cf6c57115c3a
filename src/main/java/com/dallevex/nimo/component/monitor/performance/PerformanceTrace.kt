/*
 * Collects named timing traces and reports the finished ones through TraceCostTimeReport.
 * startTrace or startTraceAt creates or reuses a trace in a concurrent map keyed by name, and
 * stopTrace ends it. flushTraces reports and removes every ended trace and keeps unfinished ones
 * for a later flush. Nothing is recorded while tracing is disabled, and nothing is reported until
 * setInitialized(true).
 */
package com.dallevex.nimo.component.monitor.performance

import com.dallevex.nimo.component.monitor.performance.startup.AppStartMonitor
import com.dallevex.nimo.component.monitor.performance.util.Timer
import com.dallevex.nimo.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 性能Trace对象
 */
object PerformanceTrace {

    private const val TAG = "PerformanceTrace"
    private var initialized = false
    private var tracingEnabled = false
    private val traces = ConcurrentHashMap<String, Trace>()


    /**
     * 性能Trace打点上报
     */
    private fun reportTrace(trace: Trace): Boolean {

        // Returning false keeps the trace in the map so a later flush can retry it. Returning true
        // removes it.
        if (!initialized) {
            return false
        }

        if (!tracingEnabled) {
            return false
        }

        if (!trace.hasEnded()) {
            LogUtil.debugFormat(TAG, "Trace '%s' has not stopped", trace.name)
            return false
        }

        if (AppStateManager.isStartedFromBackground()) {
            // 从后台启动时只上报暖启动和热启动的Trace，其余直接丢弃
            if (trace.name != "AppWarmStart" &&
                trace.name != "AppHotStart") {
                // Returning true here drops the trace: flushTraces removes it without reporting
                // it.
                return true
            }
        }
        var appStartTime =
            AppStartMonitor.getInstance().startTimer.wallClockMillis
        var startTime = 0L
        var endTime = 0L
        var costTime: Long? = 0L
        trace.run {
            startTime = this.startTimer?.wallClockMillis ?: 0L
        }
        trace.run {
            endTime = this.endTimer?.wallClockMillis ?: 0L
        }
        trace.run {
            // costTime stays 0 unless both timers are set. The start and end wall-clock times
            // default to 0 when a timer is missing.
            if (this.startTimer == null || this.endTimer == null) {
                costTime = 0L
            } else {
                costTime = this.startTimer?.elapsedSince(this.endTimer!!)
            }
        }
        var params = PerfTraceStatics.getCommonParams()!!
        params.put("trace_name", trace.name)
        params.put("app_start_name", appStartTime.toString())
        params.put("start_time", startTime.toString())
        params.put("end_time", endTime.toString())
        params.put("cost_time", costTime.toString())
        params.put("thread_name", trace.threadName)
        params.put("parent", trace.parent)
        params.put("children", trace.children)
        TraceCostTimeReport.reportTraceCost(params)
        LogUtil.debugWithTag(TAG, trace.toString())
        return true
    }

    /**
     * 所有打点上报
     */
    fun flushTraces() {
        if (!initialized) {
            return
        }

        if (!tracingEnabled) {
            return
        }

        val iterator = traces.iterator()

        while (iterator.hasNext()) {
            val traceEntry = iterator.next()
            //可能在上报过程中有新的trace加入上来，并准备好
            if (reportTrace(traceEntry.value)) {
                iterator.remove()
            }
        }

    }


    /**
     * 设置打开打点统计,默认是关闭的
     */
    fun setTracingEnabled(value: Boolean) {
        // Turning tracing off drops all pending traces, finished or not.
        if (tracingEnabled != value) {
            tracingEnabled = value
            if (!value) {
                traces.clear()
            }
        }
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    /**
     * A trace with an existing name is reused and restarted, and the calling thread is recorded.
     * This works before setInitialized, so traces can be collected early and reported later.
     */
    fun startTrace(traceName: String): Trace? {
        if (!tracingEnabled) {
            return null
        }
        var trace = traces[traceName]
        if (trace == null) {
            trace = Trace(traceName)
            traces[traceName] = trace
        }
        trace.threadName = Thread.currentThread().name
        trace.start()
        return trace
    }

    /**
     * Returns null when tracing is off or when no trace has that name.
     */
    fun stopTrace(traceName: String): Trace? {
        if (!tracingEnabled) {
            return null
        }
        val trace = traces[traceName]
        trace?.let {
            it.stop()
        }
        return trace
    }

    /**
     * Sets startTimer directly instead of calling start(), so a start time captured earlier can be
     * used.
     */
    fun startTraceAt(traceName: String, startTime: Timer): Trace? {
        if (!tracingEnabled) {
            return null
        }
        var trace = traces[traceName]
        if (trace == null) {
            trace = Trace(traceName)
            traces[traceName] = trace
        }
        trace.threadName = Thread.currentThread().name
        trace.startTimer = startTime
        return trace
    }

}
