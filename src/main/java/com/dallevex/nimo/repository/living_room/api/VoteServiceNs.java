/*
 * Declares the same vote-data fetch as VoteService, bound as the "getVoteData" function of the
 * "nimoui" WUP servant and returned as an Observable.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Uses the same servant name as VoicePickupService.
 */
@NSApi(value = WupProtocol.class)
@WupServant("nimoui")
public interface VoteServiceNs {
    /**
     * 获取活动人气数据
     */
    @WupFunc("getVoteData")
    Observable<GetVoteDataRsp> getVoteData(@Body GetVoteDataReq getVoteDataReq);

}
