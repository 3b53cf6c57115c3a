package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 点赞服务
 */
public interface ShowLikeService {


    /**
     * 点赞主播
     */
    @UdbParam(functionName = "favorLive")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.service.example")
    Observable<FavorLiveRsp> favorLive(@Body FavorLiveReq req);

    /**
     * 获取点赞信息
     */
    @UdbParam(functionName = "getFavorInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.service.example")
    Observable<GetFavorInfoRsp> getFavorInfo(@Body GetFavorInfoReq req);

}
