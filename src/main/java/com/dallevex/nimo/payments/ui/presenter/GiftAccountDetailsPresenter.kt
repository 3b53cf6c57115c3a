/*
 * Builds a gift journal query for a recent time window and loads it through the service that NS
 * looks up. The fragment is updated on the main thread. The request runs on the IO scheduler, and
 * its subscription is handed to the base presenter's addDisposable. Success clears the error state
 * and passes the response along with the refresh flag. Failure reports code -1 with the exception
 * message. Every view call goes through getView() with a safe call, so a result that arrives while
 * no view is attached is dropped.
 */
package com.dallevex.nimo.payments.ui.presenter

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.payments.ui.GiftDetailFragment
import com.dallevex.nimo.repository.payments.api.IGiftDetailService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss_payment.GiftJournalReq
import com.calnorel.wup.nimo_buss_payment.GiftJournalRsp

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class GiftAccountDetailsPresenter : AbsBasePresenter<GiftDetailFragment>() {

    private var pageNo = 1

    fun loadGiftJournal(isRefresh: Boolean, type: Int, pageCursor: Long, PageSize: Int, month: Int) {
        val req = GiftJournalReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.pageCursor = pageCursor
        req.pageSize = PageSize

        //1，近一个月；其他，近三个月
        //开始结束时间，单位秒
        val leng = if (month == 1) 30 * 24 * 60 * 60L else 90 * 24 * 60 * 60L
        // Times are in epoch seconds. month == 1 subtracts 2,592,000 s (30 days), and any other
        // value, including 0 or 3, subtracts 7,776,000 s (90 days).
        req.endTime = System.currentTimeMillis() / 1000
        req.startTime = req.endTime - leng

        // The service takes a list of operation types, but this method always sends exactly one,
        // the caller's type.
        val list = ArrayList<Int>()
        list.add(type)
        req.opsType = list

        LogUtil.info("listGiftJournal", "startTime=" + req.startTime + " , endTime = " + req.endTime + " , type=" + type)

        (NS.get(IGiftDetailService::class.java) as IGiftDetailService)
            .listGiftJournal(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GiftJournalRsp> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // hideError runs first so that an error left by an earlier failed load is cleared
                // before the new data is shown.
                override fun onNext(t: GiftJournalRsp) {
                    getView()?.hideError()
                    getView()?.showLoadDetailsSuccess(isRefresh, t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The code is always -1 and the message is prefixed with "failed:". The view
                    // gets no other detail about the cause.
                    getView()?.onLoadError(-1,"failed:" + e.message)
                }

                override fun onComplete() {

                }
            })
    }

    companion object

}
