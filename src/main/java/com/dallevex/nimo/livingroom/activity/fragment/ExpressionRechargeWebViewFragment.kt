/*
 * Hosts a payment web page in a dialog and runs the purchase flow it asks for. The page calls
 * onWebPay through the plugin from createJsCallBackPlugin. That method remembers the callback name
 * and, if it gets the lock, starts requestPurchase. The result comes back through showErrorMessage
 * on success or showToast on failure. Each reports a code to the page under pendingCallbackName,
 * shows a toast and posts a WebRechargeEvent. setLoading shows or removes a spinner while the
 * purchase is in progress.
 */
package com.dallevex.nimo.livingroom.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin
import com.dallevex.nimo.common.webview.web.plugin.callback.WebPayCallBack
import com.dallevex.nimo.event.WebRechargeEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.utils.PaymentUtils
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

class ExpressionRechargeWebViewFragment : BaseRechargeWebDialogFragment() {

    /**
     * Set on every pay request, even one the lock turns away, so results are always reported to
     * the latest name the page supplied.
     */
    private var pendingCallbackName: String? = null
    /**
     * Comes from the "shouldClose" argument in initWebView and stays false when there are no
     * arguments or the key is absent; when true, a successful purchase closes the dialog.
     */
    private var shouldClose: Boolean = false

    override fun getJsInterfaceName(): String {
        return "WebPayCallBack"
    }

    override fun getFragmentTag(): String {
        return "com.dallevex.nimo.payments.ui.ExpressionRechargeFragment"
    }

    override fun useCustomLayout(): Boolean {
        return true
    }

    /**
     * All thirteen values from the page reach requestPurchase unchanged.
     */
    override fun createJsCallBackPlugin(): BaseJsCallBackPlugin {
        return object : WebPayCallBack() {
            override fun onWebPay(
                callbackName: String?,
                anchorId: String?,
                emoteGroupId: String?,
                productType: String?,
                productId: String?,
                productName: String?,
                productDesc: String?,
                diamond: String?,
                money: String?,
                orderType: String?,
                businessId: String?,
                channelId: String?,
                activityId: String?
            ) {
                LogUtil.debug("jdoe webRecharge : callbackName: $callbackName, anchorId: $anchorId, emoteGroupId: $emoteGroupId, productType: $productType, productId: $productId,productName:$productName, productDesc: $productDesc, diamond: $diamond, money: $money, orderType: $orderType, businessId: $businessId, channelId: $channelId, activityId:$activityId")
                pendingCallbackName = callbackName
                // A purchase starts only when Lock grants the key R.id.booth_layout; otherwise the
                // request is dropped and nothing is reported back to the page here.
                if (Lock.tryAcquireForKey(R.id.booth_layout)) {
                    requestPurchase(
                        callbackName,
                        anchorId,
                        emoteGroupId,
                        productType,
                        productId,
                        productName,
                        productDesc,
                        diamond,
                        money,
                        orderType,
                        businessId,
                        channelId,
                        activityId
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initWebView() {
        super.initWebView()
        arguments?.apply {
            shouldClose = getBoolean("shouldClose")
        }
    }

    override fun createRootLayout(inflater: LayoutInflater?, container: ViewGroup?): ViewGroup {
        // The !! throws if the base class passes a null inflater.
        return inflater!!.inflate(R.layout.dialog_recharge_expression, container, false) as ViewGroup
    }

    /**
     * Despite its name, this is the success path unless type is 3, which only logs. Otherwise the
     * page receives 1, the dialog is closed when shouldClose allows it, and the event is posted
     * with code 0 and true.
     */
    override fun showErrorMessage(orderId: String?, type: Int) {
        if (type == 3) {
            LogUtil.debugWithTag("ExpressionRechargeFragment", "jdoe showSuccess call back type == 3");
            return
        }
        LogUtil.debugWithTag("ExpressionRechargeFragment", "jdoe showSuccess call back")
        // Undoes the isCancelable = false that setLoading set while the purchase was running.
        isCancelable = true
        callbackToH5(pendingCallbackName, 1)
        ToastUtil.showShortResource(R.string.dialog_recharge_success)
        // canShowDialog(activity) is checked first, so the dialog is not dismissed when that check
        // fails.
        if (shouldClose && canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
        EventBusManager.postIfHasSubscriber(WebRechargeEvent(1, 0, true))
    }

    /**
     * This is the failure path. The raw code is mapped by PaymentUtils.parsedResponseCode. A
     * parsed 113, 128 or 129 counts as a cancel and sends 4 to the page; any other code sends 2.
     * The event then carries the parsed code and false.
     */
    override fun showToast(code: Int, orderId: String?) {
        LogUtil.debugWithTag("ExpressionRechargeFragment", "jdoe showFailure")
        isCancelable = true
        val parsedResponseCode = PaymentUtils.parsedResponseCode(code)
        when (parsedResponseCode) {
            113,
            128,
            129 -> {
                callbackToH5(pendingCallbackName, 4)
                ToastUtil.showLongResToast(R.string.charge_cancel_text)
            }
            else -> {
                callbackToH5(pendingCallbackName, 2)
                ToastUtil.showLongResToast(R.string.dialog_recharge_fail)

            }
        }
        EventBusManager.postIfHasSubscriber(WebRechargeEvent(1, parsedResponseCode, false))

    }

    override fun setLoading(isShow: Boolean, state: Int) {
        LogUtil.debugWithTag("ExpressionRechargeFragment", "jdoe showLoading")
        // Set on both show and hide, so only a later result handler makes the dialog cancelable
        // again.
        isCancelable = false
        try {
            var imLoading = contentContainer.findViewById<LinearLayout>(R.id.livingroom_loading_pb_layout)
            if (isShow) {
                ToastUtil.showShortResource(R.string.dialog_recharging)
                // The first time, record_dialog is inflated straight into contentContainer; later
                // times reuse the layout and only make it visible again.
                if (null == imLoading) {
                    getLayoutInflater().inflate(R.layout.record_dialog, contentContainer)
                } else {
                    if (imLoading.visibility != View.VISIBLE) {
                        imLoading.visibility = View.VISIBLE
                    }
                }
                // Looked up after the inflate so the newly added progress view is found; the
                // animation restarts on each show.
                var imProgress = contentContainer.findViewById<ImageView>(R.id.pb_progress)
                imProgress.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.boxlottery_loop_circle_anim
                    )
                )
            } else {
                // Hiding removes the layout entirely, so the next show inflates it again.
                contentContainer.removeView(imLoading)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    companion object
}
