/*
 * Caches static assets and HTML pages from nimo.tv and nimostatic.tv hosts on external storage, so
 * a WebView can be served from disk. interceptRequest either answers a request from a cached file
 * or queues the URL. downloadPendingSources later drains the asset queue through DownloadManager
 * with one or two downloads in flight, and each finished download starts the next round. An HTML
 * page is first downloaded to a temp file; its onSuccess path decides whether to replace the
 * cached copy and posts HtmlCacheUpdateEvent when it does. clearCacheIfExpired runs trimCache on
 * an IO thread at most once per valid period, deleting files by age until the total size fits.
 */
package com.dallevex.nimo.common.webview.utils

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.AnrBlackUtil
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.HtmlCacheUpdateEvent
import com.dallevex.nimo.utils.NetworkManager as NetworkUtils
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.Md5Util
import com.dallevex.nimo.utils.SharedPreferenceManager

import huya.com.libcommon.CommonApplication
import huya.com.network.download.DownloadListener
import huya.com.network.download.DownloadManager.INSTANCE as DownloadManager
import huya.com.network.download.SpeedLimitManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import okio.buffer
import okio.source

@SuppressLint("CheckResult")
object NiMoWebCache {
    /**
     * Root of every cached file. It can be null, and then clearing is skipped.
     */
    val cacheDir = CommonApplication.getContext().getExternalFilesDir("web_cache")
    /**
     * The default is ten days in milliseconds (10*24*3600*1000 = 864,000,000). It sets how often
     * trimming runs and is the base for the age thresholds in trimCache.
     */
    private val cacheValidTime = DynamicConfigManager.getInstance().getLong(
        "WebCacheValidTime",
        10 * 24 * 3600 * 1000L
    )
    /**
     * The default is 50 MiB (52,428,800 bytes). trimCache compares the surviving size against this
     * value and against twice this value.
     */
    private val cacheSizeLimit = DynamicConfigManager.getInstance().getLong(
        "WebCacheSizeLimit",
        50 * 1024 * 1024L
    )

    /**
     * Running byte total written by clearExpired. trimCache resets it to 0 before each pass, so it
     * only reflects the files kept by the latest pass.
     */
    private var totalCacheSize = 0L
    var cacheKeyPrefix = ""
        set(value) {
            field = value
        }

    /**
     * Counts downloads started by downloadPendingSources whose listener has not fired yet. It is
     * compared against getMaxConcurrentDownloads.
     */
    @Volatile
    private var activeDownloads = 0
    /**
     * These flags are read once, when the object is first used, and are forced off while
     * AnrBlackUtil reports blocking.
     */
    val cacheEnabled = !AnrBlackUtil.isAnrBlocked() && DynamicConfigManager.getInstance().getInt("WebCacheEnable", 1) > 0
    val preLoadEnabled = !AnrBlackUtil.isAnrBlocked() && DynamicConfigManager.getInstance().getInt("WebCachePreLoad", 1) > 0
    /**
     * True only when WebCachePreLoad is exactly 2, which also keeps preLoadEnabled true.
     */
    val preLoadStrict = !AnrBlackUtil.isAnrBlocked() && DynamicConfigManager.getInstance().getInt("WebCachePreLoad", 2) == 2
    val loadAfterFirstNetwork = !AnrBlackUtil.isAnrBlocked() && DynamicConfigManager.getInstance().getInt("WebCacheAfterFirstNetwork", 1) > 0
    /**
     * HTML caching stays off unless the config sets WebCacheHTMLEnable above 0. Unlike the flags
     * above, it ignores AnrBlackUtil.
     */
    val htmlEnabled = DynamicConfigManager.getInstance().getInt("WebCacheHTMLEnable", 0) > 0

    /**
     * Minimum age in ms (default 120000, two minutes) that a cached HTML file must reach before a
     * differing download may overwrite it.
     */
    val reloadColdDownTime = DynamicConfigManager.getInstance().getLong("WebReloadColdDownTime", 120000)

