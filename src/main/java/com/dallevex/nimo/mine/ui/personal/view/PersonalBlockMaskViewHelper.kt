/*
 * Drives a full-screen blocked-profile mask whose toolbar back and more buttons are forwarded to
 * an optional listener. show pads the mask below the status bar, makes it visible, wires both
 * buttons to this helper and picks the block icon for day or night mode. onClick then routes each
 * tap by view ID.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.view.View
import android.widget.ImageView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.personal_impl.R

class PersonalBlockMaskViewHelper(private val maskRootView: View?) : View.OnClickListener {

    private var backButton: ImageView? = maskRootView?.findViewById(R.id.block_back_btn)

    private var moreButton: ImageView? = maskRootView?.findViewById(R.id.block_more_layout)

    private var listener: OnBlockMaskToolbarClickListener? = null

    private var blockIcon: ImageView? = maskRootView?.findViewById(R.id.iv_block_icon)


    fun setListener(listener: OnBlockMaskToolbarClickListener?) {
        this.listener = listener
    }


    fun show() {
        maskRootView?.setPadding(0, StatusBarUtil.getStatusBarHeight(NiMoAppApi.getApplication()), 0, 0)
        maskRootView?.visibility = View.VISIBLE
        // Click handlers are attached only here, so the buttons do nothing until show is called,
        // and calling show again just reassigns them.
        backButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        if (NightShiftManager.getInstance().isNightMode) {
            blockIcon?.setImageResource(R.drawable.ic_blocked_error_dark)
        } else {
            blockIcon?.setImageResource(R.drawable.ic_blocked_error)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // With no listener set, clicks are ignored.
            R.id.block_back_btn -> listener?.onBackClick(v)
            R.id.block_more_layout -> listener?.onMoreClick(v)

        }
    }

    interface OnBlockMaskToolbarClickListener {
        fun onMoreClick(view: View?)
        fun onBackClick(view: View?)
    }
}
