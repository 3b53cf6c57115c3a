/*
 * Lets a voice room's host, or a viewer, change room settings on one page. The page covers the
 * all-seat lock and all-mic mute switches, moderation and bonus web pages, the entry fee, theme,
 * title, broadcast language and label, and the room cover image. initData3 copies the launch
 * extras into fields, and initView then binds state, registers click handlers and observes
 * LiveData from three view models. Each request goes out through a view-model call, and its answer
 * comes back through an observer that updates a switch, text or image. Replacing the cover is a
 * chain: picker dialog, then camera (after a permission check) or gallery, then uCrop, then
 * onActivityResult, then uploadCover, then coverUrlLiveData. The fields pickedUri, cameraFile,
 * cameraUri and cropFile carry state between those steps.
 */
package com.dallevex.nimo.living_room.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.contract.PickVisualMediaCustom
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.RoomThemeViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceEntryFeeDialog
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.yalantis.ucrop.NimoCropActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.CropUtils

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.manager.file.FileUtil
import huya.com.libcommon.utils.Constant
import huya.com.libcommon.utils.SystemUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * 房间设置Activity
 */
class RoomSettingActivity : BaseActivityKt() {
    /**
     * Camera and crop results are routed by these codes in onActivityResult, and the theme code
     * closes this page on RESULT_OK. The permission constant is 1, and requestCameraPermission
     * stores that same value, so openCameraIfGranted only opens the camera after that path has
     * run.
     */
    companion object {
        private const val REQUEST_CODE_OPEN_CAMERA = 2030
        private const val REQUEST_CODE_CROP_IMAGE_FRO_ALUM: Int = 2032
        private const val REQUEST_CODE_OPEN_THEME_SETTINGS: Int = 4027
        private const val PROFILE_MODIFY_FACE_CAM_REQUEST_CODE_PERMISSION_CAMERA = 0x1
    }

