/*
 * Declares gift calls through the @NSApi WupProtocol interface with servant nimoui. It shares the
 * gift list and consume calls with GiftService and adds a black-and-white-list check and a lucky
 * pool query that GiftService lacks.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.BlackWhiteListReq;
import com.duowan.Nimo.BlackWhiteListRsp;
import com.duowan.Nimo.GetLuckyPoolReq;
import com.duowan.Nimo.GetLuckyPoolRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface GiftServiceNs {

    /**
     * Same function name and types as GiftService.getGiftListByRoom.
     */
    @WupFunc("getGiftListByRoom")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq getGiftListByRoomReq);

    /**
     * Unlike GiftService.giftConsume, this takes no bid, so no String tag travels with the request
     * on this path.
     */
    @WupFunc("giftConsume")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq giftConsumeReq);

    /**
     * The wire function is checkBlackWhiteList even though the method is named
     * getLuckyFloatSwitch, so a search by function name will not find the Java name.
     */
    @WupFunc("checkBlackWhiteList")
    Observable<BlackWhiteListRsp> getLuckyFloatSwitch(@Body BlackWhiteListReq blackWhiteListReq);

    /**
     * The function name getLuckyPool matches the method name. There is no Retrofit counterpart in
     * GiftService.
     */
    @WupFunc("getLuckyPool")
    Observable<GetLuckyPoolRsp> getLuckyPool(@Body GetLuckyPoolReq getLuckyPoolReq);


}
