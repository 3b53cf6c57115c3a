/*
 * Base class for a single switch. saveValue turns a fetched string into T and stores it, falling
 * back to defaultValue when the string is null, empty or unparsable. Subclasses supply the
 * parsing, storing and reading. The value property calls getValue on each access, so it always
 * reflects storage.
 */
package com.dallevex.nimo.splashswitch

import com.dallevex.nimo.utils.LogUtil

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.SwitchConfig.kt
 * 该类描述: 开关配置类
 */
abstract class SwitchConfig<T>(
    val key: String,//对应接口获取的字段名
    val spConfig: String,//当前开关配置所在的sp名称
    val defaultValue: T//缺省值
) {

    /**
     *  接口拉下来的数据 转换后存入sp, 为空或转换失败时存入缺省值
     */
    fun saveValue(str: String?) {
        LogUtil.info(TAG, "saveValueStr: str=$str obj=$this")
        if (str.isNullOrEmpty()) {
            applyValue(defaultValue)
        } else {
            try {
                applyValue(parseValue(str))
            } catch (e: Throwable) {
                // Any Throwable thrown by parsing or by the first store ends up here; for example
                // "abc" for an Int switch stores the default.
                applyValue(defaultValue)
                LogUtil.error(TAG, "saveValue fail. use default val $defaultValue")
                LogUtil.error(TAG, "e=$e")
            }
        }
    }

    /**
     * str 转成对应的类型
     */
    abstract fun parseValue(str: String): T

    abstract fun applyValue(value: T)

    abstract fun getValue(): T

    val value: T
        /**
         * Gives Java callers value(), because the getter's default JVM name getValue() would clash
         * with the abstract getValue method.
         */
        @JvmName("value") get() = getValue()

    companion object {
        private const val TAG = "SwitchConfig"
    }
}
