package com.dallevex.nimo.mine.ui.personal.event

/**
 * SDK用的一些event
 */
// 关闭个人中心
abstract class PersonalCloseActivityEventForSdk
