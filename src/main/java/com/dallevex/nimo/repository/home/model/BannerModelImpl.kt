/*
 * Implements IBannerModel by calling BannerService for category banners and HomeTabService for
 * game tab operation items. Every request carries the base param and the current country code, and
 * the banner request also carries the language and the sub-game types. Both methods subscribe on
 * Schedulers.io() and deliver their results on the Android main thread.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.converter.Mapper
import com.dallevex.nimo.converter.WupBannerDataMapper
import com.dallevex.nimo.repository.home.api.BannerService
import com.dallevex.nimo.repository.home.api.HomeTabService
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.nimo_buss.BannerForCategoryParam
import com.calnorel.wup.nimo_buss.BannerView
import com.calnorel.wup.nimo_buss.GameTabOperationItem
import com.calnorel.wup.nimo_buss.GameTabOperationListReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BannerModelImpl : IBannerModel {
    /**
     * Converts each BannerView to a BaseBannerBean; this one instance is reused across every call.
     */
    private var mapper: Mapper<BannerView, BaseBannerBean> = WupBannerDataMapper()

    override fun getBannerListForCategory(gameType: Long, subGameTypeList: ArrayList<Long>): Observable<List<BaseBannerBean>> {
        // Every mapped banner gets code set to 1. A null bannerViewList gives an empty list rather
        // than an error.
        return NS.get(BannerService::class.java)
                .bannerListForCategory(BannerForCategoryParam(RepositoryUtil.buildBaseParam(), gameType,
                        RegionProvider.getCountryCode(), LanguageUtil.getCurrentLanguage(), 0, 0, subGameTypeList)).map<List<BaseBannerBean>> {
                    val list = ArrayList<BaseBannerBean>()
                    if (it.bannerViewList != null) {
                        for (`val` in it.bannerViewList) {
                            val baseBannerBean = mapper.transform(`val`) as BaseBannerBean
                            baseBannerBean.code = 1
                            list.add(baseBannerBean)
                        }
                    }
                    return@map list
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the game id, with the region code as lcid and the country code as region, and emits
     * the response's operationList as it is.
     */
    override fun getGameTabOperationList(gameType: Long): Observable<ArrayList<GameTabOperationItem>> {
        return NS.get(HomeTabService::class.java).gameTabOperationList(GameTabOperationListReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            gameId = gameType
            lcid = RegionProvider.getRegionCode()
            region = RegionProvider.getCountryCode()
        }).map { it.operationList }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
