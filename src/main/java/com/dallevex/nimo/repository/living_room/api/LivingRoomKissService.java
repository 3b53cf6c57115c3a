/*
 * One remote call that closes a kiss, sending CloseKissReq as the body and returning an Observable
 * of CloseKissRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.sendkiss.CloseKissReq;
import com.calnorel.wup.sendkiss.CloseKissRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 直播间唇印礼物接口
 */
@NSApi(WupProtocol.class)
@WupServant(value = "xyzui")
public interface LivingRoomKissService {
    /**
     * Uses the servant set on the interface, the same one used by the live-room info and patrol
     * calls.
     */
    @WupFunc("closeKiss")
    Observable<CloseKissRsp> closeKiss(@Body CloseKissReq req);
}
