/*
 * Queues gift resource downloads under a concurrency cap, runs them through DownloadManager and
 * unzips archives once they are in place. download and downloadWithPriority go to requestDownload.
 * It ignores a URL that is already in flight, parks it in waitingList (at the front when isFirst
 * is set) or starts it. Each success, failure or already-present result calls startNextWaiting,
 * which frees the slot and pulls waiting entries until the cap is reached again. The two lists and
 * retryCounts are shared state touched mostly by the synchronized methods, and the single instance
 * comes from InstanceHolder.
 */
package com.dallevex.nimo.livingroom.manager.gift

import com.dallevex.mtp.crashreport.CrashReport
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.AnrBlackUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.res.ResMonitorManager
import huya.com.network.download.DownloadListener
import huya.com.network.download.DownloadManager.INSTANCE as DownloadManager
import huya.com.network.download.SpeedLimitManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Arrays
import java.util.LinkedList

class GiftResourceDownloader private constructor() {
    private val tag = "GiftResourceDownloader"
    /**
     * Entries not yet started, taken from the front, so isFirst requests placed at index 0 run
     * next.
     */
    private val waitingList = LinkedList<GiftDownloadInfo>()
    /**
     * URLs currently in flight, and its size is what gets compared against maxConcurrency.
     */
    private val downloadingList = LinkedList<String>()
    /**
     * Retries used per URL, cleared on success so a later failure of the same URL may retry again.
     */
    private val retryCounts = HashMap<String, Int>()

    init {
        clearAll()
    }

    /**
     * 检查是否命中【问题url】列表，如果命中则上报
     */
    private fun checkErrorUrl(url: String) {
        val blackList = ABTestManager.getInstance().giftEffectReportErrorGiftUrlList
        if (blackList != null) {
            for (listedUrl in blackList){
                // each listed url is used as the pattern; an empty entry (the unset config splits
                // into one) would match every url, so it is skipped
                if (listedUrl.isEmpty()) continue
                // Each entry is treated as a case-insensitive regex and only needs to match
                // somewhere inside the URL.
                val r = listedUrl.toRegex(RegexOption.IGNORE_CASE)
                if (r.containsMatchIn(url)) {
                    val logList = ArrayList<String>()
                    logList.add("error url: $url")
                    try {
                        // The current thread's stack shows which caller requested the listed URL,
                        // and the report is sent on an io thread.
                        val stackTrace = Thread.currentThread().stackTrace
                        stackTrace.forEach {
                            val txt = it.toString()
                            logList.add(txt)
                        }
                    } catch (e: Exception) {
                        logList.clear()
                        val txt = Arrays.toString(e.stackTrace)
                        logList.add(txt)
                    }
                    Completable.fromAction {
                        reportErrorUrl(logList)
                    }.subscribeOn(Schedulers.io()).subscribe()
                    // Returning after the first match limits each call to at most one report.
                    return
                }
            }
        }
    }

    private fun reportDownloadSuccess(giftUrl: String, savedPath: String) {
        // 下载成功，上报资源下载成功事件
        val fileLen: Long = try {
            File(savedPath).length()
        } catch (th: Throwable) {
            -1
        }
        ResMonitorManager.instance.downloadSuccess(giftUrl, fileLen)
    }

    private val maxConcurrency: Int
        /**
         * In a live room only one download runs at a time, otherwise the cap is maxThreads.
         */
        private get() = if (SpeedLimitManager.inLiveRoom) 1 else maxThreads

    private fun retryDownload(giftUrl: String, savedPath: String) {
        // A URL gets at most one retry: the first failure stores 1 and retries, and a second
        // failure finds 1, which is not below 1, so it stops.
        if (retryCounts.containsKey(giftUrl)) {
            var count = retryCounts[giftUrl]!!
            if (count < 1) {
                startDownloadGiftRes(giftUrl, savedPath, true)
            }
            retryCounts[giftUrl] = count
        } else {
            retryCounts[giftUrl] = 1
            startDownloadGiftRes(giftUrl, savedPath, true)
        }
    }

