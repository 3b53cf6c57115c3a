/*
 * Stand-in for the cloud detect native bridge (a JNI library on the device, not available here).
 * The check calls start no probe, so a task ends through its own timeout; the callbacks, which
 * the native side (and HttpsUtils, for http tasks) call, hand a result to the task registered
 * under its key.
 */
package com.dallevex.mtp.clouddetect.jni

import com.dallevex.mtp.clouddetect.bean.result.BaseResInfo
import com.dallevex.mtp.clouddetect.bean.result.HttpResInfo
import com.dallevex.mtp.clouddetect.bean.result.PingResInfo
import com.dallevex.mtp.clouddetect.bean.result.TcpResInfo
import com.dallevex.mtp.clouddetect.bean.result.UdpResInfo
import com.dallevex.mtp.clouddetect.task.BaseDetectTask
import java.util.concurrent.ConcurrentHashMap

internal object DetectJni {
    private val tasks = ConcurrentHashMap<String, BaseDetectTask>()

    fun init() {
    }

    fun registerTask(task: BaseDetectTask) {
        tasks[task.info.taskKey] = task
    }

    fun unregisterTask(task: BaseDetectTask) {
        tasks.remove(task.info.taskKey, task)
    }

    fun checkPing(taskKey: String, host: String, dnsTime: Long, packageCount: Int, timeout: Int) {
    }

    fun checkTcp(taskKey: String, host: String, hostType: String, port: Int, packageCount: Int,
                 body: String, expect: String, timeout: Int) {
    }

    fun checkUdp(taskKey: String, host: String, hostType: String, port: Int, packageCount: Int,
                 body: String, expect: String, timeout: Int) {
    }

    fun onPingCheckerCallback(taskKey: String, code: Int, lossRate: Float, maxTime: Float, minTime: Float,
                              avgTime: Float, dnsTime: Long, costTime: Long, ip: String, error: String) {
        tasks[taskKey]?.onFinish(PingResInfo(BaseResInfo(sampleResCode = code, dstIp = ip, errorMessage = error),
                maxTime.toDouble(), minTime.toDouble(), avgTime.toDouble(), lossRate.toDouble(), dnsTime, costTime))
    }

    fun onTcpCheckerCallback(taskKey: String, code: Int, connectTime: Long, sendTime: Long, receiveTime: Long,
                             totalTime: Long, response: String, ip: String, error: String) {
        tasks[taskKey]?.onFinish(TcpResInfo(BaseResInfo(sampleResCode = code, dstIp = ip, errorMessage = error),
                connectTime, sendTime, receiveTime, totalTime))
    }

    fun onUdpCheckerCallback(taskKey: String, code: Int, connectTime: Long, sendTime: Long, receiveTime: Long,
                             totalTime: Long, response: String, ip: String, error: String) {
        tasks[taskKey]?.onFinish(UdpResInfo(BaseResInfo(sampleResCode = code, dstIp = ip, errorMessage = error),
                connectTime, sendTime, receiveTime, totalTime))
    }

    fun onHttpsCheckerCallback(taskKey: String, results: List<HttpResInfo>) {
        tasks[taskKey]?.onFinish(results)
    }
}
