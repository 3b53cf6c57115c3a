/*
 * Declares the same getCheckinInfo call as YearDoorService, routed through
 * @NSApi(WupProtocol.class) to the "nimoui" servant. It uses the same request and response types
 * from this app's serviceapi request and response packages.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.livingroom.serviceapi.request.GetCheckinInfoReq;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface YearDoorServiceNs {

    @WupFunc("getCheckinInfo")
    Observable<GetCheckinInfoRsp> getCheckinInfo (@Body GetCheckinInfoReq req);
}
