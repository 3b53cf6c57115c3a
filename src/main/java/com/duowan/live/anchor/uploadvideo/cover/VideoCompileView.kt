/*
 * Custom layout that shows the video cover, a square progress bar and the duration while the
 * edited timeline is compiled to a file. startCompile asks the shared player context to save a
 * frame at coverTime as the cover, then hands that context to VideoSaveHelper, which reports back
 * through the VideoSaveCallBack methods. The compiling flag is set there and cleared on dismiss or
 * failure, and while it is set the change-cover button only shows a toast. The host activity must
 * call setActivity and forward results to handleActivityResult, which applies a cover picked on
 * the request-10090 screen. The listener hears of success, errors and cover changes.
 */
package com.duowan.live.anchor.uploadvideo.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.auk.ArkValue
import com.duowan.auk.ui.widget.ArkToast
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.api.IVideoEditService
import com.duowan.live.anchor.uploadvideo.data.VideoProperties
import com.duowan.live.anchor.uploadvideo.helper.UploadVideoHelper
import com.duowan.live.anchor.uploadvideo.helper.VideoSaveHelper
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext
import com.duowan.live.anchor.uploadvideo.sdk.utils.SuperFastClickListener
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil
import com.duowan.live.anchor.uploadvideo.sdk.utils.VideoCompileUtil
import com.duowan.live.anchor.uploadvideo.util.VeFileUtils
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil
import com.duowan.live.anchor.uploadvideo.view.squareprogressbar.SquareProgressBar
import com.duowan.live.one.module.report.Report
import com.dallevex.live.service.ServiceCenter
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.live.utils.image.ImageBind
import com.dallevex.live.videoedit.core.R
import com.dallevex.svkit.basic.base.IResultListener
import com.dallevex.svkit.edit.PlayerContext

import java.lang.ref.WeakReference

class VideoCompileView : ConstraintLayout, VideoSaveHelper.VideoSaveCallBack {
    /**
     * Timeline position used for the auto-saved cover frame and passed to the cover picker.
     * handleActivityResult replaces it with the picked time.
     */
    private var coverTime: Long = 160

    // 封面类型
    private var coverType: Int = 0

    private var activity: Activity? = null

    private var coverPath: String? = null

    private var startPosition: Long = 0

    /** 视频时长  */
    private var videoDuration: Long = 0

    // 是否正在保存视频
    private var compiling: Boolean = false

    private var playerContext: PlayerContext? = null

    private var listener: Listener? = null

    private var videoSaveHelper: VideoSaveHelper? = null

    /**
     * Output path returned by startCompileWithBitrate. It stays empty until then, or if the helper
     * is missing. onDismiss reads the duration from this file.
     */
    private var compileVideoPath = ""

    /**
     * Created once in init and reused as the saveFrame callback. It holds this view only weakly.
     */
    private var saveFrameResult: SaveFrameResult? = null


    /**
     * Callbacks to the host. Success comes from onDismiss; errors come from startCompile or
     * onCompileFailed; a cover change comes from a saved frame or a picker result.
     */
    interface Listener {
        fun onCompileSuccess()

        fun onCompileError()

        fun onCoverChanged()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Utilize a SquareProgressBar for video compiling progress.
     */
    private fun setupProgressBar() {
        val tvChangeCover = findViewById<TextView>(R.id.tv_change_cover)
        // The button stays dimmed until onDismiss restores full alpha at the end of a compile.
        tvChangeCover.alpha = 0.3f
        val progressBar = findViewById<SquareProgressBar>(R.id.square_progress_bar)
        progressBar.setColor("#622DF7")
        progressBar.setWidth(2f)
        // 进度条角度半径
        //使用以下方法来获取真实的radius
        progressBar.setRoundedCorners(true, DensityUtil.dp2px(context, 8f))
        // Hidden until startCompile shows it.
        progressBar.visibility = GONE
    }

