/*
 * Builds analytics events for the push pipeline and sends them to DataTrackerManager or to
 * NiMoMonitorManager collectors. buildCommonParams supplies the shared fields: the anchor id from
 * the action URI, a display style and the message ids. Each report function then adds its own
 * fields before tracking one named event. Monitor reports are wrapped in try/catch, so a missing
 * or failing collector only logs an error.
 */
@file:JvmName("PushTrackerKt")

package com.dallevex.nimo.features.push

import android.net.Uri
import android.os.Build

import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.common.notification.ScreenStatusReceiver
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.push.utils.getPushSdk
import com.dallevex.nimo.usersystem.util.UserInfoUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ProcessUtil
import com.dallevex.nimo.utils.VersionUtil

import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NiMoPushRegisterCollector
import huya.com.libmonitor.NimoAnchorBroadCastPushCollector

/**
 * anchorId fills both uid and anchor_id. A null action is parsed as an empty URI.
 */
private fun buildCommonParams(pushMessage: PushMessage): HashMap<String, String?> {
    val anchorId =
        PushMessageHelper.getAnchorIdFromUri(Uri.parse(pushMessage.action ?: ""))
    // Branches are checked in order and the first match wins. A palette-enabled message is
    // palette_style whatever its picType, and picType 3 with theme 5 yields big_image.
    val pushStyle = when {
        NotificationManager.isPushEnableForMessage(pushMessage) -> "palette_style"
        pushMessage.picType == 3 -> "big_image"
        pushMessage.picType == 2 -> "small_image"
        pushMessage.theme == 5 -> "live_style"
        pushMessage.theme == 6 -> "video_style"
        pushMessage.theme == 7 -> "chat_style"
        else -> "system_style"
    }
    // pushId, kind and h5Url may be null, hence the nullable value type of the map.
    return hashMapOf(
        "uid" to anchorId,
        "anchor_id" to anchorId,
        "push_style" to pushStyle,
        "push_id" to pushMessage.pushId,
        "kind" to pushMessage.kind,
        "pushBanner" to "${pushMessage.pushBanner}",
        "content" to pushMessage.h5Url,
        "messagetype" to pushMessage.messageType.toString(),
        "sdk" to getPushSdk(pushMessage.pushType).toString(),
    )
}

fun reportImRelatedPush(pushMessage: PushMessage) {
    // Runs only when action is non-null and its scheme is nimo or nimotv. Missing query parameters
    // are sent as empty strings.
    pushMessage.action?.apply {
        val uri = Uri.parse(this)
        val scheme = uri.scheme
        if ("nimo" == scheme || "nimotv" == scheme) {
            val messageId = uri.getQueryParameter("message_id")
            val sessionId = uri.getQueryParameter("sessionId")
            val sessionType = uri.getQueryParameter("sessionType")

            DataTrackerManager.getInstance().track("sys/show/im_related_push",
                mutableMapOf(
                    "im_type" to (sessionType ?: ""),
                    "msgid" to (messageId ?: ""),
                    "contentid" to (sessionId ?: "")
                )
            )
        }
    }
}

/**
 * way, type, content_id, result and status recur across the four notification events. content_id
 * falls back to "0", and status is "1" for nsPush messages.
 */
fun reportAbandon(pushMessage: PushMessage, reason: String?) {
    val params = buildCommonParams(pushMessage).apply {
        put("way", if (pushMessage.roomType == 1) "starshow" else "game")
        put("type", pushMessage.serviceType.toString())
        put("content_id", pushMessage.contentId ?: "0")
        put("result", pushMessage.pushId)
        put("reason", reason)
        put("status", if (pushMessage.nsPush) "1" else "0")
    }
    DataTrackerManager.getInstance().track("push_notification_abandon", params)
}


fun reportClick(pushMessage: PushMessage) {
    val params = buildCommonParams(pushMessage).apply {
        put("way", if (pushMessage.roomType == 1) "starshow" else "game")
        put("type", pushMessage.serviceType.toString())
        put("result", pushMessage.pushId)
        put("content_id", pushMessage.contentId ?: "0")
        put("status", if (pushMessage.nsPush) "1" else "0")
        // "2" when ScreenStatusReceiver already holds this pushId, otherwise "1".
        put("show_num", if (ScreenStatusReceiver.containsPushId(pushMessage.pushId)) "2" else "1")
    }

    DataTrackerManager.getInstance().track("push_notification_click", params)

}

fun reportReceive(pushMessage: PushMessage) {
    // "1" when the app is in the background at receive time, otherwise "0".
    val situation = if(MultiProcessDataSource.isBackground()) "1" else "0"
    val params = buildCommonParams(pushMessage).apply {
        put("way", if (pushMessage.roomType == 1) "starshow" else "game")
        put("type", pushMessage.serviceType.toString())
        put("result", pushMessage.pushId)
        put("situation", situation)
        put("content_id", pushMessage.contentId ?: "0")
        put("status", if (pushMessage.nsPush) "1" else "0")
    }

    DataTrackerManager.getInstance().track("push_notification_receive", params)
}

