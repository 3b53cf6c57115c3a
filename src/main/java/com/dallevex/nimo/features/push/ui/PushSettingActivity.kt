/*
 * Shows the push notification settings screen: one row for the system notification permission, one
 * row that opens a follow-list screen, and a set of switches, each bound to a numeric type code.
 * On start it asks PushSettingViewModel for the server switch snapshot and keeps it in
 * mSwitchStatusView. It draws the switches from that snapshot only while system notifications are
 * enabled. On each resume it re-checks the permission and either redraws from the snapshot or
 * shows every row as off. A user tap on a switch must pass the permission check and then the login
 * check before setNotificationSwitch is sent with that row's code. The result comes back through
 * updateStatus: success patches the snapshot and failure flips the switch back.
 */
package com.dallevex.nimo.features.push.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.INotifyPermissionApply
import com.dallevex.nimo.common.push.viewmodel.PushSettingViewModel
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.commons.PermissionCompat
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.NotificationOpenStatusEvent
import com.dallevex.nimo.features.push.SettingNotificationReporter
import com.dallevex.nimo.homepage.util.NotificationCheck
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.push.utils.TopSubscriptionConfig
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SwitchStatusView

import huya.com.libcommon.CommonApplication

import java.util.HashMap

/**
 * 推送设置页面
 */
class PushSettingActivity : BaseActivityKt(), View.OnClickListener, INotifyPermissionApply {

    /**
     * These bound views are lateinit and are first read in initView through initListeners; reading
     * one before it is bound throws UninitializedPropertyAccessException.
     */
    @BindView(R2.id.item_system_notification_permission)
    lateinit var itemSystemNotificationPermission: ItemCellView

    /**
     * This row has no switch: it shows on/off text for the followed-live setting and opens
     * PushFollowActivity when clicked.
     */
    @BindView(R2.id.item_following_live)
    lateinit var itemFollowingLivePush: ItemCellView

    @BindView(R2.id.item_interaction_push)
    lateinit var itemInteractionPush: ItemCellView

    @BindView(R2.id.item_official_push)
    lateinit var itemOfficialPush: ItemCellView

    @BindView(R2.id.item_other_push)
    lateinit var itemOtherPush: ItemCellView

    @BindView(R2.id.item_live_recommend_push)
    lateinit var itemLiveRecommendPush: ItemCellView

    @BindView(R2.id.item_video_recommend_push)
    lateinit var itemVideoRecommendPush: ItemCellView

    @BindView(R2.id.item_same_location_push)
    lateinit var itemLocationRecommendPush: ItemCellView

    @BindView(R2.id.item_like_engagement_push)
    lateinit var itemLiveEngagementPush: ItemCellView

    @BindView(R2.id.item_comment_engagement_push)
    lateinit var itemCommentEngagementPush: ItemCellView

    @BindView(R2.id.item_chat_push)
    lateinit var itemChatPush: ItemCellView

    @BindView(R2.id.item_at_view)
    lateinit var itemAtView: ItemCellView

    private lateinit var pushSettingViewModel: PushSettingViewModel
    /**
     * Last known switch snapshot, null until the first value arrives. It is replaced by
     * switchStatus and by the message-bus value, patched field by field in updateSwitchStatus,
     * read by refreshNotificationStatus, and passed to PushFollowActivity.
     */
    private var mSwitchStatusView: SwitchStatusView? = null
    /**
     * Last scene passed to onPermissionApply.
     */
    private var permissionScene = 0
    /**
     * Permission state seen at the last check, which refreshNotificationStatus compares against.
     * For example, if it is false after initView and the user returns from system settings with
     * permission granted, exactly one event carrying true is posted.
     */
    private var notificationEnabled = false
    /**
     * Value of the "from" extra, empty when absent; "scan_code" triggers the guide dialog in
     * initView and the automatic enable in updateSwitches.
     */
    private var fromSource = ""

