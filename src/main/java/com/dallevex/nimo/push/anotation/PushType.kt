package com.dallevex.nimo.push.anotation

/**
 * 1.支持注解函数参数上使用 @PushType
 *   eg:   refresh(@PushType type: PushInitBean)
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PushType
