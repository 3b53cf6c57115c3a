/*
 * A rounded notice card for phone binding. It inflates its binding into this FrameLayout and hands
 * each tap to the OnLayoutClick the host sets: the root goes to onRootAction, actionButton to
 * onPrimaryAction and imageView1 to onSecondaryAction. Detaching the view drops the listener, so a
 * host that attaches it again must reassign it.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.commons.utils.setRoundCornersClipped
import com.dallevex.nimo.mine.databinding.ViewAccountBindPhoneLayoutBinding

class MineAccountBindPhoneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    lateinit var binding: ViewAccountBindPhoneLayoutBinding

    interface OnLayoutClick {

        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onRootAction()
    }

    var onLayoutClick: OnLayoutClick? = null

    init {
        binding = ViewAccountBindPhoneLayoutBinding.inflate(LayoutInflater.from(context), this)
        initViews()
    }

    private fun initViews() {
        // The radius is whatever DisplayUtil.a returns for 8f, and only the inner linearLayout is
        // clipped to it.
        binding.linearLayout.setRoundCornersClipped(DisplayUtil.a(context, 8f))
        binding.root.setOnClickListener { onLayoutClick?.onRootAction() }
        binding.actionButton.setOnClickListener { onLayoutClick?.onPrimaryAction() }
        binding.imageView1.setOnClickListener { onLayoutClick?.onSecondaryAction() }
    }

    fun setNoticeText(sNoticeMsg: String?) {
        // Passing null leaves the title empty.
        binding.titleTextView.text = sNoticeMsg ?: ""
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onLayoutClick = null
    }
}
