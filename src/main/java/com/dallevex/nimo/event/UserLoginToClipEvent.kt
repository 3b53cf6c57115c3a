package com.dallevex.nimo.event

/**
 * @Description: 用户登录成功后，
 * 接收通知登录成功。
 * 通知切片开始上报。
 */
class UserLoginToClipEvent
