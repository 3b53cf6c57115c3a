package com.dallevex.nimo.event

/**
 * Description :  领取礼券页面消失事件类
 */
class CouponReceiveEvent
