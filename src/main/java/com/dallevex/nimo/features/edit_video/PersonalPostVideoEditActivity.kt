/*
 * Runs the publish screen for an edited video. It compiles the clip through VideoCompileView and
 * fills three cover slots from extracted frames or user-cropped images. It also collects a
 * description, category, language, hashtag, tags and an optional live notice. Posting is a chain
 * of asynchronous steps, each started by the previous step's LiveData or uploader callback: a
 * presigned URL from the view model, the video upload through the shared uploader and its
 * listener, the cover upload, then submitVideoPost. Picker dialogs report back through EventBus
 * handlers and the message bus, and selection and text changes re-evaluate isPostReady to tint the
 * post button. finish() runs its cleanup once: it returns to the editor SDK, cancels an unfinished
 * upload and deletes the compiled video and cropped cover files.
 */
package com.dallevex.nimo.features.edit_video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.duowan.live.anchor.uploadvideo.cover.VideoCompileView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.live.videoeditsdk.simple.HYSVideoEditSdk
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.app_main.function.PersonalVideoUploadForMine
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.utils.PersonalJsUrlBuilder
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.contract.PickVisualMediaCustom
import com.dallevex.nimo.entity.common.SelectedCategoryTag
import com.dallevex.nimo.event.PersonalVideoTagEvent
import com.dallevex.nimo.event.SelectedCategoryTagFromWebEvent
import com.dallevex.nimo.features.edit_video.bean.PersonalVideoTabData
import com.dallevex.nimo.features.edit_video.fragment.LiveNoticeSetupDialog
import com.dallevex.nimo.features.edit_video.fragment.PersonalVideoCategoryTagDialog
import com.dallevex.nimo.features.edit_video.module.PersonalVideoPostViewModel
import com.dallevex.nimo.features.edit_video.widget.PersonalVideoItemDetailView
import com.dallevex.nimo.fileupload.IOnUploadListener
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.dallevex.sdk.uploader.UploadParam
import com.calnorel.wup.nimo_buss.HashTagRsp
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import com.calnorel.wup.nimo_buss.UploadVideoPresignView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.manager.file.NiMoLoaderManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 业务需求：视频剪辑的发布页
 */
class PersonalPostVideoEditActivity : BaseActivityKt() {
    private var languageView: PersonalVideoItemDetailView? = null
    private var hashTagView: PersonalVideoItemDetailView? = null
    private var tagView: PersonalVideoItemDetailView? = null
    private var coverText: TextView? = null
    private var coverAddView: ImageView? = null
    private var cover1View: ImageView? = null
    private var coverSelect1View: ImageView? = null
    private var cover2View: ImageView? = null
    private var coverSelect2View: ImageView? = null
    private var cover3View: ImageView? = null
    private var coverSelect3View: ImageView? = null
    private var liveNoticeTitleView: TextView? = null
    private var broadcastNoticeView: TextView? = null
    private var broadcastNoticeRemoveView: ImageView? = null
    private var loadingLayout: FrameLayout? = null
    private var reEditView: ImageView? = null
    /**
     * Created by startUpload from the compiled path and uploadKey, with fid and vid filled in by
     * onUploadInit. A non-null value while isUploadFinished is false makes finish() cancel the
     * upload.
     */
    private var uploadParam: UploadParam? = null
    private var uploadListener: IOnUploadListener? = null
    private var compileListener: VideoCompileView.Listener? = null
    private var viewModel: PersonalVideoPostViewModel? = null
    /**
     * Becomes true only in the uploader's onFinish; the progress, init, stop, error and cancel
     * callbacks set it back to false.
     */
    private var isUploadFinished = false
    /**
     * Guards finish() so its cleanup and the return to the editor SDK run on the first call only.
     */
    private var hasFinished = false
    /**
     * Set by the compile callbacks; both isPostReady and onPostClick require it before posting.
     */
    private var hasCompileSuccess = false
    private val logTag = "PersonalPostVideoEditActivity"
    /**
     * Set when a post is attempted before a presigned URL exists; onUploadSignedUrl sees it and
     * calls startUpload again.
     */
    private var uploadPending = false
    /**
     * Path of the most recent compiled video. Each successful compile replaces it, deleting the
     * old file in the background when the path changes, and finish() deletes the last one.
     */
    private var lastCompilePath: String? = null
    /**
     * uploadKey, videoId and coverUrl all come from the presign response in onUploadSignedUrl;
     * while uploadKey is empty, startUpload requests a presigned URL instead of uploading.
     */
    private var uploadKey: String = ""
    private var coverUrl: String = ""
    private var videoId: String = ""
    /**
     * Last description accepted under the line limit; the text watcher restores it when an edit
     * pushes the field past maxLineCount lines.
     */
    private var descText = ""
    private var maxLineCount = 5
    /**
     * Counts consecutive over-limit edits; once it passes 5, the saved description is wiped to
     * empty.
     */
    private var extraLineCount = 0
    private lateinit var loginApi: ILoginSdkApi
    private var categoryView: PersonalVideoItemDetailView? = null

    /**
     * Live notice time, where 0 means no notice: the notice row is hidden and submitPost sends a
     * null PostLiveNoticeReq.
     */
    private var scheduledTime: Long = 0L
    private var liveNoticeDesc: String = ""
    private var syncToLiveNotice: Boolean = false
    private var coverUri: Uri? = null
    private var cropOutputFile: File? = null
    /**
     * Routes the UCrop result to the cover handling in onActivityResult; any other request code is
     * passed to compileView.
     */
    private val cropRequestCode = 2002
    private var personal: IPersonal? = null
    /**
     * Copied from IPersonal in initView; when false, onPostClick skips the unmatched-hashtag
     * reminder.
     */
    private var isHashTagTipDialogOpen = false
    /**
     * Holds either a cropped File or a frame Bitmap. updateCoverSelection compares it with the
     * three options by equals, and uploadCover sends it.
     */
    private var selectedCover: Any? = null
    private var coverOption1: Any? = null
    private var coverOption2: Any? = null
    private var coverOption3: Any? = null
    /**
     * Cropped cover files, newest first, capped at three by onActivityResult. They fill the first
     * slots ahead of video frames and are deleted in finish().
     */
    private val coverFiles: MutableList<Any?> = mutableListOf()
    /**
     * Written on an io thread and read on the main thread, so both sides lock on this list; it
     * holds exactly three bitmaps after a capture that got a duration.
     */
    private val frameBitmaps: MutableList<Any?> = mutableListOf()
    /**
     * Lets the unmatched-hashtag dialog appear only once, so a second tap on post proceeds to the
     * upload.
     */
    private var hashTagDialogShown = false
    private var contentLayout: ViewGroup? = null
    private var backImg: ImageView? = null
    private var captureDisposable: Disposable? = null
    private var startText: TextView? = null
    private var compileView: VideoCompileView? = null
    private var descEdit: EditText? = null
    private var userAgreementText: TextView? = null

