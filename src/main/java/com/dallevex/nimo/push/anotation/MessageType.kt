package com.dallevex.nimo.push.anotation

/**
 * 1.支持注解函数参数上使用 @MessageType
 *   eg:   refresh(@MessageType type: PushInitBean)
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MessageType
