/*
 * Declares three Retrofit gateway calls for gifts under module NIMO_TAF: the room's gift list,
 * sending a gift, and lucky gift info. All three post to the same URL and are told apart by their
 * @UdbParam function name.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.GetLuckyGiftInfoReq;
import com.duowan.Nimo.GetLuckyGiftInfoRsp;

import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import huya.com.network.base.annotation.BusinessLog;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface GiftService {

    /**
     * Returns the gifts available for a room. Its request and response types come from a different
     * package from the consume call's.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getGiftListByRoom")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq getGiftListByRoomReq);

    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "giftConsume")
    @ModuleParam(moduleName = "NIMO_TAF")
    @BusinessLog(tagName = "living_send_gift")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq giftConsumeReq, @Tag String bid);

    /**
     * Fetches lucky gift info. GiftServiceNs has no method with this function name.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getLuckyGiftInfo")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetLuckyGiftInfoRsp> getLuckyGiftInfo(@Body GetLuckyGiftInfoReq getLuckyGiftInfoReq);

}
