/*
 * Reports one download as a metric. start stores the video and config URLs, a type, and the start
 * time. reportResult then sends those values and its own arguments as dimensions, with the
 * milliseconds elapsed since start as download_time.
 */
package com.duowan.live.anchor.uploadvideo.monitor

import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.live.utils.collections.ListEx

class DownloadVideoReporter : AbsReporter() {
    private var videoUrl = ""
    private var configUrl = ""
    private var startTime: Long = 0
    private var type = 0

    override fun getMetricName(): String =
        "show.videoeditor.edit.videodownload"

    /**
     * Overwrites the previous values, so an instance describes only the most recent start.
     */
    fun start(videoUrl: String, configUrl: String, type: Int) {
        this.videoUrl = videoUrl
        this.configUrl = configUrl
        // download_time is measured from here; if start was never called, startTime is 0 and the
        // field holds the whole current epoch time.
        startTime = System.currentTimeMillis()
        this.type = type
    }

    fun reportResult(success: Int, code: Int, msg: String?, sysCode: Int, sysMsg: String?, currentStep: String?) {
        val detail: MetricDetail = createMetricDetail()
        val dimensionList = ArrayList<Dimension>()
        ListEx.add(dimensionList, Dimension().apply {
            sName = "success"
            sValue = success.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "sys_code"
            sValue = sysCode.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "sys_msg"
            // toString turns a null sysMsg or currentStep into the text null, while msg is stored
            // as passed.
            sValue = sysMsg.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "current_step"
            sValue = currentStep.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "url"
            sValue = videoUrl
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "secondurl"
            sValue = configUrl
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "code"
            sValue = code.toString()
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "msg"
            sValue = msg
        })
        ListEx.add(dimensionList, Dimension().apply {
            sName = "type"
            sValue = type.toString()
        })
        detail.vDimension = dimensionList
        val fieldList = ArrayList<Field>()
        ListEx.add(fieldList, Field().apply {
            // Measured when the report is built; for example, a start at 1000 ms and a report at
            // 4500 ms give 3500.
            val downloadTime = System.currentTimeMillis() - startTime
            sName = "download_time"
            fValue = downloadTime.toDouble()
        })
        detail.vFiled = fieldList
        report(detail)
    }

    companion object {
    }
}