    @Synchronized
    private fun startNextWaiting(giftUrl: String) {
        // Removing the URL first frees its slot before waiting entries are pulled.
        downloadingList.remove(giftUrl)
        // 如果是直播间则每秒最多下载1个资源
        if (SpeedLimitManager.inLiveRoom) {
            // The sleep runs inside the instance lock, so other synchronized calls wait out the
            // second as well.
            try {
                Thread.sleep(1000)
            } catch (th: Throwable) {
            }
        }
        // For example, with a cap of 2, one download running and three waiting, one entry is
        // started, the running count reaches 2, and the loop stops with two still waiting.
        var size = waitingList.size
        while (size > 0 && downloadingList.size < maxConcurrency) {
            try {
                val info = waitingList.removeFirst()
                LogUtil.debugFormat(tag, "waitingList size=%s", --size)
                // isFirst false here, so a URL that is already running is simply dropped from the
                // queue.
                requestDownload(info.giftUrl, info.savePath, false)
            } catch (ignore: NoSuchElementException) {
                break
            }
        }
        // Runs only once the queue and in-flight list are both empty, re-enabling the feedback
        // that download() turned off.
        if (size == 0 && downloadingList.size == 0) {
            GiftFeedbackHelper.setEnabled(true)
            // 所有下载任务结束，上报时间
            ResMonitorManager.instance.downloadCostTimeReport(maxConcurrency)
        }
    }

    @Synchronized
    private fun requestDownload(url: String, savePath: String, isFirst: Boolean) {
        checkErrorUrl(url)
        // A duplicate request for a running URL does nothing, and its savePath is ignored.
        if (downloadingList.contains(url)) {
            LogUtil.debugFormat(tag, "downloading, url=%s", url)
        } else if (downloadingList.size >= maxConcurrency) {
            // 满了, 添加等待
            var indexInWaiting = -1
            // Linear scan by URL, so only the first waiting entry for a URL is found.
            for ((i, info) in waitingList.withIndex()) {
                if (info.giftUrl == url) {
                    indexInWaiting = i
                    break
                }
            }
            LogUtil.debugFormat(tag, "requestDownload, indexInWaiting=%s, url=%s, savePath=%s", indexInWaiting, url, savePath)
            var downloadInfo: GiftDownloadInfo? = null
            if (indexInWaiting == -1) { // 如果不在下载等待列表里，新增一个
                downloadInfo = GiftDownloadInfo(url, savePath)
            } else if (indexInWaiting > 0 && isFirst) { // 不是第一个这提升到第一个去下
                downloadInfo = waitingList.removeAt(indexInWaiting)
            }
            if (downloadInfo != null) {
                if (isFirst) {
                    LogUtil.debugFormat(tag, "add to WaitingList first, prev index In waiting=%s, url=%s", indexInWaiting, url)
                    waitingList.add(0, downloadInfo)
                } else {
                    LogUtil.debugFormat(tag, "add to WaitingList last, prev index In waiting=%s, url=%s", indexInWaiting, url)
                    waitingList.add(downloadInfo)
                }
            }
        } else {
            LogUtil.debugFormat(tag, "startDownloadGiftRes, url=%s, savePath=%s", url, savePath)
            startDownloadGiftRes(url, savePath, isFirst)
        }
    }

