/*
 * Mirrors LivePullAddressService's one call through the @NSApi WupProtocol interface with servant
 * nimoui.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;
import com.duowan.NimoStreamer.GetPushInfoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface LivePullAddressServiceNs {
    /**
     * Keeps the upper-case GetPullInfo spelling and the GetPushInfoReq request type of the
     * Retrofit version.
     */
    @WupFunc("GetPullInfo")
    Observable<GetPullInfoRsp> getPullInfo(@Body GetPushInfoReq getPushInfoReq);
}
