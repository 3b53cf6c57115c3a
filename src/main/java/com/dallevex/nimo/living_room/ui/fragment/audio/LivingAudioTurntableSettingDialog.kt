/*
 * Shows a centered dialog where the user picks a pay amount and a participant count for a
 * turntable, asks TurnViewModel to start it, and reacts to the reply. onCreateView finds the
 * views, then onViewCreated fills in defaults, reads the room arguments and wires the click
 * handlers and the LiveData observer, so clicks work only after it has run. The two picker rows
 * open a child LivingAudioTurntableDataSettingDialog whose selection is written back into the text
 * views. onStartClicked later parses those same text views, so the labels are the only place the
 * chosen values are kept.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.GoldSlotEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.TurnViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.turntableservant.PayInfo
import com.calnorel.wup.turntableservant.StartTurntableRsp
import com.calnorel.wup.turntableservant.TurntableSettingInfo

class LivingAudioTurntableSettingDialog : BaseDialogFragment() {

    private var rootView: View? = null
    private var payAmountText: TextView? = null
    private var participantCountText: TextView? = null
    private var closeButton: ImageView? = null
    private var ruleButton: TextView? = null
    private var startButton: TextView? = null
    private var payAmountButton: View? = null
    private var participantButton: View? = null
    private var autoParticipantCheckBox: CheckBox? = null

    /**
     * These stay 0 until onViewCreated copies them from the arguments. roomLcid is nullable
     * because Bundle.getString can return null, so callers pass it on with `?: ""`.
     */
    private var udbUserId: Long = 0L
    private var roomId: Long = 0L
    private var roomLcid: String? = ""
    private var turnViewModel: TurnViewModel? = null

    /**
     * Both picker rows reuse this one field, so each click replaces the reference to the previous
     * picker.
     */
    private var dataSettingDialog: LivingAudioTurntableDataSettingDialog? = null
    private var ruleDialog: LivingAudioTurntableRuleDialog? = null


    companion object {

        /**
         * These keys must match the ones read back in onViewCreated; a mismatch would silently
         * leave the ids at 0.
         */
        fun newInstance(udbUserId: Long, roomId: Long, roomLcid: String) = LivingAudioTurntableSettingDialog().apply {
            arguments = Bundle().apply {
                putLong("udbUserId", udbUserId)
                putLong("roomId", roomId)
                putString("room_lcid", roomLcid)
            }
        }
    }


    /**
     * The first entry of each list is the default shown when the dialog opens. The whole list is
     * what the picker offers.
     */
    private val payOptions = listOf(100, 500, 1000, 5000, 10000)
    private val participantOptions = listOf(2, 3, 4, 5, 6)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with a null parent, so its root layout params are not applied
        // here; the window size comes from onConfigureWindow instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_living_audio_turntable_dialog, null, false)
        payAmountText = rootView?.findViewById(R.id.id_turntable_dialog_paid)
        participantCountText = rootView?.findViewById(R.id.id_turntable_dialog_participant)
        closeButton = rootView?.findViewById(R.id.id_turntable_dialog_close)
        ruleButton = rootView?.findViewById(R.id.id_turntable_dialog_rule)
        startButton = rootView?.findViewById(R.id.id_turntable_dialog_start)
        payAmountButton = rootView?.findViewById(R.id.id_layout_turntable_paid_amount)
        participantButton = rootView?.findViewById(R.id.id_layout_turntable_participant_num)
        autoParticipantCheckBox = rootView?.findViewById(R.id.id_turntable_dialog_checkbox)

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        turnViewModel = ViewModelProviders.of(this).get(TurnViewModel::class.java)
        // Defaults are set before the arguments are read, and the user can overwrite them later
        // through the pickers.
        payAmountText?.text = "${payOptions.first()}"
        participantCountText?.text = "${participantOptions.first()}"
        arguments?.let {
            udbUserId = it.getLong("udbUserId")
            roomId = it.getLong("roomId")
            roomLcid = it.getString("room_lcid")
        }
        closeButton?.setOnDebounceClickListener { v -> onCloseClicked(v!!) }
        ruleButton?.setOnDebounceClickListener { v -> onRuleClicked(v!!) }
        startButton?.setOnDebounceClickListener { v -> onStartClicked(v!!) }
        // Each value emitted by the view model, including null, is passed to onTurntableResult
        // while this fragment's lifecycle is active.
        turnViewModel?.getTurntableLiveData()?.observe(this, Observer { turntableResult -> onTurntableResult(turntableResult) })
        payAmountButton?.setOnDebounceClickListener { v -> onPayAmountClicked(v!!) }
        participantButton?.setOnDebounceClickListener { v -> onParticipantClicked(v!!) }
    }

    override fun onConfigureWindow(dialogWindow: Window?) {
        try {
            // Places the dialog at the center, with width and height wrapping the content.
            dialogWindow?.setWindowAttributesWithAnim(0.65f, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null)
        } catch (x: Throwable) {
            // window styling is best effort; failures are ignored
        }
    }


    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw. Any other failure is printed and shown as a short toast.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShortText("dialog error")
        }
    }


    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRuleClicked(view: View) {
        ruleDialog = LivingAudioTurntableRuleDialog.newInstance(udbUserId, roomId, roomLcid ?: "")
        ruleDialog?.show(childFragmentManager, "LivingAudioTurntableDialog")
    }

    private fun onStartClicked(view: View) {
        val setting = TurntableSettingInfo()
        setting.iCreateType = 2
        setting.iTurntableType = 1
        // toInt parses the label, which only ever holds a number from participantOptions; for
        // example, picking 4 sets "4", which becomes iParticipantNum 4.
        setting.iParticipantNum = participantCountText?.text.toString().toInt()
        // An unchecked or missing checkbox both map to 0.
        setting.iAutoParticipant = if (autoParticipantCheckBox?.isChecked == true) 1 else 0
        val pay = PayInfo()
        pay.iPayType = 3008
        // Parsed the same way from the pay label; choosing 500 in the picker gives iPayNum 500.
        pay.iPayNum = payAmountText?.text.toString().toInt()
        setting.tPayInfo = pay

        // No result comes back here. The response arrives asynchronously through the LiveData
        // observed in onViewCreated.
        turnViewModel?.startTurntable(udbUserId, roomId, setting)
    }

    private fun onTurntableResult(audioTurnResult: StartTurntableRsp?) {
        if (null != audioTurnResult) {
            LogUtil.info("LivingAudioTurntableSettingDialog", "LivingAudioTurntableSettingDialog : audioTurnResult id: ${audioTurnResult.sTurnId}, code: ${audioTurnResult.iErrCode}, msg:${audioTurnResult.sErrMsg}")
            // Code 0 means success. Code 3001 shows a local string resource instead of the server
            // text. Every other code shows the server's sErrMsg as is.
            when (audioTurnResult.iErrCode) {
                0 -> {
                    onTurntableStarted()
                }
                3001 -> {
                    ToastUtil.showShortText(resources.getString(R.string.luckyturntable_insufficient))
                }
                else -> {
                    ToastUtil.showShortText(audioTurnResult.sErrMsg)
                }
            }
        } else {
            LogUtil.info("LivingAudioTurntableSettingDialog", "LivingAudioTurntableSettingDialog : audioTurnResult null")
        }
        // The dialog closes after every result, including null and error replies.
        dismissAllowingStateLoss()
    }

    private fun onTurntableStarted() {
        DataTrackerManager.getInstance().onEvent("usr/click/Luckyturntable_entry", null)
        // When user info is present, the event is posted only if the current room id equals the
        // user's id; otherwise this method does nothing more, and the caller still dismisses.
        if (UserMgr.getInstance().hasUserInfo()) {
            if (LivingRoomManager.getInstance().currentRoomId == UserMgr.getInstance().userId) {
                EventBusManager.postIfHasSubscriber(GoldSlotEvent(3, true, false, "LuTurnWebFragment"))
                dismissAllowingStateLoss()
            }
        } else {
            // With no user info, a toast is shown and the login screen is opened from this
            // fragment, carrying the bundle below.
            ToastUtil.showShortResource(R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "other")
            bundle.putInt("templateType", 3)
            bundle.putInt("businessType", 3)
            LoginUtil.openLoginFromFragment(this, 4000, bundle)
        }
    }


    private fun onPayAmountClicked(view: View) {
        // Both pickers use the same tag on childFragmentManager. Only the data list and the label
        // that gets updated differ.
        dataSettingDialog = LivingAudioTurntableDataSettingDialog.newInstance(udbUserId, roomId, roomLcid ?: "")
        dataSettingDialog?.setData(payOptions)
        dataSettingDialog?.setOnItemSelectListener(object : LivingAudioTurntableDataSettingDialog.OnItemSelectListener {
            override fun onItemSelected(data: Int) {
                // The label written here is the value onStartClicked later parses into iPayNum.
                payAmountText?.text = data.toString()
            }
        })
        dataSettingDialog?.show(childFragmentManager, "LuckyTurntableDataSettingDialog")
    }

    private fun onParticipantClicked(view: View) {
        dataSettingDialog = LivingAudioTurntableDataSettingDialog.newInstance(udbUserId, roomId, roomLcid ?: "")
        dataSettingDialog?.setData(participantOptions)
        dataSettingDialog?.setOnItemSelectListener(object : LivingAudioTurntableDataSettingDialog.OnItemSelectListener {
            override fun onItemSelected(data: Int) {
                // Updates the label that onStartClicked parses into iParticipantNum.
                participantCountText?.text = data.toString()
            }
        })
        dataSettingDialog?.show(childFragmentManager, "LuckyTurntableDataSettingDialog")
    }

}
