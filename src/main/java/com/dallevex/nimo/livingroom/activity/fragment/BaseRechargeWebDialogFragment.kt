/*
 * A dialog-hosted web page that can start in-app purchases by adding a purchase fragment as a
 * child and sending requests to it. Subclasses supply the child fragment tag, the JS interface
 * name and its plugin, and choose the loading layout. On creation the purchase fragment is created
 * and committed at once. If it implements PurchaseDelegate, it gets this fragment as its view
 * delegate; requestPurchase forwards page requests to it, and callbackToH5 reports a status back
 * to a named JavaScript function.
 */
package com.dallevex.nimo.livingroom.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.LogUtil
import org.json.JSONObject

/**
 * 有应用内购买，需要唤起购买Fragment的WebView
 */
abstract class BaseRechargeWebDialogFragment: WebViewDialogFragment(), PurchaseViewDelegate {

    companion object

    private var purchaseDelegate2: PurchaseDelegate? = null
    private var jsCallBackPlugin: BaseJsCallBackPlugin? = null

    override fun initWebView() {
        super.initWebView()
        // The plugin is built after the base setup and registered under the subclass's interface
        // name; with a null webViewManager it is created but not registered.
        jsCallBackPlugin = createJsCallBackPlugin()
        webViewManager?.registerPlugin(getJsInterfaceName(),jsCallBackPlugin)
    }

    override fun createLoadingView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // The custom layout is used only when the subclass asks for it and an inflater exists;
        // with attachToRoot true, inflate returns the container rather than the loading layout
        // when the container is non-null.
        if (useCustomLayout() && inflater != null){
            return inflater.inflate(R.layout.nimo_loading_layout,container,true)
        }else{
            return super.createLoadingView(inflater, container)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate applies it before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Dialog_DatePicker)

        // The child fragment is committed synchronously here, so the delegate is in place before
        // the view is created.
        attachPurchaseFragment()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    open fun attachPurchaseFragment(){
        //获取购买Fragment
        val fragmentManager = childFragmentManager
        // The fragment found by tag is replaced by whatever FragmentFactory returns, so a null
        // result leaves no delegate; the found fragment stays in use only if creation throws.
        var purchaseFragmentTag = fragmentManager.findFragmentByTag(getFragmentTag())


        kotlin.runCatching {
        purchaseFragmentTag = FragmentFactory.createFragment(getFragmentTag())
        purchaseFragmentTag?.let {
            fragmentManager.beginTransaction().apply {
                add(it,getFragmentTag())
                // The add runs synchronously and is allowed after state is saved; any exception is
                // printed and swallowed by runCatching.
                commitNowAllowingStateLoss()
            }

        }}.exceptionOrNull()?.printStackTrace()

        // A fragment that does not implement PurchaseDelegate leaves purchaseDelegate2 null, so
        // requestPurchase then does nothing.
        if (purchaseFragmentTag is PurchaseDelegate) {
            purchaseDelegate2 = purchaseFragmentTag as PurchaseDelegate
            purchaseDelegate2?.setViewDelegate(this)
        }

    }

    open fun callbackToH5(
        callBackH5MethodName: String?,
        result: Int
    ) {
        if (null == callBackH5MethodName) return
        kotlin.runCatching {
            val newJson: MutableMap<String, Any> = HashMap()
            newJson["status"] = result
            // The page receives the JSON as a quoted string literal; for example, callback cb with
            // result 1 evaluates javascript:cb("{\"status\":1}").
            val jsonObject = JSONObject(newJson)
            webViewManager?.let { manager ->
                LogUtil.debug("webpay callback 2 : javascript:" + callBackH5MethodName + "(" + JSONObject.quote(jsonObject.toString()) + ")")
                manager.evaluateJs("javascript:" + callBackH5MethodName + "(" + JSONObject.quote(jsonObject.toString()) + ")")
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    open fun requestPurchase(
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

        // Every field passes through unchanged, and with no delegate the request is dropped
        // silently.
        purchaseDelegate2?.reportPurchaseDetails(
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

    abstract fun getJsInterfaceName(): String

    abstract fun getFragmentTag(): String

    abstract fun createJsCallBackPlugin(): BaseJsCallBackPlugin

    abstract fun useCustomLayout(): Boolean

}
