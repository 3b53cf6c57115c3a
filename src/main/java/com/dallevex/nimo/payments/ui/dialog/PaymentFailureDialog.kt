/*
 * Shows a payment failure dialog with an error code, error text, a dismiss button and a feedback
 * link. setErrorCode and setErrorInfo only store strings; createView copies them into the text
 * views. They must therefore be called before createView, and later calls do not update what is
 * shown.
 */
package com.dallevex.nimo.payments.ui.dialog

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

class PaymentFailureDialog(activity: Activity) : BaseDialog(activity) {

    private lateinit var dialogPositiveBtn: TextView
    private lateinit var dialogFeedback: TextView
    private lateinit var tvErrorCode: TextView
    private lateinit var tvErrorInfo: TextView
    /**
     * A null value gives the matching TextView empty text.
     */
    private var errorCode: String? = null
    private var errorInfo: String? = null

    private fun onDismissClick(v: View) {
        this.dismiss()
    }

    /**
     * Builds the same link text as the canceled dialog, but its click opens the feedback screen
     * without extras. If indexOf returns -1, the text is left unstyled.
     */
    private fun buildFeedbackText(): CharSequence {
        val tagStr = ResourceUtils.getString(R.string.topup_popups_live_feedback2)
        val detailStr = String.format(ResourceUtils.getString(R.string.topup_popups_live_feedback), tagStr)
        val wordStart = detailStr.indexOf(tagStr)
        val spannableString = SpannableStringBuilder(detailStr)
        if (wordStart in 0 until detailStr.length) {
            try {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@PaymentFailureDialog.dismiss()
                        PageFly.startPage(this@PaymentFailureDialog.getActivity(), "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity")

                    }
                }, wordStart, detailStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val colorSpan = ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_622DF7))
                spannableString.setSpan(colorSpan, wordStart, detailStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return spannableString
    }

    override fun createView(activity: Activity?, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.payments_dialog_payment_failure, null)
        // The layout reuses the canceled dialog's button and feedback id names; this button only
        // dismisses.
        dialogPositiveBtn = view.findViewById(R.id.payment_canceled_dialog_positive_btn)
        dialogPositiveBtn.setOnClickListener { onDismissClick(it) }
        dialogFeedback = view.findViewById(R.id.payment_canceled_dialog_feedback)
        tvErrorCode = view.findViewById(R.id.payment_failure_error_code)
        tvErrorInfo = view.findViewById(R.id.payment_failure_error_info)
        tvErrorCode.text = errorCode
        tvErrorInfo.text = errorInfo
        dialogFeedback.text = buildFeedbackText()
        // Without LinkMovementMethod, taps on the ClickableSpan would be ignored.
        dialogFeedback.movementMethod = LinkMovementMethod.getInstance()
        return view
    }

    /**
     * Takes effect only if called before createView runs.
     */
    fun setErrorCode(errorCode: String?) {
        this.errorCode = errorCode
    }

    fun setErrorInfo(errorInfo: String?) {
        this.errorInfo = errorInfo
    }
}
