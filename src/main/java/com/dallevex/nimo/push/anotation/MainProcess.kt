package com.dallevex.nimo.push.anotation

/**
 * 1.支持注解类上使用 @MainProcess
 * 2.支持注解函数上使用 @MainProcess
 *   eg: @MainProcess
 *     fun initServer() {}
 *
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class MainProcess()
