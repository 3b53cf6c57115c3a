/*
 * Declares one remote call that fetches a user info card. The protocol and servant come from the
 * interface annotations, the function name comes from the method annotation, and the request
 * object is passed as the body.
 */
package com.dallevex.nimo.im.services;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface ImUserCardInfoService {

    @WupFunc("getUserInfoCard")
    Observable<GetUserInfoCardRsp> getUserInfoCard(@Body GetUserInfoCardReq req);
}
