/*
 * Maps a task type, ignoring case, to one of five detection task classes bound to the given
 * callback. Any other type yields null, which callers treat as unknown.
 */
package com.dallevex.mtp.clouddetect.task

import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.task.impl.DnsDetectTask
import com.dallevex.mtp.clouddetect.task.impl.HttpDetectTask
import com.dallevex.mtp.clouddetect.task.impl.PingDetectTask
import com.dallevex.mtp.clouddetect.task.impl.TcpDetectTask
import com.dallevex.mtp.clouddetect.task.impl.UdpDetectTask

internal object TaskFactory {

    /**
     * Matches with lowercase(), so "DNS" and "dns" create the same DnsDetectTask; no case throws.
     */
    fun createTask(taskCacheInfo: TaskInfo, callback: DetectCallback): BaseDetectTask? {
        var task: BaseDetectTask? = null
        when (taskCacheInfo.taskType.lowercase()) {
            "dns" -> {
                task = DnsDetectTask(taskCacheInfo, callback)
            }

            "tcp" -> {
                task = TcpDetectTask(taskCacheInfo, callback)
            }

            "udp" -> {
                task = UdpDetectTask(taskCacheInfo, callback)
            }

            "http" -> {
                task = HttpDetectTask(taskCacheInfo, callback)
            }

            "ping" -> {
                task = PingDetectTask(taskCacheInfo, callback)
            }
        }
        return task
    }

}
