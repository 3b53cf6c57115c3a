/*
 * Shows a dialog fragment whose content is the dialog_ad_video_view layout, with window attributes
 * that include Gravity.BOTTOM. It reads an optional user id and position from its arguments in
 * onCreate and routes taps on click_layout to onDialogClick.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.libpayment.R

class AdTpVideoDialog : BaseDialogFragment() {

    companion object

    private var rootView : View? = null
    private var clickLayout : FrameLayout? = null

    private var userId : Long = 0L
    private var position : Int = 0

    override fun onConfigureWindow(window: Window?) {
        window ?: return
        // Any exception from applying the attributes is swallowed, so the dialog still shows.
        kotlin.runCatching {
            window.applyWindowAttributes(
                0.3f,
                Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                null
            )
        }
    }

    override fun dismiss() {
        runCatching {
            // Allowing state loss avoids the exception that comes from dismissing after the host
            // has saved its state; any other failure is only printed.
            dismissAllowingStateLoss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog title; the theme comes from the payment library's
        // Dialog_DatePicker style.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {
            // Each argument is read only when its key exists, so a missing one keeps its default
            // of 0.
            kotlin.runCatching {
                if (it.containsKey("udbUserId")) {
                    userId = it.getLong("udbUserId")
                }

                if(it.containsKey("position")){
                    position = it.getInt("position")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_video_view, null, false)
        clickLayout = rootView?.findViewById(R.id.click_layout)
        clickLayout?.setOnClickListener {
            onDialogClick(it)
        }
        return rootView
    }

    private fun onDialogClick(view: View) {

    }
}
