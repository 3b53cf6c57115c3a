/*
 * Offers to follow the streamer when the viewer leaves a live room. onCreate reads the streamer
 * and user ids from the arguments. onViewCreated finds the views, then sets the avatar and a
 * background chosen by room type, and binds three buttons. A logged-in follow sends a FollowMgr
 * request, and both success and error lead to close(), which dismisses the dialog and signals the
 * room exit. Cancel also exits the room. The close button only dismisses, so the viewer stays.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCornersClipped
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.event.LivingFollowStatusEvent
import com.dallevex.nimo.event.LivingStatusEvent
import com.dallevex.nimo.homepage.data.AppScoreHelper
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.FollowReporter
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.follow.model.FollowMgr
import com.calnorel.wup.nimo_buss.FollowRequestView
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R
import io.reactivex.disposables.Disposable
import java.util.HashMap

class ExitFollowDialog : BaseDialogFragment() {

    private var rootView: View? = null
    private var userId: Long = 0
    private var streamerId: Long = 0

    private var contentLayout: ViewGroup? = null
    private var avatarView: AvatarView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var followButton: ViewGroup? = null
    private var cancelButton: ViewGroup? = null
    private var closeButton: ViewGroup? = null

    private var followed = false

    /**
     * Holds the in-flight follow request so that the cancel and close buttons can dispose it
     * before the request completes.
     */
    private var followDisposable: Disposable? = null

    /**
     * Centres the window with a dp350 width and wrap-content height. runCatching swallows any
     * exception, which leaves the default window settings.
     */
    override fun onConfigureWindow(window: Window?) {
        window?.runCatching {
            setWindowAttributes(
                0.3F,
                Gravity.CENTER,
                ResourceUtils.getDimensionPixelSize(R.dimen.dp350),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.dallevex.nimo.libpayment.R.style.Dialog_DatePicker)
        // getLong yields 0 for a missing key, and runCatching ignores any error, so the ids
        // default to 0.
        arguments?.runCatching {
            userId = getLong("udbUserId")
            streamerId = getLong("streamer_udbUserId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        rootView = LayoutInflater.from(context).inflate(R.layout.exit_follow_dialog, null, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup uses a nullable cast, so a missing view leaves its field null. The later
        // calls are null-safe.
        contentLayout = findChildView(R.id.bg_layout) as ViewGroup?
        avatarView = findChildView(R.id.head_image) as AvatarView?
        titleView = findChildView(R.id.name_text) as TextView?
        subtitleView = findChildView(R.id.tips_text) as TextView?
        followButton = findChildView(R.id.follow_layout) as ViewGroup?
        cancelButton = findChildView(R.id.leave_layout) as ViewGroup?
        closeButton = findChildView(R.id.exit_close_layout) as ViewGroup?

        contentLayout?.setRoundCornersClipped(16F.dpToPx())
        bindClickListeners()

        // An empty URL is passed when the host room property or its avatar is missing.
        avatarView?.apply {
            setAvatar(LivingRoomManager.getInstance().getHostRoomProperty()?.propertiesValue?.anchorAvatarUrl ?: "")
        }

        // roomTypeIndex 1 picks the game background and any other value picks the show background.
        // close() uses the same test to choose how to signal the exit.
        if (LivingRoomManager.getInstance().roomTypeIndex == 1) {
            contentLayout?.let {
                it.background = context?.resources?.getDrawable(R.drawable.exit_follow_game_bg)
            }
        } else {
            contentLayout?.let {
                it.background = context?.resources?.getDrawable(R.drawable.exit_follow_show_bg)
            }
        }

        // In night mode, only the subtitle colour changes.
        if (NightShiftManager.getInstance().isNightMode()) {
            subtitleView?.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.color_ff999999))
        }
    }

    private fun bindClickListeners() {
        followButton?.setOnClickListener {
            followed = true;
            val params = HashMap<String, String>()
            params["udbid"] = streamerId.toString()
            params["game_id"] = "${LivingRoomManager.getInstance().pendingAnchorId}"
            DataTrackerManager.getInstance().track("click/exit_liveroom_follow_popup", params)

            // A logged-out user is sent to login. No request is made and the dialog stays open.
            if (!UserMgr.getInstance().hasUserInfo()) {
                LoginUtil.openLoginFromContext(context, Bundle())
            } else {
                AppScoreHelper.markFollowInRoom()
                // The request is scene-tagged "exit_recommend" and is also registered through
                // addDisposable. Success and error both call close(), so the room is left either
                // way.
                followDisposable = FollowMgr.followAnchor(streamerId, LivingRoomManager.getInstance().getCurrentRoomId(), "exit_recommend")
                        .subscribe({
                            FollowReporter.reportFollowWithScene("exit_recommend","exit_liveroom_follow_popup", LivingRoomUtil.ContentType.LIVE)
                            // The result is cast to FollowRequestView to read the new relationship
                            // for the follow-status event.
                            EventBusManager.postIfHasSubscriber(LivingFollowStatusEvent(streamerId, (it as FollowRequestView).relationship))
                            close()
                        }, {
                            close()
                        }).also { addDisposable(it) }

            }
        }
        // Cancelling still goes through close(), so the viewer leaves the room without following.
        cancelButton?.setOnClickListener {
            followed = false
            followDisposable?.dispose()
            followDisposable = null
            close()
        }
        // Unlike cancel, this path only dismisses and sends no room-exit signal, so the viewer
        // stays in the room.
        closeButton?.setOnClickListener {
            val params = HashMap<String, String>()
            params["udbid"] = streamerId.toString()
            params["game_id"] = "${LivingRoomManager.getInstance().pendingAnchorId}"
            DataTrackerManager.getInstance().track("click/exit_liveroom_follow_popup_close", params)
            followDisposable?.dispose()
            followDisposable = null
            dismissAllowingStateLoss()
        }
    }

    /**
     * Dismisses first, then signals the exit. Room type 1 posts a LivingStatusEvent with code
     * 1017; any other type sets the "messagebus_show_room_close" observable to true.
     */
    private fun close() {
        dismissAllowingStateLoss()
        if (LivingRoomManager.getInstance().roomTypeIndex == 1) {
            EventBusManager.postIfHasSubscriber(LivingStatusEvent(1017))
        } else {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_close", Boolean::class.java).setValue(true)
        }
    }

    companion object {

        /**
         * A null id is stored as 0, which onCreate then reads back unchanged.
         */
        fun newInstance(udbUserId: Long?, streamerUdbUserId: Long?): ExitFollowDialog {
            val dialog = ExitFollowDialog()
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId ?: 0)
            bundle.putLong("streamer_udbUserId", streamerUdbUserId ?: 0)
            dialog.arguments = bundle
            return dialog
        }
    }

}
