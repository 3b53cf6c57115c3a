package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.GetLuckyGiftInfoReq;
import com.duowan.Nimo.GetLuckyGiftInfoRsp;

import huya.com.libcommon.udb.bean.taf.GetGiftListByRoomReq;
import huya.com.libcommon.udb.bean.taf.GetGiftListByRoomRsp;
import huya.com.libcommon.udb.bean.taf.GiftConsumeReq;
import huya.com.libcommon.udb.bean.taf.GiftConsumeRsp;
import huya.com.network.base.annotation.BusinessLog;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface GiftService {

    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getGiftListByRoom")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq getGiftListByRoomReq);

    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "giftConsume")
    @ModuleParam(moduleName = "NIMO_TAF")
    @BusinessLog(tagName = "living_send_gift")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq giftConsumeReq, @Tag String bid);

    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getLuckyGiftInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetLuckyGiftInfoRsp> getLuckyGiftInfo(@Body GetLuckyGiftInfoReq getLuckyGiftInfoReq);

}
