/*
 * Shows a bottom sheet with reset, switch and cancel actions for the voice room charm feature.
 * Which actions appear depends on whether the shared charm manager reports existing operations.
 * Reset and switch do no work here: each posts a LivingCharmEvent with its own code on the event
 * bus, for whichever subscriber handles it, and then closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.event.LivingCharmEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.utils.ResourceUtils

class VoiceCharmOperateDialog : BaseDialogFragment() {

    lateinit var tvReset: TextView
    lateinit var tvSwitch: TextView
    lateinit var tvCancel: TextView


    override fun onConfigureWindow(window: Window) {
        // Anchors the window to the bottom of the screen, spanning the full width, with its height
        // wrapping the inflated content.
        window.setWindowAttributesWithAnim(0f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_vocie_charm_operate, container, false)
        tvReset = view.findViewById(R.id.tv_reset)
        tvSwitch = view.findViewById(R.id.tv_switch)
        tvCancel = view.findViewById(R.id.tv_cancel)

        // The state is read once, when the view is created; if operations exist, the switch button
        // gets the turn-off label and reset is shown, otherwise it gets the turn-on label and
        // reset is hidden.
        if(LivingAudioManager.getInstance().charmManager.hasOperations()){
            tvSwitch.text = ResourceUtils.getString2(R.string.voiceroom_calculator_turnoff)
            tvReset.visibility = View.VISIBLE
        }else{
            tvSwitch.text = ResourceUtils.getString2(R.string.voiceroom_calculator_turnon)
            tvReset.visibility = View.GONE
        }

        tvReset.setOnClickListener {
            // Posting is skipped when nothing is subscribed, so the click then only closes the
            // dialog.
            EventBusManager.postIfHasSubscriber(LivingCharmEvent(1072))
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        tvSwitch.setOnClickListener {
            EventBusManager.postIfHasSubscriber(LivingCharmEvent(1073))
            dismissAllowingStateLoss()
        }
        tvCancel.setOnClickListener { dismissAllowingStateLoss() }

        return view
    }
}
