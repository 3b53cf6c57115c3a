/*
 * One remote call that fetches a decoration info list, sending GetDecorationInfoListReq as the
 * body and returning an Observable of the response from the servant named on the interface.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface DecorationInfoServiceNs {
    @WupFunc("getDecorationInfoList")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq req);
}
