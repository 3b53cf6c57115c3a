/*
 * Runs a screen for writing and publishing a feed post made of text, pictures, @mentions, one
 * hashtag and an optional live-broadcast notice. initViews reads the arguments, binds the views,
 * builds the 3-column picture grid with drag reordering, then wires listeners and observers and
 * finally applies any H5 prefill. Pictures come either from the camera (permission, capture
 * intent, onActivityResult, correctImage) or from the picker (copyPicturesToCache, then
 * fileCallBack). Both paths land in selectedPictures, which the adapter is given and which is what
 * gets uploaded. Text edits go through one TextWatcher that enforces the line limit, updates the
 * counter and post-button color, highlights mentions through atUtils and opens the hashtag dialog
 * when "#" is typed. The post button is gated by canClick and isSending; it then calls uploadPost
 * or postToServer, and success arrives through postResultData while failure arrives through
 * onPostResult.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.utils.PersonalUpdateUtil
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.contract.PickMultipleVisualMediaCustom
import com.dallevex.nimo.features.edit_video.fragment.LiveNoticeSetupDialog
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.mine.ui.bean.HashTagData
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalDynamicPostAdapter
import com.dallevex.nimo.mine.ui.personal.bean.PersonalAtRankBean
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPostViewModelImpl
import com.dallevex.nimo.mine.ui.personal.view.PostHashTagSelectLayout
import com.dallevex.nimo.mine.ui.personal.weiget.IOnItemMoveListener
import com.dallevex.nimo.mine.ui.personal.weiget.PersonalAlbumItemDragCallBack
import com.dallevex.nimo.minebase.bean.PersonalAtFromH5BeanForSdk
import com.dallevex.nimo.minebase.bean.PersonalPostFromH5BeanForSdk
import com.dallevex.nimo.personal.util.AtEditTextUtils
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.mine.bean.PersonalAtBeanForSdk
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBeanForSdk
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ThreadUtils
import com.dallevex.nimo.utils.TimeUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.HashTagRsp
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import huya.com.libcommon.manager.file.FileUtil
import huya.com.libcommon.utils.SystemUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The fragment passes itself to PersonalPostViewModelImpl in initViews, so the view model reaches
 * it through IPersonalPostView.
 */
