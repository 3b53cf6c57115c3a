package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.home.api.BigRichComebackService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.bigrichcomebackservant.GetBigRichComebackPopupReq
import com.calnorel.wup.bigrichcomebackservant.GetBigRichComebackPopupRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BigRichComebackModel {

    //大户回归弹窗
    fun getBigRichComebackPopup2(): Observable<GetBigRichComebackPopupRsp> {
        // The request carries only the current user id. It subscribes on Schedulers.io() and is
        // observed on the main thread.
        val request = GetBigRichComebackPopupReq().apply {
            userId = RepositoryUtil.buildUserId()
        }
        return NS.get(BigRichComebackService::class.java).getBigRichComebackPopup(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
