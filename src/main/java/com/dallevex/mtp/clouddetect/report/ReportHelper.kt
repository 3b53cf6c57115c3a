/*
 * Turns network probe results (DNS, HTTP, ping, TCP, UDP) and task or report status changes into
 * MonitorReqData records and sends them. Each probe report starts from buildReqData, which fills
 * the dimensions and metrics all probes share. The type-specific method then appends its own
 * timings and fields and hands the record to sendReport. sendReport picks the monitor API or the
 * shared WupWriter from GlobalConfigData.reportByMonitor. reportResult and reportTask build
 * smaller records of their own and always send them through the monitor API; every metric name
 * gains a ".test" suffix when the init info reports debug mode.
 */
package com.dallevex.mtp.clouddetect.report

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
import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import com.dallevex.mtp.clouddetect.utils.TaskNode
import com.dallevex.mtp.utils.DeviceUtils
import java.util.Locale

/**
 * Singleton whose only state is the writer below, so every caller in the process shares that
 * writer.
 */
internal object ReportHelper {
    /**
     * Created once with the object; sendReport uses it whenever reportByMonitor is zero or
     * negative.
     */
    private val wupWriter = WupWriter()

    /**
     * Builds the common part of a probe record; callers keep adding to the returned record's
     * dimensions and metrics lists before sending it. For example, taskType "DNS" without debug
     * gives the metric name "ybc.detect.dns", and with isDebug true it gives
     * "ybc.detect.dns.test". Lowercasing with Locale.ROOT keeps the name the same on every device
     * locale.
     */
    private fun buildReqData(taskInfo: TaskInfo, resInfo: BaseResInfo): MonitorReqData {
        val data = MonitorReqData();
        var reqName =
            "ybc.detect.${taskInfo.taskType.toLowerCase(Locale.ROOT)}${if (DetectManager.initCallback?.getInitInfo()?.isDebug == true) ".test" else ""}"
        // Record creation time in milliseconds; the probe's own sample time is reported separately
        // as sample_stime.
        data.timestamp = System.currentTimeMillis()
        data.metricName = reqName
        data.dimensions.add(MonitorReqData.DimensionWrapper("task_type", taskInfo.taskType))
        data.dimensions.add(MonitorReqData.DimensionWrapper("task_id", taskInfo.taskId))
        // The device id is derived from the context held by DetectTaskManager.getOrCreate(); the
        // pkg_name dimension below reads the same context.
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device_id",
                DeviceUtils.getDeviceId(DetectTaskManager.getOrCreate().context)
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
                "1.0.13"
            )
        )
        // Null when initCallback or its init info is null; the null value is passed into the
        // wrapper unchanged.
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "app_version",
                DetectManager.initCallback?.getInitInfo()?.appVersion
            )
        )
        // Brand and model are upper-cased and joined by one space, e.g. brand "acme" and model
        // "x1" give "ACME X1".
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device",
                Build.BRAND.toUpperCase(Locale.ROOT) + " " + Build.MODEL.toUpperCase(Locale.ROOT)
            )
        )
        data.dimensions.add(MonitorReqData.DimensionWrapper("platform", "adr"))
        data.dimensions.add(MonitorReqData.DimensionWrapper("host", taskInfo.host))
        data.dimensions.add(MonitorReqData.DimensionWrapper("task_key", taskInfo.taskKey))
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "pkg_name",
                DetectTaskManager.getOrCreate().context.packageName
            )
        )
        // error_message and dst_ip come straight from the shared result info, with no checks.
        data.dimensions.add(MonitorReqData.DimensionWrapper("error_message", resInfo.errorMessage))
        data.dimensions.add(MonitorReqData.DimensionWrapper("dst_ip", resInfo.dstIp))
        // Carries the configured result report URL, or null when no init info is available.
        data.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "report_channel",
                DetectManager.initCallback?.getInitInfo()?.resultReportUrl
            )
        )
        data.dimensions.add(MonitorReqData.DimensionWrapper("channel_type", "domain"))
        // A negative sample count is reported as 0.
        data.metrics.add(
            MonitorReqData.FieldWrapper(
                "sample_count",
                taskInfo.sampleCount.coerceAtLeast(0).toDouble()
            )
        )
        // Capped first and then floored, so maxRunCount 50 with sampleMaxCount 20 gives 20, and
        // maxRunCount -3 gives 0. A negative sampleMaxCount also ends up as 0.
        data.metrics.add(
            MonitorReqData.FieldWrapper(
                "total_count",
                taskInfo.maxRunCount.coerceAtMost(GlobalConfigData.sampleMaxCount)
                    .coerceAtLeast(0).toDouble()
            )
        )
        // Task creation time and sample time are floored at 0 but have no upper bound.
        data.metrics.add(MonitorReqData.FieldWrapper("stime", taskInfo.ctime.coerceAtLeast(0).toDouble()))
        data.metrics.add(MonitorReqData.FieldWrapper("sample_stime", resInfo.sampleTime.coerceAtLeast(0).toDouble()))
        // Unlike the other metrics, result_code is not clamped, so negative codes pass through as
        // they are.
        data.metrics.add(MonitorReqData.FieldWrapper("result_code", resInfo.sampleResCode.toDouble()));
        return data
    }

    /**
     * When reportByMonitor is greater than 0 the record goes to the monitor API. When it is 0 or
     * negative, the record goes to wupWriter together with taskKey and taskType.
     */
    private fun sendReport(reqData: MonitorReqData, taskKey: String, taskType: String) {
        if (GlobalConfigData.reportByMonitor > 0) {
            MTPApi.MONITOR.request(reqData)
        } else {
            wupWriter.write(reqData, taskKey, taskType)
        }
    }

    /**
     * Adds DNS timing, resolved addresses and DNS servers to the common record, then routes it
     * through sendReport.
     */
    fun reportDns(taskInfo: TaskInfo, resInfo: DnsResInfo) {
        MTPApi.LOGGER.info(DetectTaskManager.TAG, "reportDnsRes $taskInfo")
        val reqData = buildReqData(taskInfo, resInfo.baseInfo)
        // Timings are clamped between 0 and runTimeout * 1000. With runTimeout 5, a cost of 7200
        // is reported as 5000 and -1 as 0. A runTimeout of 0 makes every clamped timing report 0.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "cost_time",
                resInfo.costTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        );
        // ip1, ip2 and dns_server are added as dimensions with no checks.
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("ip1", resInfo.ip1))
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("ip2", resInfo.ip2))
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "dns_server",
                resInfo.dnsServers
            )
        )
        sendReport(reqData, taskInfo.taskKey, taskInfo.taskType)
    }

    /**
     * Adds the HTTP phase timings, size, status, redirect count, headers and run log, then routes
     * the record through sendReport.
     */
    fun reportHttp(taskInfo: TaskInfo, resInfo: HttpResInfo) {
        MTPApi.LOGGER.info(DetectTaskManager.TAG, "reportHttpRes $taskInfo")
        val reqData = buildReqData(taskInfo, resInfo.baseInfo)
        // All four HTTP timings share one ceiling of runTimeout * 1000, the same rule used in
        // reportDns.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "total_time",
                resInfo.totalTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "first_package_time",
                resInfo.firstPackTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "dns_time",
                resInfo.dnsTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "tcp_connect_time",
                resInfo.tcpConnectTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        // Response size is only floored at 0 and never capped by the timeout.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "resp_size",
                resInfo.respLength.coerceAtLeast(0).toDouble()
            )
        )
        // A negative ret_code becomes 0, so 0 can mean either a reported zero or a negative value.
        reqData.metrics.add(MonitorReqData.FieldWrapper("ret_code", resInfo.retCode.coerceAtLeast(0).toDouble()))
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "redirect_count",
                resInfo.redirectCount.coerceAtLeast(0).toDouble()
            )
        )
        // The response header and run log travel as dimension strings, not as metrics.
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "resp_header",
                resInfo.respHeader
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "run_log",
                resInfo.runLog
            )
        )
        sendReport(reqData, taskInfo.taskKey, taskInfo.taskType)
    }

    /**
     * Adds ping counts and delays to the common record, then routes it through sendReport.
     */
    fun reportPing(taskInfo: TaskInfo, resInfo: PingResInfo) {
        MTPApi.LOGGER.info(DetectTaskManager.TAG, "reportPingRes $taskInfo")
        val reqData = buildReqData(taskInfo, resInfo.baseInfo)
        // Taken from the task configuration (packageCount), not from the ping result.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "ping_count",
                taskInfo.packageCount.coerceAtLeast(0).toDouble()
            )
        )
        // The value is resInfo.lossRate floored at 0.0, with no upper bound.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "ping_loss_count",
                resInfo.lossRate.coerceAtLeast(0.0).toDouble()
            )
        )
        // The min, max and avg delays are Doubles with a ceiling of runTimeout * 1000.0. With
        // runTimeout 3, a maxTime of 3500.5 is reported as 3000.0.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "ping_min_delay",
                resInfo.minTime.coerceAtLeast(0.0)
                    .coerceAtMost(taskInfo.runTimeout * 1000.0).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "ping_max_delay",
                resInfo.maxTime.coerceAtLeast(0.0)
                    .coerceAtMost(taskInfo.runTimeout * 1000.0).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "ping_avg_delay",
                resInfo.avgTime.coerceAtLeast(0.0)
                    .coerceAtMost(taskInfo.runTimeout * 1000.0).toDouble()
            )
        )
        // dnsTime and costTime are integral values, so they use the Long form of the same clamp.
        reqData.metrics.add(MonitorReqData.FieldWrapper(
            "ping_dns_delay",
            resInfo.dnsTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
        ))
        reqData.metrics.add(MonitorReqData.FieldWrapper(
            "ping_total_delay",
            resInfo.costTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
        ))
        sendReport(reqData, taskInfo.taskKey, taskInfo.taskType)
    }

    /**
     * Builds a standalone record under "ybc.result.report" (or ".test") without buildReqData, so
     * task host, error and timing fields are absent. It bypasses sendReport, so reportByMonitor
     * has no effect here.
     */
    fun reportResult(
        taskKey: String,
        taskType: String,
        taskStatus: TaskNode,
        reportType: String,
        host: String,
        retryCount: Int,
        msg: String
    ) {
        val reqData = MonitorReqData();
        reqData.timestamp = System.currentTimeMillis()
        reqData.metricName =
            "ybc.result.report${if (DetectManager.initCallback?.getInitInfo()?.isDebug == true) ".test" else ""}"
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("task_key", taskKey))
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("task_type", taskType))

        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device_id",
                DeviceUtils.getDeviceId(DetectTaskManager.getOrCreate().context)
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "os_version",
                Build.VERSION.SDK_INT.toString()
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "sdk_version",
                "1.0.13"
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "app_version",
                DetectManager.initCallback?.getInitInfo()?.appVersion
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device",
                Build.BRAND.toUpperCase(Locale.ROOT) + " " + Build.MODEL.toUpperCase(Locale.ROOT)
            )
        )
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("platform", "adr"))
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "pkg_name",
                DetectTaskManager.getOrCreate().context.packageName
            )
        )
        // report_type, report_host and report_msg come straight from the arguments.
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "report_type",
                reportType
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "report_host",
                host
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "report_msg",
                msg
            )
        )
        // The TaskNode's numeric value is floored at 0, so negative states report as 0.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "report_state",
                taskStatus.value.coerceAtLeast(0).toDouble()
            )
        )
        // A negative retry count is reported as 0.
        reqData.metrics.add(MonitorReqData.FieldWrapper("retry_count", retryCount.coerceAtLeast(0).toDouble()));
        MTPApi.MONITOR.request(reqData)
    }
    /**
     * Builds the smallest record, under "ybc.detect.task" (or ".test"). It holds the device and
     * app dimensions plus one task_state metric, and goes straight to the monitor API.
     */
    fun reportTask(
        taskKey: String,
        taskType: String,
        taskStatus: TaskNode
    ) {
        val reqData = MonitorReqData();
        reqData.timestamp = System.currentTimeMillis()
        reqData.metricName =
            "ybc.detect.task${if (DetectManager.initCallback?.getInitInfo()?.isDebug == true) ".test" else ""}"
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("task_key", taskKey))
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("task_type", taskType))

        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device_id",
                DeviceUtils.getDeviceId(DetectTaskManager.getOrCreate().context)
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "os_version",
                Build.VERSION.SDK_INT.toString()
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "sdk_version",
                "1.0.13"
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "app_version",
                DetectManager.initCallback?.getInitInfo()?.appVersion
            )
        )
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "device",
                Build.BRAND.toUpperCase(Locale.ROOT) + " " + Build.MODEL.toUpperCase(Locale.ROOT)
            )
        )
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("platform", "adr"))
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "pkg_name",
                DetectTaskManager.getOrCreate().context.packageName
            )
        )
        // Uses the same floor-at-0 rule on TaskNode.value as report_state in reportResult.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "task_state",
                taskStatus.value.coerceAtLeast(0).toDouble()
            )
        )
        MTPApi.MONITOR.request(reqData)
    }

    /**
     * Adds the TCP phase timings and port to the common record, then routes it through sendReport.
     */
    fun reportTcp(taskInfo: TaskInfo, resInfo: TcpResInfo) {
        MTPApi.LOGGER.info(DetectTaskManager.TAG, "reportTcpRes $taskInfo")
        val reqData = buildReqData(taskInfo, resInfo.baseInfo)
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "total_time",
                resInfo.totalTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "send_time",
                resInfo.sendTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        // The result's receiveTime is reported under the name resp_time.
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "resp_time",
                resInfo.receiveTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "connect_time",
                resInfo.connectTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        // The same port string is added twice, under port and under port_str.
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("port", taskInfo.port.toString()))
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "port_str",
                taskInfo.port.toString()
            )
        )
        sendReport(reqData, taskInfo.taskKey, taskInfo.taskType)
    }

    /**
     * Follows the same steps as reportTcp but without connect_time, since only total, send and
     * receive times are reported.
     */
    fun reportUdp(taskInfo: TaskInfo, resInfo: UdpResInfo) {
        MTPApi.LOGGER.info(DetectTaskManager.TAG, "reportUdpRes $taskInfo")
        val reqData = buildReqData(taskInfo, resInfo.baseInfo)
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "total_time",
                resInfo.totalTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "send_time",
                resInfo.sendTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        reqData.metrics.add(
            MonitorReqData.FieldWrapper(
                "resp_time",
                resInfo.receiveTime.coerceAtLeast(0).coerceAtMost(taskInfo.runTimeout * 1000L).toDouble()
            )
        )
        // As in reportTcp, port and port_str carry the same string form of taskInfo.port.
        reqData.dimensions.add(MonitorReqData.DimensionWrapper("port", taskInfo.port.toString()))
        reqData.dimensions.add(
            MonitorReqData.DimensionWrapper(
                "port_str",
                taskInfo.port.toString()
            )
        );
        sendReport(reqData, taskInfo.taskKey, taskInfo.taskType)
    }
}
