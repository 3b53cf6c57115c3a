/*
 * Dialog that shows caller-supplied text with a single button that closes it. createView fills the
 * text once and makes it scroll inside its view, so long text stays reachable.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.component.buss_views.R

class TextTipDialog(activity: Activity, private val contentText: String) : BaseDialog(activity) {
    /**
     * Both lateinit fields are assigned only in createView; reading them before that runs throws.
     */
    private lateinit var dialogPositiveBtn: TextView
    private lateinit var dialogContentText: TextView

    override fun createView(activity: Activity?, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.dialog_text_tip, null)
        dialogPositiveBtn = contentView.findViewById(R.id.btn_positive)
        dialogPositiveBtn.setOnClickListener { dismiss() }
        dialogContentText = contentView.findViewById(R.id.tv_content)
        dialogContentText.text = contentText
        // ScrollingMovementMethod lets the TextView scroll its own text when it is taller than the
        // view.
        dialogContentText.movementMethod = ScrollingMovementMethod.getInstance()
        return contentView
    }
}
