/*
 * Declares the Retrofit call that exchanges an authorization code for an AccessToken.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InstagramAuthService {

    @FormUrlEncoded
    @ModuleParam
    @POST("https://api.instagram.com/oauth/access_token")
    Observable<AccessToken> requestAccessToken(@Field("client_id") String clientId,
                                       @Field("client_secret") String clientSecret,
                                       @Field("grant_type") String grantType,
                                       @Field("redirect_uri") String uri,
                                       @Field("code") String authCode);
}
