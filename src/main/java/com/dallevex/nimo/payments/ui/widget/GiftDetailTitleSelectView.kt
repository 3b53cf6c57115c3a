/*
 * Shows three tabs from a view binding (consume, obtain and expired, with indices 0 to 2) and
 * reports which one the user picks. Clicks are wired in onFinishInflate and route to selectTab.
 * selectTab highlights the clicked tab, resets the styling of the other two, stores the index in
 * curTabPos and passes the index and the tab's text to onItemSelectListener. curTabPos starts at
 * 0, so tab 0 counts as already selected until another tab is clicked.
 */
package com.dallevex.nimo.payments.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.dallevex.nimo.payments.databinding.AccountTitleSelectViewBinding
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

class GiftDetailTitleSelectView : FrameLayout {
    /**
     * Generates the one-argument and two-argument constructors, so the view can be created from
     * Java and inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context,attrs)

    private val binding: AccountTitleSelectViewBinding
    /**
     * Setting this from outside does not restyle any tab. It only changes which index selectTab
     * treats as already chosen.
     */
    var curTabPos = 0
    var onItemSelectListener: ItemSelectListener? = null

    init {
        // Inflates the tab layout and attaches it directly to this FrameLayout.
        binding = AccountTitleSelectViewBinding.inflate(LayoutInflater.from(context), this)
    }

    interface ItemSelectListener {
        fun onItemSelected(pos: Int, title: String?)
    }

    /**
     * Android calls onFinishInflate only after XML inflation, so the tabs respond to clicks only
     * when the view comes from a layout file.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvConsume.setOnClickListener { selectTab(binding.tvConsume, 0) }
        binding.tvObtain.setOnClickListener { selectTab(binding.tvObtain, 1) }
        binding.tvExpired.setOnClickListener { selectTab(binding.tvExpired, 2) }
    }

    // Highlights the chosen tab, resets the other two and notifies the listener
    private fun selectTab(view: TextView, tabPos: Int) {
        // Clicking the tab that is already current does nothing, and the listener is not called.
        if (curTabPos == tabPos) {
            return
        }
        view.setBackgroundResource(R.drawable.bg_round_11ffffff)
        view.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.text_color_black_to_white))
        view.setTypeface(Typeface.DEFAULT_BOLD)
        // The branch is picked by which bound view was clicked. Each branch clears the other two
        // backgrounds (resource 0), greys their text and sets their font back to regular.
        if (view == binding.tvConsume) {
            curTabPos = 0
            binding.tvObtain.setBackgroundResource(0)
            binding.tvExpired.setBackgroundResource(0)
            binding.tvObtain.setTextColor(ResourceUtils.getColor2(R.color.common_text_color_light_grey))
            binding.tvExpired.setTextColor(ResourceUtils.getColor2(R.color.common_text_color_light_grey))
            binding.tvObtain.setTypeface(Typeface.DEFAULT)
            binding.tvExpired.setTypeface(Typeface.DEFAULT)
            // The listener is optional. The title it receives is the tab's current text.
            if (onItemSelectListener != null) {
                onItemSelectListener!!.onItemSelected(0, binding.tvConsume.text?.toString())
            }
        } else if (view == binding.tvObtain) {
            curTabPos = 1
            binding.tvConsume.setBackgroundResource(0)
            binding.tvExpired.setBackgroundResource(0)
            binding.tvConsume.setTextColor(ResourceUtils.getColor2(R.color.common_text_color_light_grey))
            binding.tvExpired.setTextColor(ResourceUtils.getColor2(R.color.common_text_color_light_grey))
            binding.tvConsume.setTypeface(Typeface.DEFAULT)
            binding.tvExpired.setTypeface(Typeface.DEFAULT)
            if (onItemSelectListener != null) {
                onItemSelectListener!!.onItemSelected(1, binding.tvObtain.text?.toString())
            }
        } else if (view == binding.tvExpired) {
            curTabPos = 2
            binding.tvConsume.setBackgroundResource(0)
            binding.tvObtain.setBackgroundResource(0)
            binding.tvConsume.setTextColor(ResourceUtils.getColor2(R.color.common_text_color_light_grey))
            binding.tvObtain.setTextColor(ResourceUtils.getColor2(R.color.common_text_color_light_grey))
            binding.tvObtain.setTypeface(Typeface.DEFAULT)
            binding.tvConsume.setTypeface(Typeface.DEFAULT)
            if (onItemSelectListener != null) {
                onItemSelectListener!!.onItemSelected(2, binding.tvExpired.text?.toString())
            }
        }
    }

    companion object
}
