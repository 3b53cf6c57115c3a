/*
 * Wraps the room page's server calls: favor, unfavor and favorite check, the room level page,
 * member list paging, member removal and consumption totals. Each method fills a request object,
 * gets the service from NS, and returns its Observable set to subscribe on the io scheduler and
 * deliver on the Android main thread, so callers can subscribe and update the UI directly. A null
 * from the service call passes through as null. The three favorite methods send the same FavorReq
 * and differ only in which service method they call.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingAudioPageMemberService
import com.dallevex.nimo.repository.living_room.api.LivingAudioRoomPageService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.ConsumeStatisticsReq
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.FavorReq
import com.calnorel.wup.nimo_buss.FavorRsp
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageReq
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListReq
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberReq
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LivingAudioRoomPageModelImpl {

    fun disFavorRoom(udbUserId: Long, roomId: Long): Observable<FavorRsp>? {
        val request = FavorReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        request.udbUserId = udbUserId
        request.toRoomId = roomId
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java)
            .disFavor(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Requests to LivingAudioPageMemberService name the caller with RepositoryUtil.buildUserId
     * instead of the base param that the favorite and consumption requests use.
     */
    fun fetchRoomLevelPage(anchorUId: Long): Observable<GetRoomLevelPageRsp?>? {
        val request = GetRoomLevelPageReq()
        request.lAnchorUid = anchorUId
        request.tUserId = RepositoryUtil.buildUserId()
        return NS.get<LivingAudioPageMemberService>(LivingAudioPageMemberService::class.java)
            .getRoomLevelPage(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())

    }



    /**
     * pageNo and pageSize are passed as given with no range check, and anchorUId is sent as the
     * owner uid.
     */
    fun fetchRoomMemberList(pageNo: Int, pageSize: Int, anchorUId: Long): Observable<GetRoomMemberListRsp?>? {
        val request = GetRoomMemberListReq()
        request.lOwnerUid = anchorUId
        request.iPage = pageNo
        request.iPageSize = pageSize
        request.tUser = RepositoryUtil.buildUserId()
        return NS.get<LivingAudioPageMemberService>(LivingAudioPageMemberService::class.java)
            .getRoomMemberList(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())

    }


    fun checkFavourite(udbUserId: Long, roomId: Long): Observable<FavorRsp>? {
        val request = FavorReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        request.udbUserId = udbUserId
        request.toRoomId = roomId
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java)
            .isFavourite(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * ownerId fills lOwnerUid and memberId fills lMemberUid, with the caller's own id added
     * separately as tUser.
     */
    fun removeRoomMember2(ownerId: Long, memberId : Long): Observable<RemoveRoomMemberRsp?>? {
        val request = RemoveRoomMemberReq()
        request.lOwnerUid = ownerId
        request.lMemberUid = memberId
        request.tUser = RepositoryUtil.buildUserId()
        return NS.get<LivingAudioPageMemberService>(LivingAudioPageMemberService::class.java)
            .removeRoomMember(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }


    fun favorRoom(udbUserId: Long, roomId: Long): Observable<FavorRsp>? {
        val request = FavorReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        request.udbUserId = udbUserId
        request.toRoomId = roomId
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java)
            .favor(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * delayTime holds each emitted response back that many milliseconds before it reaches the main
     * thread; for example, 1500 delays a response by 1.5 s. RxJava's delay runs on the computation
     * scheduler and passes errors on without waiting.
     */
    fun sumConsumeByRoom(lRoomId: Long, delayTime : Long): Observable<ConsumeStatisticsRsp?>? {
        var request = ConsumeStatisticsReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        // The request takes the room id as text, so 42 is sent as "42".
        request.roomId = lRoomId.toString()
        // subscribeOn still applies to the service call above delay, because it only moves the
        // thread where subscription starts.
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java).sumOfConsumeByRoomId(request)
            ?.delay(delayTime,TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

}
