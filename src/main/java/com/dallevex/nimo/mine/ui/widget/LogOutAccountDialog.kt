/*
 * A confirmation dialog shown before an account is logged out. The user id arrives through the
 * arguments, the view is inflated by hand, onStart widens and dims the window, and onViewCreated
 * tracks the show and wires the buttons. Cancel only tracks the click and dismisses. Continue
 * opens the GDPR account page in the in-app browser, then tracks the click and dismisses.
 */
package com.dallevex.nimo.mine.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R

import huya.com.libcommon.utils.Constant

class LogOutAccountDialog: BaseDialogFragment() {

    private var subtitleText: TextView? = null
    private var titleText: TextView? = null
    private var cancelButton: TextView? = null
    private var continueButton: TextView? = null
    private var contentView: View? = null
    /**
     * Filled from the udb_user_id argument in onCreate.
     */
    private var udbUserId: Long = 0

    companion object {

        fun newInstance(udbUserId: Long): LogOutAccountDialog {
            return LogOutAccountDialog().apply {
                arguments = Bundle().apply {
                    putLong("udb_user_id", udbUserId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {
            // Any failure while reading the bundle is swallowed, and udbUserId stays 0, as it also
            // does when the key is absent.
            kotlin.runCatching {
                if(it.containsKey("udb_user_id")) {
                    udbUserId = it.getLong("udb_user_id")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout's own root size params are dropped and onStart
        // decides the width.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_log_out_account, null, false)
        titleText = contentView?.findViewById(R.id.titleText)
        subtitleText = contentView?.findViewById(R.id.subtitleText)
        cancelButton = contentView?.findViewById(R.id.cancelButton)
        continueButton = contentView?.findViewById(R.id.continueButton)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows its dialog during super.onStart. The attributes are then changed
        // and written back, because assigning them to the window is what applies them. runCatching
        // keeps a failure here from crashing.
        if(dialog != null) {
            kotlin.runCatching {
                activity?.let { activity ->
                    val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
                    lp?.let {
                        // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.65 darkens
                        // what lies behind fairly strongly. MATCH_PARENT replaces the dialog's
                        // narrower default width.
                        lp.dimAmount = 0.65f
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT
                        dialog?.window?.attributes = lp
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataTrackerManager.getInstance().track("show/logout_account_popup", null)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        cancelButton?.setOnClickListener {
            val extraMap = HashMap<String, String>()
            extraMap["button_name"] = "cancel"
            DataTrackerManager.getInstance().track("click/logout_account_popup", extraMap)
            dismissAllowingStateLoss()
        }
        continueButton?.setOnClickListener {
            // The browser gets an empty title, and requestCode 10001 travels in its extras bundle.
            val gdprUrl = JsUrlBuilder().startUrl(Constant.GDPR_ACCOUNT_URL).build()
            val bundle = Bundle().apply {
                putInt("requestCode", 10001)
            }
            WebBrowserActivity.launch(context, gdprUrl, "", bundle)
            val extraMap = HashMap<String, String>()
            extraMap["button_name"] = "continue"
            DataTrackerManager.getInstance().track("click/logout_account_popup", extraMap)
            dismissAllowingStateLoss()
        }
    }
}
