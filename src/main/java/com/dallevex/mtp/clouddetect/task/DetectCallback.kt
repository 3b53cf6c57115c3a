package com.dallevex.mtp.clouddetect.task

/**
 * BaseDetectTask reports each finished run and each elapsed interval here.
 */
internal interface DetectCallback {
    /**
     * 该任务走完了一轮探测间隔，又具备了再次执行的条件
     * @param task [BaseDetectTask]
     */
    fun onTaskReady(task: BaseDetectTask)

    /**
     * 当前任务走完了一轮执行逻辑
     * @param task [BaseDetectTask]
     */
    fun onTaskCompleted(task: BaseDetectTask)
}
