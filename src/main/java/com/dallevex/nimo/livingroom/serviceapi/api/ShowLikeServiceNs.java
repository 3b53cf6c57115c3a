/*
 * Offers the favorLive and getFavorInfo calls of ShowLikeService through the NSApi layer with
 * WupProtocol. They are sent to the nimoui servant under their WupFunc names and use the same
 * request and response types as the Retrofit version.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface ShowLikeServiceNs {

    @WupFunc("favorLive")
    Observable<FavorLiveRsp> favorLive(@Body FavorLiveReq data);

    @WupFunc("getFavorInfo")
    Observable<GetFavorInfoRsp> getFavorInfo(@Body GetFavorInfoReq data);
}
