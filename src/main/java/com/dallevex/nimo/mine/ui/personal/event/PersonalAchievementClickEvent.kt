package com.dallevex.nimo.mine.ui.personal.event

/**
 * 个人页成就点击事件：类型、跳转地址和被点击用户的id
 */
class PersonalAchievementClickEvent(val type: Int, val url: String?, val udbUserId: Long, val userId: Long)
