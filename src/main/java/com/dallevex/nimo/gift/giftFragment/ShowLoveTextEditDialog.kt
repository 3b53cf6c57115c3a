/*
 * Shows a bottom-anchored text input dialog that caps input at 30 characters and hands the
 * confirmed text to an activity-scoped ShowLoveViewModel. Once the activity is created, the dialog
 * sets auditResultLiveData to true, and dismissal sets it back to false, so observers can tell
 * while the editor is open. On confirm, the text goes through viewModel.checkContent. Its first
 * callback writes the string to cpStateLiveData and dismisses, and its second shows the message as
 * a toast. Cancel dismisses without writing anything.
 */
package com.dallevex.nimo.gift.giftFragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.viewmodel.ShowLoveViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * Description: 文字编辑Dialog
 */
class ShowLoveTextEditDialog: BaseDialogFragment() {

    private var viewModel: ShowLoveViewModel? = null

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)
        window?.applyWindowAttributes(
            0f,
            gravity = Gravity.BOTTOM,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Asks for the keyboard as soon as the window gets focus, alongside the focus request
        // posted in onViewCreated.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this instance is shared with any other fragment of that
        // activity asking for the same class.
        viewModel = ViewModelProviders.of(requireActivity()).get(ShowLoveViewModel::class.java)
        viewModel?.auditResultLiveData?.value = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.show_love_gift_edit_layout, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag set in onActivityCreated. This runs for every dismissal, whether by
        // confirm, cancel or back.
        viewModel?.auditResultLiveData?.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = this
        val cancelBtn = view.findViewById<ImageView>(R.id.back_btn)
        val hintText = view.findViewById<TextView>(R.id.hint_text)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        editText.showSoftInputOnFocus = true
        // Posted so focus is requested after the view is attached, not during inflation.
        editText.post {
            focusEditText(editText)
        }
        cancelBtn.setOnClickListener {
            onCancelClick(dialog, editText, it)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()?.length ?: 0
                // Replacing the Editable calls afterTextChanged again, but on that pass the length
                // is 30, so no second cut happens. For example, pasting 35 characters keeps the
                // first 30, shows the toast and ends at 30/30.
                if (length > 30) {
                    s?.replace(0, length, s?.toString()?.substring(0, 30))
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.common_room_express_gift_3))

                }

                // Uses the length after any truncation above, so the counter tops out at 30/30.
                val text = String.format("%d/30", s?.length ?: 0)
                hintText.text = text
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        val confirmBtn = view.findViewById<TextView>(R.id.confirm_btn)
        confirmBtn.setOnClickListener {
            onConfirmClick(editText, dialog, it)
        }
    }

    /**
     * EditText获取焦点
     */
    private fun focusEditText(editText: EditText) {
        editText.requestFocus()
    }

    /**
     * 验证内容
     */
    private fun onConfirmClick(editText: EditText, dialog: ShowLoveTextEditDialog,
    view: View) {
        // Stops only on a null text; an empty string still goes to checkContent.
        val content = editText.text?.toString()?: return
        viewModel?.checkContent(content, { contentStr ->
            sendContent(dialog, editText, contentStr)
        }, { errMsg ->
            showError(errMsg)
        })
    }

    /**
     * 发送内容
     */
    private fun sendContent(dialog: ShowLoveTextEditDialog, editText: EditText, content: String) {
        // Published on the shared view model so observers outside this dialog receive the text. It
        // is written before dismiss, so it lands before onDismiss clears auditResultLiveData.
        dialog.viewModel?.cpStateLiveData?.value = content
        dialog.setInputFocus(editText, false)
        dialog.dismiss()
    }

    /**
     * 显示错误提示
     */
    private fun showError(errorMsg: String) {
        ToastUtil.showShortText(errorMsg)
    }

    /**
     * 点击取消
     */
    private fun onCancelClick(dialog: ShowLoveTextEditDialog, editText: EditText, view: View) {
        dialog.setInputFocus(editText, false)
        dialog.dismiss()
    }
}
