/*
 * Shows a bottom-sheet dialog that plays a finished screen recording muted and looping, and lets
 * the user pick a hashtag, edit a title and publish the video. Posting is a chain of asynchronous
 * steps. onPostClicked asks VideoPostViewModel for a presigned URL, and the presign observer
 * stores the URL and videoId and calls startUpload. The uploader's callbacks are posted to a
 * main-thread handler; onFinish calls postVideo, and the upload-response observer closes the flow.
 * The shared flags uploading and uploadDone, together with two stored preferences, decide what the
 * dialog's cancel does: show a save reminder, save silently, or just close. The recording file is
 * deleted when the fragment is destroyed.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setTopRoundCorners
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.features.edit_video.PersonalVideoUploadManager
import com.dallevex.nimo.fileupload.IOnUploadListener
import com.dallevex.nimo.fileupload.IPersonalVideoUploadFunction
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.reporter.ScreenRecordReporter
import com.dallevex.nimo.living_room.ui.utils.ScreenRecordHelper
import com.dallevex.nimo.living_room.ui.viewmodel.VideoPostViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.share.utils.ShareContentBuilder
import com.dallevex.nimo.share.utils.ShareDataFactory
import com.dallevex.nimo.share.utils.ShareUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.sdk.uploader.UploadParam
import com.calnorel.wup.nimo_buss.HashTagRsp
import java.io.File
import java.text.NumberFormat

/**
 * 录屏结果弹窗，显示录制的视频，允许用户发布或放弃
 */
class ScreenRecordResultDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Puts the path into the fragment arguments under "filePath", which onCreate reads back, so
     * the path is kept when the system recreates the fragment.
     */
    companion object {
        fun newInstance(filePath: String?): ScreenRecordResultDialog {
            val fragment = ScreenRecordResultDialog()
            val args = Bundle().apply {
                putString("filePath", filePath)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These views are bound in onCreateView; touching any of them before then throws because they
     * are lateinit.
     */
    private lateinit var videoView: VideoView
    private lateinit var tvVideoTime: TextView
    private lateinit var hashTagContainer: FrameLayout
    private lateinit var hashTagText: TextView
    private lateinit var hashTagDeleteView: ImageView
    private lateinit var btnPost: TextView
    private lateinit var tvInfo: EditText
    private lateinit var bgTime: View
    private lateinit var loadingView: LottieAnimationView
    private lateinit var loadingContainer: FrameLayout

    /**
     * Holds the current hashtag selection, with null meaning none. It is sent with the post and
     * handed to the picker so the picker can show the current choice.
     */
    private var hashTagId: String? = null
    private var hashTagName: String? = null
    /**
     * Path of the recorded video. When it is empty, playback and upload are both skipped.
     */
    private var filePath: String? = null

    private var viewModel: VideoPostViewModel? = null
    /**
     * Main-looper handler. Upload callbacks go through it before they change fields or views. Its
     * pending posts are cleared in onDestroy, and in onPause when the activity is finishing.
     */
    private var handler: Handler? = null

    /**
     * uploadParam is built by initUploadParam, and its fid and vid are filled in onUploadInit.
     * uploading is true from onUploadInit or onProgress until cancel, error or finish. uploadDone
     * becomes true only once the post response arrives.
     */
    private var uploadParam: UploadParam? = null
    private var uploadFunction: IPersonalVideoUploadFunction? = null
    private var uploading = false
    private var uploadDone = false
    /**
     * Playback length in milliseconds from the media player. It is used for the share card's
     * elapsed-time text.
     */
    private var videoDuration: Long = 0
    /**
     * Filled from the presign response. An empty value means it has not been obtained yet, and
     * then startUpload and postVideo do nothing.
     */
    private var preSignUrl = ""
    private var videoId = ""
    
    /**
     * Both flags are read once, when the instance is created. Changes written by
     * showRemindSaveDialog therefore apply from the next dialog instance. The defaults are
     * remind=true and always-save=false.
     */
    private var remindSaveVideo = SharedPreferenceManager.getBoolean("living_preference", "living_need_remind_save_video", true)
    private var alwaysSaveVideo = SharedPreferenceManager.getBoolean("living_preference", "living_always_save_video", false)

    /**
     * Anchors the window at the bottom, full width and wrapping its content height.
     */
    override fun onConfigureWindow(window: Window) {
        window.setWindowAttributesWithAnim( 0f, Gravity.BOTTOM,
                 WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, null)
    }

    /**
     * Dispatches taps from the post button, the hashtag chip and the hashtag delete icon.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_post -> onPostClicked()
            // Opens the hashtag picker with the current selection. The picker's choice comes back
            // through the "personal_hashtag_editor_select" message-bus event observed in
            // observeViewModel, not through a return value.
            R.id.tv_hashtag -> {
                val intent = Bundle().apply {
                    putString("hashTagId", hashTagId)
                    putString("hashTagName", hashTagName)
                    putInt("from", 0)
                }
                val fragment = FragmentFactory.createFragmentWithArgs(PersonalSdk.getActivityClassForTag("PERSONAL_HASH_TAG_DIALOG"), intent)

               // The picker is added only if the factory produced a BaseDialogFragment and the
               // activity is alive. commitAllowingStateLoss lets the add go through after state
               // was saved, and runCatching swallows any transaction failure.
               if (fragment is BaseDialogFragment && fragment.isActivityAlive(activity)) {
                   activity?.supportFragmentManager?.let { fragmentManager ->
                       runCatching {
                           val transaction = fragmentManager.beginTransaction()
                           transaction.add(fragment, "PersonalHashTagDialog")
                           transaction.commitAllowingStateLoss()
                       }
                   }
               }
            }
            // Clears the hashtag back to the placeholder state.
            R.id.iv_delete_hash_tag -> updateHashTag(null, null)
        }
    }

    /**
     * Runs before onCreateView, so the path and the handler exist before the player and the upload
     * code use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            filePath = args.getString("filePath")
        }
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides cancel, which Dialog invokes on back press or an outside touch. If the post is
        // not done and reminders are on, it cancels a running upload and shows the reminder
        // without calling super.cancel, so this dialog stays open until a reminder button
        // dismisses it. If the post is not done and always-save is on, it saves and then closes.
        // In every other case, such as after uploadDone, it simply closes.
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun cancel() {
                LogUtil.info("ScreenRecordResultDialog", "dialog cancel()")
                if (!uploadDone && remindSaveVideo) {
                    if (uploading) {
                        uploadFunction?.cancelUpload(uploadParam)
                    }
                    showRemindSaveDialog()
                } else if (!uploadDone && alwaysSaveVideo) {
                    saveVideoToPhotos()
                    super.cancel()
                } else {
                    super.cancel()
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated with no parent because the dialog window hosts the layout.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.nimo_personal_dialog_screen_record_result, null)
        videoView = rootView.findViewById(R.id.video_view)
        tvVideoTime = rootView.findViewById(R.id.tv_video_time)
        hashTagContainer = rootView.findViewById(R.id.hash_tag_container)
        hashTagText = rootView.findViewById(R.id.tv_hashtag)
        hashTagDeleteView = rootView.findViewById(R.id.iv_delete_hash_tag)
        btnPost = rootView.findViewById(R.id.tv_post)
        tvInfo = rootView.findViewById(R.id.tv_info)
        loadingView = rootView.findViewById(R.id.loadingview)
        loadingContainer = rootView.findViewById(R.id.layout_loading_container)
        bgTime = rootView.findViewById(R.id.bg_time)

        hashTagText.setOnClickListener(this)
        hashTagDeleteView.setOnClickListener(this)
        btnPost.setOnClickListener(this)

        // Consumes every touch on the loading overlay, so nothing underneath can be tapped while a
        // request is running.
        loadingContainer.setOnTouchListener { _, _ -> true }

        // Rounds the video and the time badge to the same 8dp radius.
        videoView.setRoundCorners(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp8))
        bgTime.setTopRoundCorners(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp8))

        // The room's anchor name fills the default title text, which postVideo later sends as the
        // video title.
        val hostName = (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorName
        tvInfo.setText(ResourceUtils.getFormattedString(R.string.record_screen_post_6, hostName))

        // Must run after all views are bound, because the player callback and the LiveData
        // observers write to those views.
        initVideoPlayer()
        observeViewModel()
        ScreenRecordReporter.reportResultDialogShow()
        return rootView
    }

    /**
     * Deletes the recording whether it was posted, saved or discarded, and drops any posted
     * callbacks so none run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        filePath?.let { ScreenRecordHelper.deleteVideoFileAsync(File(it)) }
    }

    /**
     * Clears queued callbacks only when the activity is finishing. An ordinary pause keeps them.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null && activity!!.isFinishing) {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Stops playback and unregisters the listener, then cancels an upload still in flight. The
     * reference is dropped so a new view would create a fresh uploader.
     */
    override fun onDestroyView() {
        videoView.stopPlayback()
        uploadFunction?.unRegisterListener()
        if (uploading) {
            uploadFunction?.cancelUpload(uploadParam)
        }
        uploadFunction = null
        super.onDestroyView()
    }

    /**
     * Runs only with both a presigned URL and a file path. It creates the uploader and its
     * listener once, then builds the upload parameters and starts initialisation. The expected
     * order is initUpload → onUploadInit, which starts the transfer → onProgress → onFinish, which
     * posts the metadata. onError and onCancel reset the button instead.
     */
    private fun startUpload() {
        if (!TextUtils.isEmpty(preSignUrl) && !TextUtils.isEmpty(filePath)) {
            if (uploadFunction == null) {
                try {
                    // The uploader is created by reflection. If that fails, the catch block resets
                    // the UI on the main thread and leaves uploadFunction null, so the safe calls
                    // below do nothing and uploadParam becomes null.
                    uploadFunction = PersonalVideoUploadManager::class.java.newInstance() as IPersonalVideoUploadFunction
                    uploadFunction?.setIOnUploadListener(object : IOnUploadListener {
                        // Only resets the UI, leaving the button enabled so the user can post
                        // again.
                        override fun onCancel(vid: String?) {
                            LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onCancel vid: $vid, videoIdFromServer: $videoId")
                            handler?.post {
                                uploading = false
                                hideLoading()
                                updatePostButton(false)
                            }
                        }

                        // Shows a retry toast and re-enables posting. The retry itself is up to
                        // the user.
                        override fun onError(fid: String?, domain: String?, errorCode: Int, retry: Int, errorMessage: String?) {
                            handler?.post {
                                LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onError fid")
                                ToastUtil.showShortText(ResourceUtils.getString(R.string.actfail_tryagain))
                                uploading = false
                                hideLoading()
                                updatePostButton(false)
                            }
                        }

                        // Releases the uploader before posting the video info. uploadDone is not
                        // set here; the upload-response observer sets it.
                        override fun onFinish(fid: String?, retCode: Int, vid: String?) {
                            handler?.post {
                                LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onFinish, videoId: $videoId")
                                uploading = false
                                uploadFunction?.unRegisterListener()
                                uploadFunction = null
                                postVideo()
                            }
                        }

                        // Marks uploading so that cancel and onDestroyView know there is a
                        // transfer to cancel.
                        override fun onProgress(fid: String?, progress: Int) {
                            handler?.post {
                                LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onProgress fid: $fid, progress: $progress" + Thread.currentThread().getName())
                                uploading = true
                            }
                        }

                        override fun onQueryProgress(vid: String?, progress: Int) {
                            LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onQueryProgress vid: $vid, progress: $progress")
                        }

                        override fun onStop(fid: String?) {
                            LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onStop fid: $fid")
                        }

                        // The transfer can begin only here, because fid and vid come from
                        // initialisation. A null value is stored as an empty string.
                        override fun onUploadInit(fid: String?, vid: String?) {
                            handler?.post {
                                LogUtil.info("ScreenRecordResultDialog", "iUploadListener : onUploadInit fid: $fid, vid: $vid" + Thread.currentThread().getName())
                                uploadParam?.fid = fid ?: ""
                                uploadParam?.vid = vid ?: ""
                                uploadFunction?.upload(uploadParam)
                                uploading = true
                                updatePostButton(true)
                            }
                        }
                    })
                } catch (throwable: Throwable) {
                    handler?.post {
                        uploadFunction?.unRegisterListener()
                        uploadFunction = null
                        hideLoading()
                        updatePostButton(false)
                    }
                    LogUtil.info("PersonalVideoUploadForMine", "PersonalVideoUploadForMine : findImpl error")
                    throwable.printStackTrace()
                }
            }
            uploadParam = uploadFunction?.initUploadParam(filePath, preSignUrl)
            uploadFunction?.initUpload(uploadParam)
        }
    }

    /**
     * Plays muted and looping. The duration is shown only when the player reports a positive
     * value. For example, 75500 ms gives videoDuration=75500 and updateDuration(75), which shows
     * "01:15".
     */
    private fun initVideoPlayer() {
        if (TextUtils.isEmpty(filePath)) {
            return
        }

        videoView.setOnPreparedListener { mp ->
            mp.setVolume(0f, 0f)
            mp.isLooping = true
            if (mp.duration > 0) {
                videoDuration = mp.duration.toLong()
                updateDuration(mp.duration / 1000)
            }
        }
        videoView.setVideoPath(filePath)
        videoView.start()
    }

    /**
     * The ViewModel and every observer are scoped to this fragment, so updates stop with its
     * lifecycle.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(VideoPostViewModel::class.java)

        // A null response or empty URL hides the loading state and re-enables posting. Otherwise
        // the button stays in its uploading state and the upload starts.
        viewModel?.presignViewLiveData?.observe(this) { uploadVideoPresignView ->
            preSignUrl = uploadVideoPresignView?.preSignUrl ?: ""
            videoId = uploadVideoPresignView?.videoId ?: ""
            if (TextUtils.isEmpty(preSignUrl)) {
                hideLoading()
                updatePostButton(false)
            } else {
                updatePostButton(true)
                startUpload()
            }
        }

        // Response code 15061 only shows a toast. Any other code opens the share-or-close dialog
        // and deletes the file. In both cases uploadDone becomes true, so a later cancel closes
        // without the save reminder.
        viewModel?.uploadResponseLiveData?.observe(this) { nsResponse ->
            nsResponse?.let {
                if (it.code == 15061) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.personal_bio_word2))
                } else {
                    showDiscardDialog()
                    ScreenRecordHelper.deleteVideoFileAsync(File(filePath))
                }
                uploadDone = true
                updatePostButton(false)
                hideLoading()
            }
        }

        // Applies the server's default hashtag only while no hashtag is chosen, so a late response
        // cannot overwrite the user's pick.
        viewModel?.hashTagResultLiveData?.observe(this) { hashTagRsp ->
            if (hashTagRsp != null && TextUtils.isEmpty(hashTagId)) {
                hashTagId = hashTagRsp.hashTagId
                hashTagName = hashTagRsp.hashTagName
                updateHashTag(hashTagId, hashTagName)
            }
        }
        
        // Requests the default hashtag with one of two ids, chosen by BuildChannel.isTestEnv().
        viewModel?.requestHashTag(if (BuildChannel.isTestEnv()) "1112" else "1168")

        // Receives selections made in the hashtag picker. The observer is tied to this fragment's
        // lifecycle.
        NiMoMessageBus.getInstance()
            .getOrCreateObservable("personal_hashtag_editor_select", HashTagRsp::class.java)
            .observeEvent(this, Observer { hashTagRsp -> updateHashTag(hashTagRsp.hashTagId, hashTagRsp.hashTagName) })
    }

    /**
     * Shows the overlay and loops the loading animation indefinitely until hideLoading.
     */
    private fun showLoading() {
        loadingContainer.visibility = View.VISIBLE
        loadingView.repeatCount = LottieDrawable.INFINITE
        loadingView.setAnimation("anim/loaddata/data_loading.json")
        loadingView.playAnimation()
    }

    private fun hideLoading() {
        if (loadingView.isAnimating) {
            loadingView.cancelAnimation()
        }
        loadingContainer.visibility = View.GONE
    }

    /**
     * Offered after a post response. The positive button opens the share sheet and the negative
     * button does not; both then close both dialogs. dismissAllowingStateLoss does not go through
     * Dialog.cancel, so the reminder logic does not run again.
     */
    private fun showDiscardDialog() {
        CommonTextDialog(activity)
            .setMessage(ResourceUtils.getString(R.string.record_screen_post_5))
            .setNegativeText(ResourceUtils.getStringFrom(context, R.string.record_screen_3))
            .setNegativeVisible(true)
            .setPositiveText(ResourceUtils.getStringFrom(context, R.string.record_screen_4))
            .setPositiveVisible(true)
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    shareVideo()
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                }
            })
            .show()
    }

    /**
     * The checkbox value is captured in a local variable by the closure. When it is checked,
     * either button turns future reminders off: positive also turns always-save on, while negative
     * turns it off. For example, checked plus positive stores remind=false and always=true, so the
     * next instance's cancel saves silently.
     */
    private fun showRemindSaveDialog() {
        var saveVideo = false
        ScreenRecordReporter.reportRemindSaveDialogShow()
        CommonTextDialog(activity)
            .setMessage(ResourceUtils.getString(R.string.record_screen_1))
            .setNegativeText(ResourceUtils.getStringFrom(context, R.string.record_screen_10))
            .setNegativeVisible(true)
            .setPositiveText(ResourceUtils.getStringFrom(context, R.string.record_screen_11))
            .setPositiveVisible(true)
            .setCheckBoxText(ResourceUtils.getStringFrom(context, R.string.record_screen_14))
            .setCheckBoxVisible(true)
            .setCheckBoxListener { isChecked -> saveVideo = isChecked }
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    if (saveVideo) {
                        SharedPreferenceManager.putBoolean("living_preference", "living_need_remind_save_video", false)
                        SharedPreferenceManager.putBoolean("living_preference", "living_always_save_video", true)
                    }
                    ScreenRecordReporter.reportRemindSaveClick(true)
                    saveVideoToPhotos()
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    if (saveVideo) {
                        SharedPreferenceManager.putBoolean("living_preference", "living_need_remind_save_video", false)
                        SharedPreferenceManager.putBoolean("living_preference", "living_always_save_video", false)
                    }
                    ScreenRecordReporter.reportRemindSaveClick(false)
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                }
            })
            .show()
    }

    /**
     * Starts the posting chain. The button is disabled at once, and the chain continues in the
     * presign observer.
     */
    private fun onPostClicked() {
        ScreenRecordReporter.reportPostClick()
        showLoading()
        updatePostButton(true)
        viewModel?.requestUploadPresignedUrl()
    }

    /**
     * true shows the uploading label with the button disabled; false restores the post label with
     * the button enabled.
     */
    private fun updatePostButton(isUploading: Boolean) {
        if (isUploading) {
            btnPost.text = ResourceUtils.getString(R.string.record_screen_15)
            btnPost.isEnabled = false
    
        } else {
            btnPost.text = ResourceUtils.getString(R.string.record_screen_post_4)
            btnPost.isEnabled = true
          
        }
    }

    /**
     * A non-empty id gives the selected style and stores both values. The displayed name drops a
     * leading "#" only when more characters follow: "#fun" shows "fun" and "#" stays "#". The
     * stored name keeps the "#". A null or empty id restores the placeholder and clears both
     * fields.
     */
    private fun updateHashTag(hashTagId: String?, hashTagName: String?) {
        if (hashTagId != null && hashTagId.isNotEmpty()) {
            var name = hashTagName ?: ""
            if (name.indexOf("#") == 0 && name.length > 1) {
                name = name.substring(1)
            }
            hashTagText.text = name
            hashTagText.setTextColor(resources.getColor(huya.com.libcommon.R.color.common_text_purple))
            hashTagText.setBackgroundResource(R.drawable.post_hash_tag_leveloverlay)
            hashTagText.setCompoundDrawablesWithIntrinsicBounds(huya.com.libcommon.R.drawable.ic_hashtag, 0, 0, 0)
            hashTagDeleteView.visibility = View.VISIBLE

            this.hashTagId = hashTagId
            this.hashTagName = hashTagName
        } else {
            hashTagText.text = ResourceUtils.getString(R.string.post_edit_hashtag_title)
            hashTagText.setTextColor(resources.getColor(huya.com.libcommon.R.color.common_text_level1))
            hashTagText.setBackgroundResource(R.drawable.post_hash_tag_plainoverlay)
            hashTagText.setCompoundDrawablesWithIntrinsicBounds(huya.com.libcommon.R.drawable.ic_hashtag_unselected, 0, 0, 0)
            hashTagDeleteView.visibility = View.GONE

            this.hashTagId = null
            this.hashTagName = null
        }
    }

    /**
     * Requires a videoId from the presign step. The zone is fixed at 185 and the title comes from
     * the text field. The language id comes from the room if there is one, otherwise from the
     * saved setting. Nothing is sent without user info, and any exception is only printed.
     */
    private fun postVideo() {
        if (TextUtils.isEmpty(videoId)) {
            return
        }
        try {
            val title = tvInfo.text.toString()
            val zoneId = 185
            val hashId = hashTagId
            val roomBean = LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean?
            val lcid = roomBean?.lcid ?: LanguageUtil.getSavedLcid()

            if (UserMgr.getInstance().hasUserInfo()) {
                viewModel?.updatePostVideoInfo(
                    UserMgr.getInstance().userId,
                    videoId, zoneId, "", hashId, lcid.toLong(), title, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes whole seconds. Minutes and seconds are padded to two digits, but hours are not. For
     * example, 3725 gives h=1, m=2, s=5 and shows "1:02:05", while 75 shows "01:15". NumberFormat
     * follows the default locale.
     */
    private fun updateDuration(duration: Int) {
        val seconds = duration % 60
        val minutes = duration % 3600 / 60
        val hours = duration / 3600
        val nf = NumberFormat.getNumberInstance()
        nf.minimumIntegerDigits = 2
        val durationStr = if (hours > 0) {
            hours.toString() + ":" + nf.format(minutes.toLong()) + ":" + nf.format(seconds.toLong())
        } else {
            nf.format(minutes.toLong()) + ":" + nf.format(seconds.toLong())
        }
        tvVideoTime.text = durationStr
    }

    /**
     * Builds the share sheet from the posted video, with the id prefixed by "v-": videoId "abc"
     * becomes "v-abc" for the link, the share data, the video id and the source. It also sets
     * static fields on ShareUtil and ShareContentBuilder before showing the sheet.
     */
    private fun shareVideo() {
        val shareDialogFragment = ShareDialogFragment.newInstance(true)
        shareDialogFragment.setShareImageUrl("")
        val userName = UserMgr.getInstance().userInfo.nickName
        val headImage = UserMgr.getInstance().userInfo.avatarUrl
        val roomId = LivingRoomManager.getInstance().roomId
        val anchorId = LivingRoomManager.getInstance().anchorId
        val hosterName = (LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).anchorName
        val videoId = "v-${this.videoId}"
        val title = tvInfo.text.toString()
        shareDialogFragment.setShareLink(ShareUtil.buildShareUrl(videoId, 2, roomId, anchorId))
        shareDialogFragment.setShareContent(ShareUtil.getVideoShareContent(hosterName, 4))
        shareDialogFragment.setLandscape(false)
        shareDialogFragment.setShareType(38)
        shareDialogFragment.setShareData(
            ShareDataFactory()
                .buildVideoShare(38,
                    videoId, "", title,
                    TimeUtils.formatElapsedTimer(videoDuration), 0, headImage, userName))
        shareDialogFragment.setLiveType((LivingRoomManager.getInstance().hostRoomProperty.value as RoomBean).getTemplateType())
        shareDialogFragment.setVideoId(videoId)
        shareDialogFragment.setShareSource(videoId)
        ShareUtil.pendingShareText = hosterName
        ShareContentBuilder.setAnchorName(hosterName)
        ShareContentBuilder.setAnchorId(anchorId)
        ShareContentBuilder.setGameType("liveShow")
        ShareContentBuilder.setVideoName(title)
        ShareContentBuilder.setVideoAuthor(userName)
        ShareContentBuilder.setVideoGameType("liveShow")
        shareDialogFragment.show(activity!!.supportFragmentManager, ShareDialogFragment.TAG)
    }

    /**
     * Does nothing without a path, and uses the application context rather than the activity's.
     */
    private fun saveVideoToPhotos() {
        LogUtil.info("ScreenRecordResultDialog", "saveVideoToPhotos")
        if (!TextUtils.isEmpty(filePath)) {
            ScreenRecordHelper.saveVideoToGallery(filePath!!, AppProvider.getAppContext())
        }
    }
}
