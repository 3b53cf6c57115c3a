/*
 * Shows one user's photo album and, when the album belongs to the signed-in user, lets them set a
 * cover photo, delete photos and add new ones from the camera or gallery. The presenter loads the
 * album and exposes LiveData that initView2 observes. Album data fills PersonalAlbumView, and
 * delete or batch-update results trigger a reload. Adding a photo runs through several steps:
 * camera permission, then camera or photo picker, then a square UCrop crop, then compress and
 * upload through the presenter. Each step hands a content URI to the next through onActivityResult
 * or the picker callback, and cameraFile, cameraOutputUri, albumFile and permissionRequestCode
 * carry state between these asynchronous steps.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.utils.PersonalUpdateUtil
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.contract.PickVisualMediaCustom
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.PersonalAlbumUpdateEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.event.PersonalAlbumTopEvent
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAlbumView
import com.dallevex.nimo.mine.ui.personal.module.PersonalAlbumPresenterImpl
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import huya.com.libcommon.manager.file.FileUtil
import huya.com.libcommon.utils.SystemUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG = "PersonalAlbumActivity"
/**
 * Pattern for the timestamp part of camera file names built in createImageFile.
 */
private const val PERSONAL_JPEG_FORMAT = "yyyyMMdd_HHmmss"
/**
 * Request codes for startActivityForResult, matched in onActivityResult; the two must differ from
 * each other.
 */
private const val REQUEST_CODE_OPEN_CAMERA = 2030
private const val REQUEST_CODE_PERSONAL_CROP_IMAGE = 2032

/**
 * Stored in permissionRequestCode before asking for camera permission; openCameraIfPermitted and
 * onRequestPermissionsResult only proceed when the field holds this value.
 */
private const val REQUEST_CODE_GRANTED_OPEN_CAMERA = 1
/**
 * AB config key read in updateLoadImg for the size limit passed to the presenter as maxKb.
 */
private const val PERSONAL_ALBUM_MAX_UPDATE = "personal_album_max_upload"

/**
 * Fallback crop edge in dp, used when getAlbumClipPix returns zero or less.
 */
private const val DEFAULT_ALBUM_SIZE = 375

/**
 * Default upload limit, 5 * 1024 = 5120, passed as maxKb when the AB config gives no other value.
 */
private const val DEFAULT_MAX_UPDATE = 1024 * 5

