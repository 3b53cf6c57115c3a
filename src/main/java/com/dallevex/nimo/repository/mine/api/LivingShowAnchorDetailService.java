/*
 * A single Retrofit call that posts a UserInfoUnAesRequest and returns the user page info;
 * UserPageService declares the same endpoint with identical request and response types.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivingShowAnchorDetailService {

    //  针对 userId, 安全：无加解密
    @POST("https://userinfo.live.example/oversea/live/api/v1/manager/userInfoUnAes")
    Observable<UserPageUserInfoRsp> getUserInfo(@Body UserInfoUnAesRequest request);


}
