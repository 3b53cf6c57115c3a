/*
 * Fetches the current user's SVip info by building a GetSVipInfoReq from the network manager's
 * user id and, when it parses, its lcid. The service call it returns is subscribed on the io
 * scheduler and observed on the Android main thread.
 */
package com.dallevex.nimo.vipstyle.impl

import android.text.TextUtils

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.vipstyle.model.ISVipModel
import com.dallevex.nimo.vipstyle.service.SVipService
import com.calnorel.wup.svipservant.GetSVipInfoReq
import com.calnorel.wup.svipservant.GetSVipInfoRsp

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SVipModelImpl : ISVipModel {
    override fun getSVipInfo2(): Observable<GetSVipInfoRsp> {
        val req = GetSVipInfoReq()
        req.tUserId = NetworkCoreManager.getInstance().userId
        val lcid: String? = NetworkCoreManager.getInstance().networkInfo.lcid

        if (!TextUtils.isEmpty(lcid)) {
            try {
                // toInt throws NumberFormatException for a non-numeric lcid such as "12a"; the
                // catch below logs it and the request goes out without iLcId set.
                req.iLcId = lcid!!.toInt()
                LogUtil.warn("SVIP", "getSVipInfo req lcid:" + lcid)
            } catch (e: Exception) {
                LogUtil.warn("SVIP", "lcid cast exception:" + e)
            }
        }

        // Results reach subscribers on the main thread, so they may update views; the !! throws if
        // NS has no SVipService.
        return NS.get(SVipService::class.java)!!.getSVipInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
