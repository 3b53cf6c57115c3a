/*
 * Shows a bottom dialog of seat actions in a voice room: invite, sit down, lock, unlock and
 * cancel. Each action button sends its integer action code, defined in the companion object, to
 * the callback given to setCallback, then closes the dialog. updateSeatState chooses which action
 * buttons are visible from the seat's lock state and whether it is the host seat.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import butterknife.BindView
import com.dallevex.nimo.commons.ui.dialog.base.EasySizeDialog
import com.dallevex.nimo.libpayment.R

/**
 * @description: 语音管理员权限弹窗
 **/
class VoiceManagerDialog(context: Context) : EasySizeDialog(context, R.style.Dialog) {

    /**
     * Receives one of the ACTION_ codes; while null, the action buttons only close the dialog.
     */
    private var callback: ((action: Int) -> Unit)? = null

    /**
     * Applies the seat state right after the primary constructor runs.
     */
    constructor(context: Context, isLock: Boolean, isHostSeat: Boolean) : this(context) {
        updateSeatState(isLock, isHostSeat)
    }

    @BindView(R.id.tv_invite)
    lateinit var tvInvite: TextView

    @BindView(R.id.tv_sit_down)
    lateinit var tvSitDown: TextView

    @BindView(R.id.tv_lock_seat)
    lateinit var tvLockSeat: TextView

    @BindView(R.id.tv_un_lock_seat)
    lateinit var tvUnLockSeat: TextView

    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_voice_host_seat
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Cancel closes the dialog without reaching the callback.
     */
    override fun initViews() {
        tvInvite.setOnClickListener {
            notifyAction(ACTION_INVITE)
        }

        tvSitDown.setOnClickListener {
            notifyAction(ACTION_SIT_DOWN)
        }

        tvLockSeat.setOnClickListener {
            notifyAction(ACTION_LOCK_SEAT)
        }

        tvUnLockSeat.setOnClickListener {
            notifyAction(ACTION_NO_LOCK_SEAT)
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The callback runs before dismiss, so it is called while the dialog is still showing.
     */
    private fun notifyAction(action: Int) {
        callback?.invoke(action)
        dismiss()
    }

    /**
     * Returns the dialog so the call can be chained.
     */
    fun setCallback(callback: (action: Int) -> Unit): VoiceManagerDialog {
        this.callback = callback
        return this
    }

    override fun getWidthRatio(): Float {
        return WindowManager.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun getHeightRatio(): Float {
        return WindowManager.LayoutParams.WRAP_CONTENT.toFloat()
    }

    /**
     * These codes are the only values this dialog ever passes to the callback.
     */
    companion object {
        const val ACTION_NO_LOCK_SEAT = 3
        const val ACTION_LOCK_SEAT = 2
        const val ACTION_SIT_DOWN = 1
        const val ACTION_INVITE = 0
    }

    /**
     * A locked seat shows only unlock, plus invite; an unlocked seat shows sit down, lock and
     * invite. Invite is hidden for the host seat in both cases, so a locked host seat shows only
     * unlock.
     */
    fun updateSeatState(isLock: Boolean, isHostSeat: Boolean) {
        if (isLock){
            tvUnLockSeat.visibility = View.VISIBLE
            tvInvite.visibility = if(isHostSeat) View.GONE else View.VISIBLE
            tvSitDown.visibility = View.GONE
            tvLockSeat.visibility = View.GONE
        }else{
            tvUnLockSeat.visibility = View.GONE
            tvInvite.visibility = if(isHostSeat) View.GONE else View.VISIBLE
            tvSitDown.visibility = View.VISIBLE
            tvLockSeat.visibility = View.VISIBLE
        }
    }
}
