/*
 * Declares Retrofit endpoints for account work: listing third-party login platforms, token login,
 * reading and updating user info, and an age check. Each call returns an RxJava Observable, and
 * the POST is sent only once that Observable is subscribed.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckForPersonLegalRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.GetUserInfoRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ThirdPlatformListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.TokenLoginRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateUserInfoRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CheckForPersonLegalResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.TokenLoginResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UpdateUserInfoResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserInfoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountService {

    /**
     * The absolute URL overrides any Retrofit base URL. language, lcid and countryCode fill the
     * trailing segments in that order. A null value for any of them makes Retrofit throw before
     * the request is sent.
     */
    @POST("https://api.liveapp.example/oversea/nimo/api/v1/thirdPartyLogin/thirdPartyLoginList" + "/{language}/{lcid}/{countryCode}")
    Observable<ThirdPlatformListBean> getThirdPlatformList(
            @Path("language") String language,
            @Path("lcid") String lcid,
            @Path("countryCode") String countryCode,
            @Body ThirdPlatformListRequest requestBody);

    /**
     * There are no path values here; everything this call needs travels in the serialized
     * TokenLoginRequest body.
     */
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/registerOrLogin")
    Observable<TokenLoginResponse> loginToken(
            @Body TokenLoginRequest requestBody);

    /**
     * userId is a primitive long, so it can never be null, and Retrofit writes it in decimal: 1234
     * ends the path in /1234. The GetUserInfoRequest still goes as the body.
     */
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/info" + "/{userId}")
    Observable<UserInfoResp> getUserInfo(@Path("userId") long userId, @Body GetUserInfoRequest requestBody);

    /**
     * Only the CheckForPersonLegalRequest body is sent; the result arrives as a
     * CheckForPersonLegalResponse.
     */
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/ageLegal/registerAgeLegalCheckForPhone")
    Observable<CheckForPersonLegalResponse> registerAgeLegalCheck(@Body CheckForPersonLegalRequest requestBody);

    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/updateUserInfo")
    Observable<UpdateUserInfoResponse> updateUserInfo(@Body UpdateUserInfoRequest requestBody);

}