    private fun init() {
        // The layout must be inflated before any of the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.ve_view_video_compile, this)
        setupProgressBar()
        playerContext = HyPlayerContext.getPlayerContext()
        // Requires HyPlayerContext to already hold a player context when the view is constructed,
        // otherwise the !! throws.
        startPosition = playerContext!!.currentPosition
        saveFrameResult = SaveFrameResult(this)
        videoSaveHelper = VideoSaveHelper()
        findViewById<TextView>(R.id.tv_change_cover).setOnClickListener(object : SuperFastClickListener() {
            override fun onFastClick(v: View) {
                // The flag is true from startCompile until onDismiss or onCompileFailed, so the
                // picker cannot be opened while a compile runs.
                if (compiling) {
                    ArkToast.show(ArkValue.gContext.getString(R.string.ve_not_support_change_cover))
                    return
                }
                var service: IVideoEditService? = ServiceCenter.getInstance().getService(IVideoEditService::class.java)
                // 10090 is the request code that handleActivityResult checks for. The current
                // coverTime is passed along, and activity is null here unless setActivity was
                // called.
                service?.videoCover(activity, 10090, coverTime)
                Report.reportEvent(
                    "usr/click/changecover/videoedit-release",
                    "用户/点击/更换封面/视频编辑-发布页"
                )
            }
        })
        findViewById<RelativeLayout>(R.id.rl_change_cover).visibility =
            if (VideoProperties.flagSix) View.VISIBLE else View.GONE
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun getCoverPath(): String? {
        return coverPath
    }

    fun getCoverTime(): Long {
        return coverTime
    }

    fun getCompileVideoPath(): String {
        return compileVideoPath
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getMPlayerContext(): PlayerContext? {
        return playerContext
    }

    fun setMPlayerContext(playerContext: PlayerContext?) {
        this.playerContext = playerContext
    }

    /**
     * The weak reference lets the saveFrame callback outlive the view without keeping it alive. If
     * the view is gone, the bitmap is dropped without being recycled.
     */
    private class SaveFrameResult internal constructor(view: VideoCompileView) :
        IResultListener<Bitmap?> {
        private val viewRef: WeakReference<VideoCompileView?>? = WeakReference(view)
        override fun onResult(bitmap: Bitmap?) {
            L.info(
                "VideoCoverAndSaveView",
                "SaveFrameResult onResult:$bitmap, $viewRef, ${viewRef?.get()}"
            )
            val view: VideoCompileView? = viewRef?.get()
            view?.handleSavedFrame(bitmap)
        }
    }

    /**
     * Writes the frame to a file on the calling thread and posts the image and listener update to
     * the UI thread through the activity.
     */
    private fun handleSavedFrame(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        // No cover is saved once the activity is missing, finishing or destroyed. In that case the
        // bitmap is not recycled either.
        if (activity == null || activity != null && activity!!.isFinishing || activity != null && activity!!.isDestroyed) {
            return
        }
        coverPath = VideoCompileUtil.saveVideoImage(bitmap)
        L.info("VideoCoverAndSaveView", "SaveFrameResult path:" + coverPath)
        coverType = 0
        // Recycled once written to disk; only coverPath is used after this point.
        bitmap.recycle()
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                // If saveVideoImage returned an empty path, the cover image and the listener are
                // left untouched.
                if (!TextUtils.isEmpty(coverPath)) {
                    ImageBind.displayImage(
                        findViewById<ImageView>(R.id.aiv_video_cover),
                        coverPath
                    )
                    if (listener != null) {
                        listener!!.onCoverChanged()
                    }
                }
            }

        })
    }

    /**
     * 显示视频时长:分钟:秒
     */
    private fun updateDurationText() {
        val tv_video_duration = findViewById<TextView>(R.id.tv_video_duration)
        tv_video_duration.text = TimeFormatUtil.formatDuration(videoDuration)
    }

