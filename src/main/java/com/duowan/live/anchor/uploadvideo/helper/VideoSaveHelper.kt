/*
 * Runs a timeline export to a new video file through a PlayerContext and relays its progress,
 * finish, failure and cancel events to a caller's VideoSaveCallBack on the main handler, with an
 * optional progress dialog. startCompileWithBitrate stores the callback, a weak player reference
 * and a fresh SaveCallBack, starts the reporter, and then calls saveToFile. The SaveCallBack
 * forwards each export event back through the post methods. The helper and its inner callback
 * classes hold each other only weakly, so events that arrive after the helper is collected reach
 * no one. After a finish, a delayed runnable dismisses the dialog and calls onDismiss; release
 * removes that pending runnable and cancels the reporter timeout.
 */
package com.duowan.live.anchor.uploadvideo.helper

import android.app.Activity
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.monitor.SaveToFileReporter
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util
import com.duowan.live.anchor.uploadvideo.sdk.utils.VideoCompileUtil
import com.duowan.live.anchor.uploadvideo.widget.VideoUploadProgressDialog
import com.dallevex.live.videoedit.core.R
import com.dallevex.svkit.edit.PlayerContext
import com.dallevex.svkit.edit.SvVideoResolution
import com.dallevex.svkit.edit.videosave.TimelineSaveCallBack
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Desc 视频导出回调 进度设置
 */
class VideoSaveHelper {
    /**
     * Built on the first compile that shows a dialog and reused after that. It is set to null on
     * every dismissal, so the next compile builds a new one.
     */
    private var progressDialog: VideoUploadProgressDialog? = null
    /**
     * Held weakly so the helper does not keep the player alive. handleBackPressed reads it to stop
     * a running export.
     */
    private var playerRef: WeakReference<PlayerContext>? = null
    private var callBack: VideoSaveCallBack? = null
    /**
     * Belongs to the most recent compile. Its compiling flag decides whether a back press stops
     * the export.
     */
    private var saveCallBack: SaveCallBack? = null
    /**
     * One instance lives as long as the helper, so release and the delayed post in postFinish
     * refer to the same runnable.
     */
    private val compSucRun = CompSucRun(this)

    /**
     * The bitrate override for the current compile, which buildResolution reads. Null keeps the
     * chosen resolution's own bitrate.
     */
    private var bitrate: Int? = null

    fun getCallBack(): VideoSaveCallBack? {
        return callBack
    }

    /**
     * Returns true, consuming the back press, whenever the remembered player still exists and has
     * a timeline, even if no export is running. Only a running export is stopped, and its flag is
     * cleared so that a second press stops nothing more.
     */
    fun handleBackPressed(): Boolean {
        L.info("VideoSaveHelper", "onBackPressed")
        val player = playerRef?.get()
        if(player != null && player.currentTimeline != null) {
            if(saveCallBack != null && saveCallBack!!.isCompiling()) {
                L.info("VideoSaveHelper", "-----stopTimlineSave---------")
                player.stopTimlineSave()
                SaveToFileReporter.getInstance().cancelTimeout()
                saveCallBack?.setCompiling(false)
            }
            return true
        }
        return false
    }

    fun release() {
        ArkValue.gMainHandler.removeCallbacks(compSucRun)
        SaveToFileReporter.getInstance().cancelTimeout()
    }

    /**
     * Passes a null bitrate, so the resolution's own bitrate is used.
     */
    fun startCompile(activity: Activity?, player: PlayerContext, isShowDialog: Boolean, callBack: VideoSaveCallBack?): String {
        return startCompileWithBitrate(activity, player, isShowDialog, callBack, null)
    }

    /**
     * bitrate 传null 表示使用所得分辨率自带的码率
     */
    fun startCompileWithBitrate(activity: Activity?, player: PlayerContext, isShowDialog: Boolean, callBack: VideoSaveCallBack?, bitrate: Int?): String {
        L.info("VideoSaveHelper", "---------startCompile,---------")
        // A dialog appears only when isShowDialog is true and an activity is given. All three
        // branches create the output path the same way, and a null path becomes "".
        val path = if (isShowDialog) {
            if (activity != null) {
                progressDialog = if (progressDialog != null) {
                    progressDialog
                } else {
                    val dialog = VideoUploadProgressDialog(activity)
                    // Cancelling from the dialog stops the export and drops the dialog.
                    dialog.setListener(object : VideoUploadProgressDialog.Lisenter {
                        override fun cancel() {
                            handleBackPressed()
                            progressDialog?.dismiss()
                            progressDialog = null
                        }
                    })
                    dialog
                }
                // The dialog is not cancelable, so it closes only through its listener or the post
                // methods.
                progressDialog?.setCancelable(false)
                progressDialog?.show()
                VideoCompileUtil.createVideoFilePath() ?: ""
            } else {
                VideoCompileUtil.createVideoFilePath() ?: ""
            }
        } else {
            VideoCompileUtil.createVideoFilePath() ?: ""
        }
        // All state is stored before saveToFile, so export events and buildResolution see this
        // compile's callback and bitrate.
        this.bitrate = bitrate
        this.callBack = callBack
        playerRef = WeakReference(player)
        L.info("VideoSaveHelper", "startCompile,saveToFile :%s", path)
        // Each compile gets a new SaveCallBack marked compiling before the export starts. This
        // lets a back press during the export stop it.
        val saveCallBack = SaveCallBack(this)
        saveCallBack.setCompiling(true)
        this.saveCallBack = saveCallBack
        SaveToFileReporter.getInstance().start(player.duration)
        player.saveToFile(path, buildResolution(), saveCallBack)
        return path
    }

