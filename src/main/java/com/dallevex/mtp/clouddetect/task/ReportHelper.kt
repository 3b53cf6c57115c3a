/*
 * Builds monitoring records for cloud detection results and sends them through MTPApi.MONITOR. The
 * DNS, HTTP, ping, TCP and UDP report methods all follow the same order: log the task, call
 * buildMonitorData for the shared dimensions and fields, add their protocol-specific metrics, then
 * send. reportTaskState builds a separate, smaller record from a task key, type and state without
 * a TaskInfo. In debug mode, set by the init callback's initInfo, every metric name gets a ".test"
 * suffix. Numeric values are sent as doubles, and most durations are clamped to the range zero to
 * runTimeout * 1000.
 */
package com.dallevex.mtp.clouddetect.task

import android.os.Build
import com.dallevex.data.MonitorReqData
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.DetectManager
import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.bean.result.BaseResInfo
import com.dallevex.mtp.clouddetect.bean.result.DnsResInfo
import com.dallevex.mtp.clouddetect.bean.result.HttpResInfo
import com.dallevex.mtp.clouddetect.bean.result.PingResInfo
import com.dallevex.mtp.clouddetect.bean.result.TcpResInfo
import com.dallevex.mtp.clouddetect.bean.result.UdpResInfo
import com.dallevex.mtp.clouddetect.cache.GlobalConfigData
import com.dallevex.mtp.clouddetect.utils.TaskNode
import com.dallevex.mtp.utils.DeviceUtils
import java.util.Locale

object ReportHelper {

