/*
 * Persists task records as JSON strings in key-value storage, one entry per task key, using
 * SPUtils and the shared Gson instance. saveTask merges a new record into any stored one before
 * writing. getAllTasks deserializes every stored key. clearExpiredTasks ages records by creation
 * time against the hour-based expiry in GlobalConfigData, removes stale ones, and reports those
 * that were not finished.
 */
package com.dallevex.mtp.clouddetect.cache

import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.report.ReportHelper
import com.dallevex.mtp.clouddetect.utils.DetectConstant
import com.dallevex.mtp.clouddetect.utils.SPUtils
import com.dallevex.mtp.clouddetect.utils.TaskNode

/**
 *任务缓存
 */
object CacheManager {

    /**
     * 读取缓存
     */
    private fun loadTaskInfo(taskKey: String): TaskInfo {
        val json = SPUtils.getString(taskKey)
        // Every stored key is assumed to hold TaskInfo JSON, since all keys are read back this
        // way.
        return DetectConstant.gson.fromJson(json, TaskInfo::class.java)
    }

    /**
     * 清空过期任务
     */
    fun clearExpiredTasks(): Boolean {
        var withExpiredTask = false
        val allKeys = SPUtils.allKeys
        if (allKeys.isNotEmpty()) {
            // Seconds, matching ctime. The expiry in hours is multiplied by 3600, so the default
            // of 168 h becomes 604800 s.
            val now = System.currentTimeMillis() / 1000
            for (key in allKeys) {
                val taskInfo = loadTaskInfo(key)
                if (now - taskInfo.ctime >= GlobalConfigData.taskCacheExpireTime * 3600) {
                    //过期  直接清除 并上报 过期
                    removeTask(key)
                    withExpiredTask = true
                    // Finished tasks are dropped silently; only unfinished ones are reported as
                    // TASK_CLEAR.
                    if (!taskInfo.isFinish) {
                        ReportHelper.reportTask(taskInfo.taskKey, taskInfo.taskType, TaskNode.TASK_CLEAR)
                    }
                }
            }
        }
        return withExpiredTask
    }


    /**
     * 获取缓存列表
     */
    fun getAllTasks(): List<TaskInfo> {
        val allKeys = SPUtils.allKeys
        if (allKeys.isEmpty()) return emptyList()

        val tasks = arrayListOf<TaskInfo>()
        for (it in allKeys) {
            tasks.add(loadTaskInfo(it))
        }
        return tasks
    }

    /**
     * 保存任务信息
     */
    fun saveTask(taskInfo: TaskInfo) {
        val key = taskInfo.taskKey
        var info = taskInfo
        // When a record already exists, the stored copy absorbs the new one through update() and
        // is written back, so whatever update() leaves untouched survives.
        if (SPUtils.contains(key)) {
            val cacheInfo = loadTaskInfo(key)
            cacheInfo.update(taskInfo)
            info = cacheInfo
        }
        val json = DetectConstant.gson.toJson(info)
        SPUtils.putString2(key, json)
    }

    /**
     * 清空指定任务
     */
    fun removeTask(taskKey: String) {
        SPUtils.remove(taskKey)
    }
}
