package com.dallevex.hybrid.webview.core

/**
 * Settings of the web view's own resource cache: which hosts it serves, and which urls and file
 * extensions it leaves to the network.
 */
interface ICacheHandler {
    fun getHostWhiteList(): List<String>?
    fun getUrlBlackList(): List<String>?
    fun getExtensionBlackList(): List<String>
    fun enableCustomCache(): Boolean
}
