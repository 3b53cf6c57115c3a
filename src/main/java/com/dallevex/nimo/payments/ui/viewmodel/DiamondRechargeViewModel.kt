/*
 * Holds the state for a diamond recharge screen. It loads the charge packages sorted by diamond
 * amount, the user's coupons and a whitelist flag into LiveData, and it forwards store product
 * lookups from PurchaseManager to caller-supplied listeners. Every Observable is subscribed
 * through subscribeWithCallbacks and every Single through subscribeSingle, both from
 * BaseViewModel. selectedPackage is plain state set by the UI. No load changes it, so after
 * packageList is reloaded it can still point to an item from an earlier list.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.entity.common.BaseBean
import com.dallevex.nimo.libpayment.listener.ProductDetailsListResultListener
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener
import com.dallevex.nimo.libpayment.purchase.PurchaseManager
import com.dallevex.nimo.libpayment.purchase.QueryProductItem
import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult
import com.dallevex.nimo.libpayment.utils.PaymentUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.CouponService
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.repository.payments.bean.CouponListBean
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean
import com.dallevex.nimo.repository.payments.model.ChargeHelper
import com.dallevex.nimo.repository.payments.model.UserAccountHelper
import com.dallevex.nimo.repository.payments.request.CouponListRequest
import com.dallevex.nimo.switch_config.SwitchManager
import com.dallevex.nimo.switch_config.bean.PaymentWhiteListBean
import com.dallevex.nimo.utils.LogUtil

import huya.com.network.manager.RetrofitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiamondRechargeViewModel : BaseViewModel() {
    private val chargeHelper = ChargeHelper()
    private val userAccountHelper = UserAccountHelper()
    /**
     * The getter returns this MutableLiveData itself, so callers can post values into it.
     */
    private var packageList = MutableLiveData<List<ChargePkgItemBean?>?>()
    private var couponList = MutableLiveData<CouponListBean?>()

    fun getPackageList(): MutableLiveData<List<ChargePkgItemBean?>?> {
        return packageList
    }

    /**
     * Not observable. Readers must call getSelectedPackage again to see changes.
     */
    private var selectedPackage: ChargePkgItemBean? = null

    fun getSelectedPackage(): ChargePkgItemBean? {
        return selectedPackage
    }

    fun setSelectedPackage(bean: ChargePkgItemBean?) {
        selectedPackage = bean
    }

    /**
     * Returns the couponList LiveData filled by loadCouponList.
     */
    fun getCouponList2(): MutableLiveData<CouponListBean?> {
        return couponList
    }

    /**
     * Holds no value until checkWhiteList runs. It then always ends up true or false.
     */
    @JvmField
    var whiteListStatus = MutableLiveData<Boolean>()
    fun checkWhiteList() {
        val config = SwitchManager.getInstance().getConfig(
            PaymentWhiteListBean::class.java
        )
        // The server is asked only when the switch config exists with status 1. With a missing
        // config or any other status, for example 0, the flag is set to false at once and no
        // request is made.
        if (config == null || config.getStatus() != 1) {
            whiteListStatus.setValue(false)
            return
        }
        val observable = userAccountHelper.checkWhiteListUser2()
        // An error also posts false, so observers cannot tell "not whitelisted" from "check
        // failed". A null response counts as not whitelisted.
        subscribeWithCallbacks(
            observable, { whiteListUserResponse: WhiteListUserBean? ->
                whiteListStatus!!.setValue(
                    whiteListUserResponse != null && whiteListUserResponse.isWhitelistedUser()
                )
            },
            { throwable: Throwable? -> whiteListStatus!!.setValue(false) }
        )
    }

    fun loadChargePackages(channelId: String, businessId: String) {
        // The user's nationality, taken from PaymentUtils, is sent with the channel and business
        // ids.
        val observable =
            chargeHelper.loadChargePkg(channelId, businessId, PaymentUtils.getNationalityOrNullString())
        subscribeWithCallbacks(
            observable, { bean: ChargePkgBean? ->
                if (bean == null || bean.getChargePkgList() == null) {
                    return@subscribeWithCallbacks
                }
                val chargePkgBeanList = bean.getChargePkgList()
                // The list is sorted in place, by ascending diamond amount, before being posted.
                sortPackages(chargePkgBeanList)
                packageList!!.setValue(bean!!.getChargePkgList())
            },
            { throwable: Throwable? -> packageList!!.setValue(null) })
    }

    fun loadCouponList() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val request = CouponListRequest()
        // Uses the same fixed business id and encoded request as CouponViewModel. Here the
        // scheduling is applied explicitly before the shared subscribe helper is called.
        request.businessId = "1002"
        val couponListObservable =
            RetrofitManager.get(CouponService::class.java)
                .getCouponList(request.getKeyType(), request.encode())
        val observable =
            couponListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeWithCallbacks(
            observable, { t: BaseBean<CouponListBean>? ->
                couponList!!.setValue(
                    if (t != null) t!!.getData() else null as CouponListBean?
                )
            },
            { e: Throwable? ->
                LogUtil.error(
                    "CouponViewModel", "getCouponList fail:" + e?.message

                )
            }
        )
    }

    /**
     * 查询商品信息
     */
    fun querySkuDetails(
        productId: String,
        productType: Int,
        responseListener: ProductDetailsResultListener?
    ) {
        val single =
            PurchaseManager.getService().querySkuDetailsRx(productId, productType)
        // The listener is called only when both the result and the listener are non-null. On error
        // it is never called, so a caller waiting on it gets no signal and only a log line is
        // written.
        subscribeSingle(
            single,
            { productResult: SkuDetailsResult? ->
                if (productResult != null && responseListener != null) {
                    responseListener!!.onProductDetailsResponse(productResult)
                }
            },
            { throwable: Throwable? ->
                LogUtil.error(
                    "DiamondRechargeViewModel",
                    "querySkuDetails failed: " + throwable?.message
                )
            }
        )
    }

    fun querySkuDetailsList(
        productItems: List<QueryProductItem>,
        responseListener: ProductDetailsListResultListener?
    ) {
        // This is the batch form of querySkuDetails. It follows the same rules: the listener is
        // called only for a non-null result and is silent on failure.
        val single = PurchaseManager.getService().querySkuDetailsRx(productItems)
        subscribeSingle(
            single,
            { result: SkuDetailsListResult? ->
                if (result != null && responseListener != null) {
                    responseListener!!.onProductDetailsListResponse(result)
                }
            },
            { throwable: Throwable? ->
                LogUtil.error(
                    "DiamondRechargeViewModel",
                    "querySkuDetails failed: " + throwable?.message
                )
            }
        )
    }

    /**
     * Sorts in ascending order of diamond amount, and a null item or null amount counts as 0. For
     * example, with amounts 500 and 100, the comparator gets 500 - 100 = 400 and returns a
     * positive value, so 100 sorts first. The Long difference is narrowed with toInt before being
     * returned.
     */
    private fun sortPackages(packages: MutableList<ChargePkgItemBean>) {
        packages.sortWith { first, second ->
            ((first?.getDiamond() ?: 0L) - (second?.getDiamond()
                ?: 0L)).toInt()
        }
    }
}
