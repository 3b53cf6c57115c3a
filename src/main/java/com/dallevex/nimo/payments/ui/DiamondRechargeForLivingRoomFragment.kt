/*
 * Drives the diamond top-up panel shown inside a live room. It loads charge packages, the coupon
 * list and the third-party recharge whitelist through the activity-scoped
 * DiamondRechargeViewModel, and reacts to each result through LiveData observers that fill the
 * package grid, the bonus and total counts, the coupon entry and the optional web recharge
 * entrance. The charge button and the purchase view's retry callback both go through purchase(),
 * which builds PaymentParams and hands them to the purchase controller. Purchase results, the
 * coupon page result and CouponReceiveEvent all reload packages and coupons. The balance listener
 * is registered in initViews and removed in onDestroyView, so the two must stay paired.
 */
package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.google.gson.Gson
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.CouponReceiveEvent
import com.dallevex.nimo.event.HideLivingDiamondPanelEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.libpayment.purchase.PurchaseManager
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.purchase.QueryProductItem
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData
import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.livingroom.manager.BlackCardManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.pay.AccountReport
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.repository.payments.bean.CouponListBean
import com.dallevex.nimo.switch_config.SwitchManager
import com.dallevex.nimo.switch_config.bean.DiamondRechargeUrl
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ChargeRsp
import com.duowan.NimoBuss.WalletBanner

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view fields below are lateinit and come from the layout returned by getLayoutId, so no
 * method here may touch them before the fragment's views are bound.
 */
class DiamondRechargeForLivingRoomFragment : BasePayFragment() {
    /**
     * Holds the package list as data and the selection as currentSelected; every reader of the
     * selection (getSelectedPackage, the charge button, updateCouponInfo) does its own range check
     * against data.
     */
    @BindView(R2.id.chargePackageGrid)
    lateinit var chargePackageGrid: ChargePkgGridView

    @BindView(R2.id.chargeBtnGroup)
    lateinit var chargeBtnGroup: ConstraintLayout

    @BindView(R2.id.loadingContainer)
    lateinit var loadingContainer: ConstraintLayout

    @BindView(R2.id.chargePackageFailedText)
    lateinit var chargePackageFailedText: TextView

    /**
     * Shows only the base diamond count of the selected package, without any bonus.
     */
    @BindView(R2.id.chargeDiamondCountText)
    lateinit var chargeDiamondCountText: TextView

    /**
     * Shows the bonus sum as "+N", e.g. "+30"; hidden when the selected package has no positive
     * bonus field.
     */
    @BindView(R2.id.couponDiamondCount)
    lateinit var couponDiamondCount: TextView

    @BindView(R2.id.couponCountText)
    lateinit var couponCountText: TextView

    /**
     * Row for the bonus breakdown; hidden both directly and through setCouponDiamondHiddenFor when
     * there is no bonus.
     */
    @BindView(R2.id.chargeCountLayout)
    lateinit var chargeCountLayout: ViewGroup

    @BindView(R2.id.chargeTotalCountLayout)
    lateinit var chargeTotalCountLayout: ViewGroup

    @BindView(R2.id.chargeBtn)
    lateinit var chargeBtn: TextView

    @BindView(R2.id.diamondCountText)//钻石数量
    lateinit var diamondCountText: TextView

    /**
     * Holds base diamonds plus the bonus sum, e.g. 100 base and 30 bonus gives 120.
     */
    @BindView(R2.id.totlaAllText)//合计
    lateinit var totlaAllText: TextView

    @BindView(R2.id.totalText)
    lateinit var totalText: TextView

    @BindView(R2.id.chargeAgreementText)
    lateinit var chargeAgreementText: TextView

    @BindView(R2.id.bannerLayout)
    lateinit var bannerLayout: ViewGroup

    @BindView(R2.id.bannerView1)
    lateinit var bannerView1: ImageView

    @BindView(R2.id.bannerView2)
    lateinit var bannerView2: ImageView

    @BindView(R2.id.couponTipsText)//优惠券的文字描述
    lateinit var couponTipsText: TextView

    /**
     * Container that receives the WebChargeFragment once the whitelist status turns true.
     */
    @BindView(R2.id.thirdChargeEntrance)
    lateinit var thirdChargeEntrance: FrameLayout

