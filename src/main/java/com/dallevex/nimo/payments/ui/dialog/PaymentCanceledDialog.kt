/*
 * Shows a retention dialog after a payment is canceled, in one of three layouts: first charge,
 * reseller offer, or generic give-up. A Builder collects the first-charge flag, anchor name and
 * package delegate, and its build() hands itself to the private constructor. createView inflates
 * the layout, binds every view, and then calls updateDialogState. updateDialogState reads
 * whitelist state from ViewModels scoped to the host activity and sets visibility, text and click
 * handlers. Confirm buttons either pass the selected charge package to the delegate or open a web
 * page, and the feedback link opens a feedback screen.
 */
package com.dallevex.nimo.payments.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 订单挽留弹窗
 */
class PaymentCanceledDialog private constructor(
        private val activity: FragmentActivity,
        private val builder: PaymentCanceledDialog.Builder
) : BaseDialog(activity) {

    /**
     * These views are assigned only in createView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogTitle: TextView
    private lateinit var dialogSubTitle: TextView
    private lateinit var dialogTips: TextView
    private lateinit var dialogContentImage: ImageView
    private lateinit var dialogPositiveBtn: TextView
    private lateinit var dialogNegativeBtn: TextView
    private lateinit var dialogFeedback: TextView
    private lateinit var dialogCheapIndicator: TextView

    /**
     * Chooses a layout in priority order: first charge wins over everything else. For example,
     * with isFirstCharge false, whiteListStatus true and whitelistResult.code 1,
     * isCoinDealerWhiteList is true, so the second branch is skipped and the else branch runs.
     */
    private fun updateDialogState() {
        // ViewModelProviders.of(activity) returns activity-scoped instances, so this reads values
        // set by other code in the same activity; a null LiveData value counts as not whitelisted.
        val whitelistResult = ViewModelProviders.of(this.activity).get(CoinDealerWhiteListViewModel::class.java).whiteListResult.value
        val whiteListStatus = ViewModelProviders.of(this.activity).get(DiamondRechargeViewModel::class.java).whiteListStatus.value ?: false
        // Only a non-null result whose code is exactly 1 counts.
        val isCoinDealerWhiteList = (whitelistResult != null) && (whitelistResult.code == 1)

        val chargeViewModel = ViewModelProviders.of(this.activity).get(DiamondRechargeViewModel::class.java)

        when {
            // 首充用户
            this.builder.isFirstCharge -> {
                dialogTitle.visibility = View.VISIBLE
                dialogTitle.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_tips2)

                dialogTips.visibility = View.VISIBLE
                dialogContentImage.visibility = View.VISIBLE
                dialogSubTitle.visibility = View.GONE
                dialogCheapIndicator.visibility = View.GONE

                dialogTips.text = ResourceUtils.getString(R.string.topup_popups_live_first)
                dialogNegativeBtn.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_bottom2)
                dialogPositiveBtn.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_bottom1)

                dialogNegativeBtn.setOnClickListener { onFirstChargeCancel(it) }
                dialogPositiveBtn.setOnClickListener { onFirstChargeConfirm(chargeViewModel, it) }
            }
            // Only users with whiteListStatus set who are not already in the other whitelist get
            // the reseller layout, which alone shows the cheap indicator.
            whiteListStatus && !isCoinDealerWhiteList -> {
                dialogTitle.visibility = View.GONE

                dialogTips.visibility = View.GONE
                dialogContentImage.visibility = View.GONE
                dialogSubTitle.visibility = View.VISIBLE
                dialogCheapIndicator.visibility = View.VISIBLE

                dialogSubTitle.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_tips1)

                dialogNegativeBtn.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_bottom2)
                dialogPositiveBtn.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_reseller)

                dialogNegativeBtn.setOnClickListener { onResellerCancel(it) }
                dialogPositiveBtn.setOnClickListener { onResellerConfirm(it) }
            }
            else -> {
                dialogTitle.visibility = View.GONE

                dialogTips.visibility = View.GONE
                dialogContentImage.visibility = View.GONE
                dialogSubTitle.visibility = View.VISIBLE
                dialogCheapIndicator.visibility = View.GONE
                // A null or empty anchor name falls back to the generic subtitle; otherwise the
                // name is formatted into the string.
                if (builder.anchorName.isNullOrEmpty()) {
                    dialogSubTitle.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_tips1)
                } else {
                    dialogSubTitle.text = String.format(ResourceUtils.getString(R.string.topup_popups_live_giveup),builder.anchorName)
                }

                dialogNegativeBtn.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_bottom2)
                dialogPositiveBtn.text = ResourceUtils.getString(R.string.topup_popups_live_giveup_bottom1)

                dialogNegativeBtn.setOnClickListener { onGiveUpCancel(it) }
                dialogPositiveBtn.setOnClickListener { onGiveUpConfirm(chargeViewModel, it) }
            }
        }
        // Runs after every branch; LinkMovementMethod is what lets the ClickableSpan in the
        // feedback text receive taps.
        dialogFeedback.text = buildFeedbackText()
        dialogFeedback.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onFirstChargeCancel(view: View) {
        this.dismiss()
    }

    /**
     * Dismisses first, then hands the selected package to the delegate; with no selected package
     * or no delegate it only dismisses.
     */
    private fun onFirstChargeConfirm(viewModel: DiamondRechargeViewModel, view: View) {
        this.dismiss()
        val selectedPackage = viewModel.getSelectedPackage()
        if (selectedPackage != null) {
            builder.delegate?.invoke(selectedPackage)
        }
    }

    private fun onResellerCancel(view: View) {
        this.dismiss()
    }

    /**
     * Opens the web browser screen by class name, with the configured charge URL and an empty
     * title, but only when UserMgr has user info. The `as String` cast throws if the config value
     * is not a String.
     */
    private fun onResellerConfirm(view: View) {
        this.dismiss()
        val userInfo = UserMgr.getInstance().userInfo
        if (userInfo != null) {
            val activity = this.getActivity()
            val arg = Bundle().apply {
                putString("url", AppConfig.coinDealerChargeUrl.get() as String)
                putString("title", "")
            }
            PageFly.startPageWithExtras(activity, "com.dallevex.nimo.common.webview.WebBrowserActivity", arg)
        }
    }

    private fun onGiveUpCancel(view: View) {
        this.dismiss()
    }

    /**
     * Same behaviour as onFirstChargeConfirm; the two differ only in which layout wires them.
     */
    private fun onGiveUpConfirm(viewModel: DiamondRechargeViewModel, view: View) {
        this.dismiss()
        val selectedPackage = viewModel.getSelectedPackage()
        if (selectedPackage != null) {
            builder.delegate?.invoke(selectedPackage)
        }
    }

    /**
     * Formats the feedback sentence around the link word, then spans from that word's start to the
     * end of the sentence with a click handler and a colour. If a translation lacks the word,
     * indexOf returns -1 and the plain text is returned.
     */
    private fun buildFeedbackText(): CharSequence {
        val tagStr = ResourceUtils.getString(R.string.topup_popups_live_feedback2)
        val str = String.format(ResourceUtils.getString(R.string.topup_popups_live_feedback), tagStr)
        val range = str.indexOf(tagStr)
        val spannableString = SpannableStringBuilder(str)
        // Excludes -1, so setSpan is never given a negative start.
        if (range in 0 until str.length) {
            try {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Dismisses before navigating, passing pageType 2 as an extra to the
                        // feedback screen.
                        this@PaymentCanceledDialog.dismiss()
                        val activity = this@PaymentCanceledDialog.getActivity()
                        val bundle = Bundle().apply {
                            putInt("pageType", 2)
                        }
                        PageFly.startPageWithExtras(activity, "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity", bundle)
                    }
                }, range, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val colorSpan = ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_622DF7))
                spannableString.setSpan(colorSpan, range, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return spannableString
    }

    /**
     * Inflates with a null parent and binds all eight views before updateDialogState, which reads
     * each of them.
     */
    override fun createView(activity: Activity?, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.payments_dialog_payment_canceled, null)
        dialogTitle = view.findViewById(R.id.payment_canceled_dialog_title)
        dialogSubTitle = view.findViewById(R.id.payment_canceled_dialog_sub_title)
        dialogTips = view.findViewById(R.id.payment_canceled_dialog_tips)
        dialogContentImage = view.findViewById(R.id.payment_canceled_dialog_content)
        dialogNegativeBtn = view.findViewById(R.id.payment_canceled_dialog_negative_btn)
        dialogPositiveBtn = view.findViewById(R.id.payment_canceled_dialog_positive_btn)
        dialogFeedback = view.findViewById(R.id.payment_canceled_dialog_feedback)
        dialogCheapIndicator = view.findViewById(R.id.payment_canceled_dialog_cheap_indicator)
        updateDialogState()
        return view
    }


    /**
     * Uses fluent setters that return the same Builder. The dialog keeps a reference to this
     * object rather than copying its fields, so values are read when updateDialogState runs.
     */
    class Builder {
        internal var isFirstCharge: Boolean = false

        /**
         * The private setter forces callers through setAnchorName.
         */
        internal var anchorName: String?=null
            private set

        /**
         * If left null, the confirm buttons in the first-charge and give-up layouts only dismiss
         * the dialog.
         */
        internal var delegate: ((chargeInfo: ChargePkgItemBean)->Unit)? = null


        fun setFirstCharge(isFirstCharge: Boolean): Builder {
            this.isFirstCharge = isFirstCharge
            return this
        }
        fun setAnchorName(name: String?): Builder {
            this.anchorName = name
            return this
        }

        fun setDelegate(delegate: ((chargeInfo: ChargePkgItemBean)->Unit)): Builder {
            this.delegate = delegate
            return this
        }

        /**
         * Because the dialog's constructor is private, this is the only way to create one.
         */
        fun build(activity: FragmentActivity): PaymentCanceledDialog {
            return PaymentCanceledDialog(activity, this)
        }
    }
}