    private fun postCancel() {
        ArkValue.gMainHandler.post(Runnable {
            progressDialog?.dismiss()
            progressDialog = null
            getCallBack()?.onCompileCancel()
        })
    }

    private fun postFailed(errorId: Int, msg: String?, throwable: Throwable?) {
        ArkValue.gMainHandler.post(Runnable {
            progressDialog?.dismiss()
            progressDialog = null
            getCallBack()?.onCompileFailed(errorId, msg, throwable)
        })
    }

    /**
     * The caller hears onCompileFinish at once. The dialog stays up until compSucRun runs 2000 ms
     * later.
     */
    private fun postFinish() {
        ArkValue.gMainHandler.post(Runnable {
            getCallBack()?.onCompileFinish()
        })
        ArkValue.gMainHandler.postDelayed(compSucRun, 2000)
    }

    /**
     * The dialog text and the caller receive the same progress value on the main thread.
     */
    private fun postProgress(progress: Int) {
        ArkValue.gMainHandler.post(Runnable {
            progressDialog?.setProgressText(ArkValue.gContext.getString(R.string.ve_format_compile_progress), progress)
            getCallBack()?.onCompileProgress(progress)
        })
    }

    private fun postDismiss() {
        ArkValue.gMainHandler.post(Runnable {
            progressDialog?.dismiss()
            progressDialog = null
            getCallBack()?.onDismiss()
        })
    }

    /**
     * If makeRatio is 0 or 1, that value is passed to Util.getResolutionByRatio. Otherwise ratio 0
     * is used when there are no clip data, and the timeline's videoResolution when there are.
     */
    private fun buildResolution(): SvVideoResolution {
        val clipSize = TimelineData.instance().clipCount
        val clipDatas = TimelineData.instance().clipInfoData
        val resolution = if (TimelineData.instance().makeRatio == 0) {
            Util.getResolutionByRatio(0)
        } else if(TimelineData.instance().makeRatio == 1) {
            Util.getResolutionByRatio(1)
        }else if (clipDatas.isEmpty()) {
            Util.getResolutionByRatio(0)
        } else {
            TimelineData.instance().videoResolution
        }


        // The override is applied only when a bitrate was given.
        if(bitrate != null) {
            resolution.bitrate = bitrate!!
        }
        L.info("getVideoResolution bitrate=${resolution.bitrate}")

        // A single clip whose shorter side is under 1000 keeps the chosen size; every other case
        // is scaled by 1.5. For example, one 1920x1080 clip has a shorter side of 1080, so it is
        // scaled.
        if (clipSize == 1 && min(clipDatas[0].width, clipDatas[0].height) < 1000) {
            L.info("getVideoResolution  0 width=${clipDatas[0].width} height=${clipDatas[0].height}")
            L.info("getVideoResolution   width=${resolution.width} height=${resolution.height}")

            return resolution
        }

        L.info("getVideoResolution  before width=${resolution.width} height=${resolution.height}")
        // Each side is multiplied by 1.5 and rounded, for example 720x1280 becomes 1080x1920.
        resolution.width = (resolution.width * 1.5f).roundToInt()
        resolution.height = (resolution.height * 1.5f).roundToInt()

        L.info("getVideoResolution   width=${resolution.width} height=${resolution.height}")

        return resolution
    }

    /**
     * Clears its compiling flag on cancel, failure and finish, but not on progress. Every event is
     * posted to the main thread through the helper if the helper still exists.
     */
    private class SaveCallBack(helper: VideoSaveHelper) : TimelineSaveCallBack {
        private val helperRef: WeakReference<VideoSaveHelper> = WeakReference(helper)
        private var isCompiling = false

        fun isCompiling(): Boolean {
            return isCompiling
        }

        fun setCompiling(compiling: Boolean) {
            this.isCompiling = compiling
        }

        override fun onCompileCancel() {
            isCompiling = false
            helperRef.get()?.postCancel()
            SaveToFileReporter.getInstance().cancelTimeout()
            L.info("VideoSaveHelper", "-----onCompileCancel-----")
        }

        override fun onCompileFailed(errorID: Int, msg: String?, throwable: Throwable?) {
            isCompiling = false
            L.error("VideoSaveHelper", "onCompileFailed " + msg)
            helperRef.get()?.postFailed(errorID, msg, throwable)
            // Failure reports result 0 with the export's error id, while onCompileFinish reports 1
            // with error 0.
            SaveToFileReporter.getInstance().reportResult(0,errorID,msg)
        }

        override fun onCompileFinish() {
            isCompiling = false
            helperRef.get()?.postFinish()
            L.info("VideoSaveHelper", "-----onCompileFinish-----")
            SaveToFileReporter.getInstance().reportResult(1,0,"")
        }

        override fun onCompileProgress(progress: Int) {
            helperRef.get()?.postProgress(progress)
            // Each progress event reschedules the reporter timeout with the current value.
            SaveToFileReporter.getInstance().scheduleTimeout(progress)
        }

    }

    /**
     * Holds the helper weakly, so a pending delayed run does nothing once the helper is gone.
     */
    private class CompSucRun(helper: VideoSaveHelper) : Runnable {

        private val helperRef = WeakReference(helper)

        override fun run() {
            helperRef.get()?.postDismiss()
        }
    }

    /**
     * Adds onDismiss, which postDismiss calls after the delay that follows a finished export.
     */
    interface VideoSaveCallBack : TimelineSaveCallBack {
        fun onDismiss()
    }

    companion object
}
