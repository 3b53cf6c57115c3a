/*
 * Declares one NSApi Wup call to servant nimojavaui, the same servant LivingAdvertiseService uses.
 * It invokes function gentShortChain with a ShortChainReq and returns a ShortChainRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.duowan.NimoBuss.ShortChainReq;
import com.duowan.NimoBuss.ShortChainRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimojavaui")
public interface ShortChainServiceNs {

    @WupFunc(value = "gentShortChain")
    Observable<ShortChainRsp> gentShortChain(@Body ShortChainReq req);
}
