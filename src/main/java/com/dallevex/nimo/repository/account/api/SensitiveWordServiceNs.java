/*
 * Declares the same three room sensitive word calls for the NS API over the WUP protocol, all
 * addressed to servant "nimoui". Each method is mapped by @WupFunc to a remote function of the
 * same name, with the same request and response types as SensitiveWordService.
 */
package com.dallevex.nimo.repository.account.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.entity.jce.AddSensitiveWordReq;
import com.dallevex.nimo.entity.jce.AddSensitiveWordRsp;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListReq;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListRsp;
import com.dallevex.nimo.entity.jce.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Protocol and servant name set here apply to every method below.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant(name = "nimoui")
public interface SensitiveWordServiceNs {
    @WupFunc(funcName = "addRoomSensitiveWord")
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq req);

    @WupFunc(funcName = "getRoomSensitiveWordList")
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList(@Body GetSensitiveWordListReq req);

    /**
     * As in SensitiveWordService, the removal response type comes from the nimobase package.
     */
    @WupFunc(funcName = "removeRoomSensitiveWord")
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq req);
}