    /**
     * 开始下载
     */
    @Synchronized
    private fun startDownloadGiftRes(giftUrl: String, savedPath: String, isRetry: Boolean): Boolean {
        ResMonitorManager.instance.startDownload(giftUrl)
        // 是否使用低优先级线程池分配线程下载文件
        val useLowPriority = DynamicConfigManager.getInstance().getInt("download_resource_use_low_prority_thread", 1) == 1
        // 开始下载
        val hasStart = DownloadManager.startDownloadIgnoreExists(giftUrl, savedPath, useLowPriority, object : DownloadListener {
            override fun onError(code: Int) {
                ResMonitorManager.instance.downloadError(giftUrl, code)
                LogUtil.debugFormat(tag, "startDownloadGiftRes onError=%s,giftUrl=%s", code, giftUrl)
                LogUtil.errorFormat(tag, "startDownloadGiftRes onError=%s,savedPath=%s", code, savedPath)
                // The slot is freed before the retry, so the retry can re-add the URL to
                // downloadingList.
                startNextWaiting(giftUrl)
                if (isRetry) {
                    // The retry starts straight away through startDownloadGiftRes, not through
                    // requestDownload's cap check.
                    retryDownload(giftUrl, savedPath)
                }
            }

            override fun onProgress(progress: Int) {}

            override fun onSuccess() {
                reportDownloadSuccess(giftUrl, savedPath)
                //下载成功，看是否需要解压
                unzipDownloadedResource(giftUrl, savedPath)
                startNextWaiting(giftUrl)
                // Clearing the count lets a later failure of this URL be retried once more.
                retryCounts.remove(giftUrl)
            }
        })
        // The URL is added even when nothing started, so the startNextWaiting below has an entry
        // to remove.
        downloadingList.add(giftUrl)
        // 已下载
        if (!hasStart) {
            ResMonitorManager.instance.alreadyDownload(giftUrl)
            //下载成功，看是否需要解压
            unzipDownloadedResource(giftUrl, savedPath)
            startNextWaiting(giftUrl)
        }
        return hasStart
    }

    @Synchronized
    private fun unzipDownloadedResource(giftUrl: String, savedPath: String) {
        // Only URLs that FileUtil sees as archives are unpacked, and the archive is deleted only
        // after a successful unzip, so a failed unzip leaves it on disk.
        if (FileUtil.isArchiveFile(giftUrl)) {
            val unZipFile = FileUtil.unzip(savedPath)
            if (unZipFile) {
                FileUtil.deleteFile(savedPath)
            }
            LogUtil.debugFormat(tag, "savedPath=%s,unZipFile=%s", savedPath, unZipFile)
        }
    }

    @Synchronized
    fun download(url: String, savePath: String) {
        // Feedback stays off until startNextWaiting finds the queue and in-flight list both empty.
        GiftFeedbackHelper.setEnabled(false)
        downloadWithPriority(url, savePath, false)
    }

    @Synchronized
    fun downloadWithPriority(url: String, savePath: String, isFirst: Boolean) {
        requestDownload(url, savePath, isFirst)
    }

    /**
     * Runs from init on the new instance, and resets the queue, in-flight list and retry counts
     * together.
     */
    fun clearAll() {
        waitingList.clear()
        downloadingList.clear()
        retryCounts.clear()
    }

    @Synchronized
    fun hasPendingDownloads(): Boolean {
        return downloadingList.isNotEmpty() || waitingList.isNotEmpty()
    }

    companion object {
        /**
         * Evaluated once when the companion is initialised, so later config changes do not alter
         * the cap.
         */
        private val maxThreads: Int = if (AnrBlackUtil.isAnrBlocked()) {
            LogUtil.info("AnrBlackUtil", "download gift resource thread num set 1.")
            1
        } else {
            ABTestManager.getInstance().getConfigIntWithDefault("gift_resource_download_thread_num", 2)
        }

        @JvmStatic
        val instance: GiftResourceDownloader
            get() = InstanceHolder.instance

        private fun reportErrorUrl(logList: List<String>) {
            LogUtil.flushToDisk2()
            CrashReport.reportCustomError("GiftEffect", "error url", "not in nimo.json", logList, true)
        }
    }

    /**
     * The holder creates the single instance the first time instance is read, through the private
     * constructor.
     */
    private object InstanceHolder {
        val instance = GiftResourceDownloader()
    }

}
