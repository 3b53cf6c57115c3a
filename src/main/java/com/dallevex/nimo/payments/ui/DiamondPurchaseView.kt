/*
 * Turns purchase callbacks into dialogs on the given activity. One PaymentDialog is created lazily
 * and kept in paymentDialog. onPurchaseStateChanged and the resultCode 101 branch of
 * onPurchaseSuccess update that dialog. The cancel and failure paths dismiss it before opening
 * their own dialog. Reason codes 128 and 129 lead to a canceled dialog wired to chargeDelegate,
 * other codes go through PaymentUtils.parsedResponseCode and getErrorMessage to a failure dialog,
 * and onPurchaseFailure opens a PaymentSuccessDialog built from the result's purchaseData.
 */
package com.dallevex.nimo.payments.ui

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.common.widget.dialog.PaymentDialog
import com.dallevex.nimo.common.widget.dialog.PaymentSuccessDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.utils.PaymentUtils
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.dialog.PaymentCanceledDialog
import com.dallevex.nimo.payments.ui.dialog.PaymentFailureDialog
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * chargeType goes to every PaymentDialog and PaymentSuccessDialog built here, and showNegative
 * toggles the success dialog's second button. anchorName and chargeDelegate are used only by the
 * canceled dialog.
 */
abstract class DiamondPurchaseView(
    private val activity: FragmentActivity,
    private val chargeType: Int,
    private val showNegative: Boolean,
    private val anchorName: String?,
    private val chargeDelegate: (ChargePkgItemBean) -> Unit
) : PurchaseView {
    /**
     * Null until updatePaymentDialog first runs, then reused so repeated state updates change one
     * dialog instead of stacking new ones.
     */
    private var paymentDialog: PaymentDialog? = null

    /**
     * Maps an already parsed response code to user-facing text; any code not listed falls back to
     * the unknown-error text.
     */
    private fun getErrorMessage(resultCode:Int):String {
        return when (resultCode) {
            101 -> ResourceUtils.getString(R.string.recharge_orderfailed_tips)
            102 -> ResourceUtils.getString(R.string.recharge_blacklist_tips)
            105 -> ResourceUtils.getString(R.string.server_error_tips_text)
            109 -> ResourceUtils.getString(R.string.recharge_frequent_operation_tips)
            112 -> ResourceUtils.getString(R.string.recharge_networkfailed_tips)
            113, 128, 129 -> ResourceUtils.getString(R.string.charge_cancel_text)
            114 -> ResourceUtils.getString(R.string.topup_price_exchange)
            115 -> ResourceUtils.getString(R.string.recharge_failedrequest_tips)
            116 -> ResourceUtils.getString(R.string.recharge_reregister_tips)
            117 -> ResourceUtils.getString(R.string.recharge_abnormal_tips)
            118 -> ResourceUtils.getString(R.string.recharge_playstore_tips2)
            119 -> ResourceUtils.getString(R.string.recharge_playstore_tips)
            120 -> ResourceUtils.getString(R.string.recharge_impossible_tips)
            121 -> ResourceUtils.getString(R.string.recharge_upgrade_tips)
            122 -> ResourceUtils.getString(R.string.recharge_failed_purchase_tips)
            123 -> ResourceUtils.getString(R.string.stop_seller_topup_tips)
            124 -> ResourceUtils.getString(R.string.bonus_coupons_notuse_toast1)
            130 -> ResourceUtils.getString(R.string.payment_risk_tip)
            else -> ResourceUtils.getString(R.string.unknown_error_tips_text)
        }
    }

    private fun showCanceledDialog(purchaseResult: PurchaseResult) {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            LogUtil.info("AbsUserAccountFragment", "should open PaymentDialog, but activity is null.")
            return
        }

        // Copied to a local so the null check and the isShowing check use the same instance; the
        // progress dialog is closed before the canceled dialog opens.
        val currentPaymentDialog = paymentDialog
        if (currentPaymentDialog != null && currentPaymentDialog.isShowing) {
            currentPaymentDialog.dismiss()
        }

        // First-charge mode is on only for reason code 128; 129 builds the same dialog with it
        // off.
        PaymentCanceledDialog.Builder()
            .setFirstCharge(purchaseResult.reasonCode == 128)
            .setAnchorName(anchorName)
            .setDelegate(chargeDelegate)
            .build(activity)
            .show()
    }

    /**
     * Creates and caches the dialog on the first call, even when isShow is false, in which case
     * the new dialog is just dismissed. setState runs before show so the dialog opens in the
     * requested state, and show is skipped if the dialog is already visible.
     */
    private fun updatePaymentDialog(isShow: Boolean, status: Int) {
        val currentPaymentDialog: PaymentDialog? =
            paymentDialog ?: PaymentDialog(activity, chargeType).also { paymentDialog = it }

        currentPaymentDialog?.apply {
            if (isShow) {
                setState(status)
                if (!isShowing) {
                    show()
                }
            } else {
                dismiss()
            }
        }
    }

    private fun showFailureDialog(errorCodeText: String, errorInfoText: String) {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            LogUtil.info("AbsUserAccountFragment", "should open PaymentDialog, but activity is null.")
            return
        }

        val currentPaymentDialog = paymentDialog
        if (currentPaymentDialog != null &&
            currentPaymentDialog.isShowing
        ) {
            currentPaymentDialog.dismiss()
        }

        val paymentFailureDialog = PaymentFailureDialog(activity)
        paymentFailureDialog.setErrorCode(errorCodeText)
        paymentFailureDialog.setErrorInfo(errorInfoText)
        paymentFailureDialog.show()
    }

    override fun onPurchaseSuccess(purchaseResult: PurchaseResult) {
        // Result code 101 moves the cached progress dialog to state 4; any other result code is
        // routed by reasonCode.
        if (purchaseResult.resultCode == 101) {
            updatePaymentDialog(true, 4)
        } else {
            val reasonCode = purchaseResult.reasonCode
            when (reasonCode) {
                // 取消原因
                128, 129 -> {
                    showCanceledDialog(purchaseResult)
                }

                else -> {
                    // For example, reasonCode 500 gives the code line "[response code]:500-----",
                    // while the message text comes from the parsed code.
                    val errorCodeText = "[response code]:$reasonCode-----"
                    val errorInfoText = getErrorMessage(PaymentUtils.parsedResponseCode(reasonCode))

                    // Exceptions from building or showing the failure dialog are printed and
                    // swallowed, so this callback does not throw.
                    try {
                        showFailureDialog(errorCodeText, errorInfoText)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    override fun onPurchaseFailure(purchaseResult: PurchaseResult?) {
        val purchaseData = purchaseResult!!.purchaseData
        // Both buttons only dismiss the dialog, and the negative one is shown only when
        // showNegative is true.
        PaymentSuccessDialog(activity, purchaseData, chargeType)
            .setTitleText(ResourceUtils.getString(R.string.dialog_recharge_success))
            .setNegativeText(ResourceUtils.getString(R.string.topup_bonuscoupon_event))
            .setNegativeVisible(showNegative)
            .setButtonClickListener(object : BaseCenterContentDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCenterContentDialog, v: View) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCenterContentDialog, v: View) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    override fun onPurchaseStateChanged(isShow: Boolean, state: Int) {
        updatePaymentDialog(isShow, 1)
    }
}
