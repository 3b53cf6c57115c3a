/*
 * Declares Retrofit endpoints for the login and registration backend: country lookup, an age
 * check, phone registration, SMS codes, password and credential login, third-party logins, phone
 * binding and password changes. Most calls take an encoded prefix segment that keeps its slashes
 * and send a request object as the @Body, serialized by whatever converter the Retrofit instance
 * uses. Several endpoints come in pairs, one under a code or smsCode/send path that sends an SMS
 * code and one that submits it. Each method returns an RxJava Observable that emits the parsed
 * response once subscribed.
 */
package com.dallevex.nimogameassist.udb.udbsystem.api.service;

import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;
import com.dallevex.nimogameassist.core.udb.event.InstagramTokenResponse;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppCredentialLoginReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.SmsChangePasswordReq;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;
import com.dallevex.nimogameassist.udb.udbsystem.response.CountryByIpRsp;
import com.dallevex.nimogameassist.udb.udbsystem.response.RegisterAgeLegalForPhoneRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UdbService {
    /**
     * The whole request path is the caller's prefix, so it must name the full relative path of the
     * lookup; the custom ModuleParam tag carries the value COMMON.
     */
    @ModuleParam("COMMON")
    @GET("{prefix}")
    Observable<CountryByIpRsp> getCountryByIp(@Path(value = "prefix", encoded = true) String prefix);

    /**
     * Unlike the other calls here, this one is form-encoded and sends a "body" string and an
     * integer "keyType" field.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/ageLegal/registerAgeLegalCheckForPhone")
    Observable<RegisterAgeLegalForPhoneRsp> getRegisterAgeLegalForPhone(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String token, @Field("keyType") int uid);

    /**
     * The custom UdbParam key and value repeat the last two path segments of this call.
     */
    @UdbParam(key = "updateCountryCode", value = "udbgatewayserveruid")
    @POST("{prefix}/udbgatewayserveruid/updateCountryCode")
    Observable<UpdateCountryCodeRsp> bindCountryToUDB(@Path(value = "prefix", encoded = true) String prefix, @Body UpdateCountryCodeReq updateCountryCodeReq);

    /**
     * Registers an account by mobile number using the request object as JSON or whatever body the
     * converter produces.
     */
    @POST("{prefix}/open/mobileReg")
    Observable<AppMobileRegisterResp> register(@Path(value = "prefix", encoded = true) String prefix, @Body AppMobileRegisterReq appMobileRegisterReq);

    /**
     * Sends a verification SMS; verifySms below submits the code and reuses the same response
     * type.
     */
    @POST("{prefix}/open/smsCode/send")
    Observable<RegServSmsSendResp> sendSms(@Path(value = "prefix", encoded = true) String prefix, @Body RegServSmsSendReq regServSmsSendReq);

    @POST("{prefix}/open/smsCode/verify")
    Observable<RegServSmsSendResp> verifySms(@Path(value = "prefix", encoded = true) String prefix, @Body RegServVerifySmsReq regServVerifySmsReq);

    /**
     * Password login and credential login both yield AppThirdLoginResp, the same type as the
     * social logins below, so one handler can treat every login route alike.
     */
    @POST("{prefix}/open/passwordLogin")
    Observable<AppThirdLoginResp> login(@Path(value = "prefix", encoded = true) String prefix, @Body AppPasswordLoginReq appPasswordLoginReq);

    @POST("{prefix}/open/credentialLogin")
    Observable<AppThirdLoginResp> loginToken(@Path(value = "prefix", encoded = true) String prefix, @Body AppCredentialLoginReq appCredentialLoginReq);

    /**
     * Facebook, Google, Twitter, Instagram, LINE and Zalo login share AppThirdLoginReq and differ
     * only in the path segment: fb, gg, tw, ins, line or zalo.
     */
    @POST("{prefix}/open/fb/login")
    Observable<AppThirdLoginResp> facebookLogin(@Path(value = "prefix", encoded = true) String prefix, @Body AppThirdLoginReq appThirdLoginReq);

    @POST("{prefix}/open/gg/login")
    Observable<AppThirdLoginResp> googleLogin(@Path(value = "prefix", encoded = true) String prefix, @Body AppThirdLoginReq appThirdLoginReq);

    @POST("{prefix}/open/tw/login")
    Observable<AppThirdLoginResp> twitterLogin(@Path(value = "prefix", encoded = true) String prefix, @Body AppThirdLoginReq appThirdLoginReq);

    @POST("{prefix}/open/ins/login")
    Observable<AppThirdLoginResp> instagramLogin(@Path(value = "prefix", encoded = true) String prefix, @Body AppThirdLoginReq appThirdLoginReq);

    /**
     * Because the URL is absolute, Retrofit ignores the base URL here and no prefix is taken; the
     * form fields follow the OAuth 2.0 authorization-code exchange, with the grant type supplied
     * by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.instagram.com/oauth/access_token")
    Observable<InstagramTokenResponse> instagramAccessToken(@Field("client_id") String appId, @Field("client_secret") String appSecret, @Field("grant_type") String grantType, @Field("redirect_uri") String redirectUri, @Field("code") String code);

    @POST("{prefix}/open/line/login")
    Observable<AppThirdLoginResp> lineLogin(@Path(value = "prefix", encoded = true) String prefix, @Body AppThirdLoginReq appThirdLoginReq);

    @POST("{prefix}/open/zalo/login")
    Observable<AppThirdLoginResp> zaloLogin(@Path(value = "prefix", encoded = true) String prefix, @Body AppThirdLoginReq appThirdLoginReq);

    /**
     * Requests the SMS code for binding a login mobile; bindPhoneSetPassword then submits the
     * binding together with a password.
     */
    @POST("{prefix}/open/code/bindLoginMobile")
    Observable<AppBindLoginMobileSmscodeResp> sendBindPhoneSms(@Path(value = "prefix", encoded = true) String prefix, @Body AppBindLoginMobileSmscodeReq appBindLoginMobileSmscodeReq);

    @POST("{prefix}/open/bindLoginMobile")
    Observable<AppBindLoginMobileResp> bindPhoneSetPassword(@Path(value = "prefix", encoded = true) String prefix, @Body AppBindLoginMobileReq appBindLoginMobileReq);

    /**
     * Sends the code to the new number; verifyNewPhoneSms submits it to complete the bind.
     */
    @POST("{prefix}/open/code/bindnew")
    Observable<AppBindNewMobileSmscodeResp> sendReBindNewPhoneSms(@Path(value = "prefix", encoded = true) String prefix, @Body AppBindNewMobileSmscodeReq appBindNewMobileSmscodeReq);

    @POST("{prefix}/open/bindnew")
    Observable<AppBindNewMobileResp> verifyNewPhoneSms(@Path(value = "prefix", encoded = true) String prefix, @Body AppBindNewMobileReq appBindNewMobileReq);

    /**
     * Sends a code for unbinding the current number; verifyOldPhoneSms submits it on the
     * unbind/verify path.
     */
    @POST("{prefix}/open/code/unbind")
    Observable<AppUnbindMobileSmscodeResp> sendReBindOldPhoneSms(@Path(value = "prefix", encoded = true) String prefix, @Body AppUnbindMobileSmscodeReq appUnbindMobileSmscodeReq);

    @POST("{prefix}/open/unbind/verify")
    Observable<AppUnbindMobileSmscodeVerifyResp> verifyOldPhoneSms(@Path(value = "prefix", encoded = true) String prefix, @Body AppUnbindMobileSmscodeVerifyReq appUnbindMobileSmscodeVerifyReq);

    /**
     * Resets a forgotten password using an SMS code, while changePassword below changes it on the
     * smsChangePsw path.
     */
    @POST("{prefix}/open/findPswBySms")
    Observable<FindPasswordBySmsResp> forgetChangePassword(@Path(value = "prefix", encoded = true) String prefix, @Body FindPasswordBySmsReq findPasswordBySmsReq);

    @POST("{prefix}/open/smsChangePsw")
    Observable<SmsChangePasswordResp> changePassword(@Path(value = "prefix", encoded = true) String prefix, @Body SmsChangePasswordReq smsChangePasswordReq);
}
