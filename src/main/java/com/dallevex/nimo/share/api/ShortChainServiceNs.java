/*
 * Declares the remote call that asks for a short link: a ShortChainReq sent over WUP to the
 * gentShortChain function of the nimojavaui servant, returning the ShortChainRsp as an Observable.
 */
package com.dallevex.nimo.share.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.NimoBuss.ShortChainReq;
import com.duowan.NimoBuss.ShortChainRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface ShortChainServiceNs {
    @WupFunc("gentShortChain")
    Observable<ShortChainRsp> gentShortChain(@Body ShortChainReq req);
}
