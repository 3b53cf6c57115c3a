/*
 * Fetches one page of mini games for the current user from GameCenterService, subscribing on
 * Schedulers.io() and delivering on the main thread.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.home.api.GameCenterService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.gamecenterservant.GetMiniGameListReq
import com.calnorel.wup.gamecenterservant.GetMiniGameListRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameCenterModelImpl : IGameCenterModel {

    /**
     * curPage and pageSize go into the request unchanged. The user id is built when this method is
     * called, not on subscribe.
     */
    fun getWxMiniGameList2(curPage: Int, pageSize: Int): Observable<GetMiniGameListRsp> {
        val request = GetMiniGameListReq().apply {
            iCurPage = curPage
            iPageSize = pageSize
            tUserId = RepositoryUtil.buildUserId()
        }
        return NS.get(GameCenterService::class.java).getWxMiniGameList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
