/*
 * Shows a dialog that blocks the app when disk space is too low and offers only an exit button.
 * newInstance stores free and total space in the arguments, and onCreate reads them back.
 * onActivityCreated then disables outside taps, swallows every key press and sends both values to
 * the feedback service. The confirm button ends the process. show and dismiss both use the
 * state-loss-tolerant transaction paths, so neither throws once the host has saved its state.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.DensityUtil

class PhoneLowMemoryDialog : BaseDialogFragment() {

    private var messageView: TextView? = null
    private var confirmButton: TextView? = null
    private var contentView: View? = null

    //剩余空间
    private var leftSpace: Float = 0F
    /**
     * Both stay 0 until onCreate reads the arguments, and they are used only in the feedback log.
     */
    private var totalSpace: Float = 0F

    companion object {
        fun newInstance(leftSpace: Float, totalSpace: Float): PhoneLowMemoryDialog {
            val bundle = Bundle()
            bundle.putFloat("left_space", leftSpace)
            bundle.putFloat("total_space", totalSpace)
            // These keys must match the ones read in onCreate, or both values fall back to 0.
            return PhoneLowMemoryDialog().apply { arguments = bundle }
        }
    }

    //退出程序
    private fun exitApp() {
        // killProcess normally ends the app here. If it and System.exit both return, the thrown
        // exception is caught just below and printed, and the dialog is dismissed instead.
        try {
            Process.killProcess(Process.myPid())
            System.exit(0)
            throw RuntimeException(
                    "System.exit returned normally, while it was supposed to halt JVM.")
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        dismiss()
    }

    /**
     * Returning true consumes every key, including back. Together with
     * setCanceledOnTouchOutside(false), this leaves the confirm button as the only way out.
     */
    private fun onDialogKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return true
    }

    private fun onConfirmClick(dialog: PhoneLowMemoryDialog, view: View) {
        dialog.exitApp()

    }

    override fun onConfigureWindow(window: Window?) {
        window?.let {
            // Any failure while applying attributes is swallowed, so the window keeps its default
            // layout. The height passed is 150dp converted to pixels.
            runCatching {
                window.applyWindowAttributes(0.5f, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dip2px(window.context, 150f), null)
            }
        }
    }

    override fun dismiss() {
        // Routes every dismiss through the state-loss variant, so closing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener { dialog, keyCode, event ->
                onDialogKey(dialog, keyCode, event)
            }
        }
        //上传日志至后台
        val s = StringBuffer()
        s.append("{")
        s.append("\"freeSpace\":")
                .append("\"" + leftSpace + " MB\",")
        s.append("\"totalSpace\":")
                .append("\"" + totalSpace + " MB\"")
        s.append("}")
        FeedbackManager.getInstance().sendFeedback("freeSpace feedback", s.toString(), "log",
                null, 0, false, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {
            leftSpace = it.getFloat("left_space")
            totalSpace = it.getFloat("total_space")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent, so the root view's own layout params are not applied.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_low_memory_phone, null, false).also {
            messageView = it.findViewById(R.id.dialog_content)
            confirmButton = it.findViewById(R.id.confirm_btn)
        }
        messageView?.text = "Insufficient disk space, please clean up the disk space before restarting"
        confirmButton?.setOnClickListener {
            onConfirmClick(this, it)
        }
        return contentView
    }

    /**
     * 以允许状态丢失的方式显示dialog
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment directly with commitAllowingStateLoss instead of calling super.show,
        // so a late show does not crash. A failure is only printed, and the dialog stays hidden.
        runCatching {
            manager.beginTransaction().apply {
                add(this@PhoneLowMemoryDialog, tag)
                commitAllowingStateLoss()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
