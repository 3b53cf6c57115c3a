/*
 * A dialog fragment that asks the user to bind a phone for login protection. It reports a show
 * event once its view is created. Each of its two buttons reports its own click name, calls the
 * matching listener method and then dismisses. The listener is kept only until onDestroy, so a
 * recreated dialog has none until setListener is called again.
 */
package com.dallevex.nimo.mine.ui.widget

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.mine.databinding.DialogMineBindPhoneBinding
import com.dallevex.nimo.mine.ui.reporter.LoginProtectionReport

class BindPhoneDialog : BaseBindingDialogFragment<DialogMineBindPhoneBinding>(R.layout.dialog_mine_bind_phone) {
    interface OnBtnClickListener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: OnBtnClickListener? = null

    companion object {
        /**
         * The bundle is left empty, and initArguments reads nothing from it.
         */
        fun newInstance(): BindPhoneDialog {
            val bundle = Bundle()
            val fragment = BindPhoneDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setListener(listener: OnBtnClickListener?) {
        this.listener = listener

    }

    override fun initArguments(bundle: Bundle?) {

    }

    override fun initView() {
        binding.root.setRoundCorners(DisplayUtil.a(context, 16f))
        binding.firstButton.setOnClickListener {
            LoginProtectionReport.reportProtectionBindingClick("close")
            listener?.onCancel()
            // dismissAllowingStateLoss lets the dismiss go ahead even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.secondButton.setOnClickListener {
            LoginProtectionReport.reportProtectionBindingClick("binding")
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginProtectionReport.reportSignProtectBindingShow()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the title-less
        // Dialog_DatePicker style takes effect. Back press and outside taps can close the dialog
        // without calling either listener method.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        setCancelable(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        this.listener = null
    }
}
