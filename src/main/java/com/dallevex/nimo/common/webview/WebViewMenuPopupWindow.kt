/*
 * Drop-down menu for a web view title bar, offering share, screenshot and refresh items. The popup
 * and its data binding are built once during construction, with click listeners that forward to a
 * MenuCallback and then dismiss the popup. show decides which items are visible from the share and
 * game data, reports an add-to-desktop exposure, and posts the actual showing to the anchor view's
 * queue. Dismissal clears the callback, so setMenuCallback must be called again before each show
 * for clicks to reach a caller.
 */
package com.dallevex.nimo.common.webview

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.DataBindingUtil
import com.dallevex.nimo.common.shortcut.ShortcutReport
import com.dallevex.nimo.common.webview.web.plugin.callback.GameMenuData
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.databinding.LayoutWebViewTitleMenuPopupBinding
import com.dallevex.nimo.share.event.LivingShareEvent
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil

class WebViewMenuPopupWindow(mContext: Context) {
    /**
     * Used to inflate the layout and to check, when the context is an Activity, whether it is
     * finishing before the menu is shown.
     */
    private val context: Context
    /**
     * Assigned in setupPopup, which init runs before bindClickListeners. Swapping that order would
     * read the binding before it is set and throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutWebViewTitleMenuPopupBinding
    private var popupWindow: PopupWindow? = null
    private var menuCallback: MenuCallback? = null

    interface MenuCallback {
        fun onShare()
        fun onScreenshot()
        fun refresh()
    }

    init {
        context = mContext
        setupPopup()
        bindClickListeners()
    }

    fun setMenuCallback(menuCallback: MenuCallback?) {
        this.menuCallback = menuCallback
    }

    private fun setupPopup() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            2131493381,
            null,
            false
        )
        val popupView: View = binding.root
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.setOnDismissListener {
            clearMenuCallback()
        }
        this.popupWindow = popupWindow
    }

    fun show(anchorView: View?, mShareEventData: LivingShareEvent.ShareEventData?, mGameMenuData: GameMenuData?) {
        val shareVisible = mShareEventData != null
        // The add-to-desktop row needs game data whose gameId is not "0". A gameId of "0" or null
        // data hides the row and skips the report.
        val addToDesktopVisible = mGameMenuData != null && "0" != mGameMenuData.gameId
        if(mGameMenuData != null && "0"!= mGameMenuData.gameId){
            ShortcutReport.reportAddToDesktopShow(mGameMenuData.gameId)
        }
        // Showing is posted to the anchor view's queue. A null anchor shows nothing, but the
        // exposure report above has already been sent.
        anchorView?.post{ showMenu(shareVisible, addToDesktopVisible,anchorView)}
    }

    fun hide() {
        // Errors from dismiss are logged instead of being propagated to the caller.
        try {
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        } catch (t: Throwable) {
            LogUtil.error(TAG, "hide error=$t")
        }
    }

    private fun bindClickListeners() {
        // The callback runs before hide(); hide triggers the dismiss listener, which then clears
        // the callback.
        binding.tvShare.setOnClickListener {
            if (menuCallback != null) {
                menuCallback!!.onShare()
            }
            hide()
        }
        binding.tvAddScreenshot.setOnClickListener {
            if (menuCallback != null) {
                menuCallback!!.onScreenshot()
            }
            hide()
        }
        binding.tvRefresh.setOnClickListener {
            if (menuCallback != null) {
                menuCallback!!.refresh()
            }
            hide()
        }
    }

    private fun clearMenuCallback() {
        menuCallback = null
    }

    private fun showMenu(
        shareVisible: Boolean,
        addToDesktopVisible: Boolean,
        anchorView: View
    ) {
        // Showing is skipped while the host Activity is finishing. A non-Activity context skips
        // this check.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing) return
        }
        // The binding is reused across shows, so item visibility is reset on every call.
        if (shareVisible) {
            binding.tvShare.setVisible()
        } else {
            binding.tvShare.setGone()
        }
        if (addToDesktopVisible) {
            binding.tvAddScreenshot.setVisible()
        } else {
            binding.tvAddScreenshot.setGone()
        }
        try {
            if (popupWindow != null) {
                // Anchored below the view's end edge with zero offsets; any error is logged.
                if (CommonUtil.isRtlLocale()) {
                    PopupWindowCompat.showAsDropDown(popupWindow!!, anchorView, 0, 0, Gravity.END)
                } else {
                    PopupWindowCompat.showAsDropDown(popupWindow!!, anchorView, 0, 0, Gravity.END)
                }
            }
        } catch (t: Throwable) {
            LogUtil.error(TAG, "showAsDropDown error=$t")
        }
    }

    companion object {
        private const val TAG = "WebViewMenuPopupWindow"
    }
}
