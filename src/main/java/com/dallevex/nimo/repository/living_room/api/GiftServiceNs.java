/*
 * Remote gift calls on one servant: the super fortune pool, the room's gift list, gift
 * consumption, the lucky pool and activity help data. Each method takes its request as the body
 * and returns an RxJava Observable of the paired response.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataReq;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolReq;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp;
import com.duowan.NimoStreamer.GetGiftListByRoomReq;
import com.duowan.NimoStreamer.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface GiftServiceNs {
    /**
     * The Java name getFortunePool drops the "Super" that the remote function name carries.
     */
    @WupFunc("getSuperFortunePool")
    Observable<GetSuperFortunePoolRsp> getFortunePool(@Body GetSuperFortunePoolReq req);

    /**
     * The gift-list request and response come from a separate package, unlike the other calls
     * here.
     */
    @WupFunc("getGiftListByRoom")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq req);

    @WupFunc("giftConsume")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq req);

    @WupFunc("getLuckyPool")
    Observable<GetLuckyPoolRsp> getLuckyPool(@Body GetLuckyPoolReq req);

    @WupFunc("getActivityHelpData")
    Observable<GetActivityHelpDataRsp> getActivityHelpData(@Body GetActivityHelpDataReq req);
}