    /**
     * Callback of the custom pick contract; a non-null Uri goes straight into cropping, and a
     * closed picker is only logged.
     */
    private val pickImageLauncher = registerForActivityResult(PickVisualMediaCustom()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            LogUtil.info(logTag, "Selected URI: $uri")
            cropPickedImage(uri)
        } else {
            LogUtil.info(logTag, "No media selected")
        }
    }

    /**
     * 编辑页面：重新编辑按钮点击事件
     */
    private fun onReEditClick(activity: PersonalPostVideoEditActivity, view: View) {
      // Hands control to the editor SDK's crop screen. The button is enabled only after a compile
      // reports success or error.
      HYSVideoEditSdk.startCrop(activity)
    }

    /**
     * 编辑页面：所属分类点击事件
     */
    private fun onCategoryClick(activity: PersonalPostVideoEditActivity, view: View) {
      // Opens the shared picker with the current selection. The last argument 1 matches the type 1
      // branch of selectItemEvent, which writes the category back.
      PersonalVideoCategoryTagDialog.newInstanceWithTag(
        activity.categoryView?.getSelectId(),
        activity.categoryView?.getSelectName(),
        0,
        1
      )
        .show(activity.supportFragmentManager, "PersonalVideoCategoryTagDialog")
    }

    /**
     * Starts UCrop on the picked image and writes a JPEG into a new file in the app's external
     * Pictures directory.
     */
    private fun cropPickedImage(uri: Uri) {
        try {
            // The timestamped name gives every crop its own file, so older covers held in
            // coverFiles are not overwritten.
            val fileName = "video_cover${System.currentTimeMillis()}.jpg"
            cropOutputFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            val authority = packageName + ".fileProvider"
            // Exposes the output file through this app's FileProvider authority so the crop screen
            // can write to it; the Uri is also kept in coverUri.
            val newCoverUri = FileProvider.getUriForFile(ComponentFeatureManager.getContext(), authority, cropOutputFile!!)
            this.coverUri = newCoverUri
            if (newCoverUri == null) return
            UCrop.of(uri, newCoverUri).apply {
                // 320:180 is a 16:9 frame, and the result is scaled down to at most 960x540.
                withAspectRatio(320.0f, 180.0f)
                withMaxResultSize(960, 540)
                withOptions(UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    // Only the first of the three gesture slots allows anything, and only scaling.
                    setAllowedGestures(
                        UCropActivity.SCALE,
                        UCropActivity.NONE,
                        UCropActivity.NONE
                    )
                    setShowCropFrame(true)
                    setShowCropGrid(false)
                    setHideBottomControls(true)
                })
            }.getIntent(this@PersonalPostVideoEditActivity).apply {
                // Grants the crop activity read and write access to the content Uris in the
                // intent.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }.let {
                // The result comes back in onActivityResult under cropRequestCode.
                startActivityForResult(it, cropRequestCode, null)
            }
        } catch (ex: Exception) {
            // Any failure while building or starting the crop is only logged; coverFiles and the
            // selection stay unchanged.
            LogUtil.error("PersonalPostVideoEditActivity", "crop image fail :${ex.message}")
            LogUtil.error(logTag, ex.message)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // Feature lookups and views are bound first, because the listeners and text setup below
        // use them.
        loginApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        personal = FeatureManager.getFeature(IPersonal::class.java)
        viewModel = ViewModelProviders.of(this).get(PersonalVideoPostViewModel::class.java)
        contentLayout = findViewById(R.id.content_layout)
        backImg = findViewById(R.id.back_img)
        startText = findViewById(R.id.start_text)
        compileView = findViewById(R.id.video_compile_view)
        descEdit = findViewById(R.id.et_desc)
        userAgreementText = findViewById(R.id.user_agreement_text)
        categoryView = findViewById(R.id.category_view)
        languageView = findViewById(R.id.language_view)
        hashTagView = findViewById(R.id.hashtag_view)
        tagView = findViewById(R.id.tag_view)
        liveNoticeTitleView = findViewById(R.id.tv_live_notice_title)
        broadcastNoticeView = findViewById(R.id.tv_broadcast_notice)
        broadcastNoticeRemoveView = findViewById(R.id.iv_broadcast_notice_remove)
        loadingLayout = findViewById(R.id.loading_layout)
        reEditView = findViewById(R.id.iv_re_edit)
        coverText = findViewById(R.id.cover_text)
        coverAddView = findViewById(R.id.iv_cover_add)
        cover1View = findViewById(R.id.iv_cover_1)
        coverSelect1View = findViewById(R.id.iv_cover_select_1)
        cover2View = findViewById(R.id.iv_cover_2)
        coverSelect2View = findViewById(R.id.iv_cover_select_2)
        cover3View = findViewById(R.id.iv_cover_3)
        coverSelect3View = findViewById(R.id.iv_cover_select_3)

        // Compilation starts as soon as the screen opens, at a bitrate from the A/B manager.
        // Re-edit stays disabled until a compile callback arrives.
        compileView?.setActivity(this@PersonalPostVideoEditActivity)
        reEditView?.isEnabled = false
        compileView?.startCompile(PersonalABTestManager.getUploadBitrate())
        isHashTagTipDialogOpen = personal?.isHashTagTipDialogOpen ?: false
        // Builds a red "*" followed by the cover label, marking the cover section as required.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("*")
        stringBuilder.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ff0000)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(ResourceUtils.getString(R.string.post_publish_1))
        coverText?.text = stringBuilder

        // The dimension is truncated to whole pixels for the corner radius of the slots and their
        // selection marks.
        val dp4 = ResourceUtils.getDimension(this@PersonalPostVideoEditActivity, R.dimen.dp4).toInt()
        cover1View?.setRoundCorners(dp4)
        cover2View?.setRoundCorners(dp4)
        cover3View?.setRoundCorners(dp4)
        coverSelect1View?.setRoundCorners(dp4)
        coverSelect2View?.setRoundCorners(dp4)
        coverSelect3View?.setRoundCorners(dp4)

        // A tap selects whatever object sits in that slot. The report sends "1" for a cropped File
        // and "0" for a frame or an empty slot.
        cover1View?.setOnClickListener { view ->
            selectedCover = coverOption1
            updateCoverSelection()
            PersonalDataReport.reportCoverSwitch(
                UserMgr.getInstance().getUserId(),
                UserMgr.getInstance().isAnchor(),
                if (selectedCover is File) "1" else "0"
            )
        }
        cover2View?.setOnClickListener { view ->
            selectedCover = coverOption2
            updateCoverSelection()
            PersonalDataReport.reportCoverSwitch(
                UserMgr.getInstance().getUserId(),
                UserMgr.getInstance().isAnchor(),
                if (selectedCover is File) "1" else "0"
            )
        }
        cover3View?.setOnClickListener { view ->
            selectedCover = coverOption3
            updateCoverSelection()
            PersonalDataReport.reportCoverSwitch(
                UserMgr.getInstance().getUserId(),
                UserMgr.getInstance().isAnchor(),
                if (selectedCover is File) "1" else "0"
            )
        }


        // Listeners are bound before the titles are set; category and language are the two rows
        // that isPostReady checks.
        bindListeners()
        setupUserAgreement()
        categoryView?.setTitle(resources.getString(R.string.mobile_post_video_5), true, "")
        languageView?.setTitle(resources.getString(R.string.mobile_post_video_6), true, "")
        hashTagView?.setTitle(resources.getString(R.string.mobile_post_video_7), false, "")
        tagView?.setTitle(
            resources.getString(R.string.mobile_post_video_8),
            false,
            resources.getString(R.string.mobile_post_video_9)
        )
    }


    /**
     * Extracts three cover frames from the compiled video off the main thread, then refreshes the
     * slots on the main thread. A previous capture is disposed first, so only frames from the
     * latest compile arrive. The duration is in milliseconds and getFrameAtTime takes
     * microseconds, hence the factor 1000: a 10000 ms clip gives frames at 0, 3,000,000 and
     * 6,000,000 µs. Errors are logged and swallowed inside doOnNext, so the success branch runs
     * even when no frames were added.
     */
    private fun captureCoverFromVideo(path: String) {
        captureDisposable?.dispose()
        this.captureDisposable = Observable.just(path)
            .subscribeOn(Schedulers.io()).doOnNext {
                try {
                    LogUtil.debug(logTag, "captureCoverFromVideo, Path:$it")
                    val metadataRetriever = MediaMetadataRetriever()
                    try {
                    metadataRetriever.setDataSource(it)

                    // A missing duration becomes 0. Extraction is then skipped and frameBitmaps
                    // keeps its previous contents.
                    val duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    if (duration > 0L) {
                        LogUtil.info(logTag, "MediaMetadataRetriever:$duration")
                        // The list is cleared and refilled under the lock, so refreshCoverViews
                        // never reads a half-filled list.
                        synchronized(frameBitmaps){
                            frameBitmaps.clear()
                            frameBitmaps.add(metadataRetriever.getFrameAtTime(0))
                            frameBitmaps.add(metadataRetriever.getFrameAtTime((duration * 1000L * 0.3F).toLong()))
                            frameBitmaps.add(metadataRetriever.getFrameAtTime((duration * 1000L * 0.6F).toLong()))
                        }

                    }
                    } finally {
                        // The retriever is released whether or not extraction succeeded.
                        metadataRetriever.release()
                    }
                } catch (ex: Exception) {
                    LogUtil.error(logTag, ex.message)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.info(logTag, "captureCoverFromVideo success")
                // The slots are refreshed before updateCoverSelection, so the selection check
                // compares against the new options.
                refreshCoverViews()
                updateCoverSelection()
            }, {
                LogUtil.info(logTag, "captureCoverFromVideo fail,${it.message}")
            })
    }

    /**
     * Fills the slots with cropped files first, then frames in order. With one file, slot 1 is
     * that file and slots 2 and 3 get frames 0 and 1 (1 - 1 = 0, 2 - 1 = 1). With two files, slot
     * 3 gets frame 0, and with three files no frame shows. Frames are used only when all three
     * were captured; otherwise the non-file slots are null.
     */
    private fun refreshCoverViews() {
        synchronized(frameBitmaps){
            coverOption1 = when {
                coverFiles.size >= 1 -> coverFiles[0]
                frameBitmaps.size >= 3 -> frameBitmaps[0]
                else -> null
            }
            coverOption2 = when {
                coverFiles.size >= 2 -> coverFiles[1]
                frameBitmaps.size >= 3 -> frameBitmaps[1 - coverFiles.size]
                else -> null
            }

            coverOption3 = when {
                coverFiles.size >= 3 -> coverFiles[2]
                frameBitmaps.size >= 3 -> frameBitmaps[2 - coverFiles.size]
                else -> null
            }
        }




        // Files are loaded through the image loader, bitmaps are set directly, and empty slots are
        // cleared.
        cover1View?.let { imageView ->
            when (val item = coverOption1) {
                is File -> ImageLoadManager.getInstance().with(this).file(item.path).into(imageView)
                is Bitmap -> imageView.setImageBitmap(item)
                else -> imageView.setImageBitmap(null)
            }
        }
        cover2View?.let { imageView ->
            when (val item = coverOption2) {
                is File -> ImageLoadManager.getInstance().with(this).file(item.path).into(imageView)
                is Bitmap -> imageView.setImageBitmap(item)
                else -> imageView.setImageBitmap(null)
            }
        }
        cover3View?.let { imageView ->
            when (val item = coverOption3) {
                is File -> ImageLoadManager.getInstance().with(this).file(item.path).into(imageView)
                is Bitmap -> imageView.setImageBitmap(item)
                else -> imageView.setImageBitmap(null)
            }
        }
    }

    /**
     * Marks the slot that holds selectedCover. A null selection defaults to slot 1, and if slot 1
     * is empty too, all marks are hidden. Matching uses equals, so a File matches by path and a
     * Bitmap by identity. A selection that sits in no slot, such as a frame replaced after a
     * recompile, falls back to slot 1.
     */
    private fun updateCoverSelection() {
        if (selectedCover == null) {
            selectedCover = coverOption1
        }
        if (selectedCover == null) {
            coverSelect1View?.visibility = View.INVISIBLE
            coverSelect2View?.visibility = View.INVISIBLE
            coverSelect3View?.visibility = View.INVISIBLE
            return
        }
        when (selectedCover) {
            coverOption1 -> {
                coverSelect1View?.visibility = View.VISIBLE
                coverSelect2View?.visibility = View.INVISIBLE
                coverSelect3View?.visibility = View.INVISIBLE
            }

            coverOption2 -> {
                coverSelect1View?.visibility = View.INVISIBLE
                coverSelect2View?.visibility = View.VISIBLE
                coverSelect3View?.visibility = View.INVISIBLE
            }

            coverOption3 -> {
                coverSelect1View?.visibility = View.INVISIBLE
                coverSelect2View?.visibility = View.INVISIBLE
                coverSelect3View?.visibility = View.VISIBLE
            }

            else -> {
                // 容错：如果选中项不在option列表中，默认选择option1
                selectedCover = coverOption1
                coverSelect1View?.visibility = View.VISIBLE
                coverSelect2View?.visibility = View.INVISIBLE
                coverSelect3View?.visibility = View.INVISIBLE
            }
        }
    }

    private fun bindListeners() {
        // UI work from these compile callbacks is posted with runOnUiThread; the path bookkeeping
        // and frame capture start from the callback itself.
        compileListener = object : VideoCompileView.Listener {
            override fun onCompileSuccess() {
                val newPath = compileView?.getCompileVideoPath()
                // The previous output is deleted in the background only when a different path
                // replaces it, so recompiling to the same path keeps the file.
                if (!TextUtils.isEmpty(lastCompilePath) && !lastCompilePath.equals(newPath)) {
                    NiMoLoaderManager.getInstance()
                        .execute(DeleteFileRunnable(lastCompilePath!!))
                }
                LogUtil.debug(
                    logTag,
                    "onCompileSuccess, newPath:${newPath} , oldPath:${lastCompilePath}"
                )
                lastCompilePath = newPath
                if (!TextUtils.isEmpty(lastCompilePath)) {
                  // Frames are re-extracted after every successful compile and replace the earlier
                  // ones.
                  captureCoverFromVideo(lastCompilePath!!)
                }
                runOnUiThread {
                  onCompileSuccessUi()
                }
            }

            override fun onCompileError() {
              runOnUiThread {
                onCompileErrorUi()
              }
            }

            override fun onCoverChanged() {
              runOnUiThread {
                onCoverChangedUi()
              }
            }
        }
        // Upload callbacks drive the loading overlay: cancel, error and stop hide it, init shows
        // it, and finish moves on to the cover upload.
        uploadListener = object : IOnUploadListener {
            override fun onCancel(vid: String?) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onCancel vid: $vid, videoIdFromServer: $videoId"
                )
                isUploadFinished = false
                runOnUiThread { finishLoading(true, "onCancel", 0) }
            }

            override fun onError(
                fid: String?,
                domain: String?,
                code: Int,
                retCode: Int,
                msg: String?
            ) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onError fid: $fid, domain: $domain, code: $code, retCode: $retCode, msg: $msg, videoIdFromServer: $videoId"
                )
                isUploadFinished = false
                runOnUiThread { finishLoading(true, "onError", code) }
            }

            override fun onFinish(fid: String?, value: Int, domain: String?) {
                // vid falls back to "" and is used only in the log line.
                val vid = uploadParam?.getVid() ?: ""
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onFinish fid: $fid, domain: $domain, value: $value"
                            + "， vid:$vid, uploadKey: ${uploadKey.isNotEmpty()}, videoIdFromServer: $videoId"
                )
                isUploadFinished = true
                // Next step of the post chain: upload the chosen cover, or submit without one.
                uploadCover()
            }

            override fun onProgress(fid: String?, progress: Int) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onProgress fid: $fid, progress: $progress"
                )
                isUploadFinished = false
            }

            override fun onQueryProgress(vid: String?, progress: Int) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onQueryProgress vid: $vid, progress: $progress"
                )
            }

            override fun onStop(fid: String?) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onStop fid: $fid"
                )
                isUploadFinished = false
                runOnUiThread { finishLoading(true, "onStop", 0) }
            }

            override fun onUploadInit(fid: String?, vid: String?) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity iUploadListener : onUploadInit fid: $fid, vid: $vid"
                )
                // The uploader supplies fid and vid here. Only after they are stored in
                // uploadParam does the actual transfer start.
                uploadParam?.setFid(fid ?: "")
                uploadParam?.setVid(vid ?: "")
                PersonalVideoUploadForMine.getInstance().uploadFunction
                    .upload(uploadParam)
                runOnUiThread {
                    uploadParam?.let {
                        showLoading()
                    }
                }
                isUploadFinished = false
            }
        }
        // The shared uploader reports to this listener until onDestroy unregisters it.
        PersonalVideoUploadForMine.getInstance().uploadFunction
            .setIOnUploadListener(uploadListener)

        // The presign response resumes the post flow in onUploadSignedUrl.
        viewModel?.getPresignView()?.observe(
          this@PersonalPostVideoEditActivity,
           { onUploadSignedUrl(it) }
        )

        // The cover upload result continues to submitPost through onCoverUploaded.
        viewModel?.getUploadedImageUrl()?.observe(
          this@PersonalPostVideoEditActivity
        ) { onCoverUploaded(it) }

        // The result of submitVideoPost ends the flow in onVideoUploaded.
        viewModel?.getUpdateResult()?.observe(
          this@PersonalPostVideoEditActivity,  { onVideoUploaded(it) }
        )

        // Hashtag picker results arrive on the personal_hashtag_editor_select channel, observed
        // for this activity's lifecycle.
        NiMoMessageBus.getInstance()
            .with("personal_hashtag_editor_select", HashTagRsp::class.java)
            .observe(this@PersonalPostVideoEditActivity, Observer { rsp ->
              onHashTagSelected(this@PersonalPostVideoEditActivity, rsp)
            })

        compileView?.setListener(compileListener)

        reEditView?.setOnClickListener { view ->
          onReEditClick(this@PersonalPostVideoEditActivity, view)
        }

        categoryView?.setOnClickListener { view ->
          onCategoryClick(this@PersonalPostVideoEditActivity, view)
        }

        languageView?.setOnClickListener { view ->
          onLanguageClick(this@PersonalPostVideoEditActivity, view)
        }
        hashTagView?.setOnClickListener { view ->
          onHashTagClick(this@PersonalPostVideoEditActivity, view)
        }
        tagView?.setOnClickListener { view ->
          onTagClick(this@PersonalPostVideoEditActivity, view)
        }

        liveNoticeTitleView?.setOnClickListener { view ->
          onLiveNoticeClick(this@PersonalPostVideoEditActivity, view)
        }

        broadcastNoticeRemoveView?.setOnClickListener { view ->
          onNoticeRemoveClick(this@PersonalPostVideoEditActivity, view)
        }
        // Enforces the line limit on the description and opens the hashtag picker when a single
        // "#" is typed.
        descEdit?.addTextChangedListener(object : TextWatcher {
            private var beforeLength: Int = 0

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Stores the length before the edit, which handleSpecialInput uses to detect a
                // one-character insert.
                beforeLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button is re-tinted before the limit check, from the text as typed, even if
                // it is about to be reverted.
                updatePostButton(isPostReady())
                val lines: Int = descEdit?.lineCount ?: 0
                if (descText == null) {
                    descText = ""
                }
                // Past maxLineCount lines, the last accepted text is put back and the cursor moves
                // to its end. On the sixth consecutive overflow (extraLineCount reaches 6), the
                // saved text is dropped and the field is cleared.
                if (lines > maxLineCount) {
                    extraLineCount++
                    if (extraLineCount > 5) {
                        extraLineCount = 0
                        descText = ""
                    }
                    // setText runs this watcher again, and that nested pass resets extraLineCount
                    // when the restored text fits, so the count is saved before the call and
                    // restored after it.
                    val overflowCount = extraLineCount
                    descEdit?.setText(descText)
                    extraLineCount = overflowCount
                    descEdit?.setSelection(descText.length)
                    return
                }
                extraLineCount = 0
                // Text within the limit becomes the new fallback.
                descText = s?.toString() ?: ""
                handleSpecialInput("#", beforeLength)
            }
        })

      // The post button stays clickable while gray; onPostClick checks readiness again itself.
      startText?.setOnClickListener { view ->
        onPostClick(this@PersonalPostVideoEditActivity, view)
      }

        // 添加一个点击事件用来隐藏输入法
      contentLayout?.setOnClickListener { view ->
        onHideKeyboardClick(this@PersonalPostVideoEditActivity, view)
      }

      backImg?.setOnClickListener { view ->
        onBackClick(this@PersonalPostVideoEditActivity, view)
      }

      coverAddView?.setOnClickListener { view ->
        onAddCoverClick(this@PersonalPostVideoEditActivity, view)
      }
    }

    /**
     * Main-thread part of a successful compile: it enables re-edit and re-tints the post button.
     */
    private fun onCompileSuccessUi() {
        LogUtil.debug(
            logTag,
            "PersonalPostVideoEditActivity videoCompileView : onCompileSuccess path："
                    + compileView?.getCompileVideoPath()
        )
        hasCompileSuccess = true
        reEditView?.isEnabled = true
        updatePostButton(isPostReady())
    }

    /**
     * A failed compile blocks posting but still enables re-edit, so the user can try again.
     */
    private fun onCompileErrorUi() {
        LogUtil.debug(
            logTag,
            "PersonalPostVideoEditActivity videoCompileView : onCompileFailed path："
              + compileView?.getCompileVideoPath()
        )
        hasCompileSuccess = false
        updatePostButton(false)
        reEditView?.isEnabled = true
    }

    private fun onCoverChangedUi() {
        LogUtil.debug(
          logTag,
          "PersonalPostVideoEditActivity videoCompileView : onCoverChange path："
            + compileView?.getCoverPath()
        )
    }

    /**
     * Same picker as the category row, with type 2; selectItemEvent writes the chosen language
     * back.
     */
    private fun onLanguageClick(activity: PersonalPostVideoEditActivity, view: View?) {
      PersonalVideoCategoryTagDialog.newInstanceWithTag(
        activity.languageView?.getSelectId(),
        activity.languageView?.getSelectName(),
        0,
        2
      )
        .show(activity.supportFragmentManager, "Language_PersonalVideoCategoryTagDialog")
    }

    /**
     * Builds the hashtag dialog through FragmentFactory by tag, passing the current selection and
     * from 0 (onPostClick passes 2). The choice returns through the message bus.
     */
    private fun onHashTagClick(activity: PersonalPostVideoEditActivity, view: View?) {
      val bundle = Bundle()
      bundle.putString("hashTagId", activity.hashTagView?.getSelectId())
      bundle.putString("hashTagName", activity.hashTagView?.getSelectName())
      bundle.putInt("from", 0)
      FragmentFactory.createFragmentWithArgs(PersonalSdk.getActivityClassForTag("PERSONAL_HASH_TAG_DIALOG"), bundle).apply {
        if (this is BaseDialogFragment) {
          if (canShowDialog(activity)) {
            runCatching {
              val foregroundCurrentFragmentManager = activity.supportFragmentManager
              foregroundCurrentFragmentManager.beginTransaction().let {
                it.add(this, "PersonalHashTagDialog")
                // commitAllowingStateLoss lets the add go through even after state is saved, and
                // runCatching drops any failure.
                it.commitAllowingStateLoss()
              }
            }
          }
        }
      }
    }

    /**
     * Strips one leading "#", so "#travel" is stored as "travel", while a lone "#" stays as it is.
     * It then removes a trailing "#" from the description, the one whose typing opened the picker.
     */
    private fun onHashTagSelected(activity: PersonalPostVideoEditActivity, rsp: HashTagRsp?) {
      rsp?.let {
        val tag = it.hashTagName ?: ""
        val hashTagName = if (tag.indexOf("#") == 0 && tag.length > 1) {
          tag.substring(1)
        } else {
          tag
        }
        activity.hashTagView?.selectTab(it.hashTagId, hashTagName)
        activity.deleteSpecialChar("#")
        activity.updatePostButton(activity.isPostReady())
      }
    }

    private fun onTagClick(activity: PersonalPostVideoEditActivity, view: View?) {
      // Type 3 opens the tag picker, seeded with the tags already on tagView.
      val dialog = PersonalVideoCategoryTagDialog.newInstance(0, 3)
      dialog.setSelectedTabs(activity.tagView?.getSelectIdList())
      dialog.show(activity.supportFragmentManager, "Tab_PersonalVideoCategoryTagDialog")
    }

    private fun onLiveNoticeClick(activity: PersonalPostVideoEditActivity, view: View?) {
      PersonalDataReport.reportAddLivePreview()
      activity.showLiveNoticeDialog()
    }

    private fun onNoticeRemoveClick(activity: PersonalPostVideoEditActivity, view: View?) {
      // Setting scheduledTime to 0 is what removes the notice; submitPost then attaches no notice
      // request.
      activity.scheduledTime = 0L
      activity.liveNoticeDesc = ""
      activity.syncToLiveNotice = false
      PersonalDataReport.reportLiveNoticeRemove()
      activity.updateNoticeView()
    }

    /**
     * Checks run in order: phone binding, readiness and a compiled file, a one-time hashtag
     * reminder, the size limit, and then startUpload. A failed readiness check only logs, so the
     * user sees no message.
     */
    private fun onPostClick(activity: PersonalPostVideoEditActivity, view: View?) {
      if (!activity.loginApi.bindPhoneDialog(
          activity,
          activity.loginApi.getBindPhoneFrom("send post"),
          activity.loginApi.checkGoToBindPhone(
            activity.loginApi.getBindPhoneFrom("send post")
          )
        )
      ) {
        LogUtil.info(
          activity.logTag,
          "PersonalPostVideoEditActivity : setListener isRun false"
        )
        // When the binding check returns false, posting stops and the keyboard is hidden.
        CommonUtil.showSoftInput(activity, activity.descEdit, false)
        return
      }
      // The publish tap is reported before the readiness checks, so attempts are counted as well
      // as actual posts.
      PersonalDataReport.reportNewPostPublish(
        UserMgr.getInstance().getUserId(), UserMgr.getInstance().isAnchor(),
        if (activity.selectedCover is File) "1" else "0",
        activity.categoryView?.getSelectName() ?: ""
      )
      val mLocalFilePath = activity.compileView?.getCompileVideoPath()
      if (activity.isPostReady() && activity.hasCompileSuccess && !mLocalFilePath.isNullOrEmpty()) {

        // With the reminder on and no hashtag picked, a "#" in the text opens the hashtag dialog
        // once, with that fragment as erro_hash_tag; the next tap skips the reminder.
        if (activity.isHashTagTipDialogOpen) {
          val text = (activity.descEdit?.text?.toString() ?: "")
          var errorHashTag: String? = findSpecialString("#", text)
          if (!errorHashTag.isNullOrEmpty() && !activity.hashTagDialogShown) {
            val bundle = Bundle()
            bundle.putString("hashTagId", activity.hashTagView?.getSelectId())
            bundle.putString("hashTagName", activity.hashTagView?.getSelectName())
            bundle.putInt("from", 2)
            bundle.putString("erro_hash_tag", errorHashTag)
            FragmentFactory.createFragmentWithArgs(PersonalSdk.getActivityClassForTag("PERSONAL_HASH_TAG_DIALOG"), bundle).apply {
              if (this is BaseDialogFragment) {
                if (canShowDialog(activity)) {
                  runCatching {
                    val foregroundCurrentFragmentManager = activity.supportFragmentManager
                    foregroundCurrentFragmentManager.beginTransaction().let {
                      it.add(this, "PersonalHashTagDialog")
                      it.commitAllowingStateLoss()
                    }
                  }
                }
              }
            }
            activity.hashTagDialogShown = true
            return
          }
        }
        // The configured limit is in megabytes and is converted to bytes, so 500 gives
        // 524,288,000. A limit of 0 disables the check, and a missing file counts as 0 bytes.
        val maxFileSize = (activity?.personal?.configMaxFileSize() ?: 0L) * 1024L * 1024L
        var fileLength = 0L
        val file = File(mLocalFilePath)
        if (file.exists() && file.isFile) {
          fileLength = file.length()
        }
        if (1L <= maxFileSize && maxFileSize < fileLength) {
          LogUtil.info(
            activity.logTag,
            "PersonalPostVideoEditActivity iUploadListener : too large : $maxFileSize, fileLength:${activity.uploadParam?.getFileLength() ?: 0L}"
          )
          ToastUtil.showToastDuration(activity.resources.getString(R.string.mobile_post_video_20), Toast.LENGTH_LONG)
          return
        }
        activity.startUpload()
        return
      }
      LogUtil.info(
        activity.logTag,
        "PersonalPostVideoEditActivity : upload wait hasCompileSuccess: ${activity.hasCompileSuccess}, uploadKey: ${activity.uploadKey.isNotEmpty()}"
      )
      return
    }

    private fun onHideKeyboardClick(activity: PersonalPostVideoEditActivity, view: View?) {
      CommonUtil.showSoftInput(activity,activity.descEdit,false)
    }

    private fun onBackClick(activity: PersonalPostVideoEditActivity, view: View?) {
      activity.showExitDialog()
    }

    private fun onAddCoverClick(activity: PersonalPostVideoEditActivity, view: View?) {
      activity.pickCoverImage()
    }

    private fun pickCoverImage() {
        // Photo picker restricted to images; the choice arrives in pickImageLauncher's callback.
        pickImageLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * Stores the presign fields, each empty when the response is null, and continues a pending
     * upload. The overlay is hidden first, and startUpload shows it again if the key is still
     * empty.
     */
    private fun onUploadSignedUrl(view: UploadVideoPresignView?) {
        finishLoading(false, "UploadSignedUrl", 0)
        uploadKey = view?.preSignUrl ?: ""
        videoId = view?.videoId ?: ""
        coverUrl = view?.coverPreSignUrl ?: ""
        if (uploadPending) {
            startUpload()
        }
    }

    /**
     * With a key, it builds uploadParam from the compiled path and starts the uploader, whose
     * onUploadInit begins the transfer. Without a key, it marks the upload pending and requests a
     * presigned URL, and onUploadSignedUrl calls back here.
     */
    private fun startUpload() {
        if (uploadKey.isNotEmpty()) {
            uploadPending = false
            uploadParam = PersonalVideoUploadForMine.getInstance()
                .uploadFunction
                .initUploadParam(compileView?.getCompileVideoPath(), uploadKey)
            PersonalVideoUploadForMine.getInstance().uploadFunction
                .initUpload(uploadParam)
        } else {
            uploadPending = true
            viewModel?.requestPresignedUrl()
            showLoading()
            LogUtil.info(
                logTag,
                "PersonalPostVideoEditActivity : upload empty"
            )
        }
    }

    /**
     * Sends the selected cover to the presigned cover URL through the view model's file or bitmap
     * route, and the result reaches onCoverUploaded. With no cover URL or no cover, the post is
     * submitted with an empty cover.
     */
    private fun uploadCover() {
        if (!TextUtils.isEmpty(coverUrl) && selectedCover != null) {
            when (val cover = selectedCover) {
                is File -> viewModel?.uploadFileImage(coverUrl, cover)
                is Bitmap -> viewModel?.uploadBitmapImage(coverUrl, cover)
                null -> {}
                else -> {}
            }
        } else {
            submitPost("")
        }
    }

    /**
     * An empty result warns the user but still submits the post, and submitPost turns a null URL
     * into "".
     */
    private fun onCoverUploaded(s: String?) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToastRes(R.string.start_streaming_err1)
            LogUtil.info(logTag, "上传封面失败")
        }
        submitPost(s)
    }

    /**
     * The overlay is hidden in both branches. Code 15061 shows a text toast, while any other
     * response, null included, shows the success dialog, whose dismissal finishes the screen.
     */
    private fun onVideoUploaded(response: NSResponse<*>?) {
        if (response?.code == 15061) {
            ToastUtil.showToastText(ResourceUtils.getString(R.string.personal_bio_word2))
            finishLoading(false, "upload success", 0)
        } else {
            finishLoading(false, "upload success", 0)
            showUploadSuccessDialog()
        }
    }

    /**
     * Formats the agreement sentence with the two link words and makes each word it finds
     * clickable. A word that is not found gives -1, which addClickableSpan rejects, so that word
     * stays plain. Any exception leaves the text view as laid out.
     */
    private fun setupUserAgreement() {
        val userAgreementTextView = userAgreementText ?: return
        try {
            val text1 = ResourceUtils.getString(R.string.mobile_post_video_17)
            val agreement = ResourceUtils.getString(R.string.mobile_post_video_18)
            val privacy = ResourceUtils.getString(R.string.mobile_post_video_19)
            val text = text1.formatSafely(agreement, privacy) ?: ""
            val spanText = SpannableStringBuilder(text)
            val agreementStart = text.indexOf(agreement)
            val agreementEnd = agreementStart + agreement.length
            val privacyStart = text.indexOf(privacy)
            val privacyEnd = privacyStart + privacy.length
            val s = PersonalHostUrl.WEB_ARTICLE_STATIC_URL
            var message: SpannableStringBuilder? = spanText
            message = addClickableSpan(
                message,
                agreementStart,
                agreementEnd,
                s.serverUrl + "default/userprotocol.html?_country=" + NiMoAppApi.getLocationCode()
            )
            message =
                addClickableSpan(
                    message,
                    privacyStart,
                    privacyEnd,
                    s.serverUrl + "1033/privacy_policy.html"
                )

            // LinkMovementMethod makes the spans respond to taps, and the transparent highlight
            // hides the press color.
            userAgreementTextView.movementMethod = LinkMovementMethod.getInstance()
            userAgreementTextView.text = message ?: ""
            userAgreementTextView.highlightColor = ResourceUtils.getColor(android.R.color.transparent)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Requires a compiled video, a non-empty description, and a selected category and language.
     * Hashtag, tags, cover and notice are optional.
     */
    private fun isPostReady(): Boolean {
        return hasCompileSuccess
                && !descEdit?.text?.toString().isNullOrEmpty()
                && !categoryView?.getSelectId().isNullOrEmpty()
                && !languageView?.getSelectId().isNullOrEmpty()
    }

    /**
     * Final step: sends the post metadata for videoId. It returns silently if videoId, the
     * description, the category or the language is missing, and sends nothing when the user is not
     * logged in. The language id must parse as a Long; otherwise the exception is caught and
     * logged and nothing is sent.
     */
    private fun submitPost(coverUrl: String?) {
        if (videoId.isNullOrEmpty()) {
            return
        }
        val tagList: List<PersonalVideoTabData?>? = tagView?.getSelectIdList()
        if (descEdit?.text.isNullOrEmpty()) {
            return
        }

        if (categoryView?.getSelectId().isNullOrEmpty()) {
            return
        }

        if (languageView?.getSelectId().isNullOrEmpty()) {
            return
        }

        try {
            var sortCode = categoryView?.getSelectId() ?: ""
            val appLan = (languageView?.getSelectId() ?: "").toLong()

            val content = descEdit?.text?.toString() ?: " "
            val hashTag = hashTagView?.getSelectId() ?: ""
            var personalVideoTabNames =
                ""
            // Joins the tab names with commas, so tags A and B give "A,B".
            tagList?.forEachIndexed { index, data ->
                if (data != null) {
                    personalVideoTabNames += (data.tabName ?: "")

                    if (index < tagList.size - 1) {
                        personalVideoTabNames += (",")
                    }
                }
            }

            // A notice request is attached only when a time is set, with syncToLiveNotice sent as
            // 1 or 0.
            val scheduledCallNoticeReq: PostLiveNoticeReq? = if (scheduledTime > 0L) {
                PostLiveNoticeReq().apply {
                    nextValidTime = scheduledTime
                    syncToLiveNotice = if (this@PersonalPostVideoEditActivity.syncToLiveNotice) 1 else 0
                    desc = liveNoticeDesc
                }
            } else null
            if (UserMgr.getInstance().isLogin()) {
                // 去掉 coverUrl 中的查询参数
                val finalCoverUrl = if (coverUrl == null) {
                    ""
                } else if (coverUrl.contains('?')) {
                    // Everything from the first "?" on is dropped, so "cover.jpg?sig=abc" becomes
                    // "cover.jpg".
                    coverUrl.substring(0, coverUrl.indexOf('?'))
                } else {
                    coverUrl
                }
                viewModel?.submitVideoPost(
                    UserMgr.getInstance().getUserId(),
                    videoId,
                    sortCode,
                    personalVideoTabNames,
                    hashTag,
                    appLan,
                    content,
                    scheduledCallNoticeReq, finalCoverUrl
                )
            }
        } catch (ex: Exception) {
            LogUtil.error(logTag, ex.message)
        }
    }

    /**
     * Opens the matching picker when the edit added exactly one character and the text now ends
     * with the given one. Typing "#" after "hi" (length 2 to 3) opens the hashtag row. Pasting
     * "#ab" (a difference of 3) does not, and neither does typing "#" in the middle of the text.
     */
    private fun handleSpecialInput(specialStringToCheck: String, lastLength: Int) {
        if (descEdit == null) {
            return
        }
        try {
            val length = descEdit?.text.toString().length
            if (length <= 0 || length - lastLength != 1) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity : updateSpecialStringEditText newLength: $length, length: ${length - lastLength}"
                )
                return
            }
            val curChar: Char = descEdit?.text.toString()[length - 1]
            if (curChar.toString() != specialStringToCheck) {
                LogUtil.info(
                    logTag,
                    "PersonalPostVideoEditActivity : updateSpecialStringEditText char: $curChar"
                )
                return
            }
            when (specialStringToCheck) {
                "#" -> hashTagView?.performClick()
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Purple when ready, gray otherwise; onPostClick still makes its own decision about posting.
     */
    private fun updatePostButton(isOpen: Boolean) {
        startText?.background =
            if (isOpen) resources.getDrawable(R.drawable.common_button_purple)
            else resources.getDrawable(R.drawable.common_button_gray)
    }

    /**
     * Removes the character before the cursor when the text ends with the given character,
     * assuming the cursor sits right after that trailing "#". Errors, such as a cursor at position
     * 0, are swallowed.
     */
    private fun deleteSpecialChar(specialStringToCheck: String) {
        if (descEdit == null) {
            return
        }
        try {
            val length = descEdit?.text.toString().length
            if (length <= 0) {
                return
            }
            val curChar: Char = descEdit?.text.toString()[length - 1]
            if (curChar.toString() != specialStringToCheck) {
                return
            }
            descEdit?.text?.delete(descEdit!!.selectionStart - 1, descEdit!!.selectionStart)
        } catch (ignored: Throwable) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_post_video_edit
    }

    fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Looks the overlay up on each call; when it is absent, both loading methods return without
     * doing anything.
     */
    fun getLoadingView(): View? {
        return findViewById(R.id.loading_layout)
    }

    /**
     * Hides this layout's overlay and then the base class's loading indicator; exceptions are
     * logged.
     */
    fun finishLoading(isFail: Boolean, from: String, errorCode: Int) {
        try {
            getLoadingView() ?: return
            loadingLayout?.visibility = View.GONE
            hideLoading()
        } catch (ex: Exception) {
            LogUtil.error(logTag, ex.message)
        }
    }

    /**
     * Shows the overlay and the base class's loading indicator with an empty message.
     */
    fun showLoading() {
        try {
            getLoadingView() ?: return
            loadingLayout?.visibility = View.VISIBLE
            showLoading("")
        } catch (ex: Exception) {
            LogUtil.error(logTag, ex.message)
        }
    }

    /**
     * Returns the first "#" plus up to nine following characters, but only while no hashtag is
     * selected. For "hi #travel vlog" the "#" is at index 3, so substring(3, 13) gives "#travel
     * vl"; a shorter tail ends at the end of the text. Null means there is nothing to warn about.
     */
    private fun findSpecialString(
        specialStringToCheck: String,
        text: String
    ): String? {
        if (hashTagView?.getSelectId().isNullOrEmpty()) {
            if (text.isNullOrEmpty() || !text.contains(specialStringToCheck)) {
                return null
            }
            var startIndex = -1

            for (i in text.indices) {
                if (text.get(i).toString() == specialStringToCheck) {
                    startIndex = i
                    break
                }
            }

            if (startIndex == -1) {
                return null
            }

            val endIndex = if (startIndex + 10 < text.length) {
                startIndex + 10
            } else {
                text.length
            }

            val result = text.substring(startIndex, endIndex)
            LogUtil.info(
                "PersonalDynamicPostFragment" ,
                "PersonalDynamicPostFragment : checkPostTextHasSpecialString result: $result"
            )
            return result
        } else {
            return null
        }
    }

    /**
     * Adds a tap target that opens Y in the app's web page, plus a purple color, over start to
     * end. A null builder, an empty Y or out-of-range bounds return the builder unchanged.
     */
    private fun addClickableSpan(
        sourceSpannable: SpannableStringBuilder?,
        start: Int,
        end: Int,
        Y: String
    ): SpannableStringBuilder? {
        if (sourceSpannable == null || TextUtils.isEmpty(Y)
            || start < 0 || end > sourceSpannable.length || start > end
        ) {
            return sourceSpannable
        } else {
            var clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    personal?.gotoWebActivity(this@PersonalPostVideoEditActivity,Y,"")
                }
            }
            sourceSpannable.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            sourceSpannable.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.color_622DF7)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return sourceSpannable
        }
    }

    /**
     * Opens the notice editor with the current values. On confirm, the three fields are replaced
     * and the row is refreshed, and submitPost later reads them.
     */
    private fun showLiveNoticeDialog() {
        val dialog = LiveNoticeSetupDialog.newInstance(
            scheduledTime,
            liveNoticeDesc,
            syncToLiveNotice
        )
        dialog.setOnNoticeSetupListener(object : LiveNoticeSetupDialog.OnNoticeSetupListener {
            override fun onNoticeSetup(time: Long, desc: String, syncLiveNotice: Boolean) {
                scheduledTime = time
                liveNoticeDesc = desc
                syncToLiveNotice = syncLiveNotice
                updateNoticeView()
            }
        })
        dialog.show(supportFragmentManager, "LiveNoticeSetupDialog")
    }

    /**
     * A set time shows the row and the remove icon, with the time formatted as yyyy-MM-dd HH:mm
     * and the description on a second line when present.
     */
    private fun updateNoticeView() {
        if (scheduledTime > 0L) {
            broadcastNoticeView?.visibility = View.VISIBLE
            broadcastNoticeRemoveView?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(liveNoticeDesc)) {
                broadcastNoticeView?.text =
                    TimeUtils.formatWith(
                        scheduledTime,
                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                    )
            } else {
                broadcastNoticeView?.text =
                    TimeUtils.formatWith(
                        scheduledTime,
                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                    ) + "\n" + liveNoticeDesc
            }
        } else {
            broadcastNoticeView?.visibility = View.GONE
            broadcastNoticeRemoveView?.visibility = View.GONE
        }
    }

    /**
     * Receives picker results on the main thread. Type 1 sets the category and type 2 the
     * language, matching the types passed in onCategoryClick and onLanguageClick; other types only
     * refresh the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectItemEvent(event: PersonalVideoTagEvent?) {
        if (event != null) {
            when (event.getType()) {
                1 -> categoryView?.setSelection(event.getSelectId(), event.getSelectName())
                2 -> languageView?.setSelection(event.getSelectId(), event.getSelectName())
                else -> {
                }
            }

            updatePostButton(isPostReady())
        }
    }


    /**
     * Parses a JSON array of tag id and name pairs into unselected PersonalVideoTabData entries
     * and replaces the tag row. An empty result leaves the row as it is, and bad JSON is
     * swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectedTagFromWebEvent(event: SelectedCategoryTagFromWebEvent?) {
        event?.let {
            try {
                if (it.tag.isNullOrEmpty()) {
                    return
                }
                val type = object : TypeToken<List<SelectedCategoryTag.SelectedCategoryTagRsp>>() {}.type
                val list = Gson().fromJson<List<SelectedCategoryTag.SelectedCategoryTagRsp>>(
                    it.tag,
                    type
                )
                val selectTabDataList = ArrayList<PersonalVideoTabData>()
                list?.forEach {
                    selectTabDataList.add(
                        PersonalVideoTabData(
                            false,
                            it.tagId,
                            it.tagName
                        )
                    )
                }

                if (selectTabDataList.isNotEmpty()) {
                    tagView?.setTagList(selectTabDataList)
                }
                updatePostButton(isPostReady())
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    /**
     * Cleanup runs on the first call only. It returns a result to the editor SDK, cancels an
     * upload that has started but not finished, and deletes the compiled video and every cropped
     * cover on a background loader. super.finish() runs on every call.
     */
    override fun finish() {
        if (!hasFinished) {
          hasFinished = true
          launchVideoEditor()
          if (!isUploadFinished && uploadParam != null) {
            val key = uploadKey
            val vid = uploadParam?.getVid() ?: ""
            LogUtil.info(
              logTag,
              "PersonalPostVideoEditActivity : iUploadListener cancel: token: ${key.isNotEmpty()}, vid: $vid, videoIdFromServer: $videoId "
            )
            PersonalVideoUploadForMine.getInstance().uploadFunction
              .cancelUpload(uploadParam)
          }
          if (!TextUtils.isEmpty(lastCompilePath)) {
            NiMoLoaderManager.getInstance()
              .execute(DeleteFileRunnable(lastCompilePath!!))
          }
          if (coverFiles.size > 0) {
            coverFiles.forEach {
              // coverFiles only ever receives crop output Files, so this cast holds.
              val file = (it as File)
              if (!TextUtils.isEmpty(file.path)) {
                NiMoLoaderManager.getInstance()
                  .execute(DeleteFileRunnable(file.path))
              }
            }
          }
        }
        super.finish()
    }

    private fun launchVideoEditor() {
        val intent = Intent()
        // Passes an empty Intent and true to the editor SDK's finishWithResult.
        HYSVideoEditSdk.finishWithResult(
          this@PersonalPostVideoEditActivity,
          intent,
          true
        )
    }

    /**
     * Asks before leaving, and only the positive button finishes the screen. Nothing is shown
     * while the activity is already finishing.
     */
    private fun showExitDialog() {
        if (CommonViewUtil.isActivityFinishing(this@PersonalPostVideoEditActivity)) {
          return
        }

        val dialog = CommonTextDialog(this@PersonalPostVideoEditActivity)
          .setPositiveText(ResourceUtils.getString(R.string.levelup_pop_btn))
          .setNegativeText(ResourceUtils.getString(R.string.cancel))
          .setMessage(
            resources.getString(R.string.mobile_post_video_15)
          )
          .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
            override fun onPositiveClick(dialog: BaseCommonDialog, View: View) {
              dialog.dismiss()
              finish()
            }
            override fun onNegativeClick(dialog: BaseCommonDialog, View: View) {
              dialog.dismiss()
            }
          })
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Shown after a successful post. The positive button opens the my-video web page, and every
     * dismissal, that one included, finishes this screen; touching outside does not dismiss it.
     */
    private fun showUploadSuccessDialog() {
        if (CommonViewUtil.isActivityFinishing(this@PersonalPostVideoEditActivity)) {
          return
        }
        val dialog = CommonTextDialog(this@PersonalPostVideoEditActivity)
            .setPositiveText(ResourceUtils.getString(R.string.levelup_pop_btn))
          .setNegativeVisible(false)
          .setMessage(
            resources.getString(R.string.user_upload_video_uploadsuccessfultips)
          )
          .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
            override fun onPositiveClick(dialog: BaseCommonDialog, View: View) {
                dialog.dismiss()
                PersonalJsUrlBuilder().start(PersonalHostUrl.myVideoUrl.getServerUrl())
                    .openWebPage(this@PersonalPostVideoEditActivity, ResourceUtils.getString(R.string.app_clip_myvideo))
            }
            override fun onNegativeClick(dialog: BaseCommonDialog, View: View) {
                dialog.dismiss()
            }
        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.setStateListener(object : BaseDialog.DialogShowStateListener {
            override fun onShow() {
            }
            override fun onDismiss() {
              finish()
            }
        })
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // personal is read here after the base onCreate; initView assigns it as well.
        this.personal =
            FeatureManager.getFeature(IPersonal::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running frame capture and detaches from the shared uploader, so its callbacks no
        // longer reach this activity.
        captureDisposable?.dispose()
        PersonalVideoUploadForMine.getInstance().uploadFunction
            .unRegisterListener()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent restarts compilation unless it carries cancel_edit=true, and re-edit stays
        // disabled until the new result arrives.
        if (!intent.getBooleanExtra("cancel_edit", false)) {
            reEditView?.isEnabled = false
            compileView?.startCompile(PersonalABTestManager.getUploadBitrate())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop results: a non-empty output file becomes the newest cover at the front and is
        // selected. With three covers already held, the oldest is removed and its file deleted
        // first, so [A,B,C] plus D gives [D,A,B]. Other request codes go to the compile view.
        if (requestCode == cropRequestCode) {
            if (resultCode == Activity.RESULT_OK && cropOutputFile != null && cropOutputFile!!.exists() && cropOutputFile!!.isFile && cropOutputFile!!.length() > 0L) {
                if (coverFiles.size > 2) {
                    NiMoLoaderManager.getInstance().execute(DeleteFileRunnable((coverFiles.removeAt(coverFiles.lastIndex) as File).path))
                }
                selectedCover = cropOutputFile
                coverFiles.add(0, selectedCover)
                refreshCoverViews()
                updateCoverSelection()
                PersonalDataReport.reportChooseSuccess(UserMgr.getInstance().getUserId(), UserMgr.getInstance().isAnchor())
            } else {
                LogUtil.info(logTag, "cropResult fail")
            }
        } else {
            compileView?.handleActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Deletes one file off the main thread through NiMoLoaderManager; a missing file is skipped
     * and errors are only logged.
     */
    class DeleteFileRunnable(private val path: String) : Runnable {
        override fun run() {
            try {
                LogUtil.debug("PersonalPostVideoEditActivity", "delete file:$path")
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            } catch (ex: Exception) {
                LogUtil.error("RxBaseActivity", ex.message)
            }
        }
    }


}
