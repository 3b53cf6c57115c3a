/*
 * Decides whether a video file exceeds size or frame-rate limits and, if it does, re-encodes it
 * with `VideoComposer` behind a progress dialog, reporting through `VideoComposerCallBack`. Width,
 * height, fps and display ratio come from `loadMediaInfo`, which caches them per file path in a
 * map shared by all instances. `startComposer` loads that info, applies the threshold check,
 * computes a target size and swaps it for rotated video. It then reuses an existing output file or
 * encodes to an intermediate path that is moved to the final path on finish. `progressDialog` is
 * shared by `startComposer`, the cancel listener and the composer callbacks.
 */
package com.duowan.live.anchor.uploadvideo.helper

import android.content.Context
import com.duowan.auk.ArkValue
import com.duowan.auk.ui.widget.ArkToast
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil
import com.duowan.live.anchor.uploadvideo.monitor.ComposerReporter
import com.duowan.live.anchor.uploadvideo.widget.VideoUploadProgressDialog
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.live.utils.collections.MapEx
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.svkit.edit.videosave.VideoComposer
import com.dallevex.svkit.middle.MediaInfo
import com.dallevex.svkit.videoprocessor.VideoUtil
import com.dallevex.svmetadata.CainMediaMetadataRetriever
import java.io.File

class VideoComposerHelper {

    /**
     * Created lazily and kept between calls. The cancel listener sets it to null, and
     * `clearProgressDialog` also drops it.
     */
    private var progressDialog: VideoUploadProgressDialog? = null

    /**
     * Returns true only when the file is over the limits checked in `checkComposeNotNeeded`. It
     * loads and caches metadata as a side effect, and no callback is involved.
     */
    fun isComposeNotNeeded(filePath: String):Boolean{
        return checkComposeNotNeeded(filePath,null,null)
    }

    interface VideoComposerCallBack {
        /**
         * 转码成功回调
         *
         * @param outPutPath  文件保存的位置
         * @param targetWight 压缩后的宽
         * @param targetHeight 压缩后的高
         */
        fun onSuccess(outPutPath: String, targetWight: Int, targetHeight: Int)

        /**
         * 转码失败回调
         */
        fun onFailed()

        /**
         * 用户取消回调
         */
        fun onCancel()
    }

    /**
     * A cache hit returns the stored info without opening the file. Otherwise the retriever is
     * released in `finally`, so if `setDataSource` throws, the exception propagates and nothing is
     * cached.
     */
    private fun loadMediaInfo(filePath: String): MediaInfo? {
        if (MapEx.containsKey(mediaInfoCache, filePath, false)) {
            val cachedInfo = MapEx.get(mediaInfoCache, filePath, null) as MediaInfo?
            L.info("VideoComposerHelper", "forMatMap 已经有了")
            return cachedInfo
        }

        val mediaInfo = MediaInfo()
        var width = 0
        var height = 0
        var frameRate = 0.0
        val retriever = CainMediaMetadataRetriever()
        try {
        retriever.setDataSource(filePath)
        // Each key is parsed in its own try block, so a missing or non-numeric value leaves that
        // field at 0 (or 0.0 for fps) without losing the others.
        try {
            val VALUE_VIDEO_WIDTH = "video_width"
            val widthValue: String = retriever.extractMetadata(VALUE_VIDEO_WIDTH)
            width = Integer.valueOf(widthValue)
        } catch (e: Exception) {
        }
        try {
            val VALUE_VIDEO_HEIGHT = "video_height"
            val heightValue: String = retriever.extractMetadata(VALUE_VIDEO_HEIGHT)
            height = Integer.valueOf(heightValue)
        } catch (e: Exception) {
        }
        try {
            val KEY_FRAME_RATE = "frame_rate"
            val frameRateValue: String = retriever.extractMetadata(KEY_FRAME_RATE)
            frameRate = frameRateValue.toDouble()
        } catch (e: Exception) {
        }
        mediaInfo.fps = frameRate
        mediaInfo.width = width
        mediaInfo.height = height
        mediaInfo.displayRatio = retriever.getVideoDisplayRatio()
        } finally {
            retriever.release()
        }
        // Entries are never removed here, so later calls with the same path get this info for the
        // rest of the process.
        MapEx.put(mediaInfoCache, filePath, mediaInfo)
        L.info("VideoComposerHelper", "forMatMap 没有，input进去")

        return mediaInfo
    }

