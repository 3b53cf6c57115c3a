/*
 * Shows a fan-day tip dialog whose description comes from an optional FansDayIntimateRsp passed in
 * the arguments bundle, and whose action button shows a seconds countdown. The response is read in
 * onCreate and applied when the view is built. The countdown runs between onResume and onStop, so
 * it pauses while the dialog is hidden and resumes from the remaining seconds. Tapping the button
 * posts true on the "click_fanday" bus channel and logs a tracking event. The back view dismisses
 * the dialog, and so does the countdown when it runs out.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp

class FanDayTipsFragment : BaseDialogFragment() {
    private lateinit var tvTitle: TextView

    private lateinit var tvDesc: TextView

    private lateinit var tvView: TextView

    private var countDownTimer: CountDownTimer? = null

    private var rsp: FansDayIntimateRsp? = null

    /**
     * Remaining seconds shown on the button. It is never reset, so a restart after onStop
     * continues from where the last countdown stopped rather than from 5.
     */
    private var secondsLeft = 5

    private fun onDismissClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Does not dismiss the dialog; the reaction to the click is left to whoever observes the
     * "click_fanday" channel.
     */
    private fun onFanDayClick(view: View?) {
        NiMoMessageBus.getInstance()
            .getOrCreateObservable("click_fanday", Boolean::class.java)
            .post(true)
        LivingRoomDataTracker.trackFanDayPopupClick(LivingRoomManager.getInstance().currentAnchorId)
    }

    private fun startCountdown() {
        // Cancels any earlier timer so repeated onResume calls never leave two timers decrementing
        // secondsLeft.
        countDownTimer?.cancel()
        updateCountText()
        // The duration follows the remaining seconds: with 3 seconds left the timer runs for 3000
        // ms and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(secondsLeft * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountText()
                secondsLeft--
            }

            override fun onFinish() {
                // Dismisses only when canShowDialog accepts the current activity.
                if (canShowDialog(activity)) {
                    dismissAllowingStateLoss()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun updateCountText() {
        tvView.text = "${getString(R.string.fan_day_3294)} ($secondsLeft)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog)
        isCancelable = true
        // Stays null when newInstance was given null, since the key is then absent from the
        // bundle.
        rsp = arguments?.getParcelable(RSP_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fan_day_layout, null, false)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvView = view.findViewById(R.id.tv_view)
        rsp?.let {
            // With empty or null content, the layout's own description text is kept.
            if (!it.content.isNullOrEmpty()) {
                tvDesc.text = it.content
            }
        }
        val backCloseView = view.findViewById<View>(R.id.fragment_land_items_back)
        backCloseView.setOnClickListener { view: View? ->
            onDismissClick(
                view
            )
        }
        tvView.setOnClickListener { view: View? ->
            onFanDayClick(
                view
            )
        }
        // Logged each time the view is created, not once per fragment instance.
        LivingRoomDataTracker.trackFanDayPopupShow(LivingRoomManager.getInstance().currentAnchorId)
        return view
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    companion object {
        val TAG = "FanDayTipsFragment"
        val RSP_KEY = "FansDayIntimateRsp"

        @JvmStatic
        fun newInstance(rsp: FansDayIntimateRsp?): FanDayTipsFragment {
            val fragment = FanDayTipsFragment().also {
                val bundle = Bundle()
                if (rsp != null) {
                    bundle.putParcelable(RSP_KEY, rsp)
                }
                // Arguments are set even without a response, so onCreate always finds a bundle.
                it.arguments = bundle
            }
            return fragment
        }
    }
}