fun reportShow(pushMessage: PushMessage, cause: String) {
    val params = buildCommonParams(pushMessage).apply {
        put("way", if (pushMessage.roomType == 1) "starshow" else "game")
        put("type", pushMessage.serviceType.toString())
        put("content_id", pushMessage.contentId ?: "0")
        put("result", pushMessage.pushId)
        put("failcause", cause)
        put("status", if (pushMessage.nsPush) "1" else "0")
        put("show_num", "1")
    }

    DataTrackerManager.getInstance().track("push_notification_show", params)
    // serviceType is compared as a string, so 24 or 125 also emits the IM-related event.
    pushMessage.serviceType.toString().apply {
        if (this == "24" || this == "125") {
            reportImRelatedPush(pushMessage)
        }
    }
}

/**
 * result is success only for code 0. uid is read from the current user info at report time.
 */
fun reportTokenBind(pushSdk: Int, code: Int, tokenId: String?, reason: String?) {
    DataTrackerManager.getInstance().track("TokenBindToServer", hashMapOf(
        "sdk" to pushSdk.toString(),
        "token_id" to tokenId,
        "uid" to AppProvider.getUserInfo().getUid().toString(),
        "result" to if (code == 0) "success" else "failure",
        "reason" to reason,
        "model" to Build.MODEL,
        "appversion" to CommonViewUtil.getAppVersion()
    ))
}

/**
 * Same fields as reportTokenBind, tracked as PushGetToken.
 */
fun reportTokenGet(pushSdk: Int, code: Int, tokenId: String?, reason: String?) {
    DataTrackerManager.getInstance().track("PushGetToken", hashMapOf(
        "sdk" to pushSdk.toString(),
        "token_id" to tokenId,
        "uid" to AppProvider.getUserInfo().getUid().toString(),
        "result" to if (code == 0) "success" else "failure",
        "reason" to reason,
        "model" to Build.MODEL,
        "appversion" to CommonViewUtil.getAppVersion()
    ))
}

fun reportPushMetric(pushMessage: PushMessage) {
    // Outside the main process, user info is reloaded from local storage when stale, so the uid
    // read below matches the current login state.
    if (!ProcessUtil.isMainProcess(AppProvider.getContext())) {
        UserInfoUtil.apply {
            if (isUserInfoStale()) {
                LogUtil.info("push_log", "login State Change, need init UserInfo From Local")
                syncLoginState()
            }
        }
    }
    // Fallback chain: udb id, then login data uid, then anonymous login uid, then -1. For example,
    // udb -1 with no login data and anonymous uid 42 gives 42.
    val udbId = UserMgr.getInstance().getUdbUserId().let {
        val loginData = UserMgr.getInstance()
        if (it == -1L) {
            loginData.getLoginData()?.uid ?: loginData.getAnonymousLogin()?.uid ?: -1L
        } else {
            it
        }
    }
    val situation = if (MultiProcessDataSource.isBackground()) "1" else "0"
    // Formatted as name_code, for example 1.2.3_45.
    val versionNum =
        "${VersionUtil.getVersionName(AppProvider.getContext())}_${VersionUtil.getVersionCode()}"
    val params = buildCommonParams(pushMessage).apply {
        put("service_type", pushMessage.serviceType.toString())
        put("udb_user_id", "$udbId")
        put("device_id", CommonUtil.getAndroidId())
        put("push_background", situation)
        put("version_num", versionNum)
    }
    // The collector is looked up by name and cast. A null result skips the report, and any
    // exception, including a failed cast, is logged instead of thrown.
    try {
        (NiMoMonitorManager.getInstance()
            .getMonitorCollector("NimoAnchorBroadCastPushCollector") as NimoAnchorBroadCastPushCollector?)
            ?.apply {
                this.reportMetric(params)
            }
    } catch (e: Exception) {
        LogUtil.error("push_log", "push collector error: ${e.message}")
    }
}

fun reportRegisterResult(
    pushSdk: Int,
    code: Int,
    tokenId: String?,
    reason: String?,
    pushRegisterType: String?
) {
    // Unlike the token events, result here is the raw code as a string, and report_type tells bind
    // from register.
    val params = hashMapOf(
        "sdk" to pushSdk.toString(),
        "token_id" to tokenId,
        "uid" to AppProvider.getUserInfo().getUid().toString(),
        "result" to code.toString(),
        "reason" to reason,
        "model" to Build.MODEL,
        "appversion" to CommonViewUtil.getAppVersion(),
        "report_type" to pushRegisterType
    )

    try {
        (NiMoMonitorManager.getInstance()
            .getMonitorCollector("NiMoPushRegisterCollector") as NiMoPushRegisterCollector?)
            ?.apply {
                this.reportMetric(params)
            }
    } catch (e: Exception) {
        LogUtil.error("push_log", "push Register collector error ${e}")
    }
}
