/*
 * Declares two calls under one servant name and WupProtocol: one fetches the royal level
 * configuration, and the other sends a GetNormalPkgReq and yields a ChannelPkg. Each method names
 * its function in @WupFunc and returns an RxJava Observable.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.GetNormalPkgReq;
import com.duowan.NimoBuss.GetRoyalLevelConfigReq;
import com.duowan.NimoBuss.RoyalLevelConfigRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface RoyalFunction {
    @WupFunc("getRoyalLevelConfig")
    Observable<RoyalLevelConfigRsp> getRoyalLevelConfig(@Body GetRoyalLevelConfigReq req);

    @WupFunc("royalToNormalPkg")
    Observable<ChannelPkg> royalToNormalPkg(@Body GetNormalPkgReq req);

}
