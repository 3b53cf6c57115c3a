/*
 * Lets the streamer set up a voice room before opening it: title, language, label and cover.
 * initView2 asks the presenter for meeting, room, label, cover and entrance data, and the
 * presenter answers through the IStreamSettingView callbacks, which fill the views. A cover comes
 * from a bottom dialog. The camera path goes through a permission check, a capture into a cache
 * file (request 2030) and then cropImage. The picker path goes straight to cropImage. Every crop
 * opens an activity under request 2032, and on success uploadCover sends the file to the
 * presenter. saveTitle checks the title and language and asks the presenter to open the room, and
 * showRoomId then finishes and opens the living room. onPause uses cameFromLiveEnd, roomCreated
 * and liveEndUrl to decide whether to open a web page.
 */
package com.dallevex.nimo.voicebroad.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.dallevex.nimo.LiveBroadcastProvider
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.contract.PickVisualMediaCustom
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.dallevex.nimo.voicebroad.presenter.StreamSettingImpl
import com.dallevex.nimo.voicebroad.view.IStreamSettingView
import com.calnorel.wup.entranceconfigservant.FuncEntrance
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel1
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel2
import com.yalantis.ucrop.NimoCropActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.CropUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.manager.file.FileUtil
import huya.com.libcommon.utils.SystemUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * 语音直播设置页面
 */
class VoiceBroadSettingActivity : BaseActivity<IStreamSettingView, StreamSettingImpl>(), IStreamSettingView {

    /**
     * View fields stay null until onBindingComplete looks them up. The code below dereferences
     * them with !!, so that method must run before initView or any presenter callback touches
     * them.
     */
    private var headerView: View? = null
    private var statusBarSpacer: View? = null
    private var backButton: ImageView? = null
    /**
     * titleEditText and titleTextView show the same title: the EditText while editing, the
     * TextView otherwise. The focus listener and the TextView click in initView swap their
     * visibility.
     */
    private var titleEditText: EditText? = null
    private var titleTextView: TextView? = null
    private var saveButton: TextView? = null
    private var languageTextView: TextView? = null

    private var labelTextView: TextView? = null
    private var coverImage: ImageView? = null
    private var coverStatusText: TextView? = null
    private var coverEditIcon: ImageView? = null
    private var coverShapeView: NiMoShapeView? = null

    /**
     * Read from the launch bundle in initData3. If true, showRoomId passes liveEndUrl into the
     * living room, and onPause opens liveEndUrl when the page closes without a room.
     */
    private var cameFromLiveEnd: Boolean = false
    /**
     * Set only in showRoomId, before finish, so that onPause does not also open the live-end web
     * page.
     */
    private var roomCreated: Boolean = false
    private var liveEndUrl: String = ""

    /**
     * Holds the image last chosen as a cover source, from the picker or the camera. uploadCover
     * runs the minimum-size check on it.
     */
    private var pickedImageUri: Uri? = null
    /**
     * FileProvider URI of cameraFile, passed to the camera as EXTRA_OUTPUT. Request 2030 crops
     * from this URI.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Created lazily on the first capture and then reused, so later photos overwrite the same
     * path.
     */
    private var cameraFile: File? = null
    /**
     * Replaced by a new timestamped file on each crop. Request 2032 uploads whichever file is
     * stored here at that moment.
     */
    private var cropOutputFile: File? = null

    /**
     * Stays 0 until requestCameraPermission sets it to 1. openCameraIfGranted and
     * onRequestPermissionsResult act only when it is 1, and it is also the request code passed to
     * requestPermissions.
     */
    private var permissionRequestCode = 0
    /**
     * Kept in a field so the item-click and cancel callbacks can dismiss the dialog they belong
     * to.
     */
    private var bottomDialog: CommonBottomDialog? = null

    /**
     * The label row is shown only while hasLabelEntrance is true and labelSettingDisabled is false
     * (see updateLabelVisibility). hasLabelEntrance is set by showLanguageList.
     */
    private var hasLabelEntrance = false
    private var labelSettingDisabled = false

