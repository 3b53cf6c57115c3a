/*
 * Declares listener callbacks for the stream push lifecycle: start, stop, pause and resume receive
 * a PushNotificationInfo, while a failure receives a PushFailedInfo and a general error receives
 * only a message and numeric code.
 */
package com.dallevex.nimo.push.model

interface OnNimoPushListener {

    /**
     * 开始推流
     */
    fun onPushStarted(info: PushNotificationInfo)

    /**
     * 推流结束
     */
    fun onPushStopped(info: PushNotificationInfo)

    /**
     * 暂停推流
     */
    fun onPushPaused(info: PushNotificationInfo)

    /**
     * 恢复推流
     */
    fun onPushResumed(info: PushNotificationInfo)

    /**
     * 推流失败
     */
    fun onPushFailed(info: PushFailedInfo)

    /**
     * 推流错误
     */
    fun onPushError(errorMessage: String, errorCode: Int)

}
