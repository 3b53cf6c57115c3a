/*
 * One remote call that requests live room info and returns it as an Observable; its servant
 * differs from the one most sibling interfaces use.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

// 直播拉流地址
@NSApi(WupProtocol.class)
@WupServant(value = "xyzui")
public interface LivePullAddressServiceNs {
    /**
     * The remote function name is capitalised, unlike the Java method getPullInfo.
     */
    @WupFunc("GetLiveRoomInfo")
    Observable<GetLiveRoomInfoRsp> getPullInfo(@Body GetLiveRoomInfoReq req);
}
