package com.dallevex.nimo.event

/**
 * 显示签到详情弹窗
 */
data class ShowUserSignDetailDialogEvent(val day: Int, val checkRewardList: ArrayList<*>)
