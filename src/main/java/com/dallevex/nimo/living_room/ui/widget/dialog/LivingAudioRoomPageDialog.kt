/*
 * Hosts the voice room's bottom info sheet, a dialog whose child pages are swapped in place.
 * setupViews shows the info page first. showInfoFragment and showMemberFragment replace each other
 * in fragment_container, and showWebLevelPage loads the level web page into container. newInstance
 * stores the room and anchor ids in the arguments, readArguments restores them, and they are
 * passed on to the info and member pages. onStart pins the window to the bottom at full width,
 * taller for the anchor or while live playing. The sheet listens on EventBus between onCreate and
 * onDestroy and closes on VoiceMainInfoPageCloseEvent.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.event.VoiceMainInfoPageCloseEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment
import com.dallevex.nimo.living_room.ui.fragment.LivingWebFragment
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageInfoFragment
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageMemberFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.BadTokenHandler
import com.dallevex.nimo.utils.DensityUtil
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.Constant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivingAudioRoomPageDialog : BaseBottomDialogFragment() {

    private var roomId: Long = 0L
    private var anchorUdbUserId: Long = 0L
    /**
     * Window heights of 504dp and 464dp, converted to pixels at construction. applyWindowLayout
     * picks one of them.
     */
    private var fullHeight: Int = DensityUtil.dpToPx(CommonApplication.getContext(), 504f)
    private var halfHeight: Int = DensityUtil.dpToPx(CommonApplication.getContext(), 464f)

    companion object {
        // These keys must match the ones readArguments reads. If they are absent, both ids fall
        // back to 0.
        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioRoomPageDialog {
            val dialog = LivingAudioRoomPageDialog()
            val args = Bundle().apply {
                putLong("room_id", roomId)
                putLong("anchor_udb_user_id", anchorUdbUserId)
            }
            dialog.arguments = args
            return dialog
        }

        // Builds "cur / max" with only the current value colored. For example, 15 and 50 give "15
        // / 50" with the span over indices 0 to 2. The text starts with curProcess, so indexOf
        // always finds it at 0. A failure inside runCatching returns the text uncolored.
        fun buildProgressText(curProcess: Long, maxProcess: Long, curProcessColor: Int): SpannableStringBuilder {
            val sb = SpannableStringBuilder("$curProcess / $maxProcess")
            runCatching {
                val curString = curProcess.toString()
                val curIndex = sb.indexOf(curString, 0, false)
                val curLength = curString.length
                sb.setSpan(ForegroundColorSpan(curProcessColor), curIndex, curIndex + curLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            return sb
        }

    }
    override fun readArguments(arguments: Bundle?) {
        arguments?.let {
            runCatching {
                roomId = it.getLong("room_id", 0L)
                anchorUdbUserId = it.getLong("anchor_udb_user_id", 0L)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.voiceroom_room_info_dialog
    }

    override fun setupViews() {
        showInfoFragment()
    }

    /**
     * Returns false whenever UserMgr has no user info. Otherwise it compares the logged-in
     * udbUserId with the anchor id from the arguments.
     */
    private fun isCurrentAnchor() : Boolean {
        return if (UserMgr.getInstance().hasUserInfo()) {
            UserMgr.getInstance().udbUserId == anchorUdbUserId
        } else  false
    }

    private fun applyWindowLayout(fragment: LivingAudioRoomPageDialog) {
        fragment.dialog?.let { dialog ->
            runCatching {
                val window = dialog.window
                if (window != null) {
                    val layoutParams: WindowManager.LayoutParams? =
                        window.attributes
                    if (layoutParams != null) {
                        layoutParams.gravity = Gravity.BOTTOM
                        // Anchors and live-playing sessions get fullHeight (504dp). All other
                        // viewers get halfHeight (464dp).
                        layoutParams.height = if (isCurrentAnchor() || LivingRoomManager.getInstance().isLivePlaying) {
                            fullHeight
                        } else {
                            halfHeight
                        }
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // No dimming, so the room behind stays fully visible.
                        layoutParams.dimAmount = 0f
                        window.setAttributes(layoutParams)
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    fun showWebLevelPage() {
        // Returns while detached, because childFragmentManager throws when the fragment has no
        // host.
        if (context == null) {
            return
        }

        runCatching {
            // The anchor id here comes from LivingRoomManager, not from the anchorUdbUserId
            // argument.
            val url = "${UrlUtil.appendAppParams(Constant.VOICE_MAIN_LEVEL_URL)}&_anchorid=${LivingRoomManager.getInstance().currentAnchorId}"
            val webFragment = LivingWebFragment.newInstance(false)
            webFragment.setNodeAnimatorEnabled(false)
            webFragment.setUrl(url)
            webFragment.setFullScreen(true)

            webFragment.setOpenDialogListener(object : ActivityWebFragment.IOpenDialog {
                override fun onOpenFragment(type: String) {}

                // Gift panel callbacks are relayed to the message bus, each under its own key: the
                // tab type when the panel opens, the gift id when it closes.
                override fun onGiftPanelOpened(tabType: Int) {
                    NiMoMessageBus.getInstance()
                        .getObservable("open_gift_dialog_by_tabtype")
                        .setValue(tabType)
                }

                override fun onGiftPanelClosed(giftId: Int) {
                    NiMoMessageBus.getInstance()
                        .getObservable("open_gift_dialog")
                        .setValue(giftId)
                }

                override fun onOpenDialog(
                    url: String,
                    type: String,
                    mask: String
                ) {
                }
            })

            // Replaces into container, which is a different view from the fragment_container used
            // by the info and member pages.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, webFragment, "LivingWebFragment")
                .commitAllowingStateLoss()
        }
    }

    @SuppressLint("RestrictedApi")
    fun showInfoFragment() {
        if (context == null) {
            return
        }
        // replace removes whatever page is already in fragment_container, so the info and member
        // pages do not stack.
        runCatching {
            val infoFragment = LivingAudioPageInfoFragment.newInstance(roomId, anchorUdbUserId)
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, infoFragment, "LivingAudioPageInfoFragment")
                .commitAllowingStateLoss()
        }
    }

    @SuppressLint("RestrictedApi")
    fun showMemberFragment() {
        if (context == null) {
            return
        }
        runCatching {
            val infoFragment = LivingAudioPageMemberFragment.newInstance(roomId, anchorUdbUserId)
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, infoFragment, "LivingAudioPageMemberFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the close event reaches the sheet for
        // its whole lifetime.
        EventBusManager.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VoiceMainInfoPageCloseEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        BadTokenHandler.runWhenWindowAttached(view) {
            applyWindowLayout(this)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            // Showing is skipped once the manager's state is saved, because the commit inside show
            // would then throw. Any other exception is swallowed, so the sheet may silently not
            // appear.
            if (!manager.isStateSaved) {
                super.show(manager, tag)
            }
        }
    }

}