    private fun initListeners() {
        itemSystemNotificationPermission.setOnClickListener(this)
        itemFollowingLivePush.setOnClickListener(this)
        // Every switch below uses this pattern. A change that arrives while the button is not
        // pressed, as with a state set from code, returns at once, so refreshes and reverts send
        // no request. A tap is checked for permission first and login second; because `||`
        // short-circuits, a user with notifications off sees only the permission dialog. On either
        // failure the switch is set back: tapping on (true) with notifications off calls
        // setRightSwitchState(false).
        itemInteractionPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemInteractionPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            // 用户直接操作开关，来设置开关状态
            pushSettingViewModel.setNotificationSwitch(isChecked, 1002, 0)
            SettingNotificationReporter.reportSettingSwitch("usr/click/manage/interactive", isChecked)
        })
        // Same pattern as above, except that the ignored non-pressed case is logged under TAG.
        itemLiveRecommendPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                LogUtil.debugWithTag(
                        TAG,
                        "mIsUpdateByResponse"
                )
                return@OnCheckedChangeListener
            }
            if (!checkNotificationEnabled() || !checkLogin()) {
                itemLiveRecommendPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            // Type code 1001, matched by the 1001 branch of updateSwitchStatus.
            pushSettingViewModel.setNotificationSwitch(isChecked, 1001, 0)
            SettingNotificationReporter.reportSettingSwitch("usr/click/manage/recommendlive", isChecked)
        })
        itemVideoRecommendPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemVideoRecommendPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            // Type code 1005, matched by the 1005 branch of updateSwitchStatus.
            pushSettingViewModel.setNotificationSwitch(isChecked, 1005, 0)
            SettingNotificationReporter.reportSettingSwitch("usr/click/manage/recommendvideo", isChecked)
        })
        itemLocationRecommendPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemLocationRecommendPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1013, 0)
            // This report's event name has no "usr/" prefix, unlike most rows, so analytics
            // filters must match it as written.
            SettingNotificationReporter.reportSettingSwitch("click/manage_sameregion_anchor", isChecked)
        })
        itemLiveEngagementPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemLiveEngagementPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1006, 0)
            SettingNotificationReporter.reportSettingSwitch("usr/click/manage/engamentlike", isChecked)
        })
        itemCommentEngagementPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemCommentEngagementPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1007, 0)
            SettingNotificationReporter.reportSettingSwitch("usr/click/manage/engamentcomment", isChecked)
        })
        itemChatPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemChatPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1008, 0)
            SettingNotificationReporter.reportSettingSwitch("usr/click/manage/chat", isChecked)
        })
        itemAtView.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemAtView.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1010, 0)
            // This row reports through reportSettingResult rather than reportSettingSwitch.
            SettingNotificationReporter.reportSettingResult("usr/click/notification_setting_at_switch", isChecked)
        })
        itemOfficialPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemOfficialPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1011, 0)
            // The official and other rows report through reportSwitchEvent, with a shared event id
            // and a per-row name.
            SettingNotificationReporter.reportSwitchEvent(
                "click/notification_management_settings", "official_recommend_notice",
                isChecked
            )
        })
        itemOtherPush.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) {
                return@OnCheckedChangeListener
            } else if (!checkNotificationEnabled() || !checkLogin()) {
                itemOtherPush.setRightSwitchState(!isChecked)
                return@OnCheckedChangeListener
            }
            pushSettingViewModel.setNotificationSwitch(isChecked, 1200, 0)
            SettingNotificationReporter.reportSwitchEvent(
                "click/notification_management_settings", "subsidiarity_notice",
                isChecked
            )
        })
        // Follows the message-bus key "push_anchor_live_on_push_switch". Each posted snapshot
        // replaces mSwitchStatusView and updates the followed-live text, with a null value shown
        // as off. The activity is the lifecycle owner, so the subscription ends with it.
        NiMoMessageBus.getInstance().getOrCreateObservable("push_anchor_live_on_push_switch", SwitchStatusView::class.java)
                .observe(this, Observer<SwitchStatusView>
                {
                    mSwitchStatusView = it
                    updateFollowingLiveText(it != null && it.liveOnPushSwitch == 1)
                })
    }

    private fun initTitleBar() {
        // Sets the title only if both the toolbar and its title view exist; if either is null,
        // nothing happens.
        toolbar?.findViewById<TextView>(R.id.title_text_view)?.text =
                ResourceUtils.getString2(R.string.push_notification_setting)
    }

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        // A missing bundle and a missing key both give an empty string.
        fromSource = bundle?.getString("from") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.push_activity_push_setting

    override fun initView() {
        initTitleBar()
        initListeners()
        pushSettingViewModel = ViewModelProviders.of(this).get(PushSettingViewModel::class.java)
        pushSettingViewModel.updateStatus.observe(this, Observer<PushSettingViewModel.PushSwitchUpdateStatus> {
            updateSwitchStatus(it)
        })
        // Each snapshot is stored even when notifications are off, so a later resume with
        // permission granted can draw it. It is drawn right away only when notifications are on,
        // and both reports run in either case.
        pushSettingViewModel.switchStatus.observe(this, Observer<SwitchStatusView> {
            mSwitchStatusView = it
            val isNotificationEnabled = NotificationsUtils.isNotificationEnabled(this)
            if (isNotificationEnabled) {
                updateSwitches(it)
            }
            SettingNotificationReporter.reportNotificationSettings(isNotificationEnabled, it)
            SettingNotificationReporter.reportImPushSetting(it)
        })
        // Requests the snapshot; the result arrives through the switchStatus observer above.
        pushSettingViewModel.refreshSwitchStatus()
        val isNotificationEnabled = NotificationsUtils.isNotificationEnabled(this)
        // Coming from "scan_code" with notifications off shows the guide dialog with argument 3.
        if (TextUtils.equals("scan_code", fromSource) && !isNotificationEnabled) {
            DialogEjectManager.showNotificationGuideDialog(this, 3)
        }
        // Records the baseline that refreshNotificationStatus compares against.
        notificationEnabled = NotificationsUtils.isNotificationEnabled(this)
    }

    override fun onPermissionApply(scene: Int) {
        permissionScene = scene
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that no
        // request is made and only the scene is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    /**
     * 刷新页面通知权限状态
     */
    fun refreshNotificationStatus() {
        // Called on every onResume, so returning from system settings or from the permission
        // dialog updates the rows.
        val isNotificationEnabled = NotificationsUtils.isNotificationEnabled(this)
        itemSystemNotificationPermission.setRightText(
                getString(if (isNotificationEnabled) R.string.push_notification_setting_permission_on else R.string.push_notification_setting_permission_off)
        )
        // With notifications off, every row shows off even if the server snapshot has it on; the
        // snapshot itself is kept.
        if (isNotificationEnabled) {
            updateSwitches(mSwitchStatusView)
        } else {
            resetAllSwitchesOff()
        }
        // Posting only on a change keeps repeated resumes from sending duplicate events.
        if (notificationEnabled != isNotificationEnabled) {
            notificationEnabled = isNotificationEnabled
            EventBusManager.postIfHasSubscriber(NotificationOpenStatusEvent(isNotificationEnabled))
        }
    }

    fun updateSwitches(resp: SwitchStatusView?) {
        // A null snapshot means nothing has arrived yet, so nothing is drawn.
        if (resp == null) {
            return
        }
        // A server value counts as on only when it equals 1; 0, -1 or any other value reads as
        // off, which matches the 1/-1 written by updateSwitchStatus.
        val isLiveOnPushEnabled = resp.liveOnPushSwitch == 1
        updateFollowingLiveText(isLiveOnPushEnabled)
        itemInteractionPush.setRightSwitchState(resp.interactivePushSwitch == 1)
        itemLiveRecommendPush.setRightSwitchState(resp.recommendPushSwitch == 1)
        itemVideoRecommendPush.setRightSwitchState(resp.recommendVideoPushSwitch == 1)
        itemLocationRecommendPush.setRightSwitchState(resp.locationPushSwitch == 1)
        itemLiveEngagementPush.setRightSwitchState(resp.videoLikePushSwitch == 1)
        itemCommentEngagementPush.setRightSwitchState(resp.videoCommentPushSwitch == 1)
        itemAtView.setRightSwitchState(resp.atMsgPushSwitch == 1)
        itemChatPush.setRightSwitchState(resp.chatPushSwitch == 1)
        itemOfficialPush.setRightSwitchState(resp.officialPushSwitch == 1)
        itemOtherPush.setRightSwitchState(resp.otherPushSwitch == 1)
        // Mirrors the followed-live state into TopSubscriptionConfig, as the 1003 branch of
        // updateSwitchStatus also does.
        TopSubscriptionConfig.setPushSwitch(isLiveOnPushEnabled);
        // 扫码进入且开播提醒未开启时，自动开启开播提醒
        if (!isLiveOnPushEnabled && TextUtils.equals("scan_code", fromSource)) {
            pushSettingViewModel.setNotificationSwitch(true, 1003, 0)
        }
    }

    /**
     * Handles the result of one setNotificationSwitch call. Success writes 1 or -1 into the
     * matching snapshot field, so a later redraw shows the new state. Failure sets the row to
     * !enabled, undoing the tap; for example, a failed attempt to enable 1005 turns the video row
     * back off. Codes with no branch are only logged.
     */
    fun updateSwitchStatus(
        updateStatus: PushSettingViewModel.PushSwitchUpdateStatus
    ) {
        LogUtil.info(
                TAG, "updateSwitchStatus " + updateStatus.type + " " + updateStatus.succeeded
        )
        when (updateStatus.type) {
            1002 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.interactivePushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemInteractionPush.setRightSwitchState(!updateStatus.enabled)
                }

            }
            // 1003 has no row switch. Success updates the followed-live text,
            // TopSubscriptionConfig and the snapshot, while failure leaves the screen unchanged.
            1003 -> {
                if (updateStatus.succeeded) {
                    updateFollowingLiveText(updateStatus.enabled)
                    TopSubscriptionConfig.setPushSwitch(updateStatus.enabled);
                    mSwitchStatusView?.liveOnPushSwitch = if (updateStatus.enabled) 1 else -1
                }
            }
            1010 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.atMsgPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemAtView.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1005 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.recommendVideoPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemVideoRecommendPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1006 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.videoLikePushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemLiveEngagementPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1007 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.videoCommentPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemCommentEngagementPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1001 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.recommendPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemLiveRecommendPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1013 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.locationPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemLocationRecommendPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1008 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.chatPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemChatPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1011 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.officialPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemOfficialPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1200 -> {
                if (updateStatus.succeeded) {
                    mSwitchStatusView?.otherPushSwitch = if (updateStatus.enabled) 1 else -1
                } else {
                    itemOtherPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
        }

    }

    /**
     * Shared by updateSwitches, the message-bus observer and the 1003 branch to show the on/off
     * text.
     */
    private fun updateFollowingLiveText(enabled: Boolean) {
        itemFollowingLivePush.setRightText(
                getString(if (enabled) R.string.push_notification_setting_permission_on else R.string.push_notification_setting_permission_off)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when the login screen returns and a user is now present; cancelling login
        // leaves the screen as it was.
        if (requestCode == REQUEST_LOGIN_CODE && UserMgr.getInstance().hasUserInfo()) {
            pushSettingViewModel.refreshSwitchStatus()

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A tap is tracked with the current state ("type" 1 or 0). If notifications are
            // already enabled nothing else happens; otherwise the source is recorded in
            // NotificationCheck before system settings are opened, and onResume picks up any
            // change.
            R.id.item_system_notification_permission -> {
                val enabled =
                        NotificationsUtils.isNotificationEnabled(this)
                trackSwitchEvent("usr/click/manage/authority", enabled)
                if (enabled) {
                    return
                } else {
                    NotificationCheck.setCurrentFrom(
                            NotificationCheck.NOTIFICATION_SETTING_FROM.notificationSettingsSource
                    )
                    NotificationsUtils.openNotificationSettings(this@PushSettingActivity, NotificationsUtils.SHOW_NOTIFICATION_GUIDE_DIALOG_FROM_1)
                }
            }
            R.id.item_following_live -> {
                // Same permission-then-login gate as the switches.
                if (!checkNotificationEnabled() || !checkLogin()) {
                    return
                }
                val intent = Intent(view.context, PushFollowActivity::class.java)
                val bundle = Bundle()
                // The snapshot may be null here and is passed as it is.
                bundle.putParcelable(
                        "switchStatusView", mSwitchStatusView
                )
                intent.putExtras(bundle)
                startActivity(intent)
                // The reported value is true only when a snapshot exists and its liveOnPushSwitch
                // is 1.
                SettingNotificationReporter.reportSettingSwitch(
                    "usr/click/manage/followinglive", mSwitchStatusView != null
                            && mSwitchStatusView?.liveOnPushSwitch == 1
                )
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        refreshNotificationStatus()
    }

    /**
     * 校验通知权限，未开启时弹窗提示开启
     */
    private fun checkNotificationEnabled(): Boolean {
        // Showing the dialog is a side effect, so call this only where prompting the user is
        // wanted, not as a plain query.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            showOpenNotificationPermissionDialog()
            return false
        }
        return true
    }

    /**
     * 校验登陆状态
     */
    private fun checkLogin(): Boolean {
        // On false this starts login as a side effect; the result comes back to onActivityResult
        // under REQUEST_LOGIN_CODE.
        if (!UserMgr.getInstance().hasUserInfo()) {
            navigateToLogin()
            return false
        }
        return true
    }

    /**
     * 导航到登陆页面
     */
    private fun navigateToLogin() {
        val intent = Bundle()
        // Passed to LoginUtil.openLogin together with REQUEST_LOGIN_CODE, which onActivityResult
        // matches on return.
        intent.putString("from", "push_setting")
        LoginUtil.openLogin(
                this, REQUEST_LOGIN_CODE, intent
        )
    }

    // 开启消息推送弹窗
    private fun showOpenNotificationPermissionDialog() {
        // The strings come from the application context, while the dialog itself is built on this
        // activity.
        val context = CommonApplication.getContext()
        // The dialog can be closed neither by touching outside nor by cancel, so the user must
        // press one of its two buttons. Both buttons report the choice, and only the positive one
        // opens system settings.
        CommonTextDialog(this@PushSettingActivity)
                .setMessage(ResourceUtils.getStringFrom(context, R.string.push_notification_setting_popup1))
                .setPositiveText(ResourceUtils.getStringFrom(context, R.string.push_notification_setting_popup_yes))
                .setNegativeText(ResourceUtils.getStringFrom(context, R.string.push_notification_setting_popup_no))
                .setButtonClickListener(object : CommonTextDialog.ITextDialogButtonClickListener {
                    override fun onPositiveButtonClicked() {
                        NotificationsUtils.openNotificationSettings(this@PushSettingActivity, NotificationsUtils.SHOW_NOTIFICATION_GUIDE_DIALOG_FROM_1)
                        SettingNotificationReporter.reportManagePermissionDialog("usr/click/notification-setting-popup", true)
                    }

                    override fun onNegativeButtonClicked() {
                        SettingNotificationReporter.reportManagePermissionDialog("usr/click/notification-setting-popup", false)
                    }
                }).setCanceledOnTouchOutsideChained(false).setCancelable(false).show()
        // Reported once per dialog shown, right after show.
        SettingNotificationReporter.reportManagePermissionPage()
    }

    /**
     * Used while notifications are off. It changes only the UI, not mSwitchStatusView or the
     * server, and the followed-live row gets off text because it has no switch.
     */
    fun resetAllSwitchesOff() {
        itemFollowingLivePush.setRightText(getString(R.string.push_notification_setting_permission_off))
        itemInteractionPush.setRightSwitchState(false)
        itemOfficialPush.setRightSwitchState(false)
        itemOtherPush.setRightSwitchState(false)
        itemLiveRecommendPush.setRightSwitchState(false)
        itemVideoRecommendPush.setRightSwitchState(false)
        itemLocationRecommendPush.setRightSwitchState(false)
        itemLiveEngagementPush.setRightSwitchState(false)
        itemCommentEngagementPush.setRightSwitchState(false)
        itemAtView.setRightSwitchState(false)
        itemChatPush.setRightSwitchState(false)
    }

    /**
     * 上报按钮开启关闭状态
     */
    private fun trackSwitchEvent(eventId: String, enabled: Boolean) {
        // Builds {"type": "1"} when enabled and {"type": "0"} otherwise; tapping the permission
        // row with notifications on tracks type 1.
        val map =
                HashMap<String,
                        String>()
        map["type"] = if (enabled) "1" else "0"
        DataTrackerManager.getInstance().track(eventId, map)
    }

    companion object {

        /**
         * Shared by navigateToLogin and onActivityResult; changing one without the other stops the
         * refresh after login.
         */
        private const val REQUEST_LOGIN_CODE = 1001

        /**
         * Log tag used by updateSwitchStatus and by the ignored-change log in the live recommend
         * listener.
         */
        private const val TAG = "dq-push-m"
    }
}
