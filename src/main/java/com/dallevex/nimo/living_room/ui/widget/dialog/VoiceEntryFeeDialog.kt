/*
 * Lets the user set a room's entry fee, either as a whole number between mMinFee and mMaxFee or as
 * free through a toggle. onContentInflated binds the views and fills the range text, then wires
 * the toggle, the OK button and a text watcher. The watcher clamps values above the maximum.
 * confirmFee turns the field and toggle into one fee, reports it through the callback given to
 * setCallback, and closes the dialog. That callback must be set before the user confirms, or the
 * chosen fee is lost.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.libcommon.CommonApplication

/**
 * @description: 设置入会费dialog
 **/
class VoiceEntryFeeDialog(activity: Activity,beforeFee:Int,private val mMinFee: Int, private val mMaxFee: Int) : BaseCommonDialog(activity) {


    /**
     * Read only to decide whether the dialog opens in the free state; a non-zero value is not
     * written into the field.
     */
    private var initialFee: Int = beforeFee
    private lateinit var etFee: EditText
    private lateinit var tvFeeDes: TextView
    private lateinit var tvFee: TextView
    private lateinit var tvOk: TextView
    private lateinit var switchFree: ToggleButton
    private var callback: ((Int) -> Unit)? = null

    /**
     * Returns the dialog itself, so the call can be chained with construction and show().
     */
    fun setCallback(mCallback: (Int) -> Unit): VoiceEntryFeeDialog {
        this.callback = mCallback
        return this
    }

    override fun onContentInflated(contentView: View) {
        super.onContentInflated(contentView)
        switchFree = contentView.findViewById(R.id.switch_free)
        tvFeeDes = contentView.findViewById(R.id.tv_des)
        tvFee = contentView.findViewById(R.id.tv_day)
        etFee = contentView.findViewById(R.id.et_fee)
        tvOk = contentView.findViewById(R.id.btn_positive)

        val string = ResourceUtils.getString2(R.string.voiceroom_setting_memberfee_tips5)

        // Fills the string's first and second placeholders with the minimum and maximum fee, so a
        // range of 10 to 500 appears with those two numbers.
        val replaceStrings = TextHelper.replaceFirstPlaceholder(string, mMinFee.toString())
        val replaceStrings1 = TextHelper.replaceSecondPlaceholder(replaceStrings, mMaxFee.toString())
        tvFeeDes.text = replaceStrings1

        // The toggle's listener is attached only further down, so setting isChecked here does not
        // hide the inputs by itself; setFeeVisible is called directly instead.
        if (initialFee == 0) {
            setFeeVisible(true)
            switchFree.isChecked = true
        }

        tvOk.setOnDebounceClickListener {
            confirmFee()
        }
        switchFree.setOnCheckedChangeListener { _, isChecked ->
            setFeeVisible(isChecked)
        }


        // Setting the clamped text re-enters this watcher, but the new value no longer exceeds
        // mMaxFee, so it stops after one pass. For example, with a maximum of 500, typing 999
        // becomes "500" with the cursor at the end.
        etFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Empty or non-numeric text makes toInt throw, and the empty catch leaves the
                    // field as typed.
                    if (etFee.text != null) {
                        val fee = etFee.text.toString().toInt()
                        if (fee > mMaxFee) {
                            etFee.setText(mMaxFee.toString())
                        }
                        etFee.setSelection(etFee.text.length)
                    }
                } catch (e: Throwable) {
                }
            }
        })

        // Opens the soft keyboard on the fee field as soon as the content is ready.
        CommonUtil.toggleKeyboard(CommonApplication.getContext(), etFee, true);
    }

    private fun confirmFee() {
        try {
            // -1 marks an empty field.
            var fee = -1
            val feeStr = etFee.text.toString()
            if (feeStr.isNotEmpty()) {
                fee = feeStr.toInt()
            }

            // A checked toggle or a typed 0 both report a fee of 0.
            if (switchFree.isChecked || fee == 0) {
                callback?.invoke(0)
            } else if (fee == -1 || fee >= mMinFee) {
                if (fee <= mMaxFee && fee >= mMinFee) {
                    callback?.invoke(fee)
                }
            } else {
                // A typed value from 1 up to mMinFee - 1 is raised to the minimum: with a minimum
                // of 10, typing 5 reports 10 and shows a toast that names 10.
                callback?.invoke(mMinFee)
                val string = ResourceUtils.getString2(R.string.voiceroom_setting_memberfee_toast1)
                val replaceStrings = TextHelper.replaceFirstPlaceholder(string, mMinFee.toString())
                ToastUtil.showShortText(replaceStrings)
            }
            // Skipped if toInt throws, for example on a number too large for Int, so the dialog
            // then stays open.
            dismiss()
        } catch (e: Throwable) {

        }
    }

    /**
     * true hides the fee label, the range text and the input, matching the free state; false shows
     * all three.
     */
    private fun setFeeVisible(check: Boolean) {
        if (check) {
            tvFee.visibility = View.GONE
            tvFeeDes.visibility = View.GONE
            etFee.visibility = View.GONE
        } else {
            tvFee.visibility = View.VISIBLE
            tvFeeDes.visibility = View.VISIBLE
            etFee.visibility = View.VISIBLE
        }
    }

    override fun inflateLayout(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.dialog_voice_entry_fee, null)
    }

    override fun createContentView(activity: Activity, inflater: LayoutInflater): View? {
        return null
    }

    /**
     * Points the base dialog's shared view fields at the matching views in this dialog's own
     * layout.
     */
    override fun bindViews(contentView: View) {
        headerContainer = contentView.findViewById(R.id.fl_header_container)
        bottomLayout = contentView.findViewById(R.id.ln_bottom)
        positiveButton = contentView.findViewById(R.id.btn_positive)
        negativeButton = contentView.findViewById(R.id.btn_negative)
        closeButton = contentView.findViewById(R.id.iv_close)
        centerImage = contentView.findViewById(R.id.iv_center)
        bottomInfoView = contentView.findViewById(R.id.tv_bottom_info)
        contentLayout = contentView.findViewById(R.id.ln_content)
        messageView = contentView.findViewById(R.id.tv_message)
        titleView = contentView.findViewById(R.id.tv_title)
        subTitleView = contentView.findViewById(R.id.tv_subTitle)
        subMessageView = contentView.findViewById(R.id.tv_sub_message)
        checkBox = contentView.findViewById(R.id.checkbox)
    }
}
