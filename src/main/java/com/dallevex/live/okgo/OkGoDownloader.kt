/*
 * Implements DownloadApi on OkDownload. Every download and downloadZip overload normalizes the
 * folder and funnels into startDownload, which validates input, downloads to a temporary name and
 * registers a listener. When the download completes, the result is reported and then either
 * renamed to the requested name or unzipped, inline or on an executor depending on priority.
 * Failures from validation, downloading, renaming and unzipping all pass through dispatchFailure,
 * and successes through callbackSuccess, both on the main thread. Per-task state rides on
 * Progress: extra1 is the final name, extra2 the unzip mode, extra3 optional ReportData.
 */
package com.dallevex.live.okgo

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.common.api.download.IDownloadTask
import com.dallevex.live.okgo.okserver.OkDownload
import com.dallevex.live.okgo.okserver.download.DownloadListener
import com.dallevex.live.okgo.okserver.task.ReportData
import com.dallevex.live.report.DownloadCode
import com.dallevex.live.report.DownloadReport
import com.dallevex.live.upzip.UpZipUtil
import com.dallevex.live.utils.FileUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.utils.HttpUtils
import java.io.File

class OkGoDownloader : DownloadApi {
    /**
     * url  Url
     * parentPath 要下载到的文件夹路径
     * fileName 下载后的文件名
     * func 来源，调用方的名称，用于统计
     * callback 用户会获得本次下载的一些信息
     * <p>
     * return  本次下载任务，停止下载时使用
     */
    override fun download(
        url: String,
        parentPath: String,
        fileName: String,
        func: String,
        callback: DownloadCallback
    ): IDownloadTask? = download(url, parentPath, fileName, 200, func, callback)

    /**
     * 下载、解压缩 zip
     */
    override fun downloadZip(
        url: String,
        parentPath: String,
        fileName: String,
        func: String,
        callback: DownloadCallback
    ): IDownloadTask? =
        downloadZip(url, parentPath, fileName, 200, func, callback)

    /**
     * url  Url
     * parentPath 要下载到的文件夹路径
     * fileName 下载后的文件名
     * priority 任务优先级
     * func 来源，调用方的名称，用于统计
     * callback 用户会获得本次下载的一些信息
     *
     * return  本次下载任务，停止下载时使用
     */
    override fun download(
        url: String,
        parentPath: String,
        fileName: String,
        priority: Int,
        func: String,
        callback: DownloadCallback
    ): IDownloadTask? {
        // Adds a separator only when missing, so "/sdcard/a" and "/sdcard/a/" both become
        // "/sdcard/a/" and yield the same task tag.
        val targetRealPath = with(parentPath) {
            if (!endsWith(File.separator)) parentPath + File.separator
            else parentPath
        }
        // Plain downloads pass isZip false, so the unzip mode 1 given here is stored but never
        // read.
        return startDownload(
            targetRealPath + fileName,
            url,
            targetRealPath,
            fileName,
            priority,
            false,
            1,
            func,
            callback
        )
    }

    /**
     * 下载、解压缩 zip
     */
    override fun downloadZip(
        url: String,
        parentPath: String,
        fileName: String,
        priority: Int,
        func: String,
        callback: DownloadCallback
    ): IDownloadTask? {
        // Defaults the unzip mode to 1, which extracts into a folder named after the archive and
        // then renames that folder.
        return downloadZip(url, parentPath, fileName, priority, 1, func, callback)
    }

    override fun downloadZip(
        url: String,
        parentPath: String,
        fileName: String,
        priority: Int,
        useDir: Int,
        func: String,
        callback: DownloadCallback
    ): IDownloadTask? {
        val targetRealPath = with(parentPath) {
            if (!endsWith(File.separator)) parentPath + File.separator
            else parentPath
        }
        // useDir travels to unzipAndFinish through the task's extra2, and only the values 1, 2 and
        // 3 can end in a success callback.
        return startDownload(
            targetRealPath + fileName,
            url,
            targetRealPath,
            fileName,
            priority,
            true,
            useDir,
            func,
            callback
        )
    }

