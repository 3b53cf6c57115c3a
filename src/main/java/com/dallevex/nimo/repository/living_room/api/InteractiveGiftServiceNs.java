/*
 * One remote call that fetches interactive gift data, sending GetInteractiveGiftDataReq as the
 * body and returning an Observable of GetInteractiveGiftDataRsp from the servant named on the
 * interface.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface InteractiveGiftServiceNs {
    @WupFunc("getInteractiveGiftData")
    Observable<GetInteractiveGiftDataRsp> getInteractiveGiftData(@Body GetInteractiveGiftDataReq req);
}
