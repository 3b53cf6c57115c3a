/*
 * Fetches SVIP info for the current user and region, with a fallback when the user id lacks a
 * login. fetchSVipInfo builds the request and lets fillUserIdFromCache patch its user id in place.
 * It then sends the request through SVipService, subscribing on the IO scheduler and delivering on
 * the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import android.text.TextUtils

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.repository.living_room.api.SVipService
import com.dallevex.nimo.repository.living_room.model.ISVipModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.GsonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.UserId
import com.calnorel.wup.svipservant.GetSVipInfoReq
import com.calnorel.wup.svipservant.GetSVipInfoRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SVipModelImpl : ISVipModel {
    override fun fetchSVipInfo(): Observable<GetSVipInfoRsp> {
        val req = GetSVipInfoReq().apply {
            tUserId = RepositoryUtil.buildUserId()
            iLcId = RegionProvider.getRegionCodeAsInt()
        }
        fillUserIdFromCache(req)
        return ((NS.get(SVipService::class.java)) as SVipService)
                .getSVipInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs only when the uid is not positive or the token is empty. It finds a class by name,
     * calls its static getUserId through reflection, and round-trips the result through JSON into
     * a UserId. It then copies lUid, sToken and sUDBVer into the request's existing UserId object.
     * Any exception, such as the class not being present, is logged, and the request goes out with
     * the id it already had.
     */
    private fun fillUserIdFromCache(req : GetSVipInfoReq){
        val tUserId = req.tUserId
        if (tUserId.lUid <= 0 || TextUtils.isEmpty(tUserId.sToken)){
            try {
                //反射获取共同缓存信息
                val getMyMethod= Class
                        .forName("com.dallevex.nimogameassist.base.api.taf.TAFUserInfoApi")
                        .getMethod("getUserId")
                getMyMethod?.let {
                    val invokeValue = it.invoke(null)
                    val gsonToBean = GsonUtil.fromJson2(GsonUtil.toJson(invokeValue),UserId::class.java) as UserId?
                    gsonToBean?.let {bean ->
                        tUserId.lUid = bean.lUid
                        tUserId.sToken = bean.sToken
                        tUserId.sUDBVer = bean.sUDBVer
                    }
                    LogUtil.error("SVipModelImpl","reflection value:$invokeValue, gsonToBean:$gsonToBean")
                }
            }catch (e: Exception) {
                LogUtil.error("SVipModelImpl","streamer app cache reflection failed:$e")
            }
        }
    }
}
