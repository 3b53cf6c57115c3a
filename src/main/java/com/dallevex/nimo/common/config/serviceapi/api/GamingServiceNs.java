/*
 * Declares the remote checkLotteryWhiteListType call. The annotations bind it to the "nimoui"
 * servant over WupProtocol, and GamingSwitchImpl gets an implementation through NS.get.
 */
package com.dallevex.nimo.common.config.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeReq;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface GamingServiceNs {

    @WupFunc("checkLotteryWhiteListType")
    Observable<CheckLotteryWhiteListTypeRsp> checkLotteryWhiteList(@Body CheckLotteryWhiteListTypeReq req);

}
