/*
 * Declares a Retrofit POST call that fetches activity popularity data, tagged with module and
 * function-name annotations for the network layer.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Unlike VoteServiceNs, this variant is a plain Retrofit POST to a fixed URL rather than a WUP
 * servant binding.
 */
public interface VoteService {
    /**
     * 获取活动人气数据
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getVoteData")
    @POST("https://wup.example")
    Observable<GetVoteDataRsp> getVoteData(@Body GetVoteDataReq getVoteDataReq);
}