    // UI组件
    @BindView(com.dallevex.nimo.libpayment.R.id.lock_all)
    lateinit var icLockAll: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.talk_list)
    lateinit var talkListView: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.link_list)
    lateinit var linkListView: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.close_all_mic)
    lateinit var icCloseAllMic: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.ic_entry_fee)
    lateinit var icEntryFee: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.ic_label)
    lateinit var icLabel: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.bonus_pool)
    lateinit var meetingbonusListView: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.ic_title)
    lateinit var icTitle: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.ic_br_language)
    lateinit var icBrLanguage: ItemCellView

    @BindView(com.dallevex.nimo.libpayment.R.id.item_theme)
    lateinit var itemTheme: View

    @BindView(com.dallevex.nimo.libpayment.R.id.iv_theme_icon)
    lateinit var ivThemeIcon: ImageView

    @BindView(com.dallevex.nimo.libpayment.R.id.iv_theme_new)
    lateinit var ivThemeNew: ImageView

    @BindView(com.dallevex.nimo.libpayment.R.id.bonus_line)
    lateinit var meetingbonusLine: View

    @BindView(com.dallevex.nimo.libpayment.R.id.br_language_label)
    lateinit var brLanguageLabel: View

    @BindView(com.dallevex.nimo.libpayment.R.id.divider_upgrade)
    lateinit var dividerUpgrade: View

    @BindView(com.dallevex.nimo.libpayment.R.id.divider_title)
    lateinit var dividerTitle: View

    @BindView(com.dallevex.nimo.libpayment.R.id.divider_theme)
    lateinit var dividerTheme: View

    @BindView(com.dallevex.nimo.libpayment.R.id.divider_label)
    lateinit var dividerLabel: View

    /**
     * This id comes from the module's own R class, while every other binding uses the libpayment R
     * class.
     */
    @BindView(R.id.lay_anchor_operation)
    lateinit var layAnchorOperation: View

    @BindView(com.dallevex.nimo.libpayment.R.id.rlt_head_setting)
    lateinit var rlt_head_setting: RelativeLayout

    @BindView(com.dallevex.nimo.libpayment.R.id.iv_avatar)
    lateinit var avatar: AvatarView

    @BindView(com.dallevex.nimo.libpayment.R.id.tv_id)
    lateinit var tvId: TextView

    @BindView(com.dallevex.nimo.libpayment.R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(com.dallevex.nimo.libpayment.R.id.imv_cover)
    lateinit var imv_cover: ImageView

    @BindView(com.dallevex.nimo.libpayment.R.id.imv_cover_lock)
    lateinit var imv_cover_lock: ImageView
    /**
     * 根据审核状态，设置封面提示控件的状态
     */
    private fun updateCoverStatus(status: Int) {
        // Status 1 hides both the lock icon and the tip. Status 0 shows the lock and the tip in
        // the warning colour. Any other value shows the tip in the level-3 colour without the
        // lock. loadCoverImage passes the server status in, and the coverUrlLiveData observer
        // passes 0 right after an upload.
        when (status) {
            1 -> {
                imv_cover_lock.visibility = View.GONE
                txt_cover_tips.visibility = View.GONE
            }

            0 -> {
                txt_cover_tips.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_done_review))
                txt_cover_tips.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_warning))
                imv_cover_lock.visibility = View.VISIBLE
                txt_cover_tips.visibility = View.VISIBLE
            }

            else -> {
                imv_cover_lock.visibility = View.GONE
                txt_cover_tips.visibility = View.VISIBLE
                txt_cover_tips.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_absorb_tips))
                txt_cover_tips.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_level3))
            }
        }
    }


    @BindView(com.dallevex.nimo.libpayment.R.id.txt_cover_tips)
    lateinit var txt_cover_tips: TextView

    // 状态
    private var isRoomHost = false
    /**
     * lockAll and closeAllMic hold the state last confirmed by the server (or read from
     * LivingAudioManager at start). The switches are only ever set from these two flags.
     */
    private var lockAll = false
    private var closeAllMic = false
    /**
     * Each Target field holds the state sent in the latest request, and the matching observer
     * copies it into the confirmed flag when the response code is 0.
     */
    private var lockAllTarget = false
    private var closeAllMicTarget = false
    /**
     * This is true only when the label row showed its red dot during this visit. It decides
     * whether a label click clears the dot and which is_first value is tracked.
     */
    private var labelRedDotShown = false

    /**
     * All three view models stay null until initView assigns them, and every use goes through a
     * safe call.
     */
    private var voiceManagerViewModel: VoiceManagerViewModel? = null
    private var livingAudioPageViewModel: LivingAudioRoomPageViewModel? = null
    private var roomThemeViewModel: RoomThemeViewModel? = null

    // 房间信息
    private var anchorId: Long = 0L
    /**
     * When extras is null, all four fields keep their defaults. The page then acts as a non-host
     * view, and anchorId 0 is what gets sent to loadLevelCover and fetchMeetingTheme.
     */
    private var sessionId: String = ""
    private var loadingPicUrl = ""
    private var themeMd5 = ""
    private val roomClubInfo: GetRoomClubInfoRsp? = LivingAudioManager.getInstance().roomClubInfo

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        if (extras != null) {
            isRoomHost = extras.getBoolean("isRoomHost")
            // sessionId is read from LivingAudioManager rather than from the extras, and only when
            // extras is not null.
            sessionId = LivingAudioManager.getInstance().sessionId
            anchorId = extras.getLong("anchorId")
            // A missing key gives an empty URL, so the cover view keeps its placeholder until a
            // level-cover response replaces it.
            loadingPicUrl = extras.getString("loading_pic_url", "")
        }
    }

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.libpayment.R.layout.activity_room_setting
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun initView() {
        initToolbar()
        // ViewModelProviders.of(this) scopes each view model to this activity, so their LiveData
        // survives a configuration change.
        voiceManagerViewModel = ViewModelProviders.of(this).get(VoiceManagerViewModel::class.java)
        livingAudioPageViewModel = ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel::class.java)
        roomThemeViewModel = ViewModelProviders.of(this).get(RoomThemeViewModel::class.java)
        // 角色区域显示控制
        if (isRoomHost) {
            layAnchorOperation.visibility = View.VISIBLE
            icTitle.visibility = View.VISIBLE
            dividerTitle.visibility = View.VISIBLE
            icBrLanguage.visibility = View.VISIBLE
            brLanguageLabel.visibility = View.VISIBLE
        } else {
            layAnchorOperation.visibility = View.GONE
        }

        // Both Target fields start equal to the confirmed state, so a failed response before any
        // tap leaves nothing out of sync.
        lockAll = LivingAudioManager.getInstance().isAllSeatLocked()
        closeAllMic = LivingAudioManager.getInstance().isAllMicLocked()
        icLockAll.setRightSwitchState(lockAll)
        icCloseAllMic.setRightSwitchState(closeAllMic)
        lockAllTarget = lockAll
        closeAllMicTarget = closeAllMic

        // The switches ignore direct taps so that they only change when the server answers. The
        // row click sends the opposite of lockAll, and the observer sets lockAll and the switch
        // to the requested state only when the response code is 0.
        icLockAll.rightSwitch.isClickable = false
        icCloseAllMic.rightSwitch.isClickable = false
        icLockAll.setOnItemClickListener {
            // Example: while lockAll is false, two quick taps both send lockSeat(true, true,
            // sessionId, 0), because lockAll only flips after a successful response.
            lockAllTarget = !lockAll
            voiceManagerViewModel?.lockSeat(true, lockAllTarget, sessionId, 0)
        }

        icCloseAllMic.setOnClickListener {
            // The mute-all request passes 0L and true, then the flipped state. It follows the same
            // confirm-on-success rule as the seat lock.
            closeAllMicTarget = !closeAllMic
            voiceManagerViewModel?.muteMicUser(
                0L,
                true, closeAllMicTarget, sessionId
            )
        }
        // Consume statistics are requested only when the logged-in user is this anchor. For anyone
        // else, consumeStatisticsResult never fires, and the bonus row keeps its layout
        // visibility.
        if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().udbUserId == anchorId) {
            livingAudioPageViewModel?.loadConsumeStatistics(LivingRoomManager.getInstance().currentRoomId, 0L)
        }

        // 设置点击监听器
        talkListView.setOnClickListener { showForbiddenManagement() }
        linkListView.setOnClickListener { showVoiceBlockList() }
        meetingbonusListView.setOnClickListener { showBonusPage() }

        // 观察ViewModel数据变化
        setupObservers()
        // The host's id, name and avatar are filled in only when the room property already holds a
        // value. Otherwise the views keep their layout content.
        if (LivingRoomManager.getInstance().hostRoomProperty.getPropertiesValue() != null) {
            tvId.text = "ID: " + LivingRoomManager.getInstance().hostRoomProperty.getPropertiesValue().id
            tvName.text = LivingRoomManager.getInstance().hostRoomProperty.getPropertiesValue().anchorName
            avatar.setAvatarAndCrown(LivingRoomManager.getInstance().hostRoomProperty.getPropertiesValue().anchorAvatarUrl, "")
        }
        // 加载封面
        ImageLoadManager.getInstance().with(imv_cover.context).setAnimationType(3).imageRequestUrlReplace(
            ImageRequestUrlReplaceImpl.getInstance())
            .url(loadingPicUrl).placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show).rectRoundCorner(
                DensityUtil.dip2px(this, 4f)).into(imv_cover)
        // The cover header, theme row and label row are hidden only for a viewer who is not the
        // host while the room is not live playing. In every other case the theme is fetched, and
        // the label red dot shows until its preference flag becomes true.
        if (!isRoomHost && !LivingRoomManager.getInstance().isLivePlaying) {
            rlt_head_setting.visibility = View.GONE
            itemTheme.visibility = View.GONE
            dividerTheme.visibility = View.GONE
            icLabel.visibility = View.GONE
            dividerLabel.visibility = View.GONE
        } else {
            roomThemeViewModel?.fetchMeetingTheme(anchorId)
            rlt_head_setting.visibility = View.VISIBLE
            itemTheme.visibility = View.VISIBLE
            dividerTheme.visibility = View.VISIBLE
            icLabel.visibility = View.VISIBLE
            dividerLabel.visibility = View.VISIBLE
            val hasShowRedPoint = SharedPreferenceManager.getBoolean(
                "living_preference", "room_label_page_new_flag", false
            )
            LogUtil.debugWithTag("RoomSettingActivity", "hasShowRedPoint=$hasShowRedPoint")
            if (!hasShowRedPoint) {
                icLabel.setHasNotification(true)
                labelRedDotShown = true
            }
        }

        // The cover can only be changed through this header, so the picker is reachable only while
        // rlt_head_setting is visible.
        rlt_head_setting.setOnClickListener {

            DataTrackerManager.getInstance().track("usr/click/voiceroom/setting/cover", null)
            showCoverPickerDialog()
        }
        // The current cover is requested here. The observer passes the response on only when it
        // carries data, and loadCoverImage then decides the status text and whether the image
        // changes.
        voiceManagerViewModel?.loadLevelCover(anchorId, 420L)
        voiceManagerViewModel?.levelCoverLiveData?.observe(this) { rsp ->

            if (rsp != null && rsp?.data != null) {
                loadCoverImage(rsp)
            }
        }

        // This fires after pullRoomCover. A non-empty URL replaces the image, sets status 0
        // through updateCoverStatus and shows a toast, while a null or empty URL changes nothing.
        voiceManagerViewModel?.coverUrlLiveData?.observe(this) { url ->
            if (url != null && !TextUtils.isEmpty(url)) {
                ImageLoadManager.getInstance().with(imv_cover.context).setAnimationType(3)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(url).rectRoundCorner(DensityUtil.dip2px(this, 4f)).into(imv_cover)
                updateCoverStatus(0)
                ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_done_review_toast), Toast.LENGTH_SHORT)
            }
        }
        // The fee label is refreshed, and the new fee is written into LivingAudioManager's
        // roomClubInfo, the same object initView reads for the initial label.
        voiceManagerViewModel?.joinFeeUpdateLiveData?.observe(this) { rsp ->

            rsp?.apply { showJoinFee(rsp.iJoinFee)
                LivingAudioManager.getInstance().roomClubInfo.iJoinFee = rsp.iJoinFee
            }
        }
        // The "new" badge shows whenever the hash stored on the device differs from rsp.sMD5.
        // themeMd5 keeps the server value so the theme row's click can store it, which hides the
        // badge until the server hash changes.
        roomThemeViewModel?.themeLiveData?.observe(this) { rsp ->
            rsp ?: return@observe
            val localMd5 = SharedPreferenceManager.getString(
                "living_preference", "pref_key_voice_theme_md5", ""
            )
            themeMd5 = rsp.sMD5
            ivThemeNew.visibility = if (localMd5 != themeMd5) View.VISIBLE else View.GONE
            // The preview icon is loaded only when a current theme is present. Otherwise
            // ivThemeIcon keeps its layout image.
            rsp.tNowTheme?.let { theme ->
                ImageLoadManager.getInstance().with(this).url(theme.sThemePreview)
                    .placeHolder(com.dallevex.nimo.libpayment.R.drawable.ic_voice_theme_small)
                    .rectRoundCorner(DensityUtil.dip2px(this, 4f)).dontAnimate().into(ivThemeIcon)
            }
        }

        // Each loadJoinFee response opens a new fee dialog with the current, minimum and maximum
        // fee. A callback value of -1 sends no update, and any other value is converted to Int and
        // passed to updateJoinFee.
        voiceManagerViewModel?.joinFeeLiveData?.observe(this) { rsp ->

            rsp?.apply {
                VoiceEntryFeeDialog(this@RoomSettingActivity, rsp.iJoinFee, rsp.iMinFee, rsp.iMaxFee).setCallback({ fee ->
                        val intFee = fee.toInt()
                        if (intFee != -1) {
                            voiceManagerViewModel?.updateJoinFee(intFee)
                        }
                    }).setTitleText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_setting_memberfee)).setSubMessageText("· " + ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_setting_memberfee_tips1) + "\n· " + ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_setting_memberfee_tips2) + "\n· " + TextHelper.replaceFirstPlaceholder(
                                ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_setting_memberfee_tips3), rsp.iRoomOwnerReward.toString()
                            )
                        ).setMessageVisible(false).setCloseVisible(true).setNegativeVisible(false).setCloseClickListener { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        }
        // The debounce limits repeated taps, and each accepted tap opens one dialog through the
        // joinFeeLiveData observer.
        icEntryFee.setOnDebounceClickListener { voiceManagerViewModel?.loadJoinFee() }
        // The hash is stored only once a theme response has filled themeMd5. The badge is hidden
        // right away either way, and RoomThemeActivity opens for a result.
        itemTheme.setOnClickListener {
            if (!TextUtils.isEmpty(themeMd5)) {
                SharedPreferenceManager.putString(
                    "living_preference", "pref_key_voice_theme_md5", themeMd5
                )
            }
            ivThemeNew.visibility = View.GONE
            DataTrackerManager.getInstance().track("usr/click/voiceroom/setting/theme", null)
            openThemeSettings()
        }
        // The entry-fee row and its divider stay visible only if the user is the host and the
        // room-upgrade AB test is enabled. Either check alone hides both.
        if (!isRoomHost) {
            dividerUpgrade.visibility = View.GONE
            icEntryFee.visibility = View.GONE
        }
        if (!ABTestManager.getInstance().isRoomUpgradeEnabled()) {
            dividerUpgrade.visibility = View.GONE
            icEntryFee.visibility = View.GONE
        }

        // RoomTitleActivity is started directly, while the language page is started through
        // PageFly by its class name.
        icTitle.setOnDebounceClickListener { startActivity(Intent(this, RoomTitleActivity::class.java)) }
        icBrLanguage.setOnDebounceClickListener {
            PageFly.startPage(this, "com.dallevex.nimo.voicebroad.ui.StreamerLanguageActivity")
        }
        // The label page gets LivingRoomManager's current anchor id, not the anchorId extra.
        // labelRedDotShown is not reset here, so later clicks in the same visit also write the
        // flag and track is_first as "1".
        icLabel.setOnDebounceClickListener {
            if (labelRedDotShown) {
                icLabel.setHasNotification(false)
                SharedPreferenceManager.putBoolean(
                    "living_preference", "room_label_page_new_flag", true
                )
            }
            val intent = Intent(this, RoomLabelActivity::class.java)
            intent.putExtra("anchorId", LivingRoomManager.getInstance().currentAnchorId)
            startActivity(intent)
            val args = HashMap<String, String>()
            args["udbid"] = LivingRoomManager.getInstance().currentAnchorId.toString()
            args["is_first"] = if (labelRedDotShown) "1" else "0"
            DataTrackerManager.getInstance().track("click/room_setting_label", args)
        }
        // The initial fee label uses the cached roomClubInfo from LivingAudioManager. The fee
        // dialog and the update observer replace it later.
        showJoinFee(LivingAudioManager.getInstance().roomClubInfo.iJoinFee)
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun setupObservers() {
        // 监听锁定座位操作结果
        voiceManagerViewModel?.lockSeatLiveData?.observe(this) { responseData ->
            when (responseData?.iCode) {
                // Success sets the local flag to the last requested state instead of copying a
                // value from the response. A null response gives a null iCode
                // and lands in the failure branch.
                0 -> {
                    // 锁定成功，更新UI状态
                    lockAll = lockAllTarget
                    icLockAll.setRightSwitchState(lockAll)
                }

                else -> {
                    // On failure, lockAll and the switch keep their old state, so the next tap
                    // requests the same target again.
                    ToastUtil.showShortText(
                        ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.operation_failed)
                    )
                }
            }
        }

        // 监听禁麦操作结果
        voiceManagerViewModel?.muteMicLiveData?.observe(this) { responseData ->
            when (responseData?.iCode) {
                // Same rule as seat locking: closeAllMic takes the requested state only on code 0,
                // and any other code or a null response shows the failure toast.
                0 -> {
                    closeAllMic = closeAllMicTarget
                    icCloseAllMic.setRightSwitchState(closeAllMic)
                }

                else -> {
                    // A failed mute-all leaves closeAllMic unchanged, just as a failed seat lock
                    // leaves lockAll unchanged.
                    ToastUtil.showShortText(
                        ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.operation_failed)
                    )
                }
            }
        }

        // apply returns rsp itself, so the run block executes only for a null response. The bonus
        // row and its divider show only when isSwitchOn equals 1, and runCatching swallows any
        // exception from these visibility changes.
        livingAudioPageViewModel?.consumeStatisticsResult?.observe(this) { rsp ->

            rsp?.apply {
                runCatching {
                    meetingbonusListView.visibility = if (rsp.isSwitchOn == 1) View.VISIBLE else View.GONE
                    meetingbonusLine.visibility = if (rsp.isSwitchOn == 1) View.VISIBLE else View.GONE
                }
            } ?: kotlin.run {
                meetingbonusListView.visibility = View.GONE
                meetingbonusLine.visibility = View.GONE
            }
        }

    }

    // ==================== 对话框处理 ====================

    private val pickMediaLauncher = registerForActivityResult(PickVisualMediaCustom()) { uri ->
        if (uri != null) {
            // Handle the image URI
            LogUtil.info("RoomSettingActivity", "Selected URI: $uri")
            // The picked URI is kept so that uploadCover can check the image size after cropping.
            // A null URI means nothing was chosen and is only logged.
            pickedUri = uri
            startCrop(uri) // 调用自定义方法来处理选中的图片
        } else {
            LogUtil.info("RoomSettingActivity", "No media selected")
        }
    }

    /**
     * Example: an image of 300 x 200 px has a side below 240, so the toast shows. The check only
     * warns and never stops the upload. If the bounds cannot be read, nothing happens.
     */
    private fun checkImageSize(uri: Uri) {
        val options = CropUtils.getImageParams(this, uri)
        if (options != null) {
            if (options.outWidth < 240 || options.outHeight < 240) {
                ToastUtil.showShortResId(com.dallevex.nimo.libpayment.R.string.cover_update_6)
            }
        }
    }

    /**
     * pickedUri is shared by the gallery and camera paths and is read only by uploadCover.
     */
    private var pickedUri: Uri? = null
    /**
     * The name is "PERSONAL_JPEG_", then the yyyyMMdd_HHmmss time, then "_.jpg", in FileUtil's
     * cache directory. The file itself is not created here, because the camera app writes it
     * through the EXTRA_OUTPUT URI.
     */
    private fun createCameraImageFile(): File {
        val timeFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
        val timeStamp = timeFormat.format(Date())
        val imageFileName = "PERSONAL_JPEG_" + timeStamp + "_"
        val image = File(FileUtil.getCacheDir(), "$imageFileName.jpg")
        image.deleteOnExit()
        return image
    }

    /**
     * The dialog is kept in a field so that its own click handlers can dismiss it.
     */
    private var bottomDialog: CommonBottomDialog? = null

    /**
     * The crop goes into a new file in the app's external Pictures directory, exposed through the
     * FileProvider authority. Its aspect ratio and maximum size come from
     * CropUtils.getFitImageParams, and its output is JPEG at quality 100 with the frame, grid and
     * bottom controls hidden. A null or empty URI starts nothing.
     */
    private fun startCrop(uri: Uri?) {
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            val cropName = "room_cover_" + System.currentTimeMillis() + ".jpg"
            // The name uses the current time in milliseconds, so each crop gets its own file.
            // onActivityResult uploads whatever cropFile holds at that moment.
            cropFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), cropName)

            val uCrop1 = UCrop.of(
                uri, FileProvider.getUriForFile(CommonApplication.getContext(), "com.dallevex.nimo.fileProvider", cropFile!!)
            )
            val params = CropUtils.getFitImageParams(this, 1)
            uCrop1.withAspectRatio(params.width.toFloat(), params.height.toFloat())
            uCrop1.withMaxResultSize(params.width, params.height)

            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            options.setCompressionQuality(100)
            options.setAllowedGestures(0x00000001, 0x00000000, 0x00000000)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            options.setHideBottomControls(true)
            options.setUserMinScaleForNormalPic(true)
            options.setMaxScaleMultiplier(2f)
            options.setCropFramePadding(0)

            uCrop1.withOptions(options)

            val intent = uCrop1.getIntent(this, NimoCropActivity::class.java.name)
            intent.putExtra("ext_key", getString(com.dallevex.nimo.libpayment.R.string.app_box_complete))
            // Assigning flags replaces any flags already on the uCrop intent and grants the crop
            // activity read and write access to the URIs.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // Both the camera and the gallery paths return here under the same request code, so
            // the crop result is handled the same way for either source.
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE_FRO_ALUM)
        }
    }

    /**
     * 打开主题设置页
     */
    private fun openThemeSettings() {
        // RoomThemeActivity gets the anchorId extra. If it returns RESULT_OK, onActivityResult
        // finishes this page too.
        val bundle = Bundle()
        bundle.putLong("anchorId", anchorId)
        PageFly.startPageForResultWithExtras(this, "com.dallevex.nimo.living_room.ui.RoomThemeActivity", bundle, REQUEST_CODE_OPEN_THEME_SETTINGS)
    }

    /**
     * cameraUri is set in openCamera and read when the camera result arrives. It stays null if the
     * camera was never launched.
     */
    private var cameraUri: Uri? = null
    /**
     * Code 1 is stored before the check because openCameraIfGranted and onRequestPermissionsResult
     * both compare this field, not the request code Android passes back.
     */
    private fun requestCameraPermission() {
        this.permissionRequestCode = 1
        if (PermissionUtils.checkPermissions(this, *getCameraPermissions())) {
            this.openCameraIfGranted()
        } else {
            ActivityCompat.requestPermissions(this, this.getCameraPermissions(), this.permissionRequestCode)
        }
    }

    private fun pickImageFromGallery() {
        // The request asks for images only and goes through the custom contract registered in
        // pickMediaLauncher.
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * permissionRequestCode stays 0 until the camera option is chosen, and while it is 0 neither
     * the permission result nor openCameraIfGranted does anything.
     */
    private var permissionRequestCode = 0
    private var cameraFile: File? = null
    private var cropFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        runCatching {
            when (requestCode) {
                // Cropping starts from the same FileProvider URI that was passed to the camera as
                // EXTRA_OUTPUT. Nothing happens if the camera was never launched from here or the
                // capture was not completed.
                REQUEST_CODE_OPEN_CAMERA -> {
                    cameraUri?.takeIf { resultCode == Activity.RESULT_OK }?.let { capturedImageUri ->
                        runCatching {
                            if (cameraFile != null) {
                                LogUtil.info("RoomSettingActivity", "REQUEST_CODE_OPEN_CAMERA not null")
                                pickedUri = capturedImageUri
                                startCrop(capturedImageUri)
                            }
                        }
                    }
                }

                // A finished crop is tracked as "done" and cropFile is uploaded. Any other result
                // code is tracked as "cancel" and uploads nothing.
                REQUEST_CODE_CROP_IMAGE_FRO_ALUM -> {
                    if (resultCode == Activity.RESULT_OK) {
                        DataTrackerManager.getInstance().track("usr/click/voiceroom/setting/cover/cut", hashMapOf("click" to "done"))
                        LogUtil.debugWithTag("RoomSettingActivity", "onActivityResult REQUEST_CODE_CROP_IMAGE_FRO_ALUM")
                        uploadCover(cropFile)
                    } else {
                        DataTrackerManager.getInstance().track("usr/click/voiceroom/setting/cover/cut", hashMapOf("click" to "cancel"))
                    }
                }

                // Only RESULT_OK from the theme page closes this settings page. Any other result
                // leaves it open.
                REQUEST_CODE_OPEN_THEME_SETTINGS -> {
                    if (resultCode == Activity.RESULT_OK) {
                        finish()
                    }
                }
            }
        }.onFailure { ex ->
            LogUtil.info("RoomSettingActivity", "onActivityResult error")
            ex.printStackTrace()
        }
    }

    /**
     * The size check runs first and only warns. A null file uploads nothing, and a successful
     * upload comes back later through coverUrlLiveData.
     */
    private fun uploadCover(file: File?) {
        if (pickedUri != null) {
            checkImageSize(pickedUri!!)
        }
        try {
            if (file != null) {
                // The size is logged in whole kilobytes by integer division. For example,
                // 2,560,000 bytes logs 2500.
                LogUtil.debugWithTag("RoomSettingActivity", "pullImg maxKb : " + file.length() / 1024)
                voiceManagerViewModel?.pullRoomCover(file.absolutePath, 2, 420L, anchorId)
            }
        } catch (ex: Throwable) {
            LogUtil.info("RoomSettingActivity", "pullImg callback error")
            // This toast covers only exceptions thrown while pullRoomCover is being called. Later
            // upload results arrive through LiveData.
            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voiceroom_cover_fail_customer_toast), Toast.LENGTH_SHORT)
        }
    }

    /**
     * The list has exactly two entries, so position 0 is the camera and any other position is the
     * album. The dialog is skipped when the activity is invalid, and any exception while building
     * it is ignored.
     */
    private fun showCoverPickerDialog() {
        val items = ArrayList<String>()
        items.add(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_album_photo))
        items.add(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_album))
        try {
            if (!CommonViewUtil.isActivityInvalid(this)) {

                bottomDialog = CommonBottomDialog(this).setItems(items)
                    .setRootBackground(
                        getDrawable(huya.com.libcommon.R.drawable.bg_white_2_radius)
                    ).setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                        override fun onItemClick2(position: Int) {
                            bottomDialog?.dismiss()
                            // 相机
                            if (position == 0) {
                                DataTrackerManager.getInstance().track("usr/click/voiceroom/setting/cover/upload", hashMapOf("type" to "camera"))
                                requestCameraPermission()
                            } else {
                                DataTrackerManager.getInstance().track("usr/click/voiceroom/setting/cover/upload", hashMapOf("type" to "album"))
                                pickImageFromGallery()
                            }
                        }

                        override fun onCancel() {
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog?.setCancelTextColor(
                    resources.getColor(huya.com.libcommon.R.color.common_text_color_dark_grey)
                )
                bottomDialog?.setShowDivider(false)
                bottomDialog?.show()

            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * The status text is always updated first, but the image changes only for status 0 or 1.
     * Example: status 2 shows the level-3 tip and leaves the current image.
     */
    private fun loadCoverImage(response: GetLevelCoverResponse) {
        if (response != null && response?.data != null && response?.data?.screenshotsViewList != null) {
            updateCoverStatus(response.data.status)
            if (response.data.status == 1 || response.data.status == 0) {
                val screenshotsViewList = response.data.screenshotsViewList
                for (i in screenshotsViewList.indices) {
                    // The first entry with key 2 decides the outcome. An empty URL returns without
                    // loading, and the loop ends after the first load either way.
                    if (screenshotsViewList[i].key == 2) {
                        if (TextUtils.isEmpty(screenshotsViewList[i].url)) {
                            return
                        }
                        ImageLoadManager.getInstance().with(imv_cover.context).setAnimationType(3)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(screenshotsViewList[i].url).placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show)
                            .rectRoundCorner(DensityUtil.dip2px(this, 4f)).into(imv_cover)
                        return
                    }
                }
            }
        }
    }

    /**
     * The placeholder "s" is replaced by a 12 x 12 dp diamond drawable, followed by a space and
     * the fee. A fee of 50 shows the icon and then " 50".
     */
    private fun showJoinFee(fee: Int) {
        val builder =
            TextHelper.SpannableBuilderAddMode().append("s", ResourceUtils.getDrawable2(huya.com.libcommon.R.drawable.gift_dialog_bottom_diamond)
                    , ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12)
                    , ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12)
                ).append(" $fee")
            .build()
        icEntryFee.setRightTextCharSequence(builder)
    }

    /**
     * On Android 13 and above only CAMERA is requested. Below that, READ_EXTERNAL_STORAGE is
     * added, and onRequestPermissionsResult needs every requested permission granted.
     */
    private fun getCameraPermissions(): Array<String> {
        return if (SystemUtil.isAndroid13VerOrAbove(this)) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * The camera opens only when the stored request code matches the permission constant. Any
     * exception while opening is logged instead of thrown.
     */
    fun openCameraIfGranted() {
        try {
            // 拍照
            if (this.permissionRequestCode == PROFILE_MODIFY_FACE_CAM_REQUEST_CODE_PERMISSION_CAMERA) {
                openCamera()
            }
        } catch (ex: Throwable) {
            LogUtil.info("RoomSettingActivity", " : granted error")
            ex.printStackTrace()
        }
    }

    private fun openCamera() {
        // 尝试直接生成图片文件并通过FileProvider暴露给相机应用
        // 通过FileProvider来暴露文件给相机应用。这样，相机应用就可以直接访问这个文件，并将拍摄的图片写入该文件

        val imageCaptureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        // Different camera-facing extras are set for SDK 22 to 25, for SDK 26 and up (which also
        // sets USE_FRONT_CAMERA), and for all other levels.
        if (android.os.Build.VERSION.SDK_INT in 22..25) {
            imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            imageCaptureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // If no app can handle the capture intent, nothing happens and no result is delivered.
        if (imageCaptureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            // If you call the camera and store the taken picture with MediaStore.EXTRA_OUTPUT URI,
            // the result will be stored in the location specified and a thumbnail as a Bitmap in result.
            if (cameraFile == null) {
                // The file is created once and reused, so a later capture in this same activity
                // writes over the earlier photo.
                cameraFile = createCameraImageFile()
            }
            // Continue only if the File was successfully created
            if (cameraFile != null) {
                try {
                    imageCaptureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // The same FileProvider URI goes to the camera as EXTRA_OUTPUT and is later
                    // passed to startCrop, so the crop reads exactly what the camera wrote.
                    cameraUri = FileProvider.getUriForFile(this, "com.dallevex.nimo.fileProvider", cameraFile!!)
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    // If UpdateUtil says the intent cannot be handled, the camera is not started.
                    // Any exception while building the URI is ignored, leaving the page unchanged.
                    if (UpdateUtil.canHandleIntent(imageCaptureIntent)) {
                        startActivityForResult(imageCaptureIntent, REQUEST_CODE_OPEN_CAMERA)
                    }
                } catch (ex: Throwable) {
                    // surpress this exception
                }

            }
        }
    }

    private fun initToolbar() {
        // Without a toolbar, the title and back button are left as they are. Otherwise the title
        // is centred at 16sp and back calls onBackPressed.
        if (null != toolbar) {
            setTitleText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_admin_room_setting))
            val backBtn = toolbar.findViewById<View>(com.dallevex.nimo.libpayment.R.id.back_btn)
            backBtn.setOnClickListener { onBackPressed() }
            val lp = (toolbar.findViewById<View>(com.dallevex.nimo.libpayment.R.id.title_text_view) as TextView).getLayoutParams()
            (lp as FrameLayout.LayoutParams).gravity = Gravity.CENTER
            (toolbar.findViewById<View>(com.dallevex.nimo.libpayment.R.id.title_text_view) as TextView).setTextSize(16F)

        }
    }

    fun showPermissionDeniedToast() {
        // The toast joins three strings, with a comma only between the camera and storage
        // requirement texts.
        ToastUtil.showShortText(
            ResourceUtils.getString2( com.dallevex.nimo.libpayment.R.string.modifyfacecam_nomorenotice_remind) + ResourceUtils.getString2( com.dallevex.nimo.libpayment.R.string.power_camera_require) + "," + ResourceUtils.getString2(  com.dallevex.nimo.libpayment.R.string.power_readstorage_require)
        )
    }

    /**
     * The requestCode argument is not checked. Only the stored field decides, and empty result
     * arrays, which Android delivers when a request is interrupted, lead to the denied toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (this.permissionRequestCode == 1) {
                if (permissions.isNotEmpty() && grantResults.size == permissions.size && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    this.openCameraIfGranted()
                } else {
                    this.showPermissionDeniedToast()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // ==================== 点击事件处理 ====================

    fun showForbiddenManagement() {

        // Each management row opens a web page through JsUrlBuilder, using a constant URL and a
        // title.
        JsUrlBuilder().startUrl(Constant.ROOM_ADMIN_BANNED).gotoWebActivityListenTitle(
                this, getString(com.dallevex.nimo.libpayment.R.string.forbidden_management), true
            )
    }

    fun showVoiceBlockList() {
        JsUrlBuilder().startUrl(Constant.VOICE_BLOCK).gotoWebActivityListenTitle(
            this, getString(com.dallevex.nimo.libpayment.R.string.voiceroom_ban_connect_managelist), true
        )
    }

    fun showBonusPage() {
        // Unlike the other two rows, the bonus page title is a literal string, not a resource.
        JsUrlBuilder().startUrl(Constant.MEETING_BONUS_URL).gotoWebActivityListenTitle(
            this, "Bouns", true
        )
    }

}
