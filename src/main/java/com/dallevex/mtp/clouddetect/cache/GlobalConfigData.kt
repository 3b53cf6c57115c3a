/*
 * Holds process-wide detection settings with built-in defaults, which parseGlobalConfig overwrites
 * from the init callback's extras map. Numeric setters clamp values into allowed ranges, so
 * out-of-range config is pulled to the nearest bound instead of being rejected. Other components
 * read these fields. For example, CacheManager uses taskCacheExpireTime to age out cached tasks.
 */
package com.dallevex.mtp.clouddetect.cache

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.DetectManager
import com.dallevex.mtp.clouddetect.report.WupWriter
import com.dallevex.mtp.clouddetect.task.DetectTaskManager

/**
 *拉取的全局配置
 */
object GlobalConfigData {

    /**
     * Not clamped: any integer from config is stored as is. The same applies to reportByMonitor.
     */
    var enabled = 0 //0 - 不开启任务 1 - 开启任务
    var totalMaxCount = 10 //最大任务数量
        set(value) {
            // Clamped to 10..30, so 5 becomes 10 and 50 becomes 30.
            field = value.coerceAtLeast(10)
                .coerceAtMost(30)
        }
    var runningMaxCount = 4 //同一时间最大并发任务量
        set(value) {
            // Clamped to 1..10, so 0 becomes 1 and 12 becomes 10.
            field = value.coerceAtLeast(1)
                .coerceAtMost(10)
        }
    var reportByMonitor = 0  //上报能力   0 不用监控平台上报能力 1 使用监控平台上报能力

    //同一任务最小间隔 单位s
    var minTaskInterval = 10 //单位 秒
        set(value) {
            // Only a 5-second floor; there is no upper bound.
            field = value.coerceAtLeast(5)
        }

    var sampleMaxCount = 10 //各种任务最大采样数量
        set(value) {
            // Floor of 1 so at least one sample is allowed; there is no upper bound.
            field = value.coerceAtLeast(1)
        }

    var taskCacheExpireTime = 168.toDouble() //缓存时间 单位 小时  1 天:24h 1周:168h
        set(value) {
            // Floor of 0.1 h. With CacheManager's 3600 multiplier, tasks live at least 360 s.
            field = value.coerceAtLeast(0.1)
        }

    val ratio = 1.5f //精度

    /**
     * Read once when the object is first initialized. It can later be replaced by the reportUrl
     * extra.
     */
    var reportUrl = DetectManager.initCallback?.getInitInfo()?.resultReportUrl ?: ""

    var reportIps = arrayOf("203.0.113.1", "203.0.113.2", "203.0.113.3")
        set(value) {
            // An empty array is ignored, so the previous address list stays in place.
            if (value.isNotEmpty()) {
                field = value
            }
        }

    fun parseGlobalConfig() {
        // With no callback or no extras, every field keeps its current value.
        val extras = DetectManager.initCallback?.extras ?: return
        for (key in extras.keys) {
            // Keys are matched by prefix, so a key that merely starts with a setting's name also
            // sets it. If several keys match one setting, the last one iterated wins.
            when {
                key.startsWith("kMTPCloudDetect_enable") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig enable ${extras[key]}")
                    extras[key]?.let {
                        // toInt throws on non-numeric text, and none of the numeric branches catch
                        // it. Only the reportIps branch handles parse errors.
                        enabled = it.toInt()
                    }
                }
                key.startsWith("kMTPCloudDetect_totalMaxCount") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig totalMaxCount ${extras[key]}")
                    extras[key]?.let {
                        totalMaxCount = it.toInt()
                    }
                }
                key.startsWith("kMTPCloudDetect_minTaskInterval") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig minTaskInterval ${extras[key]}")
                    extras[key]?.let {
                        minTaskInterval = it.toInt()
                    }
                }
                key.startsWith("kMTPCloudDetect_runningMaxCount") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig runningMaxCount ${extras[key]}")
                    extras[key]?.let {
                        runningMaxCount = it.toInt()
                    }
                }
                key.startsWith("kMTPCloudDetect_sampleMaxCount") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig sampleMaxCount ${extras[key]}")
                    extras[key]?.let {
                        sampleMaxCount = it.toInt()
                    }
                }
                key.startsWith("kMTPCloudDetect_taskCacheExpireTime") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig taskCacheExpireTime ${extras[key]}")
                    extras[key]?.let {
                        // Parsed as a Double, so fractional hours such as 0.5 are accepted and
                        // then floored at 0.1.
                        taskCacheExpireTime = it.toDouble()
                    }
                }
                key.startsWith("kMTPCloudDetect_reportByMonitor") ->{
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig reportByMonitor ${extras[key]}")
                    extras[key]?.let {
                        reportByMonitor = it.toInt()
                    }
                }
                key.startsWith("kMTPCloudDetect_reportUrl") ->{
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig reportUrl ${extras[key]}")
                    extras[key]?.let {
                        reportUrl = it
                    }
                }
                key.startsWith("kMTPCloudDetect_reportIps") -> {
                    MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig reportIps ${extras[key]}")
                    extras[key]?.let {
                        try {
                            // Expects a JSON array of strings. A parse failure is logged and the
                            // old list is kept.
                            reportIps = WupWriter.gson.fromJson(it, Array<String>::class.java)
                        } catch (e: Exception) {
                            MTPApi.LOGGER.debug(DetectTaskManager.TAG, "parseGlobalConfig reportIps error: $e")
                        }
                    }
                }
            }
        }
    }
}
