/*
 * Two remote calls for falling gifts: one fetches start info and the other claims an award. Each
 * takes its request as the body and returns an Observable of the paired response, and both go to
 * the servant named on the interface.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardReq;
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoReq;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface FallGiftService {
    @WupFunc("getFallGiftAward")
    Observable<GetFallGiftAwardRsp> getFallGiftAward(@Body GetFallGiftAwardReq req);

    @WupFunc("getFallGiftStartInfo")
    Observable<GetFallGiftStartInfoRsp> getFallGiftStartInfo(@Body GetFallGiftStartInfoReq req);
}
