/*
 * Shows a bottom dialog that asks whether to turn an anchor's reception seat on or off. The
 * arguments give the anchor id and the current type, setupViews picks the prompt text from that
 * type, and confirm sends the new state through the hospitality view model and then dismisses.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioHospitalityViewModel

class HospitalityChooiseDialog : BaseBottomDialogFragment() {

    private var statusText: TextView? = null

    private var anchorUserId: Long = 0
    private var receptionType = 0
    private var viewModel: LivingAudioHospitalityViewModel? = null

    override fun readArguments(bundle: Bundle?) {
        bundle?.apply {
            // runCatching swallows read failures, which leaves anchorUserId and receptionType at
            // 0.
            runCatching {
                anchorUserId = this.getLong("anchorUdbUserId")
                receptionType = this.getInt("type") // 0：开启接待位 1: 关闭接待位
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hospitality_chooise
    }

    override fun setupViews() {
        statusText = contentView?.findViewById(R.id.hospitality_status_text)
        contentView?.findViewById<View>(R.id.hospitality_cancel_btn)?.setOnClickListener { dismissAllowingStateLoss() }
        // Any type other than 1 is handled like 0.
        if (receptionType == 1) {
            statusText?.setText(R.string.voiceroom_receptionseat_off)
        } else {
            statusText?.setText(R.string.voiceroom_receptionseat_on)
        }
        contentView?.findViewById<View>(R.id.hospitality_confirm_btn)?.setOnClickListener {
            // Example: type 1 sends updateEntertain(id, 0), and type 0 sends updateEntertain(id,
            // 1).
            if (receptionType == 1) {
                viewModel?.updateEntertain(anchorUserId, 0)
            } else {
                viewModel?.updateEntertain(anchorUserId, 1)
            }
            dismissAllowingStateLoss()
        }
        // Fetched after the listener is set, but before any click can run; it is scoped to this
        // dialog.
        viewModel = ViewModelProviders.of(this).get(LivingAudioHospitalityViewModel::class.java)
    }

    companion object {
        fun create(anchorUserId: Long, receptionType: Int): HospitalityChooiseDialog {
            val bundle = Bundle()
            val dialog = HospitalityChooiseDialog()
            // The keys "anchorUdbUserId" and "type" must match readArguments.
            bundle.putLong("anchorUdbUserId", anchorUserId)
            bundle.putInt("type", receptionType)
            dialog.arguments = bundle
            return dialog
        }
    }
}
