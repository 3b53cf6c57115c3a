/*
 * Extension helpers that turn second counts into resource-based labels or hint text, convert dp to
 * pixels, check mute-mode messages and notifications, and fill templates with the current language
 * and theme.
 */
package com.dallevex.nimo

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify
import huya.com.libcommon.CommonApplication

/**
 * 根据时长获取关注者模式对应的国际化文案
 * @receiver 时长（秒）
 * @return 对应的文案，如果不匹配则返回 null
 */
fun Long.getFollowerModeLabel(): String? {
    // Only exact second counts map to a label; for example, 600 gives followeroptions2, while 601
    // or 0 gives null.
    return when (this) {
        600L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions2) // 10分钟
        1800L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions3) // 30分钟
        3600L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions4) // 1小时
        86400L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions5) // 1天
        259200L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions6) // 3天
        604800L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions7) // 7天
        2592000L -> ResourceUtils.getString(R.string.streamer_channelmode_followeroptions8) // 1个月
        else -> null
    }
}

fun Long.formatDuration(): String {
    // Splits seconds into day, hour, minute and second parts; for example, 90061 gives 1, 1, 1 and
    // 1. Each non-zero part is appended after a leading space, so the result starts with a space,
    // and 0 or any negative value gives an empty string.
    val day = this / (60 * 60 * 24)
    val hour = (this % (60 * 60 * 24)) / 3600
    val min = ((this % (60 * 60 * 24)) % 3600) / 60
    val sec = ((this % (60 * 60 * 24)) % 3600) % 60
    val sb = StringBuilder()
    if (day > 0) {
        sb.append(" ").append(day).append(" ").append(ResourceUtils.getString(R.string.common_timeunit_day))
    }
    if (hour > 0) {
        sb.append(" ").append(hour).append(" ").append(ResourceUtils.getString(R.string.common_timeunit_hour))
    }
    if (min > 0) {
        sb.append(" ").append(min).append(" ").append(ResourceUtils.getString(R.string.common_timeunit_min))
    }
    if (sec > 0) {
        sb.append(" ").append(sec).append(" ").append(ResourceUtils.getString(R.string.common_timeunit_sec))
    }
    return sb.toString()
}

/**
 * 将 dp 值转换为像素值
 * @receiver 要转换的 dp 值
 * @return 对应的像素值
 */
fun Float.dpToPx(): Int {
    // Uses the application context from CommonApplication, so no view or activity is needed.
    return DensityUtil.dip2px(CommonApplication.getContext(), this)
}

/**
 * 格式化秒数提示
 * @receiver 需要显示的秒数
 * @return 格式化后的提示文本
 */
fun Int.formatSecondsHint(): String {
    if (this <= 0) {
        return ""
    }

    val template = ResourceUtils.getString(R.string.noticable_comment_3619)
    // Only 60, 120, 600 and 1200 become minute text. Any other positive value stays in seconds, so
    // 90 gives "90 s" before it goes into the template.
    val secondsText = when (this) {
        60 -> "1 min"
        120 -> "2 min"
        600 -> "10 min"
        1200 -> "20 min"
        else -> "$this s"
    }

    return String.format(template, secondsText)
}

/**
 * 禁言状态下,检查是否已存在指定类型的系统消息
 * @param messageType 消息类型
 * @return true 如果已存在该类型消息，false 否则
 */
fun hasMessageOfType(messageType: Int): Boolean {
    // Outside mute mode this returns false without reading the list, even if a matching message is
    // present.
    if (LivingRoomManager.getInstance().isMuted) {
        LivingRoomManager.getInstance().multiLineList?.forEach { item ->
            if ((item as LivingRoomMessageEvent<*>).type == messageType) {
                return true
            }
        }
    }
    return false
}

/**
 * 检查直播间观众是否有系统消息。
 *
 * @receiver 通知对象。如果为空，则返回false。
 * @return 当 `tRecord` 不为空且 `tAudienceSystemMessage` 的 `mContent` 非空时返回true，否则返回false。
 */
fun ItemTallyInfoNotify?.hasAudienceSystemMessage(): Boolean {
    // Both tRecord and tAudienceSystemMessage must be present; even then, a null or empty mContent
    // gives false.
    if (this?.tRecord == null || this.tAudienceSystemMessage == null) {
        return false
    }

    return this.tAudienceSystemMessage?.mContent?.isNotEmpty() == true
}

/**
 * 替换模板中的 [theme] [lang] 等占位符为实际值，并支持额外的自定义占位符替换
 *
 * @receiver 包含占位符的模板字符串
 * @return 替换后的字符串
 */
fun String.replacePlaceholders(extraParams: Map<String, String>? = null): String {
    val isNightMode = NightShiftManager.getInstance().isNightMode
    val lang = LanguageUtil.getCurrentLanguage()
    // Night mode maps to "2"; any other mode maps to "1".
    val theme = if (isNightMode) "2" else "1"

    // Replaces every occurrence of each token. extraParams keys are matched literally, so callers
    // include the brackets, such as "[uid]". These keys are applied after lang and theme, in the
    // map's iteration order.
    var result = this.replace("[lang]", lang).replace("[theme]", theme)

    // 添加额外的占位符替换
    extraParams?.forEach { (key, value) ->
        result = result.replace(key, value)
    }

    return result
}
