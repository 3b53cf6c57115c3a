/*
 * Declares three Retrofit calls that post request bodies to the shared endpoint under module
 * NIMO_TAF, each selected by its functionName. Only giftConsume also carries a tag.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetLuckyGiftInfoReq;
import com.duowan.Nimo.GetLuckyGiftInfoRsp;
import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.dallevex.nimo.entity.jce.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;
import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface GiftService {

    @UdbParam(functionName = "getGiftListByRoom")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq req);

    @UdbParam(functionName = "giftConsume")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq req, @Tag RequestTag tag);

    @UdbParam(functionName = "getLuckyGiftInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GetLuckyGiftInfoRsp> getLuckyGiftInfo(@Body GetLuckyGiftInfoReq req);
}
