/*
 * Holds a privacy setting's config type and content, with fixed integer codes for three setting
 * types.
 */
package com.dallevex.nimo.mine.ui.bean

open class PrivacyDataBean(val configType: Int?, val content: String?) {
    sealed class Type(val value: Int) {
        object FollowList : Type(12)
        object BlockList : Type(1000)
        object HideWealthValue : Type(1001)
    }
}
