/*
 * Shows a group-up failure dialog with a single confirm button that dismisses it; tapping outside
 * the dialog also closes it.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class GroupUpFailedDialog(context: Activity) : BaseDialog(context) {

    @BindView(R.id.tv_confirm)
    lateinit var tv_confirm: TextView

    init {
        setCanceledOnTouchOutsideChained(true)
    }

    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val root = inflater.inflate(R.layout.dialog_ui_hall_groupup_failed, null)
        // Binding fills tv_confirm, so it must run before getTvConfirm is called; reading the
        // lateinit field earlier throws.
        ButterKnife.bind(this, root)
        getTvConfirm().setOnClickListener {
            dismiss()
        }
        // The button background is built in code from the color_622DF7 color and the dp8
        // dimension, not taken from the layout.
        getTvConfirm().background = CornersDrawable(
                CommonApplication.getContext().resources.getColor(R.color.color_622DF7),
                CommonApplication.getContext().resources.getDimension(R.dimen.dp8)
        )
        return root
    }

    fun getTvConfirm(): TextView {
        return tv_confirm
    }

}
