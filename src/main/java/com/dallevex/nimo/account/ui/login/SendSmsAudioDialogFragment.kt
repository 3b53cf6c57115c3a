/*
 * A dialog with one line of voice-verification text, built from a format template with the action
 * text and a fixed phone number filled in. When no countdown is running, the action text is a
 * coloured, underlined ClickableSpan that forwards to IOnClickListener. While a countdown runs, it
 * is grey and underlined with the remaining count appended, and nothing is clickable. Callers
 * drive it through updateCountdown, and the OK button only dismisses it.
 */
package com.dallevex.nimo.account.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class SendSmsAudioDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): SendSmsAudioDialogFragment {
            val fragment = SendSmsAudioDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var rootView: View? = null
    private var voiceCodeText: TextView? = null
    private var positiveButton: TextView? = null

    private val phoneNumber = "(+1)555-010-0100"
    /**
     * Reused for every prompt: each call clears its text and spans before appending, so old spans
     * never carry over.
     */
    private val callPromptText = SpannableStringBuilder()

    private val countdownText = SpannableStringBuilder()

    private var clickListener: IOnClickListener? = null

    interface IOnClickListener {
        fun onClick(indexMsg: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        val args = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.send_sms_audio_dialog, null, false)
        voiceCodeText = rootView?.findViewById(R.id.tv_voice_code)
        positiveButton = rootView?.findViewById(R.id.btn_positive)

        positiveButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val callVoice = ResourceUtils.getString(R.string.voice_vertification_call1)
        val indexMsg = ResourceUtils.getString(R.string.voice_vertification_accept)
        showCallPrompt(callVoice, indexMsg)
    }

    /**
     * Shows the prompt with [indexMsg] as a clickable, underlined part.
     */
    private fun showCallPrompt(sourceMsg: String, indexMsg: String) {
        // The span starts at the template's first "%", which equals where the formatted indexMsg
        // begins only when that placeholder comes first and nothing before it changes length. For
        // "Press %1$s now", "%" is at 6, so the span runs from 6 to 6 + indexMsg.length. If the
        // template has no "%", lastIndex is -1, and setSpan would be given a negative start.
        val lastIndex = sourceMsg.indexOf("%", startIndex = 0)
        val content = sourceMsg.format(indexMsg, phoneNumber)
        callPromptText.clear()
        callPromptText.clearSpans()
        callPromptText.append(content)
        val accessibility =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.onClick(indexMsg)
                    }
                }
        // Clicks only reach this ClickableSpan because a LinkMovementMethod is set on the TextView
        // below.
        callPromptText.setSpan(accessibility, lastIndex, (indexMsg).length + lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        callPromptText.setSpan(UnderlineSpan(), lastIndex, indexMsg.length + lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val callPromptSpan = ForegroundColorSpan(resources.getColor(R.color.common_color_f2ffc000))
        callPromptText.setSpan(
            callPromptSpan, lastIndex, (indexMsg).length + lastIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        voiceCodeText?.text = callPromptText
        // A fully transparent highlight keeps the tapped span from being shaded.
        voiceCodeText?.highlightColor = Color.parseColor("#00FFFFFF")
        voiceCodeText?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun showCountdown(sourceClickMsg: String, indexMsg: String, num: Long) {
        val lastIndex = sourceClickMsg.indexOf("%", startIndex = 0)
        // With indexMsg "Resend" and num 30, clickMsg is "Resend(30)", length 10. The colour span
        // length indexMsg.length + "(30)".length is also 10, so both spans cover the same range.
        val clickMsg = indexMsg.plus("($num)")

        val content = sourceClickMsg.format(clickMsg, phoneNumber)
        countdownText.clear()
        countdownText.clearSpans()
        countdownText.append(content)

        // No ClickableSpan is added here, so the action text cannot be tapped during a countdown.
        countdownText.setSpan(UnderlineSpan(), lastIndex, clickMsg.length + lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val clickMsgSpan = ForegroundColorSpan(ResourceUtils.getColor2(R.color.common_color_b4b4b4))
        countdownText.setSpan(clickMsgSpan, lastIndex, indexMsg.length + lastIndex + "($num)".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        voiceCodeText?.text = countdownText
    }

    fun setClickListener(clickListener: IOnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onConfigureWindow(window: Window?) {
        window?.apply {
            // Applies centring, a 350dp size converted to pixels and WRAP_CONTENT; any exception
            // thrown by applyWindowAttributes is swallowed.
            runCatching {
                applyWindowAttributes(0.5f, Gravity.CENTER,
                    DensityUtil.dip2px(context, 350f), ViewGroup.LayoutParams.WRAP_CONTENT, null)
            }
        }
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog through its own transaction committed with state loss allowed; any
        // exception here is caught and dropped, so the dialog may silently not appear.
        runCatching {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    fun updateCountdown(leftTime: Long) {
        val callVoice = ResourceUtils.getString(R.string.voice_vertification_call1)
        val indexMsg = ResourceUtils.getString(R.string.voice_vertification_resend)
        // At zero, the clickable resend prompt comes back; any other value shows the grey
        // countdown text with that number.
        if (leftTime == 0L) {
            showCallPrompt(callVoice, indexMsg)
        } else {
            showCountdown(callVoice, indexMsg, leftTime)
        }
    }
}