    /**
     * tag is folder plus file name. It is the key given to getOrCreateTask and is wrapped in the
     * returned OkGoDownloadTask for stopDownload.
     */
    private fun startDownload(
        tag: String,
        url: String,
        targetFolderPath: String,
        targetFileName: String,
        priority: Int,
        isZip: Boolean,
        haveParent: Int,
        func: String,
        callback: DownloadCallback?
    ): IDownloadTask? {
        L.info(
            TAG,
            "download() called with: tag = $tag, url = $url, parentPath = $targetFolderPath, fileName = $targetFileName, priority = $priority, isZip = $isZip, func = $func"
        )
        // Invalid input is first reported through the failure callback, then null is returned, so
        // the caller sees both.
        if (!validateParams(url, targetFolderPath, targetFileName, func, callback)) {
            return null
        }
        // Builds the on-disk name. A zip gets ".zip" if absent, then every download gets ".temp":
        // "res" becomes "res.zip.temp" for a zip and "a.png" becomes "a.png.temp" otherwise.
        var tempDownPath = targetFileName
        if (isZip) {
            if (!tempDownPath.endsWith(ZIP_SUFFIX)) {//zip 包，下载的临时文件名需带 .zip 后缀
                tempDownPath += ZIP_SUFFIX
            }
        }
        //下载的文件转一次后缀
        tempDownPath += ZIP_TEMP_SUFFIX
        // extra1 keeps the requested name and extra2 the unzip mode, because the listener
        // callbacks only receive Progress.
        OkDownload.getOrCreateTask(tag, OkGo.a(url))
            .priority(priority)
            .folder(targetFolderPath)
            .fileName(tempDownPath)
            .extra1(targetFileName)
            .extra2(haveParent)
            .function(func)
            .prepare()
            .register(object : DownloadListener(tag) {
                override fun onProgress(progress: Progress) {
                    //do nothing
                }

                // Every error is reported with the download-failure code, whatever actually caused
                // it.
                override fun onError(progress: Progress) {
                    dispatchFailure(
                        progress,
                        callback,
                        progress.exception,
                        DownloadCode.Code.downloadFailure//默认就是下载失败, 这里的 error 不一定是下载的错误
                    )
                }

                override fun onFinish(progress: Progress) {
                    //do nothing
                }

                // Completion handling starts here, where the downloaded File is available.
                // onFinish does nothing.
                override fun onRemove(downloadFile: File, progress: Progress) {
                    handleDownloadComplete(targetFolderPath, downloadFile, progress, isZip, callback)
                }

                // Progress reaches the callback only from onStart, with fraction scaled to a whole
                // percent (0.375 gives 37). Paused tasks and a null callback are skipped.
                override fun onStart(progress: Progress) {
                    if (callback == null || progress.status == Progress.PAUSE) {
                        return
                    }
                    val infoTemp = progress.extra1 as String
                    callback.onProgress(
                        progress.url,
                        progress.folder,
                        infoTemp,
                        (progress.fraction * 100).toInt(),
                        progress.currentSize,
                        progress.totalSize
                    )
                }

            })
            .start()
        return OkGoDownloadTask(tag)
    }

    /**
     * 开始统计流量
     */
    override fun startTrafficStatistics(func: String) {
        DownloadReport.markStart(func)
    }

    override fun endTrafficStatistics(func: String) {
        DownloadReport.reportTraffic(func)
    }

    /**
     * Opens a traffic window now and closes it on the main handler after periodMillis; both ends
     * use the same func key.
     */
    override fun trafficStatisticsPeriod(func: String, periodMillis: Long) {
        startTrafficStatistics(func)
        ArkValue.gMainHandler.postDelayed(
            { endTrafficStatistics(func) },
            periodMillis
        )
    }

    /**
     * Only tasks created by this class can be stopped. The task is looked up again by its key, and
     * nothing happens if OkDownload no longer holds it.
     */
    override fun stopDownload(downloadTask: IDownloadTask) {
        if (downloadTask is OkGoDownloadTask) {
            OkDownload.getInstance().getTask(downloadTask.getUrl())?.let {
                it.stop()
            }
        } else {
            L.error(TAG, "stopDownload: downloadTask is not OkGoDownloadTask")
        }
    }

