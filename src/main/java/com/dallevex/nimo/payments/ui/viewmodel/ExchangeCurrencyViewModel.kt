/*
 * Loads the exchange packages and the exchange rate for a target currency, and submits exchanges
 * either for a chosen package or for a raw source amount. Each public request method returns
 * silently when UserMgr reports no user info. Otherwise it builds a param object, calls
 * ExchangeCurrencyService on the io scheduler and handles the result on the main thread. Success
 * and error callbacks write into paired LiveData fields, so one side is set and the other cleared.
 * Every subscription goes into one CompositeDisposable, which onCleared disposes so that late
 * responses no longer reach the LiveData.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.ExchangeCurrencyService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss_payment.AccountExchangeParam
import com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageParam
import com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView
import com.calnorel.wup.nimo_buss_payment.ExchangeRateParam
import com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ExchangeCurrencyViewModel : ViewModel() {
    /**
     * Holds every request subscription so that onCleared can cancel them all in one call.
     */
    private val disposables = CompositeDisposable()
    private val packageListLiveData = MutableLiveData<ExchangePackageRsp?>()
    /**
     * Set only by the package-list callbacks and set to null on success, so after a failure this
     * holds the throwable while packageListLiveData is null.
     */
    private val packageListErrorLiveData = MutableLiveData<Throwable?>()
    private val exchangeRateLiveData = MutableLiveData<ExchangeRateRsp?>()
    /**
     * Both exchange methods write here and into exchangeErrorLiveData, so observers cannot tell
     * from these fields which call produced a value.
     */
    private val exchangeResultLiveData = MutableLiveData<AccountExchangeRsp?>()
    private val exchangeErrorLiveData = MutableLiveData<Throwable?>()

    fun getExchangeErrorLiveData(): MutableLiveData<Throwable?> {
        return exchangeErrorLiveData
    }

    fun getPackageListLiveData(): MutableLiveData<ExchangePackageRsp?> {
        return packageListLiveData
    }

    fun loadExchangePackages(targetCurrency: Int) {
        // Without user info no request is sent and no LiveData changes, so observers receive
        // neither data nor an error.
        if (!UserMgr.getInstance().hasUserInfo()) return
        val exchangePackageParam = ExchangePackageParam()
        // The source currency is fixed at 1002 here, in fetchExchangeRate and in
        // exchangeCurrencyBySrcAmount; only exchangeCurrencyByPkgId takes it from its argument.
        exchangePackageParam.srcCurrency = 1002
        exchangePackageParam.destCurrency = targetCurrency
        val distribute = NS.get(ExchangeCurrencyService::class.java)
        val exchangePackageInfos = distribute.exchangePackageInfos(exchangePackageParam)

        // The request runs on the io scheduler and the callbacks run on the main thread. This
        // matters because they assign LiveData.value, which must be set from the main thread.
        exchangePackageInfos.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onExchangePackageListSuccess, this::onExchangePackageListError)
            .let { addDisposable(it) }
    }

    fun getExchangeRateLiveData(): MutableLiveData<ExchangeRateRsp?> {
        return exchangeRateLiveData
    }

    fun fetchExchangeRate(targetCurrency: Int) {
        if (!UserMgr.getInstance().hasUserInfo()) return
        val exchangeRateParam = ExchangeRateParam()
        exchangeRateParam.exchangeFrom = 1002
        exchangeRateParam.exchangeTo = targetCurrency
        val distribute = NS.get(ExchangeCurrencyService::class.java)
        val exchangeRate = distribute.exchangeRate(exchangeRateParam)

        exchangeRate.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onExchangeRateSuccess, this::onExchangeRateError)
            .let { addDisposable(it) }
    }

    fun getExchangeResultLiveData(): MutableLiveData<AccountExchangeRsp?> {
        return exchangeResultLiveData
    }

    /**
     * Disposing stops pending callbacks from writing into LiveData after the ViewModel is cleared;
     * the isDisposed check skips a second dispose.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * 根据汇率表的pkgId兑换
     */
    fun exchangeCurrencyByPkgId(pkg: ExchangePackageView) {
        if (!UserMgr.getInstance().hasUserInfo()) return
        val exchangeParam = AccountExchangeParam()
        exchangeParam.baseParam = RepositoryUtil.buildBaseParam()
        // Currencies, package id and both amounts are copied from the package as listed, so the
        // request describes exactly that package.
        exchangeParam.exchangeFrom = pkg.srcCurrency
        exchangeParam.exchangeTo = pkg.destCurrency
        exchangeParam.packageId = pkg.packageId
        exchangeParam.srcAmount = pkg.srcAmount
        exchangeParam.targetAmount = pkg.destAmount

        val distribute = NS.get(ExchangeCurrencyService::class.java)
        val exchangeWithoutCode = distribute.exchangeWithoutCode(exchangeParam)
        exchangeWithoutCode.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onExchangeByPkgIdSuccess, this::onExchangeByPkgIdError)
            .let { addDisposable(it) }
    }

    /**
     * 根据源货币传入的srcAmount兑换
     */
    fun exchangeCurrencyBySrcAmount(
        srcAmount: Int,
        targetCurrency: Int
    ) {
        if (!UserMgr.getInstance().hasUserInfo()) return
        val exchangeParam = AccountExchangeParam()
        exchangeParam.baseParam = RepositoryUtil.buildBaseParam()
        // Neither packageId nor targetAmount is set here; the request carries only the two
        // currencies and srcAmount.
        exchangeParam.exchangeFrom = 1002
        exchangeParam.exchangeTo = targetCurrency
        exchangeParam.srcAmount = srcAmount

        val distribute = NS.get(ExchangeCurrencyService::class.java)
        val exchangeWithoutCode = distribute.exchangeWithoutCode(exchangeParam)
        exchangeWithoutCode.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onExchangeBySrcAmountSuccess, this::onExchangeBySrcAmountError)
            .let { addDisposable(it) }
    }

    private fun onExchangeByPkgIdSuccess(accountExchangeRsp: AccountExchangeRsp?) {
        // A success writes the response, even a null one, and clears any earlier error. The error
        // callbacks do the reverse.
        exchangeResultLiveData.value = accountExchangeRsp
        exchangeErrorLiveData.value = null
    }

    private fun onExchangeByPkgIdError(throwable: Throwable) {
        exchangeResultLiveData.value = null
        exchangeErrorLiveData.value = throwable
        LogUtil.error(TAG, "exchangeCurrencyByPkgId fail:" + throwable.message)
    }

    private fun onExchangeBySrcAmountSuccess(accountExchangeRsp: AccountExchangeRsp?) {
        exchangeResultLiveData.value = accountExchangeRsp
        exchangeErrorLiveData.value = null
    }

    private fun onExchangeBySrcAmountError(throwable: Throwable) {
        exchangeResultLiveData.value = null
        exchangeErrorLiveData.value = throwable
        LogUtil.error(TAG, "exchangeCurrencyBySrcAmount fail:" + throwable.message)
    }

    private fun onExchangePackageListSuccess(exchangePackageRsp: ExchangePackageRsp?) {
        packageListLiveData.value = exchangePackageRsp
        packageListErrorLiveData.value = null
    }

    private fun onExchangePackageListError(throwable: Throwable) {
        // The error is assigned before the list is cleared, so an observer of both fields sees the
        // new error while the old list is still present.
        packageListErrorLiveData.value = throwable
        packageListLiveData.value = null
        LogUtil.error(TAG, "loadExchangePkgList fail:" + throwable.message)
    }

    private fun onExchangeRateSuccess(exchangeRateRsp: ExchangeRateRsp?) {
        exchangeRateLiveData.value = exchangeRateRsp
    }

    private fun onExchangeRateError(throwable: Throwable) {
        // A failed rate lookup reaches observers only as a null value, since the rate has no
        // paired error LiveData.
        exchangeRateLiveData.value = null
        LogUtil.error(TAG, "getExchangeRate fail:" + throwable.message)
    }

    /**
     * Every subscription made by the request methods passes through here.
     */
    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    companion object {
        private const val TAG = "ExchangeCurrencyViewModel"
    }
}
