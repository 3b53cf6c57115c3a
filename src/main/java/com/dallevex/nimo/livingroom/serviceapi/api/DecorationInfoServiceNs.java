/*
 * Mirrors DecorationInfoService through the @NSApi WupProtocol interface with servant nimoui.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The annotation order differs from the other Ns interfaces but declares the same protocol and
 * servant.
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface DecorationInfoServiceNs {

    /**
     * 直播间查询占位资源
     */
    @WupFunc("getDecorationInfoList")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq getDecorationInfoListReq);
}