    fun checkComposeNotNeeded(
        filePath: String,
        composerCallBack: VideoComposerCallBack? = null,
        cacheMediaInfo: MediaInfo? = null,
    ): Boolean {
        // A non-null `cacheMediaInfo` skips the lookup. `startComposer` passes the info it already
        // loaded.
        val mediaInfo = cacheMediaInfo ?: loadMediaInfo(filePath)

        //检测是否解析失败
        if (mediaInfo == null) {
            composerCallBack?.onFailed()
            return false
        }

        //短边不超过1100、长边不超过2000且帧率不超过61时返回false，否则返回true
        val shortSide = Math.min(mediaInfo.width, mediaInfo.height)
        val longSide = Math.max(mediaInfo.width, mediaInfo.height)
        // The check is inclusive, so 1920x1080 at 30 fps has short side 1080 and long side 1920
        // and returns false. 3840x2160 returns true because its short side of 2160 exceeds 1100.
        // 1280x720 at 120 fps returns true because of fps, while exactly 61 fps still passes. An
        // unreadable fps of 0 also passes.
        if (shortSide <= 1100 && longSide <= 2000 && !(mediaInfo.fps > 61)) {
            L.info("VideoComposerHelper", "需要压缩")
            return false
        } else {
            L.info("VideoComposerHelper", "不需要压缩")
            return true
        }
    }

    /**
     * Only drops the reference; a dialog that is showing is not dismissed here.
     */
    fun clearProgressDialog() {
        if (progressDialog != null) {
            progressDialog = null
        }
    }

