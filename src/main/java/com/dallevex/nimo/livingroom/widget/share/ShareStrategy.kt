/*
 * Contract each share type implements: a key for the builder's multi-language lookup plus a
 * template filler.
 */
package com.dallevex.nimo.livingroom.widget.share

interface ShareStrategy {
    /**
     * config文件中的标记名，用于替换成多语言模板
     */
    fun getTemplate() : String

    @Deprecated("不做方法区分了，所以在别处统一处理")
    fun fillTemplate(content : String): String
}
