/*
 * Wraps a check box and a count label, showing the count only when all three hold: the box is
 * checked, setShowRedMsgCount(true) was called and the label text is non-empty. Checking,
 * setGuardianNum and setShowRedMsgCount each re-run updateRedMsgVisibility. hideGuardianNum hides
 * the label without changing that state, so the next update may show it again. Clicks and check
 * changes are forwarded to listener, which is cleared on detach.
 */
package com.dallevex.nimo.living_room.ui.widget.guardian

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.living_room.databinding.LivingMsgTopTypeLayoutBinding

class LivingMsgTypeTopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: LivingMsgTopTypeLayoutBinding

    var listener: OnListener? = null
    /**
     * False by default, so the count stays hidden until enabled.
     */
    private var showRedMsgCount: Boolean = false

    init {
        binding = LivingMsgTopTypeLayoutBinding.inflate(LayoutInflater.from(context), this)
        bindListeners()
    }

    private fun bindListeners() {
        binding.apply {
            checkBox.setOnClickListener { v -> listener?.onClick(v) }
            // Runs on every change of checked state, including one made through setCbChecked, so
            // unchecking hides the count at once.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                listener?.onCheckedChanged(isChecked)
                updateRedMsgVisibility()
            }
        }
    }

    private fun updateRedMsgVisibility() {
        if (!binding.checkBox.isChecked || !showRedMsgCount || binding.tvGuardianNum.text.isNullOrEmpty()) {
            binding.tvGuardianNum.setGone()
        } else {
            binding.tvGuardianNum.setVisible()
        }
    }

    fun isGuardianSelected(): Boolean {
        return binding.checkBox.isChecked
    }

    fun hideGuardianNum() {
        binding.tvGuardianNum.setGone()
    }

    fun setGuardianNum(num: Int) {
        binding.tvGuardianNum.text = num.toString()
        updateRedMsgVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    fun setCbBackgroundRes(resId: Int) {
        binding.checkBox.setBackgroundResource(resId)
    }

    fun setCbChecked(isCheck: Boolean) {
        binding.checkBox.isChecked = isCheck
    }

    fun setShowRedMsgCount(show: Boolean) {
        showRedMsgCount = show
        updateRedMsgVisibility()
    }

    interface OnListener {
        fun onClick(v: View)
        fun onCheckedChanged(isChecked: Boolean)
    }

}
