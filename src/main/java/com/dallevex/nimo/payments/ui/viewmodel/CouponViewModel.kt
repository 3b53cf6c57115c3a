/*
 * Fetches the coupon list for the logged-in user and publishes its data payload through the
 * coupons LiveData. The call is built with RetrofitManager, run on the IO scheduler and observed
 * on the main thread. Its subscription is kept in a CompositeDisposable that is disposed when the
 * ViewModel is cleared, so no result is delivered after that.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.entity.common.BaseBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.CouponService
import com.dallevex.nimo.repository.payments.bean.CouponListBean
import com.dallevex.nimo.repository.payments.request.CouponListRequest
import com.dallevex.nimo.utils.LogUtil

import huya.com.network.manager.RetrofitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CouponViewModel : ViewModel() {
    @JvmField
    var coupons = MutableLiveData<CouponListBean?>()
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun loadCoupons() {
        // Without user info no request is made, and coupons keeps its previous value.
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val request = CouponListRequest()
        // A fixed business id is sent, and the request is passed as its key type plus its encoded
        // form.
        request.businessId = "1002"
        val couponListObservable =
            RetrofitManager.get(CouponService::class.java)
                .getCouponList(request.getKeyType(), request.encode())
        val couponListDisposable =
            couponListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t: BaseBean<CouponListBean>? ->

                        coupons.value = t?.data
                    },
                    { e: Throwable -> LogUtil.error("CouponViewModel", "getCouponList fail:" + e.message) }
                )
        addDisposable(couponListDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, a CompositeDisposable disposes anything added later at once, so a
        // loadCoupons call made after clearing cannot deliver a result.
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }
}
