/*
 * Shows a full-screen broadcast menu with show, game and voice entries, or runs the voice flow
 * directly when the "mode" argument is 1. Show and game taps pass a bind-phone check, stop any
 * floating media and hand the chosen type to AnchorAppJumpUtil. Voice taps need a logged-in user
 * and a passed bind-phone check, then ask BroadcastViewModel for meeting info. The LiveData
 * observers set in onCreateView route each response to the living room, the voice settings page, a
 * new meeting or a kick dialog. The fragment registers on the event bus in onViewCreated and
 * unregisters in onDestroy, and "streamer_assist" install events switch the show and game entries
 * on and off.
 */
package com.dallevex.nimo.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.dynamicFeature.FeatureManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.FeatureInstallStateEvent
import com.dallevex.nimo.home.ui.viewmodel.BroadcastViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.network.api.ErrorCode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BroadcastMenuDialogFragment : SafeDialogFragment() {
    companion object {
        /**
         * Mode values read from the "mode" argument; voiceMode skips the menu and starts the voice
         * flow in onViewCreated.
         */
        private const val defaultMode = 0
        private const val voiceMode = 1
        /**
         * Exposes the default mode, which the kick dialog's cancel branch compares against.
         */
        fun getDefaultMode() = defaultMode
    }

    private lateinit var cltMenuContainer: ConstraintLayout
    private lateinit var llOpenLive: LinearLayout
    private lateinit var tvBrVoiceLayout: ViewGroup
    private lateinit var tvBrShowLayout: ViewGroup
    private lateinit var tvBrGameLayout: ViewGroup
    private lateinit var loadingView: NiMoAnimationView

    private lateinit var viewModel: BroadcastViewModel

    private var dimen66 = 0
    private var dimen132 = 0
    private var dimen198 = 0

    /**
     * Set from the voice broadcast AB switch each time the view is created, and decides whether
     * the voice entry is shown.
     */
    private var voiceEnabled = false

    /**
     * Assigned in onCreate; a missing "mode" key reads as 0 (defaultMode) because Bundle.getInt
     * defaults to 0, so null only survives if assignment never runs.
     */
    private var mode: Int? = defaultMode

    /**
     * Both values come from the arguments and are passed on to the living room panel, the voice
     * settings page and beginMeeting2.
     */
    private var fromLiveEnd: Boolean = false;
    private var liveEndUrl: String = "";

    /**
     * Dismisses only when CommonViewUtil accepts the activity; the state-loss variant avoids an
     * exception if state was already saved.
     */
    private fun dismissIfActivityGone() {
        if (CommonViewUtil.isValidActivity(activity)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Paired with disableLayoutClicks, which the install event handler calls, so show and game
     * cannot be tapped again until status 5 arrives.
     */
    private fun enableLayoutClicks() {
        tvBrGameLayout.isClickable = true
        tvBrShowLayout.isClickable = true
    }

    private fun disableLayoutClicks(progress: Float) {
        tvBrGameLayout.isClickable = false
        tvBrShowLayout.isClickable = false
    }

    /**
     * Driven by viewModel.loading, so the animation runs only while a view model request is in
     * flight.
     */
    private fun showLoading() {
        loadingView.isVisible = true
        loadingView.playAnimation()
    }

    private fun hideLoading() {
        loadingView.cancelAnimation()
        loadingView.isVisible = false
    }

    /**
     * type is 1 for the show entry and 0 for the game entry, matching the "liveshow" and "game"
     * labels in the report below.
     */
    private fun openBroadcast(type: Int) {
        //检查绑定手机
        BindPhoneChecker.updateAbData(
            ABTestManager.getInstance().isBindPhoneVnOpen(),
            ABTestManager.getInstance().abBindPhoneType,
            ABTestManager.getInstance().abBindPhoneTypeX
        )
        // The flow stops here when the bind-phone check returns false, leaving the menu open.
        var checkResult = BindPhoneChecker.showBindPhoneDialog(
            activity, "streamer audio",
            BindPhoneChecker.checkGoToBindPhone("streamer audio")
        )
        LogUtil.info("BroadcastMenuDialogFragment", "BroadcastMenuDialogFragment : openBroadcast checkResult: $checkResult")
        if (!checkResult) {
            return
        }
        // Without the streamer_assist module only a click is tracked and the menu stays open; with
        // it the menu is dismissed before jumping.
        if (!FeatureManager.getInstance().isModuleAvailable("streamer_assist")) {
            DataTrackerManager.getInstance()
                .track("usr/click/streamtool", null)
        } else {
            dismissIfActivityGone()
        }

        // Floating playback is stopped before the anchor live page starts.
        if (LivingFloatingMediaManager.getInstance().isActive) {
            LivingFloatingMediaManager.getInstance().stop(true)
        }
        // Assumes the fragment is attached to an Activity, otherwise the cast throws.
        val result = AnchorAppJumpUtil.startAnchorLive(context as Activity, type)

        //驻播打点
        HomeDataReport.reportGoLiveClick(
            result.message,
            if (type == 1) "liveshow" else "game"
        )
    }

    private fun openVoiceBroadcast() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            // requestCode 2 is set before opening the login page; the voice flow does not continue
            // in this call after login.
            AnchorAppJumpUtil.requestCode = 2
            val bundle = Bundle()
            bundle.putString("from", "home_anchor_live")
            PageFly.startPageWithExtras(activity, LoginUtil.loginPage, bundle)
            return
        }
        //检查绑定手机
        BindPhoneChecker.updateAbData(
            ABTestManager.getInstance().isBindPhoneVnOpen(),
            ABTestManager.getInstance().abBindPhoneType,
            ABTestManager.getInstance().abBindPhoneTypeX
        )
        val checkResult = BindPhoneChecker.showBindPhoneDialog(
            activity, "streamer audio",
            BindPhoneChecker.checkGoToBindPhone("streamer audio")
        )
        LogUtil.info("BroadcastMenuDialogFragment", "BroadcastMenuDialogFragment : openBroadcast voice result: $checkResult")
        if (!checkResult) {
            // In voice mode no menu is visible, so a failed check closes the empty dialog; in
            // default mode the menu stays for another choice.
            if (mode == voiceMode) {
                dismissAllowingStateLoss()
            }
            return
        }
        // The answer arrives through the meetingInfo2 observer, which picks the next step.
        viewModel.fetchMeetingInfo()
    }

    private fun openLivingRoom(roomId: Long) {
        val bundle = Bundle()
        bundle.putLong("roomId", roomId)
        bundle.putLong("anchorId", UserMgr.getInstance().udbUserId)
        // The living room is opened by class name with templateType 3 and "voice_broad" as the
        // source.
        bundle.putInt("templateType", 3)
        bundle.putString("from", "voice_broad")
        // Forward the live-end page to the living room
        if (fromLiveEnd && !TextUtils.isEmpty(liveEndUrl)) {
            bundle.putString("panel_web", liveEndUrl)
            bundle.putString("panel_web_view_type", "0")
        }
        val intent = Intent()
        // context!! requires the fragment to still be attached when a response arrives.
        intent.setClassName(context!!, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(bundle)
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        dismissAllowingStateLoss()
    }

    /**
     * The parameters shadow the fields of the same name; the observer passes the fields in.
     */
    private fun openVoiceBroadSettings(fromLiveEnd: Boolean, liveEndUrl: String) {
        val bundle = Bundle()
        bundle.putBoolean("fromLiveEnd", fromLiveEnd)
        bundle.putString("liveEndUrl", liveEndUrl)
        PageFly.startPageWithExtras(
            context,
            "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity",
            bundle
        )
        dismissAllowingStateLoss()
        HomeVoiceRoomReporter.reportCreateClick(
            "party_enter"
        )
    }

    private fun showKickDialog(msg: String) {
        // An empty msg falls back to a fixed English prompt.
        CommonTextDialog(activity).setMessage(if (TextUtils.isEmpty(msg)) "you are streaming on another device,kick ? " else msg)
            .setNegativeText(ResourceUtils.getStringFrom(context, R.string.cancel)).setNegativeVisible(true)
            .setPositiveText(ResourceUtils.getStringFrom(context, R.string.voice_confirm))
            .setPositiveVisible(true)
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    // Confirming retries beginMeeting2 with true; the result comes back through
                    // beginMeetingResult.
                    viewModel.beginMeeting2(true);
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    // With mode 1 cancel also closes this dialog; with mode 0 the menu stays
                    // visible.
                    if (mode == null || mode != getDefaultMode()) {
                        dismissAllowingStateLoss()
                    }
                }
            }).show()
    }

    /**
     * Delivered on the main thread because it touches views and dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastInstallEvent(event: FeatureInstallStateEvent) {
        // Install state changes of the streamer assist feature
        if ("streamer_assist" == event.moduleName) {
            when (event.status) {
                // Status 2 disables show and game and closes the menu, status 5 re-enables them,
                // and any other status is ignored.
                2 -> {
                    disableLayoutClicks(event.progress)
                    dismissAllowingStateLoss()
                }
                5 -> enableLayoutClicks()
                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen, title-less style; window size and gravity are finished in onStart.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        mode = arguments?.getInt("mode") ?: defaultMode;
        fromLiveEnd = arguments?.getBoolean("fromLiveEnd") ?: false;
        liveEndUrl = arguments?.getString("liveEndUrl") ?: "";
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Read on every view creation, so a changed switch applies the next time the menu opens.
        voiceEnabled =
            ABTestManager.getInstance().isVoiceBroadcastSwitchEnabled()
        val view = inflater.inflate(R.layout.fragment_broadcast_menu, container, false)

        cltMenuContainer = view.findViewById(R.id.clt_br_container)
        llOpenLive = view.findViewById(R.id.ll_br_open_live)
        tvBrVoiceLayout = view.findViewById(R.id.tv_br_voice)
        tvBrShowLayout = view.findViewById(R.id.tv_br_show)
        tvBrGameLayout = view.findViewById(R.id.tv_br_game)
        loadingView = view.findViewById(R.id.lottie_br_loading)

        dimen66 = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp66)
        dimen132 = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp132)
        dimen198 = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp198)

        // With the switch off the voice entry is hidden, so openVoiceBroadcast can only run
        // through voice mode.
        tvBrVoiceLayout.isVisible = voiceEnabled
        llOpenLive.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.white))
        llOpenLive.setRoundCorners(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp6))



        // Tapping the backdrop container closes the menu.
        cltMenuContainer.setOnClickListener {
            dismissIfActivityGone()
        }

        tvBrShowLayout.setOnClickListener {
            openBroadcast(1)
        }

        tvBrGameLayout.setOnClickListener {
            openBroadcast(0)
        }


        tvBrVoiceLayout.setOnClickListener {
            openVoiceBroadcast()
        }

        // Scoped to this fragment, so the LiveData below keep their values across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(BroadcastViewModel::class.java)

        viewModel.loading.observe(this, {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // Routing example: a non-empty sSessionID opens that room, an empty one with
        // iMeetingStatus 2 opens voice settings, and any other status begins a meeting.
        viewModel.meetingInfo2.observe(this) { rsp ->
            if (rsp != null) {
                if (!TextUtils.isEmpty(rsp.sSessionID)) {
                    openLivingRoom(rsp.lRoomID)   //跳转直播间
                } else if (rsp.iMeetingStatus == 2) {
                    openVoiceBroadSettings(fromLiveEnd, liveEndUrl)   //跳转语音页
                } else {
                    viewModel.beginMeeting2(fromLiveEnd);      //不存在会议，创建会议室
                }
            }
        }
        viewModel.beginMeetingResult.observe(this) { rsp ->
            if (rsp != null) {
                val code = rsp.iCode
                // Code 0 with a body opens the new room, 206 offers the kick dialog, 233 shows the
                // adult status toast, and any other code shows sMessage or a generic text with the
                // code.
                if (code == 0 && rsp.tBeginLiveRsp != null) {
                    openLivingRoom(rsp.tBeginLiveRsp.lRoomId)
                } else if (code == 206) {
                    // The kick dialog uses the server's sErrMsg when present and otherwise its own
                    // default text.
                    if (rsp.tBeginLiveRsp != null && !TextUtils.isEmpty(rsp.tBeginLiveRsp.sErrMsg)) {
                        showKickDialog(rsp.tBeginLiveRsp.sErrMsg)
                    } else {
                        showKickDialog("")
                    }

                } else if (code == 233) {
                    HomeDataReport.reportNoAdultToast("party")
                    ToastUtil.showShortResource(R.string.adult_status_1)
                } else if (!TextUtils.isEmpty(rsp.sMessage)) {
                    ToastUtil.showShortText(rsp.sMessage)
                } else {
                    ToastUtil.showShortText("network failed: code:${rsp.iCode}")
                }
            }
        }

        viewModel.error.observe(this, {
            // Thrown errors are mapped to a numeric code; 206 takes the same kick path as a 206
            // response.
            val code = ErrorCode.fromThrowable(it)
            if (code == 206) {
                showKickDialog("")
            } else {
                ToastUtil.showShortText("network failed: code:${code}")
            }
        })

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with registerSafely in onViewCreated.
        EventBusManager.unregisterSafely(this)
    }


    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then: top gravity, full width and
        // height, and no dimming.
        dialog?.window?.let {
            val lp = it.attributes
            lp?.gravity = Gravity.TOP
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.dimAmount = 0f
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusManager.registerSafely(this)
        // The menu container is made visible only outside voice mode; in voice mode the voice flow
        // starts at once and the dialog stays empty.
        if (mode == null || mode != voiceMode) {
            cltMenuContainer.isVisible = true
        } else {
            openVoiceBroadcast()
        }

    }
}
