package com.dallevex.nimo.im.api

/*
 * Desc: message center settings that the app gives
 */
interface IImConfig {

    fun getImGroupChatJoinLinkRegex(): String

    fun isShowGif(): Boolean
}
