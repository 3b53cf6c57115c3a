/*
 * Lists the Retrofit calls to the registration and login backends. These cover mobile
 * registration; password, credential and anonymous login; password change and recovery by SMS; and
 * sending and verifying SMS codes by phone or by uid. They also cover binding a login phone,
 * replacing a bound phone, and the Facebook, Google, Twitter, Instagram, Line and Zalo logins.
 * Every method takes one request bean as the POST body and returns an Observable of the matching
 * response. The interface holds no state and imposes no call order, so callers must sequence steps
 * such as sending a code before verifying it.
 */
package com.dallevex.nimo.login.server.service;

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
import com.dallevex.nimo.login.server.bean.RegServSmsSendByUidReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import huya.com.libcommon.udb.bean.taf.RegServVerifySmsByUidReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.SmsChangePasswordReq;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UdbService {
    /**
     * @param params {@link AppMobileRegisterReq}.
     * @return Observable<AppMobileRegisterResp>
     */
    @POST("https://reg.auth.example/open/mobileReg")
    Observable<AppMobileRegisterResp> register(@Body AppMobileRegisterReq params);

    /**
     * @param params {@link AppPasswordLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://login.auth.example/open/passwordLogin")
    Observable<AppThirdLoginResp> login(@Body AppPasswordLoginReq params);

    /**
     * @param params {@link AppCredentialLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://login.auth.example/open/credentialLogin")
    Observable<AppThirdLoginResp> loginToken(@Body AppCredentialLoginReq params);

    /**
     * Anonymous login reuses AppPasswordLoginReq, the same request bean as password login. Like
     * every other login in this interface it answers with AppThirdLoginResp, so its result can go
     * through the same login-result handling.
     */
    @POST("https://login.auth.example/open/anonymousLogin")
    Observable<AppThirdLoginResp> loginAnonymity(@Body AppPasswordLoginReq params);

    /**
     * @param params {@link SmsChangePasswordReq}.
     * @return Observable<SmsChangePasswordResp>
     */
    @POST("https://reg.auth.example/open/smsChangePsw")
    Observable<SmsChangePasswordResp> changePassword(@Body SmsChangePasswordReq params);

    /**
     * @param params {@link FindPasswordBySmsReq}.
     * @return Observable<FindPasswordBySmsResp>
     */
    @POST("https://reg.auth.example/open/findPswBySms")
    Observable<FindPasswordBySmsResp> forgetChangePassword(@Body FindPasswordBySmsReq params);


    /**
     * 发送验证码
     *
     * @param req {@link RegServSmsSendReq}.
     * @return Observable<RegServSmsSendResp>
     */
    @POST("https://reg.auth.example/open/smsCode/send")
    Observable<RegServSmsSendResp> sendSms(@Body RegServSmsSendReq req);

    /**
     * 校验验证码
     *
     * @param req {@link RegServVerifySmsReq}.
     * @return Observable<RegServSmsSendResp>
     */
    @POST("https://reg.auth.example/open/smsCode/verify")
    Observable<RegServSmsSendResp> verifySms(@Body RegServVerifySmsReq req);


    /**
     * 使用手机绑定登陆
     */
    @POST("https://reg.auth.example/open/bindLoginMobile")
    Observable<AppBindLoginMobileResp> bindPhoneSetPassword(@Body AppBindLoginMobileReq params);

    /**
     * @param params {@link AppBindLoginMobileSmscodeReq}.
     * @return Observable<AppBindLoginMobileSmscodeResp>
     */
    @POST("https://reg.auth.example/open/code/bindLoginMobile")
    Observable<AppBindLoginMobileSmscodeResp> sendBindPhoneSms(@Body AppBindLoginMobileSmscodeReq params);

    /**
     * @param params {@link AppUnbindMobileSmscodeReq}.
     * @return Observable<AppUnbindMobileSmscodeResp>
     */
    @POST("https://reg.auth.example/open/code/unbind")
    Observable<AppUnbindMobileSmscodeResp> sendReBindOldPhoneSms(@Body AppUnbindMobileSmscodeReq params);

    /**
     * @param params {@link AppBindNewMobileSmscodeReq}.
     * @return Observable<AppBindNewMobileSmscodeResp>
     */
    @POST("https://reg.auth.example/open/code/bindnew")
    Observable<AppBindNewMobileSmscodeResp> sendReBindNewPhoneSms(@Body AppBindNewMobileSmscodeReq params);

    /**
     * @param params {@link AppUnbindMobileSmscodeVerifyReq}.
     * @return Observable<AppUnbindMobileSmscodeVerifyResp>
     */
    @POST("https://reg.auth.example/open/unbind/verify")
    Observable<AppUnbindMobileSmscodeVerifyResp> verifyOldPhoneSms(@Body AppUnbindMobileSmscodeVerifyReq params);

    /**
     * @param params {@link AppBindNewMobileReq}.
     * @return Observable<AppBindNewMobileResp>
     */
    @POST("https://reg.auth.example/open/bindnew")
    Observable<AppBindNewMobileResp> verifyNewPhoneSms(@Body AppBindNewMobileReq params);

    /**
     * 发送验证码
     *
     * @param req {@link RegServSmsSendByUidReq}.
     * @return Observable<RegServSmsSendResp>
     */
    @POST("https://reg.auth.example/open/smsCode/sendByUid")
    Observable<RegServSmsSendResp> sendSmsCodeByUid(@Body RegServSmsSendByUidReq req);

    /**
     * 校验验证码
     *
     * @param req {@link RegServVerifySmsByUidReq}.
     * @return Observable<RegServVerifySmsResp>
     */
    @POST("https://reg.auth.example/open/smsCode/verifyByUid")
    Observable<RegServVerifySmsResp> verifyByUid(@Body RegServVerifySmsByUidReq req);

    /**
     * @param appThirdLoginReq{@link AppThirdLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://thirdlogin.auth.example/open/fb/login")
    Observable<AppThirdLoginResp> facebookLogin(@Body AppThirdLoginReq appThirdLoginReq);

    /**
     * @param params {@link AppThirdLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://thirdlogin.auth.example/open/gg/login")
    Observable<AppThirdLoginResp> googleLogin(@Body AppThirdLoginReq params);

    /**
     * @param params {@link AppThirdLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://thirdlogin.auth.example/open/tw/login")
    Observable<AppThirdLoginResp> twitterLogin(@Body AppThirdLoginReq params);

    /**
     * @param params {@link AppThirdLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://thirdlogin.auth.example/open/ins/login")
    Observable<AppThirdLoginResp> instagramLogin(@Body AppThirdLoginReq params);

    /**
     * @param params {@link AppThirdLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://thirdlogin.auth.example/open/line/login")
    Observable<AppThirdLoginResp> lineLogin(@Body AppThirdLoginReq params);

    /**
     * @param params {@link AppThirdLoginReq}.
     * @return Observable<AppThirdLoginResp>
     */
    @POST("https://thirdlogin.auth.example/open/zalo/login")
    Observable<AppThirdLoginResp> zaloLogin(@Body AppThirdLoginReq params);

}