    /**
     * Registered in a property initializer because an activity result launcher must be registered
     * before the activity is started. A null URI means the user left the picker without choosing
     * an image, and nothing is cropped.
     */
    private val pickMediaLauncher = registerForActivityResult(PickVisualMediaCustom()) { uri ->
        if (uri != null) {
            LogUtil.info(LOG_TAG, "Selected URI: $uri")
            pickedImageUri = uri
            cropImage(uri)
        } else {
            LogUtil.info(LOG_TAG, "No media selected")
        }
    }

    /**
     * Android 13 and above needs only CAMERA; older versions also need READ_EXTERNAL_STORAGE.
     * onRequestPermissionsResult requires every entry to be granted.
     */
    private fun requiredPermissions(): Array<String> {
        return if (SystemUtil.isAndroid13VerOrAbove(this)) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Opens the camera only after requestCameraPermission has set the code to 1. Any throwable is
     * logged here instead of reaching the caller.
     */
    private fun openCameraIfGranted() {
        try {
            if (permissionRequestCode == 1) {
                launchCamera()
            }
        } catch (e: Throwable) {
            LogUtil.info(LOG_TAG, " : granted error")
            e.printStackTrace()
        }
    }

    // 拍照，照片写入缓存目录中的文件
    private fun launchCamera() {
        // The camera-facing extras depend on the SDK level. For example, API 24 gets only
        // CAMERA_FACING 0, API 30 also gets USE_FRONT_CAMERA true, and API 21 gets CAMERA_FACING
        // 1.
        var cameraIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT in 22..25) {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (Build.VERSION.SDK_INT >= 26) {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            if (cameraFile == null) {
                cameraFile = createCameraFile()
            }
            cameraFile?.let {
                try {
                    // Assigning flags replaces any flags already on the intent. The FileProvider
                    // authority must be the same one cropImage uses for its output file.
                    cameraIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    cameraImageUri =
                        FileProvider.getUriForFile(this, "com.dallevex.nimo.fileProvider", it)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                    if (UpdateUtil.canHandleIntent(cameraIntent)) {
                        // 2030 is matched in onActivityResult. Exceptions while building or
                        // starting the intent are swallowed, so the tap then does nothing.
                        startActivityForResult(
                            cameraIntent,
                            2030
                        )
                    }
                } catch (ex: Throwable) {

                }
            }
        }
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // The code is set before the check so that both the immediate path and the asynchronous
        // permission result pass the gate in openCameraIfGranted.
        permissionRequestCode = 1
        if (PermissionUtils.checkPermissions(this, *requiredPermissions())) {
            openCameraIfGranted()
        } else {
            ActivityCompat.requestPermissions(
                this,
                requiredPermissions(),
                permissionRequestCode
            )
        }
    }

    /**
     * 启动图片选择器
     */
    private fun launchImagePicker() {
        // Only images can be picked. The result arrives in the pickMediaLauncher callback, which
        // starts cropping.
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * 上传封面
     * @param imageFile File
     */
    private fun uploadCover(imageFile: File?) {
        // The size check only shows a warning toast. The upload below still runs, so a 200x500
        // source image is uploaded after the toast.
        pickedImageUri?.let {
            checkCoverSize(it)
        }
        imageFile?.let {
            try {
                // Integer division gives whole kilobytes; for example, 1,536,000 bytes logs as
                // 1500.
                LogUtil.debugWithTag(LOG_TAG, "pullImg maxKb : ${it.length() / 1024}")
                // The catch covers only exceptions thrown synchronously by this call, and shows
                // the cover-failure toast for them.
                mPresenter?.pushRoomCover(it.absolutePath, 2, 420L, UserMgr.getInstance().udbUserId)
            } catch (e: Throwable) {
                LogUtil.info(LOG_TAG, "pullImg callback error")
                ToastUtil.showShortText(
                    ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_fail_customer_toast)
                )
            }
        }
    }

    /**
     * Works with onCreate and the statusBarSpacer height set in initView, so the page draws under
     * the status bar.
     */
    override fun isStatusBarTransparent(): Boolean = true


    /**
     * 显示流信息
     * @param title String
     * @param lcid String
     * @param label String
     */
    override fun showStreamInfo(title: String, lcid: String, label: String) {
        // An empty value leaves the current text in place; for example, an empty label keeps
        // whatever text or default the label view already has. The title goes into both title
        // views so they stay matched.
        if (!TextUtils.isEmpty(title)) {
            titleEditText!!.setText(title)
            titleTextView!!.text = title
        }
        if (!TextUtils.isEmpty(lcid)) {
            languageTextView!!.text = lcid
        }
        if (!TextUtils.isEmpty(label)) {
            labelTextView!!.text = label
        }
    }

    override fun dismissLoading() {

    }

    /**
     * Sends five presenter requests in order. The answers come back through the view callbacks
     * below, and none of them waits for another.
     */
    override fun initView2() {
        mPresenter!!.getMeetingInfo()
        mPresenter!!.getLiveRoomInfoById()
        mPresenter!!.getLabelInfo()
        mPresenter!!.getCoverInfo()
        //加载入口配置
        mPresenter!!.getEntranceConfig()
    }

    /**
     * Must run before initView, which dereferences these fields. Several field names differ from
     * their view ids, so match them by this mapping.
     */
    override fun onBindingComplete() {
        headerView = findViewById(R.id.header)
        statusBarSpacer = findViewById(R.id.statusBarHeightLayout)
        backButton = findViewById(R.id.btnBack)
        titleEditText = findViewById(R.id.roomTitle)
        titleTextView = findViewById(R.id.tvRoomTitleEmpty)
        saveButton = findViewById(R.id.btnConfirm)
        labelTextView = findViewById(R.id.tvMeetingAnnouncement)
        languageTextView = findViewById(R.id.tv_language_choose)
        coverImage = findViewById(R.id.meetingCover)
        coverStatusText = findViewById(R.id.tvCoverFloatLabel)
        coverEditIcon = findViewById(R.id.ivEdit)
        coverShapeView = findViewById(R.id.coverShape)
    }

    /**
     * 初始化 Intent 数据
     */
    override fun initData3(bundle: Bundle?) {
        // Without a bundle, or without the keys, the page behaves as a normal entry: not from live
        // end, with an empty URL.
        super.initData3(bundle)
        bundle?.let {
            cameFromLiveEnd = it.getBoolean("fromLiveEnd", false)
            liveEndUrl = it.getString("liveEndUrl", "")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_stream_setting

    override fun getLoadingTargetView(): View? = null


    /**
     * Shows the given message as a short toast.
     */
    override fun showTitle(errMsg: String) {
        ToastUtil.showTextToast(errMsg, Toast.LENGTH_SHORT)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // The spacer is as tall as the status bar, which pushes the header below the transparent
        // bar that onCreate sets up.
        statusBarSpacer!!.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)

        // Restores the title that saveTitle stored last. An empty default leaves the hint showing,
        // and showStreamInfo may later replace the text with a non-empty title.
        var userInputTitle = SharedPreferenceManager.getString(
            "voice_preference",
            "titleName",
            ""
        )
        titleEditText!!.setText(userInputTitle)
        titleTextView!!.text = userInputTitle
        // A normal save passes false. Only the positive button in showNotice retries with true.
        saveButton!!.setOnClickListener { saveTitle(isKickOther = false) }
        backButton!!.setOnClickListener {
            finish()
        }
        //语言选择
        languageTextView!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("anchorId", UserMgr.getInstance().udbUserId)
            PageFly.startPageForResultWithExtras(
                this@VoiceBroadSettingActivity,
                "com.dallevex.nimo.voicebroad.ui.StreamerLanguageActivity",
                bundle,
                4034
            )
        }
        // 语音房间标签配置
        labelTextView!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("anchorId", UserMgr.getInstance().udbUserId)
            PageFly.startPageForResultWithExtras(
                this@VoiceBroadSettingActivity,
                "com.dallevex.nimo.living_room.ui.RoomLabelActivity",
                bundle,
                4033
            )
        }
        //点击封面上传
        coverEditIcon!!.setOnClickListener {
            showCoverSourceDialog()
        }
        coverImage!!.setOnClickListener {
            showCoverSourceDialog()
        }
        // Falls back to the default language string when the shared language text is empty.
        val lcidText = LiveBroadcastProvider.broadcastLcidData.lcidText
        if (!TextUtils.isEmpty(lcidText)) {
            languageTextView!!.text = lcidText
        } else {
            languageTextView!!.text =
                ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_language_1)
        }
        // On focus the caret moves to the end inside post, so it runs after the EditText has
        // handled the focus change. On focus loss the text is copied to the TextView, the hint is
        // set only when the text is empty, and the keyboard is hidden.
        titleEditText!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            LogUtil.info(
                LOG_TAG,
                "setOnFocusChangeListener:" + hasFocus + "," + titleEditText!!.text.length
            )
            if (hasFocus) {
                titleEditText!!.post {
                    titleEditText!!.setSelection(titleEditText!!.text.length)
                }
                titleTextView!!.visibility = View.GONE

            } else {
                titleEditText!!.visibility = View.GONE
                titleTextView!!.visibility = View.VISIBLE
                titleTextView!!.text = titleEditText!!.text
                if (titleTextView!!.text.isNotEmpty()) {
                    titleTextView!!.hint = ""
                } else {
                    titleTextView!!.hint =
                        ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.starlive_voiceroom_enter_title)
                }
                toggleKeyboard(titleEditText!!, false)
            }

        }
        // toggleKeyboard requests focus on the EditText, which fires the focus listener above and
        // keeps the two views in step.
        titleTextView!!.setOnClickListener {
            titleEditText!!.visibility = View.VISIBLE
            titleTextView!!.visibility = View.GONE
            toggleKeyboard(titleEditText, true)
        }

        // Same hint rule as on focus loss: a blank restored title shows the enter-title hint.
        if (titleTextView!!.text.isNotEmpty()) {
            titleTextView!!.hint = ""
        } else {
            titleTextView!!.hint =
                ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.starlive_voiceroom_enter_title)
        }
    }

    /**
     * With a non-empty URL, this sets the status-0 cover layout, loads the URL into the cover and
     * shows a review toast. An empty URL changes nothing.
     */
    override fun showErrorMessage(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            updateCoverStatus(0)
            ImageLoadManager.getInstance()
                .with(this).setAnimationType(3)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(url)
                .into(coverImage)
            ToastUtil.showShortText(
                ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_done_review_toast)
            )
        }
    }

    /**
     * roomCreated is set before finish so that onPause, running as the page finishes, does not
     * open the live-end page as well.
     */
    override fun showRoomId(roomId: Long) {
        roomCreated = true
        finish()
        var params = Bundle()
        params.putLong("roomId", roomId)
        params.putLong("anchorId", UserMgr.getInstance().udbUserId)
        params.putInt("templateType", 3)
        params.putString("from", "voice_broad")
        // When coming from live end with a URL, the URL goes to the living room as panel_web
        // instead of opening in a separate browser page.
        if (cameFromLiveEnd && !TextUtils.isEmpty(liveEndUrl)) {
            params.putString("panel_web", liveEndUrl)
            params.putString("panel_web_view_type", "0")
        }
        val intent = Intent()
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(params)
        LivingFloatingVideoUtil.gotoLivingRoom(this, intent)
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {

    }

    override fun showNotice(str: String) {

        // An empty message falls back to a fixed English prompt. Confirming calls saveTitle(true),
        // which checks the title and language again before asking the presenter to open the room
        // with the kick flag.
        CommonTextDialog(this)
            .setMessage(
                if (TextUtils.isEmpty(str)) "you are streaming on another device,kick ? " else str
            )
            .setNegativeText(
                ResourceUtils.getStringFrom(
                    this,
                    com.dallevex.nimo.libpayment.R.string.cancel
                )
            )
            .setNegativeVisible(true)
            .setPositiveText(
                ResourceUtils.getStringFrom(
                    this,
                    com.dallevex.nimo.libpayment.R.string.voice_confirm
                )
            )
            .setPositiveVisible(true)
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    //点击确定 断开了之前的房间，重新开台
                    saveTitle(true)
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    //点击取消
                    dialog.dismiss()
                }
            })
            .show()
    }

    override fun onNetworkStateChanged(type: Int) {

    }

    override fun onNetworkAvailable() {
    }

    /**
     * Null data is ignored and the cover stays as it is.
     */
    override fun showCoverLevel(data: GetLevelCoverResponse.DataBean?) {
        data ?: return
        applyCoverInfo(data)
    }

    /**
     * Visibility is recomputed on every label callback. A missing second-level label shows the
     * add-tag text.
     */
    override fun showVoiceLabels(labelLevel1: VoiceEntertainmentLabelLevel1?, labelLevel2: VoiceEntertainmentLabelLevel2?) {
        updateLabelVisibility()
        labelLevel2?.let {
            labelTextView!!.text = it.labelName
        } ?: run {
            labelTextView!!.text =
                ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.announcement_addtag)
        }
    }

    /**
     * Returns quietly on a null URI or one whose string is empty. Otherwise it writes into a new
     * file under the app's external pictures directory, named with the current milliseconds.
     */
    private fun cropImage(imageUri: Uri?) {
        if (imageUri == null || TextUtils.isEmpty(imageUri.toString())) {
            return
        }
        val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val baseName = "room_cover_${System.currentTimeMillis()}.jpg"
        cropOutputFile = File(picturesDir, baseName)
        // Uses the same FileProvider authority as the camera, and the application context for
        // resolving the URI.
        val cropOutputUri = FileProvider.getUriForFile(
            CommonApplication.getContext(),
            "com.dallevex.nimo.fileProvider",
            cropOutputFile!!
        )
        val options = UCrop.of(
            imageUri,
            cropOutputUri
        )
        // The aspect ratio and the maximum result size both come from the same size, so the crop
        // is held to those dimensions.
        var size = CropUtils.getFitImageParams(this@VoiceBroadSettingActivity, 1)
        options.withAspectRatio(
            size.width.toFloat(),
            size.height.toFloat()
        )
        options.withMaxResultSize(size.width, size.height)

        val ucropConfig = UCrop.Options()
        // JPEG at quality 100 keeps the crop as sharp as the encoder allows. The file size is
        // logged later in uploadCover.
        ucropConfig.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        ucropConfig.setCompressionQuality(100)
        ucropConfig.setAllowedGestures(1, 0, 0)

        // Frame, grid and bottom controls are hidden, and zoom is capped at 2x.
        ucropConfig.setShowCropFrame(false)
        ucropConfig.setShowCropGrid(false)
        ucropConfig.setHideBottomControls(true)
        ucropConfig.setUserMinScaleForNormalPic(true)
        ucropConfig.setMaxScaleMultiplier(2f)
        ucropConfig.setCropFramePadding(0)

        options.withOptions(ucropConfig)
        val intent = options.getIntent(
            this,
            NimoCropActivity::class.java.name
        )
        intent.putExtra(
            "ext_key",
            getString(com.dallevex.nimo.libpayment.R.string.app_box_complete)
        )
        // setFlags replaces the flags with read and write grants, so the crop activity can read
        // the source URI and write cropOutputUri. The result returns under request 2032.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, 2032)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // One catch around all branches logs any failure, so a bad result cannot crash the page.
        try {
            when (requestCode) {
                2030 -> {
                    // Cropping starts from the URI given to the camera as EXTRA_OUTPUT, and only
                    // when a photo was taken and cameraFile is still set.
                    cameraImageUri?.let {
                        try {
                            if (resultCode == RESULT_OK && cameraFile != null) {
                                LogUtil.info(LOG_TAG, "REQUEST_CODE_OPEN_CAMERA not null")
                                pickedImageUri = it
                                cropImage(it)
                            }
                        } catch (ex: Throwable) {
                        }
                    }
                }
                // Both outcomes are tracked under the same event with click done or cancel. Only
                // RESULT_OK uploads cropOutputFile.
                2032 -> {
                    if (resultCode == RESULT_OK) {
                        var map = HashMap<String, String>()
                        map["click"] = "done"
                        DataTrackerManager.getInstance()
                            .track("usr/click/voiceroom/setting/cover/cut", map)
                        LogUtil.debugWithTag(LOG_TAG, "onActivityResult REQUEST_CODE_CROP_IMAGE_FRO_ALUM")
                        uploadCover(cropOutputFile)
                    } else {
                        var map = HashMap<String, String>()
                        map["click"] = "cancel"
                        DataTrackerManager.getInstance()
                            .track("usr/click/voiceroom/setting/cover/cut", map)
                    }
                }
                4033 -> {
                    // A cancelled result or an empty name leaves the current label text.
                    if (resultCode == RESULT_OK && data != null) {
                        val level2LabelName = data.getStringExtra("level2LabelName")
                        if (!TextUtils.isEmpty(level2LabelName)) {
                            labelTextView!!.text = level2LabelName
                        }
                    }
                }
                4034 -> {
                    // Reads the language from the shared provider object, which the language page
                    // is expected to have updated.
                    if (resultCode == RESULT_OK) {
                        languageTextView!!.text = LiveBroadcastProvider.broadcastLcidData.lcidText
                    }
                }
                else -> {}
            }
        } catch (e: Throwable) {
            LogUtil.info(LOG_TAG, "onActivityResult error")
            e.printStackTrace()
        }

    }

    override fun createPresenter() = StreamSettingImpl()

    /**
     * 保存标题
     */
    private fun saveTitle(isKickOther: Boolean) {
        // Any non-empty text passes, including only spaces. The title is saved to preferences
        // before the language check, so it is kept even when the language page opens instead.
        val title = titleEditText!!.text?.toString()
        title?.let {
            if (it.length > 0) {
                SharedPreferenceManager.putString(
                    "voice_preference",
                    "titleName",
                    it
                )
                val lcid = LiveBroadcastProvider.broadcastLcidData.lcid
                // -1 means no language is chosen. The language page is opened for a result, so
                // languageTextView is refreshed from request 4034.
                if (lcid != -1L) {
                    mPresenter!!.openLiveRoom(title, isKickOther)
                } else {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.language_content_choice)
                    val bundle = Bundle()
                    bundle.putLong("anchorId", UserMgr.getInstance().udbUserId)
                    PageFly.startPageForResultWithExtras(
                        this@VoiceBroadSettingActivity,
                        "com.dallevex.nimo.voicebroad.ui.StreamerLanguageActivity",
                        bundle,
                        4034
                    )
                }
            } else {
                ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.starlive_voiceroom_enter_title)
            }
        }
    }

    private fun toggleKeyboard(view: EditText?, showKeyboard: Boolean) { //showKeyboard true弹出软键盘，false 收起软件盘
        // A null view does nothing.
        if (view == null) {
            return
        }
        val imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs only the window token. Showing first makes the view focusable in touch mode
        // and requests focus, so the soft input has a target.
        if (!showKeyboard) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }

    }

    override fun useBackStack(): Boolean {
        return false
    }

    /**
     * 显示封面
     * @param data DataBean
     */
    private fun applyCoverInfo(data: GetLevelCoverResponse.DataBean) {
        // A null list returns before the status update, leaving the cover layout unchanged. The
        // return inside let leaves the whole method when the matching URL is empty.
        val list = data.screenshotsViewList ?: return
        updateCoverStatus(data.status)
        if (data.status == 0 || data.status == 1) {
            // Only status 0 or 1 loads an image, taken from the first screenshot whose key is 2.
            // For example, status 1 with a key-2 entry and a URL shows that URL with a
            // placeholder.
            list.firstOrNull { it.key == 2 }?.let { shot ->
                if (TextUtils.isEmpty(shot.url)) {
                    return
                }
                ImageLoadManager.getInstance()
                    .with(this)
                    .setAnimationType(3)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(shot.url).placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show)
                    .into(coverImage)
            }
        }
    }

    /**
     * 更新封面显示
     * @param status Int
     */
    private fun updateCoverStatus(status: Int) {
        // Status 1 and 0 both show the image and a status text, each with its own string, and hide
        // the edit icon. Any other value, such as 2, hides both and shows only the edit icon.
        when(status){
            1 -> {
                coverStatusText!!.visibility = View.VISIBLE
                coverStatusText!!.text = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_upload_video_changecover)
                coverEditIcon!!.visibility = View.GONE
                coverImage!!.visibility = View.VISIBLE
            }
            0 -> {
                coverStatusText!!.visibility = View.VISIBLE
                coverEditIcon!!.visibility = View.GONE
                coverImage!!.visibility = View.VISIBLE
                coverStatusText!!.text = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_done_review)
            }
            else -> {
                coverStatusText!!.visibility = View.GONE
                coverEditIcon!!.visibility = View.VISIBLE
                coverImage!!.visibility = View.GONE
            }
        }
    }

    /**
     * List index 0 is the camera entry and index 1 the album entry. onItemClick2 relies on this
     * order.
     */
    private fun showCoverSourceDialog() {
        val arr = ArrayList<String>()
        val item = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_album_photo)
        arr.add(item)
        arr.add(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_album))
        try {
            // No dialog is built while the activity is finishing. Any exception while building or
            // showing it is dropped silently.
            if (!CommonViewUtil.isActivityFinishing(this)) {
                bottomDialog = CommonBottomDialog(this)
                    .setItems(arr)
                    .setRootBackground(getDrawable(huya.com.libcommon.R.drawable.bg_white_2_radius))
                    .setClickListener(object :CommonBottomDialog.BottomDialogClickListener{

                        override fun onItemClick2(position: Int) {
                            bottomDialog?.dismiss()
                            // Each choice is tracked with type camera or album before the matching
                            // flow starts.
                            if (position == 0) {
                                var map = HashMap<String, String>()
                                map["type"] = "camera"
                                DataTrackerManager.getInstance()
                                    .track("usr/click/voiceroom/setting/cover/upload", map)
                                requestCameraPermission()
                            } else {
                                var map = HashMap<String, String>()
                                map["type"] = "album"
                                DataTrackerManager.getInstance()
                                    .track("usr/click/voiceroom/setting/cover/upload", map)
                                launchImagePicker()
                            }
                        }

                        override fun onCancel() {
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog?.let {
                    it.setCancelTextColor(resources.getColor(huya.com.libcommon.R.color.common_text_color_dark_grey))
                    it.setShowDivider(false)
                }
                bottomDialog?.show()
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Called from both showVoiceLabels and showLanguageList, so whichever callback arrives last
     * sets the final visibility.
     */
    private fun updateLabelVisibility() {
        if (!labelSettingDisabled && hasLabelEntrance) {
            labelTextView!!.visibility = View.VISIBLE
        } else {
            labelTextView!!.visibility = View.GONE
        }
    }

    /**
     * Opens the given URL in the app web browser page. It is called only from onPause.
     */
    private fun openLiveEndWebPage(url: String) {
        var params = Bundle()
        params.putString("url", url)
        PageFly.startPageWithExtras(
            this,
            "com.dallevex.nimo.common.webview.WebBrowserActivity",
            params
        )
    }

    /**
     * Returns without a warning when the image dimensions cannot be read. Either side below 240
     * warns; for example, 300x200 shows the toast.
     */
    private fun checkCoverSize(imageUri: Uri) {
        val imageParams = CropUtils.getImageParams(this, imageUri) ?: return
        if (imageParams.outWidth < 240 || imageParams.outHeight < 240) {
            ToastUtil.showShortResId(com.dallevex.nimo.libpayment.R.string.cover_update_6)
        }
    }

    companion object {
        private const val LOG_TAG = "VoiceBroadSettingActivity"
    }

    /**
     * Builds a timestamped path in the FileUtil cache directory but does not create the file. The
     * camera app writes it through EXTRA_OUTPUT.
     */
    private fun createCameraFile(): File? {
        var extensionName = "PERSONAL"
        var ext = ".jpg"
        var format = "yyyyMMdd_HHmmss"
        // 创建时间戳文件名
        val timeStamp = SimpleDateFormat(format).format(Date())

        val imageFileName = "${extensionName}_JPEG_${timeStamp}_"

        val file = File(FileUtil.getCacheDir(), imageFileName + ext)
        // deleteOnExit only registers the path for deletion when the process exits normally.
        file.deleteOnExit()
        return file
    }

    /**
     * Turns off fitting system windows and makes the status bar fully translucent. The spacer
     * height set in initView makes up the gap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setActivityFitsSystemWindows(this, false)
        StatusBarUtil.setActivityTranslucent(this, 0.0f)
    }


    override fun onPause() {
        super.onPause()
        // isFinishing limits this to the page actually closing, not going to the background. For
        // example, pressing back after arriving from live end without creating a room opens
        // liveEndUrl.
        if (isFinishing && cameFromLiveEnd && !roomCreated) {
            if (!TextUtils.isEmpty(liveEndUrl)) {
                openLiveEndWebPage(liveEndUrl)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The field, not requestCode, decides whether this result is handled.
        try {
            if (permissionRequestCode == 1) {
                // 请求的权限数量随系统版本不同，需全部授予
                if (!(
                        grantResults.isNotEmpty()
                            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                        )
                ) {
                    showPermissionDeniedToast()
                } else {
                    openCameraIfGranted()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun showPermissionDeniedToast() {
        // Joins three strings, with a comma between the camera and storage parts.
        ToastUtil.showShortText(
            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.modifyfacecam_nomorenotice_remind) +
                    ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.power_camera_require) + "," +
                    ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.power_readstorage_require),
        )
    }


    /**
     * Takes only FuncEntrance items from the list. Each one needs jump type 6 and a JSON sAddress
     * with a non-empty scheme_url whose scheme is one of the two accepted values and whose last
     * path segment equals the label callback name, ignoring case.
     */
    override fun showLanguageList(languageStrList: ArrayList<*>?) {
        // A null list returns before updateLabelVisibility runs, so the label visibility is left
        // unchanged.
        val entrances = languageStrList?.filterIsInstance<FuncEntrance>() ?: return
        for (e in entrances) {
            if (e.iJumpType != 6 /* scheme */) {
                continue
            }
            val sAddress = e.sAddress
            if (TextUtils.isEmpty(sAddress)) {
                continue
            }
            try {
                // getString throws when scheme_url is missing. The catch below logs that and moves
                // on to the next entrance.
                val json = JSONObject(sAddress).getString("scheme_url")
                if (TextUtils.isEmpty(json)) {
                    continue
                }
                val uri = Uri.parse(json)
                val scheme = uri.scheme
                val host = uri.lastPathSegment
                val callbackHost =
                    "live_voice_room_label_setting"

                if ("nimo" != scheme && "nimotv" != scheme) {
                    continue
                }

                // The first match sets hasLabelEntrance and stops the loop. Nothing here sets it
                // back to false.
                if (callbackHost.equals(host, true)) {
                    hasLabelEntrance = true
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.error("VoiceBroadSettingActivity", "refreshEntrances error" + e.message)
            }
        }
        //update label Setting
        updateLabelVisibility()
    }
}
