package com.dallevex.nimo.push.anotation

/**
 * 1.支持注解类上使用 @PushProcess
 * 2.支持注解函数上使用 @PushProcess
 *  eg: @PushProcess
 *    fun initTask() {}
 *
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class PushProcess()
