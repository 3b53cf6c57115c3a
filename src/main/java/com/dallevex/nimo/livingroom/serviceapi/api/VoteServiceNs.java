/*
 * Declares the getVoteData call of VoteService again, routed through @NSApi(WupProtocol.class) to
 * the "nimoui" servant by its @WupFunc name. It uses the same GetVoteDataReq and GetVoteDataRsp
 * types.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description :   投票
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface VoteServiceNs {
    @WupFunc("getVoteData")
    Observable<GetVoteDataRsp> getVoteData(@Body GetVoteDataReq req);
}
