/*
 * Dialog button listener whose positive and negative clicks both just dismiss the dialog, doing
 * nothing when it is null.
 */
package com.dallevex.nimo.payments.ui

import android.view.View

import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog

class DismissClickListener : BaseCommonDialog.DialogButtonClickListener {
    override fun onPositiveClick(dialog: BaseCommonDialog?, v: View?) {
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: BaseCommonDialog?, v: View?) {
        dialog?.dismiss()
    }

}
