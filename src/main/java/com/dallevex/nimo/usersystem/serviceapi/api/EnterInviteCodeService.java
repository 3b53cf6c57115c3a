/*
 * Declares two Retrofit calls that submit an invitation code, one from the viewer side and one
 * from the anchor side. Each posts its own request bean to the user host and returns an RxJava
 * Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.AnchorInviteCodeRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.EnterInviteCodeRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorInviteCodeRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.InviteCodeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The two calls differ in both request and response types, so their results need separate handling
 * or a mapping step.
 */
public interface EnterInviteCodeService {

    /**
     * 输入推荐码
     * @param requestBody
     * @return
     */
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/invitation/getPrizeByInvitationCode")
    Observable<InviteCodeResponse> getPrizeByInvitationCode(@Body EnterInviteCodeRequest requestBody);

    /**
     * 主播端输入推荐码
     * @param requestBody
     * @return
     */
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/anchorInvitation/anchorInvPrizeByInvitationCode")
    Observable<AnchorInviteCodeRsp> anchorInvPrizeByInvitationCode(@Body AnchorInviteCodeRequest requestBody);


}
