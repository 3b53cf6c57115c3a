package com.dallevex.nimo.event

/**
 * @Description: 点击关注后，未登录，登录成功后需要给首页发送登录成功通知可以继续关注
 */
class LoginToStreamEvent
