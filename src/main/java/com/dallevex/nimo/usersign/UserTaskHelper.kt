package com.dallevex.nimo.usersign

/**
 * Kept only in memory, so both flags return to false when the process restarts.
 */
object UserTaskHelper {
    var dialogShown: Boolean = false
    // 今日是否显示签到弹框
    var dialogShownToday: Boolean = false
}
