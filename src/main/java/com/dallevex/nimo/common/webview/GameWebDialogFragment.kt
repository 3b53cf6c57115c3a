/*
 * Shows an H5 page as a full-screen, bottom-anchored, non-cancelable dialog with a transparent web
 * view and a native close button. The overridden createRootLayout wires that close button and
 * reads the "recordCloseBtn" argument. The JS plugins registered in registerJsCallBacks let the
 * page close the dialog, hide the close button, and update a daily check-in close counter kept in
 * the "home_preference" shared preferences. An EventBus handler opens a user card dialog for
 * events with code 1038, but only while the fragment is resumed and visible.
 */
package com.dallevex.nimo.common.webview

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack
import com.dallevex.nimo.common.webview.web.plugin.callback.UICallBack
import com.dallevex.nimo.event.UserInfoEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment
import com.dallevex.nimo.share.event.LivingShareEvent
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: H5弹窗
 *
 */
class GameWebDialogFragment : WebViewDialogFragment() {

    /**
     * Assigned in createRootLayout and null until then, so callers of getCloseButton must handle
     * null.
     */
    private var closeButton: ImageView? = null
    /**
     * When true, a tap on the native close button also counts as a check-in close.
     */
    private var recordCloseButton = false




    //************************************* 生命周期 start ***********************************
    override fun onStart() {
        super.onStart()
        // The window fills the screen with a 0.3 dim. setAttributes re-applies the edited
        // attributes object to the window, so the gravity and size changes take effect.
        dialog?.apply {
            window?.apply {
                attributes?.gravity = Gravity.BOTTOM
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                setAttributes(attributes)
                setDimAmount(0.3f)
            }
        }
        // A transparent web view lets the dimmed host show through wherever the page leaves its
        // background empty.
        webView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer dismiss the dialog, so closing goes through the
        // close button or the page's close callbacks.
        isCancelable = false
    }
    //************************************* 生命周期 end ***********************************







    override fun registerJsCallBacks() {
        super.registerJsCallBacks()
        webViewManager.registerPlugin("CloseCallBack", object : CloseCallBack() {
            override fun onClose() {
                dismissAllowingStateLoss()
            }

            // A param of "1" increments the counter and "0" resets it; any other value is only
            // logged. For example, with a stored counter of 2, "1" gives 3 and "0" gives 0.
            override fun onCloseWithMessage(params: String) {
                LogUtil.info("DailyCheckIn", "dailySignInOnClose: " + params)
                if ("1" == params) {
                    onCheckInClosed()
                } else if ("0" == params) {
                    SharedPreferenceManager.putInt("home_preference", "daily_check_in_click_x", 0)
                }
            }
        })
        webViewManager.registerPlugin("UICallBack", object : UICallBack {
            override fun onUiReady() {}
            override fun onUiShare(data: LivingShareEvent.ShareEventData) {}
            // The page's dismiss request hides only the native close button; the dialog itself
            // stays open.
            override fun onUiDismiss() {
                getCloseButton()?.let {
                    it.visibility = View.GONE
                }
            }

            override fun setTitle(title: String) {}
            override fun setThemeColor(color: String) {}
        })
    }

    override fun createLoadingView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return inflater!!.inflate(2131493201, container, true)
    }

    override fun createRootLayout(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        val root = inflater.inflate(2131493162, container, false) as ViewGroup
        closeButton = root.findViewById(R.id.iv_close)
        // The listener reads recordCloseButton at click time, so the assignment made below, after
        // the listener is set, still applies. A missing argument leaves it false.
        closeButton?.setOnClickListener {
            if (recordCloseButton) {
                LogUtil.info("DailyCheckIn", "dailySignInOnClose: 1 by app close btn")
                onCheckInClosed()
            }
            dismissAllowingStateLoss()
        }
        recordCloseButton = arguments?.getBoolean("recordCloseBtn") ?: false
        return root
    }

    fun getCloseButton(): ImageView? {
        return closeButton
    }

    // Counts daily check-in dialog closes in the home preferences
    private fun onCheckInClosed() {
        // An absent key reads as 0, so the first close stores 1.
        SharedPreferenceManager.putInt("home_preference", "daily_check_in_click_x",
            SharedPreferenceManager.getInt("home_preference", "daily_check_in_click_x", 0) + 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventComing(eventCenter: UserInfoEvent) {
        // Events that arrive while the dialog is paused or hidden are dropped, so they open no
        // card.
        if (isResumed && isVisible) {
            when (eventCenter.code) {
                1038 -> {
                    (eventCenter.data as UserInfoEvent.UserInfoData).apply {
                        // The card is shown on the activity's fragment manager only if build
                        // returns a DialogFragment; any other result is discarded.
                        UserCardDialog.AudienceUserCardBuilder(this.userId)
                                .setFrom(this.nickName)
                                .setMysteryUser(this.loggedIn).build().apply {
                                    if (this is DialogFragment) {
                                        show(requireActivity().supportFragmentManager, "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog")
                                    }
                                }
                    }
                }
            }
        }
    }
}
