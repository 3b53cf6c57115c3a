/*
 * Builds requests for the follow recommendation list and the online followed live rooms, sends
 * them through NewFollowService, and caches a stream package for every returned card before
 * passing the response on. Both methods fill baseParam from RepositoryUtil, run network work on
 * the io scheduler and deliver results on the Android main thread. One shared instance is created
 * lazily through the companion object.
 */
package com.dallevex.nimo.repository.follow.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.StreamPkgCache
import com.dallevex.nimo.repository.follow.api.NewFollowService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetFolloListRecommedReq
import com.calnorel.wup.nimo_buss.GetFollowListRecommendRsp
import com.calnorel.wup.nimo_buss.GetOnLineFollowLiveRoomRsp
import com.calnorel.wup.nimo_buss.GetOnlineFollowLiveRoomReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description: 新关注模块的net 操作
 * @Classpath com.dallevex.nimo.repository.follow.model.NewFollowModelImpl
 */
class NewFollowModelImpl : INewFollowModel {

    companion object {

        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance still build only one
         * instance.
         */
        private val lazyInstance = lazy (LazyThreadSafetyMode.SYNCHRONIZED) { NewFollowModelImpl() }

        fun getInstance(): NewFollowModelImpl {
            return lazyInstance.value
        }
    }

    fun loadRecommendedFollows(
        roomType: Int,
        pageNum: Int,
        pageSize: Int
    ) : Observable<GetFollowListRecommendRsp>  {

        val req = GetFolloListRecommedReq()
        req.roomType = roomType
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.pageNum = pageNum
        req.pageSize = pageSize
        return NS.get(NewFollowService::class.java).getFollowListRecommed(req)
            .map{
                // Caching runs inside map, so it happens on the io thread before main-thread
                // subscribers see the response; a null cardList skips caching and the response
                // passes through unchanged.
                it.cardList?.onEach {
                        card ->
                    StreamPkgCache.getInstance().cacheStreamPkgFromBussCard(card)
                }
                it
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadOnlineFollowLiveRooms()  : Observable<GetOnLineFollowLiveRoomRsp> {

        val req = GetOnlineFollowLiveRoomReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        return NS.get(NewFollowService::class.java).getOnLineFollowLiveRoom(req)
            .map {
                // Either dataList or cardList may be null; both cases skip caching without failing
                // the stream.
                it.dataList?.cardList?.onEach {
                        card ->
                    StreamPkgCache.getInstance().cacheStreamPkgFromBussCard(card)
                }
                it
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
