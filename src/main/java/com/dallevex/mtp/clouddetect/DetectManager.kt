/*
 * Holds the caller's InitCallback and runs one-time setup of preferences, the native layer and the
 * task manager, in that order.
 */
package com.dallevex.mtp.clouddetect

import android.content.Context
import com.dallevex.mtp.clouddetect.jni.DetectJni
import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import com.dallevex.mtp.clouddetect.utils.SPUtils

object DetectManager {
    var initCallback: InitCallback? = null
        private set

    private val taskManager by lazy { DetectTaskManager.getOrCreate() }


    fun init(context: Context, callback: InitCallback) {
        // Stored before the setup steps below, so it is already set while they run.
        initCallback = callback
        SPUtils.init(context)
        DetectJni.init()
        taskManager.init(context)
    }

}
