/*
 * Loads two coin dealer lists for the logged-in user and exposes each raw response as LiveData for
 * the UI to observe. Each load builds its own request type, calls its own NS-provided service on
 * the IO scheduler, and posts the response on the main thread. Each subscription is collected in
 * one CompositeDisposable. The request sent by loadCoinDealerBlackList fills whiteListResult, and
 * the request sent by loadCoinDealerWhiteList fills blackListResult, so observers must read them
 * in that pairing.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.payments.api.BlackListService
import com.dallevex.nimo.repository.payments.api.WhiteListService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.WhitelistReq
import com.calnorel.wup.nimo_buss.WhitelistRsp
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class CoinDealerWhiteListViewModel : ViewModel() {
    /**
     * Set only from loadCoinDealerBlackList. It can hold null because the response is posted even
     * when it is null.
     */
    @JvmField
    val whiteListResult = MutableLiveData<WhitelistRsp?>()
    /**
     * Set only from loadCoinDealerWhiteList, and it can also be posted as null.
     */
    @JvmField
    val blackListResult = MutableLiveData<BlackWhiteListRsp?>()
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun loadCoinDealerBlackList() {
        // With no user info loaded, the method returns without a request, and the LiveData keeps
        // whatever value it already had.
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val req = WhitelistReq()
        // This request identifies the user by the UDB id from AppProvider. The other load uses
        // RepositoryUtil.buildUserId instead.
        req.udbUserId = AppProvider.getUserInfo().getUdbUserId()

        // The function id is fixed and countryCode is taken from the language code.
        req.functionId = 20011
        req.countryCode = RegionProvider.getLanguageCode()
        val observable =
            (NS.get(BlackListService::class.java) as BlackListService)
                .getCoinDealerBlackList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // On error, only the message is printed and whiteListResult is left unchanged, so
        // observers cannot tell a failure from no response yet.
        val disposable: Disposable =
            observable.subscribe(
                Consumer { whitelist: WhitelistRsp? ->
                    if (null != whitelist) {
                        LogUtil.info("CoinDealerWhiteListViewModel", "WhitelistRsp not null")
                    }
                    // The null check above only controls the log line. A null response is still
                    // posted.
                    whiteListResult.value = whitelist
                },
                Consumer { throwable: Throwable -> println(throwable.message) })
        addDisposable(disposable)
    }

    fun loadCoinDealerWhiteList() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val req = BlackWhiteListReq()
        val list = ArrayList<Long>()
        // The request names the function it asks about through a single fixed id in vFunctionIDs.
        list.add(10028L)
        req.tUserId = RepositoryUtil.buildUserId()
        req.vFunctionIDs = list
        val observable =
            (NS.get(WhiteListService::class.java) as WhiteListService)
                .getCoinDealerWhiteList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Only a success consumer is passed here. Unlike the other load, this one supplies no
        // error handler.
        val disposable = observable.subscribe { response: BlackWhiteListRsp? ->
            if (null != response) {
                LogUtil.info("CoinDealerWhiteListViewModel", "BlackWhiteListRsp not null")
            }
            blackListResult.value = response
        }
        addDisposable(disposable)
    }
}
