/*
 * A chat adapter filter whose matches returns false for every notice, whatever its content.
 */
package com.dallevex.nimo.impl

import com.dallevex.nimo.impl.notice.AbsNotice

/**
 * 消息过滤器
 * @param templateType  房间模式
 */
class AnchorShowPublicFilter(
    private val templateType: Int
): ChatAdapterFilter() {
    override fun matches(notice: AbsNotice<*>): Boolean {
        return false
    }
}