    /**
     * 保存封面帧并按指定码率开始合成视频
     */
    fun startCompile(bitrate: Int?) {
        // Compiling needs a timeline. Without one, nothing starts and the caller gets
        // onCompileError.
        if (playerContext != null && playerContext!!.getCurrentTimeline() != null) {
            compiling = true
            // The cover frame is requested before the compile starts, at the current coverTime.
            playerContext!!.saveFrame(coverTime, saveFrameResult)
            findViewById<SquareProgressBar>(R.id.square_progress_bar).visibility = VISIBLE
            // A null bitrate is passed through unchanged. The elvis operator keeps the path
            // non-null, so a missing helper leaves it empty.
            compileVideoPath = videoSaveHelper?.startCompileWithBitrate(
                null,
                playerContext!!,
                false,
                this,
                bitrate
            ) ?: ""
        } else {
            L.error("VideoCoverAndSaveView", "currentTimeline不能为空")
            ArkToast.show(R.string.ve_compile_fail)
            if (listener != null) {
                listener!!.onCompileError()
            }
        }
    }

    /**
     * 处理更换封面页面返回的结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores cancelled results, missing data and results meant for any other request code.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != 10090) {
            return
        }
        val stickerCoverPath = data.getStringExtra("cover_path")
        // cover_time and cover_type both fall back to 0 when the extra is absent.
        val stickerCoverTime = data.getLongExtra("cover_time", 0)
        val coverType = data.getIntExtra("cover_type", 0)
        // An empty path, or the same path as the current cover, changes nothing. Nothing is
        // reported and the listener is not called.
        if (TextUtils.isEmpty(stickerCoverPath) || TextUtils.equals(
                stickerCoverPath,
                coverPath
            )
        ) {
            return
        }
        // Reported before the field is overwritten, so both the previous and the new type are
        // sent.
        VeReportUtil.reportCoverChange(this.coverType, coverType)
        this.coverType = coverType
        coverPath = stickerCoverPath
        ImageBind.displayImage(findViewById<ImageView>(R.id.aiv_video_cover), coverPath)
        coverTime = stickerCoverTime
        if (listener != null) {
            listener!!.onCoverChanged()
        }
    }

    /**
     * Handled as the successful end of compiling: it clears the flag, hides the progress bar,
     * re-enables the look of the cover button and reads the output file's duration.
     */
    override fun onDismiss() {
        // If the activity is gone, compiling stays true and the listener is not told.
        if (activity == null || activity != null && activity!!.isFinishing || activity != null && activity!!.isDestroyed) {
            return
        }
        compiling = false
        findViewById<SquareProgressBar>(R.id.square_progress_bar).visibility = GONE
        findViewById<TextView>(R.id.tv_change_cover).alpha = 1f
        videoDuration = UploadVideoHelper.getVideoDuration(compileVideoPath)
        updateDurationText()
        if (listener != null) {
            listener!!.onCompileSuccess()
        }
    }

    override fun onCompileFailed(errorID: Int, msg: String?, throwable: Throwable?) {
        compiling = false
        ArkToast.show(R.string.ve_compile_fail)
        findViewById<SquareProgressBar>(R.id.square_progress_bar).visibility = GONE
        // The log line carries the error id, message, free internal storage in KB and device model
        // plus OS release. The throwable's message is appended when one is given.
        var errorMsg =
                ("onCompileFailed: " + errorID + "/" + msg
                        + " available internal sotrage" + VeFileUtils.getAvailableStorageSize() + "KB " + Build.MODEL + Build.VERSION.RELEASE)
        errorMsg = if (null != throwable) {
            errorMsg + throwable.message
        } else {
            errorMsg
        }
        L.error("VideoCoverAndSaveView", errorMsg)
        VeReportUtil.reportReleaseFail(errorID.toString() + "/" + msg)
        if (listener != null) {
            listener!!.onCompileError()
        }
    }

    /**
     * Only pins the bar at 100; success handling is left to onDismiss.
     */
    override fun onCompileFinish() {
        findViewById<SquareProgressBar>(R.id.square_progress_bar).setProgress(100.0)
    }

    override fun onCompileCancel() {}
    override fun onCompileProgress(v: Int) {
        // The raw value goes straight to setProgress, on the same 0–100 scale that onCompileFinish
        // completes with 100.
        findViewById<SquareProgressBar>(R.id.square_progress_bar).setProgress(v.toDouble())
    }

    companion object
}