    /**
     * 上报下载状态，消息入主线程，并处理 callback 回调
     */
    private fun dispatchFailure(
        progress: Progress,
        callback: DownloadCallback?,
        throwable: Throwable,
        statusCode: DownloadCode
    ) {
        // Failure callbacks always run on the main thread: inline when already there, otherwise
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            reportFailure(progress, callback, throwable, statusCode)
        } else {
            HttpUtils.runOnUiThread(Runnable { reportFailure(progress, callback, throwable, statusCode) })
        }
    }

    /**
     * 上报失败并回调
     */
    private fun reportFailure(
        progress: Progress,
        callback: DownloadCallback?,
        throwable: Throwable,
        statusCode: DownloadCode
    ) {
        // Falls back to an empty ReportData when extra3 was never set, so the error is still
        // reported.
        val data =
            if (progress.extra3 is ReportData) progress.extra3 as ReportData else ReportData()

        DownloadReport.reportError(
            data,
            statusCode,
            progress.url,
            progress.priority,
            progress.totalSize,
            throwable
        )
        // extra1 is cast to String, so every Progress passed here must carry the target name, as
        // startDownload and validateParams ensure.
        callback?.onFailed(progress.url, progress.folder, progress.extra1 as String, throwable)
    }

    /**
     * 参考 dispatchFailure 逻辑
     */
    private fun callbackSuccess(progress: Progress, callback: DownloadCallback?) {
        // Uses the same threading as dispatchFailure, and the pause check is made when the code
        // actually runs, so a task paused meanwhile gets no success call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (callback != null) {
                if (progress.status != Progress.PAUSE) {
                    callback.onSuccess(
                        progress.url,
                        progress.folder,
                        progress.extra1 as String
                    )
                }
            }
        } else {
            HttpUtils.runOnUiThread(Runnable {
                if (callback != null) {
                    if (progress.status != Progress.PAUSE) {
                        callback.onSuccess(
                            progress.url,
                            progress.folder,
                            progress.extra1 as String
                        )
                    }
                }
            })
        }
    }

    /**
     * 下载参数校验
     */
    private fun validateParams(
        url: String,
        targetFolderPath: String,
        targetFileName: String,
        func: String,
        callback: DownloadCallback?
    ): Boolean {
        // A Progress is built by hand so that validation failures take the normal reporting path
        // and carry func for statistics.
        val data = Progress()
        data.url = url
        data.extra3 = ReportData().apply {
            this.function = func
        }
        data.folder = targetFolderPath
        data.extra1 = targetFileName
        if (TextUtils.isEmpty(url)) {
            // Replaced with the literal text "null" so the report and callback get a non-empty
            // URL.
            data.url = "null"
            dispatchFailure(
                data,
                callback,
                IllegalStateException("url is empty"),
                DownloadCode.Code.downloadFailure//默认就是下载失败，这里的 error 不一定是下载的错误
            )
            return false
        }

        // An empty folder or file name fails the same way with a different message.
        if (TextUtils.isEmpty(targetFileName) || TextUtils.isEmpty(targetFolderPath)) {
            dispatchFailure(
                data,
                callback,
                IllegalStateException("path is wrong"),
                DownloadCode.Code.downloadFailure//默认就是下载失败，这里的 error 不一定是下载的错误
            )
            return false
        }
        return true
    }

    /**
     * 解析任务优先级
     */
    private fun resolvePriority(progress: Progress): Int {
        val extra3 = progress.extra3
        // Only tasks carrying ReportData keep their priority; others count as 0 and therefore
        // unzip asynchronously when an executor exists.
        return if (extra3 is ReportData) progress.priority else 0
    }

    /**
     * 下载完成回调处理: 上报信息 + 分发下载成功结果
     */
    private fun handleDownloadComplete(
        targetFolderPath: String,
        downloadFile: File,
        progress: Progress,
        isZip: Boolean,
        callback: DownloadCallback?
    ) {
        val data =
            if (progress.extra3 is ReportData) progress.extra3 as ReportData else ReportData()
        var renameFlag = true
        // The download is reported before any rename or unzip, so it is counted even if
        // post-processing then fails.
        DownloadReport.reportDownloaded(data, progress.url, progress.priority, progress.totalSize)
        if (isZip) {                       //下载完成需要解压
            val priority = resolvePriority(progress)
            val executorable = BaseApi.getThreadAPI()
            //优先级 400 及以上的任务直接在当前线程解压
            if (executorable != null && priority < 400) {
                executorable.executorAsync(Runnable { unzipAndFinish(targetFolderPath, downloadFile, progress, callback) })
            } else {
                unzipAndFinish(targetFolderPath, downloadFile, progress, callback)
            }
        } else {                           //下载完成 ，无需解压，重命名文件
            // Renames e.g. "a.png.temp" to "a.png" in the task folder. Success is signalled only
            // if that worked, since a failed rename was already dispatched.
            val tempName = progress.fileName
            val targetFileName = progress.extra1 as String
            renameFlag = renameDownloadedFile(tempName, targetFileName, progress.folder, progress, callback)
            if (renameFlag) {
                callbackSuccess(progress, callback)
            }
        }
    }

    private fun renameDownloadedFile(
        tempName: String,
        targetFileName: String,
        targetFolderPath: String,
        progress: Progress,
        callback: DownloadCallback?
    ): Boolean {
        val tempFilePath = File(targetFolderPath, tempName)
        val resultPath = File(targetFolderPath, targetFileName)
        // The target is removed first because File.renameTo can fail when the destination exists.
        FileUtils.deleteRecursively(resultPath)//删除已有文件，重命名可能不会覆盖
        // Both a thrown exception and a false result are reported with the unzip-failure code,
        // even for plain downloads.
        val renamed = try {
            tempFilePath.renameTo(resultPath)
        } catch (e: Throwable) {
            dispatchFailure(
                progress,
                callback,
                e,
                DownloadCode.Code.unzipFailure
            )
            return false
        }
        if (!renamed) {
            dispatchFailure(
                progress,
                callback,
                IllegalStateException("renameTo failed, tempPath = ${tempFilePath.absolutePath}"
                        + ", resultPath = ${resultPath.absolutePath}"),
                DownloadCode.Code.unzipFailure
            )
            return false
        }

        return true
    }

    /**
     * 解压缩 + 上报 + 分发下载结果
     */
    private fun unzipAndFinish(
        targetFolderPath: String,
        downloadFile: File,
        progress: Progress,
        callback: DownloadCallback?
    ) {
        try {
            // Timing covers the unzip and, in mode 1, the rename; it is reported as the transfer
            // duration.
            val currentTime = SystemClock.elapsedRealtime()
            var success = true
            // extra2 must be an Int. Any other type throws into the catch below and becomes an
            // unzip failure.
            val useSecDir = progress.extra2 as Int
            when (useSecDir) {
                1 -> {
                    // 解压到与压缩包同名的目录，再重命名为目标文件名
                    val zipName = downloadFile.name
                    // String.replace removes every ".zip" in the name, e.g. "a.zip.temp" becomes
                    // "a.temp", and that folder is then renamed to the requested name.
                    val unzipName = zipName.replace(ZIP_SUFFIX, "")
                    UpZipUtil.unzipFile(
                        targetFolderPath, downloadFile.absolutePath,
                        File(downloadFile.parent, unzipName).absolutePath, null, useSecDir
                    )
                    val targetFileName = progress.extra1 as String
                    success = renameDownloadedFile(unzipName, targetFileName, progress.folder, progress, callback)
                }
                // Mode 2 extracts straight into the archive's own folder, with no name passed.
                2 -> UpZipUtil.unzipFile(
                    targetFolderPath, downloadFile.absolutePath, File(downloadFile.parent).absolutePath,
                    null, useSecDir
                )
                // Mode 3 also extracts into the archive's folder, but hands the requested name to
                // the unzip utility.
                3 -> UpZipUtil.unzipFile(
                    targetFolderPath,
                    // 把下载的文件解压出来到所在目录
                    downloadFile.absolutePath,
                    File(downloadFile.parent).absolutePath,
                    progress.extra1 as String,
                    useSecDir
                )
                else -> success = false
            }
            // A mode outside 1 to 3, or a failed rename, leaves success false, so neither the
            // transfer report nor the success callback runs here.
            if (success) {
                val data =
                    if (progress.extra3 is ReportData) progress.extra3 as ReportData else ReportData()
                val duration = SystemClock.elapsedRealtime() - currentTime
                DownloadReport.reportTransfer(data, progress.url, progress.priority, progress.totalSize,
                    duration, useSecDir)
                callbackSuccess(progress, callback)
            }
        } catch (e: Throwable) {
            L.info(TAG, "onFinish: unZipFolder: ${Log.getStackTraceString(e)}")
            // The finally block deletes the archive afterwards, whether the unzip succeeded,
            // threw, or the mode was unknown.
            dispatchFailure(
                progress,
                callback,
                e,
                DownloadCode.Code.unzipFailure
            )
        } finally {
            //无论解压成功与否都删除下载的压缩包
            L.info(TAG, "upZip: ${downloadFile.delete()}")
        }
    }

    companion object {
        private const val TAG = "OkGoDownloader"
        private const val ZIP_SUFFIX = ".zip"
        /**
         * Appended to every in-progress file name, so the requested name only appears after the
         * rename or unzip.
         */
        private const val ZIP_TEMP_SUFFIX = ".temp"
    }


}
