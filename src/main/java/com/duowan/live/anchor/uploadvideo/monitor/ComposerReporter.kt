/*
 * Reports the outcome of one video compose as a metric and watches it for stalls.
 * startTimeoutMonitor arms a 60-second task on the main handler, and each call restarts it with
 * the latest progress. report and cancel disarm the task. If the task fires, it sets overTime and,
 * unless cancelled, reports a failure with code -1000 that quotes the last progress. The reported
 * flag drops later calls until reset, though a success arriving while overTime is set still gets
 * through. Callers share one instance through the companion.
 */
package com.duowan.live.anchor.uploadvideo.monitor

import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.util.ThreadHelper
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.sdk.videoedit.api.IReportCustomErrorApi
import com.dallevex.live.utils.collections.ListEx

class ComposerReporter : AbsReporter() {
    /**
     * Set after every report that is sent, and cleared only by reset.
     */
    private var reported = false
    private var cancelled = false
    /**
     * Set by the timeout task or setOverTime; it lets a later success through after a report has
     * already gone out.
     */
    private var overTime = false
    /**
     * The last progress passed to startTimeoutMonitor, quoted in the timeout failure message.
     */
    private var progress = 0

    val isCancelled: Boolean
        get() = cancelled

    override fun getMetricName(): String =
        "show.videoeditor.edit.compose"

    fun cancel() {
        L.info("ComposerReporter", "onCancel.......取消转码")
        if (ArkValue.gMainHandler != null) {
            ArkValue.gMainHandler.removeCallbacks(timeoutTask)
        }
        cancelled = true
    }

    /**
     * Each call removes the pending task before posting a new one, so a stall is reported only
     * after 60 seconds with no further call. Without a main handler, nothing is armed.
     */
    fun startTimeoutMonitor(progress: Int) {
        if (ArkValue.gMainHandler != null) {
            ArkValue.gMainHandler.removeCallbacks(timeoutTask)
            this.progress = progress
            ArkValue.gMainHandler.postDelayed(timeoutTask, (60 * 1000).toLong())
        }
    }

    /**
     * Clears all three flags and progress; without it, every report call after the first one is
     * dropped.
     */
    fun reset() {
        overTime = false
        reported = overTime
        cancelled = reported
        progress = 0
    }

    /**
     * Disarms the timeout first so a pending task cannot add a second failure after this report.
     */
    fun report(success: Int, errorCode: Int, errorMsg: String?, composeTime: Long) {
        if (ArkValue.gMainHandler != null) {
            ArkValue.gMainHandler.removeCallbacks(timeoutTask)
        }
        // Added to error_msg only on the success that follows a timeout report, so the two can be
        // told apart.
        var tipText = ""
        if (reported) {
            // A success after a timeout report is still reported once more
            if (overTime && success == 1) {
                L.info("ComposerReporter", "已经上报过isReportOverTime了,这次上报成功")
                tipText += "已经上报过isReportOverTime超时失败了,这次上报成功"
            } else {
                L.info("ComposerReporter", "已经上报过了")
                return
            }
        }

        val detail: MetricDetail = createMetricDetail()
        val dimensionList = ArrayList<Dimension>()
        ListEx.add(dimensionList, Dimension().apply {
            sName = "success"
            sValue = success.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "error_code"
            sValue = errorCode.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "error_msg"
            // String concatenation turns a null errorMsg into the text null.
            sValue = errorMsg + tipText
        })
        detail.vDimension = dimensionList

        val fieldList = ArrayList<Field>()
        ListEx.add(fieldList, Field().apply {
            sName = "compose_time"
            fValue = composeTime.toDouble()
        })
        detail.vFiled = fieldList

        report(detail)
        reported = true
        // Only success 0 also goes out as a custom error; other values are sent as the metric
        // alone.
        if (success == 0) {
            val iReportCustomErrorApi = BaseApi.getApi(IReportCustomErrorApi::class.java)
            iReportCustomErrorApi?.reportCustomError("video_composer", "视频转码出错", errorMsg, null, true)
        }
    }

    fun setOverTime(overTime: Boolean) {
        this.overTime = overTime
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * Sets overTime even when the compose was cancelled, and dumps all thread stacks before
     * reporting, with a composeTime of 0.
     */
    private val timeoutTask = Runnable {
        setOverTime(true)
        ThreadHelper.printAllThreadStacks()
        if (!isCancelled) {
            report(0, -1000, "转码进度卡住60秒了 currentProgress = " + progress, 0)
        }
    }

    companion object {
        private var sInstance: ComposerReporter? = null
            get() {
                if (field == null) {
                    field = ComposerReporter()
                }
                return field
            }

        /**
         * The backing getter creates the instance on first use, so the non-null assertion holds.
         */
        val instance: ComposerReporter
            @Synchronized get() = sInstance!!
    }
}
