/*
 * Shows a full-screen reward dialog in one of two modes, chosen by the type stored in its
 * arguments by newInstance. In TYPE_LIVE mode the positive button goes through checkLoginAndLoad,
 * which follows the anchor when needed and asks the view model for the reward. If the user is not
 * logged in, it opens the login page and sets loginPending, so onResume retries once user info
 * exists. A successful reward result dismisses this dialog and shows a new TYPE_REPLAY instance,
 * whose button sends a greeting and asks for the barrage input to open. A live-status
 * subscription, disposed in onDestroyView, closes the dialog when the room stops being live.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.OpenBarrageDialogEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.reporter.WatchTimeRewardReporter
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WatchTimeRewardDialog : BaseDialogFragment() {

    private lateinit var ivClose: ImageView

    private lateinit var bgDiamond: ImageView
    private lateinit var ivDiamond: ImageView
    private lateinit var tvDiamond: TextView

    private lateinit var tvTitle: TextView
    private lateinit var tvInfo: TextView

    private lateinit var div: View
    private lateinit var divLeft: View
    private lateinit var divRight: View

    private lateinit var btnNegative: TextView
    private lateinit var btnPositive: TextView
    private lateinit var btnOther: View

    /**
     * Only TYPE_LIVE and TYPE_REPLAY get text and button behaviour, and onCreate overwrites this
     * default whenever arguments exist.
     */
    private var type = TYPE_LIVE

    /**
     * Used by the follow and reward requests, and passed on to the follow-up TYPE_REPLAY dialog.
     */
    private var anchorId: Long = 0L
    private var roomId: Long = 0L
    /**
     * Scoped to the activity, so this dialog, the follow-up dialog and the activity share one
     * instance and its live data.
     */
    private var viewModel: WatchTimeRewardViewModel? = null

    // Set when the login page was opened, so the reward flow continues on resume
    private var loginPending = false
    /**
     * Kept so onDestroyView can dispose it, which stops dismiss being called after the view is
     * gone.
     */
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If no arguments were set, type stays TYPE_LIVE and both ids stay 0.
        arguments?.run {
            type = getInt(TYPE)
            anchorId = getLong(ANCHOR_ID)
            roomId = getLong(ROOM_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(activity!!, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, so the root's layout params are ignored, and the
        // window size is set in onStart instead.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.wt_reward_layout, null)

        ivClose = contentView.findViewById(R.id.iv_close)

        bgDiamond = contentView.findViewById(R.id.bg_diamond)
        ivDiamond = contentView.findViewById(R.id.iv_diamond)
        tvDiamond = contentView.findViewById(R.id.tv_diamond)

        tvTitle = contentView.findViewById(R.id.tv_title)
        tvInfo = contentView.findViewById(R.id.tv_info)

        div = contentView.findViewById(R.id.div)
        divLeft = contentView.findViewById(R.id.div_left)
        divRight = contentView.findViewById(R.id.div_right)

        btnNegative = contentView.findViewById(R.id.btn_negative)
        btnPositive = contentView.findViewById(R.id.btn_positive)
        btnOther = contentView.findViewById(R.id.btn_other)

        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        subscription?.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, whether from the close button, the buttons, a reward result or
        // the end of the live.
        WatchTimeRewardViewModel.markCountDownShown()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before retrying, so later resumes do not request the reward again.
        if (loginPending && UserMgr.getInstance().hasUserInfo()) {
            loginPending = false

            checkLoginAndLoad()
        }
    }

    override fun onStart() {
        super.onStart()

        // Full-screen, centered window drawn behind a transparent status bar
        dialog?.window?.run {
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            statusBarColor = Color.TRANSPARENT
            // Assigning attributes back to the window applies the gravity and size changes made
            // above.
            attributes = attributes

            decorView.systemUiVisibility = (
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProviders.of(activity!!).get(WatchTimeRewardViewModel::class.java)

        if (type == TYPE_LIVE) {
            setDiamondVisible(true)

            btnNegative.visibility = View.GONE

            tvTitle.text = ResourceUtils.getString2(R.string.liveshow_new_follow1)
            tvInfo.text = ResourceUtils.getString2(R.string.liveshow_new_follow2)
            // The same autoPlayState check in checkLoginAndLoad decides whether a follow request
            // is sent, so the button text matches that behaviour.
            if (LivingRoomManager.getInstance().autoPlayState.propertiesValue == true) {
                btnPositive.text = ResourceUtils.getString2(R.string.liveshow_new_follow4)
            } else {
                btnPositive.text = ResourceUtils.getString2(R.string.liveshow_new_follow3)
            }

            WatchTimeRewardReporter.reportShowFollowPopup()
        } else if (type == TYPE_REPLAY) {
            setDiamondVisible(false)

            btnNegative.visibility = View.GONE

            tvTitle.text = ResourceUtils.getString2(R.string.liveshow_new_follow6)
            tvInfo.text = ResourceUtils.getString2(R.string.liveshow_new_follow7)

            // Uses the view model's button text when it is non-empty, otherwise a fixed string
            // resource.
            val text = viewModel?.buttonTextValue

            if (!TextUtils.isEmpty(text)) {
                btnPositive.text = text
            } else {
                btnPositive.text = ResourceUtils.getString2(R.string.newuser_watch_reward12)
            }

            WatchTimeRewardReporter.reportShowDanmuPopup()
        }

        // The close button reports true and the positive button reports false, for the same popup
        // type.
        ivClose.setOnClickListener {
            dismiss()

            if (type == TYPE_LIVE) {
                WatchTimeRewardReporter.reportFollowPopup(true)
            } else if (type == TYPE_REPLAY) {
                WatchTimeRewardReporter.reportDanmuPopup(true)
            }
        }

        btnNegative.setOnClickListener {
            dismiss()
        }

        btnPositive.setOnClickListener {
            if (type == TYPE_LIVE) {
                WatchTimeRewardReporter.reportFollowPopup(false)

                checkLoginAndLoad()
            } else if (type == TYPE_REPLAY) {
                // This branch greets, dismisses, tracks the entry and posts
                // OpenBarrageDialogEvent. The event is posted only if some subscriber is
                // registered.
                viewModel?.sayHelloToAnchor2()

                WatchTimeRewardReporter.reportDanmuPopup(false)
                dismiss()

                DataTrackerManager.getInstance().track(
                    "live_talk_enter", hashMapOf(
                        "way" to "starshow",
                        "scene_" to "newuser_danmu"
                    )
                )

                EventBusManager.postIfHasSubscriber(OpenBarrageDialogEvent())
            }
        }

        // The observer is tied to this fragment's lifecycle. An iCode of 0 counts as success and
        // any other result, including null, takes the failure path.
        viewModel?.recvRewardResultLiveData?.observe(this, androidx.lifecycle.Observer {
            if (it != null && it.iCode == 0) {
                dismiss()

                WatchTimeRewardViewModel.markCountDownShown()

                // The follow-up dialog uses the activity's fragment manager, because this dialog
                // has just been dismissed.
                newInstance(TYPE_REPLAY, anchorId, roomId).show(activity!!.supportFragmentManager, WatchTimeRewardDialog::class.java.simpleName)
            } else {
                // A failure with an empty message shows nothing and keeps the dialog open. An
                // iStatus of 2 dismisses it only when a message was shown.
                if (!TextUtils.isEmpty(it?.sErrMsg)) {
                    ToastUtil.showShortText(it?.sErrMsg)

                    if (it?.iStatus == 2) {
                        dismiss()
                    }
                }
            }

            // This runs after both branches, so an iStatus of 2 resets the view model on success
            // or failure.
            if (it?.iStatus == 2) {
                viewModel?.reset()
            }
        })

        // Switches to the main thread because the handler calls dismiss.
        subscription = LivingRoomManager.getInstance().liveStatusProperty.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it === LivingRoomStatus.NO_LIVE) {
                dismiss()
            }
        }
    }

    /**
     * Either starts the reward request now or defers it until the user returns from login.
     */
    private fun checkLoginAndLoad() {
        if (UserMgr.getInstance().hasUserInfo()) {
            // The follow request is sent only when autoPlayState is not true, and its callback is
            // empty, so the reward request below is sent whatever the follow result.
            if (LivingRoomManager.getInstance().autoPlayState.propertiesValue != true) {
                LivingRoomUtil.followAnchor(anchorId, roomId,
                    LivingRoomUtil.ContentType.LIVE,
                    "showlive_newuser_follow") {}
            }

            viewModel?.receiveNewUserReward(anchorId)
        } else {
            // Set before the login page opens, so the onResume that follows the user's return can
            // detect it.
            loginPending = true

            val extras = Bundle().apply {
                putString("from", "new_rewards")
                putInt("templateType", 2)
                putInt("businessType", 2)
            }

            LoginUtil.openLoginFromContext(context, extras)
        }
    }

    /**
     * Shows or hides the diamond image, background, amount and the three dividers together.
     */
    private fun setDiamondVisible(visible: Boolean) {
        bgDiamond.visibility = if (visible) View.VISIBLE else View.GONE
        ivDiamond.visibility = if (visible) View.VISIBLE else View.GONE
        tvDiamond.visibility = if (visible) View.VISIBLE else View.GONE

        div.visibility = if (visible) View.VISIBLE else View.GONE
        divLeft.visibility = if (visible) View.VISIBLE else View.GONE
        divRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {

        private const val TYPE = "type"
        private const val ANCHOR_ID = "anchorId"
        private const val ROOM_ID = "roomId"

        private const val TYPE_LIVE = 1
        private const val TYPE_REPLAY = 2

        /**
         * Packs the mode and ids into arguments, which onCreate reads back.
         */
        fun newInstance(type: Int, anchorId: Long, roomId: Long): WatchTimeRewardDialog {
            return WatchTimeRewardDialog().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putLong(ANCHOR_ID, anchorId)
                    putLong(ROOM_ID, roomId)
                }
            }
        }
    }
}
