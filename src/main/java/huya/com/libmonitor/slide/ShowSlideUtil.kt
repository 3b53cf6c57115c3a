/*
 * Tracks one pending vertical-scroll pull at a time and reports its timings through the collector
 * registered under NiMoShowSlideCollector.TAG. startPull resets all state and stamps the start
 * time. successPull stores the render timings and reports at once when idle; otherwise scrollEnd
 * reports once the scroll finishes. cancelPull drops the pull without a report, and failPull
 * reports it with renderSuccess false unless a matching success was already stored. reportPull
 * clears pendingStreamerId, so each started pull is reported at most once, and later calls do
 * nothing until the next startPull.
 */
package huya.com.libmonitor.slide

import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager

/**
 * showslide展示页竖滑指标采集工具
 */
object ShowSlideUtil {

    private const val TAG = "ShowSlideUtil"

    private var startPullTimeStamp = 0L
    private var totalTime = 0L
    private var joinApiTime = 0L
    private var lineTime = 0L
    private var streamArrivedTime = 0L
    private var streamRenderTime = 0L
    private var scrollTime = 0L
    private var renderSuccess = false
    private var resDownloading = false
    /**
     * 0 means no pull is pending; every report path checks or clears it.
     */
    private var pendingStreamerId = 0L

    /**
     * 开始拉流，启动竖滑指标采集
     */
    fun startPull(streamerId: Long, downloading: Boolean) {
        // A pull that is still pending when a new one starts is reported as it stands before its
        // state is overwritten.
        if (pendingStreamerId > 0) {
            failPull()
        }
        LogUtil.debugWithTag(TAG, "startPull: $streamerId")
        renderSuccess = false
        resDownloading = downloading
        pendingStreamerId = streamerId
        startPullTimeStamp = System.currentTimeMillis()
        totalTime = 0L
        joinApiTime = 0L
        lineTime = 0L
        streamArrivedTime = 0L
        streamRenderTime = 0L
        scrollTime = 0L
    }

    /**
     * 渲染成功
     */
    fun successPull(streamerId: Long, totalTime: Long, joinApiTime: Long, lineTime: Long, streamArrivedTime: Long, streamRenderTime: Long, idle: Boolean) {
        // Results for any streamer other than the pending one are dropped.
        if (pendingStreamerId != streamerId) return
        renderSuccess = true
        this.totalTime = totalTime
        this.joinApiTime = joinApiTime
        this.lineTime = lineTime
        this.streamArrivedTime = streamArrivedTime
        this.streamRenderTime = streamRenderTime
        LogUtil.debugWithTag(TAG, "successPull: $streamerId, time: $totalTime, idle: $idle")
        if (idle) {
            reportPull()
        }
    }

    /**
     * 竖滑结束
     */
    fun scrollEnd() {
        LogUtil.debugWithTag(TAG, "scrollEnd: $pendingStreamerId, renderSuccess: $renderSuccess")
        // Measured from the last startPull: a start at 1000 ms and a scroll end at 1350 ms give
        // 350. The value is stored even when nothing is reported here, so a later report carries
        // it.
        scrollTime = System.currentTimeMillis() - startPullTimeStamp
        if (renderSuccess && pendingStreamerId > 0) {
            reportPull()
        }
    }

    /**
     * 取消拉流
     */
    fun cancelPull() {
        LogUtil.debugWithTag(TAG, "cancelPull")
        pendingStreamerId = 0L
    }

    /**
     * 失败结束
     */
    fun failPull() {
        if (pendingStreamerId > 0) {
            LogUtil.debugWithTag(TAG, "failPull: $pendingStreamerId")
            reportPull()
        }
    }

    private fun reportPull() {
        val extra = CollectorConstant.commonDimensions
        extra[NiMoShowSlideCollector.IS_DOWNLOAD_RES] = if (resDownloading) "1" else "0"
        extra[NiMoShowSlideCollector.RENDER_SUCCESS] = if (renderSuccess) "1" else "0"
        extra[NiMoShowSlideCollector.STREAMER_ID] = pendingStreamerId.toString()
        extra[NiMoShowSlideCollector.FIELD_ALL_VALUE] = totalTime.toString()
        extra[NiMoShowSlideCollector.FIELD_JOIN_ROOM] = joinApiTime.toString()
        extra[NiMoShowSlideCollector.FIELD_PULL_START] = lineTime.toString()
        extra[NiMoShowSlideCollector.FIELD_PULL_END] = streamArrivedTime.toString()
        extra[NiMoShowSlideCollector.FIELD_RENDER_START] = streamRenderTime.toString()
        extra[NiMoShowSlideCollector.FIELD_SCROLL_END] = scrollTime.toString()
        (NiMoMonitorManager.getInstance().getMonitorCollector(NiMoShowSlideCollector.TAG) as NiMoShowSlideCollector?)?.reportMetric(extra)
        pendingStreamerId = 0L
    }
}
