/*
 * Three remote calls for box gifts: querying an event, claiming an award and fetching a room's
 * history data. Each returns an Observable of its response type, and all share the servant set on
 * the interface.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataReq;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface BoxGiftServiceNs {
    @WupFunc("queryBoxGiftEvent")
    Observable<QueryBoxGiftRsp> queryBoxGiftEvent(@Body QueryBoxGiftReq req);

    /**
     * Unlike the other two calls, this request and response pair is imported from a separate
     * library package rather than the generated service packages.
     */
    @WupFunc("getBoxGiftAward")
    Observable<GetBoxGiftAwardRsp> getBoxGiftAward(@Body GetBoxGiftAwardReq req);

    @WupFunc("getBoxGiftRoomHistoryData")
    Observable<GetBoxGiftRoomHistoryDataRsp> getBoxGiftRoomHistoryData(@Body GetBoxGiftRoomHistoryDataReq req);
}
