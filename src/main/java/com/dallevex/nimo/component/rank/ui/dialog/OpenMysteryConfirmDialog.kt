/*
 * Shows a dialog holding a single toggle for the current on/off state, and reports each flip of
 * that toggle to a caller-supplied listener. The caller creates it through newInstance, which
 * stores the state in the arguments; initArguments then reads it back. initView picks a dark or
 * light palette and sets the toggle before attaching its listener. onCreate places the window at
 * the bottom edge, or as a fixed-width panel at the bottom end corner when the room is
 * full-screen. The listener is dropped in onDestroyView, so it must be set again if the view is
 * recreated.
 */
package com.dallevex.nimo.component.rank.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.databinding.DialogOpenMysteryConfirmBinding
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.utils.ResourceUtils

class OpenMysteryConfirmDialog : BaseBindingDialogFragment<DialogOpenMysteryConfirmBinding>(R.layout.dialog_open_mystery_confirm) {

    private var openStatus: Boolean = false
    private var confirmListener: OnConfirmListener? = null

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle or key leaves the toggle off.
        openStatus = bundle?.getBoolean(PARAM_OPEN_STATUS) ?: false
    }

    override fun initView() {
        // Full-screen rooms get the same dark palette as night mode.
        if (LiveFeatureSdk.isRoomFullScreen() || NightShiftManager.getInstance().isNightMode) {
            binding.clRoot.setBackgroundColor(ResourceUtils.getColor2(R.color.color_333333))
            binding.tvDesc.setTextColor(ResourceUtils.getColor2(R.color.color_f0ffffff))
            binding.tvTips.setTextColor(ResourceUtils.getColor2(R.color.color_999999))
        } else {
            binding.clRoot.setBackgroundColor(ResourceUtils.getColor2(R.color.white))
            binding.tvDesc.setTextColor(ResourceUtils.getColor2(R.color.color_1a1a1a))
            binding.tvTips.setTextColor(ResourceUtils.getColor2(R.color.color_666666))
        }
        binding.clRoot.setExtendedRoundCorners(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp16))
        // The checked state is set before the listener is attached, so restoring openStatus does
        // not call onConfirm.
        binding.tbRight.isChecked = openStatus
        binding.tbRight.setOnCheckedChangeListener { buttonView, isChecked ->
            confirmListener?.onConfirm(isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        // Full-screen uses a 350dp-wide window anchored bottom and end; otherwise the window spans
        // the full width at the bottom. Both cases wrap the content height.
        if (LiveFeatureSdk.isRoomFullScreen()) {
            setGravity(Gravity.END or Gravity.BOTTOM)
            setWindowWidth(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp350))
            setWindowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            setGravity(Gravity.BOTTOM)
            setWindowWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.run {
            window?.setBackgroundDrawableResource(R.color.color_transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the dialog from holding the caller's listener after its view is gone.
        confirmListener = null
    }

    /**
     * The field is read on every toggle change, so this can be called before or after the dialog
     * is shown. A null listener means changes are ignored.
     */
    fun setConfirmListener(confirmListener: OnConfirmListener?) {
        this.confirmListener = confirmListener
    }

    companion object {

        /**
         * 当前隐身开关状态
         */
        private const val PARAM_OPEN_STATUS = "param_open_status"

        @JvmStatic
        fun newInstance(curIsOpen: Boolean): OpenMysteryConfirmDialog {
            val args = Bundle()
            args.putBoolean(PARAM_OPEN_STATUS, curIsOpen)
            val fragment = OpenMysteryConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    @FunctionalInterface
    interface OnConfirmListener {

        /**
         * isChecked is the new toggle state after the flip, delivered on every change rather than
         * on a separate confirm action.
         */
        fun onConfirm(isChecked: Boolean)
    }

}
