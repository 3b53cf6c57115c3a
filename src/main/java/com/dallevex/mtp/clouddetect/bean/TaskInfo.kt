/*
 * TaskInfo holds the settings of one probe task as a mutable data class: DNS by default, with HTTP
 * request options, run limits and timing. Identity rests on taskKey alone, because equals and
 * hashCode ignore every other field, so hashed collections keep one entry per key.
 * parseFromConfigTaskInfo builds a new task from a TaskInfoConfig. equalsConfig tells whether a
 * held task still matches an incoming config. The update overloads copy new values in place, but
 * only when the keys match.
 */
package com.dallevex.mtp.clouddetect.bean

import android.util.ArrayMap
import com.dallevex.mtp.clouddetect.bean.request.TaskInfoConfig

/**
 * Being a data class, copy and the componentN functions are still generated, but equals, hashCode
 * and toString are written out below. ctime is in whole seconds because the millisecond clock is
 * integer-divided by 1000, so 12,345 ms becomes 12.
 */
data class TaskInfo(var taskId: String = "", //任务ID
                    var taskKey: String = "", //任务key
                    var taskType: String = "dns",
                    var host: String = "http://www.video-site.example",
                    var hostType: String = "ipv4",
                    var port: Int = 0,
                    var packageCount: Int = 10, //	探测包个数，默认为10
                    //http 特别处理
                    var method: String = "get",
                    var headers: String = "",
                    var redirectJump: Boolean = false,
                    var allowInvalidCertificate: Boolean = false,
                    var headerMap: ArrayMap<String, String> = ArrayMap<String, String>(),
                    var body: String = "",
                    var expectString: String = "", //返回内容中预期包含的字符串
                    var expectRetCode: String = "",    // 返回码
                    var maxRedirectCount: Int = 5, //  默认最多5次
                    var recordType: String = "",
                    var maxRunCount: Int = 3,     //	最大运行请求次数
                    var runTimeout: Int = 5,
                    var interval: Long = 0L,     //	各个任务之间的执行间隔, 默认0
                    var randomFactor: Float = 1.0f,          // 随机因子, 默认值1
                    var sampleCount: Int = 0,     //	结果保留个数
                    var ctime: Long = System.currentTimeMillis() / 1000, //  任务创建时间
                    var isFinish: Boolean = false) {

    /**
     * Only the exact runtime class is accepted, so a subclass instance is never equal, and null
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (this === other) {
            return true
        } else if (other.javaClass != TaskInfo::class.java) {
            return false
        }
        // The cast cannot fail here, since the class check above has passed.
        other as TaskInfo
        // Two tasks with the same key but a different host or taskType still compare equal.
        return taskKey == other.taskKey
    }

    /**
     * Fields are checked in order and the first mismatch returns false. hostType, port, headerMap,
     * sampleCount, ctime and isFinish are not compared, so a config that differs only in port
     * still gives true.
     */
    fun equalsConfig(config: TaskInfoConfig): Boolean {
        if (this.taskId != config.taskId){
            return false
        }else if (this.taskKey != config.taskKey) {
            return false
        }else if (this.taskType != config.taskType) {
            return false
        }else if (this.host != config.host) {
            return false
        }else if (this.packageCount != config.packageCount) {
            return false
        }else if (this.method != config.method) {
            return false
        }else if (this.headers != config.headers) {
            return false
        }else if (this.body != config.body) {
            return false
        }else if (this.redirectJump != config.redirectJump) {
            return false
        }else if (this.allowInvalidCertificate != config.allowInvalidCertificate) {
            return false
        }else if (this.expectString != config.expectString) {
            return false
        }else if (this.expectRetCode != config.expectRetCode) {
            return false
        }else if (this.maxRedirectCount != config.maxRedirectCount) {
            return false
        }else if (this.recordType != config.recordType) {
            return false
        }else if (this.maxRunCount != config.maxRunCount) {
            return false
        }else if (this.runTimeout != config.runTimeout) {
            return false
        }else if (this.interval != config.interval) {
            return false
        }else if (this.randomFactor != config.randomFactor) {
            return false
        }

        // Reached only when all eighteen compared fields match.
        return true
    }

    /**
     * Hashing only taskKey keeps hashCode consistent with equals: tasks that are equal always
     * share a hash.
     */
    override fun hashCode(): Int {
        return taskKey.hashCode()
    }

    /**
     * Overwrites every field except taskKey, headerMap and ctime. Copying sampleCount and isFinish
     * means the source's run state replaces this task's.
     */
    fun update(taskInfo: TaskInfo) {
        // A task with another key is ignored without error. taskKey itself is never reassigned, so
        // the hash of a task held in a set stays stable.
        if (this.taskKey != taskInfo.taskKey) {
            return
        }
        this.taskId = taskInfo.taskId
        this.taskType = taskInfo.taskType
        this.host = taskInfo.host
        this.hostType = taskInfo.hostType
        this.port = taskInfo.port
        this.packageCount = taskInfo.packageCount
        this.method = taskInfo.method
        this.headers = taskInfo.headers
        this.body = taskInfo.body
        this.redirectJump = taskInfo.redirectJump
        this.allowInvalidCertificate = taskInfo.allowInvalidCertificate
        this.expectString = taskInfo.expectString
        this.expectRetCode = taskInfo.expectRetCode
        this.maxRedirectCount = taskInfo.maxRedirectCount
        this.recordType = taskInfo.recordType
        this.maxRunCount = taskInfo.maxRunCount
        this.runTimeout = taskInfo.runTimeout
        this.interval = taskInfo.interval
        this.randomFactor = taskInfo.randomFactor
        this.sampleCount = taskInfo.sampleCount
        this.isFinish = taskInfo.isFinish
    }

    /**
     * This overload also copies hostType and port, which equalsConfig does not compare.
     * sampleCount, isFinish, headerMap and ctime keep their current values.
     */
    fun update(taskInfo: TaskInfoConfig) {
        if (this.taskKey != taskInfo.taskKey) {
            return
        }
        this.taskId = taskInfo.taskId
        this.taskType = taskInfo.taskType
        this.host = taskInfo.host
        this.hostType = taskInfo.hostType
        this.port = taskInfo.port
        this.packageCount = taskInfo.packageCount
        this.method = taskInfo.method
        this.headers = taskInfo.headers
        this.body = taskInfo.body
        this.redirectJump = taskInfo.redirectJump
        this.allowInvalidCertificate = taskInfo.allowInvalidCertificate
        this.expectString = taskInfo.expectString
        this.expectRetCode = taskInfo.expectRetCode
        this.maxRedirectCount = taskInfo.maxRedirectCount
        this.recordType = taskInfo.recordType
        this.maxRunCount = taskInfo.maxRunCount
        this.runTimeout = taskInfo.runTimeout
        this.interval = taskInfo.interval
        this.randomFactor = taskInfo.randomFactor
    }

    /**
     * Written out by hand, this lists every field, including headerMap and ctime, in declaration
     * order.
     */
    override  fun toString(): String {
        return "TaskInfo(taskId=$taskId, taskKey=$taskKey, taskType=$taskType, host=$host, hostType=$hostType, port=$port, packageCount=$packageCount, method=$method, headers=$headers, redirectJump=$redirectJump, allowInvalidCertificate=$allowInvalidCertificate, headerMap=$headerMap, body=$body, expectString=$expectString, expectRetCode=$expectRetCode, maxRedirectCount=$maxRedirectCount, recordType=$recordType, maxRunCount=$maxRunCount, runTimeout=$runTimeout, interval=$interval, randomFactor=$randomFactor, sampleCount=$sampleCount, ctime=$ctime, isFinish=$isFinish)"
    }

    companion object {

        /**
         * Inside with, this refers to the config, so each line copies from the config into the
         * fresh task. Fields that are not copied keep their constructor defaults: an empty
         * headerMap, sampleCount 0, isFinish false, and ctime set to the current second.
         */
        fun parseFromConfigTaskInfo(taskInfoConfig: TaskInfoConfig): TaskInfo {
            return with(taskInfoConfig) {
                val taskInfo = TaskInfo()
                taskInfo.taskId = this.taskId
                taskInfo.taskKey = this.taskKey
                taskInfo.taskType = this.taskType
                taskInfo.host = this.host
                taskInfo.hostType = this.hostType
                taskInfo.port = this.port
                taskInfo.packageCount = this.packageCount
                taskInfo.method = this.method
                taskInfo.headers = this.headers
                taskInfo.body = this.body
                taskInfo.redirectJump = this.redirectJump
                taskInfo.allowInvalidCertificate = this.allowInvalidCertificate
                taskInfo.expectString = this.expectString
                taskInfo.expectRetCode = this.expectRetCode
                taskInfo.maxRedirectCount = this.maxRedirectCount
                taskInfo.recordType = this.recordType
                taskInfo.maxRunCount = this.maxRunCount
                taskInfo.runTimeout = this.runTimeout
                taskInfo.interval = this.interval
                taskInfo.randomFactor = this.randomFactor
                // The last expression of the with block is its result, and so the value returned.
                taskInfo
            }
        }
    }


}
