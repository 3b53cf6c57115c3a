/*
 * Routes WebView subresource loads through an OkHttp client with a disk cache, so repeated GETs
 * can be answered from stored copies. setUpCache must run first; until it does, client is null and
 * every request returns null, which lets the WebView load the resource itself. The public
 * interceptRequest unpacks a WebResourceRequest. The private overload filters it, copies its
 * headers and cookies onto an OkHttp request, and executes it synchronously. The result is rebuilt
 * as a WebResourceResponse with headers, MIME type, charset and status. One shared instance comes
 * from getInstance, and clearCache empties the cache directory.
 */
package com.dallevex.hybrid.webview

import android.content.Context
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.dallevex.hybrid.webview.utils.UrlHelper
import com.dallevex.hybrid.webview.utils.WebLog
import com.raldavex.collections.ListEx
import com.raldavex.collections.MapEx

import java.io.File
import java.io.IOException
import java.util.Locale

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HYWebCacheManager private constructor() {
    private var client: OkHttpClient? = null

    private fun checkUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        if (!url!!.startsWith("http")) {
            return false
        }
        val ext = getFileExtensionFromUrl(url)
        return !TextUtils.isEmpty(ext)
    }

    fun clearCache() {
        WebLog.info(TAG, "clearCache")
        try {
            // Does nothing before setUpCache has run. evictAll removes every stored entry, and an
            // IOException from it is logged, not thrown.
            client?.cache?.evictAll();
        } catch (ex: IOException) {
            WebLog.error(TAG, "clearCache_error, error:%s", ex.message)
        }
    }

    /**
     * A null request yields null, meaning the WebView performs the load; otherwise URL, headers
     * and method go to the private overload.
     */
    fun interceptRequest(
        request: WebResourceRequest?,
        cookies: String?,
        webview: IHYWebView
    ): WebResourceResponse? {
        if (request == null) {
            return null
        }
        return interceptRequest(
            request.url?.toString(),
            request.requestHeaders,
            request.method,
            cookies,
            webview = webview
        )
    }

    private fun interceptRequest(
        url: String?,
        requestHeaders: Map<String, String>?,
        method: String?,
        cookies: String?,
        webview: IHYWebView
    ): WebResourceResponse? {
        WebLog.debug(TAG, "interceptRequest url:%s, headers:%s, method:%s", url, requestHeaders, method)
        if (client == null) {
            return null
        }
        // 检测url
        if (!checkUrl(url)) {
            return null
        }
        // range请求不处理
        if (requestHeaders != null && MapEx.containsKey(requestHeaders, "Range", false)) {
            return null
        }
        // The comparison is case-sensitive, so any method other than exactly "GET", including an
        // empty one, is left to the WebView.
        if (TextUtils.isEmpty(method) || method != "GET") {
            return null
        }

        WebLog.info(TAG, "{hyweb load} WebResourceIntercept, url:%s, pointer:%s", UrlHelper.getNoParameterUrl(url), webview.hashCode())
        // Declared outside the try so the catch block can close a response obtained before a later
        // step threw.
        var openResponse: Response? = null
        try {
            val builder = Request.Builder().url(url!!)
            builder.method(method!!, null)
            // 设置headers
            if (requestHeaders != null && requestHeaders.isNotEmpty()) {
                for ((key, value) in MapEx.entrySet(requestHeaders)) {
                    builder.addHeader(key, value)
                }
            }
            // addHeader appends rather than replaces, so these cookies go out in addition to any
            // Cookie header copied from the request.
            if (!TextUtils.isEmpty(cookies)) {
                builder.addHeader("Cookie", cookies!!)
            }
            val call = client?.newCall(builder.build()) ?: return null
            // Blocks the calling thread until OkHttp answers, either from the network or from its
            // Cache according to the response's HTTP caching headers.
            val response = call.execute()
            openResponse = response
            WebLog.error(TAG, "from cache = %s" , response.cacheResponse != null)
            response.body?.let { body ->
                val resultHeaders = mutableMapOf<String, String>()
                if (response.headers != null && response.headers.size > 0) {
                    val size = response.headers.size
                    if (size > 0) {
                        for (i in 0..size - 1) {
                            MapEx.put(resultHeaders, response.headers.name(i), response.headers.value(i))
                        }
                    }
                }
                var mimeType: String? = null
                var responseEncoding = ""
                // Guessed from the URL's extension; it is used only when the response has no
                // Content-Type or an empty one.
                val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
                val value = response.headers.get("Content-Type")
                if (value == null || value.isEmpty()) {
                    mimeType = contentType
                } else {
                    // Example: "text/html; charset=UTF-8" splits into "text/html" and "
                    // charset=UTF-8", giving mimeType "text/html" and encoding "UTF-8". Without a
                    // charset parameter, the encoding stays "".
                    val split = value.split(";")
                    mimeType = ListEx.getOrDefault(split,0,"").trim().toString()

                    for (item in split) {
                        val result = item.trim().toString().split("=")
                        if (result.size == 2) {
                            val key = ListEx.getOrDefault(result,0,"").trim().toString().lowercase(Locale.getDefault())
                            val value = ListEx.getOrDefault(result,1,"").trim().toString()
                            if (key == "charset") {
                                responseEncoding = value
                                break
                            }
                        }
                    }
                }

                if (mimeType != null && body.byteStream() != null) {
                    // A 504 response is closed and not passed on, so the WebView retries the load
                    // itself.
                    if (response.code == 504) {
                        WebLog.error(TAG, "interceptRequest_return null， resonse code is 504, url:%s", url)
                        response.close()
                        return null
                    }
                    // The WebView reads the body stream directly, which is why the response is not
                    // closed on this success path.
                    val webResourceResponse = WebResourceResponse(mimeType, responseEncoding, body.byteStream())
                    var message = response.message
                    if (TextUtils.isEmpty(message)) {
                        message = "OK"
                    }
                    // Android rejects codes outside 100..599, codes in 300..399 and an empty
                    // reason phrase. The "OK" default covers the phrase, but a redirect status
                    // lands in this catch and returns null.
                    try {
                        webResourceResponse.setStatusCodeAndReasonPhrase(response.code, message)
                    } catch (eb: Exception) {
                        eb.printStackTrace()
                        WebLog.error(TAG, "interceptRequest_error_0, url:%s, code:%s, message:%s, error:%s", url, response.code, message, eb.message)
                        response.close()
                        return null
                    }
                    webResourceResponse.responseHeaders = resultHeaders
                    return webResourceResponse
                }
                WebLog.error(TAG, "interceptRequest_return null， mimeType or byteStream is null, url:%s", url)
                response.close()
                return null
            }
            // Reached when the response has no body.
            WebLog.error(TAG, "interceptRequest_return null, url:%s", url)
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            WebLog.error(TAG, "interceptRequest_error_1, url:%s,error:%s", url, e.message)
            openResponse?.close()
            return null
        }
    }

    fun setUpCache(context: Context, size: Long) {
        // The size is in megabytes: 50 gives 52,428,800 bytes, stored in "CacheWebViewCache" under
        // the app's cache directory.
        client = okhttp3.OkHttpClient.Builder().cache(
            Cache(
                File(context.cacheDir.toString(), "CacheWebViewCache"),
                size * 1024 * 1024
            )
        ).build()
    }

    companion object {
        private var instance: HYWebCacheManager? = null


        fun getFileExtensionFromUrl(url: String?): String {
            val urlLower = url?.lowercase(Locale.getDefault())
            if (!TextUtils.isEmpty(urlLower)) {
                // 截取#号之前的部分，#号后面为锚点
                var endIndex = urlLower!!.lastIndexOf('#')
                var fileName = if (endIndex > 0) urlLower.take(endIndex) else urlLower
                // 去掉后面的参数
                endIndex = fileName.lastIndexOf('?')
                fileName = if (endIndex > 0) fileName.take(endIndex) else fileName
                // 找出文件后缀
                endIndex = fileName.lastIndexOf('/')
                fileName = if (endIndex >= 0) fileName.substring(endIndex + 1) else fileName
                if (fileName.isNotEmpty()) {
                    endIndex = fileName.lastIndexOf('.')
                    if (endIndex >= 0) {
                        return fileName.substring(endIndex + 1)
                    }
                }
            }
            return ""
        }

        /**
         * Lazily creates the shared manager, locking on the class so concurrent first callers
         * receive the same instance.
         */
        fun getInstance(): HYWebCacheManager? =
            instance ?: synchronized(HYWebCacheManager::class.java) {
                if (instance == null) instance = HYWebCacheManager()
                instance
            }

        private const val TAG = "HYWebCacheManager"
    }
}
