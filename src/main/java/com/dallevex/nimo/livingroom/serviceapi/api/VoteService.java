/*
 * Declares one Retrofit POST to a fixed absolute URL, tagged with module NIMO_TAF and function
 * name getVoteData. It sends a GetVoteDataReq body and emits the GetVoteDataRsp through an
 * Observable.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :   投票
 */
public interface VoteService {
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getVoteData")
    @POST("https://wup.example")
    Observable<GetVoteDataRsp> getVoteData(@Body GetVoteDataReq req);
}
