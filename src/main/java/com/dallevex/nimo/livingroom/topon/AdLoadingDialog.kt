/*
 * Shows a small, non-cancellable waiting dialog with a three-second countdown that ticks once a
 * second on the main thread. Each tick lowers the count and refreshes the text. The dialog closes
 * early once the callback's shouldDismiss returns true, or at zero after calling onFinished.
 * Showing, reaching zero and closing are each reported with an id mapped from the scenario, and
 * closing also reports how long the dialog was up and whether the icon was tapped.
 */
package com.dallevex.nimo.livingroom.topon

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.content.DialogInterface

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.databinding.DialogLayoutToponAdLoadingBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.topon.report.AdLoadingDialogReport
import com.dallevex.nimo.utils.ResourceUtils

class AdLoadingDialog : BaseBindingDialogFragment<DialogLayoutToponAdLoadingBinding>(R.layout.dialog_layout_topon_ad_loading){

    private var scenarioId: String? = null
    private var startTime = 0L
    private var clicked = false

    interface Callback {
        fun shouldDismiss(): Boolean

        fun onFinished()
    }

    private var callback: Callback? = null

    // seconds left before the dialog closes by itself
    private var countdown = 3L

    private val handler by lazy { createHandler() }
    private val countdownTask: Runnable by lazy { createCountdownTask() }

    companion object {
        /**
         * scenarioId travels in the arguments bundle, while the callback is only set on this
         * instance's field.
         */
        fun newInstance(scenarioId: String, callback: Callback): AdLoadingDialog {
            val args = Bundle().apply {
                putString("param_scenarioId", scenarioId)
            }
            val fragment = AdLoadingDialog().apply {
                arguments = args
            }
            fragment.callback = callback
            return fragment
        }
    }

    override fun initArguments(bundle: Bundle?) {
        scenarioId = bundle?.getString("param_scenarioId")
    }

    override fun initView() {
        updateCountdownText()
        binding.container.setRoundCorners(DisplayUtil.a(context, 8f))

        binding.icon.setOnClickListener {
            clicked = true
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.transparent_dialog_fragment_animation)

        setWindowWidth(DisplayUtil.a(context, 208f))
        setWindowHeight(DisplayUtil.a(context, 108f))

        // Back presses and outside taps are ignored, leaving the icon, the callback and the
        // countdown to close the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending tick, so none runs after the view whose binding the tick writes to is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // startTime is set in onViewCreated, so this is the time shown in milliseconds. The last
        // argument is 1 if the icon closed the dialog, else 0.
        val duration = System.currentTimeMillis() - startTime
        AdLoadingDialogReport.reportLoadingDuration(toReportId(scenarioId), duration, if (clicked) 1 else 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTime = System.currentTimeMillis()
        scheduleCountdown()
        AdLoadingDialogReport.reportLoadingDialogShow(toReportId(scenarioId))
    }

    private fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    private fun scheduleCountdown() {
        handler.postDelayed(countdownTask, 1000L)
    }

    /**
     * With countdown at 3, the ticks at 1 s and 2 s leave 2 and then 1, and each reschedules
     * unless shouldDismiss is true. The tick at 3 s reaches 0, calls onFinished, reports the retry
     * toast and dismisses. An early dismissal through shouldDismiss skips onFinished.
     */
    private fun createCountdownTask(): Runnable {
        return Runnable {
            decrementCountdown()
            val hasCountdown = countdown > 0
            if (!hasCountdown) {
                callback?.onFinished()
                AdLoadingDialogReport.reportRetryToastShow(toReportId(scenarioId))
            }
            if (isCallbackSatisfied() || !hasCountdown) {
                dismissAllowingStateLoss()
            } else {
                scheduleCountdown()
            }
        }
    }

    private fun decrementCountdown() {
        countdown--
        updateCountdownText()
    }

    private fun updateCountdownText() {
        binding.textView.text = ResourceUtils.getFormattedString(R.string.topon_waitreciprocalpopup, "${countdown}s")
    }

    private fun isCallbackSatisfied(): Boolean {
        return callback?.shouldDismiss() ?: false
    }

    /**
     * Null or any unlisted scenario maps to an empty report id.
     */
    private fun toReportId(scenarioId: String?): String {
        return when (scenarioId) {
            "article" -> "article"
            "new_user_task" -> "daily_tasks"
            "userBoxSurprise" -> "surprisebox"
            "userBox1" -> "1"
            "userBox2" -> "2"
            "userBox3" -> "3"
            "userBox4" -> "4"
            "userBox6" -> "6"
            else -> ""
        }
    }
}
