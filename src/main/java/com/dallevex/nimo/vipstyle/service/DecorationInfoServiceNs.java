/*
 * Declares the remote call that returns decoration info. DecorationInfoImpl obtains an
 * implementation from NS. Going by the annotations, the request body is sent to the
 * getDecorationInfoList function of the nimoui servant over the WUP protocol.
 */
package com.dallevex.nimo.vipstyle.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimoui")
public interface DecorationInfoServiceNs {

    @WupFunc("getDecorationInfoList")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq req);
}