    /**
     * URLs of missing assets, queued by interceptRequest. Because this is a set, repeated misses
     * for one URL are queued only once.
     */
    private val pendingSources = Collections.synchronizedSet(HashSet<String>())

    /**
     * Maps a query-stripped HTML URL, which is the cache key, to the full URL to download. A later
     * request with the same key replaces the earlier full URL.
     */
    private val pendingHtml = ConcurrentHashMap<String, String>()

    /**
     * The new clear time is stored before trimming, so the next attempt waits a full period. On
     * the first call the stored time is 0, so only the timestamp is recorded and nothing is
     * deleted.
     */
    fun clearCacheIfExpired() {
        val currentTime = System.currentTimeMillis()
        val lastClearTime = SharedPreferenceManager.getLong("pref_key_web_view_cache", "key_clear_cache_time", 0L)
        if (currentTime - lastClearTime > cacheValidTime) {
            SharedPreferenceManager.putLong("pref_key_web_view_cache", "key_clear_cache_time",currentTime)
            if(lastClearTime == 0L) return
            // If cacheDir is null, the method returns here after the timestamp has already been
            // saved.
            Observable.just(cacheDir ?: return)
                .flatMap {
                    trimCache(it)
                }
                .subscribeOn(Schedulers.io()).subscribe()
        }
    }

    // 按有效期的 3 倍、2 倍、1 倍逐级清理过期缓存
    private fun trimCache(root: File): Observable<Boolean> {
        // Pass 1 deletes files older than 3 periods (30 days with defaults). Example: if 70 MiB
        // survive, that exceeds 50 MiB, so pass 2 drops files older than 20 days.
        totalCacheSize = 0
        clearExpired(root, cacheValidTime * 3)
        LogUtil.info("NiMoWebCache", "Cache size after 1st clear: $totalCacheSize")
        if (totalCacheSize > cacheSizeLimit) {
            totalCacheSize = 0
            clearExpired(root, cacheValidTime * 2)
            LogUtil.info("NiMoWebCache", "Cache size after 2nd clear: $totalCacheSize")
        }
        // The third pass (files older than 10 days by default) runs only when more than twice the
        // limit remains, so a size between one and two limits is kept.
        if (totalCacheSize > cacheSizeLimit * 2) {
            totalCacheSize = 0
            clearExpired(root, cacheValidTime)
            LogUtil.info("NiMoWebCache", "Cache size after 3rd clear: $totalCacheSize")
        }
        return Observable.just(true)
    }

    /**
     * Walks the tree depth first. Empty directories are removed, files older than period are
     * deleted, and each kept file's length is added to totalCacheSize. A directory is checked for
     * emptiness before recursing, so one emptied by this walk is only removed on a later call.
     */
    private fun clearExpired(root: File, period: Long) {
        root.listFiles()?.forEach {
            if (it.isDirectory) {
                if (it.listFiles()?.size == 0) {
                    FileUtil.deleteRecursively(it)
                } else {
                    clearExpired(it, period)
                }
            } else {
                if (System.currentTimeMillis() - it.lastModified() > period) {
                    FileUtil.deleteRecursively(it)
                } else {
                    totalCacheSize += it.length()
                }
            }
        }
    }