class PersonalAlbumActivity :
    BaseActivity<IPersonalAlbumView, PersonalAlbumPresenterImpl<IPersonalAlbumView>>(),
    IPersonalAlbumView,
    View.OnClickListener {
    
    companion object {
        /**
         * Launches the album for udbUserId. A null context does nothing and a null position is
         * stored as 0. The bundle keys must match the ones initData3 reads.
         */
        fun start(context: Context?, udbUserId: Long, position: Int?) {
            context?.let {
                val intent = Intent(context, PersonalAlbumActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("udbUserId", udbUserId)
                bundle.putInt("position", position ?: 0)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
    
    private var titleLayout: FrameLayout? = null
    private var backImage: ImageView? = null
    private var albumView: PersonalAlbumView? = null
    private var loadingLayout: FrameLayout? = null
    /**
     * Owner of the shown album. It is compared with the signed-in user to decide whether editing
     * tools stay visible, and with each loaded album to drop data for other users.
     */
    private var udbUserId = 0L
    /**
     * Index handed to albumView.setPosition in initView.
     */
    private var position = 0
    private var bottomDialog: CommonBottomDialog? = null
    private var photoClickListener: IPersonalAdapterClickListener? = null
    /**
     * Capture target from createImageFile; onActivityResult only crops a camera result when this
     * is non-null.
     */
    private var cameraFile: File? = null
    /**
     * Crop destination in the app's external Pictures directory, replaced on each cropImage call.
     */
    private var albumFile: File? = null
    private var permissionRequestCode = 0

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires. A picked image goes straight to
     * cropImage; cancelling gives a null URI and is only logged.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMediaCustom()) { uri ->
            if (uri != null) {
                LogUtil.info(TAG, "Selected URI: $uri")
                cropImage(uri)
            } else {
                LogUtil.info(TAG, "No media selected")
            }
        }

    /**
     * Binds views and wires album clicks. The owner check relies on initData3 having already
     * filled udbUserId from the extras. If it had not, the field would still be 0 and the tools
     * would be hidden for any signed-in user whose id is not 0.
     */
    override fun initView() {
        titleLayout = findViewById(R.id.title_layout)
        backImage = findViewById(R.id.back_img)
        albumView = findViewById(R.id.personal_album_view)
        loadingLayout = findViewById(R.id.loading_layout)
        backImage?.setOnClickListener {
            finish()
        }
    
        // 如果不是自己的相册，不显示修改功能
        if (udbUserId != UserMgr.getInstance().udbUserId) {
            albumView?.hideTools()
        }
    
        albumView?.setPosition(position)
    
        photoClickListener = object : IPersonalAdapterClickListener {
            override fun onClick(
                view: View?,
                position: Int,
                type: Int,
                url: String?,
                clickedUserInfoUdbUserId: Long?,
                clickedUserInfoUserId: Long?
            ) {
                // Every action is gated by the album_upload AB value, default 1; any other value
                // makes clicks do nothing. Types other than 1, 2 and 3 are also ignored.
                if (PersonalABTestManager.getIntConfig("album_upload", 1) == 1) {
                    when (type) {
                        1 -> {
                            // 设为封面
                            setAlbumTop(type, url)
                        }
                        2 -> {
                            // 添加相册 select photo
                            showImageDialog()
                        }
                        3 -> {
                            // 删除相册
                            openDeleteDialog(type, url)
                        }
                    }
                }
            }
        }
    
        albumView?.setListener(photoClickListener)
    }
    
    /**
     * Looks the view up if initView has not yet stored it, so a call made before initView still
     * gets the layout.
     */
    override fun getLoadingTargetView(): View? {
        if (loadingLayout == null) {
            loadingLayout = findViewById(R.id.loading_layout)
        }
        return loadingLayout
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_album
    }
    
    override fun shouldApplyNightShift(): Boolean {
        return false
    }
    
    override fun getToolbarLayoutId(): Int {
        return -1
    }
    
    override fun onNetworkStateChanged(type: Int) {
    }
    
    override fun onNetworkAvailable() {
    }
    
    /**
     * Reads the extras written by start. Missing keys keep the 0 defaults, and any exception is
     * swallowed, which also leaves those defaults.
     */
    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        try {
            if (bundle?.containsKey("udbUserId") == true) {
                udbUserId = bundle.getLong("udbUserId")
            }
            if (bundle?.containsKey("position") == true) {
                position = bundle.getInt("position")
            }
        } catch (ignored: Throwable) {
        }
    }
    
    override fun onEventReceived(eventCenter: EventCenter<*>?) {}
    
    override fun createPresenter(): PersonalAlbumPresenterImpl<IPersonalAlbumView> {
        return PersonalAlbumPresenterImpl<IPersonalAlbumView>()
    }
    
    /**
     * The view model is initialised first because every observer below reads its LiveData. If
     * presenter is not a PersonalAlbumPresenterImpl, loading and observing are all skipped.
     */
    override fun initView2() {
        LogUtil.debugWithTag(TAG, "PersonalAlbumActivity : initViewsAndEvents udbUserId: $udbUserId")
        val personalAlbumPresenterImpl = presenter as? PersonalAlbumPresenterImpl<*>
        personalAlbumPresenterImpl?.initViewModel()
        personalAlbumPresenterImpl?.loadBackGroundWallAlbum(2, udbUserId)
        
        personalAlbumPresenterImpl?.viewModel?.albumLiveData?.observe(this, Observer { data ->
            if (data !is BackGroundWallAlbumData) return@Observer
            val res = data.albumData ?: return@Observer
            try {
                // Albums for another user are ignored, so a response for a different udbUserId
                // never replaces the shown photos. A null or empty photo list clears the view with
                // an empty list, but the update event is still posted with the raw list, which may
                // be null.
                if (res.udbUserId.toLong() == udbUserId) {
                    if (res.photoInfos != null && res.photoInfos.size > 0) {
                        albumView?.setData(res.photoInfos, false, "")
                    } else {
                        albumView?.setData(ArrayList(), false, "")
                    }
                    EventBusManager.postIfHasSubscriber(
                        PersonalAlbumUpdateEvent(res.udbUserId.toLong(), data.from, res.photoInfos)
                    )
                }
            } catch (ignored: Throwable) {
            }
        })
        
        // A non-null batch upload result reloads the whole album so the new photo appears;
        // presenter is read again when the result arrives.
        personalAlbumPresenterImpl?.viewModel?.batchUpdateLiveData?.observe(this, Observer { res ->
            if (res != null) {
                (presenter as? PersonalAlbumPresenterImpl<*>)?.loadBackGroundWallAlbum(4, udbUserId)
            }
        })
        
        // A successful delete likewise reloads the album rather than removing the photo locally.
        personalAlbumPresenterImpl?.viewModel?.deleteLiveData?.observe(this, Observer { res ->
            if (res != null) {
                (presenter as? PersonalAlbumPresenterImpl<*>)?.loadBackGroundWallAlbum(3, udbUserId)
            }
        })
        
        // Only a String URL is handled. It is announced to other subscribers, moved to the top in
        // the view, and then a cover toast is shown.
        personalAlbumPresenterImpl?.viewModel?.topPhotoLiveData?.observe(this, Observer { url ->
            if (url is String) {
                try {
                    EventBusManager.postIfHasSubscriber(PersonalAlbumTopEvent(url))
                    albumView?.setTopByUrl(url)
                    ToastUtil.showTextToast(ResourceUtils.getString2(R.string.user_profile_toast_cover), Toast.LENGTH_SHORT)
                } catch (ignored: Throwable) {
                }
            }
        })
    }
    
    /**
     * Asks the presenter to make url the cover; the outcome arrives through topPhotoLiveData.
     */
    private fun setAlbumTop(type: Int, url: String?) {
        val albumPresenter = presenter as? PersonalAlbumPresenterImpl<*>
        albumPresenter?.loadTopPhoto(url)
    }
    
    /**
     * Reads the size limit from AB config, falling back to 5120, and hands the cropped image URI
     * to the presenter to compress under that limit and upload. The result returns through
     * batchUpdateLiveData.
     */
    private fun updateLoadImg(imageUri: Uri) {
        val maxKbInt = PersonalABTestManager.getIntConfig(
            PERSONAL_ALBUM_MAX_UPDATE, DEFAULT_MAX_UPDATE
        )
        LogUtil.debugWithTag(
            TAG,
            "PersonalAlbumActivity : updateLoadImg maxKb : $maxKbInt"
        )
        val maxKb = maxKbInt.toLong()
        val albumPresenter = presenter as? PersonalAlbumPresenterImpl<*>
        albumPresenter?.compressAndUpload(contentResolver, imageUri, maxKb)
    }
    
    /**
     * Shows a two-item sheet. Index 0 is the camera item and leads to the permission check; any
     * other index opens the gallery picker. The dialog is kept in bottomDialog so its own listener
     * can dismiss it, and nothing is shown if the activity is already invalid.
     */
    private fun showImageDialog() {
        val xlistA = ArrayList<String>()
        xlistA.add(ResourceUtils.getString2(R.string.user_profile_album_photo))
        xlistA.add(ResourceUtils.getString2(R.string.user_profile_album))
        try {
            if (CommonViewUtil.isActivityInvalid(this)) {
                return
            }
            bottomDialog = CommonBottomDialog(this)
                .setItems(xlistA)
                .setRootBackground(getDrawable(R.drawable.bg_white_2_radius))
                .setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                    override fun onItemClick2(i: Int) {
                        bottomDialog?.dismiss()
                        if (i == 0) {
                            openCameraPermission()
                        } else {
                            openGallery()
                        }
                    }
                    
                    override fun onCancel() {
                        bottomDialog?.dismiss()
                    }
                })
            bottomDialog?.setCancelTextColor(resources.getColor(R.color.common_text_color_dark_grey))
            bottomDialog?.setShowDivider(false)
            bottomDialog?.show()
        } catch (ignored: Throwable) {
        }
    }
    
    override fun showEmptyView() {
        try {
            loadingLayout?.visibility = View.GONE
            hideLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun hideLoading() {
        try {
            loadingLayout?.visibility = View.VISIBLE
            showFragmentAt(null, ResourceUtils.getColor2(R.color.color_transparent))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun getActivity(): PersonalAlbumActivity {
        return this
    }
    
    override fun getStatusBarColor(): Int {
        return -1
    }
    
    override fun onClick(v: View?) {}
    
    override fun useBackStack(): Boolean {
        return false
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    /**
     * Records the camera request code, then checks permissions: on Android 13 or above only
     * CAMERA, below it CAMERA plus read and write external storage. When all are granted the
     * camera opens at once; otherwise the system dialog is shown and onRequestPermissionsResult
     * continues the flow.
     */
    private fun openCameraPermission() {
        permissionRequestCode = REQUEST_CODE_GRANTED_OPEN_CAMERA
        if (SystemUtil.isAndroid13VerOrAbove(this)) {
            if (PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA)) {
                openCameraIfPermitted()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    permissionRequestCode
                )
            }
        } else {
            if (PermissionUtils.checkPermissions(
                    this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                openCameraIfPermitted()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    permissionRequestCode
                )
            }
        }
    }
    
    /**
     * Opens the camera only when the pending request is the camera one. Exceptions thrown while
     * starting the capture are logged, not thrown.
     */
    fun openCameraIfPermitted() {
        try {
            if (permissionRequestCode == REQUEST_CODE_GRANTED_OPEN_CAMERA) {
                openCameraAction()
            }
        } catch (ignored: Throwable) {
            LogUtil.info(TAG, "PersonalAlbumActivity : granted error")
        }
    }
    
    private fun openGallery() {
        // Limits the picker to images; the chosen URI returns through pickMediaLauncher.
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Crops sourceUri into a new square JPEG. UCrop writes to a FileProvider URI, and the read and
     * write grant flags on the intent let the crop activity use it. The result comes back under
     * REQUEST_CODE_PERSONAL_CROP_IMAGE.
     */
    private fun cropImage(sourceUri: Uri) {
        if (!TextUtils.isEmpty(sourceUri.toString())) {
            val albumFileName = "personal_album${System.currentTimeMillis()}.jpg"
            albumFile = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumFileName
            )
            val subUri = FileProvider.getUriForFile(
                NiMoAppApi.getApplication(),
                NiMoAppApi.getApplication().packageName + ".fileProvider",
                albumFile!!
            )
            // 获取配置,默认375
            var albumBestSize = PersonalABTestManager.getAlbumClipPix()
            // Worked example: a config of 0 becomes 375; 1800 stays, since the cap below is 1125 *
            // 1.667 = 1875.375; 2000 becomes 1125.
            if (albumBestSize <= 0) {
                albumBestSize = DEFAULT_ALBUM_SIZE
            }
            // 超过上限时取1125
            if (albumBestSize > 1125 * 1.667) {
                albumBestSize = 1125
            }
            LogUtil.debugWithTag("albumSize", "albumSize PersonalAlbumActivity ucrop : $albumBestSize")
            // The dp edge is converted to pixels and used for both width and height. This makes
            // the crop ratio 1:1 and caps the output at that many pixels per side.
            val uCrop = UCrop.of(sourceUri, subUri)
            // 对原始图的处理大小尺寸
            uCrop.withAspectRatio(
                DensityUtil.dip2px(this, albumBestSize.toFloat()).toFloat(),
                DensityUtil.dip2px(this, albumBestSize.toFloat()).toFloat()
            )
            uCrop.withMaxResultSize(
                DensityUtil.dip2px(this, albumBestSize.toFloat()),
                DensityUtil.dip2px(this, albumBestSize.toFloat())
            )
            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            // 只允许缩放手势
            options.setAllowedGestures(UCropActivity.SCALE, 0, 0)
            // 设置裁剪框颜色
            options.setCropFrameColor(ResourceUtils.getColor2(R.color.color_ffc000))
            // 展示裁剪框
            options.setShowCropFrame(true)
            // 不展示网格
            options.setShowCropGrid(false)
            // 隐藏底部控制栏
            options.setHideBottomControls(true)
            options.setUserMinScaleForNormalPic(true)
            // Zoom during cropping is capped at twice the starting scale.
            options.setMaxScaleMultiplier(2f)
            uCrop.withOptions(options)
            // The crop runs in the activity class PersonalSdk returns for the tag PERSONAL_CLIP.
            val intent = uCrop.getIntent(
              this,
              PersonalSdk.getActivityClassForTag("PERSONAL_CLIP")
            )
            // Assigning flags replaces any flags already set on the intent returned by getIntent.
            intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startActivityForResult(intent, REQUEST_CODE_PERSONAL_CROP_IMAGE)
        }
    }
    
    private var cameraOutputUri: Uri? = null

    /**
     * Builds a capture intent with camera-facing extras chosen by API level, and returns quietly
     * when no app can handle it. Otherwise it asks the camera app to write into a new cache file
     * through a FileProvider URI.
     */
    private fun openCameraAction() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt in 22..25) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (sdkInt >= 26) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }

        if (intent.resolveActivity(packageManager) == null) return

        // The file is created before the URI so onActivityResult can check cameraFile. Any failure
        // after this point is swallowed and no camera starts.
        cameraFile = createImageFile()

        try {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            cameraOutputUri = FileProvider.getUriForFile(
                this,
                NiMoAppApi.getApplication().packageName + ".fileProvider",
                cameraFile!!
            )
  
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)

            if (PersonalUpdateUtil.canHandleIntent(intent)) {
                startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA)
            }
        } catch (ignored: Throwable) {
        }
    }
    
    /**
     * Names the file from the current time in PERSONAL_JPEG_FORMAT plus a trailing underscore, in
     * FileUtil's cache directory. deleteOnExit only registers deletion for when the VM exits, and
     * the camera app writes the contents.
     */
    private fun createImageFile(): File {
        val formatter = SimpleDateFormat(PERSONAL_JPEG_FORMAT)
        val name = "PERSONAL_JPEG_" + formatter.format(Date()) + "_"
        return File(FileUtil.getCacheDir(), "$name.jpg").also {
            it.deleteOnExit()
        }
    }
    
    /**
     * Both branches ignore results that are not OK. A camera photo is cropped from cameraOutputUri
     * rather than from data, because the capture wrote to EXTRA_OUTPUT. A crop result carries its
     * file URI under UCrop.EXTRA_OUTPUT_URI and moves on to upload, and unknown request codes just
     * return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                REQUEST_CODE_OPEN_CAMERA -> {
                    if (resultCode == RESULT_OK) {
                        if (cameraFile != null) {
                            val outputUri = cameraOutputUri
                            if (outputUri != null) {
                                try {
                                    LogUtil.info(TAG, "REQUEST_CODE_OPEN_CAMERA not null")
                                    cropImage(outputUri)
                                } catch (ignored: Throwable) {
                                }
                            }
                        }
                    }
                    return
                }
                REQUEST_CODE_PERSONAL_CROP_IMAGE -> {
                    if (resultCode == RESULT_OK) {
                        LogUtil.debugWithTag(TAG, "PersonalAlbumActivity : onActivityResult personalCropOutputUri")
                        val personalCropOutputUri = if (data == null || data.extras == null) {
                            null
                        } else {
                            data.extras!!.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)
                        }
                        if (personalCropOutputUri != null) {
                            updateLoadImg(personalCropOutputUri)
                        }
                    }
                    return
                }
                else -> return
            }
        } catch (ignored: Throwable) {
            LogUtil.info(TAG, "onActivityResult error")
        }
    }

    /**
     * Ignores the requestCode argument and checks the stored permissionRequestCode instead. It
     * then re-checks the same permission set as openCameraPermission, and if any permission is
     * missing a denial toast is shown instead of opening the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (permissionRequestCode == REQUEST_CODE_GRANTED_OPEN_CAMERA) {
                if (SystemUtil.isAndroid13VerOrAbove(this)) {
                    if (PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA)) {
                        openCameraIfPermitted()
                    } else {
                        showPermissionDeniedToast()
                    }
                } else {
                    if (PermissionUtils.checkPermissions(
                            this,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) 
                    ) {
                        openCameraIfPermitted()
                    } else {
                        showPermissionDeniedToast()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Joins three resource strings into one short toast, with a comma between the camera and
     * storage texts.
     */
    fun showPermissionDeniedToast() {
        val alertView = ResourceUtils.getString2(R.string.modifyfacecam_nomorenotice_remind) +
            ResourceUtils.getString2(R.string.power_camera_require) + "," +
            ResourceUtils.getString2(R.string.power_readstorage_require)
        ToastUtil.showShortText(alertView)
    }
    
    /**
     * Does nothing for a null url or an invalid activity. The positive button only closes the
     * dialog. The negative button asks the presenter to delete url, whose result reloads the album
     * through deleteLiveData.
     */
    private fun openDeleteDialog(type: Int, url: String?) {
        if (url == null) return
        try {
            if (CommonViewUtil.isActivityInvalid(this)) {
                return
            }
            CommonTextDialog(this)
                .setTitleText(ResourceUtils.getString2(R.string.user_profile_panel_title_notice))
                .setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                .setMessage(ResourceUtils.getString2(R.string.user_profile_panel_text_remove))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                    
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        val albumPresenter = presenter as? PersonalAlbumPresenterImpl<*>
                        albumPresenter?.deletePhoto(url)
                        dialog.dismiss()
                    }
                })
                .show()
        } catch (ignored: Throwable) {
        }
    }
}
