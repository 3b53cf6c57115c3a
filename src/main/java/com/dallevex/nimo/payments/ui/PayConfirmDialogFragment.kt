/*
 * A bottom-anchored purchase confirmation dialog that shows a charge package's diamonds and price,
 * lets the user change the coupon, and starts the payment. Callers set the package and order
 * fields through the setters before the view is created, because onCreateView renders whatever
 * package is set at that point. The coupon button opens a coupon web page under request code
 * 12002, and onActivityResult either swaps in the package that page returns or strips the coupon,
 * then renders again. The pay button builds PaymentParams from the current package, hands them to
 * the host activity's purchase controller, and records the package in an activity-scoped view
 * model. When no store price is known yet, the dialog shows a USD price and asks the store for the
 * localized price, at most one request at a time.
 */
package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.payments.ui.widget.CouponsView
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.R
import java.util.HashMap
import java.util.Locale

class PayConfirmDialogFragment : BaseDialogFragment() {

    /**
     * Passed unchanged into PaymentParams; it stays empty unless setAnchorId is called.
     */
    private var anchorId: String = ""
    //订单类型
    private var orderType: String = ""
    private var chargePkgItem: ChargePkgItemBean? = null
    private lateinit var couponsView: CouponsView
    private lateinit var finalDiamondView:TextView
    private lateinit var payView:TextView
    /**
     * Set from the package's coupon id by setChargePkgItem, so after a coupon switch it holds the
     * newest package's coupon. onActivityResult compares against it to label the switch "default"
     * or "others".
     */
    private var couponsId:String? = ""
    private var businessId:String? = ""
    /**
     * A value of 1 tracks the payment as "topuppackage", and any other value tracks it as
     * "couponuse".
     */
    private var sourceType = 1
    private lateinit var diamondRechargeViewModel:DiamondRechargeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.dallevex.nimo.libpayment.R.style.Dialog_DatePicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_purchase, container, false)
        couponsView = root.findViewById(R.id.coupons)
        finalDiamondView = root.findViewById(R.id.final_diamond)
        payView = root.findViewById(R.id.pay)
        root.findViewById<ImageView>(R.id.btn_coupon).setOnClickListener {
            openCouponsPage()
        }
        payView.setOnClickListener {
            submitPayment()
        }
        // This view model is scoped to this fragment and is used only for store price queries. It
        // must be assigned before refreshDiamondAndPrice, which may call requestStorePrice.
        diamondRechargeViewModel = ViewModelProviders.of(this).get(DiamondRechargeViewModel::class.java)
        // This runs after the findViewById calls because rendering writes into couponsView,
        // finalDiamondView and payView.
        refreshDiamondAndPrice()
        return root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The window fills the screen width, wraps its content in height and sits at the
                // bottom. The attributes are assigned back so the window applies the changes.
                val params = window.attributes
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.BOTTOM
                    this.dialog?.window?.attributes = params
                }
            }
        }
    }

    fun setAnchorId(anchorId: String){
        this.anchorId = anchorId
    }

    fun setBusinessId(businessId: String?){
        this.businessId = businessId
    }

    fun setSourceType(sourceType:Int){
        this.sourceType = sourceType
    }

    fun setOrderType(orderType: String){
        this.orderType = orderType
    }

    /**
     * Only stores the values. An already drawn view updates only when refreshDiamondAndPrice runs
     * afterwards, as applyChargePkg does.
     */
    fun setChargePkgItem(bean : ChargePkgItemBean?){
        chargePkgItem = bean
        couponsId = bean?.couponsId
    }

    private fun openCouponsPage(){
        if(activity == null || chargePkgItem == null){
            return
        }
        DataTrackerManager.getInstance().trackEvent("usr/click/wallet/popups/switchentrance",null)
        // Night mode sends theme 2 to the coupon page, and any other mode sends 1.
        val theme = if (NightShiftManager.getInstance().isNightMode) 2 else 1
        val restUrl = AppConfig.getCouponUrl()
        val lang = LanguageUtil.getCurrentLanguage()
        // The product id and coupon id are URL-encoded, while channelId is appended as it is.
        val pkg = Uri.encode(chargePkgItem!!.productId)
        val channelId = chargePkgItem!!.channelId
        val couponsId = Uri.encode(chargePkgItem!!.couponsId)

        val param =  restUrl.toString() + "?_theme=" + theme + "&_lang=" + lang + "&businessId=" +
                "1002" + "&produceId=" + pkg + "&channelId=" +
                channelId + "&couponId=" + couponsId
        // 12002: request code of the coupon page, handled in onActivityResult
        CouponActivity.start(this, param, 12002)
    }

    private fun submitPayment(){

        if(activity == null || chargePkgItem == null){
            return
        }

        val map = HashMap<String, String>()
        val from = if (sourceType == 1){
            "topuppackage"
        }else{
            "couponuse"
        }
        // This is a tracking label only; the payment parameters below do not depend on sourceType.
        map["from"] = from
        DataTrackerManager.getInstance().trackEvent("usr/click/wallet/popups/couponprice",map)
        (activity as UserAccountActivity).purchaseController.startPurchase(PaymentParams.newBuilder()
            .productId(chargePkgItem!!.productId)
            .productType(0)
            .productName(chargePkgItem!!.productName)
            .businessId(businessId)
            .channelId(chargePkgItem!!.channelId.toString())
            .amount(chargePkgItem!!.money.toString())
            .couponsId(chargePkgItem!!.couponsId)
            .countryCode(RegionProvider.getLanguageCode())
            .orderType(orderType)
            .anchorId(anchorId)
            .build())

        // The host must be a UserAccountActivity, otherwise the cast throws. Scoping to the
        // activity makes the selected package visible to anything else that reads that activity's
        // DiamondRechargeViewModel.
        val viewModelProviders = ViewModelProviders.of((activity as UserAccountActivity))
        val diamondRechargeViewModel1 = viewModelProviders[DiamondRechargeViewModel::class.java]
        diamondRechargeViewModel1.setSelectedPackage(chargePkgItem)
    }

    private fun applyChargePkg(pkgBean: ChargePkgItemBean){
        setChargePkgItem(pkgBean)
        refreshDiamondAndPrice()
    }

    private fun refreshDiamondAndPrice() {
        // couponsView gets the package even when it is null; the early return below only skips the
        // text updates.
        couponsView.setData(chargePkgItem)

        val chargePkg = chargePkgItem ?: return

        // Both bonuses take priority over a single one. For example, diamond 100, presentedDiamond
        // 10 and couponsDiamond 5 give "100+10+5". The first '+' is at index 3, so characters 3 to
        // 8 ("+10+5") are colored and the base amount keeps the default color.
        if(chargePkg.couponsDiamond > 0 && chargePkg.presentedDiamond > 0){

            val diamondSpannable = "${chargePkg.diamond}+${chargePkg.presentedDiamond}+${chargePkg.couponsDiamond}"
            val stringBuilder = SpannableString(diamondSpannable)
            stringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.coupons_text_expire)), diamondSpannable.indexOf('+'), diamondSpannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            finalDiamondView.text = stringBuilder

        }else if(chargePkg.couponsDiamond > 0){

            val diamondSpannable = "${chargePkg.diamond}+${chargePkg.couponsDiamond}"
            val stringBuilder = SpannableString(diamondSpannable)
            stringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.coupons_text_expire)), diamondSpannable.indexOf('+'), diamondSpannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            finalDiamondView.text = stringBuilder

        } else if(chargePkg.presentedDiamond > 0){

            val diamondSpannable = "${chargePkg.diamond}+${chargePkg.presentedDiamond}"
            val stringBuilder = SpannableString(diamondSpannable)
            stringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.coupons_text_expire)), diamondSpannable.indexOf('+'), diamondSpannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            finalDiamondView.text = stringBuilder

        }else{
            // With no bonus greater than 0, only the plain base diamond count is shown, with no
            // span.
            finalDiamondView.text = chargePkg.diamond.toString()
        }

        val storePrice = chargePkg.storePrice
        // A store price already cached on the package wins. Otherwise money is shown, for example
        // 4.99 as "USD 4.99", using the default locale's decimal separator, and a store lookup is
        // started.
        if (!storePrice.isNullOrBlank()) {
            payView.text = storePrice
        } else {
            payView.text = String.format(Locale.getDefault(), "USD %.2f", chargePkg.money)
            requestStorePrice(chargePkg.productId)
        }
    }

    /**
     * Blocks overlapping store queries. It is cleared only inside the query callback, whether or
     * not a price came back.
     */
    private var requestingStorePrice = false

    private fun requestStorePrice(productId: String?) {
        if (requestingStorePrice || productId.isNullOrBlank()) {
            return
        }
        requestingStorePrice = true
        // A non-blank price is cached on the package, so later renders and applyChargePkg calls
        // skip the query. The text update is posted through runOnUiThread because it runs inside
        // the callback, and it is skipped when the fragment has no activity.
        diamondRechargeViewModel.querySkuDetails(productId, 0, responseListener = { result ->
                val skuDetailsData = result.skuDetailsData
                val storePrice = skuDetailsData?.price
                if (!storePrice.isNullOrBlank()) {
                    chargePkgItem?.apply {
                        this.storePrice = storePrice
                        storeCurrencyCode = skuDetailsData?.currencyCode
                    }
                    activity?.runOnUiThread {
                        payView.text = storePrice
                    }
                }
                requestingStorePrice = false
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtil.error("PayConfirmDialogFragment","onActivityResult :$requestCode")
        // Only a successful result for the coupon page's request code is handled; a cancelled
        // result leaves the package unchanged.
        if (requestCode == 12002 && resultCode == Activity.RESULT_OK){
            // pkgInfo:选择的券包的信息
            if (!TextUtils.isEmpty(data?.getStringExtra("pkgInfo"))){
                var chargePkgItem:ChargePkgItemBean? = null
                try {
                    // The returned JSON replaces the whole package, so a store price cached on the
                    // old package is not carried over. If the parse fails, or if it yields null
                    // and the !! below throws, the exception is caught and only logged, and the
                    // dialog keeps its current package.
                    chargePkgItem = Gson().fromJson(data?.getStringExtra("pkgInfo"),ChargePkgItemBean::class.java)

                    val map = HashMap<String, String>()
                    val myCouponsId = chargePkgItem?.couponsId
                    // A null coupon id on the returned package always counts as "others".
                    val from = if (myCouponsId != null && myCouponsId == couponsId){
                        "default"
                    }else{
                        "others"
                    }
                    map["from"] = from
                    DataTrackerManager.getInstance().trackEvent("usr/click/wallet/popups/switch",map)

                    applyChargePkg(chargePkgItem!!)
                }catch (e:Exception){
                    LogUtil.error("PayConfirmDialogFragment","parse pkgItem fail :${data?.getStringExtra("pkgInfo")}")
                }


            }else{
                // An empty pkgInfo means no coupon was chosen. The coupon fields on the existing
                // package are cleared in place, so the re-render drops the coupon diamonds while
                // keeping the product and any cached store price.
                chargePkgItem?.couponsId = ""
                chargePkgItem?.couponsDiamond = 0
                chargePkgItem?.rebatePercentage = 0
                val map = HashMap<String, String>()
                map["from"] = "notuse"
                DataTrackerManager.getInstance().trackEvent("usr/click/wallet/popups/switch",map)
                refreshDiamondAndPrice()
            }
        }
    }


}
