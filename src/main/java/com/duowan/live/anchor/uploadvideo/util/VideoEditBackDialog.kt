/*
 * Shows a bottom-anchored dialog for leaving the video editor, with cancel, save-and-quit and quit
 * buttons, and passes the chosen button to an OnQuitBtnClickListener. show() holds the dialog and
 * listener in fields. Each button press closes the dialog, calls the matching listener method
 * once, then calls dismiss() to clear both fields. Closing the dialog with back or an outside
 * touch calls no listener method and leaves the fields set.
 */
package com.duowan.live.anchor.uploadvideo.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.duowan.auk.ArkValue
import com.duowan.live.anchor.videoedit.impl.R

class VideoEditBackDialog : View.OnClickListener {
    private var quitDialog: Dialog? = null
    private var quitListener: OnQuitBtnClickListener? = null

    /**
     * Safe to call repeatedly. Clearing the listener means no later click can reach an old
     * callback.
     */
    fun dismiss() {
        if (quitDialog?.isShowing == true) {
            quitDialog?.dismiss()
        }
        quitDialog = null
        quitListener = null
    }

    /**
     * A dialog still held from an earlier call is closed first, so only one is kept at a time.
     * With onlyQuit the save-and-quit button is hidden and the quit button gets the quit-only
     * text.
     */
    fun show(mActivity: Context, onlyQuit: Boolean, listener: OnQuitBtnClickListener?) {
        this.quitListener = listener
        if (null != quitDialog) {
            quitDialog?.dismiss()
        }
        val dialog = Dialog(mActivity, R.style.VecustomDialog)
        quitDialog = dialog
        val v = LayoutInflater.from(mActivity).inflate(R.layout.ve_dialog_quit, null)
        val cancel_btn = v.findViewById<Button>(R.id.ve_cancel_btn)
        val save_quit_btn = v.findViewById<Button>(R.id.ve_quit_save_btn)
        val quit_btn = v.findViewById<Button>(R.id.ve_quit_btn)
        if (onlyQuit) {
            save_quit_btn.visibility = View.GONE
            if (null != quit_btn) {
                quit_btn.text = ArkValue.gContext.getString(R.string.ve_quit_only)
            }
        } else {
            if (null != quit_btn) {
                quit_btn.text = ArkValue.gContext.getString(R.string.ve_quit)
            }
        }
        cancel_btn.text = ArkValue.gContext.getString(R.string.ve_cancel)
        cancel_btn.setOnClickListener(this)
        save_quit_btn.setOnClickListener(this)
        quit_btn.setOnClickListener(this)
        dialog.setContentView(v)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Window attributes are set after show(), which makes the dialog full-width at the bottom
        // with a slide animation.
        dialog.show()
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        if (null != params) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.ve_anim_bottom_slide_inout
            dialog.window?.attributes = params
        }
    }

    /**
     * Each branch closes the dialog before notifying the listener. The trailing dismiss() then
     * drops both references.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ve_cancel_btn -> {
                quitDialog?.dismiss()
                quitListener?.onCancelClick(v)
                dismiss()
            }

            R.id.ve_quit_save_btn -> {
                quitDialog?.dismiss()
                quitListener?.onSaveQuitClick(v)
                dismiss()
            }

            R.id.ve_quit_btn -> {
                quitDialog?.dismiss()
                quitListener?.onQuitClick(v)
                dismiss()
            }
        }
    }

    interface OnQuitBtnClickListener {
        fun onSaveQuitClick(v: View)
        fun onQuitClick(v: View)
        fun onCancelClick(v: View)
    }
}