    fun startComposer(
        context: Context,
        filePath: String,
        composerCallBack: VideoComposerCallBack
    ) {
        // 加载视频信息
        val mediaInfo: MediaInfo? = loadMediaInfo(filePath)

        //检测是否解析失败
        if (mediaInfo == null) {
            L.info("VideoComposerHelper", "mediaFormat == null")
            composerCallBack.onFailed()
            return;
        }
        val originWidth = mediaInfo.width
        val originHeight = mediaInfo.height

        // A false result means the file is within limits, so the caller gets the original path and
        // size with no dialog and no encoding.
        if (!checkComposeNotNeeded(filePath, composerCallBack, mediaInfo)) {
            L.info("VideoComposerHelper", "不需要压缩返回")
            composerCallBack.onSuccess(filePath, originWidth, originHeight)
            return
        }
        //确定压缩的宽高
        val widthHeight = VideoUtil.calculateComposeSize(
            mediaInfo.width,
            mediaInfo.height,
            mediaInfo.displayRatio,
            1080,
            1920
        )
        var targetWidth = widthHeight.width
        var targetHeight = widthHeight.height
        // `abs` folds negative angles, so -90 is treated like 90. For 90 or 270 the target is
        // swapped, for example 1920x1080 becomes 1080x1920.
        val rotation: Int = Math.abs(VideoUtil.getVideoRotation(filePath))
        //获取视频的方向，竖版录制，视频的rotation可能是270或者90
        if (rotation == 270 || rotation == 90) {
            val temp = targetWidth
            targetWidth = targetHeight
            targetHeight = temp
        }
        L.info(
            "VideoComposerHelper",
            "targetWidth: $targetWidth targetHeight: $targetHeight"
        )
        //判断是否已经有了
        val outPath: String =
            VideoAssetUtil.getVideoFilePath(filePath, targetWidth, targetHeight)
        L.info("VideoComposerHelper", "startComposer outPath")
        if (FileUtils.fileExists(outPath)) {
            L.info("VideoComposerHelper", "曾经压缩成功过 直接返回 outPath =$outPath")
            composerCallBack.onSuccess(outPath, targetWidth, targetHeight)
            return
        }
        //压缩中间过程生成文件
        val downloadingPath =
            VideoAssetUtil.getDownloadingPath(filePath, targetWidth, targetHeight)
        val downloadingFile = File(downloadingPath)
        try {
            if (downloadingFile.exists()) {
                downloadingFile.delete()
            }
        } catch (e: Exception) {
            L.error("VideoComposerHelper", e)
        }


        //准备转码
        val composer = VideoComposer(context, filePath, downloadingPath)
        if (progressDialog == null) {
            progressDialog = VideoUploadProgressDialog(context)
        }
        progressDialog!!.setListener(object : VideoUploadProgressDialog.Lisenter {
            // Clears the dialog and tells the caller before stopping the composer. The composer's
            // own `onCancel` then only reports and detaches its callback.
            override fun cancel() {
                progressDialog?.dismiss()
                progressDialog = null
                composerCallBack.onCancel()
                composer.cancel()
                ComposerReporter.instance.cancel()
            }
        })
        // The dialog is not cancelable, so leaving it goes through the listener's `cancel`.
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        progressDialog?.setProgressText(
            ArkValue.gContext.getString(R.string.ve_format_composer_progress),
            0
        )
        composer.setTargetWidth(targetWidth)
        composer.setTargetHeight(targetHeight)
        // Used to measure the encode time that is reported on success.
        val startTime = System.currentTimeMillis()
        ComposerReporter.instance.reset()
        composer.setComposeCallback(object : VideoComposer.ComposeCallback {
            override fun onProgress(progress: Int) {
                // Posted to the main handler, so the dialog update and the timeout monitor run
                // there and use the latest progress value.
                ArkValue.gMainHandler.post {
                    progressDialog?.setProgressText(
                        ArkValue.gContext.getString(R.string.ve_format_composer_progress),
                        progress
                    )
                    ComposerReporter.instance.startTimeoutMonitor(progress)
                }
            }

            override fun onFinish() {
                L.info("VideoComposerHelper", "compose onFinish outPath $outPath")
                // Success is judged by whether `outPath` exists after the move. A failed move is
                // reported with code -1 and cost 0, then the caller gets `onFailed`.
                FileUtils.moveFile(downloadingPath, outPath)
                val success: Boolean = FileUtils.fileExists(outPath)
                val cost = System.currentTimeMillis() - startTime
                ArkValue.gMainHandler.post {
                    progressDialog?.dismiss()
                    if (success) {
                        ComposerReporter.instance.report(
                            1,
                            0,
                            "",
                            cost
                        )
                        composerCallBack?.onSuccess(outPath, targetWidth, targetHeight)
                    } else {
                        ComposerReporter.instance.report(
                            0,
                            -1,
                            "本地文件不存在",
                            0
                        )
                        ArkToast.show(R.string.ve_scale_fail)
                        L.error("VideoComposerHelper", "视频转码失败，视频不存在")
                        composerCallBack.onFailed()
                    }
                }
                // Detaches this callback after finishing so the composer sends no further events
                // to it.
                composer.setComposeCallback(null)
            }

            override fun onCancel() {
                L.info("VideoComposerHelper", "compose onCancel")
                ComposerReporter.instance.cancel()
                composer.setComposeCallback(null)
            }

            override fun onFailed(errorId: Int, msg: String?, e: Throwable?) {
                L.info("VideoComposerHelper", "compose error $msg")
                // The error is reported right away, while the dialog, the toast and `onFailed` to
                // the caller are posted to the main handler.
                ComposerReporter.instance.report(
                    0,
                    errorId,
                    "$msg",
                    0
                )
                ArkValue.gMainHandler.post {
                    progressDialog?.dismiss()
                    ArkToast.show(R.string.ve_scale_fail)
                    if (composerCallBack != null) {
                        composerCallBack.onFailed()
                    }
                }
                composer.setComposeCallback(null)
            }
        })
        composer.start()
    }

    companion object {
        /**
         * 视频信息的缓存
         */
        private val mediaInfoCache = HashMap<String, MediaInfo?>()
    }
}