    @BindView(R2.id.couponItemLayout)
    lateinit var couponItemLayout:LinearLayout

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; it is assigned in initViews and must be set before any observer, purchase
     * callback or event handler uses it.
     */
    private lateinit var diamondRechargeViewModel: DiamondRechargeViewModel

    /**
     * Read from the switch config in initViews; when non-empty, the coupon entry opens this page
     * with type 12003 if there are no coupons, and createPurchaseView receives true.
     */
    private var rechargeUrl:String?=null

    /**
     * Last coupon list delivered to updateCouponInfo; the grid click listener reads it to decide
     * whether to refresh the coupon count text. It is null until the first coupon list arrives.
     */
    private var couponList:CouponListBean?=null

    /**
     * True when the current ChargeRsp has firstCharge equal to 0; forwarded to the grid each time
     * it changes.
     */
    private var firstCharge:Boolean = false
    private var anchorName:String? = null

    //主播id
    private var anchorId:String? = ""

    //充值入口
    private var orderType:String? = ""

    /**
     * Returns null when the grid has no data or currentSelected is outside 0 until size, e.g. -1,
     * or 5 with five items.
     */
    private fun getSelectedPackage():ChargePkgItemBean?{
        chargePackageGrid.data?.also { dataList ->
            val selectedIndex = chargePackageGrid.currentSelected
            if (selectedIndex in 0 until dataList.size) {
                return dataList[selectedIndex]
            }
        }
        return null
    }

    /**
     * Makes every existing child of the container GONE without removing it, before the web
     * fragment is put in place.
     */
    private fun clearThirdChargeEntrance(){
        thirdChargeEntrance.run {
            for (i in 0 until childCount) {
                getChildAt(i).visibility = View.GONE
            }
        }
    }
    /**
     * 初始化协议文本内容
     */
    private fun initAgreementText() {
        // Formats both link labels into the reminder sentence, then finds each label's position so
        // that only that part becomes a link.
        val agreementKey: String = ResourceUtils.getString2(R.string.logpage_agreement)
        val protocolKey: String = ResourceUtils.getString2(R.string.sale_account_agreement)
        var agreementString: SpannableStringBuilder? = SpannableStringBuilder(
            ResourceUtils.getFormattedString(
                R.string.sale_account_remind, agreementKey, protocolKey
            )
        )
        // If a label is not found, indexOf gives -1 and the end becomes length - 1, so
        // applyAgreementLink rejects the range and that label stays plain text.
        val agreementKeyStartPos: Int = agreementString!!.indexOf(agreementKey)
        val agreementKeyEndPos: Int = agreementKeyStartPos + agreementKey.length
        val protocolKeyStartPos: Int = agreementString!!.indexOf(protocolKey)
        val protocolKeyEndPos: Int = protocolKeyStartPos + protocolKey.length
        // The user protocol link carries the region language code; the sale agreement link carries
        // the current language and theme 1 for day or 2 for night mode.
        agreementString = applyAgreementLink(
            agreementString, agreementKeyStartPos, agreementKeyEndPos,
            Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionProvider.getLanguageCode()
        )
        agreementString = applyAgreementLink(
            agreementString, protocolKeyStartPos, protocolKeyEndPos,
            (Constant.WEB_ARTICLE_SALE_URL + "?_lang=" + LanguageUtil.getCurrentLanguage()
                    + "&_theme=" + if (!NightShiftManager.getInstance().isNightMode) 1 else 2)
        )
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        chargeAgreementText.movementMethod = LinkMovementMethod.getInstance()
        chargeAgreementText.text = agreementString
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_diamond_recharge_for_living
    }

