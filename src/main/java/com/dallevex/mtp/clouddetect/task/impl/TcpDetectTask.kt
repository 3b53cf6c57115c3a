/*
 * Runs a TCP probe. For a host of type "domain", a pooled thread resolves the name, then gives the
 * first address to the native checker along with the port, packet count, payload, expected string
 * and the timeout left after DNS. A failed or late lookup skips the check and goes straight to
 * DetectJni.onTcpCheckerCallback. onFinish stamps TcpResInfo results with the sample start time
 * and reports them.
 */
package com.dallevex.mtp.clouddetect.task.impl

import android.os.SystemClock
import android.text.TextUtils
import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.bean.result.TcpResInfo
import com.dallevex.mtp.clouddetect.dns.DnsUtils
import com.dallevex.mtp.clouddetect.jni.DetectJni
import com.dallevex.mtp.clouddetect.report.ReportHelper
import com.dallevex.mtp.clouddetect.task.BaseDetectTask
import com.dallevex.mtp.clouddetect.task.DetectCallback
import com.dallevex.mtp.clouddetect.utils.ThreadUtils

internal class TcpDetectTask(taskInfo: TaskInfo, callback: DetectCallback) :
    BaseDetectTask(taskInfo, callback) {

    public override fun onFinish(res: Any) {
        super.onFinish(res);
        if (res is TcpResInfo) {
            res.baseInfo.sampleTime = sampleStartTime
            ReportHelper.reportTcp(mInfo, res)
        }
    }

    override fun start() {
        super.start()
        ThreadUtils.executePooled {
            var host = mInfo.host
            var time: Long = 0
            // A domain is resolved first; its failure is reported directly through the native callback
            if ("domain" == mInfo.hostType) {
                val start = SystemClock.elapsedRealtime()
                var ips: MutableList<String> = ArrayList()

                var error: String
                // Code -10 covers both a thrown lookup, which keeps the exception text, and an
                // empty answer. Code -5 marks an answer received after more than runTimeout
                // seconds, for example over 3000 ms when runTimeout is 3.
                var code = -10
                try {
                    ips = DnsUtils.lookupIps(mInfo.host, mInfo.runTimeout*1000L)
                    error = ""
                    code = 0
                } catch (e: Exception) {
                    error = e.toString()
                }

                // With runTimeout 3 and a 2500 ms lookup, 2500 / 1000 is 1 in integer division, so
                // checkTcp gets 2 seconds.
                time = SystemClock.elapsedRealtime() - start

                if (TextUtils.isEmpty(error)) {
                    if (ips.size <= 0 || TextUtils.isEmpty(ips[0])) {
                        error = "DNS failed"
                        code = -10
                    } else {
                        if (time > mInfo.runTimeout * 1000) {
                            error = "DNS timeout"
                            code = -5
                        }
                    }
                }

                if (TextUtils.isEmpty(error) && ips.size > 0 && !TextUtils.isEmpty(ips[0])) {
                    // mInfo.hostType stays unchanged, so checkTcp still receives "domain"
                    // alongside the resolved address.
                    host = ips[0]
                } else {
                    // The failure callback gets the unresolved host name and the DNS time, with
                    // the remaining numbers set to zero and an empty string.
                    DetectJni.onTcpCheckerCallback(
                        mInfo.taskKey,
                        code,
                        time,
                        0,
                        0,
                        0,
                        "",
                        mInfo.host,
                        error
                    )
                    return@executePooled
                }
            }

            // The time spent on DNS is taken off the remaining timeout
            DetectJni.checkTcp(
                mInfo.taskKey,
                host,
                mInfo.hostType,
                mInfo.port,
                mInfo.packageCount,
                mInfo.body,
                mInfo.expectString,
                mInfo.runTimeout - time.toInt() / 1000
            )
        }
    }
}
