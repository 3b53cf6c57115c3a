/*
 * Declares Retrofit endpoints of the account service: fetching a user's profile, logging in or
 * registering with a token, an age-legality check and a profile update. Each method posts its
 * request object as the body and returns an RxJava Observable, so no request is sent until a
 * subscriber attaches.
 */
package com.dallevex.nimo.login.server.service;

import com.dallevex.nimo.entity.common.UpdateUserInfoResponse;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CheckForPersonLegalResponse;
import com.dallevex.nimo.login.server.bean.GetUserInfoRequest;
import com.dallevex.nimo.login.server.bean.TokenLoginRequest;
import com.dallevex.nimo.login.server.bean.TokenLoginResponse;
import com.dallevex.nimo.login.server.bean.UpdateUserInfoRequest;
import com.dallevex.nimo.login.server.bean.UserInfoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountService {

    /**
     * The userId argument fills the {userId} path segment, while the request object is still sent
     * as the body.
     */
    @POST("https://user.account.example/oversea/app/api/v1/user/info/{userId}")
    Observable<UserInfoResp> getUserInfo(@Path("userId") long userId,@Body GetUserInfoRequest request);

    @POST("https://user.account.example/oversea/app/api/v1/user/registerOrLogin")
    Observable<TokenLoginResponse> loginToken(@Body TokenLoginRequest request);

    @POST("https://user.account.example/oversea/app/api/v1/ageLegal/registerAgeLegalCheckForPhone")
    Observable<CheckForPersonLegalResponse> registerAgeLegalCheck(@Body CheckForPersonLegalRequest request);

    @POST("https://user.account.example/oversea/app/api/v1/user/updateUserInfo")
    Observable<UpdateUserInfoResponse> updateUserInfo(@Body UpdateUserInfoRequest request);
}
