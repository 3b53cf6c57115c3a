/*
 * Hosts a purchase flow without views of its own: it creates a purchase controller once the
 * activity exists, forwards activity results to it, and starts a purchase when
 * reportPurchaseDetails arrives with product type 0 or no type. Controller outcomes come back
 * through onPurchaseSuccess, onPurchaseFailure and onPurchaseStateChanged, which pass on to the
 * PurchaseViewDelegate given to setViewDelegate; with no delegate set, they do nothing. A balance
 * listener is registered in onCreate and removed in onDestroy, and it also reports to that
 * delegate. A purchase request that arrives before onActivityCreated is dropped, because the
 * controller is still null then.
 */
package com.dallevex.nimo.payments.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.ui.base.PurchaseController
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.LogUtil

class WebRechargeFragment : Fragment(), PurchaseDelegate, PurchaseView {
    /**
     * Null until onActivityCreated; every use goes through ?., so purchase requests and activity
     * results that come earlier are ignored.
     */
    private var purchaseController: PurchaseController? = null
    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate registered with
     * BalanceManager.
     */
    private var balanceUpdateListener: BalanceUpdateListener? = null
    private var viewDelegate: PurchaseViewDelegate? = null

    companion object {}

    override fun trackPurchaseEvent(anchorId: String?, productId: String?, productName: String?, amount: String?, group: String?) {

    }

    override fun onPurchaseSuccess(purchaseResult: PurchaseResult?) {
        LogUtil.e("jdoe showFailure")
        purchaseResult?.let {
            // Shows a toast built from the result's reasonCode and businessOrderId; a null result
            // shows nothing.
            viewDelegate?.showToast(it.reasonCode, it.businessOrderId)
        }

    }

    override fun setViewDelegate(purchaseViewDelegate: PurchaseViewDelegate?) {
       this.viewDelegate = purchaseViewDelegate
    }

    override fun selectChargePackage(
        itemBean: ChargePkgItemBean?,
        businessId: String?
    ) {

    }

    override fun onPurchaseFailure(purchaseResult: PurchaseResult?) {
        purchaseResult?.let {
            val orderId =  it.businessOrderId
            // Type 1 when the failed result still carries purchaseData, type 2 when it has none;
            // onDiamondUpdated uses type 3.
            var errorMessageType = 1
            if (it.purchaseData == null) {
                errorMessageType = 2
            }
            LogUtil.e("jdoe showSuccess")
            viewDelegate?.showErrorMessage(orderId, errorMessageType)
        }
    }

    override fun onPurchaseStateChanged(isShow: Boolean, state: Int) {
        viewDelegate?.setLoading(isShow, state)
    }

    override fun showPurchaseStatus(anchorId: String?,
                                    productId: String?,
                                    productName: String?,
                                    amount: String?,
                                    type: String?,
                                    isEveryMonth: Boolean) {

    }

    override fun reportPurchaseDetails(callbackName: String?, anchorId: String?, emoteGroupId: String?, productType: String?, productId: String?, productName: String?, productDesc: String?, diamond: String?, money: String?, orderType: String?, businessId: String?, channelId: String?, activityId: String?) {
        // Only product type 0 is handled here
        try {
            // A non-null type other than 0 returns early; null, "0" and text that toInt cannot
            // parse all go on to the purchase, because the exception is caught and printed. For
            // example "1" returns, while "abc" purchases.
            if (productType != null && productType.toInt() != 0) {
                return
            }
        } catch (e: Exception) {
           e.printStackTrace()
        }
        // Some values are fixed here rather than taken from the arguments: productType is always
        // 0, and businessId and channelId are constant strings. countryCode comes from
        // RegionProvider.getLanguageCode().
        purchaseController?.startPurchase(
            PaymentParams.newBuilder()
                .productId(productId)
                .productType(0)
                .productName(productName)
                .orderType(orderType)
                .anchorId(anchorId)
                .businessId("1002")
                .activityId(activityId)
                .fansExpressionId(emoteGroupId)
                .channelId("200")
                .amount(money)
                .countryCode(RegionProvider.getLanguageCode())
                .build()
        )

    }

    override fun reportPaymentInfo(anchorId: String?, productId: String?, productName: String?, amount: String?, group: String?, activityId: String?, roomType: String?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.e("jdoe onActivityCreated mPurchaseController?.attach")
        // A new controller is built each time onActivityCreated runs, and it receives this
        // fragment both in its constructor and through attachFragment.
        purchaseController = PurchaseControllerImpl(this)
        purchaseController?.attachFragment(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the controller see the results of activities that were started from this fragment.
        purchaseController?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balanceUpdateListener = object : BalanceUpdateListener() {
            override fun onDiamondUpdated(diamond: Long) {
                // Any diamond change shows error message type 3 with the literal string "null" as
                // the order id; the new amount is not used.
                viewDelegate?.showErrorMessage("null", 3)
            }
        }
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the onCreate listener so BalanceManager stops calling into this fragment
        // once it is destroyed.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener)
    }
}
