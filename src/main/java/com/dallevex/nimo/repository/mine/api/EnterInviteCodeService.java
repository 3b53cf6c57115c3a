/*
 * Retrofit declarations for redeeming an invitation code, with separate endpoints, request types
 * and response types for ordinary users and for anchors. Each call posts its request as the body
 * and returns an Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AnchorInviteCodeRsp;
import com.dallevex.nimo.repository.account.bean.InviteCodeResponse;
import com.dallevex.nimo.repository.mine.request.AnchorInviteCodeRequest;
import com.dallevex.nimo.repository.mine.request.EnterInviteCodeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls target the same user host but different invitation paths.
 */
public interface EnterInviteCodeService {

    /**
     *  输入邀请码
     */
    @POST("https://user.live.example/oversea/live/api/v1/invitation/getPrizeByInvitationCode")
    Observable<InviteCodeResponse> getPrizeByInvitationCode(@Body EnterInviteCodeRequest request);

    /**
     * 主播输入邀请码
     */
    @POST("https://user.live.example/oversea/live/api/v1/anchorInvitation/anchorInvPrizeByInvitationCode")
    Observable<AnchorInviteCodeRsp> anchorInvPrizeByInvitationCode(@Body AnchorInviteCodeRequest request);
}
