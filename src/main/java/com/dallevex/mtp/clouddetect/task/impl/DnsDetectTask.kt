/*
 * Resolves the task's host on a pooled thread, times the lookup and packs the outcome, together
 * with the device's DNS servers, into one DnsResInfo that the worker hands to onFinish for
 * stamping and reporting.
 */
package com.dallevex.mtp.clouddetect.task.impl

import android.os.SystemClock
import android.text.TextUtils
import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.bean.result.BaseResInfo
import com.dallevex.mtp.clouddetect.bean.result.DnsResInfo
import com.dallevex.mtp.clouddetect.dns.DnsUtils
import com.dallevex.mtp.clouddetect.report.ReportHelper
import com.dallevex.mtp.clouddetect.task.BaseDetectTask
import com.dallevex.mtp.clouddetect.task.DetectCallback
import com.dallevex.mtp.clouddetect.utils.ThreadUtils

internal class DnsDetectTask(taskInfo: TaskInfo, callback: DetectCallback) :
    BaseDetectTask(taskInfo, callback) {

    /**
     * Runs the base handling first, then stamps and reports only DnsResInfo results; any other
     * object passes through without a report.
     */
    public override fun onFinish(res: Any) {
        super.onFinish(res)
        if (res is DnsResInfo) {
            res.baseInfo.sampleTime = sampleStartTime
            ReportHelper.reportDns(mInfo, res)
        }
    }

    override fun start() {
        super.start()

        ThreadUtils.executePooled {
            var ips = ArrayList<String>()
            val start = SystemClock.elapsedRealtime()
            var error = ""
            try {
                ips = DnsUtils.lookupIps(mInfo.host, mInfo.runTimeout*1000L, false)
                error = ""
            } catch (e: Exception) {
                error = e.toString()
            }
            val time = SystemClock.elapsedRealtime() - start
            val dstIp = StringBuilder()
            var code = -1
            // An empty result keeps code -1. A lookup lasting at least runTimeout seconds (5000 ms
            // or more for runTimeout 5) replaces any exception text with "DNS timeout", and
            // "result is empty" is used only when no other error was set.
            if (ips.size <= 0) {
                if (time >= mInfo.runTimeout * 1000) {
                    error = "DNS timeout"
                }

                if (TextUtils.isEmpty(error)) {
                    error = "result is empty"
                }
            } else {
                // Resolved addresses are reported as a comma separated list
                dstIp.append(ips[0])
                code = 0
                for (i in 1 until ips.size) {
                    dstIp.append(",")
                    dstIp.append(ips[i])
                }
            }

            val ip = dstIp.toString()
            val dnsServer = DnsUtils.getDnsServers()
            val baseInfo = BaseResInfo()
            baseInfo.sampleResCode = code
            baseInfo.dstIp = ip
            baseInfo.errorMessage = error
            val dnsInfo = DnsResInfo(baseInfo, time, dnsServer, ip, "")
            onFinish(dnsInfo)
        }
    }
}
