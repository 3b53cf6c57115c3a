/*
 * Shows a rounded tips dialog with a text and one button that only closes it. newInstance sets
 * both values through argument delegates before the fragment is shown, and initView reads them
 * back when the view is built.
 */
package com.dallevex.nimo.businesscard

import android.os.Bundle

import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.fragmentArgumentDelegate
import com.dallevex.nimo.commons.utils.fragmentNullableArgumentDelegate
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.LayoutDialogWebTipsBinding
import com.dallevex.nimo.utils.DensityUtil

class WebTipsDialog : BaseBindingDialogFragment<LayoutDialogWebTipsBinding>(
    R.layout.layout_dialog_web_tips
) {

    private var content by fragmentArgumentDelegate<String>()

    private var okName by fragmentNullableArgumentDelegate<String>()

    override fun initArguments(savedInstanceState: Bundle?) {
        //empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, because a DialogFragment
        // applies its style only when it creates the dialog.
        setStyle(STYLE_NO_TITLE, R.style.BusinessCardDialogTheme)
    }

    override fun initView() {
        // Converts 16 dp to pixels for the corner radius.
        binding.root.setRoundCorners(DensityUtil.dip2px(context, 16f))
        binding.tipsText.text = content
        // A null or empty okName keeps the button text from the layout.
        if (!okName.isNullOrEmpty()) {
            binding.actionButton.text = okName
        }
        // dismissAllowingStateLoss avoids the exception that dismiss would throw once the state is
        // already saved.
        binding.actionButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String, okName: String?) =
            WebTipsDialog()
                .apply {
                    this.content = content
                    this.okName = okName
                }
        }
}
