/*
 * Starts a purchase of a first-recharge package without a layout of its own. selectChargePackage
 * stores the chosen package and passes it to purchase, which builds PaymentParams and hands them
 * to purchaseController. The purchasePending flag is set just before startPurchase and is shared
 * with the purchase view from createPurchaseView. That view's result callbacks act only while the
 * flag is true and then clear it, so one started purchase is reported at most once. View models
 * and a balance listener are set up in initViews, the listener is removed in onDestroy, and
 * results are tracked with the package's gift type.
 */
package com.dallevex.nimo.payments.ui

import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.event.FirstRechargeDialogEvent
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.libpayment.purchase.PurchaseManager
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class FirstRechargePayFragment: BasePayFragment(), PurchaseDelegate {
    private var coinDealerModel: CoinDealerWhiteListViewModel? = null
    private var diamondRechargeModel: DiamondRechargeViewModel? = null
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * True from just before startPurchase until a result callback of the purchase view takes it.
     * Callbacks that arrive while it is false return at once without tracking or calling super.
     */
    private var purchasePending = false
    /**
     * Last package passed to selectChargePackage, read only to add a "type" entry to tracking
     * maps. While null, that entry is left out.
     */
    private var selectedPkgItem: H5FirstRechargePkgItemBean? = null

    override fun initViews() {
        // With no attached activity nothing is set up, and the view models stay null, so later
        // calls through them with ?. do nothing.
        activity?.let { activity ->
            try {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return
                }
                // Both view models come from the activity's store rather than the fragment's, so
                // other fragments of the same activity get the same instances.
                coinDealerModel = ViewModelProviders.of(activity).get(CoinDealerWhiteListViewModel::class.java)
                coinDealerModel?.loadCoinDealerBlackList()

                diamondRechargeModel = ViewModelProviders.of(activity).get(DiamondRechargeViewModel::class.java)

                // The listener overrides nothing. It is kept in a field so that onDestroy can
                // remove the very instance that was registered.
                balanceListener = object : BalanceUpdateListener() {}
                BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener)
            } catch (e: Throwable) {
            }
        }
    }

    private var balanceListener: BalanceUpdateListener? = null

    override fun onDestroy() {
        super.onDestroy()

        // Null when initViews returned before registering, for example with no activity, so there
        // is nothing to remove.
        balanceListener?.let { listener ->
            try {
                BalanceManager.getInstance().removeOnBalanceUpdateListener(listener)
            } catch (e: Throwable) {
            }
        }
    }

    override fun selectChargePackage(itemBean: ChargePkgItemBean?, businessId: String?) {
        // Beans of any other type are ignored, so neither the stored package nor the view model
        // changes.
        if (itemBean is H5FirstRechargePkgItemBean) {
            selectedPkgItem = itemBean
            diamondRechargeModel?.setSelectedPackage(itemBean)
            // Selecting a package starts the purchase right away; no separate confirm step exists
            // in this fragment.
            purchase(itemBean)
        }
    }

    override fun trackPurchaseEvent(anchorId: String?, productId: String?, productName: String?, amount: String?, group: String?) {
    }

    override fun showPurchaseStatus(anchorId: String?, productId: String?, productName: String?, amount: String?, type: String?, isEveryMonth: Boolean) {
    }

    override fun reportPurchaseDetails(callbackName: String?, anchorId: String?, emoteGroupId: String?, productType: String?, productId: String?, productName: String?, productDesc: String?, diamond: String?, money: String?, orderType: String?, businessId: String?, channelId: String?, activityId: String?) {
    }

    override fun reportPaymentInfo(anchorId: String?, productId: String?, productName: String?, amount: String?, group: String?, activityId: String?, roomType: String?) {
    }

    override fun createPurchaseView(): PurchaseView {
        // The view gets this fragment's purchase function as a callback, so any purchase it starts
        // also sets purchasePending.
        return object : DiamondPurchaseView(requireActivity() , 1, false, "", ::purchase) {

            override fun onPurchaseSuccess(purchaseResult: PurchaseResult) {
                this@FirstRechargePayFragment.activity?.let { activity ->
                    try {
                        // Drops callbacks for a dead activity, a detached fragment or a purchase
                        // already reported, including duplicate deliveries.
                        if (CommonViewUtil.isActivityInvalid(activity) || !this@FirstRechargePayFragment.isAdded || !purchasePending) {
                            return
                        }
                        super.onPurchaseSuccess(purchaseResult)
                        val reasonCode = purchaseResult.reasonCode
                        // Records the numeric reasonCode as text together with businessOrderId,
                        // which may be null.
                        val failMap = mutableMapOf<String, String?>().also {
                            it["reason"] = reasonCode.toString()
                            it["orderId"] = purchaseResult.businessOrderId
                        }
                        DataTrackerManager.getInstance().track("charge_fail_shown", failMap)
                        DataTrackerManager.getInstance().trackAll("charge_fail_shown", failMap)
                        purchasePending = false
                        val map = mutableMapOf<String, String?>()
                        selectedPkgItem?.let {
                            // Maps gift type to a label: 6 gives "kiss", 7 gives "ticket", and any
                            // other value gives its number as text, so 3 gives "3".
                            map["type"] = when (it.giftType) {
                                6 -> "kiss"
                                7 -> "ticket"
                                else -> "${it.giftType}"
                            }
                        }
                        // Reason codes 128 and 129 choose the cancel event, and every other code
                        // chooses the fail event.
                        if (reasonCode != 128 && reasonCode != 129) {
                            DataTrackerManager.getInstance().track("sys/firstcharge/show/fail", map)
                        } else {
                            DataTrackerManager.getInstance().track("sys/firstcharge/show/cancel", map)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            override fun onPurchaseFailure(purchaseResult: PurchaseResult?) {
                this@FirstRechargePayFragment.activity?.let { activity ->
                    try {
                        if (CommonViewUtil.isActivityInvalid(activity) || !this@FirstRechargePayFragment.isAdded || !purchasePending) {
                            return
                        }
                        super.onPurchaseFailure(purchaseResult)
                        // Cleared right after the base handling, so a second failure callback for
                        // the same purchase returns at the guard.
                        purchasePending = false
                        mutableMapOf<String, String?>().also { map ->
                            selectedPkgItem?.let {
                                map["type"] = when (it.giftType) {
                                    6 -> "kiss"
                                    7 -> "ticket"
                                    else -> "${it.giftType}"
                                }
                            }
                            DataTrackerManager.getInstance().track("sys/firstcharge/show/success", map)
                        }
                        EventBusManager.postIfHasSubscriber(FirstRechargeDialogEvent())
                    }catch (e: Throwable) {
                    }
                }
            }
        }
    }

    private fun purchase(itemBean: ChargePkgItemBean?) {
        // Stays null when the bean is not an H5FirstRechargePkgItemBean or when building throws.
        // In that case the second block starts nothing and purchasePending keeps its value.
        var params: PaymentParams? = null
        try {
            if (itemBean is H5FirstRechargePkgItemBean) {
                // productType is fixed at 0, money is turned into a string for amount, and the
                // channel and country code come from global providers, not the bean.
                params = PaymentParams.newBuilder()
                    .productId(itemBean.productId)
                    .productType(0)
                    .productName(itemBean.productName)
                    .businessId(itemBean.businessId)
                    .channelId(PurchaseManager.getChannelId())
                    .orderType(itemBean.orderType)
                    .amount("${itemBean.money}")
                    .couponsId(itemBean.couponsId)
                    .countryCode(RegionProvider.getLanguageCode())
                    .chargeGroup(itemBean.chargeGroup)
                    .build()

                LogUtil.info("FirstRechargePayFragment", "FirstRechargePayFragment : purchase : ${PurchaseManager.getChannelId()}")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        try {
            if (params != null) {
                // Set before startPurchase, so a result callback delivered during or after that
                // call passes the guard.
                purchasePending = true
                purchaseController?.startPurchase(params)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun setViewDelegate(purchaseViewDelegate: PurchaseViewDelegate?) {
    }

    companion object {
    }
}
