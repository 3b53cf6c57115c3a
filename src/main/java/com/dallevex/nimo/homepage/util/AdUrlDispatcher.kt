package com.dallevex.nimo.homepage.util

import android.net.Uri
import com.dallevex.nimo.utils.LogUtil

/**
 * The links of clicked ads: an app-store link (market:// or the store's web page) is opened in the
 * store app, and when no store app can open it the store's web page is the fallback. Other links
 * are used as they are.
 */
object AdUrlDispatcher {

    private const val TAG = "AdUrlDispatcher"
    private const val MARKET_PREFIX = "market://details?"
    private const val STORE_WEB_PREFIX = "https://play.google.com/store/apps/details?"

    fun isAdStoreUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(url)
        return uri.scheme == "market" || uri.host == "play.google.com"
    }

    /** The link to open: a store link as market://, any other link unchanged. */
    fun parseUrl(url: String?, from: String?): String? {
        val result = if (isAdStoreUrl(url)) MARKET_PREFIX + query(url) else url
        LogUtil.info(TAG, "parseUrl from $from: $url -> $result")
        return result
    }

    /** The store's web page for a store link, otherwise the link itself. */
    fun getAdStoreWebUrl(url: String?): String? {
        return if (isAdStoreUrl(url)) STORE_WEB_PREFIX + query(url) else url
    }

    fun getResultUrl(url: String?, from: String): String? = parseUrl(url, from)

    fun isMarketUrl(url: String?): Boolean = isAdStoreUrl(url)

    fun getFallbackUrl(url: String?): String? = getAdStoreWebUrl(url)

    private fun query(url: String?): String = Uri.parse(url).encodedQuery ?: ""
}