class PersonalDynamicPostFragment : BaseFragmentKt(), IPersonalPostView {

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment starts. Only the
     * CAMERA entry of the result decides the outcome; storage grants requested on older Android
     * versions are not checked here.
     */
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissionsStatus ->
        val cameraPermissionGranted = permissionsStatus[Manifest.permission.CAMERA] ?: false
        // A missing CAMERA key counts as denied through the elvis default of false.
        if (cameraPermissionGranted) {
            launchCamera()
        } else {
            showPermissionDeniedToast()
        }
    }

    /**
     * Picked URIs go to addPickedMedia, which merges them into selectedPictures. An empty list
     * means the user left the picker without choosing anything.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        PickMultipleVisualMediaCustom(9),
    ) { uris ->
        if (uris.isNotEmpty()) {
            LogUtil.info("PersonalDynamicPostFragment", "Number of items selected: ${uris.size}")
            addPickedMedia(uris)
        } else {
            LogUtil.info("PersonalDynamicPostFragment", "No media selected")
        }
    }

    private var backImage: ImageView? = null
    private var postTextView: TextView? = null

    private var contentLayout: ConstraintLayout? = null

    private var postLayout: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    private var textLengthView: TextView? = null
    private var descEditText: EditText? = null
    private var atImageView: ImageView? = null
    private var loadingLayout: FrameLayout? = null

    private var atPopLayout: FrameLayout? = null

    private var broadcastNoticeIcon: ImageView? = null
    private var broadcastNoticeText: TextView? = null
    private var broadcastNoticeRemoveIcon: ImageView? = null

    private var hashTagSelectLayout: PostHashTagSelectLayout? = null

    private var postAdapter: PersonalDynamicPostAdapter? = null
    /**
     * Backing list of the pictures to post. It is handed to the adapter, and capture, picking,
     * removal, drag reordering, the file callback and the H5 prefill all change it in place. The
     * post button reads its URIs in order.
     */
    private var selectedPictures: ArrayList<PictureBean>? = ArrayList()
    private var itemClickListener: PersonalDynamicPostAdapter.IOnClickListener? = null
    private var bottomDialog: CommonBottomDialog? = null
    /**
     * Last text the TextWatcher accepted; it is written back into the field when an edit pushes it
     * past 15 lines.
     */
    private var postText = ""
    private var itemTouchHelper: ItemTouchHelper? = null
    private var albumDragCallBack: PersonalAlbumItemDragCallBack? = null
    private var viewModel: PersonalPostViewModelImpl? = null
    /**
     * launchCamera sets this and cameraImageFile before the capture intent starts, and
     * onActivityResult reads both back. It is the FileProvider URI the camera app writes into.
     */
    private var cameraImageUri: Uri? = null
    private var cameraImageFile: File? = null
    /**
     * Name of the latest capture file; onCameraImageReady copies it into the new PictureBean.
     */
    private var cameraFileName: String = ""
    /**
     * Taken from the "from" argument, with -1 when it is absent.
     */
    private var fromType = -1
    private var activityId = ""
    private var permissionRequestType = 0
    /**
     * Created in initListeners and passed to copyPicturesToCache; until initListeners runs it is
     * null.
     */
    private var fileCallBack: PersonalPostViewModelImpl.FileCallBack? = null
    private var initialHashTagName = ""
    private var initialHashTagId = ""
    /**
     * Holds the list of mentioned users and does mention highlighting, delete handling and the
     * conversion to server text.
     */
    private var atUtils = AtEditTextUtils()
    /**
     * lastClickTime and isSending together gate the post button in canClick. isSending is set when
     * a send starts and cleared in onUploadFinished, or cleared at once when there is nothing to
     * send.
     */
    private var lastClickTime: Long = 0
    private var isSending: Boolean = false

    /**
     * Built in initListeners; besides the mention dialog, applyH5PostData calls it directly to
     * insert prefilled mentions.
     */
    private var atDialogListener: PersonalAtDialog.IOnClickListener? = null

    // 光标位置
    private var cursorPosition = 0

    /**
     * The single selected hashtag, or null when none is selected. Only setHashTag writes it, and
     * the post button parses it as an integer.
     */
    private var hashTagId: String? = null
    private var hashTagName: String? = null
    /**
     * Keeps the hashtag-suggestion dialog from the post button to one showing per fragment
     * instance.
     */
    private var hashTagDialogShown: Boolean = false

    /**
     * A noticeTime of 0 means no live notice is attached; refreshNoticeView and the post request
     * both test noticeTime > 0.
     */
    private var noticeDesc: String = ""
    private var noticeTime: Long = 0
    private var syncLiveNotice: Boolean = false

    /**
     * Read from personalFeature in initViews; it turns on the hashtag suggestion check in the post
     * button handler.
     */
    private var isHashTagTipOpen: Boolean = false
    /**
     * Prefill data read from the "postFromH5Gift" argument and applied at the end of initViews.
     */
    private var h5PostData: PersonalPostFromH5BeanForSdk? = null

    private var personalFeature: IPersonal? = null
    /**
     * Assigned in onCreate; the post button handler dereferences it, so it must be set before that
     * handler runs.
     */
    private lateinit var iLoginApi: ILoginSdkApi

    /**
     * Joins a reminder string with the camera and storage permission strings, separated by a
     * comma, into one short toast.
     */
    private fun showPermissionDeniedToast() {
        val message = StringBuilder()
            .append(ResourceUtils.getString(R.string.modifyfacecam_nomorenotice_remind))
            .append(ResourceUtils.getString(R.string.power_camera_require))
            .append(",")
            .append(ResourceUtils.getString(R.string.power_readstorage_require))
            .toString()
        ToastUtil.showShortText(message)
    }

    /**
     * Asks the picker for images only; the results arrive in the mediaPickerLauncher callback.
     */
    private fun launchImagePicker() {
        mediaPickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
    }

    /**
     * Launches the camera at once if the needed permissions are already held; otherwise it asks
     * for them, and the launcher callback starts the camera when CAMERA is granted. It returns
     * early when the fragment has no context.
     */
    private fun requestCameraPermission() {
        permissionRequestType = 2
        if (context == null) {
            return
        }
        // From Android 13 only CAMERA is checked and requested; older versions also need read and
        // write external storage before capture.
        if (SystemUtil.isAndroid13VerOrAbove(requireContext())) {
            if (PermissionUtils.checkPermissions(context, Manifest.permission.CAMERA)) {
                launchCamera()
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        } else {
            if (
                PermissionUtils.checkPermissions(
                    context,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            ) {
                launchCamera()
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                )
            }
        }
    }

    /**
     * Shows the notice time (and description, if any) with the active icon and remove button when
     * a notice is set; otherwise it restores the plain icon, hides both views and clears the text.
     */
    private fun refreshNoticeView() {
        if (noticeTime > 0) {
            broadcastNoticeIcon?.setImageResource(R.drawable.personal_post_broadcast_notice_active)
            broadcastNoticeText?.visibility = View.VISIBLE
            broadcastNoticeRemoveIcon?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(noticeDesc)) {
                broadcastNoticeText?.text = TimeUtils.formatInDefaultZone(noticeTime, SimpleDateFormat("yyyy-MM-dd HH:mm"))
            } else {
                // The description goes on a second line under the formatted time.
                broadcastNoticeText?.text = TimeUtils.formatInDefaultZone(noticeTime, SimpleDateFormat("yyyy-MM-dd HH:mm")) + "\n$noticeDesc"
            }
        } else {
            broadcastNoticeIcon?.setImageResource(R.drawable.personal_post_broadcast_notice)
            broadcastNoticeText?.visibility = View.GONE
            broadcastNoticeRemoveIcon?.visibility = View.GONE
            broadcastNoticeText?.text = ""
        }
    }

    /**
     * Returns up to 10 characters starting at the first occurrence of specialStringToCheck, but
     * only while no hashtag is selected; otherwise it returns null. For "hi #travel2024", "#" is
     * at index 3, the end becomes min(3+10, 14) = 13, and the result is "#travel202".
     */
    private fun extractHashTagText(specialStringToCheck: String, text: String?): String? {
        if (hashTagId.isNullOrEmpty() && !text.isNullOrEmpty()) {
            if (text.contains(specialStringToCheck) && text.isNotEmpty()) {
                var hashTagStartIndex = -1
                for (i in text.indices) {
                    // Each character is compared as a one-character string, so only a
                    // single-character specialStringToCheck can match here.
                    if (text[i].toString() == specialStringToCheck) {
                        hashTagStartIndex = i
                        break
                    }
                }
                if (hashTagStartIndex == -1) {
                    return null
                }
                // Clamps the end to the text length, so a "#" near the end yields a shorter
                // snippet; "ok #ab" gives "#ab".
                val hashTagEndIndex = if (hashTagStartIndex + 10 >= text.length) {
                    text.length
                } else {
                    hashTagStartIndex + 10
                }
                val result = text.substring(hashTagStartIndex, hashTagEndIndex)
                LogUtil.info("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : checkPostTextHasSpecialString result: $result")
                return result
            }
        }
        return null
    }

    /**
     * Builds a cache-dir file named from the current time down to the second and records the name
     * in cameraFileName. deleteOnExit only schedules removal for when the JVM exits.
     */
    private fun createCameraFile(): File {
        cameraFileName = "PERSONAL_POST_JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_.jpg"
        return File(FileUtil.getCacheDir(), cameraFileName).also {
            it.deleteOnExit()
        }
    }

    /**
     * When the text ends with specialStringToCheck, removes the one character just before the
     * cursor. It is used after a hashtag is picked, so the typed "#" does not stay in the text.
     * Empty text and any exception leave the field unchanged.
     */
    private fun removeTrailingSpecial(specialStringToCheck: String) {
        val editText = descEditText ?: return
        try {
            val length = editText.text.toString().length
            if (length <= 0) {
                return
            }
            if (editText.text.toString()[length - 1].toString() == specialStringToCheck) {
                editText.text.delete(editText.selectionStart - 1, editText.selectionStart)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Runs after a successful capture. correctImage is given a callback that appends the picture,
     * refreshes the grid and recolors the post button; a null URI ends the method at once.
     */
    private fun onCameraImageReady(file: File, b: Uri?) {
        val finalUri = b ?: return
        try {
            if (selectedPictures == null) {
                selectedPictures = ArrayList()
            }
            viewModel?.correctImage(requireActivity().contentResolver, finalUri, file, object : PersonalPostViewModelImpl.ImageCorrectCallBack {
                override fun onCorrected() {
                    // A new capture is appended only while the list holds fewer than 9 pictures.
                    if ((selectedPictures?.size ?: 0) < 9) {
                        val pictureBean = PictureBean()
                        pictureBean.picUri = finalUri
                        pictureBean.name = cameraFileName
                        selectedPictures?.add(pictureBean)
                        postAdapter?.setPictures(itemClickListener, selectedPictures)
                    }
                    // Post-button color rule shared across the file: color_622DF7 when there is at
                    // least one picture or any text, color_bfbfbf when both are empty.
                    if ((selectedPictures?.size ?: 0) > 0) {
                        postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
                    } else if (!TextUtils.isEmpty(descEditText?.text?.toString() ?: "")) {
                        postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
                    } else {
                        postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_bfbfbf))
                    }
                }
            })
            // copyToMediaStore is called right after correctImage is handed its callback, not from
            // inside that callback.
            viewModel?.copyToMediaStore(requireActivity().contentResolver, finalUri)
        } catch (_: Throwable) {
        }
    }

    /**
     * Appends picked URIs to a copy of the current list, stopping once the combined size reaches 9
     * or more, then puts that copy back into selectedPictures. With 7 existing pictures and 4
     * picked, two are added and the loop stops at 9. A null selectedPictures ends the method at
     * once.
     */
    private fun addPickedMedia(uris: List<Uri>) {
        val list = selectedPictures ?: return
        val pictures = ArrayList<PictureBean>().also { it.addAll(list) }
        for (uri in uris) {
            pictures.add(PictureBean("", "", 0, "", 0, uri))
            if (pictures.size >= 9) {
                break
            }
        }
        list.clear()
        list.addAll(pictures)
        // The grid is not refreshed here; the view model reports the cached pictures through
        // fileCallBack, which updates the adapter and replaces the list again.
        viewModel?.copyPicturesToCache(requireActivity().contentResolver, pictures, fileCallBack)
        if (list.isNotEmpty()) {
            postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
        } else {
            val text = descEditText?.text?.toString() ?: ""
            if (TextUtils.isEmpty(text)) {
                postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_bfbfbf))
            } else {
                postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
            }
        }
    }

    /**
     * Starts the system capture intent with an output file from createCameraFile, but only when an
     * activity resolves the intent and PersonalUpdateUtil.canHandleIntent allows it. Any exception
     * while building the URI or starting the activity is swallowed, so nothing happens.
     */
    private fun launchCamera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // The camera-facing extras differ by API level: below 22, from 22 to 25, and from 26 on,
        // where USE_FRONT_CAMERA is also set.
        if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT < 26) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        val context = getActivity()
        if (context != null) {
            val packageManager = context.packageManager
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                val createCameraFile = createCameraFile()
                cameraImageFile = createCameraFile
                try {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The FileProvider authority is the app package name plus ".fileProvider"; it
                    // has to match the provider the app declares, or getUriForFile throws.
                    val uriForFile = FileProvider.getUriForFile(requireContext(), NiMoAppApi.getContext().packageName + ".fileProvider", createCameraFile)
                    cameraImageUri = uriForFile
                    // "output" is the key the capture intent reads as the destination URI, so the
                    // photo is written to cameraImageFile instead of being returned as a
                    // thumbnail.
                    intent.putExtra("output", uriForFile)
                    if (PersonalUpdateUtil.canHandleIntent(intent)) {
                        // Request code 2034 is what onActivityResult matches to recognise this
                        // capture.
                        startActivityForResult(intent, 2034)
                    }
                } catch (e: Throwable) { }
            }
        }
    }

    /**
     * Opens the notice editor with the current values; confirming copies time, description and
     * sync flag back and redraws the notice row.
     */
    private fun showLiveNoticeDialog() {
        val dialog = LiveNoticeSetupDialog.newInstance(noticeTime, noticeDesc, syncLiveNotice)
        dialog.setOnNoticeSetupListener(object : LiveNoticeSetupDialog.OnNoticeSetupListener {
            override fun onNoticeSetup(
                time: Long,
                desc: String,
                syncToLiveNotice: Boolean,
            ) {
                noticeTime = time
                noticeDesc = desc
                syncLiveNotice = syncToLiveNotice
                refreshNoticeView()
            }
        })
        dialog.show(childFragmentManager, "LiveNoticeSetupDialog")
    }

    /**
     * Timestamp used by updateSpecialText to ignore checks that come within 500 ms of the previous
     * one.
     */
    private var lastSpecialCheckTime: Long = 0

    /**
     * Shows or hides the soft keyboard for the given field; a null field does nothing. Showing
     * also makes the field focusable and focused first, and hiding clears its focus.
     */
    private fun toggleKeyboard(editText: EditText?, show: Boolean) {
        if (editText != null) {
            val inputMethodManager = NiMoAppApi.getContext().getSystemService("input_method") as InputMethodManager
            if (show) {
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                inputMethodManager.toggleSoftInput(0, 2)
                inputMethodManager.showSoftInput(editText, 2)
            } else {
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                editText.clearFocus()
            }
        }
    }

    /**
     * Single place that changes the selected hashtag, keeping hashTagId, hashTagName and the tag
     * strip in step. An empty or null id counts as a removal even when isDelete is false.
     */
    private fun setHashTag(isDelete: Boolean, hashTagId: String?, hashTagName: String?) {
        if (isDelete || hashTagId.isNullOrEmpty()) {
            this.hashTagId = null
            this.hashTagName = null
            hashTagSelectLayout?.removeHashTag(hashTagId)
        } else {
            var name = hashTagName
            // Strips one leading "#": "#music" becomes "music", while "#" alone stays as is
            // because its length is not above 1.
            if (name != null && name.indexOf("#") == 0 && name.length > 1) {
                name = name.substring(1)
            }
            this.hashTagId = hashTagId
            this.hashTagName = name
            hashTagSelectLayout?.addHashTag(hashTagId, name)
        }
    }


    /**
     * Bottom sheet with two entries: position 0 starts the camera flow and any other position
     * opens the picker. Both entries dismiss the sheet first.
     */
    private fun showPostMenu() {
        val dataList = ArrayList<String>().apply {
            add(ResourceUtils.getString(R.string.user_profile_album_photo))
            add(ResourceUtils.getString(R.string.user_profile_album))
        }
        try {
            // Returns early when the host activity is gone, since the dialog is built on it.
            if (CommonViewUtil.isActivityDestroyed(activity)) {
                return
            }
            bottomDialog = CommonBottomDialog(activity).setItems(dataList).setRootBackground(context?.getDrawable(R.drawable.bg_white_2_radius)).setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                override fun onItemClick2(position: Int) {
                    bottomDialog?.dismiss()
                    if (position == 0) {
                        requestCameraPermission()
                    } else {
                        launchImagePicker()
                    }
                }

                override fun onCancel() {
                    bottomDialog?.dismiss()
                }
            })
            bottomDialog?.setCancelTextColor(context?.resources?.getColor(R.color.common_text_color_dark_grey) ?: 0)
            // Touches outside the sheet do not close it, so only an item or the cancel button
            // does.
            bottomDialog?.setCanceledOnTouchOutside(false)
            bottomDialog?.show()
        } catch (_: Throwable) {
        }
    }

    /**
     * Measured in whole seconds by canClick.
     */
    private val LIVE_IGNORE_CLICK_TIME = 2

    /**
     * Allows a post click only when more than LIVE_IGNORE_CLICK_TIME whole seconds have passed
     * since the last allowed click and no send is running, and records the click time when it
     * does. lastClickTime starts at 0, so the first click passes.
     */
    private fun canClick(): Boolean {
        LogUtil.debug("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : canClick isSending : $isSending")
        // Integer division truncates: 2999 ms gives 2 and is refused, 3000 ms gives 3 and is
        // allowed.
        val interval: Long = (System.currentTimeMillis() - lastClickTime) / 1000
        return if (interval > LIVE_IGNORE_CLICK_TIME && !isSending) {
            lastClickTime = System.currentTimeMillis()
            true
        } else {
            false
        }
    }

    /**
     * 设置监听者
     */
    private fun setupObservers() {
        // Binds the view model and clears its cached files before any observer is attached, so old
        // cache files are cleared before this screen adds new ones.
        viewModel?.bindViewModel()
        viewModel?.clearCachedFiles()
        viewModel?.getViewModel()?.postResultData?.observe(
            this,
        ) { postRsp: PostContentToFeedRsp? ->
            LogUtil.debug("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : setListener postRsp : ${postRsp == null}")
            if (postRsp != null) {
                // An auditStatus of 0 shows the under-review message; any other status, or no
                // content, shows the success message.
                if (postRsp.content != null && postRsp.content.auditStatus == 0) {
                    ToastUtil.showShortText(context?.resources?.getString(R.string.content_under_review_4))
                } else {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_newpost_sucess))
                }
                // The result is set before finish so the calling activity receives it.
                activity?.setResult(1000)

                // The post type sent is "2" when pictures were attached and "1" for text only; the
                // text length is read from the field at the moment the result arrives.
                PersonalDataReport.reportPostPublish(
                    "usr/click/post/newpost",
                    h5PostData?.from ?: "",
                    UserMgr.getInstance().getUserId(),
                    UserMgr.getInstance().isAnchor(),
                    postRsp.content?.contentId ?: "",
                    if ((selectedPictures?.size ?: 0) > 0) "2" else "1",
                    descEditText?.text?.length ?: 0,
                    selectedPictures?.size ?: 0,
                    hashTagId,
                    postRsp.content?.tagIdList,
                    activityId,
                )

                activity?.finish()
            }
        }

        // The mention tip is shown once per install: the flag is written as soon as it is shown.
        if (!SharedPreferenceManager.readBoolean("personal", "at_tips", false)) {
            atPopLayout?.visibility = View.VISIBLE
            // hideAtTips checks that the fragment is still added, because this runs 5000 ms later.
            atPopLayout?.postDelayed(::hideAtTips, 5000L)
            SharedPreferenceManager.writeBoolean("personal", "at_tips", true)
        } else {
            atPopLayout?.visibility = View.GONE
        }

        // Keeps at most the first 8 hot hashtags; with 5 returned all 5 are shown, with 12
        // returned only 8 are. A response without the nested list is ignored.
        viewModel?.getViewModel()?.hotHashTagData?.observe(
            this,
        ) { result ->
            if (result?.hashTagViewList != null && result.hashTagViewList.communityHashTagViews != null) {
                val hashTagList = ArrayList<HashTagData>()
                val count = if (result.hashTagViewList.communityHashTagViews.size < 8) {
                    result.hashTagViewList.communityHashTagViews.size
                } else {
                    8
                }
                for (i in 0 until count) {
                    hashTagList.add(HashTagData(result.hashTagViewList.communityHashTagViews[i], false))
                }
                hashTagSelectLayout?.setHashTagList(hashTagList)
                // Sets the current selection again after the list is replaced, so a hashtag chosen
                // from arguments or H5 data shows as selected in the new strip.
                if (!hashTagId.isNullOrEmpty()) {
                    setHashTag(false, hashTagId, hashTagName)
                }
            }
        }
        viewModel?.getViewModel()?.loadHotHashTags(8)
    }

    /**
     * Creates every listener and callback the screen uses; initViews calls it before the adapter
     * gets its first list, because setPictures takes itemClickListener.
     */
    private fun initListeners() {
        itemClickListener = object : PersonalDynamicPostAdapter.IOnClickListener {
            // type 1 removes the tapped picture, 2 opens the full-screen preview at that position,
            // 3 opens the add-picture menu.
            override fun onClick(position: Int, pictureBean: PictureBean, type: Int) {
                if (pictureBean == null) {
                    return
                }
                try {
                    when (type) {
                        1 -> {
                            val pictureUri = pictureBean.picUri
                            val iterator = selectedPictures?.iterator() ?: return
                            var isRemoved = false
                            // Removes only the first picture whose URI equals the tapped one; a
                            // picture with an empty URI is never removed.
                            if (!TextUtils.isEmpty(pictureUri?.toString() ?: "")) {
                                while (iterator.hasNext() && !isRemoved) {
                                    if (iterator.next().picUri == pictureUri) {
                                        iterator.remove()
                                        isRemoved = true
                                    }
                                }
                            }
                            // The button color and the grid are only updated when something was
                            // actually removed.
                            if (isRemoved) {
                                if ((selectedPictures?.size ?: 0) > 0) {
                                    postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
                                } else if (!TextUtils.isEmpty(descEditText?.text?.toString() ?: "")) {
                                    postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
                                } else {
                                    postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_bfbfbf))
                                }
                                postAdapter?.setPictures(itemClickListener, selectedPictures)
                            }
                        }
                        2 -> {
                            // Passes every picture URI as a string, with "is_uri" set and the
                            // tapped position as "nowPosition"; pictures without a URI are
                            // skipped, which can shift positions.
                            val intent = Intent(activity, PersonalDynamicImageAlbumActivity::class.java)
                            val arrayList = Bundle()
                            val parcelableArrayList: ArrayList<String> = ArrayList()
                            val iterator = selectedPictures?.iterator()
                            if (iterator != null) {
                                while (true) {
                                    if (!iterator.hasNext()) break
                                    iterator.next().picUri?.let {
                                        parcelableArrayList.add(it.toString())
                                    }
                                }
                            }
                            arrayList.putBoolean("is_uri", true)
                            arrayList.putStringArrayList("picture_list", parcelableArrayList)
                            arrayList.putInt("nowPosition", position)
                            intent.putExtras(arrayList)
                            startActivity(intent)
                        }
                        3 -> showPostMenu()
                    }
                } catch (_: Throwable) {
                }
            }
        }
        // Order of the post flow: click throttle, phone binding, login, one hashtag suggestion,
        // mention conversion, then upload or text post. Any check that fails returns without
        // setting isSending.
        postTextView?.setOnClickListener { view: View? ->
            if (!canClick()) {
                return@setOnClickListener
            }
            // When the bind-phone check returns false, the keyboard is hidden and nothing is
            // posted.
            if (!iLoginApi.bindPhoneDialog(
                    activity,
                    iLoginApi.getBindPhoneFrom("send post"),
                    iLoginApi.checkGoToBindPhone(iLoginApi.getBindPhoneFrom("send post")),
                )
            ) {
                LogUtil.info("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : setListener isRun false")
                toggleKeyboard(descEditText, false)
                return@setOnClickListener
            }
            if (!UserMgr.getInstance().isLogin()) {
                ToastUtil.showToastRes(R.string.login_first)
                return@setOnClickListener
            }
            // Suggest a hashtag once when the text contains "#" but no hashtag is selected
            if (isHashTagTipOpen) {
                // The snippet found after "#" is passed to the dialog in error mode with type 2,
                // and the click ends there; the next click posts normally because
                // hashTagDialogShown is then true.
                val hashTagText = extractHashTagText("#", descEditText?.text?.toString() ?: "")
                if (!hashTagText.isNullOrEmpty() && !hashTagDialogShown) {
                    PersonalHashTagDialog.newInstanceWithError(hashTagId, hashTagName, 2, hashTagText)
                        .show(childFragmentManager, "PersonalHashTagDialog")
                    hashTagDialogShown = true
                    return@setOnClickListener
                }
            }
            // Set before building the request so canClick refuses repeat taps until
            // onUploadFinished clears it.
            isSending = true
            var content = descEditText?.text?.toString() ?: ""
            val atIdList = ArrayList<Long>()
            // With mentioned users present, content and atIdList are replaced by the server form
            // from atUtils, but only when both the converted text and the id list are non-empty.
            if (!atUtils.getAtUsers().isNullOrEmpty()) {
                atUtils.getTextToServer(descEditText?.text) { text, ids ->
                    if (!text.isNullOrEmpty() && !ids.isNullOrEmpty()) {
                        content = text
                        atIdList.addAll(ids)
                        for (id in atIdList) {
                            LogUtil.debug("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : atIdList id: $id")
                        }
                    }
                }
            }
            // Collects URIs in grid order, including null ones, since the list is passed through
            // as is.
            val uriList = ArrayList<Uri?>()
            val model = viewModel
            if (model != null) {
                try {
                    val pictures = selectedPictures
                    if (pictures != null) {
                        for (bean in pictures) {
                            uriList.add(bean.picUri)
                        }
                    }
                    val reportParams = HashMap<String, String?>()
                    // if_at reports whether any mention ids were collected, and is_live_preview
                    // whether a notice is attached.
                    reportParams["if_at"] = if (atIdList.isEmpty()) "false" else "true"
                    reportParams["is_live_preview"] = if (noticeTime > 0) "1" else "0"
                    reportParams["from"] = h5PostData?.from ?: ""
                    PersonalDataReport.reportUserWithHashTag(
                        "usr/click/post_all/newpost",
                        UserMgr.getInstance().getUserId(),
                        UserMgr.getInstance().isAnchor(),
                        hashTagId,
                        reportParams,
                    )
                    // The hashtag id goes out as an int, 0 when none is selected. Integer.parseInt
                    // throws on a non-numeric id, and the catch below then ends the click without
                    // sending.
                    var postHashTagId = 0
                    hashTagId?.let { postHashTagId = Integer.parseInt(it) }
                    var noticeReq: PostLiveNoticeReq? = null
                    // A notice request is only built when a notice time is set; otherwise null is
                    // passed.
                    if (noticeTime > 0) {
                        noticeReq = PostLiveNoticeReq()
                        noticeReq.nextValidTime = noticeTime
                        noticeReq.syncToLiveNotice = if (syncLiveNotice) 1 else 0
                        noticeReq.desc = noticeDesc
                    }
                    // Pictures take precedence: any picture triggers uploadPost with the text,
                    // text alone goes to postToServer, and with neither the send flag is cleared
                    // at once.
                    if (uriList.size > 0) {
                        // The upload limit comes from the A/B config with 500 as the default.
                        val maxUploadSize = PersonalABTestManager.getIntConfig("personal_post_max_upload", 500).toLong()
                        model.uploadPost(
                            content,
                            noticeReq,
                            if (uriList.size >= 9) 9 else uriList.size,
                            atIdList,
                            uriList,
                            requireActivity().contentResolver,
                            maxUploadSize,
                            postHashTagId,
                        )
                    } else if (!TextUtils.isEmpty(content)) {
                        model.postToServer(content, noticeReq, atIdList, null, null, postHashTagId)
                    } else {
                        // Nothing to send, so the flag is cleared here because no result callback
                        // will arrive.
                        isSending = false
                    }
                } catch (_: Throwable) {
                }
            }
        }

        // Receives the list the view model prepared in copyPicturesToCache and makes it the new
        // content of both the grid and selectedPictures.
        fileCallBack = object : PersonalPostViewModelImpl.FileCallBack {
            override fun onPicturesReady(picturesList: ArrayList<PictureBean>) {
                val adapter = postAdapter
                if (adapter != null) {
                    try {
                        adapter.setPictures(itemClickListener, picturesList)
                        // The adapter is updated first; if it throws, selectedPictures stays as it
                        // was.
                        selectedPictures?.clear()
                        selectedPictures?.addAll(picturesList)
                    } catch (_: Throwable) {
                    }
                }
            }
        }

        // One watcher handles the line limit, the character counter, button color, mention
        // highlighting and delete handling, and the "#" detection.
        descEditText?.addTextChangedListener(object : TextWatcher {
            private var lastLength = 0
            private var lastSelection = 0
            private var lastText: String = ""
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Snapshot of the text, length and cursor before the edit; afterTextChanged
                // compares against these to tell typing from deleting.
                lastText = s.toString()
                lastLength = s.length
                lastSelection = descEditText?.selectionStart ?: -1
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val view = this@PersonalDynamicPostFragment.descEditText
                if (view != null) {
                    try {
                        val lineCount = view.lineCount
                        if (postText == null) {
                            postText = ""
                        }
                        // Over 15 lines, the field is reset to the last accepted text with the
                        // cursor at the end. setText starts this watcher again for the restored
                        // text.
                        if (lineCount > 15) {
                            view.setText(postText)
                            view.setSelection(postText.length)
                        } else {
                            postText = s.toString()
                            // The counter shows the current length against 300, for example
                            // "42/300"; no length limit is applied in this method.
                            this@PersonalDynamicPostFragment.textLengthView?.text = (s.length).toString() + "/300"
                            if (s.length == 0) {
                                if ((selectedPictures?.size ?: 0) > 0) {
                                    postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
                                } else {
                                    postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_bfbfbf))
                                }
                            } else {
                                postTextView?.setTextColor(ResourceUtils.getColor(R.color.color_622DF7))
                            }
                            // On growth, the whole text is replaced with the highlighted version
                            // from atUtils when it returns one.
                            if (lastLength < s.toString().length) {
                                val editable = this@PersonalDynamicPostFragment.atUtils.highlightAtUsers(s.toString())
                                if (editable != null) {
                                    lastLength = s.length
                                    // Replacing s notifies this same watcher again, so the nested
                                    // callbacks run and overwrite lastText, lastLength and
                                    // lastSelection before this call goes on.
                                    s.replace(0, s.length, editable)
                                    if (lastSelection > -1) {
                                        if (lastSelection <= 0 && editable.length > 0) {
                                            // When the saved cursor was at 0, cursorPosition is
                                            // used once and then set to -1; after that the cursor
                                            // goes to the end of the text.
                                            lastSelection = if (cursorPosition > -1 && cursorPosition <= editable.length) {
                                                cursorPosition.also { cursorPosition = -1 }
                                            } else {
                                                view.text.length
                                            }
                                        }
                                        Selection.setSelection(view.text, lastSelection)
                                    }
                                }
                            } else if (lastLength > s.toString().length) {
                                // On shrink, atUtils decides whether the deletion touched a
                                // mention and returns replacement text if so; null leaves the text
                                // as typed.
                                val c: SpannableStringBuilder? = atUtils.checkIsAtUserForDelete(lastText, s.toString(), lastSelection)
                                if (c != null) {
                                    s.replace(0, s.length, c)
                                    if (lastSelection > -1) {
                                        // Clamps the saved cursor to the new length so
                                        // setSelection gets a valid index after a deletion.
                                        val selection = if (lastSelection > view.text.length) view.text.length else lastSelection
                                        Selection.setSelection(view.text, selection)
                                    }
                                }
                            } else {
                                LogUtil.info("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : afterTextChanged lastLength: ${lastLength}, has change")
                            }
                            // Gets the watcher's lastLength, which may already have been updated
                            // above or by a nested call, so the "grew or stayed the same" test in
                            // updateSpecialText compares against that value.
                            updateSpecialText("#", lastLength)
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        })
        // Only the confirm callback does work; follow, rank and page events are ignored.
        atDialogListener = object : PersonalAtDialog.IOnClickListener {
            override fun onSelectionConfirmed(list: ArrayList<PersonalAtBeanForSdk>) {
                list ?: return
                try {
                    val curList = atUtils.getAtUsers()
                    LogUtil.info("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : clickSend 1 curList: $curList, curListSize:${curList?.size ?: "null"}, array: $list, arraySize: ${list.size}")
                    // New mentions are added to the ones already tracked; duplicates are not
                    // filtered here.
                    if (curList.isNullOrEmpty()) {
                        atUtils.setAtUsers(list)
                    } else {
                        curList.addAll(list)
                        atUtils.setAtUsers(curList)
                    }
                    if (list.isNotEmpty()) {
                        // Each named user becomes "@name " with a trailing space, so "Ann" and
                        // "Bo" give "@Ann @Bo ", appended at the end of the current text; users
                        // without a name are skipped.
                        val sb = StringBuffer()
                        for (sdk in list) {
                            val name = sdk.name
                            if (name != null) {
                                sb.append("@$name ")
                            }
                        }
                        if (sb.isNotEmpty()) {
                            val editText = descEditText
                            if (editText != null) {
                                try {
                                    val strBuilder = StringBuffer()
                                    strBuilder.append(editText.text)
                                    strBuilder.append(sb.toString())
                                    val result = strBuilder.toString()
                                    if (result.isNotEmpty()) {
                                        // setText starts the TextWatcher, which highlights the new
                                        // mentions through atUtils.
                                        descEditText?.setText(strBuilder, TextView.BufferType.EDITABLE)
                                    }
                                    // Moves the cursor to the end so typing continues after the
                                    // inserted mentions.
                                    descEditText?.setSelection(descEditText?.text?.length ?: 0)
                                } catch (_: Throwable) {
                                }
                            }
                        }
                    }
                } catch (_: Throwable) {
                }
            }

            override fun onFollowToggled(isSelect: Boolean, bean: PersonalAtFollowBeanForSdk?, type: Int, call: ((Boolean) -> Unit)?) {
            }

            override fun onRankToggled(isSelected: Boolean, result: PersonalAtRankBean?, call: ((Boolean) -> Unit)?) {
            }

            override fun onPageSelected(type: Int) {
            }
        }

        // Hides the keyboard before opening the mention dialog; confirmed picks come back through
        // atDialogListener.
        atImageView?.setOnClickListener { view: View? ->
            toggleKeyboard(descEditText, false)
            val dialog = PersonalAtDialog.newInstance(UserMgr.getInstance().getUserId())
            atUtils.getAtUsers()
            dialog.show(atDialogListener, childFragmentManager, "PersonalAtDialog")
        }

        contentLayout?.setOnClickListener { view: View? ->
            toggleKeyboard(descEditText, false)
        }

        // Only watches the gesture so the keyboard is hidden when a touch on the grid ends; it
        // never takes over the event.
        recyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = e.actionMasked
                // The keyboard is hidden on ACTION_UP or ACTION_CANCEL. Returning false keeps
                // taps and drags on the grid working.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    toggleKeyboard(descEditText, false)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        backImage?.setOnClickListener { view: View? ->
            activity?.finish()
        }
        // A hashtag chosen in the hashtag editor is applied, and the "#" that opened the editor is
        // removed from the text. The observer is tied to this fragment's lifecycle.
        NiMoMessageBus.getInstance().with("personal_hashtag_editor_select", HashTagRsp::class.java).observe(
            this,
            Observer<HashTagRsp> { value ->
                setHashTag(false, value.hashTagId, value.hashTagName)
                removeTrailingSpecial("#")
            },
        )
        // The loading overlay consumes every touch so nothing underneath can be tapped during
        // upload.
        loadingLayout?.setOnTouchListener { _: View, _: MotionEvent -> true }
        // The tag strip forwards taps to setHashTag and opens the full hashtag dialog with type 3
        // for "more".
        hashTagSelectLayout?.setListener(object : PostHashTagSelectLayout.IOnClickListener {
            override fun onMoreClicked() {
                PersonalHashTagDialog.newInstance(hashTagId, hashTagName, 3).show(childFragmentManager, "PersonalHashTagDialog")
            }

            override fun onTagUnselected(data: HashTagData) {
                setHashTag(true, data.data?.hashId, data.data?.hashName)
            }

            override fun onTagSelected(data: HashTagData) {
                setHashTag(false, data.data?.hashId, data.data?.hashName)
            }

        })
        // Hides the keyboard before showing the notice editor.
        broadcastNoticeIcon?.setOnClickListener {
            toggleKeyboard(descEditText, false)
            PersonalDataReport.reportAddLivePreview()
            showLiveNoticeDialog()
        }
        // Removing the notice resets all three fields to their "no notice" values before the row
        // is redrawn.
        broadcastNoticeRemoveIcon?.setOnClickListener {
            PersonalDataReport.reportLiveNoticeRemove()
            noticeTime = 0
            noticeDesc = ""
            syncLiveNotice = false
            refreshNoticeView()
        }


    }

    /**
     * Opens the hashtag dialog with type 1 when the last character of the text is
     * specialStringToCheck and the text did not get shorter. Checks within 500 ms of the previous
     * one are skipped.
     */
    private fun updateSpecialText(specialStringToCheck: String, lastLength: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: checks at t and t+400 ms, and the second is skipped; a check at t+600 ms runs
        // and becomes the new reference point.
        if (currentTimeMillis - lastSpecialCheckTime <= 500) {
            return
        }
        lastSpecialCheckTime = currentTimeMillis
        val editText = descEditText ?: return
        try {
            val newLength = editText.text?.length ?: 0
            // Only the last character of the whole text is tested, not the character at the
            // cursor.
            if (newLength > 0 && newLength - lastLength >= 0) {
                val length = newLength - 1
                if (editText.text.toString()[length].toString() == specialStringToCheck) {
                    if (specialStringToCheck == "#") {
                        PersonalHashTagDialog.newInstance(hashTagId, hashTagName, 1).show(childFragmentManager, "PersonalHashTagDialog")
                        return
                    }
                    return
                } else {
                    LogUtil.info("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : updateSpecialStringEditText char: ${editText.text.toString()[length]}")
                    return
                }
            }
            LogUtil.info("PersonalDynamicPostFragment", "PersonalDynamicPostFragment : updateSpecialStringEditText newLength: $newLength, lastLength: $lastLength, length: ${newLength - lastLength}")
        } catch (_: Throwable) {
        }
    }

    /**
     * Shows the overlay and the base loading UI only when the layout contains the loading view;
     * errors are printed and ignored.
     */
    fun showPostLoading() {
        try {
            if (getLoadingTargetView() != null) {
                loadingLayout?.visibility = View.VISIBLE
                showLoading("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used both to decide whether loading can be shown and, in onUploadFinished, whether it needs
     * hiding.
     */
    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_dynamic_post
    }

    /**
     * Order matters: arguments come first so the initial hashtag and H5 data exist; listeners come
     * before the adapter gets its first list; observers come after the views are bound; H5 prefill
     * comes last because it uses itemClickListener and atDialogListener.
     */
    override fun initViews() {
        readArguments()
        view?.let { view ->
            backImage = view.findViewById(R.id.back_img)
            postTextView = view.findViewById(R.id.post_text)
            contentLayout = view.findViewById(R.id.content_layout)
            postLayout = view.findViewById(R.id.post_layout)
            recyclerView = view.findViewById(R.id.recyclerview)
            textLengthView = view.findViewById(R.id.tv_text_length)
            descEditText = view.findViewById(R.id.et_desc)
            atImageView = view.findViewById(R.id.tv_at_image)
            loadingLayout = view.findViewById(R.id.loading_layout)
            atPopLayout = view.findViewById(R.id.at_pop_layout)
            broadcastNoticeIcon = view.findViewById(R.id.iv_broadcase_notice)
            broadcastNoticeText = view.findViewById(R.id.tv_broadcast_notice)
            broadcastNoticeRemoveIcon = view.findViewById(R.id.iv_broadcast_notice_remove)
        }
        hashTagSelectLayout = view?.findViewById(R.id.post_hash_tag_select_layout)
        postAdapter = PersonalDynamicPostAdapter()
        // Three columns, with 8 dp horizontal and vertical spacing.
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.adapter = postAdapter
        val dp8 = DensityUtil.dip2px(context, 8f)
        val verticalSpace = DensityUtil.dip2px(context, 8f)
        recyclerView?.addItemDecoration(ItemSpacingDecoration(dp8, verticalSpace))

        // Must be created before setupObservers and before any picture path runs, since those call
        // into it.
        viewModel = PersonalPostViewModelImpl(requireActivity(), this)

        // A hashtag id from the arguments is preselected; an id without a name still selects it.
        if (initialHashTagId.isNotEmpty()) {
            setHashTag(false, initialHashTagId, initialHashTagName)
        }

        isHashTagTipOpen = personalFeature?.isHashTagTipDialogOpen ?: false

        albumDragCallBack = PersonalAlbumItemDragCallBack()
        // Keeps selectedPictures in the same order as the grid while an item is dragged.
        albumDragCallBack?.setMoveListener(object : IOnItemMoveListener {
            override fun onItemMove(startPosition: Int, endPosition: Int) {
                val adapter = postAdapter
                if (adapter != null) {
                    try {
                        // The data list is only reordered when both positions are inside it; the
                        // adapter move still runs either way.
                        if (startPosition >= 0 &&
                            startPosition < (selectedPictures?.size ?: 0) &&
                            endPosition >= 0 &&
                            endPosition < (selectedPictures?.size ?: 0) &&
                            selectedPictures != null
                        ) {
                            swapPictures(startPosition > endPosition, startPosition, endPosition)
                        }
                        adapter.moveItem(startPosition, endPosition)
                    } catch (_: Throwable) {
                    }
                }
            }
        })

        albumDragCallBack?.let {
            itemTouchHelper = ItemTouchHelper(it)
            itemTouchHelper?.attachToRecyclerView(recyclerView)
        }

        // Must run before setPictures below, since that passes itemClickListener.
        initListeners()

        postAdapter?.setPictures(itemClickListener, ArrayList())

        // Right-to-left layouts get the mirrored tip background.
        if (CommonUtil.isRtl()) {
            view?.findViewById<View>(R.id.at_tips_text)
                ?.background = context?.resources?.getDrawable(R.drawable.personal_at_pop_bg_ar)
        }
        setupObservers()

        // Shows the keyboard 200 ms after setup, not straight away.
        postDelayedTask({ showKeyboardDelayed() }, 200L)
        // Prefill runs after listeners exist, because it relies on itemClickListener and
        // atDialogListener.
        if (h5PostData != null) {
            applyH5PostData()
        }
    }

    private fun showKeyboardDelayed() {
        toggleKeyboard(descEditText, true)
    }

    /**
     * Only calls made off the main thread are passed on to onUploadFinished, through
     * ThreadUtils.post.
     */
    override fun onPostResult(isFail: Boolean, from: String?, errorCode: Int) {
        try {
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                ThreadUtils.post { onUploadFinished(isFail, errorCode, from) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only the capture started with request code 2034 and result code -1, which is
     * Activity.RESULT_OK; both the file and the URI saved by launchCamera must be present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2034 && resultCode == -1) {
            cameraImageFile?.let { imageFile ->
                cameraImageUri?.let { imageUri ->
                    try {
                        LogUtil.info("PersonalDynamicPostActivity", "REQUEST_CODE_OPEN_CAMERA not null")
                        onCameraImageReady(imageFile, imageUri)
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Looks up the personal and login features before the view is built; initViews reads
     * personalFeature.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personalFeature = FeatureManager.getFeature(IPersonal::class.java)
        iLoginApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
    }

    /**
     * Disposes the view model's pending work when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.clearDisposables()
    }


    /**
     * When there is text or at least one picture, asks before leaving and returns true to consume
     * the key; otherwise, or if the activity is gone, the base handling runs.
     */
    override fun handleKeyCode(clickType: Int): Boolean {
        val content = descEditText?.text?.toString() ?: ""
        val picture = selectedPictures
        if (TextUtils.isEmpty(content) && (picture?.size ?: 0) <= 0) {
            return super.handleKeyCode(clickType)
        }
        if (!CommonViewUtil.isActivityDestroyed(activity)) {
            CommonTextDialog(activity)
                .setTitleText(ResourceUtils.getString(R.string.user_profile_panel_title_notice))
                .setNegativeText(ResourceUtils.getString(R.string.user_profile_cancel))
                .setPositiveText(ResourceUtils.getString(R.string.user_profile_discard))
                .setMessage(ResourceUtils.getString(R.string.user_profile_newpost_discard))
                .setButtonClickListener(
                    object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                            dialog.dismiss()
                            activity?.finish()
                        }
                    },
                ).show()
            return true
        }

        return super.handleKeyCode(clickType)
    }

    /**
     * Moves the item at startPosition to endPosition and shifts the items between them by one.
     * Moving back: [A,B,C,D] with start 3 and end 1 gives [A,D,B,C]. Moving forward: start 0 and
     * end 2 gives [B,C,A,D]. Indices must be inside the list; the caller checks them.
     */
    fun swapPictures(isMoveBack: Boolean, startPosition: Int, endPosition: Int) {
        val pictures = selectedPictures
        pictures ?: return
        try {
            if (isMoveBack) {
                var pictureBean = pictures[endPosition]
                var tempBean: PictureBean
                val startBean = pictures[startPosition]
                // Walks up from endPosition: D goes into slot 1, and each displaced item is
                // carried one slot to the right until slot startPosition.
                for (i in pictures.indices) {
                    if (endPosition <= i && i <= startPosition) {
                        if (i == endPosition) {
                            pictures[i] = startBean
                        } else {
                            tempBean = pictures[i]
                            pictures[i] = pictureBean
                            pictureBean = tempBean
                        }
                    }
                }
            } else {
                var pictureBean = pictures[endPosition]
                var tempBean: PictureBean
                val startBean = pictures[startPosition]
                // Walks down from endPosition so each slot takes the item from the slot after it,
                // the mirror of the branch above.
                for (i in pictures.size - 1 downTo 0) {
                    if (i in startPosition..endPosition) {
                        if (i == endPosition) {
                            pictures[i] = startBean
                        } else {
                            tempBean = pictures[i]
                            pictures[i] = pictureBean
                            pictureBean = tempBean
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Reads the launch arguments with empty-string or -1 defaults. An exception part way through
     * leaves the fields that come after it at their defaults.
     */
    fun readArguments() {
        val args = arguments ?: return
        try {
            activityId = args.getString("activityid", "")
            initialHashTagName = args.getString("hashtagName", "")
            initialHashTagId = args.getString("hashtagId", "")
            fromType = args.getInt("from", -1)
            h5PostData = args.getSerializable("postFromH5Gift") as PersonalPostFromH5BeanForSdk?
        } catch (_: Throwable) {
        }
    }

    /**
     * Prefills text, one picture and the hashtag from H5 data, and loads the mentioned users from
     * its JSON "assign" field on an io thread.
     */
    private fun applyH5PostData() {
        val h5Bean = h5PostData ?: return
        try {
            if (!TextUtils.isEmpty(h5Bean.text)) {
                descEditText?.setText(h5Bean.text)
            }
            postAdapter?.let {
                val pictureBeans = arrayListOf<PictureBean>()
                // The single prefilled picture carries the local file path and, when one is given,
                // the parsed URI; it replaces selectedPictures below.
                pictureBeans.add(
                    PictureBean(
                        h5Bean.imageUrlFilePath,
                        "",
                        0,
                        "",
                        0,
                        if (TextUtils.isEmpty(h5Bean.imageUrlFileUri)) null else Uri.parse(h5Bean.imageUrlFileUri),
                    ),
                )
                it.setPictures(itemClickListener, pictureBeans)
                if (!TextUtils.isEmpty(h5Bean.hashtagId) && !TextUtils.isEmpty(h5Bean.hashtagName)) {
                    h5Bean.hashtagId = h5Bean.hashtagId
                    h5Bean.hashtagName = h5Bean.hashtagName
                    setHashTag(false, h5Bean.hashtagId, h5Bean.hashtagName)
                }
                // Tied to the fragment through addDisposable. The JSON is parsed off the main
                // thread, and the resulting users go through the same confirm path as the mention
                // dialog, so their "@name " text is appended to the prefilled text.
                addDisposable(
                    Observable.just(true)
                        .flatMap {
                            val assign = h5Bean.assign
                            val type = object : TypeToken<ArrayList<PersonalAtFromH5BeanForSdk?>?>() {}.type
                            val list = Gson().fromJson<ArrayList<PersonalAtFromH5BeanForSdk>>(assign, type)
                            val array = ArrayList<PersonalAtBeanForSdk>()
                            if (list != null) {
                                for (sdk in list) {
                                    if (sdk != null) {
                                        // Null entries in the parsed list are skipped.
                                        array.add(PersonalAtBeanForSdk(sdk.getlUid(), sdk.getsName(), 4))
                                    }
                                }
                            }
                            ObservableSource<ArrayList<PersonalAtBeanForSdk>> { observer -> observer.onNext(array) }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { array ->
                                postTask { atDialogListener?.onSelectionConfirmed(array) }
                            },
                            { error ->
                                LogUtil.info("PersonalDynamicPostFragment", error.message)
                            },
                        ),
                )

                // selectedPictures is set to the same single picture the adapter just received.
                selectedPictures?.clear()
                selectedPictures?.addAll(pictureBeans)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Ignored once the activity is gone or the fragment is detached. Clears isSending and the
     * loading overlay; on failure it shows a toast and logs the error.
     */
    private fun onUploadFinished(isFail: Boolean, errorCode: Int, from: String?) {
        if (CommonViewUtil.isActivityDestroyed(activity) || !isAdded) return
        isSending = false
        val targetView = getLoadingTargetView()
        if (targetView != null) {
            loadingLayout?.visibility = View.GONE
            hideLoading()
        }
        if (isFail) {
            // This error code gets its own message in place of the generic failure text.
            if (errorCode == 15070) {
                ToastUtil.showShortText(ResourceUtils.getString(R.string.block_08))
            } else {
                val string = ResourceUtils.getString(R.string.user_profile_newpost_fail)
                if (string != null) {
                    try {
                        // The generic failure text is followed by the code in brackets, so code 7
                        // shows as "<text>(7)".
                        ToastUtil.showShortText("$string($errorCode)")
                    } catch (_: Throwable) {
                    }
                }
            }
            LogUtil.info("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : hideLoadingView error from : $from, errorCode: $errorCode")
        }
    }

    /**
     * Guard needed because this runs 5000 ms after the tip is shown, when the fragment may already
     * be gone.
     */
    private fun hideAtTips() {
        if (CommonViewUtil.isActivityDestroyed(activity) || !isAdded) return
        atPopLayout?.visibility = View.GONE
    }

    companion object {
        /**
         * Copies the given bundle, so later changes by the caller do not reach the fragment's
         * arguments.
         */
        fun newInstance(args: Bundle?): PersonalDynamicPostFragment {
            val fragment = PersonalDynamicPostFragment()
            if (args != null) {
                fragment.arguments = Bundle(args)
            }
            return fragment
        }
    }

}
