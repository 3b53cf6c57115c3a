/*
 * Contract for loading category banners and game tab operation items as Observables;
 * BannerModelImpl implements it.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.calnorel.wup.nimo_buss.GameTabOperationItem

import io.reactivex.Observable

interface IBannerModel {
    fun getBannerListForCategory(gameType: Long,subGameTypeList: ArrayList<Long>): Observable<List<BaseBannerBean>>

    fun getGameTabOperationList(gameType: Long): Observable<ArrayList<GameTabOperationItem>>
}
