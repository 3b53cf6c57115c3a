/*
 * Declares the same getCheckinInfo call as YearDoorService, with identical request and response
 * types, but through NSApi annotations with WupProtocol and servant nimoui instead of a POST
 * address.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;
import com.dallevex.nimo.repository.living_room.request.GetCheckinInfoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimoui")
public interface YearDoorServiceNs {
    @WupFunc(value = "getCheckinInfo")
    Observable<GetCheckinInfoRsp> getCheckinInfo(@Body GetCheckinInfoReq req);
}
