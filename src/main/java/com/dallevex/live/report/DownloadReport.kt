/*
 * Builds metric maps for download events and sends them through Func.report with a DownloadCode or
 * DownloadTrafficCode. A shared byte counter grows through addTraffic. markStart records the
 * counter's current value under a key, and takeDelta or reportTraffic later returns the bytes
 * added since that mark. markStart must therefore run before them to get a nonzero result.
 */
package com.dallevex.live.report

import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.okgo.okserver.task.ReportData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object DownloadReport {

    private val trafficCounter = AtomicLong()
    /**
     * Counter snapshots by key; takeDelta removes each entry, so a mark yields one delta at most.
     */
    private val startMarks = ConcurrentHashMap<Any, Long>()

    fun reportTraffic(func: String) {
        val traffic = takeDelta(func)
        val data: MutableMap<String, Any> = HashMap()
        data["func"] = func
        // Integer division to kilobytes, so 3000 bytes reports as 2.
        data["traffic"] = traffic / 1024
        Func.report(DownloadTrafficCode.Code.trafficStat, data)
    }

    fun getTrafficCounter() = trafficCounter.get()

    fun takeDelta(key: Any?): Long {
        // An unmarked or already-taken key gives 0; a key marked at 5000 with the counter now at
        // 8000 gives 3000.
        return startMarks.remove(key)?.let { getTrafficCounter() - it } ?: 0
    }

    fun addTraffic(traffic: Int) {
        trafficCounter.addAndGet(traffic.toLong())
    }

    fun reportError(reportData: ReportData, statusCode: DownloadCode, url: String, priority: Int, totalSize: Long, throwable: Throwable) {
        val data: MutableMap<String, Any?> = HashMap()
        fillParams(data, reportData, url, priority, totalSize)
        data["error"] = throwable.message
        data["thread"] = reportData.thread
        Func.report(statusCode, data)
    }

    fun reportDownloaded(reportData: ReportData, url: String, priority: Int, totalSize: Long) {
        val data: MutableMap<String, Any> = HashMap()
        fillParams(data, reportData, url, priority, totalSize)
        // Wait is start minus queue time; download time is end minus start.
        val waitTime = reportData.startTime - reportData.queueTime
        val downloadTime = reportData.endTime - reportData.startTime
        data["queue_time"] = waitTime
        data["download_time"] = downloadTime
        data["thread"] = reportData.thread
        Func.report(DownloadCode.Code.downloadSuccess, data)
    }

    fun reportTransfer(reportData: ReportData, url: String, priority: Int, totalSize: Long, timeCost: Long, dir: Int) {
        val data: MutableMap<String, Any> = HashMap()
        fillParams(data, reportData, url, priority, totalSize)
        data["time"] = timeCost
        data["dir"] = dir
        Func.report(DownloadCode.Code.unzipSuccess, data)
    }

    fun markStart(key: Any?) {
        // A null key throws here, and marking the same key again replaces its earlier snapshot.
        startMarks[key!!] = getTrafficCounter()
    }

    private fun fillParams(data: MutableMap<String, in Any>, reportData: ReportData, url: String, priority: Int, totalSize: Long) {
        data["func"] = reportData.function
        data["priority"] = priority
        data["url"] = url
        // Size in fractional kilobytes, so 1536 bytes becomes 1.5.
        data["size"] = totalSize.toDouble() / 1024f
    }
}
