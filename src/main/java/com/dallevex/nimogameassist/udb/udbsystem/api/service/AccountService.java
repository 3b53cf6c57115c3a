/*
 * Declares Retrofit endpoints for account login by token, reading and updating user info, and
 * listing third-party login platforms, each returning an RxJava Observable that emits the parsed
 * response. Every method takes a prefix path segment marked encoded, so slashes in it stay as path
 * separators. Requests are form-encoded and carry their payload in a "body" field, with an integer
 * "keyType" field on three of them.
 */
package com.dallevex.nimogameassist.udb.udbsystem.api.service;

import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;
import com.dallevex.nimogameassist.udb.udbsystem.response.TokenLoginResponse;
import com.dallevex.nimogameassist.udb.udbsystem.response.UpdateUserInfoResponse;
import com.dallevex.nimogameassist.udb.udbsystem.response.UserInfoResp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountService {
    @FormUrlEncoded
    @POST("{prefix}/registerOrLogin")
    Observable<TokenLoginResponse> loginToken(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String token, @Field("keyType") int uid);

    /**
     * The userId path value is URL-encoded as usual, unlike the prefix, and is sent alongside the
     * form fields.
     */
    @FormUrlEncoded
    @POST("{prefix}/info/{userId}")
    Observable<UserInfoResp> getUserInfo(@Path(value = "prefix", encoded = true) String prefix, @Path("userId") long userId, @Field("body") String token, @Field("keyType") int nimoId);

    @FormUrlEncoded
    @POST("{prefix}/updateUserInfo")
    Observable<UpdateUserInfoResponse> updateUserInfo(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String token, @Field("keyType") int nimoId);

    /**
     * Language, lcid and countryCode are placed as separate encoded path segments; this request
     * sends no keyType field.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/thirdPartyLogin/thirdPartyLoginList/{language}/{lcid}/{countryCode}")
    Observable<ThirdPlatformListBean> getThirdPlatformList(@Path(value = "prefix", encoded = true) String prefix, @Path("language") String language, @Path("lcid") String lcId, @Path("countryCode") String countryCode, @Field("body") String token);
}
