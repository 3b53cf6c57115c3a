/*
 * Declares calls sent through the NSApi WUP protocol instead of plain HTTP paths: nickname
 * generation, and register-or-login with a UserParam. Each call returns an Observable of its typed
 * response.
 */
package com.dallevex.nimo.login.server.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.GenerateNickNameReq;
import com.calnorel.wup.nimo_buss.GenerateNickNameRsp;
import com.calnorel.wup.nimo_buss.UserParam;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * @Description: 帐号微服务
 */
@NSApi(value = WupProtocol.class)
@WupServant("nimojavaui")
public interface AccountServiceNS {

    /**
     * The servant named here overrides the interface-level WupServant for this call only.
     */
    @WupFunc(value = "generateNickName", servant = "xyzui")
    Observable<GenerateNickNameRsp> generateNickName(@Body GenerateNickNameReq Req);

    @WupFunc(value = "registerOrLogin")
    Observable<UserViewTaf> loginToken(@Body UserParam req);
}
