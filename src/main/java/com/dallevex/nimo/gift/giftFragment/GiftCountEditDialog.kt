package com.dallevex.nimo.gift.giftFragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.gift.R

/**
 * 自定义送礼数量：输入框填数量，确认后把数量交给 ConfirmListener（GiveGiftButtonView 的数量列表）。
 */
class GiftCountEditDialog : BaseDialogFragment() {

    fun interface ConfirmListener {
        fun onConfirm(number: Int)
    }

    private var confirmListener: ConfirmListener? = null

    fun setConfirmListener(listener: ConfirmListener?) {
        confirmListener = listener
    }

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)
        window?.applyWindowAttributes(
            0f,
            gravity = Gravity.BOTTOM,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gift_count_edit_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        view.findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
            // Empty or non-numeric input counts as 0, which the listener ignores.
            val number = editText.text.toString().trim().toIntOrNull() ?: 0
            confirmListener?.onConfirm(number)
            dismissAllowingStateLoss()
        }
    }
}