    /**
     * Returns a response only for a cached png, webp, css, mp3 or js file; every other path
     * returns null so the WebView loads from the network. With preLoad true the file time is not
     * touched, so preloading does not extend a file's life under trimming.
     */
    fun interceptRequest(request: WebResourceRequest, preLoad: Boolean = false): WebResourceResponse? {
        if (!cacheEnabled) return null
        // A null host passes this check, because both let blocks then yield null rather than true.
        if(request.url.host?.let { it != "nimo.tv" && !it.endsWith(".nimo.tv") } == true
            && request.url.host?.let { it != "nimostatic.tv" && !it.endsWith(".nimostatic.tv") } == true) return null
        val originalUrl = request.url.toString()
        val accept = request.requestHeaders
        val extension = MimeTypeMap.getFileExtensionFromUrl(originalUrl)
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // When MimeTypeMap gives no type for js below Android Q, the type is filled in here so
        // that scripts still reach the cache branch.
        if (mimeType == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && TextUtils.equals(extension, "js")) {
            mimeType = "application/javascript"
        }
        // HTML is recognised by an Accept header beginning with text/html. It is never served from
        // here; it is only queued for download, and getCachedHtml is the read side.
        if (htmlEnabled
            && originalUrl.startsWith("http")
            && !TextUtils.isEmpty(accept["Accept"])
            && accept["Accept"]?.startsWith("text/html") == true
        ) {
            LogUtil.info("NiMoWebCache", "html originalUrl: $originalUrl")
            val qIndex = originalUrl.indexOfFirst { it == '?' }
            if (qIndex > 0) {
                val transformUrl = originalUrl.substring(0, qIndex)
                pendingHtml[transformUrl] = originalUrl
                LogUtil.info("NiMoWebCache", "html transformUrl : $transformUrl")
            } else {
                pendingHtml[originalUrl] = originalUrl
            }
            downloadPendingHtml()
            return null
        }
        // Any URL containing noprecache, in any letter case, bypasses the cache.
        if (!originalUrl.contains("noprecache", ignoreCase = true) && (isImageMime(mimeType) || isScriptMime(mimeType))) {
            val transformUrl = request.url.path ?: originalUrl
            val cacheFile = File(cacheDir, transformUrl)
            // Rejects paths that resolve outside cacheDir, for instance through .. segments.
            if (!isInCacheDir(cacheFile)) return null
            if (cacheFile.exists()) {
                return try {
                    LogUtil.debugWithTag("NiMoWebCache", "cache exist: $transformUrl")
                    if(!preLoad) {
                        // Touching the file keeps it young for clearExpired, which measures age
                        // from lastModified.
                        cacheFile.setLastModified(System.currentTimeMillis().coerceAtLeast(0))
                    }
                    WebResourceResponse(mimeType, "UTF-8", BufferedInputStream(FileInputStream(cacheFile))).apply {
                        // The wildcard CORS header lets cross-origin pages use the cached
                        // response.
                        responseHeaders = Collections.singletonMap("Access-Control-Allow-Origin", "*")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            } else {
                LogUtil.debugWithTag("NiMoWebCache", "cache not exist: $transformUrl")
                // The URL is only queued here; the download starts when downloadPendingSources is
                // called.
                pendingSources.add(originalUrl)
                return null
            }
        } else {
            LogUtil.debugWithTag("NiMoWebCache", "cache not need: ${request.url.path}")
            return null
        }
    }

    /**
     * Compares canonical paths, so .. and symlinks are resolved first. The appended separator
     * stops a sibling such as web_cache2 from matching. Any exception gives false.
     */
    private fun isInCacheDir(file: File): Boolean {
        return runCatching {
            val base = (cacheDir ?: File("")).canonicalPath
            file.canonicalPath.startsWith(base + File.separator)
        }.getOrDefault(false)
    }

    private fun isImageMime(mimeType: String?): Boolean {
        return TextUtils.equals(mimeType, "image/png") || TextUtils.equals(mimeType, "image/webp")
    }

    private fun isScriptMime(mimeType: String?): Boolean {
        return TextUtils.equals(mimeType, "text/css")
            || TextUtils.equals(mimeType, "audio/mpeg")
            || TextUtils.equals(mimeType, "application/javascript")
    }

    /**
     * Starts downloads until the queue is empty or the concurrency cap is reached.
     * onDownloadFinished calls it again, so each completion pulls the next URL. While offline it
     * does nothing and leaves the queue for a later call.
     */
    fun downloadPendingSources() {
        if (pendingSources.isEmpty()) return
        if (!NetworkUtils.isNetworkAvailable(CommonApplication.getContext())) {
            return
        }
        while (pendingSources.size > 0 && activeDownloads < getMaxConcurrentDownloads()) {
            // The set's lock is held while taking its iterator, as a synchronized set requires for
            // iteration.
            val it = synchronized(pendingSources) { pendingSources.iterator().next() }
            val key = Uri.parse(it).path ?: it
            // The target is cacheDir plus the URL path, the same file that interceptRequest looks
            // up.
            val target = "${cacheDir?.path}$key"
            if (!isInCacheDir(File(target))) {
                pendingSources.remove(it)
                continue
            }
            activeDownloads ++
            DownloadManager.startDownload(it, target, object : DownloadListener {
                override fun onError(errorCode: Int) {
                    onDownloadFinished()
                }

                override fun onSuccess() {
                    onDownloadFinished()
                }

                override fun onProgress(progress: Int) {
                }
            })
            // The URL is removed from the queue right after its download is started; the loop then
            // takes whatever entry the set yields next.
            pendingSources.remove(it)
        }
    }

    /**
     * Runs on the listener's callback thread. In a live room it waits 2 seconds before starting
     * more, which with a cap of 1 spaces downloads apart.
     */
    private fun onDownloadFinished() {
        activeDownloads --
        if (SpeedLimitManager.inLiveRoom) {
            runCatching { Thread.sleep(2000) }
        }
        downloadPendingSources()
    }

    /**
     * One download at a time inside a live room, otherwise two.
     */
    private fun getMaxConcurrentDownloads(): Int {
        return if (SpeedLimitManager.inLiveRoom) {
            1
        } else {
            2
        }
    }

    // 下载 html 到临时文件，与已有缓存比较后决定是否更新缓存
    private fun downloadPendingHtml() {
        if (pendingHtml.isEmpty()) return
        // Each pass takes the first entry and removes it right after its download starts.
        // runCatching with continue covers the map emptying between the hasNext and next calls.
        while (pendingHtml.entries.iterator().hasNext()) {
            val it = runCatching { pendingHtml.entries.iterator().next() }.getOrNull() ?: continue
            LogUtil.info("NiMoWebCache", "start download html: ${it.value}")
            val path = "${cacheDir?.path}/${it.key}"
            if (!isInCacheDir(File(path))) {
                pendingHtml.remove(it.key)
                continue
            }
            // The page downloads to path.tmp so the served copy stays untouched until the
            // comparison.
            val tn = "$path.tmp"
            DownloadManager.startDownload(it.value, tn, object : DownloadListener {
                override fun onError(errorCode: Int) {
                    LogUtil.info("NiMoWebCache", "download html error: code=$errorCode url=${it.value}")
                    // On error the cached page itself is deleted, so getCachedHtml returns null
                    // until a later download succeeds.
                    FileUtil.deleteRecursively(File(path))
                }

                override fun onSuccess() {
                    // The comparison runs on an IO thread, and its result is delivered on the main
                    // thread.
                    Observable.just(tn)
                        .flatMap {
                            val tmpFile = File(tn)
                            val cacheFile = File(path)
                            // On a first download the copy is stored but false is returned, so no
                            // update event is posted.
                            if (!cacheFile.exists()) {
                                LogUtil.debugWithTag("NiMoWebCache", "cacheFile is not exist. cache it now.")
                                FileUtil.copyFile(File(tn), File(path))
                                FileUtil.deleteRecursively(tmpFile)
                                return@flatMap Observable.just(false)
                            }
                            var needUpdate = false
                            // When lengths differ, the cache is replaced unless it was modified
                            // within reloadColdDownTime. Example: a cache modified 60 s ago, with
                            // the default 120 s, keeps the old copy and leaves the tmp file in
                            // place.
                            if (tmpFile.exists() && cacheFile.exists() && tmpFile.length() != cacheFile.length()) {
                                if (System.currentTimeMillis() - cacheFile.lastModified() < reloadColdDownTime) {
                                    LogUtil.info(
                                        "NiMoWebCache",
                                        "reload cooling time:different length, cache file updated currentTime:" +
                                                "${System.currentTimeMillis()} fileLastModify:${cacheFile.lastModified()}"
                                    )
                                    return@flatMap Observable.just(false)
                                }
                                cacheFile.setLastModified(System.currentTimeMillis().coerceAtLeast(0))
                                needUpdate = FileUtil.copyFile(File(tn), File(path))
                                FileUtil.deleteRecursively(tmpFile)
                                // If the copy fails, the cache file is deleted.
                                if (!needUpdate) {
                                    FileUtil.deleteRecursively(cacheFile)
                                }
                            } else {
                                // Equal lengths fall through to an MD5 comparison. Matching
                                // content only refreshes the file time, which also restarts the
                                // cooldown.
                                val md5 = Md5Util.md5OfFile(cacheFile)
                                val md52 = Md5Util.md5OfFile(tmpFile)
                                LogUtil.info("NiMoWebCache", "cacheFileMD5: $md5  tmpFileMD5: $md52")
                                if (!tmpFile.exists() || !cacheFile.exists() || md5 == md52) {
                                    FileUtil.deleteRecursively(tmpFile)
                                    cacheFile.setLastModified(System.currentTimeMillis().coerceAtLeast(0))
                                } else {
                                    if (System.currentTimeMillis() - cacheFile.lastModified() < reloadColdDownTime) {
                                        LogUtil.info(
                                            "NiMoWebCache",
                                            "reload cooling time:different md5, cache file updated currentTime:" +
                                                    "${System.currentTimeMillis()} fileLastModify:${cacheFile.lastModified()}"
                                        )
                                        return@flatMap Observable.just(false)
                                    }
                                    cacheFile.setLastModified(System.currentTimeMillis().coerceAtLeast(0))
                                    needUpdate = FileUtil.copyFile(tmpFile, cacheFile)
                                    FileUtil.deleteRecursively(tmpFile)
                                    if (!needUpdate) {
                                        FileUtil.deleteRecursively(cacheFile)
                                    }
                                }
                            }
                            // True only when differing content was copied over the cache.
                            Observable.just(needUpdate)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe { needUpdate ->
                            LogUtil.info("NiMoWebCache", "needUpdate=$needUpdate value=${it.value}")
                            // Listeners receive the full URL, query included.
                            if (needUpdate) {
                                EventBusManager.postEvent(HtmlCacheUpdateEvent(it.value))
                            }
                        }
                }

                override fun onProgress(progress: Int) {
                }
            })
            pendingHtml.remove(it.key)
        }
    }

    /**
     * Returns the cached page for the query-stripped URL, or null when HTML caching is off, the
     * URL is blank or no file exists. Lines are rejoined with \n, so the text ends with a newline
     * and CRLF endings become LF.
     */
    fun getCachedHtml(url: String?): String? {
        if (!htmlEnabled || url.isNullOrBlank()) return null
        val qIndex = url.indexOfFirst { it == '?' }
        val key = if (qIndex > 0) {
            url.substring(0, qIndex)
        } else {
            url
        }
        val cacheFile = File(cacheDir, key)
        if (!isInCacheDir(cacheFile)) return null
        val html = runCatching {
            if (!cacheFile.exists()) return@runCatching null
            val data = StringBuilder()
            cacheFile.source().buffer().use {
                while (true) {
                    val line = it.readUtf8Line() ?: break
                    data.append(line).append("\n")
                }
            }
            data.toString()
        }.getOrNull()
        LogUtil.info("NiMoWebCache", "getCachedHtml url: $url hasCached : ${!html.isNullOrBlank()}")
        // A hit also queues a fresh download, so a newer page is stored and announced by
        // HtmlCacheUpdateEvent.
        if (!html.isNullOrBlank()) {
            pendingHtml[key] = url
            LogUtil.info("NiMoWebCache", "add html cache transformUrl : $key. url : $url")
            downloadPendingHtml()
        }
        return html
    }
}
