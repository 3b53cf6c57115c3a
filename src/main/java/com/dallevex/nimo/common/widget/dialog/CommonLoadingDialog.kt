/*
 * Shows a loading dialog with optional text and a close button that dismisses the dialog and then
 * notifies a listener.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.component.buss_views.R

class CommonLoadingDialog(activity: Activity) : BaseDialog(activity){
    private var loadingText: TextView? = null
    private var closeButton:ImageView? = null

    private var closeButtonClickListener:CloseButtonClickListener? = null

    private var message:CharSequence? = null

    override fun createView(activity: Activity?, inflater: LayoutInflater?): View {
        val view = inflater?.inflate(R.layout.dialog_common_loading_layout, null)

        closeButton  = view?.findViewById(R.id.iv_close)
        loadingText = view?.findViewById(R.id.loading_text)

        // A message stored by setMessage before the view existed is applied here, once loadingText
        // has been found.
        if(!TextUtils.isEmpty(message)){
            showMessage(message!!)
        }

        closeButton?.setOnClickListener(::onCloseClick)
        return  view!!
    }

    private fun onCloseClick(view: View){
        // Dismisses before calling the listener, which receives this dialog and the tapped view.
        dismiss()
        closeButtonClickListener?.onClick(this, view)
    }

    fun setCloseButtonClickListener(closeButtonClickListener: CloseButtonClickListener):CommonLoadingDialog{
        this.closeButtonClickListener = closeButtonClickListener
        return this
    }

    fun setMessage(message: CharSequence):CommonLoadingDialog{
        this.message = message
        return this
    }

    fun showMessage(message: CharSequence){
        // Before createView has run, loadingText is null and this does nothing, so setMessage is
        // the way to set text at that stage.
        loadingText?.text = message
    }

    interface CloseButtonClickListener{
        fun onClick(dialog: CommonLoadingDialog, view: View)
    }
}