    /**
     * Returns an unsent record carrying the dimensions and fields that every protocol report
     * shares; the caller adds its own metrics and then sends it. The name is "ybc.detect." plus
     * the lowercased task type, so taskType "HTTP" gives "ybc.detect.http", or
     * "ybc.detect.http.test" in debug.
     */
    private fun buildMonitorData(taskInfo: TaskInfo, baseResInfo: BaseResInfo): MonitorReqData {
        val data = MonitorReqData()
        // Locale.ROOT keeps the lowercase conversion the same on every device locale, so metric
        // names stay stable.
        var name = "ybc.detect.${taskInfo.taskType.lowercase(Locale.ROOT)}"
        val initInfo = DetectManager.getInitCallback()?.initInfo
        // A missing init callback or missing initInfo counts as non-debug, so reports then go to
        // the normal name.
        val isDebug = initInfo?.isDebug ?: false
        if (isDebug) {
            //测试环境数据将上报到test
            name += ".test"
        }

        // The record's stime is when the report is built, not when the task ran; the task's ctime
        // is sent separately as the "stime" field below.
        data.stime = System.currentTimeMillis()
        data.name = name
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "task_type",
                taskInfo.taskType
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "task_id",
                taskInfo.taskId
            )
        )

        // The device id comes from DeviceUtils using the DetectTaskManager context, so that
        // manager must already hold a context before any report is built.
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device_id",
                DeviceUtils.getGUID(DetectTaskManager.getInstance().getContext())
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "os_version",
                Build.VERSION.SDK_INT.toString()
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "sdk_version",
                "1.0.11"
            )
        )

        // Brand and model are uppercased and joined with one space, so brand "google" with model
        // "Pixel 7" gives "GOOGLE PIXEL 7".
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device",
                "${Build.BRAND.uppercase(Locale.ROOT)} ${Build.MODEL.uppercase(Locale.ROOT)}"
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "platform",
                "adr"
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "host",
                taskInfo.host
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "task_key",
                taskInfo.taskKey
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "pkg_name",
                DetectTaskManager.getInstance().getContext().packageName
            )
        )

        // Error message and destination IP come from the shared base result, so they appear in
        // every protocol report.
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "error_message",
                baseResInfo.errorMessage
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "dst_ip",
                baseResInfo.dstIp
            )
        )

        // Fields hold doubles; a negative sample count is floored to 0.0.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "sample_count",
                taskInfo.sampleCount.coerceAtLeast(0).toDouble()
            )
        )

        // The configured run count is capped by the global maximum before being floored at zero.
        // For example, maxRunCount 50 with a global maximum of 20 gives 20.0, and -1 gives 0.0.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "total_count",
                taskInfo.maxRunCount
                    .coerceAtMost(GlobalConfigData.getMaxRunCount())
                    .coerceAtLeast(0)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "stime",
                taskInfo.ctime.coerceAtLeast(0).toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "sample_stime",
                baseResInfo.sampleTime.coerceAtLeast(0).toDouble()
            )
        )

        // Unlike the other shared fields, result_code is not clamped, so negative codes are
        // reported as they are.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "result_code",
                baseResInfo.sampleResCode.toDouble()
            )
        )
        return data
    }

    /**
     * Reports one DNS result: the shared record plus the clamped cost time, two IP dimensions and
     * the DNS servers used.
     */
    fun reportDnsRes(taskInfo: TaskInfo, resInfo: DnsResInfo) {
        MTPApi.LOGGER.info(
            DetectTaskManager.getTag(),
            "reportDnsRes $taskInfo"
        )

        val data = buildMonitorData(taskInfo, resInfo.baseInfo)

        // The cost is floored at 0 and capped at runTimeout * 1000; with runTimeout 5, a cost of
        // 7200 is sent as 5000.0.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "cost_time",
                resInfo.costTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "ip1",
                resInfo.ip1
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "ip2",
                resInfo.ip2
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "dns_server",
                resInfo.dnsServers
            )
        )

        MTPApi.MONITOR.request(data)
    }

    /**
     * Reports one HTTP result. The four timing phases are each clamped to the same timeout cap.
     * Size, status and redirect count are only floored at zero.
     */
    fun reportHttpRes(taskInfo: TaskInfo, resInfo: HttpResInfo) {
        MTPApi.LOGGER.info(
            DetectTaskManager.getTag(),
            "reportHttpRes $taskInfo"
        )

        val data = buildMonitorData(taskInfo, resInfo.baseInfo)

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "total_time",
                resInfo.totalTime.coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "first_package_time",
                resInfo.firstPackTime.coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "dns_time",
                resInfo.dnsTime.coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "tcp_connect_time",
                resInfo.tcpConnectTime.coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        // Response size has no timeout cap because it is a length, not a duration; a negative
        // length becomes 0.0.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "resp_size",
                resInfo.respLength.coerceAtLeast(0)
                    .toDouble()
            )
        )

        // A negative return code is floored to 0.0, so it cannot be told apart from a zero code in
        // the report.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ret_code",
                resInfo.retCode
                    .coerceAtLeast(0)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "redirect_count",
                resInfo.redirectCount
                    .coerceAtLeast(0)
                    .toDouble()
            )
        )

        // Response header and run log are sent as string dimensions rather than numeric fields.
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "resp_header",
                resInfo.respHeader
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "run_log",
                resInfo.runLog
            )
        )

        MTPApi.MONITOR.request(data)
    }

    /**
     * Reports one ping result. Delays held as doubles are clamped with runTimeout * 1000.0; the
     * DNS and total delays are clamped with the long form of the same cap.
     */
    fun reportPingRes(taskInfo: TaskInfo, resInfo: PingResInfo) {
        MTPApi.LOGGER.info(
            DetectTaskManager.getTag(),
            "reportPingRes $taskInfo"
        )

        val data = buildMonitorData(taskInfo, resInfo.baseInfo)

        // The ping count is the configured package count from the task, not a count measured in
        // the result.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_count",
                taskInfo.packageCount
                    .coerceAtLeast(0)
                    .toDouble()
            )
        )

        // The value sent is resInfo.lossRate, floored at 0.0, with no upper cap.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_loss_count",
                resInfo.lossRate.coerceAtLeast( 0.0)
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_min_delay",
                resInfo.minTime.coerceAtLeast(0.0)
                    .coerceAtMost(taskInfo.runTimeout * 1000.0)
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_max_delay",
                resInfo.maxTime.coerceAtLeast(0.0)
                    .coerceAtMost(taskInfo.runTimeout * 1000.0)
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_avg_delay",
                resInfo.avgTime.coerceAtLeast(0.0)
                    .coerceAtMost(taskInfo.runTimeout * 1000.0)
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_dns_delay",
                resInfo.dnsTime.coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "ping_total_delay",
                resInfo.costTime.coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        MTPApi.MONITOR.request(data)
    }

    /**
     * Reports a task's state outside of any result. It uses the fixed name "ybc.detect.task", plus
     * ".test" in debug, and writes no log line. It omits the host, task id, error, destination IP
     * and count fields that buildMonitorData adds.
     */
    fun reportTaskState(taskKey:String, taskType:String,taskStatus: TaskNode) {
        val data = MonitorReqData()

        data.stime = System.currentTimeMillis()
        var name = "ybc.detect.task"
        val initInfo = DetectManager.getInitCallback()?.initInfo
        val isDebug = initInfo?.isDebug ?: false
        if (isDebug) {
            //测试环境数据将上报到test
            name += ".test"
        }

        data.name = name
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "task_key",
                taskKey
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "task_type",
                taskType
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device_id",
                DeviceUtils.getGUID(DetectTaskManager.getInstance().getContext())
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "os_version",
                Build.VERSION.SDK_INT.toString()
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "sdk_version",
                "1.0.11"
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device",
                "${Build.BRAND.uppercase(Locale.ROOT)} ${Build.MODEL.uppercase(Locale.ROOT)}"
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "platform",
                "adr"
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "pkg_name",
                DetectTaskManager.getInstance().getContext().packageName
            )
        )
        // The state is the TaskNode's numeric value, floored at zero, sent as the only field.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "task_state",
                taskStatus.value.coerceAtLeast(0).toDouble()
            )
        )
        MTPApi.MONITOR.request(data)
    }

    /**
     * Reports one TCP result: four durations clamped to the timeout cap, plus the task port as two
     * dimensions.
     */
    fun reportTcpRes(taskInfo: TaskInfo, resInfo: TcpResInfo) {
        MTPApi.LOGGER.info(
            DetectTaskManager.getTag(),
            "reportTcpRes $taskInfo"
        )

        val data = buildMonitorData(taskInfo, resInfo.baseInfo)

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "total_time",
                resInfo.totalTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "send_time",
                resInfo.sendTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        // The result's receiveTime is sent under the name resp_time.
        data.fields.add(
            MonitorReqData.FieldWrapper(
                "resp_time",
                resInfo.receiveTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "connect_time",
                resInfo.connectTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        // The same port string is added twice, under "port" and under "port_str".
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "port",
                taskInfo.port.toString()
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "port_str",
                taskInfo.port.toString()
            )
        )

        MTPApi.MONITOR.request(data)
    }

    /**
     * Reports one UDP result. It follows the same layout as the TCP report but has no connect_time
     * field.
     */
    fun reportUdpRes(taskInfo: TaskInfo, resInfo: UdpResInfo) {
        MTPApi.LOGGER.info(
            DetectTaskManager.getTag(),
            "reportUdpRes $taskInfo"
        )

        val data = buildMonitorData(taskInfo, resInfo.baseInfo)

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "total_time",
                resInfo.totalTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "send_time",
                resInfo.sendTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.fields.add(
            MonitorReqData.FieldWrapper(
                "resp_time",
                resInfo.receiveTime
                    .coerceAtLeast(0)
                    .coerceAtMost(taskInfo.runTimeout * 1000L)
                    .toDouble()
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "port",
                taskInfo.port.toString()
            )
        )

        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "port_str",
                taskInfo.port.toString()
            )
        )
        MTPApi.MONITOR.request(data)
    }

}