    /**
     * Reads the arguments, registers the balance listener, starts three loads, then installs the
     * observers and click listeners. LiveData hands its latest value to an observer once it
     * becomes active, so results of loads started above the observe calls still reach them.
     */
    override fun initViews() {
        // Argument keys are read as given; any missing argument leaves the field null.
        anchorName = arguments?.getString("anchor_name")
        anchorId = arguments?.getString("anchorId")
        orderType = arguments?.getString("orderType")

        // The cast expects the switch config for DiamondRechargeUrl to be of that type; its url
        // may still be null or empty.
        rechargeUrl = (SwitchManager.getInstance().getConfig(DiamondRechargeUrl::class.java) as DiamondRechargeUrl).url
        // Paired with removeOnBalanceUpdateListener in onDestroyView; dropping either side leaves
        // the listener registered or unregistered across view lifetimes.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener)

        AccountReport.refreshPointLimit()

        diamondRechargeViewModel = ViewModelProviders.of(requireActivity()).get(DiamondRechargeViewModel::class.java)

        //获取支持的充值套餐列表
        diamondRechargeViewModel.loadChargePackages(PurchaseManager.getChannelId(), "1002")
        //获取优惠券列表
        diamondRechargeViewModel.loadCouponList()
        //请求第三方充币白名单信息
        diamondRechargeViewModel.checkWhiteList()

        // Sets the base error state with an empty message; the package observer calls hideError on
        // its first delivery.
        showError2("")

        //设置圆角
        val with = DensityUtil.dp2px(context, 5.0f)
        bannerView1.setRoundCorners(with)
        bannerView2.setRoundCorners(with)

        // Reads the charge state that is already held so the grid gets the first-charge flag at
        // once; the observer below handles later changes.
        val chargeRsp = BlackCardManager.getInstance().getChargeState().value
        if (chargeRsp != null) {
            firstCharge = (BlackCardManager.getInstance().getChargeState().value as ChargeRsp).firstCharge == 0
            chargePackageGrid.setFirstCharge(firstCharge)
            LogUtil.info("DiamondRechargeForLivingRoomFragment", "DiamondRechargeForLivingRoomFragment : initViewsAndEvents isFirstCharge: $firstCharge")
        }

        //check first charge stats
        BlackCardManager.getInstance().getChargeState().observe(this,
            Observer<Any?> { chargeRsp ->
                if (chargeRsp != null) {
                    // Re-reads the LiveData value and casts it to ChargeRsp instead of using the
                    // lambda parameter; firstCharge becomes true only when the field equals 0.
                    firstCharge =
                        (BlackCardManager.getInstance().getChargeState().value as ChargeRsp).firstCharge == 0
                    LogUtil.info("DiamondRechargeForLivingRoomFragment", "DiamondRechargeForLivingRoomFragment : chargeRsp isFirstCharge: $firstCharge")
                    chargePackageGrid.setFirstCharge(firstCharge)
                }
            })

        // The button group stays hidden until a non-empty package list arrives.
        chargeBtnGroup.visibility = View.GONE

        //充值套餐数据监控
        diamondRechargeViewModel.getPackageList().observe(this, Observer { chargePackages ->
            hideError()

            if (chargePackages.isNullOrEmpty()) {
                return@Observer
            }

            chargeBtnGroup.visibility = View.VISIBLE
            chargePackageGrid.data = chargePackages
            // Nulls are filtered out before the store prices are looked up.
            queryStorePrices(chargePackages.filterNotNull())
            // Keeps the previous selection when it is still in range, otherwise falls back to the
            // first item; e.g. selection 4 with a new list of 3 resets to 0.
            val selectIndex = if (chargePackageGrid.currentSelected < 0 || chargePackageGrid.currentSelected >= chargePackageGrid.data.size)
                0 else chargePackageGrid.currentSelected
            chargePackageGrid.setCurrentSelect(selectIndex)
            val selectedItem = chargePackageGrid.data[selectIndex]

            chargeDiamondCountText.text = selectedItem.diamond.toString()

            // A bonus field counts only when it is positive; e.g. couponsDiamond 20,
            // presentedDiamond 0, presentedDiamondOfActivity 10 shows "+30" and a total of base +
            // 30.
            if (selectedItem.couponsDiamond <= 0 && selectedItem.presentedDiamond <= 0 && selectedItem.presentedDiamondOfActivity <= 0) {
                couponDiamondCount.visibility = View.GONE
                chargeCountLayout.visibility = View.GONE
                totlaAllText.text = selectedItem.diamond.toString()
            } else {
                couponDiamondCount.visibility = View.VISIBLE
                chargeCountLayout.visibility = View.VISIBLE
                val stringBuilder = StringBuilder()
                var couponDiamond = 0L
                if (selectedItem.couponsDiamond > 0) {
                    couponDiamond += selectedItem.couponsDiamond
                }
                if (selectedItem.presentedDiamond > 0) {
                    couponDiamond += selectedItem.presentedDiamond
                }
                if (selectedItem.presentedDiamondOfActivity > 0) {
                    couponDiamond += selectedItem.presentedDiamondOfActivity
                }
                if (couponDiamond > 0) {
                    stringBuilder.append("+").append(couponDiamond)
                }
                // In this branch at least one field is positive, so the sum is positive and the
                // breakdown row stays visible.
                setCouponDiamondHiddenFor(couponDiamond <= 0)
                couponDiamondCount.text = stringBuilder
                totlaAllText.text = (selectedItem.diamond + couponDiamond).toString()
            }
        })

        // Null coupon lists are ignored, so the previous coupon UI and couponList stay as they
        // were.
        diamondRechargeViewModel.getCouponList2().observe(this, Observer { couponListBean ->
            if (couponListBean != null) {
                updateCouponInfo(couponListBean)
            }
        })

        // Only true acts; a later false leaves the entrance as it already is.
        diamondRechargeViewModel.whiteListStatus.observe(this, Observer {
            if(it){
                thirdChargeEntrance.visibility = View.VISIBLE
                clearThirdChargeEntrance()
                showThirdChargeFragment(1)
            }
        })

        chargePackageGrid.setChargeType(1)
        chargePackageGrid.setCurrentSelect(0)
        // Repeats the observer's bonus calculation for a tapped item and, when the stored coupon
        // list has active coupons, also shows that item's couponsDiamond in the coupon entry.
        chargePackageGrid.setOnItemCheckedListener { view, index ->
            LogUtil.debugWithTag("Charge", "clicked item index: $index")
            chargePackageGrid.data?.let { dataList ->
                if (index >= 0 && index < dataList.size) {
                    val selectedItem = dataList[index]
                    chargeDiamondCountText.text = selectedItem.diamond.toString()
                    LogUtil.info(
                        "Charge", "chargePackageGrid clicked item index: $index"
                                + ", couponsDiamond: " + selectedItem.getCouponsDiamond()
                                + ", presentedDiamond: " + selectedItem.getPresentedDiamond()
                                + ", presentedDiamondOfActivity: " + selectedItem.getPresentedDiamondOfActivity()
                    )

                    if (selectedItem.couponsDiamond <= 0 && selectedItem.presentedDiamond <= 0 && selectedItem.presentedDiamondOfActivity <= 0) {
                        chargeCountLayout.visibility = View.GONE
                        couponDiamondCount.visibility = View.GONE
                        totlaAllText.text = selectedItem.diamond.toString()
                    } else {
                        couponDiamondCount.visibility = View.VISIBLE
                        chargeCountLayout.visibility = View.VISIBLE
                        val stringBuilder = StringBuilder()
                        var couponDiamond = 0L
                        if (selectedItem.couponsDiamond > 0) {
                            couponDiamond += selectedItem.couponsDiamond
                        }
                        if (selectedItem.presentedDiamond > 0) {
                            couponDiamond += selectedItem.presentedDiamond
                        }
                        if (selectedItem.presentedDiamondOfActivity > 0) {
                            couponDiamond += selectedItem.presentedDiamondOfActivity
                        }
                        if (couponDiamond > 0) {
                            stringBuilder.append("+").append(couponDiamond)
                        }
                        setCouponDiamondHiddenFor(couponDiamond <= 0)
                        couponDiamondCount.text = stringBuilder
                        totlaAllText.text = (selectedItem.diamond + couponDiamond).toString()

                        // couponList is null before the first coupon delivery, which gives 0 and
                        // leaves the coupon texts untouched.
                        val size = couponList?.activeList?.size ?: 0
                        if(size>0){
                            couponCountText.visibility = View.VISIBLE
                            couponTipsText.visibility = View.GONE

                            couponCountText.text = "+${selectedItem.couponsDiamond}"
                        }
                    }
                }
            }
        }

        //钻石数量
        totalText.text = StringBuilder(ResourceUtils.getString2(R.string.topup_popups_total)).append(":")
        diamondCountText.text = BalanceManager.getInstance().diamond.toString()
        // Starts the purchase for the selected item, records it as the selected package in the
        // shared view model, and sends the same click event to both trackers.
        chargeBtn.setOnClickListener { view ->
            if (chargePackageGrid.data != null) {
                val selectedIndex: Int = chargePackageGrid.currentSelected
                if (selectedIndex in 0 until chargePackageGrid.data.size) {
                    val selectedItem: ChargePkgItemBean? =
                        chargePackageGrid.data[selectedIndex]
                    if (selectedItem != null) {
                        purchase(selectedItem)
                        val viewModel: DiamondRechargeViewModel = ViewModelProviders.of(requireActivity()).get(
                            DiamondRechargeViewModel::class.java
                        )
                        viewModel.setSelectedPackage(selectedItem)
                        val params: MutableMap<String, Any> = HashMap()
                        params["diamond_number"] = selectedItem.diamond.toString()
                        // The amount is tagged with a fixed USD suffix, e.g. money 4.99 gives
                        // "4.99USD".
                        params["money_number"] = "${selectedItem.money}USD"
                        params["resource"] = "charge"
                        params["game_baseid"] = ""
                        params["content_list"] = AccountReport.getPointsJson()
                        DataTrackerManager.getInstance().track("charge_chargebtn_click", params)
                        DataTrackerManager.getInstance().trackAll("charge_chargebtn_click", params)
                    }
                }
            }
        }

        // Runs after the views are bound because it writes chargeAgreementText.
        initAgreementText()

        //获取旧版钱包半屏的banner
        val viewModel:WalletBannerViewModel = ViewModelProviders.of(requireActivity()).get(WalletBannerViewModel::class.java)
        // Requests the banners with argument 1; the observer shows the banner layout only for a
        // non-empty list.
        viewModel.loadWalletBanner(1)
        viewModel.getBanners().observe(this, Observer { banners ->
            if (banners != null&&banners.size>0) {
                bannerLayout.visibility = View.VISIBLE
                showBanners(banners)
            } else {
                bannerLayout.visibility = View.GONE
            }
        })

        //加载币商的黑名单列表
        val coinDealerWhiteElement:CoinDealerWhiteListViewModel = ViewModelProviders.of(activity!!).get(CoinDealerWhiteListViewModel::class.java)
        // The result of this load is not observed in this fragment.
        coinDealerWhiteElement.loadCoinDealerBlackList()
    }

    override fun getLoadingTargetView(): View {
        return loadingContainer
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun showError2(msg: String?) {
        super.showError2(msg)
    }

    /**
     * The coupon page returns the chosen package as JSON under "pkgInfo"; it is parsed and swapped
     * into the grid, and any parse failure is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12001: request code of the coupon page
        if (requestCode == 12001 && resultCode == Activity.RESULT_OK) {
            if (null != data && !TextUtils.isEmpty(data.getStringExtra("pkgInfo"))) {
                try {
                    LogUtil.info("RechargeDialog", "has pkgInfo")
                    val gson: Gson = Gson()
                    val pkgInfo: ChargePkgItemBean =
                        gson.fromJson(
                            data.getStringExtra("pkgInfo"),
                            ChargePkgItemBean::class.java
                        )
                    LogUtil.info("DiamondRechargeForLivingRoomFragment", pkgInfo.toString())
                    // Matching is done by productId, so a package not in the current list is
                    // dropped silently.
                    replacePackage(pkgInfo)
                } catch (e: Exception) {
                    LogUtil.error("DiamondAccountFragment", " pkgInfo error")
                }
            }
        }
    }

    /**
     * The third argument is whether rechargeUrl is non-empty, and the lambda lets the purchase
     * view start a purchase through purchase(). Both result callbacks check purchasing, so they
     * act only after purchase() has set it.
     */
    override fun createPurchaseView(): PurchaseView {
        return object : DiamondPurchaseView(
            requireActivity(),
            1,
            !(rechargeUrl.isNullOrEmpty()), anchorName, { itemBean ->
                purchase(itemBean)
            }) {
            override fun onPurchaseSuccess(purchaseResult: PurchaseResult) {
                // On success it records the reason code and business order id, then reloads
                // packages and coupons so that bonus and first-charge data are refreshed.
                if (purchasing) {
                    super.onPurchaseSuccess(purchaseResult)
                    val reason = purchaseResult.reasonCode
                    val params: MutableMap<String, Any?> = HashMap()
                    params["reason"] = reason.toString()
                    params["orderId"] = purchaseResult.businessOrderId
                    DataTrackerManager.getInstance().track("charge_fail_shown", params)
                    DataTrackerManager.getInstance().trackAll("charge_fail_shown", params)

                    diamondRechargeViewModel.apply {
                        loadChargePackages(PurchaseManager.getChannelId(), "1002")
                        loadCouponList()
                    }
                }
            }

            // Clears purchasing before delegating, then reloads packages and coupons.
            override fun onPurchaseFailure(purchaseResult: PurchaseResult?) {
                if (purchasing) {
                    purchasing = false
                    super.onPurchaseFailure(purchaseResult)
                    diamondRechargeViewModel.apply {
                        loadChargePackages(PurchaseManager.getChannelId(), "1002")
                        loadCouponList()
                    }
                }
            }
        }
    }

    /**
     * Set to true in purchase(); of the two result callbacks, only onPurchaseFailure sets it back
     * to false.
     */
    private var purchasing:Boolean = false

    /**
     * Stores the list for the grid click listener and chooses text and a target page for three
     * cases: active coupons, only inactive coupons, or none. With no coupons and a non-empty
     * rechargeUrl, the target becomes that URL with type 12003.
     */
    private fun updateCouponInfo(couponList:CouponListBean){
        this.couponList = couponList
        // 优惠券
        val theme: Int = if (NightShiftManager.getInstance().isNightMode) 2 else 1
        // 12001: coupon list page, 12003: direct recharge page
        var couponType: Int = 12001
        val langCode: String = LanguageUtil.getCurrentLanguage()
        val currentChannel = PurchaseManager.getChannelId()
        // Base coupon page URL carrying theme, language and channel; the package query is added at
        // click time.
        var url: String = (AppConfig.getCouponPageUrl() + "?_theme=" + theme
                + "&_lang=" + langCode + "&businessId=1002&channelId=" + currentChannel)

        var currSelectedIndex: Int = 0
        var currentEntity: ChargePkgItemBean? = null
        // currSelectedIndex stays 0 unless the grid selection is in range.
        if((chargePackageGrid.data != null) && (chargePackageGrid.currentSelected >= 0) && (chargePackageGrid.currentSelected < chargePackageGrid.data.size)) {
            currSelectedIndex = chargePackageGrid.currentSelected
        }
        // A negative selection with non-null data still passes this check and picks the first
        // package through currSelectedIndex.
        if ((chargePackageGrid.data != null) && (chargePackageGrid.currentSelected < chargePackageGrid.data.size)) {
            currentEntity = chargePackageGrid.data[currSelectedIndex]
        }
        if (couponList.activeList != null && !(couponList.activeList!!.isEmpty())) {
            couponCountText.visibility = View.VISIBLE
            couponTipsText.visibility = View.GONE
            if (currentEntity != null) {
                couponCountText.text = "+${currentEntity.couponsDiamond}"
            }
        } else if (couponList.inactiveList != null && !(couponList.inactiveList!!.isEmpty())) {
            couponCountText.text = ResourceUtils.getString2(R.string.topup_popups_live_conpons)
            couponTipsText.text = ResourceUtils.getString2(R.string.topup_popups_counps)
        } else {
            couponCountText.text = ResourceUtils.getString2(R.string.topup_popups_live_conpons)
            if (!rechargeUrl.isNullOrEmpty()) {
                url = rechargeUrl!!
                couponType = 12003
                couponTipsText.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ff4040))
                couponTipsText.text = ResourceUtils.getString2(R.string.topup_bonuscoupon_event)
            } else {
                couponTipsText.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_666666))
                couponTipsText.text = ResourceUtils.getString2(R.string.topup_popups_counps)
            }
        }

        // The listener captures url and couponType as computed now and is replaced on each coupon
        // update. The package IDs are added at click time, escaped with Uri.encode, so they follow
        // the selection at that moment.
        couponItemLayout.setOnClickListener {
            var htmlUrl = url
            if (couponType == 12001) {
                val currentEntity: ChargePkgItemBean? = getSelectedPackage()
                if (currentEntity != null) {
                    val productId: String? = Uri.encode(currentEntity.productId)
                    val couponId: String? = Uri.encode(currentEntity.couponsId)
                    htmlUrl += ("&produceId=" + productId + "&" + "couponId=" + couponId)
                }
            }
            CouponActivity.start(this, htmlUrl, couponType)
            val params: MutableMap<String, Any?> = HashMap()
            params["from"] = "mycoupon"
            DataTrackerManager.getInstance().track("usr/click/wallet/mycoupon", params)
        }
    }

    /**
     * 更新协议字串的点击事件
     */
    private fun applyAgreementLink(sourceSpannable: SpannableStringBuilder?, start: Int, end: Int, url: String?): SpannableStringBuilder? {
        // Returns the same builder it is given; it attaches nothing when the url is empty or the
        // range is invalid, e.g. start -1 from a missed indexOf.
        if (null != sourceSpannable && !TextUtils.isEmpty(url) &&
                start >= 0 && end <= sourceSpannable.length && start <= end) {
            // 更新链接色和监听器
            try {
                // A tap opens WebBrowserActivity with the url and an empty title.
                sourceSpannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            val bundle: Bundle = Bundle()
                            bundle.putString("url", url)
                            bundle.putString("title", "")
                            val intent: Intent = Intent(context, WebBrowserActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Colours the same range so the link text stands out from the sentence.
                sourceSpannable.setSpan(
                    ForegroundColorSpan(
                        ResourceUtils.getColor2(huya.com.libcommon.R.color.color_622DF7)
                    ), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sourceSpannable
    }

    /**
     * Uses the last index with the same productId; with no match, or null data, nothing changes.
     * Otherwise it writes into the grid's list in place, refreshes that cell and selects it.
     */
    private fun replacePackage(itemBean: ChargePkgItemBean) {
        val index = chargePackageGrid.data?.indexOfLast { it.productId == itemBean.productId } ?: -1
        if (index >= 0) {
            chargePackageGrid.data[index] = itemBean
            chargePackageGrid.updateItem(index, itemBean)
            chargePackageGrid.setCurrentSelect(index)
        }
    }

    /**
     * Queries only packages with a non-blank productId whose storePrice is non-null and empty;
     * when none qualify, the view model is not called.
     */
    private fun queryStorePrices(packages: List<ChargePkgItemBean>) {
        val queryList: MutableList<QueryProductItem> = mutableListOf()
        for (item in packages) {
            val productId = item.productId
            val storePrice = item.storePrice
            if (productId.isNullOrBlank() || storePrice == null || storePrice.isNotEmpty()) {
                continue
            }
            // Each query passes product type 0.
            queryList.add(QueryProductItem(item.productId, 0))
        }
        if (queryList.isEmpty()) {
            return
        }

        // The callback writes the prices into the same bean objects and refreshes the grid.
        diamondRechargeViewModel.querySkuDetailsList(queryList) { details ->
            applyStorePrices(packages, this@DiamondRechargeForLivingRoomFragment, details)
        }
    }

    /**
     * Skips details with no productId and keys the rest by productId, so a later duplicate
     * replaces an earlier one. Packages with no matching detail keep their prices. Every position
     * is then refreshed by its index in packages.
     */
    private fun applyStorePrices(packages: List<ChargePkgItemBean>, fragment: DiamondRechargeForLivingRoomFragment, skuDetails: SkuDetailsListResult){

        val detailList: MutableList<SkuDetailsData> = mutableListOf()
        for (detail in skuDetails.getSkuDetailsDataList()) {
            val productId = detail.getProductId()
            if (productId.isNullOrBlank()) {
                continue
            }
            detailList.add(detail)
        }
        val detailMap: MutableMap<String?, SkuDetailsData> = LinkedHashMap()
        for (detail in detailList) {
            detailMap[detail.getProductId()] = detail
        }

        for (item in packages) {
            val detail = detailMap[item.productId] ?: continue
            item.setStorePrice(detail.price)
            item.setStoreCurrencyCode(detail.currencyCode)
        }
        packages.forEachIndexed { index, itemBean ->
            fragment.chargePackageGrid.updateItem(index, itemBean)
        }
    }

    /**
     * Removes the listener added in initViews, so a destroyed view no longer receives balance
     * updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener)
    }

    /**
     * isHide true gives GONE, false gives VISIBLE.
     */
    private fun setCouponDiamondHiddenFor(isHide: Boolean) {
        chargeCountLayout.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    /**
     * With two or more banners both image views are shown; with one, the second is hidden. Only
     * the first two entries get an image and a click handler. A click opens the direct URL, posts
     * an event to hide the panel, and tracks the 1-based position.
     */
    private fun showBanners(walletBanner: MutableList<WalletBanner>?) {
        if(walletBanner==null||walletBanner.isEmpty()){
            bannerLayout.visibility = View.GONE
            return
        }
        val banners:ArrayList<WalletBanner> = arrayListOf()
        if(walletBanner.size>1){
            bannerView1.visibility = View.VISIBLE
            bannerView2.visibility = View.VISIBLE
            banners.addAll(walletBanner.subList(0,2));
        }else{
            banners.addAll(walletBanner);
            bannerView2.visibility = View.GONE
        }
        var index = 0
        walletBanner.iterator().forEach {
            if (index == 0) {
                ImageLoadManager.getInstance().with(context).url(it.appPicUrl)
                    .into(bannerView1)
                bannerView1.setOnClickListener { view ->
                    openDirectUrl(it.directUrl)
                    EventBusManager.postIfHasSubscriber(HideLivingDiamondPanelEvent("wallet bannerView1"))
                    val params: MutableMap<String, Any> = HashMap()
                    params["activity_id"] = it.activityId.toString()
                    params["index"] = "1"
                    DataTrackerManager.getInstance().track("clikc/halfwallet_fitstrecharge_banner", params)
                }
            }
            if (index == 1) {
                ImageLoadManager.getInstance().with(context).url(it.appPicUrl)
                    .into(bannerView2)
                bannerView2.setOnClickListener { view ->
                    openDirectUrl(it.directUrl)
                    EventBusManager.postIfHasSubscriber(HideLivingDiamondPanelEvent("wallet bannerView2"))
                    val params: MutableMap<String, Any> = HashMap()
                    params["activity_id"] = it.activityId.toString()
                    params["index"] = "2"
                    DataTrackerManager.getInstance().track("clikc/halfwallet_fitstrecharge_banner", params)
                }
            }
            index++
        }
    }

    /**
     * Null or empty URLs are ignored; otherwise the URL is posted to the
     * "first_recharge_web_with_url" message bus observable.
     */
    private fun openDirectUrl(url:String?){
        if(url==null||url.isEmpty()){
            return
        }

        NiMoMessageBus.getInstance().getObservable("first_recharge_web_with_url").setValue(url)

    }

    /**
     * Reuses the fragment found by tag; otherwise it builds the query, e.g. type 1 in day mode
     * ends with "&_theme=1&type=1&version=1". commitAllowingStateLoss lets the replace go through
     * even after state is saved, at the cost of losing it if state is restored.
     */
    private fun showThirdChargeFragment(type:Int) {
        var webChargeFragment =
            childFragmentManager.findFragmentByTag("third_charge_entrance") as WebChargeFragment?
        if (webChargeFragment == null) {
            val isNightMode = NightShiftManager.getInstance().isNightMode
            val sb = StringBuilder()
            sb.append("?_lang=${LanguageUtil.getCurrentLanguage()}")
            sb.append("&_clang=${RegionProvider.getRegionCode()}")
            sb.append("&_theme=${if (isNightMode) "2" else 1}")
            sb.append("&type=${type}")
            if (type == 1) {
                sb.append("&version=1")
            }
            webChargeFragment =
                WebChargeFragment.newInstance(Constant.WEB_CHARGE_URL + sb.toString())
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.thirdChargeEntrance,
            webChargeFragment!!,
            "third_charge_entrance"
        )
        transaction.commitAllowingStateLoss()
    }


    /**
     * Delivered on the main thread because isEventBusEnabled returns true; it reloads packages and
     * coupons the same way a purchase result does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponsReceiveEvent(couponReceiveEvent: CouponReceiveEvent?) {
        //获取支持的充值套餐列表
        diamondRechargeViewModel.loadChargePackages(PurchaseManager.getChannelId(), "1002")
        diamondRechargeViewModel.loadCouponList()
    }

    /**
     * purchasing is set before the call; when getPurchaseController() returns null no purchase
     * starts, but the flag still stays true.
     */
    private fun purchase(itemBean: ChargePkgItemBean) {
        purchasing = true
        getPurchaseController()?.startPurchase(
            PaymentParams.newBuilder()
                .productId(itemBean.productId)
                .productType(0)
                .productName(itemBean.productName)
                .businessId("1002")
                .channelId(itemBean.channelId.toString())
                .couponsId(itemBean.couponsId)
                .amount(itemBean.money.toString())
                .countryCode(RegionProvider.getLanguageCode())
                .orderType(orderType)
                .anchorId(anchorId)
                .build()
        )
    }

    /**
     * 钻石余额更新监听器
     */
    private val balanceListener: BalanceUpdateListener = object : BalanceUpdateListener() {
        // Writes each new diamond balance to the balance text.
        override fun onDiamondUpdated(diamond: Long) {
            diamondCountText.text = diamond.toString()
        }
    }


}
